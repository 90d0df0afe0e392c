/*
 * Shows a photo for cropping inside a black constraint layout inflated from OcrCropViewBinding.
 * The layout holds a CropImageView with one draggable HighlightView, a tips label and rotate,
 * recapture and crop buttons. The constructor's rotation turns the buttons and moves the tips
 * label through applyRotation. setBitmap rotates the starting crop rectangle by the same angle.
 * The FocusRectGetter overload first shows the image with an empty rectangle and a dimmed,
 * disabled crop button. When the getter reports a rectangle, it posts onBitmapReady, which binds
 * again with that rectangle and enables the button. A crop tap maps the frame back by the negated
 * angle and hands the cut bitmap to CropCallback.onCropped; recapture calls onCancel.
 */
package com.vallenix.android.module.ocr.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;
import com.vallenix.android.module.ocr.databinding.OcrCropViewBinding;
import com.vallenix.android.module.ocr.utils.FocusRectGetter;

import unnamed.DensityUtils;
import unnamed.OcrDimens;
import unnamed.RotatedBitmap;
import unnamed.RotationUtils;
import unnamed.ArrayUtils2;
import unnamed.BitmapUtils;
import unnamed.ViewIdConstants3;
import unnamed.CropStyle;

import kotlin.Unit;

/**
 * 可裁剪的图像视图，支持拖动裁剪边框以及旋转图片操作。
 */
public class CropView extends FbConstraintLayout {

    /**
     * Raw rotation from the three-argument constructor (the shorter constructors pass 0).
     * applyRotation and setBitmap each convert it with RotationUtils.toDirection.
     */
    public final int rotation;
    public final OcrCropViewBinding binding;

    public CropView(@NonNull Context context) {
        this(context, null);
    }

    public CropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The third argument is kept as rotation instead of being used as a style attribute; super
     * always gets 0. The binding must be assigned before applyRotation, which reads its child
     * views.
     */
    public CropView(@NonNull Context context, @Nullable AttributeSet attrs, int rotation) {
        super(context, attrs, 0);
        this.rotation = rotation;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        setBackgroundColor(Color.BLACK);
        binding = OcrCropViewBinding.inflate(layoutInflater, this);
        applyRotation(rotation);
    }

    /**
     * Rotates the three buttons to the angle for the direction, then moves the tips label
     * according to the direction. Directions 1 and 3 give cropView a 16dp bottom margin and pin
     * the label above crop_bottom_bar against the right or the left parent edge. Direction 2 only
     * flips the label. Any other direction leaves the inflated layout as it is.
     */
    public final void applyRotation(int rotation) {
        int dir = RotationUtils.toDirection(rotation);
        binding.rotate.setRotation(RotationUtils.toDegrees(dir));
        binding.recapture.setRotation(RotationUtils.toDegrees(dir));
        binding.crop.setRotation(RotationUtils.toDegrees(dir));
        // 根据方向调整提示文字的位置与旋转
        switch (dir) {
            // Only the left and start anchors stay set, so the label hugs the left edge. It is
            // turned 270 degrees and shifted 10dp further left.
            case 3:
                ConstraintLayout.LayoutParams clCropLayout = (LayoutParams) binding.cropView.getLayoutParams();
                clCropLayout.bottomMargin = DensityUtils.dp2px(16.0F);
                ConstraintLayout.LayoutParams clTipsLayout = (LayoutParams) binding.cropTips.getLayoutParams();
                clTipsLayout.bottomToTop = ViewIdConstants3.crop_bottom_bar;
                clTipsLayout.topToTop = LayoutParams.PARENT_ID;
                clTipsLayout.rightToRight = LayoutParams.UNSET;
                clTipsLayout.leftToLeft = LayoutParams.PARENT_ID;
                clTipsLayout.endToEnd = LayoutParams.UNSET;
                clTipsLayout.startToStart = LayoutParams.PARENT_ID;
                binding.cropTips.setRotation(270);
                binding.cropTips.setTranslationX(-DensityUtils.dp2px(10.0F));
                break;
            // Upside-down case: the label keeps its constraints and is only turned 180 degrees.
            case 2:
                binding.cropTips.setRotation(180);
                break;
            // Mirror of direction 3: the label is anchored right and end, turned 90 degrees and
            // shifted 10dp further right.
            case 1:
                ConstraintLayout.LayoutParams crop2Layout = (LayoutParams) binding.cropView.getLayoutParams();
                crop2Layout.bottomMargin = DensityUtils.dp2px(16.0F);
                ConstraintLayout.LayoutParams tips2Layout = (LayoutParams) binding.cropTips.getLayoutParams();
                tips2Layout.bottomToTop = ViewIdConstants3.crop_bottom_bar;
                tips2Layout.topToTop = LayoutParams.PARENT_ID;
                tips2Layout.rightToRight = LayoutParams.PARENT_ID;
                tips2Layout.leftToLeft = LayoutParams.UNSET;
                tips2Layout.endToEnd = LayoutParams.PARENT_ID;
                tips2Layout.startToStart = LayoutParams.UNSET;
                binding.cropTips.setRotation(90);
                binding.cropTips.setTranslationX(DensityUtils.dp2px(10.0F));
                break;
        }
    }

