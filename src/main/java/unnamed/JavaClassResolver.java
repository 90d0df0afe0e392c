/*
 * Finds the descriptor for a Java class in one of three ways. A named class of SOURCE origin is
 * looked up in the resolver cache. A class whose getOriginal is non-null is resolved recursively
 * through that original and then looked up by its own name in the result's static scope. Any other
 * named class goes to a package fragment from the provider for its parent name. The provider and
 * cache are fixed at construction and shared by every call.
 */
package unnamed;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.c;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JavaClassResolver {
   public final LazyJavaPackageFragmentProvider packageFragmentProvider;
   public final JavaResolverCache javaResolverCache;

   @NotNull
   public final LazyJavaPackageFragmentProvider getPackageFragmentProvider() {
      return this.packageFragmentProvider;
   }

   @Nullable
   public final ClassDescriptor2 resolveClassDescriptor(@NotNull ClassDescriptor javaClass) {
      Intrinsics.checkNotNullParameter(javaClass, "javaClass");
      FqName fqName = javaClass.getCompanionObject();
      // A SOURCE-origin class with a name is answered from the cache alone, even if the cache
      // returns null; the other paths are not tried for it.
      if (fqName != null && (javaClass.getOriginKind() == LightClassOriginKind.SOURCE)) {
         return javaResolverCache.getResolvedClass(fqName);
      }

      // Each level of getOriginal adds one recursive call, so the chain is resolved from the
      // outermost class inward.
      ClassDescriptor javaAnalog = javaClass.getOriginal();
      if (javaAnalog != null) {
         ClassDescriptor2 outerClassDescriptor = resolveClassDescriptor(javaAnalog);

         Descriptor2 innerClass = null;

         // If the outer class does not resolve, or has no static scope, innerClass stays null and
         // the method returns null.
         c staticScope = (outerClassDescriptor != null) ? outerClassDescriptor.getStaticScope() : null;
         if (staticScope != null) {
            innerClass = staticScope.e(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER);
         }

         // Any lookup result that is not a ClassDescriptor2 counts as not found.
         if (innerClass instanceof ClassDescriptor2) {
            return (ClassDescriptor2)innerClass;
         }

         return null;
      }

      // Reached only when getOriginal is null, so a class with neither a name nor an original
      // resolves to null.
      if (fqName == null) {
         return null;
      }

      // Only the parent name is used to pick the fragment; the class itself is then passed to that
      // fragment, and a null fragment gives null.
      LazyJavaPackageFragment fragment = (LazyJavaPackageFragment) CollectionsKt___CollectionsKt.Z(packageFragmentProvider.b(fqName.parent()));
      return (fragment != null) ? fragment.K0(javaClass) : null;
   }

   public JavaClassResolver(@NotNull LazyJavaPackageFragmentProvider packageFragmentProvider, @NotNull JavaResolverCache javaResolverCache) {
      Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
      Intrinsics.checkNotNullParameter(javaResolverCache, "javaResolverCache");
      this.packageFragmentProvider = packageFragmentProvider;
      this.javaResolverCache = javaResolverCache;
   }
}
