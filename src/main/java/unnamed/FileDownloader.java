package unnamed;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a url into a file in the background; the file appears under its name only once it is
 * whole. While it runs, isDownloading(url, fileName) is true; the callback runs on the main thread.
 */
public class FileDownloader {
    private final Set<String> running = new HashSet<>();

    public boolean isDownloading(String url, String fileName) {
        return running.contains(url + "\n" + fileName);
    }

    public void download(String url, String fileName, FileMeta meta, DownloadCallback callback) {
        String key = url + "\n" + fileName;
        if (!running.add(key)) {
            return;
        }
        File target = new File(fileName);
        File temp = new File(fileName + ".tmp");
        Downloader.download(url, temp)
                .ignoreElements()
                .andThen(io.reactivex.Completable.fromAction(() -> {
                    if (!temp.renameTo(target)) {
                        throw new IllegalStateException("rename " + temp);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    running.remove(key);
                    callback.onSuccess();
                }, e -> {
                    running.remove(key);
                    temp.delete();
                    callback.onFailed(new Session(url, fileName, e));
                });
    }
}
