/*
 * Singly linked node whose value is fixed and whose next link, once non-null, cannot be replaced
 * through setNext.
 */
package unnamed;

public final class LinkedNode {
    public final Object value;
    public LinkedNode next;

    public LinkedNode(Object value, LinkedNode next) {
        this.value = value;
        this.next = next;
    }

    /**
     * Compares by reference, not equals, so an equal but distinct object is not found; a null head
     * gives false.
     */
    public static boolean containsValue(LinkedNode head, Object value) {
        for (LinkedNode current = head; current != null; current = current.getNext()) {
            if (current.getValue() == value) {
                return true;
            }
        }
        return false;
    }

    public void setNext(LinkedNode next) {
        // Throws once a next node exists; passing null leaves the slot open for a later call.
        if (this.next != null) {
            throw new IllegalStateException();
        }
        this.next = next;
    }

    public LinkedNode getNext() {
        return this.next;
    }

    public Object getValue() {
        return this.value;
    }
}
