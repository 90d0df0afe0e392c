/*
 * Walks an int array from the first element to the last. It turns reading past the end into a
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntArrayIterator extends IndexIterator {
   /**
    * Starts at 0. It is public, so outside code can move the position.
    */
   public int index;
   public final int[] array;

   public IntArrayIterator(int[] array) {
      super();
      NullChecks.checkParameter(array, "array");
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public int nextInt() {
      int value;
      try {
         int[] values = this.array;
         value = this.index++;
         value = values[value];
      } catch (ArrayIndexOutOfBoundsException e) {
         // Undoes the increment, so a failed call leaves index at array.length and hasNext stays
         // false.
         this.index--;
         throw new NoSuchElementException(e.getMessage());
      }

      return value;
   }
}
