/*
 * Wraps a Java Class as a reflection-backed primitive type element and maps it to a Kotlin
 * PrimitiveType. It reports no annotations and a deprecated flag that stays false unless set.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class ReflectPrimitiveType extends ReflectTypeBase implements PrimitiveTypeElement {
    public boolean deprecated;

    public final Class reflectType;

    @Override
    public Class getReflectType() {
        return this.reflectType;
    }

    @Override
    public PrimitiveType getType() {
        // void has no PrimitiveType, so it maps to null; other classes are looked up by name, for
        // example int.class gives "int".
        if (this.getReflectType() == void.class) {
            return null;
        } else {
            String name = this.getReflectType().getName();
            return JvmPrimitiveType.get(name).getPrimitiveType();
        }
    }

    public final Collection annotations;


    public ReflectPrimitiveType(Class reflectType) {
        super();
        this.reflectType = reflectType;
        // Set once at construction to an empty list.
        this.annotations = (Collection) CollectionUtils.emptyList();
    }


    @Override
    public Collection getAnnotations() {
        return this.annotations;
    }


    @Override
    public boolean isDeprecated() {
        return this.deprecated;
    }
}
