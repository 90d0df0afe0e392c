/*
 * Maps an input Frame, together with Options, to a resulting Frame.
 */
package unnamed;

public interface Transformer4 {
    Frame apply(Frame frame, Options options);
}
