/*
 * Single-method subtype of BaseFilter that maps one untyped argument to one untyped result.
 */
package unnamed;

public interface Transformer extends BaseFilter {
    Object invoke(Object arg);
}
