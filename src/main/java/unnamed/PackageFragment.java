/*
 * Represents a package by its fully qualified name alone. It reports no annotations, members,
 * subpackages or classifiers, and its identity, hash and text come only from that name. It is
 * reached through the PackageFragmentSource methods it overrides.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class PackageFragment extends AbstractTypeIdSerializer implements PackageFragmentSource {
    public final FqName fqName;

    public PackageFragment(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @Override
    public FqName getFqName() {
        return this.fqName;
    }

    @Override
    public List getAnnotations() {
        return CollectionUtils.emptyList();
    }

    @Override
    public Collection getMembers(Transformer nameFilter) {
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return (Collection) CollectionUtils.emptyList();
    }

    @Override
    public Collection getSubpackageNames() {
        return (Collection) CollectionUtils.emptyList();
    }

    @Override
    public ClassifierDescriptor findClassifier(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A classifier is never found here, whatever name is asked for.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Two fragments with equal names are equal. This matches hashCode below, which also uses
        // only the name.
        return (other instanceof PackageFragment) && Intrinsics.areEqual(getFqName(), ((PackageFragment) other).getFqName());
    }

    @Override
    public int hashCode() {
        return getFqName().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String toString() {
        // Gives the class's full name, then ": ", then the package name.
        return PackageFragment.class.getName() + ": " + getFqName();
    }
}
