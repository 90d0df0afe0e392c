package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.core.util.Consumer;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okio.ByteString;

/** A page's image downloaded to the app's cache (one file per url, kept for the next time). */
public final class ImageDownloader {
    private static final ImageDownloader INSTANCE = new ImageDownloader();

    public static ImageDownloader getInstance() {
        return INSTANCE;
    }

    /** Downloads now (not on the main thread) and returns the cached file. */
    public File load(String url) {
        File dir = new File(Utils.getApp().getCacheDir(), "web_images");
        File file = new File(dir, ByteString.encodeUtf8(url).md5().hex());
        if (!file.isFile()) {
            File temp = new File(dir, file.getName() + ".tmp");
            Downloader.download(url, temp).ignoreElements().blockingAwait();
            if (!temp.renameTo(file)) {
                throw new IllegalStateException("cannot keep " + file);
            }
        }
        return file;
    }

    /** Downloads in the background; the callback gets the file on the main thread, or null when it failed. */
    public static void download(Context context, String url, Consumer<File> callback) {
        Single.fromCallable(() -> getInstance().load(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, error -> {
                    Log.w("ImageDownloader", "download failed: " + url, error);
                    callback.accept(null);
                });
    }
}
