package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** Puts a route's tip into the capture page's Intent and reads it back. */
public final class CaptureTipExtras {
    public static final String KEY = TipProvider.class.getName();

    private CaptureTipExtras() {
    }

    public static void putTip(Intent intent, TipProvider tipProvider) {
        intent.putExtra(KEY, tipProvider);
    }

    public static TipProvider getTip(Bundle extras) {
        Object tip = extras == null ? null : extras.getSerializable(KEY);
        return tip instanceof TipProvider ? (TipProvider) tip : null;
    }
}
