/*
 * Sets a PostApi to v2/life/tree/seed/record/list with its HmpCode and, given Retrofit, returns
 * TreeService's seed record list call with the inherited request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.tree;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.TreeService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取种子记录列表
 */
public class TreeSeedRecordListApi extends PostApi {

    public TreeSeedRecordListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/life/tree/seed/record/list");
        setHmpCode("216006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Each call builds its own TreeService proxy from the Retrofit passed in, so the base URL
        // comes from that instance.
        TreeService treeService = retrofit.create(TreeService.class);
        return treeService.lifeTreeSeedRecordList(getRequestBody());
    }
}
