package unnamed;

import java.util.List;

/**
 * A {@link Multimap} whose value collections are returned as {@link List}s.
 */
public interface ListMultimap extends Multimap {
  /**
   * Returns the values for the given key as a {@link List}.
   */
  List get(Object key);

  /**
   * Removes the values for the given key and returns them as a {@link List}.
   */
  List removeAll(Object key);

  /**
   * Replaces the values for the given key and returns the previous values as a {@link List}.
   */
  List replaceValues(Object key, Iterable values);
}
