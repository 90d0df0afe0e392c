package unnamed;

public interface TypedElement
{
    /**
     * The only member: each implementer reports its type as an LI.
     */
    LI getType();
}
