package unnamed;

import java.util.NoSuchElementException;

public final class CharArrayIterator extends Ge {
    public CharArrayIterator(final char[] array) {
        super();
        this.array = array;
    }
    
    public final char[] array;
    public int pos;
    
    @Override
    public char a() {
        char nextChar;
        try {
            nextChar = this.array[this.pos++];
        }
        catch (final ArrayIndexOutOfBoundsException ex) {
            // Undo the increment so pos never passes array.length. This keeps hasNext false and
            // makes later calls throw again.
            --this.pos;
            throw new NoSuchElementException(ex.getMessage());
        }
        return nextChar;
    }
    
    @Override
    public boolean hasNext() {
        return this.pos < this.array.length;
    }
}
