/*
 * Turns okhttp outcomes into ResponseCallback calls: network exceptions become NETWORK failures
 * with a code chosen by exception class, non-2xx statuses become HTTP failures, and bodies are
 * read as text and, unless the wanted type is String, converted by the configured JsonConverter.
 * Every return path calls onFailed or onSuccess and then onFinish.
 */
package app.http;

import json.JsonParseException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 请求返回的响应回调
 */
public class ResponseHandler implements Callback {

    public final RequestCall.ResponseCallback callback;
    public final BaseRequest request;
    /**
     * Result type found by BaseRequest.enqueue; Response.class or Object.class skip status checks
     * and pass the raw Response.
     */
    public final Type type;

    @Override
    public void onFailure(Call call, IOException e) {
        onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        onResponse(response);
    }

    public ResponseHandler(BaseRequest request, RequestCall.ResponseCallback callback, Type type) {
        this.request = request;
        this.callback = callback;
        this.type = type;
    }

    public final void onFailure(IOException e) {
        // Default for any other IOException; the chain below picks a code by class, e.g. a
        // SocketTimeoutException gives -20231.
        int errorCode = -20200;
        if (e instanceof ConnectException) {
            errorCode = -20230;
        } else if (e instanceof SocketTimeoutException) {
            errorCode = -20231;        //超时
        } else if (e instanceof UnknownHostException) {
            errorCode = -20232;
        } else if (e instanceof SSLHandshakeException) { //https相关异常
            errorCode = -20233;
        }
        String msg = e.getMessage();
        callback.onFailed(request, RequestCall.ErrorType.NETWORK, errorCode, msg, e);
        callback.onFinish();
    }

    public final void onResponse(Response response) {
        Object body = response;
        // E.g. with type String.class a 200 response yields the body text; with a bean class that
        // text is parsed into it.
        if (type != Response.class && type != Object.class) {
            int code = response.code();
            if (code < 200 || code >= 300) {
                // The unread body is closed here; e.g. a 404 reports ErrorType.HTTP with code 404
                // and the status message.
                response.body().close();
                callback.onFailed(request, RequestCall.ErrorType.HTTP, code, response.message(), null);
                callback.onFinish();
                return;
            }
            String bodyContent;
            try {
                //将响应体的内容转成String
                bodyContent = response.body().string();
                body = bodyContent;
            } catch (IOException e) {
                callback.onFailed(request, RequestCall.ErrorType.LOCAL, -2, e.getMessage(), e);
                callback.onFinish();
                return;
            }
            if (type != String.class) {
                try {
                    JsonConverter cvt = (JsonConverter) request.client.getConfig().getConverter();
                    if (cvt != null) {
                        body = cvt.parser.fromJson(bodyContent, type);
                    } else {
                        if (type instanceof Class) {
                            Class cls = (Class) type;
                            body = cvt.parser.fromJson(bodyContent, cls);
                        } else {
                            callback.onFailed(request, RequestCall.ErrorType.LOCAL, 3, "you need use TypeAdaptor2", null);
                            callback.onFinish();
                            return;
                        }
                    }
                } catch (JsonParseException e) {
                    // Parse errors report LOCAL with code -1, while a failed body read above uses
                    // -2.
                    callback.onFailed(request, RequestCall.ErrorType.LOCAL, -1, e.getMessage(), e);
                    callback.onFinish();
                    return;
                } catch (NullPointerException e) {
                    // Also reported as LOCAL -1, wrapped so the callback receives an IOException.
                    callback.onFailed(request, RequestCall.ErrorType.LOCAL, -1, e.getMessage(), new IOException(e));
                    callback.onFinish();
                    return;
                }
            }
        }
        callback.onSuccess(request, body);
        callback.onFinish();
    }
}
