/*
 * Holds app-wide account logging state in static fields: a filter function taking an Activity, a
 * token string, and a marker created once under the name "account" when the class loads. The
 * fields are public and static, so the getters and setters on INSTANCE are not the only way to
 * reach them.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.log.logback.ExternalMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountLogger {

    public static final AccountLogger INSTANCE = new AccountLogger();

    /**
     * Null until setFilter is called, and setFilter also accepts null.
     */
    public static Function1<? super Activity, Unit> filter;

    public static String token;
    public static final ExternalMarker marker;

    public final Function1<? super Activity, Unit> getFilter() {
        return filter;
    }

    public final String getToken() {
        return token;
    }

    public final ExternalMarker getMarker() {
        return marker;
    }

    public final void setFilter(Function1<? super Activity, Unit> transformer) {
        filter = transformer;
    }


    /**
     * Unlike setFilter, this rejects null through the Kotlin check, so the token is always a
     * non-null string.
     */
    public final void setToken(String userToken) {
        Intrinsics.checkNotNullParameter(userToken, "<set-?>");
        token = userToken;
    }

    static {
        ExternalMarker create = ExternalMarker.create("account");
        Intrinsics.checkNotNullExpressionValue(create, "create(\"account\")");
        marker = create;
        // Starts as the empty string, not null.
        token = "";
    }
}
