/*
 * An RxJava Subscriber that ties one PostApi request to its HttpOnNextListener: it shows an
 * optional loading dialog on start, forwards each result to onSuccess, and maps failures to toasts
 * and listener callbacks. When the api enables caching, onStart first offers a still-fresh cached
 * response, and onError falls back to cached JSON on connectivity errors and deletes expired
 * entries. Host activities are held through soft references and checked before any UI work. A
 * TimestampException resubmits the same api through HttpManager so the request repeats with the
 * corrected clock offset.
 */
package cn.dalmero.cucurbithealth.http.subscribers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.cookie.CookieResult;
import cn.dalmero.cucurbithealth.http.exception.CodeException;
import cn.dalmero.cucurbithealth.http.exception.CodeFailException;
import cn.dalmero.cucurbithealth.http.exception.EmptyException;
import cn.dalmero.cucurbithealth.http.exception.HttpTimeException;
import cn.dalmero.cucurbithealth.http.exception.IgnoreException;
import cn.dalmero.cucurbithealth.http.exception.ServerException;
import cn.dalmero.cucurbithealth.http.exception.SpecialException;
import cn.dalmero.cucurbithealth.http.exception.TimestampException;
import cn.dalmero.cucurbithealth.http.exception.TokenException;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.http.utils.CookieDbUtil;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.RxRetrofitApp;
import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;
import com.dalmero.library.utils.common.AppUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {

    //软引用持有Activity
    private SoftReference<RxAppActivity> mActivity;
    /**
     * Raw-typed listener taken from the api; it may be null, so every call on it is guarded.
     */
    private HttpOnNextListener mSubscriberOnNextListener;
    /**
     * Built once in the constructor, only when progress is enabled and a host activity is
     * reachable; otherwise it stays null and show and dismiss skip it.
     */
    private DialogRequestLoad progressDialog;

    /**
     * Second host option; the plain activity reference is preferred whenever both are still set.
     */
    private SoftReference<RxFragmentActivity> rxFragmentActivity;
    private boolean showPorgress = true;
    private PostApi api;

    /**
     * The listener and both activity references must be captured before initProgressDialog runs,
     * because it reads them to find a context.
     */
    public ProgressSubscriber(PostApi api){
        this.api= api;
        this.mSubscriberOnNextListener = api.getListener();
        this.mActivity = new SoftReference<>(api.getRxActivity());
        this.rxFragmentActivity = new SoftReference<>(api.getRxFragmentActivity());
        setShowPorgress(api.isShowProgress());
        if(api.isShowProgress()){
            //初始化进度条
            initProgressDialog(api.isCancel(), api.getLoadContent());
        }
    }

    private  void initProgressDialog(boolean cancel, String msg){

        Context context = null;
        if(mActivity.get() != null){
            context = mActivity.get();
        } else if(rxFragmentActivity.get() != null){
            context = rxFragmentActivity.get();
        }

        // When cancelable, backing out of the dialog notifies the listener's onCancel and then
        // unsubscribes this subscriber through onCancelProgress.
        if(progressDialog == null && context != null){
            progressDialog = DialogRequestLoad.getInstance(context, msg, false, null);
            progressDialog.setCancelable(cancel);
            if(cancel){
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if(mSubscriberOnNextListener != null){
                            mSubscriberOnNextListener.onCancel();
                        }
                        onCancelProgress();
                    }
                });
            }
        }

    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog(){
        if(!isShowPorgress())
            return;
        Context context = null;
        if(mActivity.get() != null){
            context = mActivity.get();
        } else if(rxFragmentActivity.get() != null){
            context = rxFragmentActivity.get();
        }
        // Shows only if the dialog exists, a host is still reachable and the dialog is not already
        // visible, so a second call does not show it again.
        if (progressDialog != null && context != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog(){
        //移除dialog
        if(!isShowPorgress())
            return;

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * 订阅开始时调用
     */
    @Override
    public void onStart() {
        showProgressDialog();
        if(mSubscriberOnNextListener != null){
            mSubscriberOnNextListener.onStart();
        }

        //启用缓存且网络可用时，先回调未过期的缓存
        if(api.isCache() && AppUtil.isNetworkAvailable(RxRetrofitApp.getApplication())){
            CookieResult result = CookieDbUtil.getInstance().queryCookieBy(api.getUrl());
            if(result != null){
                // Age in whole seconds; e.g. an entry saved 30500 ms ago gives 30, which is
                // delivered when getCookieNoNetWorkTime is 60.
                long time = (System.currentTimeMillis() - result.getTime())/1000;
                if(time < api.getCookieNoNetWorkTime() && mSubscriberOnNextListener != null ){
                    mSubscriberOnNextListener.onCacheNext(result.getResulte(), result.getTime());
                    // Returning here skips the null notice below, so the listener receives exactly
                    // one cache callback.
                    return;
                }
            }
            if(mSubscriberOnNextListener != null){
                mSubscriberOnNextListener.onCacheNext(null);
            }
        }
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
        if(mSubscriberOnNextListener != null){
            mSubscriberOnNextListener.onCompleted();
        }
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     * @param throwable
     */
    @Override
    public void onError(Throwable throwable) {
        // The listener's onCompleted runs before any error handling below, so loading state ends
        // even on failure.
        dismissProgressDialog();
        if(mSubscriberOnNextListener != null){
            mSubscriberOnNextListener.onCompleted();
        }
        //处理缓存数据
        if(api.isCache()){
            // Runs the cache lookup inside a synchronous Subscriber; an exception thrown in its
            // onNext, such as the HttpTimeException below, arrives at its onError and becomes an
            // errorDo call.
            Observable observable = Observable.just(api.getUrl());
            observable.subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    errorDo(e.getMessage());
                }

                @Override
                public void onNext(String s) {
                    CookieResult result = CookieDbUtil.getInstance().queryCookieBy(s);
                    // With no cached entry, the error is handled as usual by toastError, provided
                    // a live host activity is reachable.
                    if(result == null){
                        Activity errActivity = null;
                        if (mActivity.get() != null) {
                            errActivity = mActivity.get();
                        } else if (rxFragmentActivity.get() != null) {
                            errActivity = rxFragmentActivity.get();
                        }
                        if(errActivity != null && !errActivity.isDestroyed() && !errActivity.isFinishing()){
                            toastError(errActivity, throwable);
                        }
                        return;
                    }
                    long time = (System.currentTimeMillis() - result.getTime())/1000;
                    // The entry is fresh when its age in seconds is below getCookieNoNetWorkTime;
                    // otherwise the else branch removes it.
                    if(time < api.getCookieNoNetWorkTime()){

                        Activity activity = null;
                        if (mActivity.get() != null) {
                            activity = mActivity.get();
                        } else if (rxFragmentActivity.get() != null) {
                            activity = rxFragmentActivity.get();
                        }

                        if(activity != null){
                            if(activity.isDestroyed()|| activity.isFinishing()){
                                return;
                            }
                            // Only connectivity errors fall back to the cache; other errors with a
                            // fresh entry still go through toastError.
                            if(throwable instanceof ConnectException
                                    || throwable instanceof UnknownHostException
                                    || throwable instanceof SocketTimeoutException
                                    ){
                                ToastUtils.showErrorToast(activity, R.string.network_wrong_tip);
                                if(mSubscriberOnNextListener != null){
                                    BaseResultEntity resultEntity = JSONObject.parseObject(result.getResulte(), BaseResultEntity.class);
                                    if(resultEntity != null){
                                        // The listener's first generic type argument decides the
                                        // class the cached content is parsed into; e.g. an
                                        // anonymous HttpOnNextListener<Foo> yields Foo, while a
                                        // superclass that is not parameterized fails the casts.
                                        Type type = mSubscriberOnNextListener.getClass().getGenericSuperclass();
                                        ParameterizedType parameterizedType = (ParameterizedType) type;
                                        Type[] types = parameterizedType.getActualTypeArguments();
                                        Class<?> classType = (Class<?>) types[0];
                                        T tobj = (T)JSONObject.parseObject(resultEntity.getContent(), classType);
                                        mSubscriberOnNextListener.onNetErrCache(tobj);
                                    }
                                    // Calls this subscriber's own onCompleted, which dismisses the
                                    // dialog when it is showing and notifies the listener.
                                    onCompleted();
                                    unsubscribe();
                                }
                            } else {
                                toastError(activity, throwable);
                            }
                        }
                    } else {
                        // The expired entry is deleted, and the thrown HttpTimeException reaches
                        // the inner onError, which only calls errorDo.
                        CookieDbUtil.getInstance().deleteCookie(result);
                        throw new HttpTimeException("网络错误");
                    }
                }
            });
        } else {
            Activity activity = null;
            if (mActivity.get() != null) {
                activity = mActivity.get();
            } else if (rxFragmentActivity.get() != null) {
                activity = rxFragmentActivity.get();
            }

            if(activity != null){
                // Nothing is shown for a host that is finishing or destroyed, so in that case the
                // listener also receives no error callback.
                if(activity.isDestroyed() || activity.isFinishing()){
                    return;
                }
                toastError(activity, throwable);
            }
        }
    }


    /**
     * Checks exception types in sequence and handles the first match; most branches end in errorDo
     * so the listener's onError receives the message.
     */
    private void toastError(Context activity, Throwable e){
        // A timestamp rejection resubmits the same api through HttpManager, using the variant that
        // matches the host the api carries; ParamInterceptor then signs it with the offset
        // TimestampInterceptor just stored. No error callback reaches the listener here.
        if (e instanceof TimestampException) {
            if(api.getRxFragmentActivity() != null)
                HttpManager.getInstance().doHttpDealF(api);
            if(api.getRxActivity() != null)
                HttpManager.getInstance().doHttpDeal(api);
        } else if (e instanceof TokenException){
            // A token failure posts an EmptyEvent and opens LoginActivity, using the application
            // context when no context is passed.
            EventBus.getDefault().post(new EmptyEvent());
            if(activity != null)
                activity.startActivity(new Intent(activity, LoginActivity.class));
            else{
                Intent intent = new Intent(CuApplication.getContext(), LoginActivity.class);
                CuApplication.getContext().startActivity(intent);
            }
        } else if(e instanceof IgnoreException){
            errorDo(e.getMessage());
        }else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) { //UnknownHostException 无法连接网络

            // Connectivity errors show the network tip toast before the listener's onError.
            ToastUtils.showErrorToast(activity, R.string.network_wrong_tip);

            errorDo(e.getMessage());
        } else if(e instanceof SpecialException){
            // Special return codes go only to specialNext, with no toast and no onError.
            SpecialException ee = (SpecialException) e;

            if(mSubscriberOnNextListener != null){
                mSubscriberOnNextListener.specialNext(ee.getReturnCode());
            }

        } else if(e instanceof CodeException){
            // The server message is toasted unless it is empty or equals the invitation-code
            // message, but it is always passed to showMsg and onError.
            CodeException ee = (CodeException) e;

            //如果是邀请码错误则不打印，不为空打印，否则什么都不打印
            if(!StringUtils.isEmpty(ee.getMessage()) && !("邀请码不正确".equals(ee.getMessage())))
                ToastUtils.showErrorToast(activity, ee.getMessage());

            if(mSubscriberOnNextListener != null){
                mSubscriberOnNextListener.showMsg(ee.getMessage());
            }
            errorDo(e.getMessage());
        } else if(e instanceof HttpException || e instanceof ServerException) {
            // HTTP status failures and server errors share the server-down toast.
            ToastUtils.showErrorToast(activity, R.string.http_error_server_down);
            errorDo(e.getMessage());
        }else if(e instanceof EmptyException) {
            // An empty result counts as success with null data after its message is shown, so
            // onSuccess must accept null.
            EmptyException ee = (EmptyException) e;

            if(mSubscriberOnNextListener != null){
                mSubscriberOnNextListener.showMsg(ee.getMessage());
                mSubscriberOnNextListener.onSuccess(null);
            }
        } else if(e instanceof CodeFailException) {
            // A non-empty message is toasted, and onError always follows.
            CodeFailException ee = (CodeFailException) e;
            if(!StringUtils.isEmpty(ee.getMessage()))
                ToastUtils.showErrorToast(activity, ee.getMessage());
            errorDo(e.getMessage());
        } else if(e instanceof HttpTimeException){
            // Only errorDo is called, with no toast.
            errorDo(e.getMessage());
        }
        else {
            // Any unrecognised error gets a generic toast, an onError callback, a crash report
            // that wraps only the message, and a logged stack trace.
            ToastUtils.showErrorToast(activity, R.string.app_error_text);
            errorDo(e.getMessage());
            //用来捕获未知异常,并上报
            MyCrashReport.reportCaughtException(activity, new Exception(e.getMessage()));

            LogUtil.e("错误提示-->", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Single route to the listener's onError, skipped when there is no listener.
     */
    private void errorDo(String error){
        if(mSubscriberOnNextListener != null){
            mSubscriberOnNextListener.onError(error);
        }
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(T t) {

        // Each emitted item goes straight to onSuccess; the dialog stays visible until onCompleted
        // or onError.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onSuccess(t);
        }
    }

    /**
     * Called from the dialog's cancel listener; the check avoids unsubscribing a subscriber that
     * has already been unsubscribed.
     */
    public void onCancelProgress() {
        if(!isUnsubscribed())
            unsubscribe();
    }

    public boolean isShowPorgress() {
        return showPorgress;
    }

    public void setShowPorgress(boolean showPorgress) {
        this.showPorgress = showPorgress;
    }
}
