package unnamed

import java.util.ArrayList

fun <T> identity(value: T? = null): T? {
    return value
}

/*
    Accumulates elements: null when empty, the element itself when single,
    otherwise an ArrayList holding all of them.
 */
@Suppress("UNCHECKED_CAST")
operator fun Any?.plus(element: Any?): Any? {
    // Adding null to null stays null, so the empty state never records a null element.
    if (this == null) return identity(element)

    // A single accumulated element that is itself an ArrayList gets the new element appended
    // instead of being wrapped.
    if (this is ArrayList<*>) {
        (this as ArrayList<Any?>).add(element)
        return identity(this)
    }

    val arrayList = ArrayList<Any?>(4)
    arrayList.add(this)
    arrayList.add(element)
    return identity(arrayList)
}
