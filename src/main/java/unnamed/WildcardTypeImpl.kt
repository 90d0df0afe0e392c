/*
 * Java WildcardType with at most one upper and one lower bound; a missing upper bound reads as
 * Object and a missing lower bound as an empty array. Equality and hashing use those arrays, so an
 * instance equals any WildcardType that reports the same bounds.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.typeToString

class WildcardTypeImpl(
    @JvmField val upperBound: Type?,
    @JvmField val lowerBound: Type?,
    ) : WildcardType, Type {

    override fun getUpperBounds(): Array<out Type> =
        arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<out Type> = when (lowerBound) {
        null -> emptyArray()
        else -> arrayOf(lowerBound)
    }

    /**
     * A lower bound takes precedence; an Object upper bound prints as a bare "?", the same as
     * STAR.
     */
    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${typeToString(lowerBound)}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${typeToString(upperBound)}"
        else -> "?"
    }

    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        @JvmStatic
        val STAR = WildcardTypeImpl(upperBound = null, lowerBound = null)
    }
}
