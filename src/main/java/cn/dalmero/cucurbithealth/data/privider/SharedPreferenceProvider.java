/*
 * Builds one instance of each settings provider, keeps them, and hands them out through getters.
 * Every provider is created in the constructor from the same Context. The fields are never
 * reassigned afterwards, so each getter returns the same object for the life of this holder.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

/**
 * 配置数据持有者
 */
public class SharedPreferenceProvider {

    private HttpDataProvider httpDataProvider;
    private AppProvider appProvider;
    private UserLocalSettingDataProvider userLocalSettingDataProvider;
    private UserInfoDataProvider userInfoDataProvider;
    private BraceletConfigProvider braceletConfigProvider;
    private ActivityDataProvider activityDataProvider;
    private TrainDataProvider trainDataProvider;
    private CommentaryDataProvider commentaryDataProvider;

    public SharedPreferenceProvider(Context context){
        httpDataProvider = new HttpDataProvider(context);
        appProvider = new AppProvider(context);
        userLocalSettingDataProvider = new UserLocalSettingDataProvider(context);
        userInfoDataProvider = new UserInfoDataProvider(context);
        // HttpDataProvider, TrainDataProvider and CommentaryDataProvider read their stored data in
        // their constructors, so creating this holder reads those files up front.
        trainDataProvider = new TrainDataProvider(context);
        braceletConfigProvider = new BraceletConfigProvider(context);
        activityDataProvider = new ActivityDataProvider(context);
        commentaryDataProvider = new CommentaryDataProvider(context);
    }

    public HttpDataProvider getHttpDataProvider() {
        return httpDataProvider;
    }

    public AppProvider getAppProvider() {
        return appProvider;
    }


    public UserLocalSettingDataProvider getUserLocalSettingDataProvider() {
        return userLocalSettingDataProvider;
    }

    public UserInfoDataProvider getUserInfoDataProvider() {
        return userInfoDataProvider;
    }

    public BraceletConfigProvider getBraceletConfigProvider() {
        return braceletConfigProvider;
    }

    public ActivityDataProvider getActivityDataProvider() {
        return activityDataProvider;
    }
    
    public TrainDataProvider getTrainDataProvider(){return trainDataProvider;}

    public CommentaryDataProvider getCommentaryDataProvider() {
        return commentaryDataProvider;
    }
}
