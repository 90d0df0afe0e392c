/*
 * Six ints grouped as a ValueGroup, each wrapped in an IntWrapper in constructor order. The
 * Builder collects them and passes them to the constructor in that same order.
 */
package unnamed;

public final class KeylineStateSpec extends ValueGroup {

   public KeylineStateSpec(int first, int second, int third, int fourth, int fifth, int sixth) {
      super(new IntWrapper(first), new IntWrapper(second), new IntWrapper(third), new IntWrapper(fourth), new IntWrapper(fifth), new IntWrapper(sixth));
   }

   /**
    * Only first and second have setters. third through sixth stay 0 unless their public fields are
    * assigned directly before build().
    */
   public static final class Builder {
      public int second;
      public int first;
      public int third;
      public int fourth;
      public int fifth;
      public int sixth;

      public final KeylineStateSpec.Builder setSecond(int second) {
         this.second = second;
         return this;
      }

      public final KeylineStateSpec.Builder setFirst(int first) {
         this.first = first;
         return this;
      }

      public final KeylineStateSpec build() {
         // Values are positional: first through sixth map to constructor arguments one through
         // six.
         return new KeylineStateSpec(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth);
      }
   }
}
