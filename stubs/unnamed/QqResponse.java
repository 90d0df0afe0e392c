package unnamed;

/** Stand-in for the QQ open SDK's response object (the SDK is not served): the answer QQ gives to a call. */
public class QqResponse {
    public final String body;

    public QqResponse(String body) {
        this.body = body;
    }
}
