package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Where the capture page saves an image when the caller gives no targetPath. */
public final class OcrFiles {
    private OcrFiles() {
    }

    public static String newImagePath() {
        File dir = new File(Utils.getApp().getCacheDir(), "ocr");
        dir.mkdirs();
        return new File(dir, "capture_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
