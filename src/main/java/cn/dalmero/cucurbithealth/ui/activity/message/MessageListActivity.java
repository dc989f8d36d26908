package cn.dalmero.cucurbithealth.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.message.MessageList;
import cn.dalmero.cucurbithealth.model.bean.message.MessageOneTypeListBean;
import cn.dalmero.cucurbithealth.model.bean.message.PushMessageBean;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageListApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageUnreadListApi;
import cn.dalmero.cucurbithealth.model.http.request.message.MessageListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.GotoPrePicActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.message.MessageListRvAdapter;
import cn.dalmero.cucurbithealth.utils.message.MessageTypeParse;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 某一类型的历史消息（由 FeedBackFragment 按 "messageType" 打开）：分页加载，点开一条进入它的目标页面，
 * 点图片看大图。从目标页面回来时按该类型的未读消息刷新未读红点。
 */
public class MessageListActivity extends BaseTitleCompatActivity {

    public static final String MESSAGE_TYPE = "messageType";

    private static final String[] TITLES = {"饮食点评", "饮食反馈", "运动反馈", "运动计划", "干预方案",
            "阶段小结", "体适能报告", "体检报告", "危险因素"};

    private LinearLayout errorLayout;
    private TextView noDataLayout;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mAMessageListRv;

    private int messageType;
    private MessageListRequest request;
    private MessageList data;
    private MessageListRvAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageType = getIntent().getIntExtra(MESSAGE_TYPE, 0);
        setTitleText(messageType > 0 && messageType <= TITLES.length ? TITLES[messageType - 1] : "消息");
        setBackView();
        initView();
        downLoadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_a_message_list;
    }

    private void initView() {
        errorLayout = findViewById(R.id.errorLayout);
        noDataLayout = findViewById(R.id.noDataLayout);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mAMessageListRv = findViewById(R.id.aMessageListRv);
        findViewById(R.id.btnRetryLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                downLoadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        mAdapter = new MessageListRvAdapter(new ArrayList<MessageOneTypeListBean>(), messageType, R.layout.message_i_history_list);
        mAdapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<MessageOneTypeListBean>() {
            @Override
            public void click(View view, int position, MessageOneTypeListBean item) {
                openTarget(item);
            }
        }, new MyBaseRAdapter.OnItemClickListener<MessageOneTypeListBean>() {
            @Override
            public void click(View view, int position, MessageOneTypeListBean item) {
                showPicture(item.getImage());
            }
        });
        mAMessageListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAMessageListRv.setAdapter(mAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 目标页面可能已把消息标为已读
        if (data != null) {
            refreshUnread();
        }
    }

    /**
     * 第一页；下拉刷新和重试也从第一页重新加载
     */
    private void downLoadData() {
        request = new MessageListRequest();
        request.setMessageType(messageType);
        MessageListApi api = new MessageListApi(new HttpOnNextListener<MessageList>() {
            @Override
            public void onStart() {
                super.onStart();
                // 只有还没有数据时才盖上加载页
                if (data == null) {
                    mRefreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mRefreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onSuccess(MessageList messageList) {
                if (messageList != null && messageList.getMessageList() != null && messageList.getMessageList().size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    setData(messageList);
                } else {
                    mRefreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if (data == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(MessageList messageList) {
        request.setTotalSize(messageList.getTotalSize());
        request.setTotalPage();
        mRefreshLayout.setEnableLoadMore(request.getCurrentPage() < request.getTotalPage());
        mAdapter.setDataList(new ArrayList<>(messageList.getMessageList()));
        mAdapter.notifyDataSetChanged();
        data = messageList;
    }

    private void loadMoreData() {
        request.setCurrentPage(request.getCurrentPage() + 1);
        MessageListApi api = new MessageListApi(new HttpOnNextListener<MessageList>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                request.setCurrentPage(request.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(MessageList messageList) {
                if (messageList != null && messageList.getMessageList() != null) {
                    request.setTotalSize(messageList.getTotalSize());
                    request.setTotalPage();
                    mRefreshLayout.setEnableLoadMore(request.getCurrentPage() < request.getTotalPage());
                    mAdapter.loadMoreData(messageList.getMessageList());
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * 取该类型最新的（已加载条数）条未读消息，不在其中的已加载消息都已读了
     */
    private void refreshUnread() {
        MessageListRequest unreadRequest = new MessageListRequest();
        unreadRequest.setMessageType(messageType);
        unreadRequest.setPageSize(mAdapter.getItemCount());
        MessageUnreadListApi api = new MessageUnreadListApi(new HttpOnNextListener<List<MessageOneTypeListBean>>() {
            @Override
            public void onSuccess(List<MessageOneTypeListBean> unreadList) {
                if (unreadList == null) {
                    return;
                }
                Set<String> unreadIds = new HashSet<>();
                for (MessageOneTypeListBean unread : unreadList) {
                    unreadIds.add(unread.getMessageId());
                }
                for (MessageOneTypeListBean item : mAdapter.getDataList()) {
                    item.setStatus(unreadIds.contains(item.getMessageId()) ? 0 : 1);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, this);
        api.addRequstBody(unreadRequest);
        httpManager.doHttpDealF(api);
    }

    /**
     * 和点开推送一样：带上 readMessage，由目标页面把消息标为已读
     */
    private void openTarget(MessageOneTypeListBean item) {
        PushMessageBean bean = MessageTypeParse.parse(item, getContext());
        if (bean == null || bean.getIntent() == null || bean.getIntent().getComponent() == null) {
            return;
        }
        Intent intent = bean.getIntent();
        intent.putExtra(PushMessageManager.READ_MEASSAGE, true);
        startActivity(intent);
    }

    private void showPicture(String url) {
        ArrayList<PhotoBean> photoBeans = new ArrayList<>();
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath(url);
        photoBeans.add(photoBean);
        Intent intent = new Intent(getContext(), GotoPrePicActivity.class);
        intent.putExtra("list", photoBeans);
        intent.putExtra("position", 0);
        intent.putExtra(GotoPrePicActivity.FLAG, false);
        startActivity(intent);
    }
}
