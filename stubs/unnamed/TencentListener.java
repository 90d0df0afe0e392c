package unnamed;

/** Stand-in for the QQ open SDK's UI listener (the SDK is not served): the outcome of a QQ call. */
public interface TencentListener {
    void onComplete(QqResponse response);

    void onError(Object error);

    void onCancel();

    void onWarning(int code);
}
