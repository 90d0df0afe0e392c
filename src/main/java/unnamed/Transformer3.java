/*
 * Single-method contract mapping an object plus an Ew argument to a result object.
 */
package unnamed;

public interface Transformer3 {
    Object transform(Object obj, Ew function);
}
