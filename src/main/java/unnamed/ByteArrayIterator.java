/*
 * Iterates the bytes of an array from index 0 to its end.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends AbstractByteIterator {
    public final byte[] array;
    public int index;

    public ByteArrayIterator(byte[] array) {
        hD.f(array, "array");
        this.array = array;
    }

    @Override
    public byte nextByte() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at the array length, keeping hasNext false and
            // making each further call throw again.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
