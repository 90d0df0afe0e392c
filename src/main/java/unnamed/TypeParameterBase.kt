/*
 * Renders a type parameter as its name, with an "in " or "out " prefix for contravariant or
 * covariant variance and no prefix when invariant.
 */
package unnamed

import kotlin.reflect.KVariance

abstract class TypeParameterBase : TypeParameter {

    companion object {
        fun renderTypeParameter(typeParameter: TypeParameter): String = buildString {
            typeParameter.variance.takeIf { it != KVariance.INVARIANT }?.prefix()?.let { append(it) }
            append(typeParameter.name)
        }

        private fun KVariance.prefix() = when (this) {
            KVariance.IN -> "in "
            KVariance.OUT -> "out "
            else -> null
        }
    }
}
