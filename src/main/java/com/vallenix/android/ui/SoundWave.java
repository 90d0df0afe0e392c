/*
 * Draws an animated sine-wave line that redraws itself on every frame. SoundWave is a View that
 * hands all painting to a replaceable Drawer. Its default WaveDrawer does four things each frame:
 * it shifts the wave's phase, sets the height from level, samples the sine across the screen
 * width, and strokes those samples as a curve through the view's vertical centre. Callers drive
 * the loudness by writing level on the WaveDrawer between frames.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.DensityUtils;

public class SoundWave extends View {

    public Drawer drawer;
    public Context context;

    public SoundWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        drawer = new WaveDrawer(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawer.draw(canvas, getWidth(), getHeight());
        // Requesting another frame from inside onDraw keeps the animation running for as long as
        // the view is drawn, and each pass advances the phase once.
        postInvalidate();
    }

    /**
     * Replaces the painter from the next frame on, after which the built-in WaveDrawer gets no
     * more draw calls.
     */
    public void setDrawer(@NonNull Drawer drawer) {
        this.drawer = drawer;
    }

    public interface Drawer {
        void draw(Canvas canvas, int w, int h);
    }

    public static class WaveDrawer implements Drawer {

        public Paint paint;
        public Path path = new Path();
        public float[] samples;

        public int level = 0;
        public final int maxLevel = 30;
        public final float minAmplitude = DensityUtils.dpToPx(5.0F);
        public final float maxAmplitude = DensityUtils.dpToPx(35.0F);
        public float amplitude;

        public int color = Color.parseColor("#3C7CFC");
        public int strokeWidth = DensityUtils.dp2px(0.5f);
        public final float screenWidth;
        public float xStep = 1;
        public float phase = 0;
        public float angleStep;
        public boolean clampToMin = true;

        public float period;

        public WaveDrawer(Context context) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            amplitude = minAmplitude;
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // One period is two thirds of the screen width, so 1.5 waves fit across the screen.
            // For example, 1080 px gives period 720, an angleStep of about 0.0087 rad per pixel
            // and 1080 samples.
            period = screenWidth / 1.5f;
            // 每次步进时的角度
            angleStep = 2 * (float) Math.PI / period * xStep;
            // 采样点数量根据屏幕宽和步进设置
            samples = new float[(int) (screenWidth / xStep)];
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            updateSamples();
            drawWave(canvas, height);
        }

        public void updateSamples() {
            // Each frame starts 0.2 rad further along the sine, which makes the wave appear to
            // travel sideways.
            float cx = (float) (phase + 0.2);
            phase = cx;
            updateAmplitude();
            for (int i = 0; i < samples.length; i++) {
                samples[i] = (float) Math.sin(cx) * amplitude;
                cx += angleStep;
            }
        }

        public void drawWave(Canvas canvas, int height) {
            int cy = height / 2;
            // 根据每两个采样值画曲线
            path.moveTo(0, cy + samples[0]);
            // Odd samples serve as control points and the following even ones as end points, each
            // at x = index * xStep. A trailing sample without a partner is not drawn.
            for (int i = 1; i < samples.length - 1; i += 2) {
                path.quadTo(i * xStep, cy + samples[i],  (i + 1) * xStep, cy + samples[i + 1]);
            }
            canvas.drawPath(path, paint);
            // Resetting after drawing keeps the next frame's curve from being appended to this
            // one.
            path.reset();
        }

        public void updateAmplitude() {
            // Maps level 0..30 linearly onto 0..maxAmplitude, so level 15 gives half of 35 dp, and
            // any level above 30 is written back as 30. With clampToMin set, quiet levels such as
            // 0 still show the 5 dp minimum.
            float rate = maxAmplitude / maxLevel;
            if (level > maxLevel) {
                level = maxLevel;
            }
            amplitude = rate * level;
            if (amplitude < minAmplitude && clampToMin) {
                amplitude = minAmplitude;
            }
        }
    }
}
