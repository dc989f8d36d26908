/*
 * Mirrors HTTP-related values in fields backed by a Tray AppPreferences store. The constructor
 * reads the four keys into fields and the getters return those fields. Each setter updates its
 * field and writes the value through to the store at once. clearAll clears through the parent and
 * then reloads.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

import cn.dalmero.cucurbithealth.CuApplication;

import net.grandcentrix.tray.AppPreferences;

/**
 * HTTP请求相关的信息镜像
 */
public class HttpDataPreference extends AbstractDataPreferences{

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

    public HttpDataPreference(Context context){
        appPreferences = new AppPreferences(context);
        loadData();
    }

    @Override
    protected void loadData() {
        // Absent keys give 0 for both time values and "" for the token and the user id.
        timeDifference = appPreferences.getLong(KEY_TIME_DIFFERENCE, 0L);
        timeDifferenceVersion = appPreferences.getInt(KEY_TIME_DIFFERENCE_VERSION, 0);
        authToken = appPreferences.getString(KEY_AUTH_TOKEN, "");
        userId = appPreferences.getString(KEY_USER_ID, "");
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // Reloading after the parent clear brings the cached fields back in line with the store,
        // so the getters reflect the cleared state.
        loadData();
    }

    @Override
    public void saveData() {

    }

    public long getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
        // The field and the store are updated together, so no separate save step is needed.
        appPreferences.put(KEY_TIME_DIFFERENCE, timeDifference);
    }

    public int getTimeDifferenceVersion() {
        return timeDifferenceVersion;
    }

    public void setTimeDifferenceVersion(int timeDifferenceVersion) {
        this.timeDifferenceVersion = timeDifferenceVersion;
        appPreferences.put(KEY_TIME_DIFFERENCE_VERSION, timeDifferenceVersion);
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
        appPreferences.put(KEY_AUTH_TOKEN, authToken);
        // Setting a token also calls setSendFlag(true) on the provider returned by
        // CuApplication.getUserInfoDataProvider().
        CuApplication.getUserInfoDataProvider().setSendFlag(true);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        appPreferences.put(KEY_USER_ID, userId);
    }
}
