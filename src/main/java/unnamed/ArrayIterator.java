/*
 * Walks a given array front to back as a read-only Iterator, keeping its position in the public
 * index field.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, KotlinIteratorMarker {

    public final Object[] array;
    public int index;

    public ArrayIterator(Object[] array) {
        Intrinsics.f(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public Object next() {
        // The index is advanced before the element is read. If the read goes past the end, the
        // catch steps index back, so it stays at array.length. The error is rethrown as
        // NoSuchElementException; for example, a third next() on a two-element array leaves index
        // at 2.
        try {
            Object[] objArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return objArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            int i2 = this.index;
            this.index = i2 - 1;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
