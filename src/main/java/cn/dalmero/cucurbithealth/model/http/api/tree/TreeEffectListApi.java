/*
 * Binds a PostApi to v2/life/tree/effect/list with its HmpCode and, given Retrofit, returns
 * TreeService's effect list call using the body PostApi produces.
 */
package cn.dalmero.cucurbithealth.model.http.api.tree;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.TreeService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 植物效果列表
 */
public class TreeEffectListApi extends PostApi {

    public TreeEffectListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/life/tree/effect/list");
        setHmpCode("216008");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Raw Observable return type, so the caller's listener must know the response shape of
        // lifeTreeEffectList.
        TreeService treeService = retrofit.create(TreeService.class);
        return treeService.lifeTreeEffectList(getRequestBody());
    }
}
