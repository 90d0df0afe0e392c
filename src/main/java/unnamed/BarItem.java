/*
 * Immutable pair of a float value and an int color with value-based equality; equals and hashCode
 * both go through the float's bit pattern, so items that compare equal share a hash code.
 */
package unnamed;

public final class BarItem {
    public final float value;
    public final int color;

    public BarItem(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarItem)) {
            return false;
        }
        BarItem item = (BarItem) obj;
        // Float.compare rather than != makes NaN equal to NaN and keeps 0.0f and -0.0f apart,
        // which matches Float.hashCode in hashCode.
        if (Float.compare(value, item.value) != 0) {
            return false;
        }
        if (color != item.color) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value) * 31 + Integer.hashCode(color);
    }

    @Override
    public String toString() {
        return "BarItem(value=" + value + ", color=" + color + ')';
    }
}
