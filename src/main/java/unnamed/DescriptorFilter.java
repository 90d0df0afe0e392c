/*
 * Predicate over a class descriptor and a function descriptor. It has two stateless singleton
 * implementations: one rejects functions carrying the exclusion annotation, and the other accepts
 * every pair.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.g;

public interface DescriptorFilter {
   boolean accept(
         ClassDescriptor2 classDescriptor,
         g functionDescriptor);

   final class ExcludeAnnotatedFilter implements DescriptorFilter {
      /**
       * Holds no state, so one shared instance serves every caller.
       */
      public static final ExcludeAnnotatedFilter INSTANCE = new ExcludeAnnotatedFilter();

      @Override
      public boolean accept(
            ClassDescriptor2 classDescriptor,
            g functionDescriptor) {
         Intrinsics.f(classDescriptor, "classDescriptor");
         Intrinsics.f(functionDescriptor, "functionDescriptor");
         // The result is the negation of the annotation query for ExclusionAnnotation's qualified
         // name. classDescriptor plays no part in the decision.
         return !functionDescriptor.getAnnotations().l(ExclusionAnnotation.getFqName());
      }
   }

   final class AcceptAllFilter implements DescriptorFilter {
      public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

      @Override
      public boolean accept(
            ClassDescriptor2 classDescriptor,
            g functionDescriptor) {
         Intrinsics.f(classDescriptor, "classDescriptor");
         Intrinsics.f(functionDescriptor, "functionDescriptor");
         // Returns true after the argument checks, whatever the descriptors hold.
         return true;
      }
   }
}
