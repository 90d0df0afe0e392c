/*
 * Wraps an iterator and returns each element inside an IndexedValue together with its position,
 * counting from 0; remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class IndexingIterator implements Iterator, KotlinIteratorMarker {
    public final Iterator iterator;
    public int index;

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    public IndexingIterator(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = iterator;
    }

    @Override
    public final IndexedValue next() {
        int i = this.index;
        this.index += 1;
        if (i < 0) {
            CollectionUtils.throwIndexOverflow();
        }
        return new IndexedValue(i, this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
