/*
 * A JSON array node that keeps its elements in an ordered list and answers size, iteration,
 * equality and text output from it. The add methods append to the list and return this node for
 * chaining; null arguments are replaced before being added. serialize writes the element count
 * through m0, each child in order, then calls N, while serializeWithType brackets the children
 * with the type-id calls of the TypeSerializer instead.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrayNode extends ContainerNode {
  /**
   * Keeps insertion order and any duplicates; equals and hashCode depend on this list alone.
   */
  public final List<JsonNode> children;

  public ArrayNode(JsonNodeFactory nc) {
    super(nc);
    this.children = new ArrayList<>();
  }

  /**
   * capacity only presizes the list; size still starts at 0.
   */
  public ArrayNode(JsonNodeFactory nc, int capacity) {
    super(nc);
    this.children = new ArrayList<>(capacity);
  }

  @Override
  public boolean e(SerializerProvider serializers) {
    // e reports true exactly when there are no children.
    return this.children.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o == null) {
      return false;
    } else {
      // Comparison is element by element in order, so [1,2] and [2,1] differ; any object that is
      // an ArrayNode, subclasses included, compares by its children.
      return o instanceof ArrayNode ? this.children.equals(((ArrayNode)o).children) : false;
    }
  }

  @Override
  public int hashCode() {
    return this.children.hashCode();
  }

  @Override
  public int size() {
    return this.children.size();
  }

  @Override
  public Iterator<JsonNode> r() {
    return this.children.iterator();
  }

  @Override
  public JsonNode t(String fieldName) {
    // Arrays have no named fields, so lookup by name always yields null.
    return null;
  }

  @Override
  public String toString() {
    // Presizes the buffer at 16 characters per element plus 16: three children give (3 << 4) + 16
    // = 64.
    StringBuilder sb = new StringBuilder((this.size() << 4) + 16);
    sb.append('[');
    int i = 0;

    for(int len = this.children.size(); i < len; ++i) {
      // A comma goes before every element except the first, so no trailing comma is written.
      if (i > 0) {
        sb.append(',');
      }

      sb.append(((JsonNode)this.children.get(i)).toString());
    }

    sb.append(']');
    return sb.toString();
  }

  @Override
  public JsonNodeType u() {
    return JsonNodeType.ARRAY;
  }

  @Override
  public JsonToken c() {
    return JsonToken.START_ARRAY;
  }

  @Override
  public boolean x() {
    return true;
  }

  @Override
  public void serialize(JsonGenerator g, SerializerProvider provider) throws IOException {
    List<JsonNode> nodes = this.children;
    int len = nodes.size();
    g.m0(len);

    for(int i = 0; i < len; ++i) {
      JsonNode n = (JsonNode)nodes.get(i);
      ((JsonSerializable2)n).serialize(g, provider);
    }

    g.N();
  }

  @Override
  public void serializeWithType(JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
    // The WritableTypeId returned by g must be the one handed to h below so the prefix and suffix
    // match.
    WritableTypeId typeIdDef = typeSer.d(this, JsonToken.START_ARRAY);
    typeIdDef = typeSer.g(g, typeIdDef);
    Iterator<JsonNode> it = this.children.iterator();

    while(it.hasNext()) {
      JsonNode n = (JsonNode)it.next();
      ((JsonSerializable2)n).serialize(g, provider);
    }

    typeSer.h(g, typeIdDef);
  }

  public ArrayNode addNode(JsonNode value) {
    this.children.add(value);
    return this;
  }

  public ArrayNode addNodeOrNull(JsonNode value) {
    // A null value is replaced by the node J returns, so the list never holds a Java null from
    // this path.
    return this.addNode(value == null ? this.J() : value);
  }

  public ArrayNode addString(String value) {
    // A null string is added through addNull rather than being passed to L.
    return value == null ? this.addNull() : this.addNode(this.L(value));
  }

  public ArrayNode addNull() {
    this.addNode(this.J());
    return this;
  }
}
