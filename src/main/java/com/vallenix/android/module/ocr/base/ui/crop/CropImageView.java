/*
 * Extends ImageViewTouchBase to draw HighlightView crop frames over the image. It keeps each
 * frame's matrix in step with pans, zooms and layout. On ACTION_DOWN it picks the frame under the
 * finger. On ACTION_MOVE it feeds that pointer's deltas to moveByEdge. On ACTION_UP it zooms and
 * scrolls toward the frame and recenters. zoomTo calls are ignored while zoomEnabled is false,
 * which every constructor sets.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

public class CropImageView extends ImageViewTouchBase {

    /**
     * Frames drawn and hit-tested in list order. Every constructor creates the list; addHighlight
     * fills it and CropView clears it.
     */
    public ArrayList<HighlightView> highlights;
    public HighlightView activeHighlight;
    public Context context;
    public boolean zoomEnabled;
    public int pointerId;
    public float lastTouchX, lastTouchY;
    /**
     * hitTest flags saved on ACTION_DOWN and replayed to moveByEdge on each move.
     */
    public int dragEdge;


    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlights = new ArrayList<HighlightView>();
        zoomEnabled = false;
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        highlights = new ArrayList<HighlightView>();
        zoomEnabled = false;
    }

    public CropImageView(Context context) {
        super(context);
        highlights = new ArrayList<HighlightView>();
        zoomEnabled = false;
    }

    /**
     * Shifts every frame's matrix by the same distance, so a frame stays over the same image
     * pixels while the image pans.
     */
    @Override
    public void postTranslate(float distanceX, float distanceY) {
        super.postTranslate(distanceX, distanceY);
        for (HighlightView hv : highlights) {
            hv.matrix.postTranslate(distanceX, distanceY);
            hv.updateScreenRect();
        }
    }

    /**
     * Instead of composing the zoom, each frame's matrix is reset to the new unrotated matrix.
     */
    @Override
    public void zoomTo(float value, float x, float y) {
        if (zoomEnabled) {
            // 做缩放
            super.zoomTo(value, x, y);
            for (HighlightView hv : highlights) {
                hv.matrix.set(getUnrotatedMatrix());
                hv.updateScreenRect();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView view : highlights) {
            view.draw(canvas);
        }
    }

    /**
     * After layout the image matrix may have changed, so frames are resynced. This only happens
     * while a bitmap is displayed.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmapDisplayed.getBitmap() != null) {
            for (HighlightView hv : highlights) {
                hv.matrix.set(getUnrotatedMatrix());
                hv.updateScreenRect();
                if (hv.isVisible()) {
                }
            }
        }
    }

    /**
     * 设置拖动状态
     * 拖动生命周期
     * MotionEvent.ACTION_DOWN ->
     * MotionEvent.ACTION_MOVE -> 第一次触发拖动
     * ...
     * MotionEvent.ACTION_MOVE -> 中间的一系列拖动
     * MotionEvent.ACTION_UP ->
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so secondary-pointer down and up events match no case.
        // They are still consumed, since the method always returns true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView hv : highlights) {
                    // 检测是否滑动裁剪边框, 如果是则设置成活动的高亮区域
                    int edge = hv.hitTest(event.getX(), event.getY());
                    // hitTest returns 1 for a miss. The first frame hit takes the gesture: 32
                    // means the body (Move) and any edge bits mean Grow.
                    if (edge != 1) {
                        dragEdge = edge;
                        activeHighlight = hv;
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        // On ACTION_DOWN the action index is 0, so this records the first finger's
                        // id.
                        pointerId = event.getPointerId(event.getActionIndex());
                        activeHighlight.setModifyMode(edge == 32 ?
                                HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeHighlight != null) {
                    zoomToHighlight(activeHighlight);
                    activeHighlight.setModifyMode(HighlightView.ModifyMode.None);
                }
                // Cleared even when no frame was active, so every new gesture starts with no frame
                // selected.
                activeHighlight = null;
                center();
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeHighlight != null) {
                    // 只处理按下时的同一个手指
                    int id = event.getPointerId(event.getActionIndex());
                    if (id == pointerId) {
                        activeHighlight.moveByEdge(dragEdge,
                                event.getX() - lastTouchX,
                                event.getY() - lastTouchY);
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                    }
                }
                // At base scale the image is recentered on every move.
                if (getScale() == 1) {
                    center();
                }
                break;
        }

        return true;
    }

    public void addHighlight(HighlightView hv) {
        highlights.add(hv);
        invalidate();
    }

    /**
     * Zooms so the frame fills 60% of the view along its tighter axis, never below scale 1, and
     * skips changes under 10% of the target. Example: view 1000x1600, frame 500x400 on screen,
     * scale 1. Target = min(1.2, 2.4) = 1.2 and (1.2-1)/1.2 ≈ 0.17, so it zooms about the frame
     * centre mapped to screen.
     */
    public final void zoomToHighlight(HighlightView hv) {
        float cropWidth = hv.screenRect.width();
        float cropHeight = hv.screenRect.height();
        float scale = 0.6f;
        float targetScale = Math.min(getWidth() / cropWidth * scale, getHeight() / cropHeight * scale) * getScale();
        targetScale = Math.max(1, targetScale);
        if (Math.abs(targetScale - getScale()) / targetScale > 0.1) {
            float[] coordinates = new float[]{hv.cropRect.centerX(), hv.cropRect.centerY()};
            getUnrotatedMatrix().mapPoints(coordinates);
            zoomToWithDuration(targetScale, coordinates[0], coordinates[1], 300f);
        }
        scrollToHighlight(hv);
    }

    /**
     * Compares the frame's screen rect with this view's own bounds. Left or top overflow gives a
     * positive pan, for example left 0 and frame left -30 give 30. Right or bottom overflow is
     * used only when the left or top result is 0.
     */
    public final void scrollToHighlight(HighlightView hv) {
        Rect rect = hv.screenRect;
        int scrollX = Math.max(0, getLeft() - rect.left);
        final int pendingX = Math.min(0, getRight() - rect.right);

        int scrollY = Math.max(0, getTop() - rect.top);
        final int pendingY = Math.min(0, getBottom() - rect.bottom);
        if (scrollX == 0) {
            scrollX = pendingX;
        }
        if (scrollY == 0) {
            scrollY = pendingY;
        }
        if (scrollX != 0 || scrollY != 0) {
            panBy(scrollX, scrollY);
        }
    }
}
