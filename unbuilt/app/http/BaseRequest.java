/*
 * Base for an HTTP request built against an HttpClient. It seeds headers from the config's
 * defaults and resolves the URL against baseUrl with query parameters. On enqueue it inspects the
 * listener by reflection to choose callback threads and the result type. Subclasses supply
 * createCall, and enqueue wraps the listener in a ThreadSwitchCallback and a ResponseHandler
 * before handing them to the okhttp call.
 */
package app.http;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RealCall;
import okhttp3.Request;

import platform.Platform;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds one request's settings; the okhttp call is created on the first enqueue and reused
 * until it has run, as an okhttp call runs only once.
 */
public abstract class BaseRequest<R extends BaseRequest> implements RequestCall {
        public final HttpClient client;
        public final Request.Builder headers;
        public final String url;
        public String method;
        public HashMap<String, String> params;
        public Call call;
        /**
         * Overall call timeout in milliseconds; values of 0 or less are not applied.
         */
        public long timeoutMillis = 0L;
        /**
         * Passed on only as a header value, and only when positive.
         */
        public long connectTimeoutMillis = 0L;

        public BaseRequest(HttpClient client, String method, String url) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.headers = new Request.Builder();

        // 添加配置中的默认请求头
        HttpConfig config = client.getConfig();
        HashMap<String, String> defHeader = config.defaultHeaders;
        if (defHeader != null && defHeader.size() != 0) {
            for (Map.Entry<String, String> entry : defHeader.entrySet()) {
                // add appends, so a later value for the same name is sent alongside this default,
                // not in its place.
                headers.headers.add(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void addQueryParams(HttpUrl.Builder url, Map<String, String> params) {
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
    }

    public abstract RealCall createCall();

    public final HttpUrl.Builder buildUrl() {
        HttpConfig config = client.getConfig();
        String url;
        // A null url sends the request to baseUrl itself.
        if (this.url == null) {
            url = config.baseUrl;
        } else {
            url = this.url.trim();
            // 相对路径拼接到baseUrl后面
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                String path = url.startsWith("/") ? url.substring(1) : url;
                url = config.baseUrl + path;
            }
        }
        HttpUrl httpUrl;
        try {
            httpUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            // Logged and rethrown, so a bad URL fails the createCall that asked for it.
            Platform.get().log(4, "url parse err:" + url, e);
            throw e;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Config defaults go first; addQueryParameter appends, so a name in both maps appears
        // twice.
        addQueryParams(builder, config.defaultParams);
        addQueryParams(builder, params);
        return builder;
    }

    public final void addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Blank keys are ignored, though the map is created first; a null key throws at trim.
        if (key.trim().equals("")) return;
        params.put(key, value);

    }

    final public void enqueue(RequestCall.Listener n) {
        boolean successOnMain;
        boolean failureOnMain;
        boolean finishOnMain;

        // 回调方法用该注解时,不切换到主线程
        successOnMain = true;
        try {
            // Each callback defaults to the main thread and runs on the caller thread only when
            // the public method found with this exact erased signature carries RunOnCallerThread.
            Method m = n.getClass().getMethod("onSuccess", RequestCall.class, Object.class);
            successOnMain = !m.isAnnotationPresent(RunOnCallerThread.class);
        } catch (NoSuchMethodException e) {
        }
        failureOnMain = true;
        try {
            Method m = n.getClass().getMethod("onFailed", RequestCall.class,
                    RequestCall.ErrorType.class, int.class, String.class, IOException.class);
            failureOnMain = !m.isAnnotationPresent(RunOnCallerThread.class);
        } catch (NoSuchMethodException e) {
        }

        finishOnMain = true;
        try {
            Method m = n.getClass().getMethod("onFinish");
            finishOnMain = !m.isAnnotationPresent(RunOnCallerThread.class);
        } catch (NoSuchMethodException e) {
        }


        // Walks the listener's class chain to find the type argument of RequestCall.Listener,
        // which ResponseHandler later uses to convert the response.
        Class cls = n.getClass();
        Class originalClass = cls;
        Type ret = null;
        Type found = null;
        while (true) {
            Type[] interfaceTypes = cls.getGenericInterfaces();

            if (interfaceTypes == null || interfaceTypes.length == 0) {
                // With no interfaces on this class, the listener's nearest parameterized
                // superclass supplies the type; e.g. class A extends AbstractCallback<User> gives
                // User.
                Type stype = originalClass.getGenericSuperclass();
                while (stype != null) {
                    if (stype instanceof Class)
                        stype = ((Class) stype).getGenericSuperclass();
                    else {
                        ParameterizedType pt = (ParameterizedType)stype;
                        ret = pt.getActualTypeArguments()[0];
                        break;
                    }
                }
                if (ret != null || cls.getSuperclass() == null) break;
                cls = cls.getSuperclass();
                continue;
            }
            for (Type it : interfaceTypes) {
                // 1 直接实现了无泛型的Listener
                if (it instanceof Class && it.equals(RequestCall.Listener.class)) {
                    ret = Object.class;
                    cls = null; // 中断循环
                    break;
                }
                // 2 接口类型采用泛型方式
                if (it instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) it;
                    Type rt = pt.getRawType();
                    if (RequestCall.Listener.class.isAssignableFrom((Class)rt)) {
                        // A parameterized interface whose raw type is Listener or extends it is
                        // kept; e.g. implementing RequestCall.Listener<String> yields String.
                        found = it;
                    }
                }
            }
            if (cls == null) break;

            if (found == null) {
                cls = cls.getSuperclass();
            } else {
                // 可能存在多个符合要求的接口,取最后一个的类型参数
                ret = ((ParameterizedType) found).getActualTypeArguments()[0];
                break;
            }
        }

        ThreadSwitchCallback scb = new ThreadSwitchCallback(this, n, finishOnMain,
                successOnMain, failureOnMain);


        // A call that has run is made again, so a second enqueue sends the request anew with the
        // timeouts set by then.
        if (this.call == null || this.call.isExecuted()) {
            if (this.connectTimeoutMillis > 0) {
                String value = String.valueOf(this.connectTimeoutMillis);
                // Set before createCall so it is part of the built request; set replaces any
                // earlier value of this header.
                headers.headers.set("__wehttp__connect_timeout__", value);
            }
            RealCall realCall = createCall();
            this.call = realCall;
            if (timeoutMillis > 0) {
                realCall.timeout.timeout(timeoutMillis, TimeUnit.MILLISECONDS);
            }
        }
        Call c = call;
        // onStart runs inline on the enqueuing thread before the request is queued.
        scb.onStart(this);
        ResponseHandler cb = new ResponseHandler(this, scb, ret);
        c.enqueue(cb);
    }
}
