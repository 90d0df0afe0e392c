/*
 * Encodes each logback event as one UTF-8 text line for a file. The line holds the time of
 * encoding, the level, the ExternalMarker name, the marker params as key=value pairs and the
 * formatted message, with any stack trace on the following lines. Header and footer are empty, so
 * the output holds only event lines.
 */
package com.vallenix.android.log.logback.file;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.encoder.EncoderBase;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AndroidFileEncoder extends EncoderBase<LoggingEvent> {
    SimpleDateFormat formatter;

    public AndroidFileEncoder() {
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
    }

    @Override
    public byte[] headerBytes() {
        return new byte[0];
    }

    @Override
    public byte[] footerBytes() {
        return new byte[0];
    }

    @Override
    public byte[] encode(final LoggingEvent loggingEvent) {
        ExternalMarker marker = null;
        if (ExternalMarker.markerOf(loggingEvent) != null && ExternalMarker.markerOf(loggingEvent) instanceof ExternalMarker) {
            marker = (ExternalMarker) ExternalMarker.markerOf(loggingEvent);
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The shared SimpleDateFormat is not thread-safe, so formatting is serialized on it.
        synchronized (formatter) {
            stringBuffer.append(formatter.format(new Date()));
        }
        stringBuffer.append(' ');
        stringBuffer.append(loggingEvent.getLevel().levelStr);
        stringBuffer.append(' ');
        // Without a marker, a single space stands in for the name: an INFO event "hi" yields the
        // time, " INFO   hi " and a newline. With marker net and params {a=1} it yields the time,
        // " INFO net a=1 hi " and a newline.
        stringBuffer.append((marker != null) ? marker.getName() : " ");
        stringBuffer.append(' ');
        if (marker != null && !ObjectUtils.isEmpty(marker.getParams())) {
            for (String key : marker.getParams().keySet()) {
                stringBuffer.append(String.format("%s=%s ", key, marker.getParams().get(key)));
            }
        }
        // The formatted message is used, so "{}" arguments are filled in; a null message prints
        // as "null".
        stringBuffer.append(loggingEvent.getFormattedMessage());
        stringBuffer.append(' ');
        stringBuffer.append("\n");
        if (null != loggingEvent.getThrowableProxy()) {
            stringBuffer.append(ThrowableProxyUtil.asString(loggingEvent.getThrowableProxy()));
        }
        try {
            // If UTF-8 encoding fails, the error is reported and the event is written as zero
            // bytes.
            return stringBuffer.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            this.addError("", e);
            return new byte[0];
        }
    }
}
