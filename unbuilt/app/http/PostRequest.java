/*
 * Builds a request body in one of three shapes: multipart from formParams and fileParts,
 * urlencoded from formParams, or a body set directly, as setBodyFromObject does for JSON.
 * mediaType picks the shape: a multipart type selects multipart, null with form fields selects
 * urlencoded, and otherwise body must already be set. The object helpers fill these fields and may
 * hand off to each other; createCall then combines them with the URL, headers and a signature tag
 * into an okhttp call.
 */
package app.http;

import android.util.Log;

import internal.Util;

import json.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RealCall;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(HttpClient client, String method, String url) {
        super(client, method, url);
        formParams = new HashMap<>();
        fileParts = new ArrayList<>();
    }

    /**
     * One multipart part: a file, a byte array, or with neither the fileName text sent as the part
     * body.
     */
    public static class FilePart {
        public final String name;
        public String fileName;
        public String encodedFileName;
        public File file;
        public byte[] bytes;
        public final MediaType contentType;

        /**
         * Leaves file and bytes null, so createCall sends fileName itself as the part's text with
         * no filename.
         */
        public FilePart(String name, String fileName, MediaType contentType) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public FilePart(String name, String fileName, File file, MediaType contentType) {
            this.name = name;

            if (fileName != null) {
                try {
                    // E.g. "a b.png" becomes "a+b.png"; if encoding fails the raw name is kept.
                    // Only encodedFileName is set here; fileName stays null.
                    fileName = URLEncoder.encode(fileName, "UTF8");
                } catch (UnsupportedEncodingException ex) {

                }
            }

            this.encodedFileName = fileName;
            this.file = file;
            this.contentType = contentType;
        }

        /**
         * No name is kept, so createCall passes a null encodedFileName for this part.
         */
        public FilePart(String name, byte[] content, MediaType contentType) {
            this.name = name;
            this.bytes = content;
            this.contentType = contentType;
        }

    }

    /**
     * Chooses the body shape in createCall; isMultipart tests only its primary type.
     */
    public MediaType mediaType;

    public final HashMap<String, String> formParams;
    public final ArrayList<FilePart> fileParts;

    public RequestBody body;

    @Override
    public final RealCall createCall() {
        if (isMultipart()) {
            MultipartBody.Builder fb = new MultipartBody.Builder();
            if (mediaType == null) throw new NullPointerException("type == null");
            if (!mediaType.type().equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + mediaType);
            }
            // The builder takes the request's own multipart subtype, e.g. MultipartBody.FORM from
            // addFieldsFromObject.
            fb.type = mediaType;
            for (Map.Entry<String, String> param : formParams.entrySet()) {
                String value = param.getValue();
                if (value != null) {
                    fb.addFormDataPart(param.getKey(), value);
                }
            }
            // Each part uses file, else bytes, else fileName text; a part with all three null is
            // dropped.
            for (FilePart fp : fileParts) {
                File file = fp.file;
                MediaType contentType = fp.contentType;
                String name = fp.name;
                if (file != null) {
                    fb.addFormDataPart(name, fp.encodedFileName, RequestBody.create(contentType, file));
                } else {
                    byte[] content = fp.bytes;
                    if (content != null) {
                        String fileName = fp.encodedFileName;

                        fb.addFormDataPart(name, fileName, RequestBody.create(contentType, content));
                    } else {
                        String text = fp.fileName;
                        if (text != null) {
                            fb.addFormDataPart(name, null, RequestBody.create(contentType, text));
                        }
                    }
                }
            }
            this.body = fb.build();
        } else {
            // 从formParams 构造RequestBody , 其 MediaType为FORM_URLENCODED
            if (mediaType == null) {
                if (formParams.size() >0) {
                    // mediaType and body stay set, so a later createCall skips this branch and
                    // reuses this body.
                    mediaType = MediaType.FORM_URLENCODED;

                    String value = "";
                    if (formParams != null && formParams.size() != 0) {
                        StringBuilder builder = new StringBuilder();
                        for (HashMap.Entry<String, String> entry : formParams.entrySet()) {
                            // Null form values are left out, as in a multipart body.
                            if (entry.getValue() == null) continue;


                            try {
                                // Keys and values are encoded, e.g. {"q":"a b"} gives
                                // "q=a+b". Field order follows HashMap iteration.
                                builder.append(URLEncoder.encode(entry.getKey(),"utf-8"));
                                builder.append("=");
                                builder.append(URLEncoder.encode(entry.getValue(),"utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // Every pair ends with '&' and the last one is cut below; a map of
                            // only null values gives an empty string.
                            builder.append('&');
                        }
                        String string = builder.toString();

                        if (string.endsWith("&")) {
                            string = string.substring(0, string.length() - 1);
                        }
                        value = string;

                    }

                    body = RequestBody.create(mediaType, value);
                } else {
                    body = Util.EMPTY_REQUEST;
                }
            }

            if (body == null) {
                // A caller-set non-multipart mediaType needs body set beforehand, e.g. by
                // setBodyFromObject.
                throw new NullPointerException("file == null");
            }
        }


        HttpUrl httpUrl = this.buildUrl().build();
        Request.Builder builder = headers;
        builder.url = httpUrl;
        if (method == null) {
            // The default is stored back, so later calls see POST too.
            method = "POST";
        }
        builder.method(method, body);

        // 签名结果作为请求的tag
        HttpConfig config = client.getConfig();
        // The signer gets the final URL and any tag stored under Object.class, and its result
        // replaces that tag as a RawText.
        String sign = config.signer.sign(httpUrl, builder.tags.get(Object.class));
        builder.tag(new RawText(sign));
        OkHttpClient httpClient = client.okHttp.client();
        Request request1 = builder.build();
        return RealCall.newRealCall(httpClient, request1, false);
    }


    @Deprecated
    public final PostRequest addFieldsFromObject(Object object) {
        if (object != null) {
            Field[] f = object.getClass().getDeclaredFields();
            // Only the object's own fields and those of its direct superclass are collected, in
            // that order.
            Field[] sf = object.getClass().getSuperclass().getDeclaredFields();
            int sl = f.length + sf.length;
            Field[] fields = new Field[sl];
            for (int i=0; i<f.length; i++) {
                fields[i] = f[i];
            }
            for (int i=f.length; i<sl; i++) {
                fields[i] = sf[i-f.length];
            }
            // A class with no fields at all gives an empty JSON body.
            if (sl == 0)  {
                mediaType = MediaType.JSON;
                body = RequestBody.create(mediaType, "");
                return this;
            }
            HashMap<String, Object> map = new HashMap<>();
            boolean hasFile = false;
            try {
                for (Field field : fields) {
                    int mod = field.getModifiers();
                    if ((mod & Modifier.STATIC) != 0) continue;
                    String name = field.getName();
                    // field 是 public , 直接取
                    if ((mod & Modifier.PUBLIC) != 0) {
                        Object value = field.get(object);
                        if (value != null) {
                            map.put(name, value);
                            // hasFile is set only by a non-null value of a field declared as File;
                            // it decides the hand-off below.
                            if (field.getType().equals(File.class)) {
                                hasFile = true;
                            }
                        }
                    } else {
                        // 查找get方法
                        String first = name.substring(0, 1).toUpperCase();
                        String last = name.length() == 1 ? "" : name.substring(1);
                        // E.g. field userName maps to getUserName and field x to getX; is-style
                        // getters are not tried.
                        String methodName = "get" + first +last;
                        Class demandCls = object.getClass();
                        // A missing getter throws NoSuchMethodException, caught outside the loop,
                        // so fields after it are not collected.
                        Method method = demandCls.getMethod(methodName);
                        if (method != null) {
                            Object value = method.invoke(object);
                            if (value != null) {
                                map.put(name, value);
                                if (field.getType().equals(File.class)) {
                                    hasFile = true;
                                }
                            }
                        }
                    }
                }
            } catch (NoSuchMethodException ex) {
            } catch (Exception ex) {
                Log.w("BodyReq", ex.getClass().getSimpleName()+":"+ex.getMessage());
            }

            // With no File values, a configured converter and no or JSON mediaType, the object is
            // sent through setBodyFromObject instead.
            if (!hasFile && client.getConfig().getConverter() != null
                    && (mediaType == null || MediaType.JSON.equals(mediaType))) {
                return setBodyFromObject(object);
            }

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                File file;
                MediaType mediaType;
                Object value = entry.getValue();
                if (value instanceof File) {
                    file = (File)value;
                    String filename = file.getName();
                    // The type comes from a case-sensitive suffix match, e.g. "a.jpeg" gives JPEG
                    // and "a.txt" OCTET_STREAM.
                    if (filename.endsWith(".png")) {
                        mediaType = MediaType.PNG;
                    } else if (filename.endsWith(".jpg") || filename.endsWith(".jpeg")) {
                        mediaType = MediaType.JPEG;
                    } else if (filename.endsWith(".gif")) {
                        mediaType = MediaType.GIF;
                    } else {
                        mediaType = MediaType.OCTET_STREAM;
                    }
                } else {
                    file = null;
                    mediaType = null;
                }
                String key = entry.getKey();
                if (file != null) {
                    String nm = file.getName();
                    if (!isMultipart()) {
                        // Any File value switches the request to a multipart form unless a
                        // multipart type is already set.
                        this.mediaType = MultipartBody.FORM;
                    }
                    FilePart fp = new FilePart(key, nm, file, mediaType);
                    fileParts.add(fp);
                } else {
                    // 当map的value是普通类型(数字或字符串)时,直接转成字符串
                    String v = String.valueOf(value);
                    formParams.put(key, v);

                }
            }
            return this;
        }
        // A null object gives an empty JSON body, as in setBodyFromObject.
        mediaType = MediaType.JSON;
        body = RequestBody.create(mediaType, "");
        return this;
    }

    public final PostRequest setBodyFromObject(Object object) {
        if (object == null) {
            mediaType = MediaType.JSON;
            body = RequestBody.create(mediaType, "");
            return this;
        }

        // 配置了Converter时转成JSON,否则按字段添加
        Converter cvt =  client.getConfig().getConverter();
        if (cvt == null) {
            // addFieldsFromObject hands back here only when a converter exists, so with none it
            // builds form or multipart fields and the two calls do not recurse.
            return addFieldsFromObject(object);
        }

        String json = JsonParser.toJson(object);

        mediaType = MediaType.JSON;
        body = RequestBody.create(mediaType, json);
        return this;
    }

    public final boolean isMultipart() {
        // Only the primary type is compared, so any multipart subtype such as form or mixed
        // counts.
        return mediaType != null && MediaType.MULTIPART.type().equals(mediaType.type());
    }
}
