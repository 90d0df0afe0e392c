package unnamed;

import android.app.Application;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.ElementSelector;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.joran.spi.RuleStore;
import ch.qos.logback.core.util.StatusPrinter;

import com.vallenix.android.log.LogConfigLoader;
import com.vallenix.android.log.aliyun.ILogStore;
import com.vallenix.android.log.logback.AndroidContext;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.aliyun.AliyunLogStoreAction;
import com.vallenix.android.log.logback.file.AndroidFileAppender;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's one logging facade, over slf4j and logback-android. logger writes to logcat and the
 * rolling file, rollingLogger to the file only, remoteLogger to the remote log store and logcat.
 * Until init runs they are the default slf4j loggers.
 */
public final class LogHolder {

    public static final LogHolder instance = new LogHolder();

    public static Logger logger = LoggerFactory.getLogger("app");
    public static Logger rollingLogger = LoggerFactory.getLogger("rolling");
    public static Logger remoteLogger = LoggerFactory.getLogger("remote");

    private static boolean enabled;

    /**
     * The store that the remote appender sends to (through AppDebugStore). init sets the one
     * LogConfigLoader builds when none is set.
     */
    public ILogStore logStore;

    private LogHolder() {
    }

    /**
     * Configures logback from the format and settings, then points the three loggers at it.
     * debug prints logback's own status messages.
     */
    public static synchronized void init(Application app, LogFormat format, LogSettings settings, boolean debug) {
        AndroidContext.getInstance().init(app);
        if (instance.logStore == null) {
            instance.logStore = LogConfigLoader.getInstance().getDebugLogStore();
        }
        LoggerContext context = new LoggerContext();
        context.putProperty("LOG_DIR", AndroidFileAppender.getLogDir(null).getPath());
        JoranConfigurator configurator = new JoranConfigurator() {
            @Override
            public void addInstanceRules(RuleStore rs) {
                super.addInstanceRules(rs);
                rs.addRule(new ElementSelector("configuration/appender/logStore"), new AliyunLogStoreAction());
            }
        };
        configurator.setContext(context);
        try {
            configurator.doConfigure(new ByteArrayInputStream(config(format, settings).getBytes(StandardCharsets.UTF_8)));
        } catch (JoranException e) {
            context.getStatusManager().add(new ch.qos.logback.core.status.ErrorStatus("log config failed", context, e));
        }
        if (debug) {
            StatusPrinter.print(context);
        }
        logger = context.getLogger("app");
        rollingLogger = context.getLogger("rolling");
        remoteLogger = context.getLogger("remote");
    }

    private static String config(LogFormat format, LogSettings settings) {
        String logcat = settings.logcat ? "<appender-ref ref=\"logcat\"/>" : "";
        return "<configuration>"
                + "<appender name=\"logcat\" class=\"com.vallenix.android.log.logback.logcat.LogcatAppender\"/>"
                + "<appender name=\"file\" class=\"com.vallenix.android.log.logback.file.AndroidFileAppender\">"
                + "<file>" + format.fileName + "</file>"
                + "<rollingPolicy class=\"ch.qos.logback.core.rolling.TimeBasedRollingPolicy\">"
                + "<fileNamePattern>${LOG_DIR}/" + format.fileNamePattern + "</fileNamePattern>"
                + "<maxHistory>" + format.maxHistory + "</maxHistory></rollingPolicy>"
                + "<encoder class=\"com.vallenix.android.log.logback.file.AndroidFileEncoder\"/></appender>"
                + "<appender name=\"remote\" class=\"com.vallenix.android.log.logback.aliyun.AliyunAppender\">"
                + "<logStore class=\"com.vallenix.android.log.AppDebugStore\"/></appender>"
                + "<logger name=\"app\" level=\"DEBUG\" additivity=\"false\">" + logcat + "<appender-ref ref=\"file\"/></logger>"
                + "<logger name=\"rolling\" level=\"DEBUG\" additivity=\"false\"><appender-ref ref=\"file\"/></logger>"
                + "<logger name=\"remote\" level=\"DEBUG\" additivity=\"false\">" + logcat + "<appender-ref ref=\"remote\"/></logger>"
                + "</configuration>";
    }

    /**
     * Turns on log(topic, fields, msg).
     */
    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /**
     * A remote event: topic and fields go in an ExternalMarker. Dropped until setEnabled(true).
     */
    public static void log(String topic, Map<String, String> fields, String msg) {
        if (enabled) {
            remoteLogger.info(ExternalMarker.create(topic, fields), msg);
        }
    }

    /**
     * A debug line under a tag, written only when the caller's logging is enabled.
     */
    public static void log(boolean enabled, String tag, String msg) {
        if (enabled) {
            logger.debug(ExternalMarker.create(tag), msg);
        }
    }

    public static void log(String msg) {
        logger.debug(msg);
    }
}
