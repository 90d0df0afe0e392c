package unnamed;

/**
 * Frame holding exactly one non-null object. Its size is fixed at 1, and its item class is the
 * runtime class of that value.
 */
public abstract class SingleObjectHolder implements Frame {

   public final Object value;

   public SingleObjectHolder(Object value) {
      this.value = Checks.checkNotNull(value);
   }

   @Override
   public Class getItemClass() {
      return value.getClass();
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public final Object get() {
      return value;
   }

   /**
    * Has nothing to release and does nothing.
    */
   @Override
   public void recycle() {
   }
}
