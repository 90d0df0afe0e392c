/*
 * Wraps a byte constant: its type is the given module's built-in byte type, and toString prints
 * the value widened to int, as in 5.toByte().
 */
package unnamed;

public final class ByteValueConstant extends AbstractWrapper {
   public ByteValueConstant(byte value) {
      super(value);
   }

   @Override
   public SimpleType2 getType(Annotatable module) {
      Intrinsics.f(module, "module");
      SimpleType2 byteType = module.getBuiltIns().getByteType();
      Intrinsics.e(byteType, "module.builtIns.byteType");
      return byteType;
   }

   @Override
   public String toString() {
      return ((Number) getValue()).intValue() + ".toByte()";
   }
}
