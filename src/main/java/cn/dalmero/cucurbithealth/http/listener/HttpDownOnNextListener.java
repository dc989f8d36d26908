package cn.dalmero.cucurbithealth.http.listener;

/**
 * 用于回调返回信息
 * @param <T> 回调结果
 */
public abstract class HttpDownOnNextListener<T> {
    /**
     * 成功后回调方法
     * @param t
     */
    public abstract void onNext(T t);

    /**
     * 开始下载
     */
    public void onStart(){}

    /**
     * 下载暂停
     */
    public void onPuase(){}

    /**
     * 停止下载
     */
    public void onStop(){}


    /**
     * 更新下载进度
     * @param readLength 已下载的文件长度
     * @param countLength 文件总长度
     */
    public abstract  void updateProgress(long readLength,  long countLength);

    /**
     * 完成下载
     */
    public void onComplete(){}


    /**
     * 下载异常
     * @param e
     */
    public void onError(Throwable e){}

}
