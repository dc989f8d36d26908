/*
 * Inspects each response after it comes back: a non-200 status becomes a ConnectException, and a
 * 200 body whose parsed returnCode is 2 marks the request timestamp as rejected. In that case the
 * body's content value is added to the stored clock offset, the offset version is increased, and a
 * TimestampException carrying the content and the request's version is thrown so the caller can
 * resend with the timestamp ParamInterceptor now builds. Any other 200 response is rebuilt from
 * the already-read body and passed on.
 */
package cn.dalmero.cucurbithealth.http.inteceptor;

import cn.dalmero.cucurbithealth.BaseApplication;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.exception.TimestampException;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.StringUtils;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 时间戳过期异常拦截
 */
public class TimestampInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        if (originalResponse.code() == 200) {
            // string() consumes the body stream, which is why the response is rebuilt from this
            // text before it is returned.
            String body = originalResponse.body().string();
            BaseResultEntity resultEntity = JSONObject.parseObject(body, BaseResultEntity.class);
            if (resultEntity != null && resultEntity.getReturnCode() == 2) {

                // Reads the version ParamInterceptor appended; if the parameter is absent,
                // Integer.valueOf throws NumberFormatException.
                int time_difference_version = Integer.valueOf(request.url().queryParameter("time_difference_version"));
                // Only the first rejection for a given version adjusts the offset; other requests
                // sent with the older version find the stored version already raised and are
                // passed through. E.g. version 3 matches, an offset of 1000 plus content 250
                // becomes 1250, and the version becomes 4.
                if(time_difference_version == BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()){
                    LogUtil.e("时间戳过期-->", String.valueOf(resultEntity.getContent()));
                    BaseApplication.getHttpDataPreference().setTimeDifference(BaseApplication.getHttpDataPreference().getTimeDifference() + Long.valueOf(String.valueOf(resultEntity.getContent())));
                    BaseApplication.getHttpDataPreference().setTimeDifferenceVersion(time_difference_version + 1);
                    throw new TimestampException(Integer.valueOf(String.valueOf(resultEntity.getContent())), time_difference_version);
                }
            }
            // 响应体已被读取，重新包装后返回，避免再次发送请求
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(originalResponse.body().contentType(), body))
                    .build();
        } else {
            // Any status other than 200, including other 2xx codes, is reported upstream as a
            // connection failure.
            throw new ConnectException();
        }
    }


    private String getSignaTure(String timestamp, String authToken){
        if(StringUtils.isEmpty(authToken))
            return DigestUtils.md5Hex("HMP_ANDROID_KEY" + timestamp).toUpperCase();
        return DigestUtils.md5Hex("HMP_ANDROID_KEY" + authToken + timestamp).toUpperCase();
    }

    /**
     * 订单号
     * @return
     */
    private String getOrderNo(String userId, String hmpCode, String timestamp){
        return DigestUtils.md5Hex(userId + hmpCode + timestamp).toUpperCase();
    }
}
