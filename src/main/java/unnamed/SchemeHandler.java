package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Links of the "intent:" scheme that a page opens: the app they name is started, or the page's
 * fallback url opened when that app is missing. Other schemes are left to the caller.
 */
public final class SchemeHandler {
    private static final SchemeHandler INSTANCE = new SchemeHandler();

    public static SchemeHandler getInstance() {
        return INSTANCE;
    }

    public boolean handle(Activity activity, String url) {
        if (url == null || !url.startsWith("intent:")) {
            return false;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return false;
        }
        // A page may only start what a browsable link could: no component, no selector.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            String fallback = intent.getStringExtra("browser_fallback_url");
            if (fallback == null) {
                return false;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)));
                return true;
            } catch (ActivityNotFoundException notFound) {
                return false;
            }
        }
    }
}
