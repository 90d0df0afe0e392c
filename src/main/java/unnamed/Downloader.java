/*
 * Wraps one blocking HTTP call in an Observable that streams the response body into the target
 * file while emitting percentages. The request runs on subscription, on the subscriber's thread.
 * Disposing the subscription cancels the call through the cancellable set below.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file with the app's HTTP client. The observable gives the progress in percent
 * (when the length is known) and completes once the file is written; an HTTP error status fails it.
 */
public final class Downloader {
    private Downloader() {
    }

    public static Observable<Integer> download(String url, File target) {
        return Observable.create(emitter -> {
            // Uses the client that RetrofitFactory provides for index 0.
            Call call = RetrofitFactory.getInstance(0).client().newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    // Thrown inside create, this reaches the subscriber as onError;
                    // try-with-resources closes the response first.
                    throw new HttpStatusException(response.code(), "HTTP " + response.code());
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the length is unknown, and then no progress is emitted
                // at all.
                long total = body.contentLength();
                File dir = target.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Multiplying in long before dividing avoids overflow: 4,500,000 of
                        // 9,000,000 bytes gives 50. Only changed values are emitted, so at most 0
                        // through 100.
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent >= 0 && percent != last) {
                            last = percent;
                            emitter.onNext(percent);
                        }
                    }
                }
            }
            // Completes only after the output file and the response are closed.
            emitter.onComplete();
        });
    }
}
