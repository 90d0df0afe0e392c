package com.vallenix.android.viewbinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the binding field of a screen or dialog: its set-up (unnamed.ViewInflater) inflates the field's binding
 * class and uses its root as the content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewBinding {
}
