package unnamed;

/**
 * Result of the band SDK's init: a result code (0 when the SDK is ready) and its data.
 */
public abstract class BaseInitCallback {

    public abstract void onResult(int code, Object data);
}
