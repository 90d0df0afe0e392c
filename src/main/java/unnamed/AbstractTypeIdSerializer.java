/*
 * Empty abstract base implementing TypeIdSerializer; it adds no members itself.
 */
package unnamed;

public abstract class AbstractTypeIdSerializer implements TypeIdSerializer { }
