/*
 * Holds one crop frame: cropRect in image coordinates, cropBoundary for the image, and matrix
 * mapping both to screenRect and imageRect. setup must run first; it keeps the caller's RectF as
 * cropRect, so later edits write into that object. hitTest turns a touch into bit flags.
 * moveByEdge converts screen deltas to image deltas and routes them to moveCropRect or resize.
 * Both keep the frame inside cropBoundary and invalidate the view. Drawing is delegated to the
 * CropStyle drawer.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import unnamed.DefaultCropStyle;
import unnamed.CropStyle;

/**
 * 定义该模块中的裁剪框参数: 图片区域 RectF, 矩阵Matrix 具体数据,及，裁剪框最小宽高、视图View和它的绘制器CropStyle
 */
public class HighlightView {

    // hitTest 返回的命中区域标志
    private static final int GROW_LEFT_EDGE = 2;
    /**
     * hitTest always starts from 1, which alone means a miss. Edge bits are OR'd onto it, so a
     * corner sets two bits. MOVE, 32, replaces it for a touch inside the frame away from every
     * edge.
     */
    private static final int GROW_RIGHT_EDGE = 4;
    private static final int GROW_TOP_EDGE = 8;
    private static final int GROW_BOTTOM_EDGE = 16;
    private static final int GROW_HORIZON_EDGE = GROW_LEFT_EDGE | GROW_RIGHT_EDGE;
    private static final int GROW_VERTICAL_EDGE = GROW_TOP_EDGE | GROW_BOTTOM_EDGE;
    private static final int MOVE = 32;

    public final boolean locked = false;
    // None, Move or Grow
    public ModifyMode modifyMode;
    // Bounds for the crop rectangle in image space
    public RectF cropRect;
    // Image boundary
    public RectF cropBoundary;
    // Transform matrix for the highlight
    public Matrix matrix;
    // Bounds for the cropping rectangle in screen space
    public Rect screenRect;
    // Image bounds in screen space
    public Rect imageRect;
    // Width-to-height ratio of the crop rectangle at setup
    public float aspectRatio;
    /**
     * Lower limits in image units, checked only in resize against cropRect. CropView replaces
     * minWidth through setMinWidth.
     */
    public int minWidth = 1400;
    public int minHeight = 200;
    public View view;
    public CropStyle drawer;
    public boolean visible;


    {
        modifyMode = ModifyMode.None;
    }

    public HighlightView(View view) {
        this.view = view;
    }

    /**
     * Floors left and top and ceils right and bottom, so the int rect fully covers the mapped one:
     * 10.4..20.2 becomes 10..21.
     */
    public final Rect getCropScreenRect() {
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        matrix.mapRect(r);
        return new Rect(
                (int) Math.floor(r.left),
                (int) Math.floor(r.top),
                (int) Math.ceil(r.right),
                (int) Math.ceil(r.bottom));
    }

    public final Rect getImageScreenRect() {
        RectF r = new RectF(cropBoundary.left, cropBoundary.top, cropBoundary.right, cropBoundary.bottom);
        matrix.mapRect(r);
        return new Rect(
                (int) Math.floor(r.left),
                (int) Math.floor(r.top),
                (int) Math.ceil(r.right),
                (int) Math.ceil(r.bottom));
    }

    public void draw(Canvas canvas) {
        drawer.draw(view, canvas, this);
    }

    public int getMinWidth() {
        return minWidth;
    }

    /**
     * A point within 50 screen pixels of an edge counts for that edge if it also lies inside the
     * frame's band on the other axis, widened by 50. Example: frame 100,100-500,400 and touch
     * (110,395) give 1|2|16 = 19.
     */
    public int hitTest(float x, float y) {
        final Rect r = getCropScreenRect();

        // These mark whether the point is inside the widened vertical band (top) or horizontal
        // band (left).
        int top = (y >= r.top - 50 && y < r.bottom + 50) ? 1 : 0;
        int left = (x >= r.left - 50 && x < r.right + 50) ? 1 : 0;
        int edge = 1;
        if (Math.abs(r.left - x) < 50 && top == 1) {
            edge |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < 50 && top == 1) {
            edge |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < 50 && left == 1) {
            edge |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < 50 && left == 1) {
            edge |= GROW_BOTTOM_EDGE;
        }

        if (edge == 1) {
            if (r.contains((int) x, (int) y)) {
                edge = 32;
            }
        }

        return edge;
    }

    /**
     * Same as setup with a DefaultCropStyle drawer.
     */
    public void initialize(Matrix matrix, Rect imageRectUnRotated, RectF cropRect) {
        setup(matrix, imageRectUnRotated, cropRect, new DefaultCropStyle());
    }

    /**
     * Order matters: matrix is copied before getCropScreenRect, and cropBoundary is set before
     * getImageScreenRect, because both read those fields.
     */
    public void setup(Matrix m, Rect imageRectUnRotated, RectF cropRect, CropStyle viewDrawer) {
        this.drawer = viewDrawer;
        matrix = new Matrix(m);
        this.cropRect = cropRect;
        screenRect = getCropScreenRect();
        cropBoundary = new RectF(imageRectUnRotated);
        imageRect = getImageScreenRect();
        aspectRatio = (float) this.cropRect.width() / (float) this.cropRect.height();
        modifyMode = ModifyMode.None;
    }

    /**
     * Each coordinate is multiplied and then truncated toward zero.
     */
    public Rect getScaledCropRect(float scale) {
        return new Rect((int) (cropRect.left * scale), (int) (cropRect.top * scale),
                (int) (cropRect.right * scale), (int) (cropRect.bottom * scale));
    }