    /**
     * Gives cropView the largest box that fits the height left after its margins and
     * ocr_action_bar_height. The box keeps the ratio of full width to height minus
     * ocr_action_bar_crop_size. Example: 1080x2000 spec, crop size 200, bar height 400 and no
     * margins. maxHeight is 1800 and availableHeight is 1600. Width = min(1080,
     * 1600*1080/1800=960) = 960, height = min(1600, 1800) = 1600.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) -
                getResources().getDimensionPixelSize(OcrDimens.ocr_action_bar_crop_size);
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                binding.cropView.getLayoutParams();
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec) - layoutParams.topMargin - layoutParams.bottomMargin
                - getResources().getDimensionPixelSize(OcrDimens.ocr_action_bar_height);
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - layoutParams.leftMargin - layoutParams.rightMargin;
        // 按可用区域的宽高比缩放裁剪视图
        int calculateWidth = Math.min(availableWidth, availableHeight * maxWidth / maxHeight);
        int calculateHeight = Math.min(availableHeight, availableWidth * maxHeight / maxWidth);
        // The layout params are written before super.onMeasure, so the layout measures cropView
        // with the new size in this same pass.
        layoutParams.width = calculateWidth;
        layoutParams.height = calculateHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Asynchronous variant: it binds at once with an empty rectangle, then binds again once
     * focusRectGetter delivers the real one.
     */
    public void setBitmap(Bitmap bitmap, final FocusRectGetter focusRectGetter, @NonNull CropStyle tips,
                          final boolean rotatable, final CropCallback cropCallback) {
        RectF inrect = new RectF();
        // An empty RectF makes setupHighlight hide the frame until the real rectangle arrives.
        setBitmap(bitmap, inrect, tips, rotatable, cropCallback);
        binding.crop.setEnabled(false);
        binding.crop.setAlpha(.5F);
        // loadCropBitmap goes through post, so the second binding runs on the UI thread whichever
        // thread the getter calls back on.
        focusRectGetter.calculateFocusRect(bitmap,
                outgoing -> loadCropBitmap(bitmap, tips, rotatable, cropCallback, (RectF) outgoing));
    }

    /**
     * rect is changed in place. It is rotated here, rotated again on each rotate tap, and then
     * kept by HighlightView.setup as its cropRect. So drags write into this same object that the
     * listeners hold.
     */
    public void setBitmap(Bitmap bitmap, RectF rect, @NonNull CropStyle tips, boolean rotatable, final CropCallback cropCallback) {
        // The wrapper starts at rotation 0 and is the one instance shared by the rotate and crop
        // listeners below.
        final RotatedBitmap rotatedBitmap = new RotatedBitmap(bitmap, 0);
        // dir holds the degree value for the constructor's rotation. Zero skips both the rectangle
        // rotation here and the reverse rotation in onSaveClick.
        int dir = (int) RotationUtils.toDegrees(RotationUtils.toDirection(rotation));
        if (dir != 0) {
            RotationUtils.rotateRect(rotatedBitmap, rect, dir);
        }
        setupHighlight(binding, rotatedBitmap, rect, tips);
        binding.cropTips.setText(tips.getTips());
        binding.rotate.setVisibility(rotatable ? VISIBLE : GONE);
        // Each call replaces all three listeners, so only the latest bitmap, rectangle and
        // callback are acted on.
        binding.rotate.setOnClickListener(v -> {
            onRotateClick(rotatedBitmap, rect, tips, v);
        });
        binding.recapture.setOnClickListener(v -> {
            cropCallback.onCancel();
        });
        binding.crop.setOnClickListener(v -> {
            onSaveClick(dir, rotatedBitmap, cropCallback, v);
        });
    }

