package unnamed;

public abstract class ResolutionAnchors {

    /**
     * Name of the annotation that checkResolutionAnchor looks up.
     */
    public static final Name resolutionAnchorName = new Name("ResolutionAnchorProvider");

    // The looked-up anchor is only checked; no anchor is ever returned.
    public static final Annotatable checkResolutionAnchor(Annotatable $this$checkResolutionAnchor) {
        Intrinsics.checkNotNullParameter($this$checkResolutionAnchor, "<this>");
        // The receiver is expected to carry the annotation; only the lookup result is checked.
        ValueChecks.assertNotNull($this$checkResolutionAnchor.findAnnotation(resolutionAnchorName));
        return null;
    }
}
