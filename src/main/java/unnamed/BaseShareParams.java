package unnamed;

/** Share parameters whose ShareInfo the subclass gives. */
public abstract class BaseShareParams implements ShareAction.ShareParams {
}
