/*
 * Targets v2/life/tree/seed/share under its HmpCode and, once Retrofit is supplied, returns
 * TreeService's seed share call carrying the PostApi body.
 */
package cn.dalmero.cucurbithealth.model.http.api.tree;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.TreeService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 分享种子
 */
public class TreeSeedShareApi extends PostApi {

    public TreeSeedShareApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/life/tree/seed/share");
        setHmpCode("216013");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The body is taken from PostApi at this point; this class sets no extra fields before
        // sending.
        TreeService treeService = retrofit.create(TreeService.class);
        return treeService.lifeTreeSeedShare(getRequestBody());
    }
}
