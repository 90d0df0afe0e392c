/*
 * Shows a bitmap in a full-screen black dialog, scaled to fit with its aspect ratio kept, and
 * dismisses the dialog on a tap.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows an image full screen; a tap closes it. */
public final class ImageViewer {
    private ImageViewer() {
    }

    public static Dialog show(Activity activity, Bitmap bitmap) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
        // The dialog is already showing when it is returned, so the caller can use it to dismiss
        // the viewer early.
        return dialog;
    }
}
