/*
 * Turns network and API failures into short user-facing messages, shows them as toasts, and passes
 * HTTP status codes to one optional callback. describeError sorts each throwable by type. It hands
 * HTTP failures to describeHttpException and scans cause chains with isCertificateTimeInvalid, and
 * showError and handleError build on its result. The callback sits in a static field, so every
 * instance, including the shared instance, reads whatever setErrorCallback stored last.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.retrofit.data.TikuErrorRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiErrorHandler {

    public static final ApiErrorHandler instance = new ApiErrorHandler();
    /**
     * Static, so it is shared by all instances; while null, HTTP errors reach only the log and the
     * toast.
     */
    public static BinaryCallback errorCallback;

    public final void setErrorCallback(BinaryCallback errorCallback) {
        ApiErrorHandler.errorCallback = errorCallback;
    }

    /**
     * Returns null when no branch applies, which lets showError fall back to its own text. The
     * order of checks decides which message wins when a throwable matches several types.
     */
    public final String describeError(Throwable e) {
        if (e instanceof HttpException) {
            return describeHttpException((HttpException) e);
        } else if (e instanceof ApiRspContentException) {
            return e.getMessage();
        } else if (e instanceof IOException && !(e instanceof ApiException) && !this.isCertificateTimeInvalid(e)) {
            if (e instanceof SocketTimeoutException) {
                return "请求超时";
            } else {
                StringBuilder builder = (new StringBuilder()).append("IO异常:");
                return builder.append(e.getMessage()).toString();
            }
        } else if (e instanceof ApiException) {
            return e.getMessage();
        } else if (this.isCertificateTimeInvalid(e)) {
            return "您的手机时间不正确，请调整手机时间";
        } else {
            // Unrecognised throwables are sent to the remote logger, and the null result leaves
            // the choice of message to the caller.
            LogHolder.remoteLogger.debug(ExternalMarker.create("http_unknown_exception"), "", e);
            return null;
        }
    }

    /**
     * Returns whether a toast was shown. If describeError yields null, otherToast is used, and a
     * blank or null result shows nothing and returns false.
     */
    public final boolean showError(Throwable e, String otherToast) {
        String error = this.describeError(e);
        String toast = error != null ? error : otherToast;
        if (!StringUtils.isBlank(toast)) {
            ToastUtils.showShort(toast);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Default-argument bridge: with mask 2 the passed otherToast is ignored and the fixed
     * network-unavailable text is used; with mask 0 the passed value goes through unchanged.
     */
    public static boolean showError$default(ApiErrorHandler handler, Throwable e, String otherToast, int mask, Object unused) {
        // the second bit of the mask marks a missing toast text
        if ((mask & 2) != 0) {
            otherToast = "网络不可用";
        }
        return handler.showError(e, otherToast);
    }

    /**
     * Throwables that are not API errors are ignored entirely. For API errors the toast is
     * optional, HTTP errors also reach the callback with their status code, and the callback's
     * result is discarded.
     */
    public final void handleError(Throwable e, boolean showError) {
        if (this.isApiError(e)) {
            if (showError) {
                showError$default(this, e, (String) null, 2, (Object) null);
            }

            if (e instanceof HttpException) {
                this.invokeErrorCallback(((HttpException) e).code(), e);
            }

            LogHolder.logger.warn("Fb api exception:", e);
        }

    }


    /**
     * A non-blank message parsed from the error body wins over any status-code text; if parsing
     * yields null, the code checks below decide.
     */
    public final String describeHttpException(HttpException e) {
        if (e.response() != null) {
            Response errorResponse = e.response();

            TikuErrorRsp tikuErrorRsp = TikuErrorRsp.parse(errorResponse.errorBody());
            if (tikuErrorRsp != null) {
                String message = tikuErrorRsp.getMessage();
                if (message != null && !StringUtils.isBlank(message)) {
                    return tikuErrorRsp.getMessage();
                }
            }
        }
        int code = e.code();
        switch (code) {
            case 404:
                Response response = e.response();

                okhttp3.Response rawResponse = response != null ? response.raw() : null;
                Request request = null;
                if (rawResponse != null) {
                    request = rawResponse.request();
                }
                // String concatenation renders a missing request as the text null.
                return "请求的数据不存在：" + (request != null ? request.url() : null);
            // When the device is connected, 504 gets the same server message as the other codes
            // above 500.
            case 504:
                if (!NetworkUtils.isConnected()) {
                    return "网络不可用，请检查网络设置";
                } else if (code > 500) {
                    return "服务器升级中，请稍后使用";
                }
                break;
            case 401:
                return "认证失败，请重新登录";
            case 406:
            case 425:
                return "当前帐号通过其他客户端登录，你被迫下线，如果这不是你本人的操作，那么你的密码有可能已经泄露，请重新登录后进入个人中心修改密码";
        }
        // For codes not handled above, 502 or 503 get the server message, while 500 and unlisted
        // 4xx codes such as 403 return null.
        if (code > 500) {
            return "服务器升级中，请稍后使用";
        } else {
            return null;
        }
    }

    /**
     * Any IOException counts, so socket timeouts and TLS failures are also treated as API errors.
     */
    public final boolean isApiError(Throwable e) {
        if (e instanceof HttpException) {
            return true;
        } else if (e instanceof ApiRspContentException) {
            return true;
        } else if (e instanceof IOException) {
            return true;
        } else {
            return e instanceof ApiException;
        }
    }

    /**
     * Walks the cause chain (at most 30 levels) looking for a certificate validity-time failure.
     */
    public final boolean isCertificateTimeInvalid(Throwable e) {
        int i = 0;

        Throwable exception = e;
        while (true) {
            // Stops on a null cause or at the depth limit; the limit also ends cause cycles longer
            // than one step.
            if (exception == null || i >= 30) {
                return false;
            }

            // Both the java.security.cert types and the older javax.security.cert types are
            // matched.
            if (exception instanceof CertificateExpiredException
                    || exception instanceof CertificateNotYetValidException
                    || exception instanceof javax.security.cert.CertificateExpiredException
                    || exception instanceof javax.security.cert.CertificateNotYetValidException) {
                return true;
            }

            if (exception instanceof CertPathValidatorException) {
                // Here a time failure is recognised only by this exact message fragment; other
                // path validation failures are passed over.
                String message = exception.getMessage();
                if (message != null
                        && message.contains("its validity interval is out-of-date")) {
                    return true;
                }
            }

            // Ends the walk when a throwable reports itself as its own cause.
            if (exception == exception.getCause()) {
                break;
            }

            i++;
            exception = exception.getCause();
        }

        return false;
    }

    public final boolean invokeErrorCallback(int code, Throwable e) {
        BinaryCallback callback = errorCallback;
        // Returns false when no callback is set; otherwise the callback's result is cast to
        // Boolean.
        return callback != null ? (Boolean) (callback.invoke(code, e)) : false;
    }

}
