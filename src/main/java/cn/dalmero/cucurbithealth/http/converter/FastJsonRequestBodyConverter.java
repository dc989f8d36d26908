/*
 * Retrofit request converter: fastjson serializes the value straight to UTF-8 JSON bytes, wrapped
 * as an application/json body, with no state kept between calls.
 */
package cn.dalmero.cucurbithealth.http.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 把请求对象转成 JSON 请求体
 */
public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
