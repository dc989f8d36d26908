/*
 * Configures v2/life/tree/energy/collect/all with its HmpCode and, once Retrofit is supplied,
 * posts the PostApi body through TreeService's collect-all call.
 */
package cn.dalmero.cucurbithealth.model.http.api.tree;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.TreeService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 收集所有能量
 */
public class TreeEnergyCollectAllApi extends PostApi {

    public TreeEnergyCollectAllApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/life/tree/energy/collect/all");
        setHmpCode("216004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Differs from TreeEnergyCollectApi only in path, code and the TreeService method used;
        // the body comes from the same inherited getRequestBody.
        TreeService treeService = retrofit.create(TreeService.class);
        return treeService.lifeTreeEnergyCollectAll(getRequestBody());
    }
}
