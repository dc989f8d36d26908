/*
 * Turns a raw server response into the requested type: it reads the body as text, parses it into a
 * BaseResultEntity envelope and switches on the envelope's return code. Only code 1 with non-empty
 * content and code 6003 yield a value, and every other code becomes a specific exception. An empty
 * body raises ServerException. Code 2 also corrects a stored client-server time difference,
 * guarded by this converter's versionCode.
 */
package cn.dalmero.cucurbithealth.http.converter;

import cn.dalmero.cucurbithealth.BaseApplication;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.exception.CodeException;
import cn.dalmero.cucurbithealth.http.exception.CodeFailException;
import cn.dalmero.cucurbithealth.http.exception.EmptyException;
import cn.dalmero.cucurbithealth.http.exception.HttpTimeException;
import cn.dalmero.cucurbithealth.http.exception.ServerException;
import cn.dalmero.cucurbithealth.http.exception.SpecialException;
import cn.dalmero.cucurbithealth.http.exception.TimestampException;
import cn.dalmero.cucurbithealth.http.exception.TokenException;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;
    private int versionCode;

    public FastJsonResponseBodyConverter(Type type, int versionCode) {
        this.type = type;
        this.versionCode = versionCode;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into one string and the source is closed before any parsing.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String tempStr = bufferedSource.readUtf8();
        bufferedSource.close();
        LogUtil.e("请求返回数据\n",tempStr);

        if (StringUtils.isEmpty(tempStr)){
            throw new ServerException("");
        }

        BaseResultEntity resultEntity = JSONObject.parseObject(tempStr, BaseResultEntity.class);
        if (resultEntity != null) {
            switch (resultEntity.getReturnCode()) {
                case 0: throw new CodeFailException(resultEntity.getReturnMsg());
                case 1:
                    // Removing every "{}" makes content such as "{}" or "{}{}" count as empty, so
                    // an empty JSON object raises EmptyException instead of producing a value.
                    if (StringUtils.isEmpty(resultEntity.getContent()) || StringUtils.isEmpty(resultEntity.getContent().replace("{}", ""))){
                        throw new EmptyException(resultEntity.getReturnMsg());
                    }
                    return JSON.parseObject(resultEntity.getContent(), type);
                case 2:
                    // Only a converter whose versionCode equals the stored version applies the
                    // correction, and it then bumps the stored version. Later responses from
                    // converters still holding the old version fall through to HttpTimeException
                    // and do not add the offset again. Example: a stored difference of 100,
                    // content "30" and versions 5 and 5 give a difference of 130 and a version of
                    // 6.
                    if (versionCode == BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()){
                        LogUtil.e("时间戳过期-->", String.valueOf(resultEntity.getContent()));
                        // Non-numeric content makes Long.valueOf throw NumberFormatException here,
                        // before either preference is written.
                        BaseApplication.getHttpDataPreference().setTimeDifference(BaseApplication.getHttpDataPreference().getTimeDifference() + Long.valueOf(String.valueOf(resultEntity.getContent())));
                        BaseApplication.getHttpDataPreference().setTimeDifferenceVersion(versionCode + 1);
                        throw new TimestampException(Long.valueOf(resultEntity.getContent()), versionCode);
                    }
                    throw new HttpTimeException(resultEntity.getReturnMsg());
                case 3:
                case 5: throw new TokenException();
                case 4:
                case 7:
                case 400: throw new HttpTimeException(resultEntity.getReturnMsg());
                case 6:
                case 52002:
                case 53003:
                case 4005: throw new SpecialException(resultEntity.getReturnCode());
                // Unlike code 1, this code parses the content with no empty check.
                case 6003: return JSON.parseObject(resultEntity.getContent(), type);
                default: throw new CodeException(resultEntity.getReturnMsg());
            }
        }
        // Reached only when the envelope parses to null, in which case the caller receives null.
        return null;
    }
}
