package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** File types that a page's download is opened for (documents), after downloading them to the cache. */
public final class MimeTypes {
    private static final Set<String> PREVIEW_TYPES = new HashSet<>(Arrays.asList(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain"));

    private MimeTypes() {
    }

    public static Set<String> getPreviewTypes() {
        return PREVIEW_TYPES;
    }
}
