/*
 * Shows a sow screen whose gotoSow button requests a tree seed from the server. On a non-null
 * TreeInfo it opens TreeMainActivity with that tree and the sport plan from this activity's
 * intent, then finishes itself. A null result leaves the user on this screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeSowApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;

public class TreeSowActivity extends BaseCompatActivity {

    private HealthSportPlan sportPlan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The plan is only passed on to the next screen and is null if the caller sent no
        // PLAN_DATA extra.
        sportPlan = (HealthSportPlan) getIntent().getSerializableExtra("PLAN_DATA");
    }

    @OnClick(R.id.gotoSow)
    public void gotoSow(View view) {
        loadTreeSeed();
    }

    private void loadTreeSeed() {
        UserRequest request = new UserRequest();
        TreeSowApi api = new TreeSowApi(new HttpOnNextListener<TreeInfo>() {
            @Override
            public void onSuccess(TreeInfo treeInfo) {
                if (treeInfo != null) {
                    Intent intent = new Intent(getContext(), TreeMainActivity.class);
                    // The receiving screen must read the same key; TreeShareActivity also reads
                    // its tree from "CHALLENGR_TYPE".
                    intent.putExtra("CHALLENGR_TYPE", treeInfo);
                    intent.putExtra("PLAN_DATA", sportPlan);
                    startActivity(intent);
                    // Must follow startActivity to replace the default transition: the new screen
                    // slides up from the bottom while this one stays in place.
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_stay);
                    // Finishing removes the sow screen from the back stack, so pressing back does
                    // not return to it.
                    finish();
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getContentViewId() {
        return R.layout.tree_sow_layout;
    }
}
