/*
 * Accessor contract whose Setter type also extends both Getter and Accessor.
 */
package unnamed;

public interface PropertyAccessor extends ExecutionContext {
   Setter getSetter();

   public interface Setter extends Getter, Accessor {
   }
}
