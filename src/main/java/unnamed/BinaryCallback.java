/*
 * Callback that takes two arguments and returns a result, extending BaseCallback.
 */
package unnamed;

public interface BinaryCallback extends BaseCallback {
   Object invoke(Object first, Object second);
}
