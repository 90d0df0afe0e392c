/*
 * Type checks on KotlinType2. isValueClassType unwraps the type and accepts a ClassDescriptorBase
 * either directly or as the delegate of a DeclaresTypeWrapper.
 */
package unnamed;

public abstract class TypeUtilsKt {
   public static final boolean isValueClassType(KotlinType2 type) {
      Intrinsics.f(type, "<this>");
       SimpleType simpleType = type.unwrap();
       return simpleType instanceof ClassDescriptorBase ||
              (simpleType instanceof DeclaresTypeWrapper && ((DeclaresTypeWrapper)simpleType).getDelegate() instanceof ClassDescriptorBase);
   }

   public static final boolean isNullableType(KotlinType2 type) {
      Intrinsics.f(type, "<this>");
      return kotlin.reflect.jvm.internal.impl.types.n.l(type);
   }
}
