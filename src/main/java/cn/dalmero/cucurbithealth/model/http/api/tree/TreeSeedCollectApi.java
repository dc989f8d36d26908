/*
 * Binds v2/life/tree/seed/collect and its HmpCode to a PostApi and, once given Retrofit, sends the
 * PostApi body through TreeService's seed collect call.
 */
package cn.dalmero.cucurbithealth.model.http.api.tree;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.TreeService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 收取种子
 */
public class TreeSeedCollectApi extends PostApi {

    public TreeSeedCollectApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/life/tree/seed/collect");
        setHmpCode("216012");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The returned Observable is raw-typed, so no compile-time check ties it to
        // lifeTreeSeedCollect's response.
        TreeService treeService = retrofit.create(TreeService.class);
        return treeService.lifeTreeSeedCollect(getRequestBody());
    }
}
