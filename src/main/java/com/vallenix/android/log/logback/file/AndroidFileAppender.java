package com.vallenix.android.log.logback.file;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.spi.ContextAwareBase;

import com.vallenix.android.log.logback.AndroidContext;

import java.io.File;

public class AndroidFileAppender extends RollingFileAppender {
    /**
     * Returns the app's external "log" directory, or an internal "log" directory when external
     * storage is unavailable, and creates it if needed. ctx may be null, and
     * then a mkdirs failure is not reported.
     */
    public static File getLogDir(ContextAwareBase ctx) {
        File logDir = AndroidContext.getInstance().getApplicationContext().getExternalFilesDir("log");
        if (null == logDir) {
            logDir = new File(AndroidContext.getInstance().getApplicationContext().getFilesDir(), "log");
        }
        if (!logDir.exists()) {
            if (!logDir.mkdirs() && null != ctx) {
                String eMsg = "AndroidFileAppender mkdirs fail, %s";
                ctx.addError(String.format(eMsg, logDir.getPath()));
            }
        }
        return logDir;
    }

    @Override
    public void setFile(String file) {
        super.setFile(file);

        File dir = getLogDir(this);
        // The configured name is placed under the log directory, e.g. "app.log" becomes "<log
        // dir>/app.log".
        fileName = new File(dir.getPath() + "/" + fileName).getAbsolutePath();
    }
}
