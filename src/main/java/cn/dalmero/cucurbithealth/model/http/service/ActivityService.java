/*
 * Declares the activity and challenge endpoints as a Retrofit interface. Each method POSTs its
 * argument as the raw request body to a relative path, which resolves against the Retrofit base
 * URL. The response is wrapped in an RxJava 1 Observable, so no request is made until something
 * subscribes. Several endpoints return typed beans or lists of beans. Others return a String and
 * carry no typed result. The caller builds every request body, so this interface holds no state
 * and requires no call order.
 */
package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailMember;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityList;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapBreak;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamCustomer;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamParticipation;
import cn.dalmero.cucurbithealth.model.bean.challenge.LikeResult;
import cn.dalmero.cucurbithealth.model.bean.challenge.NewActivityListResult;
import cn.dalmero.cucurbithealth.model.bean.challenge.NoticeListResult;
import cn.dalmero.cucurbithealth.model.bean.challenge.SponsorInfo;
import cn.dalmero.cucurbithealth.model.bean.challenge.UserDataList;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls for one activity share the v2/activity prefix. The team challenge calls add team to that
 * path.
 */
public interface ActivityService {

    //活动看板，运动员列表
    @POST("v2/activity/user/list")
    Observable<List<ActivityDetailMember>> activityUserList(@Body RequestBody object);

    //活动圈地
    @POST("v2/activity/map/break")
    Observable<ActivityMapBreak> activityMapBreak(@Body RequestBody object);

    //标识运动员活动上看过
    @POST("v2/activity/view")
    Observable<String> activityView(@Body RequestBody object);

    /**
     * Returns a single ActivityDetail object, while the neighbouring user and notice calls return
     * bare lists.
     */
    @POST("v2/activity/detail")
    Observable<ActivityDetail> activityDetail(@Body RequestBody object);

    //挑战赛活动看板运动员点赞
    @POST("v2/activity/user/praise")
    Observable<LikeResult> activityUserPraise(@Body RequestBody object);

    //挑战赛取消点赞
    @POST("v2/activity/user/praise/cancel")
    Observable<LikeResult> activityUserPraiseCancel(@Body RequestBody object);

    /**
     * Like the other calls here, it takes an already encoded RequestBody, so the JSON shape is
     * decided wherever the body is built.
     */
    @POST("v2/activity/publisher/info")
    Observable<SponsorInfo> activityPublisherInfo(@Body RequestBody object);//赞助商信息

    /**
     * The result is one NewActivityListResult wrapper, not a List, unlike activityNoticeList
     * below.
     */
    @POST("v2/activity/new/list")
    Observable<NewActivityListResult> activityNewList(@Body RequestBody object);//最新活动列表

    /**
     * Deserialised straight into a List, so an empty server array gives an empty list and no
     * wrapper object.
     */
    @POST("v2/activity/notice/list")
    Observable<List<NoticeListResult>> activityNoticeList(@Body RequestBody object);//公告列表

    /**
     * Uses the same user path segment as activityUserList but adds /data/list and returns one
     * UserDataList object.
     */
    @POST("v2/activity/user/data/list")
    Observable<UserDataList> activityUserDataList(@Body RequestBody object);//用户里程等数据

    //获取队伍信息(团队挑战赛)
    @POST("v2/activity/team/detail")
    Observable<ActivityTeamDetail> activityTeamDetail(@Body RequestBody object);

    //获取我的团队(团队挑战赛)
    @POST("v2/activity/team/info")
    Observable<ActivityTeamInfo> activityTeamInfo(@Body RequestBody object);

    //获取团队列表(团队挑战赛)
    @POST("v2/activity/team/list")
    Observable<List<ActivityTeamInfo>> activityTeamList(@Body RequestBody object);

    //获取团队成员列表(团队挑战赛)
    @POST("v2/activity/team/user/list")
    Observable<List<ActivityTeamCustomer>> activityTeamUserList(@Body RequestBody object);

    //保存队伍信息(团队挑战赛)
    @POST("v2/activity/team/save")
    Observable<String> activityTeamSave(@Body MultipartBody object);

    //获取团队看板
    @POST("v2/activity/team/participation/list")
    Observable<List<ActivityTeamParticipation>> activityTeamParList(@Body RequestBody object);

    //活动-加入活动
    @POST("v2/activity/join")
    Observable<String> activityJoin(@Body RequestBody object);

    //活动-获取活动列表
    @POST("v2/activity/list")
    Observable<ActivityList> activityList(@Body RequestBody object);

    //获取历史活动列表
    @POST("v2/activity/history/list")
    Observable<ActivityList> activityHistoryList(@Body RequestBody object);

    /**
     * Pairs with activityJoin. Both expose the reply only as a String, so callers get no typed
     * bean back.
     */
    @POST("v2/activity/quit")
    Observable<String> activityQuit(@Body RequestBody object);//退出活动

}
