package unnamed;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.core.util.Consumer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Saves images to the gallery (the shared Pictures folder, indexed by the media scanner). */
public final class FileSaver {
    private FileSaver() {
    }

    /**
     * Saves the image: a local file is copied as it is, a URL is downloaded first. The callback gets the saved
     * file, or null when it failed.
     */
    public static void save(Activity activity, String url, Consumer<File> callback) {
        File local = new File(url);
        if (local.isFile()) {
            callback.accept(saveToAlbum(local));
            return;
        }
        ImageDownloader.download(activity, url, file -> callback.accept(file == null ? null : saveToAlbum(file)));
    }

    /** Copies the file into the gallery; returns the copy, or null when it could not be written. */
    public static File saveToAlbum(File file) {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String name = file.getName().contains(".") ? file.getName() : file.getName() + ".jpg";
        File target = new File(album, name);
        if (!FileUtils.copy(file, target)) {
            return null;
        }
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{target.getAbsolutePath()}, null, null);
        return target;
    }
}
