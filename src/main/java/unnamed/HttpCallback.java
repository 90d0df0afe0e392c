/*
 * Callback contract with one success method that receives a JSONObject and one method per failure
 * type, covering JSON parsing, malformed URLs, timeouts, I/O, an unavailable network and HTTP
 * status exceptions, plus onError for any Exception.
 */
package unnamed;

import com.tencent.open.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public interface HttpCallback {
    void onError(Exception exception);

    void onJsonError(JSONException jsonException);

    void onComplete(JSONObject response);

    void onNetworkUnavailable(HttpUtils.NetworkUnavailableException networkUnavailableException);

    void onMalformedUrl(MalformedURLException malformedURLException);

    void onTimeout(SocketTimeoutException socketTimeoutException);

    void onIoError(IOException ioException);

    void onHttpStatusError(HttpUtils.HttpStatusException httpStatusException);
}
