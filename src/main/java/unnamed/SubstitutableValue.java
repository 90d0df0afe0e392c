/*
 * Element that yields a SubstitutableValue for a given TypeSubstitutor and exposes a TypedElement
 * value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface SubstitutableValue extends ParameterElement {
    SubstitutableValue substitute(TypeSubstitutor typeSubstitutor);

    TypedElement getValue();
}
