/*
 * Shows the user's message screen. It fetches the newest message list from the server, keeps only
 * message types 4 and 7 sorted newest first, and hands them to a FeedBackFragment. It also shows a
 * banner when system notifications are off. onCreate sets up the title bar and reads an optional
 * list from the intent, then loads once and checks notifications; each later onResume repeats
 * both, and a push event reloads only while the screen is resumed. Load state is shown by toggling
 * the content view, a progress indicator and an error layout whose retry button restarts the load.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.fragment.message.FeedBackFragment;
import cn.dalmero.cucurbithealth.utils.ListSortUtil;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;
import cn.dalmero.cucurbithealth.utils.premiss.NotifyPremissUtils;

import java.util.ArrayList;
import java.util.Comparator;

public class MyMessageNormalActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for a serialized MessageNewestList; here the passed list only decides
     * whether the content view stays visible while the first load runs.
     */
    public static final String MESSAGE_NEWEST_LIST = "MessageNewestList";

    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @BindView(R.id.aMessageMyMessageLayoutNotify)
    ConstraintLayout mAMessageMyMessageLayoutNotify;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.aMessageMyMessageLayoutContent)
    View mAMessageMyMessageLayoutContent;

    /**
     * Filtered, sorted feedback messages; the same list instance is cleared and refilled on each
     * successful load and passed to the fragment.
     */
    private ArrayList<MessageNewestList.MessageAllTypeListBean> feedBackList;
    /**
     * Created on the first successful load and reused afterwards, so later loads update its data
     * instead of replacing the fragment.
     */
    private FeedBackFragment fragment;
    /**
     * Last list held, from the intent or the latest successful load; when non-null, a load in
     * progress keeps the old content showing.
     */
    private MessageNewestList messageNewestList;

    /**
     * True until the first onResume, which follows onCreate directly; it stops that resume from
     * repeating the load and check that onCreate just did.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        setData();
    }

    private void initDate(){
        setTitleText("我的消息");
        setBackView();
        mBtnRightTxt.setVisibility(View.VISIBLE);
        mBtnRightTxt.setText("设置");
        messageNewestList = (MessageNewestList) getIntent().getSerializableExtra(MESSAGE_NEWEST_LIST);
    }

    private void setData() {
        loadMessage();
        notifyPremissCheck();

    }

    @Override
    protected void onResume() {
        // Later resumes, such as returning from the settings screens opened here, reload messages
        // and recheck notifications so the banner reflects any change made there.
        if(!isFirst) {
            loadMessage();
            notifyPremissCheck();
        }else{
            isFirst = false;
        }
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_a_my_message_normal;
    }

    @OnClick(R.id.aMessageMyMessageIvClose)
    public void onMAMessageMyMessageIvCloseClicked() {
        // Hides the banner only for the current view state; the next notifyPremissCheck shows it
        // again if notifications are still off.
        mAMessageMyMessageLayoutNotify.setVisibility(View.GONE);
    }

    /**
     * Opens the system notification settings for this app, choosing the intent form by API level:
     * 26 and up use the public action with EXTRA_APP_PACKAGE, 21 to 25 use the same action string
     * with app_package and app_uid extras, and older versions open the app details screen.
     * NEW_TASK starts the settings screen in its own task.
     */
    @OnClick(R.id.aMessageMyMessageTvOpen)
    public void onMAMessageMyMessageTvOpenClicked() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else if (Build.VERSION.SDK_INT >= 21) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            startActivity(intent);
        } catch (Exception e) {
            // If the chosen settings screen cannot be started, falls back to the app details
            // screen, reusing the same intent with its action and data replaced.
            e.printStackTrace();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnRightTxt)
    public void toSetting() {
        Intent intent = new Intent(getContext(), MessageSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Filters the loaded list, then on the first call creates the fragment and puts it in the
     * aMessageMMNFragment container; later calls push the refreshed list into the existing
     * fragment.
     */
    private void setData(MessageNewestList messageNewestList) {
        initMessageList(messageNewestList);
        if (fragment == null) {
            fragment = FeedBackFragment.getNewInstance(feedBackList);
            getSupportFragmentManager().beginTransaction().replace(R.id.aMessageMMNFragment, fragment).commit();
        } else {
            fragment.changeData(feedBackList);
        }
    }

    /**
     * Clears the reused list first, so the result holds only messages from this load with nothing
     * left over from the previous one.
     */
    private void initMessageList(MessageNewestList messageNewestList) {
        if(feedBackList == null) {
            feedBackList = new ArrayList<>();
        } else {
            feedBackList.clear();
        }
        for(MessageNewestList.MessageAllTypeListBean bean:messageNewestList.getMessageList()) {
            int type = bean.getMessageType();
            // only message types 4 and 7 go into the feedback list
            if (type == 4) {
                feedBackList.add(bean);
                continue;
            }
            if (type == 7) {
                feedBackList.add(bean);
            }
        }
        // newest first
        ListSortUtil.sort(feedBackList, new Comparator<MessageNewestList.MessageAllTypeListBean>() {
            @Override
            public int compare(MessageNewestList.MessageAllTypeListBean o1, MessageNewestList.MessageAllTypeListBean o2) {
                // Returns the sign instead of casting the long difference to int, which could
                // truncate. Example: o1 sent at 100 and o2 at 200 gives sub = 100, so 1 is
                // returned and o1 sorts after o2, putting the later message first.
                long sub = o2.getSendTime() - o1.getSendTime();
                if(sub>0){
                    return 1;
                }
                if(sub<0){
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Builds an empty user request and posts it through the shared httpManager; the listener below
     * drives the loading, error and content views and stores a successful result.
     */
    private void loadMessage() {
        UserRequest userRequest = new UserRequest();
        MessageNewestListApi messageNewestListApi = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>(){
            @Override
            public void onStart() {
                super.onStart();
                if(mAMessageMyMessageLayoutContent!=null) {
                    // Content is hidden during loading only when nothing is held yet, so a refresh
                    // keeps the previous messages visible.
                    if (messageNewestList == null) {
                        mAMessageMyMessageLayoutContent.setVisibility(View.GONE);
                    }
                }
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // Errors hide the content and show the error layout, whose retry button calls
                // reload.
                mAMessageMyMessageLayoutContent.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(MessageNewestList messageNewestList) {
                if (messageNewestList != null) {
                    mAMessageMyMessageLayoutContent.setVisibility(View.VISIBLE);
                    MyMessageNormalActivity.this.messageNewestList = messageNewestList;
                    // Stores the server's unread count in PushMessageManager before rebuilding the
                    // list.
                    PushMessageManager.setUnReadMessageCount(messageNewestList.getUnreadNum());
                    setData(messageNewestList);
                }else{
                    mAMessageMyMessageLayoutContent.setVisibility(View.GONE);
                }
            }
        }, this);
        messageNewestListApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(messageNewestListApi);

    }

    @OnClick(R.id.btnRetryLoad)
    public void reload() {
        loadMessage();
    }

    private void notifyPremissCheck()
    {
        // Runs on create and on each later resume, so enabling notifications in system settings
        // and coming back hides the banner.
        if(NotifyPremissUtils.isNotificationEnabled(getContext())) {
            onMAMessageMyMessageIvCloseClicked();
        } else {
            mAMessageMyMessageLayoutNotify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void pushMessage(PushMessageEvent pushMessage) {
        super.pushMessage(pushMessage);
        // Push events that arrive while the screen is not resumed are skipped; the next onResume
        // reloads anyway because isFirst is already false by then.
        if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            loadMessage();
        }
    }
}
