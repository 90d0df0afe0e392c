package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The push channel this device uses, by its maker (2 Xiaomi, 3 Huawei, 5 vivo, 8 Honor; 0 none), and
 * the context the push set-up keeps for later registration.
 */
public final class PushConfigHolder {
    private static final PushConfigHolder instance = new PushConfigHolder();

    private Context context;

    private PushConfigHolder() {
    }

    public static PushConfigHolder getInstance() {
        return instance;
    }

    public void saveContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getChannel() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (maker) {
            case "xiaomi":
            case "redmi":
                return 2;
            case "huawei":
                return 3;
            case "vivo":
                return 5;
            case "honor":
                return 8;
            default:
                return 0;
        }
    }
}
