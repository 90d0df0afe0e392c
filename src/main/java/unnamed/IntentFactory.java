package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.router.model.RouteMeta;

import java.net.URI;
import java.util.Map;

/** Builds the Intent of an ACTIVITY route. */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** The uri's path variables and query parameters become String extras of the same names. */
    public static Intent createIntent(Context context, URI pageUri, RouteMeta routeMeta) {
        Intent intent = new Intent(context, routeMeta.getTarget());
        for (Map.Entry<String, String> param : routeMeta.extractParams(pageUri).entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        return intent;
    }
}
