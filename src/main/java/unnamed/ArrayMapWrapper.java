/*
 * Wraps a String-keyed tag map backed by ArrayMap, with factories for an empty or copied instance
 * and methods to add entries.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class ArrayMapWrapper extends Th0 {
    public ArrayMapWrapper(Map<String, Object> tags) {
        super(tags);
    }

    public static ArrayMapWrapper create() {
        return new ArrayMapWrapper(new ArrayMap());
    }

    public static ArrayMapWrapper copyOf(Th0 other) {
        ArrayMap arrayMap = new ArrayMap();
        // Copies each key and its tag into a new map, so keys added to other later are not seen
        // here.
        for (String key : (Set<String>) other.getKeys()) {
            arrayMap.put(key, other.getTag(key));
        }
        return new ArrayMapWrapper(arrayMap);
    }

    public void putAll(Th0 other) {
        Map ownTags = this.tags;
        // Merges only when both maps exist, otherwise nothing happens; keys from other replace
        // equal keys here.
        if (ownTags != null) {
            Map otherTags = other.tags;
            if (otherTags != null) {
                ownTags.putAll(otherTags);
            }
        }
    }

    public void put(String key, Object tag) {
        this.tags.put(key, tag);
    }
}
