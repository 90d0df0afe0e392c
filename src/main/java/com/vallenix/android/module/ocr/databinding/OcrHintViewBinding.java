/*
 * Binds the OCR hint layout, LayoutIds.ocr_hint_view, to typed fields: a FrameLayout root holding
 * a cancel text, an image, an OK ShadowButton and a message text. inflate builds the tree and
 * hands the root to bind, which finds the four children by ID and passes them to the constructor.
 * A missing child makes bind throw a NullPointerException naming the first absent ID.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants3;

public final class OcrHintViewBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * A TextView found by ocr_hint_cancel, not an ImageView as the cancel fields in the other OCR
     * bindings are.
     */
    public final TextView cancel;

    public final ImageView image;

    @NonNull
    public final ShadowButton okButton;

    @NonNull
    public final TextView text;

    public OcrHintViewBinding(
            @NonNull FrameLayout root,
            TextView cancel,
            ImageView image,
            @NonNull ShadowButton okButton,
            @NonNull TextView text) {
        this.root = root;
        this.cancel = cancel;
        this.image = image;
        this.okButton = okButton;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static OcrHintViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no container to resolve its layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OcrHintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ocr_hint_view, parent, false);
        // parent must be non-null when attachToParent is true; the view is inflated against parent
        // first and only attached here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OcrHintViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID here has an ocr_hint_ prefix that the field names drop, so ocr_hint_ok maps
            // to okButton and ocr_hint_text to text.
            id = ViewIdConstants3.ocr_hint_cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIdConstants3.ocr_hint_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIdConstants3.ocr_hint_ok;
            ShadowButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = ViewIdConstants3.ocr_hint_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // rootView is not a FrameLayout.
            return new OcrHintViewBinding((FrameLayout) rootView, cancel, image, okButton, text);
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
