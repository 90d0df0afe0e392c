package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

/** The app's WebChromeClient: a page's full-screen view goes to the screen's ChromeHelper, if it has one. */
public class BaseChromeClient extends WebChromeClient {
    public ChromeHelper chromeHelper;

    public void setChromeHelper(ChromeHelper chromeHelper) {
        this.chromeHelper = chromeHelper;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (chromeHelper != null) {
            chromeHelper.showCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (chromeHelper != null) {
            chromeHelper.hideCustomView();
        }
    }
}