    // 缩放裁剪区域
    public void resize(float dx, float dy, int edge) {
        // Positive dx or dy grows the frame. A shrink that would take width under minWidth, or any
        // dy that leaves height under minHeight, drops the whole call, including the other axis.
        if ((dx < 0 && cropRect.width() + dx < minWidth) ||
                cropRect.height() + dy < minHeight) {
            // 裁剪框大小低于裁剪下限时，不响应拖动
            return;
        }
        RectF r = new RectF(cropRect);

        // 如果缩放后宽 > 图像宽度，则把dx变小
        if (dx > 0 && r.width() + 2 * dx > cropBoundary.width()) {
            // Growth is capped at half the spare room. Example: boundary 1000 wide, frame 900, dx
            // 80: 900+160 > 1000, so dx becomes 50.
            dx = (cropBoundary.width() - r.width()) / 2;
        }
        // 如果缩放后高 > 图像高度，则把dy变小
        if (dy > 0 && r.height() + 2 * dy > cropBoundary.height()) {
            dy = (cropBoundary.height() - r.height()) / 2;
        }

        // 找到对应边缘, 改变当前边缘
        if ((edge & GROW_LEFT_EDGE) != 0) {
            // The left edge moves by -dx, so a positive dx pushes it outward. moveByEdge has
            // already flipped the sign for left drags.
            r.left += -dx;
            if (r.left < cropBoundary.left) {
                r.left = cropBoundary.left;
            }
        } else if ((edge & GROW_RIGHT_EDGE) != 0) {
            r.right -= -dx;
            if (r.right > cropBoundary.right) {
                r.right = cropBoundary.right;
            }
        }
        if ((edge & GROW_TOP_EDGE) != 0) {
            r.top += -dy;
            if (r.top < cropBoundary.top) {
                r.top = cropBoundary.top;
            }
        } else if ((edge & GROW_BOTTOM_EDGE) != 0) {
            r.bottom -= -dy;
            if (r.bottom > cropBoundary.bottom) {
                r.bottom = cropBoundary.bottom;
            }
        }

        // Keep the cropping window at least 25 wide and high
        if (r.width() < 25) { // 最小宽度
            // A negative inset widens the frame evenly about its centre up to 25.
            r.inset(-(25 - r.width()) / 2, 0F);
        }
        if (r.height() < 25) { // 高度不能小于 25
            r.inset(0F, -(25 - r.height()) / 2);
        }

        // Move the cropping window back inside the image bounds
        if (r.left < cropBoundary.left) {
            // The frame is shifted back inside without resizing, and only one side per axis is
            // corrected.
            r.offset(cropBoundary.left - r.left, 0F);
        } else if (r.right > cropBoundary.right) {
            r.offset(-(r.right - cropBoundary.right), 0F);
        }
        if (r.top < cropBoundary.top) {
            r.offset(0F, cropBoundary.top - r.top);
        } else if (r.bottom > cropBoundary.bottom) {
            r.offset(0F, -(r.bottom - cropBoundary.bottom));
        }

        // Writes into the shared cropRect object rather than replacing it.
        cropRect.set(r);
        // 转换到显示的坐标，中间依赖矩阵操作。
        screenRect = getCropScreenRect();
        // update the view
        view.invalidate();
    }

    /**
     * 移动裁剪框或拖动其边缘
     *
     * @param edge hitTest 返回的命中区域
     * @param dx   手势拖动距离
     * @param dy   手势拖动距离
     */
    public void moveByEdge(int edge, float dx, float dy) {
        // Edge 1 is a miss. The scale factors turn screen pixels into image units: a frame 800
        // units wide shown 400 pixels wide makes a 10-pixel drag 20 units. For left and top drags
        // the delta's sign is flipped, so a positive value always means growth.
        if (edge == 1) {
            return;
        }
        final Rect r = getCropScreenRect();
        if (edge == MOVE) {
            // Convert to image space before sending to moveCropRect
            moveCropRect(
                    dx * (cropRect.width() / r.width()),
                    dy * (cropRect.height() / r.height()));
        } else {
            resize(
                    ((edge & GROW_HORIZON_EDGE) == 0 ? 0 : dx) * (cropRect.width() / r.width()) * ((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1),
                    ((edge & GROW_VERTICAL_EDGE) == 0 ? 0 : dy) * (cropRect.height() / r.height()) * ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1),
                    edge
            );
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void updateScreenRect() {
        screenRect = getCropScreenRect();
    }

    // 移动裁剪范围区域
    public void moveCropRect(float dx, float dy) {
        // The old screen rect is kept so the invalidated area covers both the old and the new
        // position.
        Rect invalidRect = new Rect(screenRect);

        // Put the cropping rectangle inside image rectangle
        cropRect.offset(dx, dy);
        cropRect.offset(
                Math.max(0, cropBoundary.left - cropRect.left),
                Math.max(0, cropBoundary.top - cropRect.top));
        // The right and bottom clamp runs last, so a frame larger than the boundary ends aligned
        // to the right and bottom. For example, 900..1100 in 0..1000 becomes 800..1000.
        cropRect.offset(
                Math.min(0, cropBoundary.right - cropRect.right),
                Math.min(0, cropBoundary.bottom - cropRect.bottom)
        );

        // 再做一次坐标转换
        screenRect = getCropScreenRect();
        invalidRect.union(screenRect);
        view.invalidate(invalidRect);
    }

    public void setMinWidth(int w) {
        minWidth = w;
    }

    public void setVisible(boolean b) {
        visible = b;
    }

    /**
     * Redraws only when the mode actually changes.
     */
    public void setModifyMode(ModifyMode mode) {
        if (mode != modifyMode) {
            modifyMode = mode;
            view.invalidate();
        }
    }

    /**
     * Move is set for body drags, Grow for edge drags, and None when no drag is active.
     */
    public enum ModifyMode {None, Move, Grow}
}
