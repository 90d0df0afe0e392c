/*
 * Static helpers for Object arrays. The null checks report the index of the first null element
 * they find. The collection copies follow the toArray(T[]) convention: a big-enough array is
 * reused, a short one is replaced through copyOf, and the slot after the last element is set to
 * null.
 */
package unnamed;

import java.util.Collection;

public abstract class ArrayUtils {

    /**
     * Returns the element unchanged so calls can be chained; a null element fails with a message
     * that names its index.
     */
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    public static Object[] checkElementsNotNull(Object... array){
        return checkElementsNotNull(array, array.length);
    }

    /**
     * Only the first length slots are checked, so nulls beyond length are allowed.
     */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            checkElementNotNull(array[i], i);
        }
        return array;
    }

    /**
     * The array must hold every element the iterable yields, or the store past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Object[] fillArray(Iterable<?> elements, Object[] array) {
        int i = 0;
        for (Object element : elements) {
            array[i++] = element;
        }
        return array;
    }

    public static Object[] copyOf(Object[] original, int length) {
        return com.google.common.collect.l.b(original, length);
    }

    public static Object[] toArray(Collection<?> c) {
        return fillArray(c, new Object[c.size()]);
    }

    /**
     * With 3 elements and a 5-slot array, slots 0–2 are filled, slot 3 becomes null and slot 4
     * keeps its old value; with a 2-slot array, a new 3-slot array is returned instead.
     */
    public static Object[] toArray(Collection<?> c, Object[] a) {
        int size = c.size();
        if (a.length < size) {
            a = copyOf(a, size);
        }
        fillArray(c, a);
        if (a.length > size) {
            a[size] = null;
        }
        return a;
    }

    /**
     * The range is checked against original before arrayType is resized or written, so an
     * out-of-range request changes nothing.
     */
    public static Object[] copyOfRange(Object[] original, int from, int length, Object[] arrayType) {
        IndexChecks.checkPositionIndexes(from, from + length, original.length);
        if (arrayType.length < length) {
            arrayType = copyOf(arrayType, length);
        }
        else if (arrayType.length > length) {
            arrayType[length] = null;
        }
        System.arraycopy(original, from, arrayType, 0, length);
        return arrayType;
    }
}
