/*
 * Declares a transformer whose transform and write steps both receive an execution context.
 */
package unnamed;

public interface ContextualTransformer extends Transformer2 {
    @Override
    Object transform(Object value, ExecutionContext ctx);
    void write(Object value, ExecutionContext ctx, Object output);
}
