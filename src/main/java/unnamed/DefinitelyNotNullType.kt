/*
 * Wraps a simple type as definitely not-null by delegating to an original that was made
 * non-nullable. makeNotNull is the entry point. It returns an existing wrapper unchanged and
 * returns null when shouldMakeNotNull rejects the type, unless skipCheck is set. Otherwise it
 * takes the lower bound of a flexible type, strips its nullability and wraps it. Replacing the
 * delegate or the attributes builds a new wrapper that carries the same
 * useTypeParameterNullability flag, and substitute passes that flag on to
 * SpecialTypes.makeNotNull.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.j

/**
 * It corresponds to a type "T & Any" from the user point of view.
 */
class DefinitelyNotNullType private constructor(
    val original: SimpleType,
    private val useTypeParameterNullability: Boolean
) : DelegatingSimpleType(), SubstitutableType, NotNullTypeMarker {

    override val delegate: SimpleType
        get() = original

    override fun replaceDelegate(delegate: SimpleType) = DefinitelyNotNullType(delegate, useTypeParameterNullability)

    override fun toString(): String = "$delegate & Any"

    override fun substitute(replacement: KotlinType): KotlinType =
        SpecialTypes.makeNotNull(replacement.unwrap(), useTypeParameterNullability)

    override fun isTypeParameter(): Boolean {
        delegate.constructor
        return delegate.constructor.descriptor is TypeParameterDescriptor
    }

    /**
     * Asking for a nullable type returns the delegate's nullable form and drops the not-null
     * wrapper. Asking for a non-null type returns this wrapper unchanged.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType {
        return if (newNullability) delegate.makeNullableAsSpecified(newNullability) else this
    }

    override fun replaceAttributes(newAttributes: j): SimpleType =
        DefinitelyNotNullType(delegate.replaceAttributes(newAttributes), useTypeParameterNullability)

    /**
     * Fixed at false, so the wrapper never reports itself as marked nullable.
     */
    override val isMarkedNullable: Boolean
        get() = false

    companion object {
        fun isTypeParameterOrCaptured(type: UnwrappedType): Boolean {
            type.constructor
            return type.constructor.descriptor is TypeParameterDescriptor || type is CapturedType
        }

        fun makeNotNull(
            type: UnwrappedType,
            useTypeParameterNullability: Boolean = false,
            skipCheck: Boolean = false
        ): DefinitelyNotNullType? {
            // Wrapping an existing wrapper returns it as is, so wrappers never nest.
            if (type is DefinitelyNotNullType) {
                return type
            }
            if (!skipCheck && !shouldMakeNotNull(type, useTypeParameterNullability)) {
                return null
            }
            if (type is FlexibleType) {
                type.lowerBound.constructor == type.upperBound.constructor
            }
            return DefinitelyNotNullType(
                FlexibleTypes.lowerIfFlexible(type).makeNullableAsSpecified(false),
                useTypeParameterNullability
            )
        }

        /**
         * Only type parameters and captured types qualify. A TypeParameterDescriptorImpl that is
         * not yet initialized always qualifies. When useTypeParameterNullability is set and the
         * descriptor is a type parameter, the answer comes from n.l. Otherwise the type qualifies
         * when it is not a subtype of Any.
         */
        fun shouldMakeNotNull(type: UnwrappedType, useTypeParameterNullability: Boolean): Boolean {
            if (!isTypeParameterOrCaptured(type)) {
                return false
            }
            val descriptor = type.constructor.descriptor
            val parameterDescriptor = descriptor as? TypeParameterDescriptorImpl
            if (parameterDescriptor != null && !parameterDescriptor.isInitialized) {
                return true
            }
            if (useTypeParameterNullability && type.constructor.descriptor is TypeParameterDescriptor) {
                return kotlin.reflect.jvm.internal.impl.types.n.l(type)
            }
            return !NullabilityChecker.isSubtypeOfAny(type)
        }
    }
}
