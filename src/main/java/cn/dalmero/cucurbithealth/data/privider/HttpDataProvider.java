/*
 * Keeps HTTP-related values (time offset, its version, auth token and user id) in fields loaded
 * from the private "http_info" SharedPreferences file. Setters change only the fields, and nothing
 * reaches the file until saveData writes all four in one apply. The time offset accessors are
 * synchronized and the others are not.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

/**
 * HTTP请求相关的信息镜像
 */
public class HttpDataProvider extends AbstractDataProvider{

    /**
     * 认证信息
     */
    private static final String KEY_AUTH_TOKEN = "auth_token";
    /**
     * 网络时间同步的时间差
     */
    private static final String KEY_TIME_DIFFERENCE = "time_difference";
    /**
     * 用户ID
     */
    private static final String KEY_USER_ID = "user_id";
    /**
     * 网络时间偏差的版本号
     */
    private static final String KEY_TIME_DIFFERENCE_VERSION = "time_difference_version";
    /**
     * 时间差值，与网络时间的差值
     */
    private long timeDifference;
    /**
     * 时间差版本
     */
    private int timeDifferenceVersion ;
    /**
     * 认证信息
     */
    private String  authToken;
    /**
     * 用户Id
     */
    private String userId;

    public HttpDataProvider(Context context){
        sharedPreferences = context.getSharedPreferences("http_info", Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    protected void loadData() {
        // Missing keys give 0 for the time values and "" for the token and the user id.
        timeDifference = sharedPreferences.getLong(KEY_TIME_DIFFERENCE, 0L);
        timeDifferenceVersion = sharedPreferences.getInt(KEY_TIME_DIFFERENCE_VERSION, 0);
        authToken = sharedPreferences.getString(KEY_AUTH_TOKEN, "");
        userId = sharedPreferences.getString(KEY_USER_ID, "");
    }

    @Override
    public void saveData() {
        // All four fields are written in a single editor, so one call persists the whole state,
        // including values that were not changed.
        sharedPreferences.edit()
                .putLong(KEY_TIME_DIFFERENCE, timeDifference)
                .putInt(KEY_TIME_DIFFERENCE_VERSION, timeDifferenceVersion)
                .putString(KEY_AUTH_TOKEN, authToken)
                .putString(KEY_USER_ID, userId)
                .apply();
    }

    public synchronized long getTimeDifference() {
        return timeDifference;
    }

    public synchronized void setTimeDifference(long timeDifference) {
        // Only the field changes here, so call saveData to keep the value across restarts.
        this.timeDifference = timeDifference;
    }

    public int getTimeDifferenceVersion() {
        return timeDifferenceVersion;
    }

    public void setTimeDifferenceVersion(int timeDifferenceVersion) {
        this.timeDifferenceVersion = timeDifferenceVersion;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
