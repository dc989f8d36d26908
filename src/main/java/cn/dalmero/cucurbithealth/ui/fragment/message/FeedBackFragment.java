/*
 * Shows the newest message for each type as a list and, when a row is tapped, opens
 * MessageListActivity for that row's message type. The list arrives either through getNewInstance,
 * which stores it in the fragment arguments, or through changeData, which also updates the
 * arguments, the adapter and the visible panel. When the base class calls createView, init reads
 * the list back from the arguments. initDate then chooses between the no-data panel and the
 * content panel and sets up the RecyclerView, and initEvent attaches the row click handler. That
 * order matters because the handler is set on the adapter that initDate creates.
 */
package cn.dalmero.cucurbithealth.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageListActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyDividerItemDecoration;
import cn.dalmero.cucurbithealth.ui.adapter.message.MessageRvAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link FeedBackFragment#getNewInstance} factory method to
 * create an instance of this fragment.
 */
public class FeedBackFragment extends BaseFragment {

    /**
     * Bundle key for the serialized message list, shared by getNewInstance, changeData and init.
     */
    public static final String MESSAGE_LIST = "messageList";
    @BindView(R.id.f_message_feedback_rv)
    RecyclerView mFMessageFeedbackRv;
    @BindView(R.id.f_message_feedback_tv_nodata)
    TextView mFMessageFeedbackTvNodata;
    @BindView(R.id.f_message_feedback_layout_nodata)
    LinearLayout mFMessageFeedbackLayoutNodata;
    @BindView(R.id.f_message_feedback_content)
    View mFMessageFeedbackContent;
    private MessageRvAdapter mMessageRvAdapter;
    /**
     * The list currently shown. It may be null when no arguments were supplied, and the fragment
     * treats null like an empty list.
     */
    private List<MessageNewestList.MessageAllTypeListBean> datalist;

    @Override
    protected void createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        init();
        initDate();
        initEvent();
    }

    /**
     * 改变数据
     *
     * @param datalist
     */
    public void changeData(ArrayList<MessageNewestList.MessageAllTypeListBean> datalist) {
        // Writing the list into a fresh arguments Bundle lets a later createView pick up the
        // latest data through init.
        Bundle bundle = new Bundle();
        bundle.putSerializable(MESSAGE_LIST, datalist);
        setArguments(bundle);
        this.datalist = datalist;
        // The adapter exists only after initDate has run, so a call made before the view is built
        // just records the list and the arguments.
        if (mMessageRvAdapter != null) {
            mMessageRvAdapter.setDataList(this.datalist);
            mMessageRvAdapter.notifyDataSetChanged();
        }
        // The bound views are null until ButterKnife binds them, and this check skips the
        // visibility update in that case. Example: a list of 0 items shows the no-data layout and
        // text and hides the content; a list of 3 items does the reverse.
        if (mFMessageFeedbackLayoutNodata != null && mFMessageFeedbackTvNodata != null && mFMessageFeedbackContent != null) {
            if (this.datalist == null || this.datalist.size() == 0) {
                mFMessageFeedbackLayoutNodata.setVisibility(View.VISIBLE);
                mFMessageFeedbackTvNodata.setVisibility(View.VISIBLE);
                mFMessageFeedbackContent.setVisibility(View.GONE);

            } else {
                mFMessageFeedbackLayoutNodata.setVisibility(View.GONE);
                mFMessageFeedbackTvNodata.setVisibility(View.GONE);
                mFMessageFeedbackContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passing null gives a fragment whose init leaves datalist null, so the no-data panel is
     * shown.
     */
    public static FeedBackFragment getNewInstance(ArrayList<MessageNewestList.MessageAllTypeListBean> datalist) {
        FeedBackFragment fragment = new FeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MESSAGE_LIST, datalist);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化
     */

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast is unchecked; a missing key yields null, which is handled further on as an
            // empty list.
            datalist = (List<MessageNewestList.MessageAllTypeListBean>) arguments.getSerializable(MESSAGE_LIST);
        }
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // These views are used without null checks, so this must run after the fields are bound.
        if (datalist == null || datalist.size() == 0) {
            mFMessageFeedbackLayoutNodata.setVisibility(View.VISIBLE);
            mFMessageFeedbackTvNodata.setVisibility(View.VISIBLE);
            mFMessageFeedbackContent.setVisibility(View.GONE);

        } else {
            mFMessageFeedbackLayoutNodata.setVisibility(View.GONE);
            mFMessageFeedbackTvNodata.setVisibility(View.GONE);
            mFMessageFeedbackContent.setVisibility(View.VISIBLE);
        }
        // The adapter receives datalist as it is, possibly null, and uses the
        // message_i_message_list row layout.
        mMessageRvAdapter = new MessageRvAdapter(datalist, R.layout.message_i_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mFMessageFeedbackRv.setLayoutManager(layoutManager);
        mFMessageFeedbackRv.setAdapter(mMessageRvAdapter);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), 1);
        // Draws the shape_message_rv_diver_line drawable between rows.
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_message_rv_diver_line));
        mFMessageFeedbackRv.addItemDecoration(divider);

    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Depends on initDate having created mMessageRvAdapter; reversing the two calls in
        // createView would throw NullPointerException.
        mMessageRvAdapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<MessageNewestList.MessageAllTypeListBean>() {
            @Override
            public void click(View view, int position, MessageNewestList.MessageAllTypeListBean messageAllTypeListBean) {
                // Only the clicked item's message type is forwarded to the history screen.
                startHistory(messageAllTypeListBean.getMessageType());
            }
        });
    }

    /**
     * 跳转历史消息
     *
     * @param messageType
     */
    private void startHistory(int messageType) {
        Intent intent = new Intent(getContext(), MessageListActivity.class);
        // The type is sent as an int extra under the key "messageType".
        intent.putExtra("messageType", messageType);
        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from the view produced by the base class,
        // before that view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean eventBusOpen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Supplies the message_f_feedback layout id to the base class.
        return R.layout.message_f_feedback;
    }
}
