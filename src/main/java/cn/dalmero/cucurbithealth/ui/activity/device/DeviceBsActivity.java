/*
 * Shows the bound blood-sugar meter. It displays the stored serial number and the last sync time,
 * formatted as year-month-day hour:minute. It offers links to the records screen, a swipeable
 * six-page usage guide and an unbind action. The guide opens on its own when the caller passes
 * IS_NEW as true. Unbinding asks for confirmation and calls the unbind API only when the stored
 * brand is 1. On success it clears the stored serial, brand and sync time and closes the screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceUnbindApi;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceUnbindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.GestureListener;

import com.dalmero.library.dialog.CBDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @What 血糖仪接入
 */
public class DeviceBsActivity extends BaseTitleCompatActivity {

    @BindView(R.id.dbs_tv_sn)
    TextView mDbsTvSn;
    @BindView(R.id.dbs_layout_sn)
    RelativeLayout mDbsLayoutSn;
    @BindView(R.id.dbs_layout_last_sync)
    RelativeLayout mDbsLayoutLastSync;
    @BindView(R.id.dbs_tv_sync_time)
    TextView mDbsTvSyncTime;
    @BindView(R.id.dbs_layout_record)
    RelativeLayout mDbsLayoutRecord;
    @BindView(R.id.dbs_layout_stretagy)
    RelativeLayout mDbsLayoutStretagy;
    @BindView(R.id.dbs_layout_unbind)
    RelativeLayout mDbsLayoutUnbind;


    /*标记是否是第一次绑定设置*/
    public static final String IS_NEW = "IS_NEW";
    /**
     * Read once from the launch intent; defaults to false, so the guide does not auto-open unless
     * the caller sets the extra.
     */
    private boolean isNew;

    @Override
    public int getLayoutId() {
        return R.layout.device_bs;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        setTitleText("我的血糖仪");
        setBackView();
    }

    private void initDate() {
        isNew = getIntent().getBooleanExtra(IS_NEW, false);
        String sn = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
       long syncTime = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceLastLinkTime();
        mDbsTvSn.setText(sn);
        String time = DateUtils.getStringByFormat(syncTime, "yyyy-MM-dd HH:mm");
        mDbsTvSyncTime.setText(time);
        // The guide pops up immediately only on a fresh binding; later visits reach it through the
        // strategy row instead.
        if (isNew) {
            showGuide();
        }

    }

    private void initEvent() {
    }

    @OnClick(R.id.dbs_layout_record)
    public void onMDbsLayoutRecordClicked() {
       startActivity(new Intent(this, DeviceBsRecordActivity.class));
    }

    @OnClick(R.id.dbs_layout_stretagy)
    public void onMDbsLayoutStretagyClicked() {
        // Each tap builds and shows a new guide dialog from scratch, so the page always restarts
        // at the first step.
        showGuide();
    }

    @OnClick(R.id.dbs_layout_unbind)
    public void onMDbsLayoutUnbindClicked() {
       showRemoveBindDialog();

    }

    /**
     * @What 显示血糖仪使用引导弹窗，左右滑动切换页
     */
    private void showGuide() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0F);
        String stringArray[] = getResources().getStringArray(R.array.device_bs_guild);
        // The guide has exactly six pages and dots, so an array shorter than six would index past
        // its end; in that case no dialog is shown at all.
        if (stringArray.length < 6){return;}
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_bs_gesture_layout, null);
        LinearLayout btnClose = (LinearLayout) contentView.findViewById(R.id.btnClose);
        final View dot1 = contentView.findViewById(R.id.dot1);
        final View dot2 = contentView.findViewById(R.id.dot2);
        final View dot3 = contentView.findViewById(R.id.dot3);
        final View dot4 = contentView.findViewById(R.id.dot4);
        final View dot5 = contentView.findViewById(R.id.dot5);
        final View dot6 = contentView.findViewById(R.id.dot6);
        final ImageView ivContent = (ImageView) contentView.findViewById(R.id.dbbsg_iv_1);
        final TextView tvContent = (TextView) contentView.findViewById(R.id.dbbsg_tv_1);
        // The first dot starts selected to match the initial page index of 0 held by the touch
        // listener.
        dot1.setSelected(true);
        final List<View> dotList = new ArrayList<>();
        dotList.add(dot1);
        dotList.add(dot2);
        dotList.add(dot3);
        dotList.add(dot4);
        dotList.add(dot5);
        dotList.add(dot6);
        contentView.setOnTouchListener(new GestureListener(this) {
            // Current guide page, from 0 to 5, shared by the left and right swipe handlers; it
            // lives in the listener, so it resets with every new dialog.
            int selectIndex = 0;
            @Override
            public boolean left() {
                if (dotList != null){
                    int  newindex = selectIndex + 1;
                    // Clamps at the last page: at index 5, a left swipe gives 6, which is reduced
                    // to 5, so the page stays put instead of wrapping.
                    if (newindex > dotList.size() -1){newindex = dotList.size() -1;};
                    dotList.get(selectIndex).setSelected(false);
                    dotList.get(newindex).setSelected(true);
                    selectIndex = newindex;
                    // The page index doubles as the drawable level, so the image resource must map
                    // levels 0 to 5 to the six pictures.
                    ivContent.setImageLevel(selectIndex);
                    tvContent.setText(stringArray[selectIndex]);
                }
                return super.left();
            }

            @Override
            public boolean right() {
                if (dotList != null){
                    int newindex = selectIndex - 1;
                    // Clamps at the first page: at index 0, a right swipe gives -1, which becomes
                    // 0, leaving the first page shown.
                    if (newindex <0){newindex = 0;};
                    dotList.get(selectIndex).setSelected(false);
                    dotList.get(newindex).setSelected(true);
                    selectIndex = newindex;
                    ivContent.setImageLevel(selectIndex);
                    tvContent.setText(stringArray[selectIndex]);
                }
                return super.right();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Always reports the event as consumed so the view keeps receiving the full touch
                // sequence the gesture detector needs to recognise a swipe.
                super.onTouch(v, event);
                return true;
            }
        });
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        // The close button is wired after show(); the dialog is already built, so this only
        // attaches the dismiss action.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds a bottom-sliding confirmation dialog; cancel, or a tap outside it, just closes it,
     * and confirm starts the unbind before closing.
     */
    private void showRemoveBindDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        content.setText(R.string.remove_bind_prompt_text);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*解绑*/
                if (CuApplication.getUserInfoDataProvider().getBloodSugarDeviceBrand() == 1) {
                    unBindBS(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN());
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private void unBindBS(String mac) {
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        request.setMac(mac);
        DeviceUnbindApi unbindApi = new DeviceUnbindApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                // Clears the local binding only after the server succeeds, so a failed request
                // leaves the serial, brand and sync time as they were.
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("");
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(0);
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(0L);
                finish();
            }
        }, this);
        // Shows a progress indicator with this text while the request runs.
        unbindApi.setLoadContent("解绑中");
        unbindApi.setShowProgress(true);
        unbindApi.addRequstBody(request);
        // The request is sent through the activity's shared HTTP manager; the success callback
        // above is the only place that changes the stored state.
        httpManager.doHttpDealF(unbindApi);
    }
}
