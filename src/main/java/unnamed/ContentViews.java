/*
 * Swaps a screen's normal content for a full-screen view and back. showCustomView keeps the
 * callback, places the view in the full-screen container at full size, and hides the content.
 * hideCustomView restores the content and tells the page the view is gone.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/** A screen's content view and its full-screen container: a page's full-screen view replaces the content. */
public class ContentViews implements ChromeHelper {
    public final Activity activity;
    public final View contentView;
    public final ViewGroup fullScreenView;
    public WebChromeClient.CustomViewCallback callback;

    public ContentViews(Activity activity, View contentView, ViewGroup fullScreenView) {
        this.activity = activity;
        this.contentView = contentView;
        this.fullScreenView = fullScreenView;
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Kept so hideCustomView can report the view's removal; a second show replaces it without
        // notifying the earlier callback.
        this.callback = callback;
        fullScreenView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreenView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void hideCustomView() {
        // Removes every child, not only the view added in showCustomView.
        fullScreenView.removeAllViews();
        fullScreenView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // The null check and reset make a second hide, or a hide without a show, skip the
        // callback.
        if (callback != null) {
            callback.onCustomViewHidden();
            callback = null;
        }
    }
}
