/*
 * Shows the user's new-message notification switches and saves each change to the server. On
 * creation it sets the title, reads the user's custom type and fetches the current config. A
 * successful response is cached in messageConfigInfoBean and turned into switch rows for the
 * RecyclerView. Tapping a row flips its open flag and at once uploads the whole set, which
 * getRequest rebuilds from row positions. The train row opens MessageSettingTrainActivity with the
 * cached remind time, and trainMessageChange keeps that cache current when the train screen
 * reports a saved change.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.message.MessageConfigInfoBean;
import cn.dalmero.cucurbithealth.model.bean.message.MessageSettingBean;
import cn.dalmero.cucurbithealth.model.event.message.MessageTrainChangeEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageConfigUpdateApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyDividerItemDecoration;
import cn.dalmero.cucurbithealth.ui.adapter.message.MessageSettingRVAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知设置
 */
public class MessageSettingActivity extends BaseTitleCompatActivity {

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.aMessageSettingLayoutContent)
    View mAMessageSettingLayoutContent;
    @BindView(R.id.aMessageSettingRv)
    RecyclerView mAMessageSettingRv;

    /**
     * Last config fetched from the server. It is null until the first successful load and is
     * updated in place by trainMessageChange, so later visits to the train screen get the new
     * remind time.
     */
    private MessageConfigInfoBean messageConfigInfoBean;
    /**
     * Switch rows in display order. getRequest relies on this order: indexes 0 to 4 for isvip
     * users, a single row otherwise. The list is cleared and refilled on each reload rather than
     * replaced.
     */
    private List<MessageSettingBean> datalist;
    /**
     * Set once in initDate. It decides both which rows setData builds and which branch getRequest
     * takes.
     */
    private boolean isvip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        setData();
    }

    private void initDate() {
        setTitleText("新消息通知");
        setBackView();
        // Only a custom type of exactly 2 sets isvip; any other value gets the single-row list.
        isvip = CuApplication.getUserInfoDataProvider().getCustomType() == 2;
    }

    private void setData() {
        loadMessageSetting();
    }

    @OnClick(R.id.aMessageSettingTvTrain)
    public void toTrainTipsSetting() {
        Intent intent = new Intent(getContext(), MessageSettingTrainActivity.class);
        // If the config has not loaded, or it holds no remind time, the train screen gets no
        // remind time and opens with its reminder switched off.
        if (messageConfigInfoBean != null) {
            intent.putExtra(MessageSettingTrainActivity.REMIND_TIME, messageConfigInfoBean.getRemindTime());
        }
        startActivity(intent);
    }

    private void loadMessageSetting() {
        UserRequest request = new UserRequest();
        MessageConfigInfoApi infoApi = new MessageConfigInfoApi(new HttpOnNextListener<MessageConfigInfoBean>() {
            @Override
            public void onStart() {
                if (mAMessageSettingLayoutContent != null) {
                    mAMessageSettingLayoutContent.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(MessageConfigInfoBean o) {
                // A null body counts as no data, which is a separate view from the retry layout
                // that onError shows.
                if (o != null) {
                    mAMessageSettingLayoutContent.setVisibility(View.VISIBLE);
                    messageConfigInfoBean = o;
                    setData(o);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);
        infoApi.addRequstBody(request);
        httpManager.doHttpDealF(infoApi);
    }

    /**
     * Each server flag equal to 1 becomes an open switch, and any other value a closed one. For
     * example, an isvip config with dietCommentMessage 1 and planMessage 0 gives row 0 open and
     * row 3 closed. The adapter, layout manager and divider are created and attached on every
     * call.
     */
    private void setData(MessageConfigInfoBean bean) {
        if (datalist == null) {
            datalist = new ArrayList<>();
        } else {
            datalist.clear();
        }
        if (isvip) {
            datalist.add(new MessageSettingBean("饮食点评", "", bean.getDietCommentMessage() == 1));
            datalist.add(new MessageSettingBean("饮食反馈", "", bean.getDietFeedbackMessage() == 1));
            datalist.add(new MessageSettingBean("运动反馈", "", bean.getTrainFeedbackMessage() == 1));
            datalist.add(new MessageSettingBean("运动计划", "包括计划推送、计划终止", bean.getPlanMessage() == 1));
            datalist.add(new MessageSettingBean("健康档案", "包括干预方案、阶段小结、体适能报告等", bean.getArchiveMessage() == 1));
        } else {
            datalist.add(new MessageSettingBean("体适能报告", "", bean.getArchiveMessage() == 1));
        }
        MessageSettingRVAdapter adapter = new MessageSettingRVAdapter(datalist, R.layout.message_i_setting);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getContext(), OrientationHelper.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_rv_diver_line));
        mAMessageSettingRv.addItemDecoration(itemDecoration);
        mAMessageSettingRv.setLayoutManager(layoutManager);
        mAMessageSettingRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<MessageSettingBean>() {
            @Override
            public void click(View view, int position, MessageSettingBean item) {
                // The view's selected state drives the toggle. It is flipped and copied into the
                // row at the same position before the upload, so getRequest reads the new value.
                boolean selected = view.isSelected();
                view.setSelected(!selected);
                datalist.get(position).setOpen(!selected);
                upLoadSetting();
            }
        });
    }

    @OnClick({R.id.btnRetryLoad})
    public void reload() {
        // Retry button in the error layout. It repeats the full fetch, and onStart hides the error
        // view again.
        loadMessageSetting();
    }

    /**
     * Sends every switch in one request whenever a single row changes, with the API's own progress
     * text while saving. Success or failure only shows a toast; the row is not reverted on
     * failure.
     */
    private void upLoadSetting() {
        MessageConfigInfoBean request = getRequest();
        MessageConfigUpdateApi updateApi = new MessageConfigUpdateApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), "保存成功");
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (getContext() != null) {
                    ToastUtils.showErrorToast(getContext(), "保存失败");
                }
            }
        }, this);
        updateApi.addRequstBody(request);
        updateApi.setShowProgress(true);
        updateApi.setLoadContent("保存中...");
        httpManager.doHttpDealF(updateApi);
    }

    /**
     * Maps rows back to server flags by position, so it must match setData's order. For isvip
     * users it needs at least five rows. Otherwise it needs exactly one row: that row's state goes
     * to archiveMessage and the other four flags are sent as 1. If the size check fails, no flags
     * are set on the request.
     */
    private MessageConfigInfoBean getRequest() {
        MessageConfigInfoBean request = new MessageConfigInfoBean();
        request.initUserId();
        if (isvip) {
            if (datalist != null && datalist.size() > 4) {
                request.setDietCommentMessage(datalist.get(0).isOpen() ? 1 : 0);
                request.setDietFeedbackMessage(datalist.get(1).isOpen() ? 1 : 0);
                request.setTrainFeedbackMessage(datalist.get(2).isOpen() ? 1 : 0);
                request.setPlanMessage(datalist.get(3).isOpen() ? 1 : 0);
                request.setArchiveMessage(datalist.get(4).isOpen() ? 1 : 0);
            }
        } else {
            if (datalist != null && datalist.size() == 1) {
                request.setDietCommentMessage(1);
                request.setDietFeedbackMessage(1);
                request.setTrainFeedbackMessage(1);
                request.setPlanMessage(1);
                request.setArchiveMessage(datalist.get(0).isOpen() ? 1 : 0);
            }
        }
        return request;
    }

    /**
     * Runs on the main thread. An event with open true, hour 7 and minute 30 sets trainMessage to
     * 1 and the remind time to 7:30. An event with open false sets trainMessage to 0 and clears
     * the remind time. Events that arrive before the first successful load are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void trainMessageChange(MessageTrainChangeEvent event) {
        if (messageConfigInfoBean != null && event != null) {
            messageConfigInfoBean.setTrainMessage(event.isOpen() ? 1 : 0);
            if (event.isOpen()) {
                MessageConfigInfoBean.RemindTimeBean remindTimeBean = new MessageConfigInfoBean.RemindTimeBean();
                remindTimeBean.setHour(event.getHour());
                remindTimeBean.setMinute(event.getMinute());
                messageConfigInfoBean.setRemindTime(remindTimeBean);
            } else {
                messageConfigInfoBean.setRemindTime(null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_a_setting;
    }
}
