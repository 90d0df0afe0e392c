/*
 * When the device runs API level 27, fixArm64WebView clears a shared-preferences file and passes a
 * cache directory under the app data directory to deleteRecursively. deleteRecursively deletes
 * children before their parent and logs each result. Any exception in the fix is caught and
 * logged, not rethrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Objects;

public abstract class WebViewCompat {
    
    // On API 27 only: clears the WebView Chromium prefs and deletes the WebView GPU cache
    public static void fixArm64WebView() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                // <data dir>/app_webview/GPUCache
                Context context = Utils.getApp();
                SharedPreferences webViewPrefs = context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
                webViewPrefs.edit().clear().apply();
                // Context.getDataDir needs API 24, which always holds inside this branch because
                // it runs only on 27.
                File gpuCache = new File(context.getDataDir() + File.separator + "app_webview"
                    + File.separator + "GPUCache");
                deleteRecursively(gpuCache);
            } catch (Exception e) {
                LogHolder.log("webview", null, String.format("arm64 WebView compat failed:%s", e.getMessage()));
            }
        }
    }

    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            // listFiles returns null on an I/O error, and requireNonNull then throws; when called
            // from fixArm64WebView, that catch logs it.
            for (File file : Objects.requireNonNull(f.listFiles())) {
                deleteRecursively(file);
            }
        }
        boolean ret = f.delete();
        LogHolder.log("webview", null, String.format("arm64 WebView compat delete %s %s", f.getPath(), ret ? "success" : "failed"));
    }
}