    /**
     * Rotates the bitmap wrapper and the shared rectangle together, then rebuilds the highlight so
     * the frame follows the turned image.
     */
    public final void onRotateClick(RotatedBitmap rotatedBitmap, RectF rect, CropStyle tips, View v) {
        RotationUtils.rotate(rotatedBitmap, rect);
        setupHighlight(binding, rotatedBitmap, rect, tips);
    }

    /**
     * With no frame yet, the method returns without cropping. This also covers a tap between
     * setupHighlight clearing the list and its posted runnable adding the new frame.
     */
    public final void onSaveClick(int dir, RotatedBitmap bitmap, final CropCallback cropCallback, View v) {
        if (ArrayUtils2.isEmpty(binding.cropView.highlights)) {
            return;
        }
        // Only the first frame is used; setupHighlight adds exactly one.
        HighlightView hv = binding.cropView.highlights.get(0);
        // A scale of 1 gives the frame in bitmap pixels, each coordinate truncated to int.
        Rect cropRect = hv.getScaledCropRect(1);
        if (dir != 0) {
            RectF freeRectF = new RectF(cropRect);
            RotationUtils.rotateRect(bitmap, freeRectF, -dir);
            // The int casts truncate toward zero after the reverse rotation.
            cropRect.set((int) freeRectF.left, (int) freeRectF.top, (int) freeRectF.right, (int) freeRectF.bottom);
        }
        // Passing the rectangle's own width and height asks for the cut at its natural size.
        Bitmap realCrop = BitmapUtils.crop(bitmap, cropRect, cropRect.width(), cropRect.height());
        if (realCrop != null) {
            cropCallback.onCropped(realCrop);
        } else {
            // A null crop result shows a short failure toast instead of calling the callback.
            ToastUtils.showShort("裁剪失败");
        }
    }

    /**
     * Same binding as setBitmap, but it also undoes the dimmed, disabled state set by the
     * FocusRectGetter overload.
     */
    public final void onBitmapReady(Bitmap bitmap, RectF rectF, CropStyle tips, boolean rotatable, CropCallback cropCallback) {
        setBitmap(bitmap, rectF, tips, rotatable, cropCallback);
        binding.crop.setEnabled(true);
        binding.crop.setAlpha(1.0F);
    }

    /**
     * Clears the old frames and loads the image, then creates the frame in a posted runnable. The
     * frame gets a 50dp minimum width instead of its 1400 default and is bounded by the rotated
     * image size. It is hidden when rect is empty.
     */
    public final void setupHighlight(OcrCropViewBinding binding, RotatedBitmap bitmap, RectF rect, CropStyle tips) {
        final CropImageView cropView = binding.cropView;
        cropView.highlights.clear();
        cropView.setImageRotateBitmapResetBase(bitmap, true);
        this.post(() -> {
            HighlightView hv = new HighlightView(cropView);
            hv.setMinWidth(DensityUtils.dp2px(50.0F));
            Rect imageRect = new Rect(0, 0,
                    bitmap.getRotatedWidth(),
                    bitmap.getRotatedHeight());
            hv.setup(cropView.getUnrotatedMatrix(), imageRect,
                    rect, tips);
            cropView.addHighlight(hv);
            hv.setVisible(!rect.isEmpty());
        });
    }

    /**
     * Returns Kotlin's Unit so the lambda given to calculateFocusRect can return its result
     * directly.
     */
    public final Unit loadCropBitmap(Bitmap bitmap, CropStyle tips, boolean rotatable,
                                     CropCallback cropCallback, RectF rectF) {
        post(() -> {
            onBitmapReady(bitmap, rectF, tips, rotatable, cropCallback);
        });
        return Unit.INSTANCE;
    }

    /**
     * onCropped receives the cut bitmap from the crop button; onCancel is called from the
     * recapture button.
     */
    public interface CropCallback {
        void onCropped(Bitmap cropped);

        void onCancel();
    }
}
