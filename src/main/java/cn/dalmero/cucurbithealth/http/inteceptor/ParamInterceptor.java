/*
 * Rewrites every outgoing OkHttp request by appending common query parameters: the constant app
 * key, a timestamp corrected by a stored clock offset, the offset's version under both t_version
 * and time_difference_version, and an uppercase MD5 signature. With isAuth true it also adds the
 * stored auth token and an order number hashed from the user id, hmpCode and the same timestamp.
 * All values are read from BaseApplication's HTTP preference store on every call, so an offset or
 * token changed elsewhere, such as by TimestampInterceptor, applies to the next request.
 */
package cn.dalmero.cucurbithealth.http.inteceptor;

import cn.dalmero.cucurbithealth.BaseApplication;

import com.dalmero.library.utils.common.StringUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * http请求时在此添加公共参数
 */
public class ParamInterceptor implements Interceptor {

    /**
     * Fixed per instance; when true, intercept adds oauthToken and orderNo and includes the token
     * in the signature.
     */
    private boolean isAuth;

    /**
     * Mixed into orderNo only, so it has no effect when isAuth is false.
     */
    private String hmpCode;

    /**
     *
     * @param isAuth 是否添加token
     */
    public ParamInterceptor(boolean isAuth, String hmpCode) {
        this.isAuth = isAuth;
        this.hmpCode = hmpCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl originalHttpUrl = originalRequest.url();
        // Milliseconds added to the device clock so the timestamp matches the server; e.g. a
        // device time of 1000000 with an offset of -500 gives t = 999500.
        long time_difference = BaseApplication.getHttpDataPreference().getTimeDifference();
        String timestamp = String.valueOf(System.currentTimeMillis() + time_difference);

        HttpUrl url = null;
        if(isAuth) {
            String authToken = BaseApplication.getHttpDataPreference().getAuthToken();
            // One timestamp string feeds t, the signature and orderNo, so all three agree for a
            // single request.
            url = originalHttpUrl.newBuilder()
                    .addQueryParameter("appKey", "HMP_ANDROID_KEY")
                    .addQueryParameter("t", timestamp)
                    .addQueryParameter("t_version", String.valueOf(BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()))
                    .addQueryParameter("oauthToken", authToken)
                    .addQueryParameter("signature", getSignaTure(timestamp, authToken))
                    .addQueryParameter("orderNo", getOrderNo(BaseApplication.getHttpDataPreference().getUserId(), hmpCode, timestamp))
                    .addQueryParameter("time_difference_version", String.valueOf(BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()))
                    .build();


        } else {
            // Unauthenticated requests pass an empty token, which makes getSignaTure hash only the
            // key and timestamp.
            url = originalHttpUrl.newBuilder()
                    .addQueryParameter("appKey", "HMP_ANDROID_KEY")
                    .addQueryParameter("t", timestamp)
                    .addQueryParameter("t_version", String.valueOf(BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()))
                    .addQueryParameter("signature", getSignaTure(timestamp, ""))
                    .addQueryParameter("time_difference_version", String.valueOf(BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()))
                    .build();
        }
        Request request = originalRequest.newBuilder().url(url)
                .build();

        // Only the URL is replaced; the method, headers and body of the original request are
        // carried over by newBuilder.
        return chain.proceed(request);
    }

    /**
     * 签名
     * @return
     */
    private String getSignaTure(String timestamp, String authToken){
        // Hashes key + token + timestamp, or key + timestamp when the token is empty, and
        // uppercases the hex digest so both sides compare one letter case.
        if(StringUtils.isEmpty(authToken))
            return DigestUtils.md5Hex("HMP_ANDROID_KEY" + timestamp).toUpperCase();
        return DigestUtils.md5Hex("HMP_ANDROID_KEY" + authToken + timestamp).toUpperCase();
    }

    /**
     * 订单号
     * @return
     */
    private String getOrderNo(String userId, String hmpCode, String timestamp){
        // String concatenation turns a null userId or hmpCode into the text "null" instead of
        // failing, so the hash is still produced.
        return DigestUtils.md5Hex(userId + hmpCode + timestamp).toUpperCase();
    }
}
