/*
 * Narrows a Guava Table so that its row keys and row map are sorted.
 */
package unnamed;

import java.util.SortedMap;
import java.util.SortedSet;

public interface RowSortedTable extends com.google.common.collect.Table {
    SortedSet rowKeySet();

    SortedMap rowMap();
}
