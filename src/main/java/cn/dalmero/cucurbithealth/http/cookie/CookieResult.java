/*
 * Cache record written by HttpManager's CacheInterceptor after a successful response.
 */
package cn.dalmero.cucurbithealth.http.cookie;

/**
 * 一条缓存的请求结果：请求地址、服务器返回的原始数据、缓存时间（毫秒）
 */
public class CookieResult {

    private String url;

    /**
     * The full raw response text exactly as read from the network, envelope included, not just its
     * content field.
     */
    private String resulte;

    /**
     * Milliseconds since the epoch from System.currentTimeMillis at save time.
     */
    private long time;

    public CookieResult() {
    }

    public CookieResult(String url, String resulte, long time) {
        this.url = url;
        this.resulte = resulte;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResulte() {
        return resulte;
    }

    public void setResulte(String resulte) {
        this.resulte = resulte;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
