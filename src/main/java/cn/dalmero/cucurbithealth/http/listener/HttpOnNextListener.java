/*
 * Callback base for one HTTP call: subclasses must implement onSuccess, and every other hook
 * defaults to doing nothing. ProgressSubscriber drives these hooks and reads the subclass's first
 * generic type argument to parse cached JSON, so a subclass needs to extend this class directly
 * with a concrete type.
 */
package cn.dalmero.cucurbithealth.http.listener;

import rx.Observable;

/**
 * 用于回调返回信息
 * @param <T> 回调结果
 */
public abstract class HttpOnNextListener<T> {

    /**
     * 开始
     */
    public void onStart(){}

    /**
     * 成功后回调方法
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 完成
     */
    public void  onCompleted(){}

    /**
     * 特殊状态下的回调
     * @param code
     */
    public void specialNext(int code){}

    /**
     * 错误后回调方法
     * @param error
     */
    public void onError(String error){}

    /**
     * 网络错误后返回的缓存
     */
    public void onNetErrCache(T t){
        // Cached data delivered after a network failure goes through onSuccess unless a subclass
        // overrides this.
        onSuccess(t);
    }

    /**
     * 缓存结果
     * @param time 缓存时间
     */
    public void onCacheNext(String string, long time){
        // Drops the cache time and forwards to the one-argument overload, which ProgressSubscriber
        // also calls with null when no fresh cache exists.
        onCacheNext(string);
    }

    public void onCacheNext(String string){}

    /**
     * 取消后的回调
     */
    public void onCancel(){}

    /**
     * 提示信息回调
     */
    public void showMsg(String msg){}

    /**
     * 接收到数据后的回调
     */
    public void onNext(Observable o){
    }
}
