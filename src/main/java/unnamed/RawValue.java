/*
 * Wraps a value for output through a Jackson JsonGenerator. A SerializedString goes to j0 and
 * anything else is stringified for k0, while values implementing JsonSerializable are delegated to
 * instead.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public class RawValue implements JsonSerializable {
    public Object value;

    public RawValue(String v) {
        this.value = v;
    }

    public void writeValueTo(JsonGenerator g) throws IOException {
        Object value = this.value;
        if (value instanceof SerializedString) {
            g.j0((SerializedString)this.value);
        } else {
            // String.valueOf turns a null value into the text null rather than throwing.
            g.k0(String.valueOf(value));
        }

    }

    public void writeRawOrObject(JsonGenerator g) throws IOException {
        Object value = this.value;
        if (value instanceof JsonSerializable) {
            // JsonSerializable values are passed to b0 as objects instead of being stringified.
            g.b0(value);
        } else {
            this.writeValueTo(g);
        }

    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof RawValue)) {
            return false;
        } else {
            RawValue other = (RawValue)o;
            // The reference check also makes two null values equal, which the equals call below
            // could not.
            if (this.value == other.value) {
                return true;
            }
            return this.value != null && this.value.equals(other.value);
        }
    }

    public int hashCode() {
        Object value = this.value;
        // Returning 0 for null keeps hashCode consistent with equals treating two nulls as equal.
        return value == null ? 0 : value.hashCode();
    }

    public void serialize(JsonGenerator provider, SerializerProvider intf) throws IOException {
        Object value = this.value;
        if (value instanceof JsonSerializable) {
            ((JsonSerializable)this.value).serialize(provider, intf);
        } else {
            this.writeValueTo(provider);
        }

    }

    public void serializeWithType(JsonGenerator provider, SerializerProvider intf, TypeSerializer g) throws IOException {
        Object value = this.value;
        if (value instanceof JsonSerializable) {
            ((JsonSerializable)this.value).serializeWithType(provider, intf, g);
        } else if (value instanceof SerializedString) {
            this.serialize(provider, intf);
        }

    }

    public String toString() {
        return String.format("[RawValue of type %s]", Types.classNameOf(this.value));
    }
}
