package unnamed;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.log.logback.ExternalMarker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;

/**
 * The question detector's TFLite model file: copied once from the app's assets
 * (ocr/question_detector.tflite) into its files. The file is given even when the assets hold no
 * model; the detector then has no interpreter and finds no box.
 */
public final class DetectorModelLoader {
    static final String ASSET = "ocr/question_detector.tflite";

    private DetectorModelLoader() {
    }

    public static Single<File> loadModelFile() {
        return Single.fromCallable(() -> {
            File file = new File(Utils.getApp().getFilesDir(), ASSET);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = Utils.getApp().getAssets().open(ASSET);
                     OutputStream out = new FileOutputStream(file)) {
                    IoUtils.copyStream(in, out);
                } catch (Exception e) {
                    file.delete();
                    LogHolder.logger.info(ExternalMarker.create("ocr"), "no detector model: " + e);
                }
            }
            return file;
        });
    }
}
