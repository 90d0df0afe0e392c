package unnamed;

import java.util.List;

import kotlin.reflect.KVariance;

/**
 * Represents a type parameter declaration.
 */
public interface TypeParameter extends EH {

    /**
     * A name of the type parameter. E.g. {@code T}
     */
    String getName();
    
    /**
     * (Possibly) empty list of type parameter's upper bounds.
     */
    List getUpperBounds();
    /**
     * The variance of the type parameter.
     */
    KVariance getVariance();
    
}
