/*
 * Chain node that caches, at construction, whether any ancestor reached through its parent link is
 * flagged, and reports that it completes on cancel.
 */
package unnamed;

public class NestedNode extends ChainNode implements CompletableNode {
    public final boolean hasFlagInChain;

    public NestedNode(TE parent) {
        super(true);
        // Must precede the flag computation, which reads this parent link.
        attachParent(parent);
        this.hasFlagInChain = computeFlagFromParents();
    }

    // Walks up the parent chain and reports whether any ancestor has the flag set.
    public final boolean computeFlagFromParents() {
        LinkNode parentNode;
        ParentLink link = getParentLink();
        ChainNode owner = null;
        if (link instanceof ParentLinkNode) {
            parentNode = (ParentLinkNode) link;
        } else {
            parentNode = null;
        }
        if (parentNode != null) {
            owner = parentNode.getOwner();
        }
        if (owner != null) {
            // Checks each owner's flag in turn, then steps to its parent's owner; a link that is
            // not a ParentLinkNode or has no owner ends with false. Owner A unflagged with flagged
            // parent B gives true.
            for (ChainNode current = owner; !current.hasFlag(); current = owner) {
                ParentLink currentLink = current.getParentLink();
                LinkNode currentNode = null;
                if (currentLink instanceof ParentLinkNode) {
                    currentNode = (ParentLinkNode) currentLink;
                }
                if (currentNode == null) {
                    return false;
                }
                owner = currentNode.getOwner();
                if (owner == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasFlag() {
        // Cached in the constructor, so later ancestor changes are not seen.
        return this.hasFlagInChain;
    }

    @Override
    public boolean completesOnCancel() {
        return true;
    }
}
