/*
 * Abstract sink for override conflicts between callable member descriptors: incompatibility,
 * unresolved and conflicting pairs. The overridable default for setOverriddenDescriptors checks
 * both arguments with Intrinsics.f and passes the collection to the member's u0.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public abstract class OverridingConflictReporter {
   public abstract void reportIncompatibility(
         CallableMemberDescriptor descriptor1,
         CallableMemberDescriptor descriptor2);

   public abstract void reportUnresolved(CallableMemberDescriptor descriptor);

   public abstract void reportConflict(
         CallableMemberDescriptor descriptor1,
         CallableMemberDescriptor descriptor2);

   public void setOverriddenDescriptors(
         CallableMemberDescriptor member,
         Collection overridden) {
      Intrinsics.f(member, "member");
      Intrinsics.f(overridden, "overridden");
      member.u0(overridden);
   }
}
