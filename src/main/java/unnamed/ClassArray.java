/*
 * Runtime-retained annotation holding a list of classes, empty when none are given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassArray {
    Class[] value() default {};
}
