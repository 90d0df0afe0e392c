/*
 * Image view that plays a loading animation through Glide and shows itself as soon as it is
 * attached to a window. hide hides it at once if it was never shown or has been visible for 500
 * ms; otherwise it posts a single delayed hideNow for the remaining time. startTimeMillis records
 * when the view was shown, and the attach and detach hooks cancel any pending show or hide.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import unnamed.DrawableIds3;

public class FbContentLoadingProgressView extends AppCompatImageView {

    /**
     * -1 marks that the indicator is not currently shown.
     */
    public long startTimeMillis = -1;

    /**
     * Set while a delayed hide is queued, so repeated hide calls post it only once.
     */
    public boolean hidePosted = false;
    public boolean animating = false;
    public boolean hideRequested = false;

    /**
     * Held as fields so that the same Runnable instances given to postDelayed can later be removed
     * by removeCallbacks; a fresh method reference would not match.
     */
    public final Runnable hideRunnable = this::hideNow;
    public final Runnable showRunnable = this::show;

    public FbContentLoadingProgressView(@NonNull Context context) {
        this(context, null);
    }

    public FbContentLoadingProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public synchronized void hide() {
        hideRequested = true;
        removeCallbacks(showRunnable);
        animating = false;
        // For example, if the view was shown 200 ms ago, diff is 200 and hideNow is posted to run
        // 300 ms later.
        long diff = System.currentTimeMillis() - startTimeMillis;
        // keep the indicator visible for at least 500 ms once shown
        if (diff >= 500L || startTimeMillis == -1) {
            setVisibility(View.GONE);
        } else {
            if (!hidePosted) {
                postDelayed(hideRunnable, 500L - diff);
                hidePosted = true;
            }
        }
    }

    public final void hideNow() {
        hidePosted = false;
        startTimeMillis = -1;
        setVisibility(View.GONE);
    }

    public final void show() {
        animating = false;
        // While hideRequested is set, show does nothing.
        if (hideRequested) {
            return;
        }
        FitCenter transformation = new FitCenter();
        Glide.with(getContext())
                .load(DrawableIds3.loading_dialog_anim)
                .transform(transformation)
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(transformation))
                .into(this);
        startTimeMillis = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
    }

    public final void cancelCallbacks() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelCallbacks();
        // Runs the show synchronously rather than posting it.
        showRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a queued hide or show from running after the view leaves the window.
        cancelCallbacks();
    }
}
