/*
 * Abstract subclass of ResolverBase that adds no members.
 */
package unnamed;

public abstract class BaseDispatcher extends ResolverBase {
}
