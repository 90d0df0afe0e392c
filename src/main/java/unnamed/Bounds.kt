/*
 * Immutable integer rectangle with value equality, convertible to and from android.graphics.Rect.
 */
package unnamed

import android.graphics.Rect

class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    /**
     * True only when both sides are zero: Bounds(0,0,0,10) has width 0 but height 10, so it is not
     * empty.
     */
    fun isEmpty(): Boolean = height() == 0 && width() == 0

    fun height(): Int {
        return bottom - top
    }

    fun width(): Int {
        return right - left
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so an instance of a subclass never equals a plain Bounds.
        if (other?.javaClass != this::class.java) {
            return false
        }
        val bounds = other as Bounds

        if (left != bounds.left) {
            return false
        }
        if (top != bounds.top) {
            return false
        }
        if (right != bounds.right) {
            return false
        }
        return bottom == bounds.bottom
    }

    override fun hashCode(): Int {
        // Bounds(1,2,3,4) hashes to ((1*31+2)*31+3)*31+4 = 31810.
        var result: Int = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return this::class.java.simpleName + " { [$left,$top,$right,$bottom] }"
    }
}
