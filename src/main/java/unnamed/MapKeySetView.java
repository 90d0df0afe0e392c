/*
 * Presents the keys of a Kotlin MapBuilder as a Set view: lookups, size, iteration and removals
 * read or change the builder directly, while add and addAll throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;

public final class MapKeySetView extends BaseMutableSet implements Set, MutableSetMarker {
    public final MapBuilder backing;

    public MapKeySetView(MapBuilder backing) {
        hD.f(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        hD.f(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Empties the whole backing map, values included, not only this view.
        this.backing.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.backing.keysIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Object obj) {
        // Reports success only when the builder's key removal returns a non-negative result.
        return this.backing.removeKey$kotlin_stdlib(obj) >= 0;
    }

    @Override
    public boolean removeAll(Collection elements) {
        hD.f(elements, "elements");
        // Checked first so a builder that is no longer mutable fails before any element is
        // examined, even when elements is empty.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        hD.f(elements, "elements");
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
