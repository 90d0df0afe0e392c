package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

/** Shows a page's full-screen view (e.g. a video) in place of the screen's content, and back. */
public interface ChromeHelper {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void hideCustomView();
}
