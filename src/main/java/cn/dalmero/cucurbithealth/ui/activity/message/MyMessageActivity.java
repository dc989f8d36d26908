/*
 * Shows the user's messages in a two-page ViewPager with tabs, loaded from the server and
 * refreshed when the screen comes back into view or a push message arrives while it is resumed.
 * onCreate reads an optional cached list and a starting tab from the intent, then loads messages
 * and checks the notification permission; onResume repeats both except on the first resume. Each
 * successful response is split by message type into two lists sorted newest first, and each list's
 * unread total is shown as a badge on its tab. The pager adapter is built on the first success and
 * only refreshed after that. A banner asks the user to turn notifications on and can open the
 * system settings.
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
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.message.MyMessageVPAdapter;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.ListSortUtil;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;
import cn.dalmero.cucurbithealth.utils.premiss.NotifyPremissUtils;

import java.util.ArrayList;
import java.util.Comparator;

public class MyMessageActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra keys: a serializable MessageNewestList to start from and the index of the tab
     * to open.
     */
    public static final String MESSAGE_NEWEST_LIST = "MessageNewestList";
    public static final String INDEX_POS = "indexPos";

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @BindView(R.id.aMessageMyMessageTabLayout)
    SmartTabLayout mAMessageMyMessageTabLayout;
    @BindView(R.id.aMessageMyMessageLayoutNotify)
    ConstraintLayout mAMessageMyMessageLayoutNotify;
    @BindView(R.id.aMessageMyMessageVP)
    ViewPager mAMessageMyMessageVP;
    @BindView(R.id.aMessageMyMessageLayoutContent)
    View mAMessageMyMessageLayoutContent;
    @BindView(R.id.aMessageMyMessageTvNotifyDesc)
    TextView mAMessageMyMessageTvNotifyDesc;

    /**
     * Most recent list; taken from the intent, then replaced on each successful load. While it is
     * null, loading hides the content area.
     */
    private MessageNewestList messageNewestList;
    /**
     * These two lists are created once, then cleared and refilled on each load, so the adapter
     * keeps the same instances.
     */
    private ArrayList<MessageNewestList.MessageAllTypeListBean> feedBackList;
    private ArrayList<MessageNewestList.MessageAllTypeListBean> notifyList;

    private MyMessageVPAdapter myMessageVPAdapter;
    /**
     * Badge text views inside the two tabs; null until the adapter is first built, and
     * setMessageCount skips them while null.
     */
    private TextView mTvFeedBackMessageCount;
    private TextView mTvNotifyMessageCount;
    private int mUnReadFeedBackMessageCount = 0;
    private int mUnReadNotifyMessageCount = 0;
    /**
     * onCreate already loads and checks permission, so the first onResume skips both to avoid a
     * duplicate request.
     */
    private boolean isFirst = true;
    /**
     * Tab to open when the adapter is first built; -1 means none. The intent value defaults to 0,
     * and onStop overwrites it with the current page.
     */
    private int mVPCurrentIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_a_my_message;
    }

    private void initDate() {
        setTitleText("\u6211\u7684\u6d88\u606f");
        setBackView();
        mBtnRightTxt.setVisibility(View.VISIBLE);
        mBtnRightTxt.setText("\u8bbe\u7f6e");
        // The extra may be absent, leaving messageNewestList null until the first successful load.
        messageNewestList = (MessageNewestList) getIntent().getSerializableExtra(MESSAGE_NEWEST_LIST);
        mVPCurrentIndex = getIntent().getIntExtra(INDEX_POS, 0);
    }

    private void setData() {
        // Only for custom type 2 is the banner description replaced with a different string
        // resource.
        if (CuApplication.getUserInfoDataProvider().getCustomType() == 2) {
            mAMessageMyMessageTvNotifyDesc.setText(getString(R.string.allow_new_message_notify_content));
        }
        loadMessage();
        notifyPremissCheck();
    }

    @Override
    protected void onResume() {
        // On later resumes the list and the permission banner are refreshed, because either may
        // have changed while the screen was hidden.
        if (!isFirst) {
            loadMessage();
            notifyPremissCheck();
        } else {
            isFirst = false;
        }
        super.onResume();
    }

    /**
     * Hides the badge for counts below 1 and caps the text at "99+": 42 shows "42", 150 shows
     * "99+", 0 hides it.
     */
    private void setMessageCount(int count, TextView messageCountTv) {
        if (messageCountTv != null) {
            if (count < 1) {
                messageCountTv.setVisibility(View.GONE);
            } else {
                messageCountTv.setVisibility(View.VISIBLE);
                messageCountTv.setText(count > 99 ? "99+" : String.valueOf(count));
            }
        }
    }

    /**
     * Fills the lists from a response, then builds the pager on the first call or refreshes it on
     * later calls, and finally updates both badges.
     */
    private void setData(MessageNewestList messageNewestList) {
        initMessageList(messageNewestList);
        if (myMessageVPAdapter == null) {
            myMessageVPAdapter = new MyMessageVPAdapter(getSupportFragmentManager(), feedBackList, notifyList);
            mAMessageMyMessageVP.setAdapter(myMessageVPAdapter);
            // A limit of 2 keeps the neighbouring page alive instead of recreating it on swipe.
            mAMessageMyMessageVP.setOffscreenPageLimit(2);
            mAMessageMyMessageTabLayout.setViewPager(mAMessageMyMessageVP);
            // The stored index is used only if it names an existing page; with two pages an index
            // of 5 is ignored and the pager stays on page 0.
            if (mVPCurrentIndex != -1 && mVPCurrentIndex < myMessageVPAdapter.getCount()) {
                mAMessageMyMessageVP.setCurrentItem(mVPCurrentIndex);
            }
            // The tab views exist only after setViewPager, so the badge views are looked up after
            // it.
            View firstTab = mAMessageMyMessageTabLayout.getTabAt(0);
            View secondTab = mAMessageMyMessageTabLayout.getTabAt(1);
            if (firstTab != null) {
                mTvFeedBackMessageCount = firstTab.findViewById(R.id.iMessageTabTvCount);
            }
            if (firstTab != null) {
                mTvNotifyMessageCount = secondTab.findViewById(R.id.iMessageTabTvCount);
            }
        } else {
            myMessageVPAdapter.refreshDate(feedBackList, notifyList);
        }
        setMessageCount(mUnReadFeedBackMessageCount, mTvFeedBackMessageCount);
        setMessageCount(mUnReadNotifyMessageCount, mTvNotifyMessageCount);
    }

    /**
     * Splits one response into the two lists and recomputes both unread totals from zero. Type 8
     * is skipped, types 1 to 3 go to feedBackList and types 4 to 9 to notifyList; any other type
     * is dropped. For example, types 2, 5, 8 and 12 with unread 3, 1, 4 and 2 give feedBackList
     * [2] with 3 unread and notifyList [5] with 1 unread.
     */
    private void initMessageList(MessageNewestList messageNewestList) {
        if (feedBackList == null) {
            feedBackList = new ArrayList<>();
        } else {
            feedBackList.clear();
        }
        mUnReadFeedBackMessageCount = 0;
        mUnReadNotifyMessageCount = 0;
        if (notifyList == null) {
            notifyList = new ArrayList<>();
        } else {
            notifyList.clear();
        }
        for (MessageNewestList.MessageAllTypeListBean messageNewest : messageNewestList.getMessageList()) {
            int messageType = messageNewest.getMessageType();
            if (messageType == 8) {
                continue;
            }
            if (messageType > 0 && messageType < 4) {
                feedBackList.add(messageNewest);
                mUnReadFeedBackMessageCount += messageNewest.getUnreadNum();
            } else if (messageType > 3 && messageType < 10) {
                notifyList.add(messageNewest);
                mUnReadNotifyMessageCount += messageNewest.getUnreadNum();
            }
        }
        // Sorts newest first by returning the sign of the long difference rather than casting it
        // to int. Sent times 100 and 200 give a diff of 100, so the older item sorts after the
        // newer one.
        ListSortUtil.sort(feedBackList, new Comparator<MessageNewestList.MessageAllTypeListBean>() {
            @Override
            public int compare(MessageNewestList.MessageAllTypeListBean o1, MessageNewestList.MessageAllTypeListBean o2) {
                long diff = o2.getSendTime() - o1.getSendTime();
                return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
            }
        });
        ListSortUtil.sort(notifyList, new Comparator<MessageNewestList.MessageAllTypeListBean>() {
            @Override
            public int compare(MessageNewestList.MessageAllTypeListBean o1, MessageNewestList.MessageAllTypeListBean o2) {
                long diff = o2.getSendTime() - o1.getSendTime();
                return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
            }
        });
    }

    /**
     * Each call builds a new request and listener and hands them to httpManager, so retries,
     * resumes and pushes all go through here.
     */
    private void loadMessage() {
        UserRequest userRequest = new UserRequest();
        MessageNewestListApi messageNewestListApi = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {
            @Override
            public void onStart() {
                super.onStart();
                // Content stays visible during a refresh when a list is already shown; it is
                // hidden only when nothing has loaded yet.
                if (mAMessageMyMessageLayoutContent != null && messageNewestList == null) {
                    mAMessageMyMessageLayoutContent.setVisibility(View.GONE);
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
                // On failure the content is hidden and the error layout is shown; its retry button
                // calls reload.
                mAMessageMyMessageLayoutContent.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(MessageNewestList newMessage) {
                if (newMessage != null) {
                    mAMessageMyMessageLayoutContent.setVisibility(View.VISIBLE);
                    messageNewestList = newMessage;
                    // Passes the response's overall unread count to PushMessageManager before the
                    // screen is updated.
                    PushMessageManager.setUnReadMessageCount(newMessage.getUnreadNum());
                    setData(newMessage);
                } else {
                    // A null body hides the content and shows the no-data view instead of the
                    // tabs.
                    mAMessageMyMessageLayoutContent.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        messageNewestListApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(messageNewestListApi);
    }

    @OnClick({R.id.btnRetryLoad})
    public void reload() {
        loadMessage();
    }

    @OnClick(R.id.aMessageMyMessageIvClose)
    public void onMAMessageMyMessageIvCloseClicked() {
        mAMessageMyMessageLayoutNotify.setVisibility(View.GONE);
    }

    @OnClick(R.id.aMessageMyMessageTvOpen)
    public void onMAMessageMyMessageTvOpenClicked() {
        // Chooses the settings screen by API level: 26 and up opens the app's notification
        // settings with EXTRA_APP_PACKAGE, 21 to 25 passes the package and uid as "app_package"
        // and "app_uid", and older versions open the app details page.
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else if (Build.VERSION.SDK_INT >= 21) {
                mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                mIntent.putExtra("app_package", getPackageName());
                mIntent.putExtra("app_uid", getApplicationInfo().uid);
            } else {
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                mIntent.setData(uri);
            }
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            mIntent.setData(uri);
            startActivity(mIntent);
        }

    }


    /**
     * When notifications are enabled the banner is hidden through the close handler; otherwise it
     * is shown again, even if the user had closed it.
     */
    private void notifyPremissCheck() {
        if (NotifyPremissUtils.isNotificationEnabled(getContext())) {
            onMAMessageMyMessageIvCloseClicked();
        } else {
            mAMessageMyMessageLayoutNotify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the visible page; setData reads it only when the adapter is first created.
        mVPCurrentIndex = mAMessageMyMessageVP.getCurrentItem();
    }

    @OnClick(R.id.btnRightTxt)
    public void toSetting() {
        startActivity(new Intent(getContext(), MessageSettingActivity.class));
    }

    @Override
    public void pushMessage(PushMessageEvent event) {
        super.pushMessage(event);
        // Pushes that arrive while the screen is not resumed are ignored; the next onResume
        // reloads anyway.
        if(getLifecycle().getCurrentState() != Lifecycle.State.RESUMED){
            return;
        }
        loadMessage();
    }
}
