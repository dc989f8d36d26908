/*
 * Describes one request and holds the state that HttpManager and ProgressSubscriber read while it
 * runs. A subclass sets the address and code through setMethod and setHmpCode, may toggle auth,
 * caching and progress, and fills a body with one of the add methods. Its getObservable then
 * returns the Retrofit call built from getRequestBody or getMultipartBody. Each add method
 * replaces the previous body of its kind, so the last call wins; the JSON body and the multipart
 * body are held separately.
 */
package cn.dalmero.cucurbithealth.http.api;

import android.util.Base64;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;

import com.alibaba.fastjson.JSON;
import com.dalmero.library.RxRetrofitApp;
import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 请求的基类：子类设置接口地址(method)和接口编号(hmpCode)，并在 getObservable 中调用 Retrofit 接口。
 * 请求体：
 * addRequstBody 为 JSON；addEncryptRequestBody 为 JSON 经 AES/ECB/PKCS5Padding 加密后的 Base64 文本
 * (text/plain，密钥为 R.string.http_encrypt_key)；
 * multipart 表单的文件字段：addFileRequestBody 为 "file"，addFilesRequestBody 为 "files"
 * (或 Map 的键)，addFilesRequestBodyFeekback 为 "pictures"。
 */
public abstract class PostApi {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=UTF-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /**
     * Only one of the two activities is set, depending on the constructor; the other stays null,
     * and both are null for page-less requests.
     */
    private HttpOnNextListener listener;
    private RxAppActivity rxActivity;
    private RxFragmentActivity rxFragmentActivity;

    /** 接口地址，相对 base url */
    private String method;
    /** 接口编号，参与订单号签名 */
    private String hmpCode;
    /** 是否带登录 token */
    private boolean auth = true;
    /** 是否缓存结果 */
    private boolean cache = false;
    private boolean showProgress = false;
    private boolean cancel = false;
    private String loadContent = "加载中";
    /** 无网络时缓存的有效时间（秒） */
    private int cookieNoNetWorkTime = 7 * 24 * 60 * 60;

    /**
     * Starts as an empty JSON object, so a request that never calls an add method still sends
     * "{}".
     */
    private RequestBody requestBody = RequestBody.create(JSON_TYPE, "{}");
    private MultipartBody multipartBody;

    public PostApi(HttpOnNextListener listener, RxAppActivity rxActivity) {
        this.listener = listener;
        this.rxActivity = rxActivity;
    }

    public PostApi(HttpOnNextListener listener, RxFragmentActivity rxFragmentActivity) {
        this.listener = listener;
        this.rxFragmentActivity = rxFragmentActivity;
    }

    /**
     * 没有页面的请求（Service 中发出）
     */
    protected PostApi(HttpOnNextListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the Retrofit built for this request by HttpManager and must return the observable
     * for the endpoint call.
     */
    public abstract Observable getObservable(Retrofit retrofit);

    public void addRequstBody(Object object) {
        // Serializes with fastjson; replaces any earlier JSON or encrypted body.
        requestBody = RequestBody.create(JSON_TYPE, JSON.toJSONString(object));
    }

    /**
     * @param json 已经是 JSON 文本的请求数据
     */
    public void addRequstBody(String json) {
        requestBody = RequestBody.create(JSON_TYPE, json);
    }

    public void addEncryptRequestBody(Object object) {
        // The key is the UTF-8 bytes of a string resource; AES accepts only 16, 24 or 32 bytes,
        // and any other length makes init throw.
        String key = RxRetrofitApp.getApplication().getString(R.string.http_encrypt_key);
        try {
            // A new Cipher on every call, since a Cipher object holds state and is not meant to be
            // shared across threads.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] data = cipher.doFinal(JSON.toJSONString(object).getBytes(StandardCharsets.UTF_8));
            requestBody = RequestBody.create(TEXT_TYPE, Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // Crypto failures become an unchecked exception, so callers need no try block and a
            // bad key fails at the call.
            throw new IllegalStateException(e);
        }
    }

    public void addFileRequestBody(File file) {
        multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file))
                .build();
    }

    public void addFilesRequestBody(String userId, String content, List<File> files) {
        // userId and content always form the first two parts, so this body is never empty even
        // when files is null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId)
                .addFormDataPart("content", content);
        addFiles(builder, "files", files);
        multipartBody = builder.build();
    }

    public void addFilesRequestBody(Map<String, String> params, List<File> files) {
        MultipartBody.Builder builder = formBuilder(params);
        addFiles(builder, "files", files);
        multipartBody = builder.build();
    }

    public void addFilesRequestBody(Map<String, String> params, Map<String, File> files) {
        MultipartBody.Builder builder = formBuilder(params);
        // Each map key becomes the field name of its file part, so several differently named file
        // fields can go in one request.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue().getName(), RequestBody.create(FILE_TYPE, entry.getValue()));
        }
        multipartBody = builder.build();
    }

    public void addFilesRequestBodyFeekback(Map<String, String> params, List<File> files) {
        MultipartBody.Builder builder = formBuilder(params);
        addFiles(builder, "pictures", files);
        multipartBody = builder.build();
    }

    /**
     * Adds each param as a text field; OkHttp's build throws IllegalStateException when no part
     * was added at all, which happens with an empty map and a null or empty file list.
     */
    private MultipartBody.Builder formBuilder(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    private void addFiles(MultipartBody.Builder builder, String name, List<File> files) {
        if (files == null) return; // 没有图片时调用方传 null（如 DietAddActivity）
        for (File file : files) {
            // Every file goes under the same field name, so the server receives repeated parts;
            // each part's file name comes from the File itself.
            builder.addFormDataPart(name, file.getName(), RequestBody.create(FILE_TYPE, file));
        }
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public MultipartBody getMultipartBody() {
        return multipartBody;
    }

    /**
     * 缓存按完整的请求地址保存
     */
    public String getUrl() {
        return RxRetrofitApp.getBaseUrl() + method;
    }

    public HttpOnNextListener getListener() {
        return listener;
    }

    public RxAppActivity getRxActivity() {
        return rxActivity;
    }

    public RxFragmentActivity getRxFragmentActivity() {
        return rxFragmentActivity;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getHmpCode() {
        return hmpCode;
    }

    public void setHmpCode(String hmpCode) {
        this.hmpCode = hmpCode;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public String getLoadContent() {
        return loadContent;
    }

    public void setLoadContent(String loadContent) {
        this.loadContent = loadContent;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }
}
