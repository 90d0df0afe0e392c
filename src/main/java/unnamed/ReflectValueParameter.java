/*
 * Describes a parameter by its type, annotations, optional name and vararg flag, answering
 * annotation queries from the raw Annotation array through Annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ReflectValueParameter extends AbstractTypeIdSerializer implements ParameterDescriptor {
    public final Annotation[] reflectAnnotations;
    public final KotlinType kotlinType;
    public final String paramName;
    public final boolean vararg;

    public KotlinType getType() {
        return this.kotlinType;
    }

    public boolean getVararg() {
        return this.vararg;
    }

    public boolean isSuspend() {
        return false;
    }

    public ContextHolder getName() {
        String paramName = this.paramName;
        // A null paramName gives a null name, which toString then prints as null.
        return ((paramName) != null) ? ContextHolder.of(paramName) : null;
    }

    @Override
    public String toString() {
        // Example: a vararg parameter reads as the class name, then ": vararg ", the name, ": "
        // and the type.
        return ReflectValueParameter.class.getName() + ": " + (this.getVararg() ? "vararg " : "") + this.getName() + ": " + this.getType();
    }

    public AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.f(fqName, "fqName");
        return Annotations.findAnnotation(this.reflectAnnotations, fqName);
    }

    public List getAnnotations() {
        return Annotations.getAnnotations(this.reflectAnnotations);
    }

    public ReflectValueParameter(KotlinType type, Annotation[] reflectAnnotations, String paramName, boolean vararg) {
        super();
        Intrinsics.f(type, "type");
        Intrinsics.f(reflectAnnotations, "reflectAnnotations");
        // Both type and reflectAnnotations pass through Intrinsics.f before being stored, while
        // paramName may be null.
        this.kotlinType = type;
        this.reflectAnnotations = reflectAnnotations;
        this.paramName = paramName;
        this.vararg = vararg;
    }
}
