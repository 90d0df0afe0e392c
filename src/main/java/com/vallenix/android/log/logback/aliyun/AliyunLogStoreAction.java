/*
 * Handles a log-store element in logback's Joran configuration. It needs an AliyunAppender on top
 * of the object stack, instantiates the ILogStore class named by the element's class attribute,
 * and stores it in that appender's logStore field.
 */
package com.vallenix.android.log.logback.aliyun;

import ch.qos.logback.core.joran.action.Action;
import ch.qos.logback.core.joran.spi.ActionException;
import ch.qos.logback.core.joran.spi.InterpretationContext;
import ch.qos.logback.core.util.DynamicClassLoadingException;
import ch.qos.logback.core.util.IncompatibleClassException;
import ch.qos.logback.core.util.OptionHelper;

import com.vallenix.android.log.aliyun.ILogStore;

import org.xml.sax.Attributes;

public class AliyunLogStoreAction extends Action {

    @Override
    public void begin(InterpretationContext interpretationContext, String s, Attributes attributes) throws ActionException {
        Object top = interpretationContext.peekObject();
        // Placed anywhere else, the element is reported as an error and ignored.
        if (!(top instanceof AliyunAppender)) {
            addError("Should add log-store tag into AliyunAppender");
            return;
        }
        AliyunAppender aliyunAppender = (AliyunAppender) top;

        String className = attributes.getValue(CLASS_ATTRIBUTE);
        try {
            // If loading or casting fails, an error is reported and logStore stays unset,
            // so the appender then drops events with a warning.
            aliyunAppender.logStore = (ILogStore) OptionHelper.instantiateByClassName(className, ILogStore.class, context);
        } catch (IncompatibleClassException e) {
            addError("Could not create log store of type [" + className + "]", e);
        } catch (DynamicClassLoadingException e) {
            addError("Could not create log store of type [" + className + "]", e);
        }
    }

    /**
     * begin pushes nothing onto the object stack, so there is nothing to pop here.
     */
    @Override
    public void end(InterpretationContext interpretationContext, String s) throws ActionException {

    }
}
