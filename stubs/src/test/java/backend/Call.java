package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (test scope): one request as a route sees it.
 */
public class Call {

    /** The endpoint path, e.g. "v2/login/oauth". */
    public final String path;
    /** The query parameters ParamInterceptor added (appKey, t, oauthToken, ...). */
    public final Map<String, String> query;
    /** The logged-in user's id (from oauthToken), or null when no valid token came. */
    public final String userId;
    /** The parsed body: a JSON body (decrypted if it came encrypted), or the multipart text fields. */
    public final JSONObject body;
    /** A JSON body that is not an object (e.g. an array), else the same as body. */
    public final Object json;
    /** Uploaded files, already stored: each {id, field, name, url}. */
    public final List<JSONObject> files;
    public final Backend backend;
    public final Store store;

    Call(String path, Map<String, String> query, String userId, JSONObject body, Object json,
         List<JSONObject> files, Backend backend) {
        this.path = path;
        this.query = query;
        this.userId = userId;
        this.body = body;
        this.json = json;
        this.files = files;
        this.backend = backend;
        this.store = backend.store();
    }

    /** The logged-in user's record. */
    public JSONObject user() {
        return store.get("user", userId);
    }
}
