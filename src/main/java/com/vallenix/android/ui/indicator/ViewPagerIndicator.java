/*
 * Draws a row of page indicators for a ViewPager and keeps it in step with paging. Page scroll
 * callbacks update currentPage and a signed pageOffset, then schedule a redraw. A DataSetObserver,
 * moved from the old adapter to the new one on each adapter change, refreshes pageCount and
 * currentPage and requests layout, because the measured width depends on the page count. Drawing
 * is left to the replaceable painter, while size and gap come from XML attributes or dp defaults.
 */
package com.vallenix.android.ui.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.DefaultIndicatorPainter;
import unnamed.DensityUtils;
import unnamed.IndicatorPainter;
import unnamed.Styleables;

/**
 * 一个通用的（可适配任意ViewPager）的indicator view。
 * 具体实现：通过监听ViewPager的page change，draw对应的indicator。
 */
@SuppressWarnings({"RedundantThrows", "unused"})
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    // Edge length in pixels of one indicator; onMeasure also uses it as the content height.
    public int indicatorSize = DensityUtils.dipToPx(7.0F);
    public int indicatorSpace = DensityUtils.dipToPx(8.0F);
    // Within this class only the observer assigns it, so it stays 0 until the attached adapter
    // reports a change.
    public int pageCount;
    public int currentPage;
    // Fraction of a page the swipe has moved away from currentPage: positive toward the next page,
    // negative toward the previous one.
    public float pageOffset;
    public @Nullable
    ViewPager pager;
    public IndicatorPainter painter = new DefaultIndicatorPainter();

    public ViewPagerIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    // Without attrs the field defaults stay; otherwise each dimension falls back to the same dp
    // default, and the pooled TypedArray must be recycled.
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs,
                Styleables.ViewPagerIndicator);

        indicatorSize = ta.getDimensionPixelSize(Styleables.ViewPagerIndicator_indicatorSize,
                DensityUtils.dipToPx(7.0F));
        indicatorSpace = ta.getDimensionPixelSize(Styleables.ViewPagerIndicator_indicatorSpace,
                DensityUtils.dipToPx(8.0F));

        ta.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = currentPageOf(pager);
        // ViewPager reports the page at the left edge as position, so dragging back from the
        // current page gives a position one lower, and the offset is shifted negative. Example:
        // current page 2, position 1 and offset 0.7 give pageOffset -0.3.
        if (currentPage == position) {
            pageOffset = positionOffset;
        } else {
            pageOffset = positionOffset - 1f;
        }

        postInvalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        // The two calls are guarded separately so that a failed unregister on the old adapter does
        // not stop registration on the new one; exceptions are discarded.
        try {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(observer);
            }
        } catch (Exception e) {
        }

        try {
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(observer);
            }
        } catch (Exception e) {
        }
    }

    // Returns 0 without a pager or adapter, so the observer can call it before any pager is set.
    public final int countPages(@Nullable ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    public final int currentPageOf(@Nullable ViewPager viewPager) {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (painter == null) {
            return;
        }
        painter.draw(canvas,
                getPaddingLeft(),
                getPaddingTop(),
                indicatorSize,
                indicatorSpace,
                pageCount,
                currentPage,
                pageOffset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // n indicators plus n-1 gaps, e.g. 5 pages of 7 px with 8 px gaps give 35 + 32 = 67. With
        // no pages the formula gives -8, which Math.max raises to 0.
        int indicatorWidth = Math.max(0, indicatorSize * pageCount + indicatorSpace * (pageCount - 1));
        int width = indicatorWidth + getPaddingLeft() + getPaddingRight();
        // Only AT_MOST caps the size to the parent's limit; EXACTLY and UNSPECIFIED keep the
        // computed size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(widthSize, width);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int indicatorHeight = indicatorSize;
        int height = indicatorHeight + getPaddingBottom() + getPaddingTop();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(heightSize, height);
        }

        setMeasuredDimension(width, height);
    }

    // Null is accepted and makes onDraw skip drawing; nothing is invalidated here, so the new
    // painter shows at the next draw.
    public void setIndicatorPainter(IndicatorPainter indicatorPainter) {
        painter = indicatorPainter;
    }

    // Both callbacks reread count and current page from pager and request layout, since a changed
    // count changes the measured width.
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            pageCount = countPages(pager);
            currentPage = currentPageOf(pager);

            requestLayout();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();

            pageCount = countPages(pager);
            currentPage = currentPageOf(pager);

            requestLayout();
        }
    };
}
