package com.sina.weibo.sdk;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Weibo's web API (api.weibo.com, not reachable here), as an okhttp3 interceptor of
 * the okhttputils stand-in: {@code users/show.json} answers the profile a test supplied with
 * {@link #supplyUser(String, String, Object)} for the access token and uid; any other call to
 * Weibo fails as an unreachable host does. Calls to other hosts go on as they are.
 */
public class WbUsersApi implements Interceptor {

    private static final Map<String, Object> PROFILES = new HashMap<String, Object>();

    /** Test hook: users/show.json for {@code token} and {@code uid} answers {@code profile} (e.g. a JSONObject). */
    public static void supplyUser(String token, String uid, Object profile) {
        synchronized (PROFILES) {
            PROFILES.put(token + "/" + uid, profile);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        if (!"api.weibo.com".equals(url.host())) {
            return chain.proceed(chain.request());
        }
        Object profile;
        synchronized (PROFILES) {
            profile = PROFILES.get(url.queryParameter("access_token") + "/" + url.queryParameter("uid"));
        }
        // The live users/show.json answers an unknown token or uid with an HTTP error that carries
        // a JSON error body; this stub throws as if the host could not be reached, even when a
        // profile exists for a different path.
        if (profile == null || !url.encodedPath().equals("/2/users/show.json")) {
            throw new UnknownHostException("Unable to resolve host \"api.weibo.com\"");
        }
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), profile.toString()))
                .build();
    }
}
