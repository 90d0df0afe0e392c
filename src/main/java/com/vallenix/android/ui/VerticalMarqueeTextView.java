/*
 * Shows a list of single-line texts one at a time, sliding each one out upward while the next
 * slides in from below. setTexts stores the list and timings and restarts the clock. While
 * animating, each onDraw places itself on a repeating timeline, measured from startTime, of
 * pauseDuration followed by scrollDuration, then schedules its own next redraw. currentIndex
 * counts how many texts have been shown, and drawText renders any text at a vertical offset using
 * StaticLayouts cached per text.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalMarqueeTextView extends AppCompatTextView {

    public List<? extends CharSequence> texts;
    public long scrollDuration;
    public long pauseDuration;
    public long startTime;
    public Map<CharSequence, Layout> layoutCache = new HashMap<>();
    public boolean needAdvance = true;
    public int currentIndex;
    public boolean loop;

    public VerticalMarqueeTextView(Context context) {
        super(context);
        initView();
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setSingleLine(true);
        setMaxLines(1);
        // drawText copies this ellipsize mode into its own layouts, so long texts are cut with an
        // ellipsis there too.
        setEllipsize(TextUtils.TruncateAt.END);
    }
    
    // 获取当前展示的文本索引
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (texts == null || texts.isEmpty()) {
            return;
        }
        // A single text never scrolls. With loop set, once a full round is done (the index is a
        // multiple of the size, such as 3 with three texts), the last text stays in place.
        if (texts.size() == 1 || (loop && currentIndex > 0 && currentIndex % texts.size() == 0)) {
            // 都只需要展示一次即可
            drawText(canvas, getPrevText(), 0);
            return;
        }

        // 当前时间轴
        long currentTime = System.currentTimeMillis() - startTime;
        long duration = scrollDuration + pauseDuration;
        // 每个文本里过了多久
        long delaySingleDuration = currentTime % duration;
        if (delaySingleDuration <= pauseDuration) {
            // 停顿中
            if (needAdvance) {
                needAdvance = false;
                drawText(canvas, getCurrentText(), 0);
                currentIndex++;
                postInvalidateDelayed(pauseDuration);
                return;
            }
            drawText(canvas, getPrevText(), 0);
            return;
        }

        // 滚动中
        float pass = (delaySingleDuration - pauseDuration) % duration / (scrollDuration * 1.0f);
        drawText(canvas, getPrevText(), pass);
        drawText(canvas, getCurrentText(), pass - 1);
        needAdvance = true;
        // Redrawing about every 5 ms keeps the slide smooth while scrolling.
        postInvalidateDelayed(5);
    }

    /**
     * 设置文本
     *
     * @param texts  文本
     * @param loop   为 true 时，全部文本滚动一轮后停在最后一个文本
     */
    public void setTexts(List<? extends CharSequence> texts, boolean loop) {
        // Uses 1000 ms for each scroll and 2000 ms for each pause.
        setTexts(texts, 1000, 2000, loop);
    }

    public final void drawText(Canvas canvas, CharSequence text, float pass) {
        Layout layout = getLayout();
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return;
        }
        // Layouts are cached per text, cleared by setTexts and rebuilt when the width changes.
        StaticLayout l = (StaticLayout) layoutCache.get(text);
        if (l == null || l.getWidth() != width) {
            l = StaticLayout.Builder.obtain(text, 0, text.length(), layout.getPaint(), width)
                    .setAlignment(layout.getAlignment())
                    .setLineSpacing(layout.getSpacingAdd(), layout.getSpacingMultiplier())
                    .setIncludePad(true)
                    .setEllipsize(getEllipsize())
                    .setMaxLines(1)
                    .build();
            layoutCache.put(text, l);
        }
        // Half the sum of top and bottom padding. At pass 0 the text sits at the top padding; at
        // pass 1 it is lifted by this value plus one line height so it leaves the view; at pass -1
        // it sits the same distance below.
        int height = (getExtendedPaddingBottom() + getExtendedPaddingTop()) / 2;
        // 计算文字滚动轨迹
        float top = getExtendedPaddingTop() - (height + l.getHeight()) * pass;
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), top);
        l.draw(canvas);
        canvas.restore();
    }

    public void setTexts(List<? extends CharSequence> texts, long scrollDuration, long pauseDuration, boolean loop) {
        this.texts = texts;
        this.loop = loop;
        this.scrollDuration = scrollDuration;
        this.pauseDuration = pauseDuration;
        // Resetting the index, clock, cache and needAdvance together makes a new list begin with a
        // pause on its first text.
        currentIndex = 0;
        startTime = System.currentTimeMillis();
        layoutCache.clear();
        needAdvance = true;
        postInvalidate();
    }

    private CharSequence getCurrentText() {
        // Wraps the running count into the list, so index 4 with three texts gives text 1.
        return texts.get(currentIndex % texts.size());
    }

    private CharSequence getPrevText() {
        // Returns the text shown before currentIndex. Adding the size first keeps index 0 from
        // going negative and yields the last text (index 2 for three texts).
        return texts.get((currentIndex - 1 + texts.size()) % texts.size());
    }
}
