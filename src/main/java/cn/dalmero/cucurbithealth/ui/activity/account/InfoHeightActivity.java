/*
 * Lets the user pick height and weight on two ruler views, then saves them with the rest of the
 * profile and moves on to InfoFinishActivity with the server's reply. initData takes a
 * UserBaseSaveRequset passed as "user_data", or creates an empty one, and chooses the starting
 * values. initView then builds the rulers from those values, so initData must run first. The
 * request object is shared: the ruler listeners write into it, loadFinishInput sends it, and
 * finish returns it to the caller.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.UserBaseSaveResponse;
import cn.dalmero.cucurbithealth.model.event.account.InfoCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.UserBaseSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.user.UserBaseSaveRequset;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;

import de.greenrobot.event.EventBus;

public class InfoHeightActivity extends BaseAccountActivity {

    @BindView(R.id.rulerHeight)
    HeightRulerView rulerHeight;
    @BindView(R.id.rulerWeight)
    HeightRulerView rulerWeight;
    @BindView(R.id.spaceItem)
    public View spaceItem;
    @BindView(R.id.valueHeight)
    TextView valueHeight;
    @BindView(R.id.valueWeight)
    TextView valueWeight;

    /**
     * The defaults are 170 and 70; sex code 2 lowers them to 160 and 50 before any stored value
     * overrides them.
     */
    private int initHeight = 170;
    private float initWeight = 70;

    private UserBaseSaveRequset request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        request = (UserBaseSaveRequset) getIntent().getSerializableExtra("user_data");
        if ( request == null ) {
            request = new UserBaseSaveRequset();
        }
        // getSex is checked for null before the comparison, so a missing sex keeps the defaults
        // instead of throwing during unboxing.
        if ( request.getSex() != null && request.getSex() == 2 ) {
            initHeight = 160;
            initWeight = 50;
        }

        // Priority for each value is the positive value in the request, then the positive value
        // from the user info provider, then the default. For example, a request height of 0 with a
        // stored 175.8 starts at 175, because the int cast truncates.
        if ( request.getHeight() > 0 ) {
            initHeight = (int)request.getHeight();
        } else if ( CuApplication.getUserInfoDataProvider().getHeight() > 0 ){
            initHeight = (int)CuApplication.getUserInfoDataProvider().getHeight();
        }
        if ( request.getWeight() > 0 ) {
            initWeight = request.getWeight();
        } else if ( CuApplication.getUserInfoDataProvider().getWeight() > 0 ){
            initWeight = CuApplication.getUserInfoDataProvider().getWeight();
        }

        valueHeight.setText(String.valueOf(initHeight));
        valueWeight.setText(String.valueOf(initWeight));
    }

    private void setData() {
    }

    private void initView() {
        // spaceItem is shown only on KitKat (API 19) and later.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            spaceItem.setVisibility(View.VISIBLE);
        } else {
            spaceItem.setVisibility(View.GONE);
        }
        rulerHeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        rulerHeight.initViewParam(initHeight, 100,  240, 10);
        rulerHeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                request.setHeight(value);
                // The height label shows the whole number only, while the weight label keeps the
                // float, e.g. "70.5".
                valueHeight.setText(String.valueOf((int)value));
            }
        });


        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        rulerWeight.initViewParam(initWeight, 20, 200, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                request.setWeight(value);
                valueWeight.setText(String.valueOf(value));
            }
        });
    }

    /**
     * Multiplies by the screen density and adds 0.5 so the int cast rounds to the nearest pixel.
     * For example, 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_info_height_layout;
    }

    @OnClick(R.id.btnFinish)
    public void btnFinish(View view) {
        loadFinishInput();
    }


    public void loadFinishInput() {
        // The rulers are read again here, so the request holds the shown values even if no change
        // event fired.
        request.setHeight(rulerHeight.getValue());
        request.setWeight(rulerWeight.getValue());
        UserBaseSaveApi api = new UserBaseSaveApi(new HttpOnNextListener<UserBaseSaveResponse>() {
            @Override
            public void onSuccess(UserBaseSaveResponse o) {
                Intent intent = new Intent(getContext(), InfoFinishActivity.class);
                intent.putExtra(InfoFinishActivity.DATA, o);
                startActivity(intent);
                EventBus.getDefault().post(new InfoCloseEvent());
                CuApplication.getUserInfoDataProvider().setIsConfirm(1);
                finish();
            }
        }, InfoHeightActivity.this);
        api.setShowProgress(true);
        api.setLoadContent("保存中");
        api.addRequstBody(request);
        // The request goes out through the inherited httpManager, with the progress indicator
        // showing "保存中".
        httpManager.doHttpDealF(api);
    }


    @Override
    public void finish() {
        // Every finish call, including the one after a successful save, hands the current request
        // back under "user_data" with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("user_data", request);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
