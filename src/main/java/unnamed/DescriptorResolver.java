/*
 * Lookup contract for overridden functions, class descriptors by id, and override relevance.
 */
package unnamed;

import java.util.Collection;

public interface DescriptorResolver {
   Collection getOverriddenFunctions(FqName name);

   ClassDescriptor2 findClassDescriptor(ClassId classId);

   boolean isRelevantOverride(FqName methodKey, ContextHolder context);
}
