/*
 * Hosts the camera preview of the capture screen and tracks device orientation for it. initView
 * inflates the layout and creates a focus helper. It also creates an orientation tracker that
 * rotates the flash and cancel icons and updates the guides overlay. setupCapture wires the camera
 * controller and callbacks and registers an AttachListener that rebinds on reattachment.
 * Orientation tracking is enabled on attach only when system auto-rotate is on, and it is disabled
 * on detach.
 */
package com.vallenix.android.module.ocr.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.databinding.OcrCaptureActivityBinding;

import unnamed.CameraController;
import com.vallenix.android.util.ContextUtils;
import unnamed.LayoutIds;
import unnamed.RotationUtils;

public class CaptureView extends FbConstraintLayout {

    public CameraFocusHelper focusHelper;
    public OrientationTracker orientationTracker;
    /**
     * Set in initView; setupCapture and the tracker both read it, so they depend on initView
     * having run.
     */
    public OcrCaptureActivityBinding binding;
    public GuidesDecor guidesDecor;
    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(getLayoutId(), this);
        binding = OcrCaptureActivityBinding.bind(this);

        orientationTracker = new OrientationTracker(getContext()) {
            // The first orientation change that alters the guides is applied without animation;
            // later ones animate.
            private boolean firstChange = true;

            private void animateRotation(ImageView imageView) {
                imageView.clearAnimation();
                float newValue = RotationUtils.toDegrees(RotationUtils.toDirection(getOrientation2()));
                // nearestAngle picks the target relative to the icon's current rotation, and the
                // animation lasts 200 ms.
                newValue = RotationUtils.nearestAngle(imageView.getRotation(), newValue);
                imageView.animate().rotation(newValue).setDuration(200).start();
            }
            @Override
            public void onOrientationChanged(int orientation) {
                // Read before super updates the rounded value, so the comparison below detects a
                // change in the rounded orientation; the icons animate only then, not on every
                // sensor reading.
                int orientationBefore = getOrientation2();
                super.onOrientationChanged(orientation);
                if (guidesDecor != null) {
                    boolean changed = guidesDecor.setOrientation(orientation, !firstChange);
                    if (changed) {
                        firstChange = false;
                        binding.ocrGuides.postInvalidate();
                    }
                }
                if (orientationBefore != getOrientation2()) {
                    animateRotation(binding.flash);
                    animateRotation(binding.cancel);
                }
            }
        };

        // The context must resolve to an activity that is a LifecycleOwner, or this cast throws.
        focusHelper = new CameraFocusHelper((LifecycleOwner) ContextUtils.getActivity(binding.getRoot().getContext()),
                binding.ocrPreview, this);
    }

    public CaptureView(@NonNull Context context) {
        super(context);
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @LayoutRes
    public int getLayoutId() {
        return LayoutIds.ocr_capture_activity;
    }

    /**
     * Returns 0 until initView has created the tracker.
     */
    public int getOrientation() {
        return orientationTracker != null ? orientationTracker.getRawOrientation() : 0;
    }

    public OcrCaptureActivityBinding setupCapture(CameraController gs,
                                                  GuidesDecor guidesDecor,
                                                  CaptureCallback callback) {
        this.guidesDecor = guidesDecor;
        binding.ocrGuides.setDecor(guidesDecor);
        binding.cancel.setOnClickListener(v -> callback.onCancel());
        // Binds immediately; the AttachListener added next binds again on each attach and unbinds
        // the preview on each detach.
        gs.bind(binding.ocrPreview, binding.flash, binding
                .capture, bitmap -> onCaptured(callback, bitmap));
        addOnAttachStateChangeListener(new AttachListener(this, gs, callback));
        return binding;
    }

    public final void onCaptured(CaptureCallback callback, Bitmap bitmap) {
        callback.onCaptured(bitmap, orientationTracker.getRawOrientation());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationTracker != null) {
            // A missing setting reads as 0, so tracking stays off and the raw orientation stays 0
            // unless auto-rotate is on.
            boolean systemRotateEnabled = Settings.System.getInt(getContext().getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
            if (systemRotateEnabled) {
                orientationTracker.enable();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (orientationTracker != null) {
            orientationTracker.disable();
        }
        super.onDetachedFromWindow();
    }

    public interface CaptureCallback {
        void onCancel();

        void onCaptured(Bitmap bitmap, int orientation);
    }

    public static abstract class OrientationTracker extends OrientationEventListener {
        public int orientation;
        public int rawOrientation;

        public OrientationTracker(Context context) {
            super(context);
        }

        public int getRawOrientation() {
            return rawOrientation;
        }

        public int getOrientation2() {
            return orientation;
        }

        @Override
        public void disable() {
            super.disable();
            // Resetting through onOrientationChanged(0) leaves both values at 0 after disabling,
            // and in the CaptureView subclass it also updates the guides and icons.
            onOrientationChanged(0);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Unknown readings keep the last values instead of overwriting them.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }
            rawOrientation = orientation;
            // rawOrientation keeps the sensor angle that is passed with captures; orientation
            // holds the rounded value used for the UI.
            this.orientation  = RotationUtils.roundOrientation(orientation);
        }
    }
}
