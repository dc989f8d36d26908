package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.account.LoginOauth;
import cn.dalmero.cucurbithealth.model.bean.account.ModifyPassword;
import cn.dalmero.cucurbithealth.model.bean.account.PhoneCheck;
import cn.dalmero.cucurbithealth.model.bean.account.Register;
import cn.dalmero.cucurbithealth.model.bean.account.SystemVersion;
import cn.dalmero.cucurbithealth.model.bean.user.LoginThird;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 系统接口
 */

public interface BasicService {

    //短信发送
    @POST("v2/sms/verifyCode")
    Observable<String> smsVerifyCode(@Body RequestBody object);

    //注册
    @POST("v2/register")
    Observable<Register> register(@Body RequestBody object);


    //注册 手机号检查
    @POST("v2/phone/check")
    Observable<PhoneCheck> phoneCheck(@Body RequestBody object);


    //找回密码
    @POST("v2/modifyPassword")
    Observable<ModifyPassword> modifyPassword(@Body RequestBody object);


    //系统，检查升级
    @POST("v2/system/version")
    Observable<SystemVersion> checkUpdate(@Body RequestBody object);

    //第三方登录
    @POST("v2/login/third")
    Observable<LoginThird> loginThird(@Body RequestBody object);

    //系统登录
    @POST("v2/login/oauth")
    Observable<LoginOauth> loginOauth(@Body RequestBody object);
}
