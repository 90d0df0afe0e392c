/*
 * Immutable holder of an int offset and two reflected Field objects. All three are public final;
 * the two fields also have getters, but offset has none.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldPair
{
    public final int offset;
    public final Field firstField;
    public final Field secondField;

    public FieldPair(int offset, Field firstField, Field secondField) {

        this.offset = offset;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    public Field getFirstField()
    {
        return firstField;
    }

    public Field getSecondField()
    {
        return secondField;
    }
}
