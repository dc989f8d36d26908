/*
 * Shows a full-screen advertisement picture that closes itself after about ten seconds or when the
 * user taps close, and can open an activity screen when the picture is tapped. onCreate reads an
 * AdPicture from the intent, loads the picture only from a file already on local storage, and
 * starts a once-per-second countdown through a Handler that holds the activity weakly. Tapping the
 * picture for ad type 1 parses its ext JSON into an ActivityDetail and picks a target screen from
 * its classify and form values. Every exit goes through the overridden finish, which plays the
 * close animation.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.GlideApp;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailParse;
import cn.dalmero.cucurbithealth.model.bean.user.AdPicture;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.GlideRoundTransform;
import cn.dalmero.cucurbithealth.utils.GsonUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdPictureDialog extends BaseActivity {
    @BindView(R.id.gotoWhere)
    ImageView gotoWhere;

    private AdPicture adPicture;
    public static final String DATA = "da_data";

    /**
     * Ticks left before the dialog closes; each handler message lowers it by one until it reaches
     * 0.
     */
    private int count = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Translucent status is requested only on KitKat and later, where the flag exists, and it
        // is set before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);

        adPicture = (AdPicture) getIntent().getSerializableExtra(AdPictureDialog.DATA);

        setData();
        // The first tick is sent at once; ChangeRestCountDown posts each later one.
        handler.sendEmptyMessage(HANDLER_CODE);


    }

    private void setData() {
        // Nothing is downloaded here. The picture shows only if a file named by the URL's last
        // path segment already exists under SdcardUtils.haPath; for example, "img/ads/a1.png" is
        // looked up as haPath + "a1.png". Otherwise the view keeps its layout content.
        if (adPicture != null && !StringUtils.isEmpty(adPicture.getPicture())) {
            String[] strs = adPicture.getPicture().split("/");
            if (strs != null && strs.length > 0) {
                String picPath = SdcardUtils.haPath + strs[strs.length - 1];
                LogUtil.e("使用地址-->", picPath);
                File file = new File(picPath);
                if (file.exists()) {
                    // Loads through the application context with a rounded-corner transform of
                    // radius 2.
                    GlideApp.with(CuApplication.getContext())
                            .load(file)
                            .transform(new GlideRoundTransform(CuApplication.getContext(), 2))
                            .into(gotoWhere);
                }
            }
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.dialog_ad_picture_layout;
    }

    /**
     * Created during field initialisation, so it exists before onCreate sends the first message.
     */
    private Handler handler = new CountDownHandler(this);
    private static final int HANDLER_CODE = 100086;

    /**
     * Static, with a weak reference, so a pending delayed message cannot keep a finished activity
     * in memory; messages for an activity that has been collected are dropped.
     */
    private static class CountDownHandler extends Handler {
        private final WeakReference<AdPictureDialog> mActivity;

        public CountDownHandler(AdPictureDialog activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            if (msg.what == HANDLER_CODE) {
                mActivity.get().ChangeRestCountDown();
            }
        }
    }

    /**
     * Starting at 10, the ticks at 0 s through 9 s lower count to 0, and the tick at 10 s finishes
     * the activity, so the dialog lasts about ten seconds unless it is closed earlier.
     */
    public void ChangeRestCountDown() {
        if (count <= 0) {
            this.finish();
            return;
        }
        count--;
        handler.sendEmptyMessageDelayed(HANDLER_CODE, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the countdown from calling finish on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.gotoWhere)
    public void gotoWhere(View view) {
        // A null adPicture makes the tap do nothing. Otherwise the dialog always finishes after
        // handling the tap, whether or not a screen was started.
        if (adPicture != null) {
            // Only type 1 ads lead anywhere. The ext string is parsed as JSON, and a null parse
            // result skips navigation.
            if (adPicture.getType() == 1) {
                ActivityDetail detail = null;
                ActivityDetailParse activityDetailParse = GsonUtils.GsonToBean(adPicture.getExt(), ActivityDetailParse.class);
                if (activityDetailParse != null) {
                    detail = getDetail(activityDetailParse);
                }
                if (detail != null) {
                    // Routing: classify 1 with form 4 opens the map screen and form 2 the detail
                    // screen; classify 2 with form 2, 3 or 4 opens team detail, team part detail
                    // or map. Any other combination shows an unsupported-activity toast.
                    if (detail.getClassify() == 1) {
                        if (detail.getForm() == 4) {
                            Intent intent = new Intent(getContext(), ActivityMapActivity.class);
                            // The detail is passed to the opened screen under this class's DATA
                            // key.
                            intent.putExtra(DATA, detail);
                            startActivity(intent);
                        }else if (detail.getForm() == 2) {
                            Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
                            intent.putExtra(DATA, detail);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getContext(), "此版本不支持该活动");
                        }
                    } else if (detail.getClassify() == 2) {
                        if (detail.getForm() == 2) {
                            Intent intent = new Intent(getContext(), ActivityTeamDetailActivity.class);
                            intent.putExtra(DATA, detail);
                            startActivity(intent);
                        } else if (detail.getForm() == 3) {
                            Intent intent = new Intent(getContext(), ActivityTeamPartDetailActivity.class);
                            intent.putExtra(DATA, detail);
                            startActivity(intent);
                        }else if (detail.getForm() == 4) {
                            Intent intent = new Intent(getContext(), ActivityMapActivity.class);
                            intent.putExtra(DATA, detail);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getContext(), "此版本不支持该活动");
                        }
                    } else {
                        ToastUtil.showToast(getContext(), "此版本不支持该活动");
                    }
                }
            }
            finish();
        }
    }

    @OnClick(R.id.btnClose)
    public void btnClose(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every way of closing, whether by countdown, close button or picture tap: the
        // exit animation becomes dialog_close, with no enter animation for the screen below.
        overridePendingTransition(0, R.anim.dialog_close);
    }

    /**
     * Copies the parsed fields into a new ActivityDetail for the target screens. type is turned
     * into a string for setActivityTypes; for example, 3 becomes "3".
     */
    private ActivityDetail getDetail(ActivityDetailParse activityDetailParse) {
        if (activityDetailParse == null) {
            return null;
        }
        ActivityDetail activityDetail = new ActivityDetail();
        activityDetail.setActivityId(activityDetailParse.getActivityId());
        activityDetail.setActivityName(activityDetailParse.getName());
        activityDetail.setStatus(activityDetailParse.getStatus());
        activityDetail.setReportUrl(activityDetailParse.getReportUrl());
        activityDetail.setClassify(activityDetailParse.getClassify());
        activityDetail.setForm(activityDetailParse.getForm());
        activityDetail.setPosterPicture(activityDetailParse.getPosterPicture());
        activityDetail.setBigPosterPicture(activityDetailParse.getBigPosterPicture());
        activityDetail.setEndTime(activityDetailParse.getEndTime());
        activityDetail.setStartTime(activityDetailParse.getStartTime());
        activityDetail.setAddr(activityDetailParse.getAddr());
        activityDetail.setJoinType(activityDetailParse.getJoinType());
        activityDetail.setActivityTypes("" + activityDetailParse.getType());
        return activityDetail;
    }
}
