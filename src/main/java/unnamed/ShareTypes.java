package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Share channel lists. */
public final class ShareTypes {

    /** The channels in their order, each once; none for null. */
    public static int[] normalize(int[] shareTypes) {
        Set<Integer> types = new LinkedHashSet<>();
        if (shareTypes != null) {
            for (int type : shareTypes) {
                types.add(type);
            }
        }
        int[] result = new int[types.size()];
        int i = 0;
        for (int type : types) {
            result[i++] = type;
        }
        return result;
    }
}
