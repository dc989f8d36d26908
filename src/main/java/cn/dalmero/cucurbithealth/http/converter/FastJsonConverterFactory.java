/*
 * Supplies Retrofit with FastJson-based converters for request and response bodies. Neither method
 * checks the type, so this factory accepts every body type it is asked about. The versionCode
 * given at construction is passed to every response converter, which compares it with a stored
 * version before it applies a server time correction. Request converters take no such value.
 */
package cn.dalmero.cucurbithealth.http.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private int versionCode;

    public FastJsonConverterFactory(int versionCode) {
        this.versionCode = versionCode;
    }

    public static FastJsonConverterFactory create(int versionCode) {
        return new FastJsonConverterFactory(versionCode);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type, versionCode);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }
}
