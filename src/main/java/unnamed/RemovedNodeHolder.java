/*
 * Holds one lock-free list node and prints it as "Removed[" plus the node's own text and "]".
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNodeHolder {
  public final LockFreeLinkedListNode node;

  public RemovedNodeHolder(LockFreeLinkedListNode node) {
    this.node = node;
  }

  @Override
  public String toString() {
    return "Removed[" + this.node + ']';
  }
}
