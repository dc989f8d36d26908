/*
 * Loads a list of CardHistory entries from the server and opens VIPCardInfoActivity when a row is
 * tapped. onCreate starts the download through initDate. The listener's callbacks then switch
 * between the loading indicator, the error layout, the no-data text and the scrolling list, using
 * histories to tell a first load from a later one. The retry button in the error layout reruns the
 * same download.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.CardHistory;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesCardTypeList;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardHistoryAdapter;

import java.util.List;

public class CardHistoryActivity extends BaseTitleCompatActivity {

    @BindView(R.id.ACardHistoryRV)
    RecyclerView mACardHistoryRV;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.ACardHistoryContent)
    ScrollView mACardHistoryContent;


    /**
     * Null until the first successful non-null reply. While it is null, loading and failure take
     * over the screen; after that, the existing list stays visible.
     */
    private List<CardHistory> histories = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        initView();
        setData();
    }

    private void initView() {
        setBackView();
        setTitleText("历史");
    }

    private void initDate() {
        downLoadData();
    }

    /**
     * 联网下载数据
     */
    private void downLoadData() {
        // The request body is a fresh UserRequest with no fields set.
        UserRequest u = new UserRequest();
        ArchivesCardTypeList cardTypeList = new ArchivesCardTypeList(new HttpOnNextListener<List<CardHistory>>() {

            @Override
            public void onStart() {
                super.onStart();
                // Only the first load hides the content and shows the spinner; a reload after a
                // success keeps the current list on screen.
                if (histories == null) {
                    mACardHistoryContent.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hiding the spinner is left to onCompleted rather than onSuccess or onError.
                hideLoadding();
            }


            @Override
            public void onSuccess(List<CardHistory> cardTypeList) {
                errorLayout.setVisibility(View.GONE);
                // A null list shows the no-data text; an empty but non-null list shows the content
                // area with no rows.
                if (cardTypeList != null) {
                    mACardHistoryContent.setVisibility(View.VISIBLE);
                    // Each success builds a new adapter and layout manager, replacing whatever the
                    // list showed before.
                    setData(cardTypeList);
                    histories = cardTypeList;
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failure after an earlier success leaves the old list showing instead of the
                // error layout.
                if (histories == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        cardTypeList.addRequstBody(u);
        HttpManager.getInstance().doHttpDealF(cardTypeList);

    }

    /**
     * 显示数据
     *
     * @param list
     */
    private void setData(List<CardHistory> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        CardHistoryAdapter adapter = new CardHistoryAdapter(list, R.layout.item_card_history);
        adapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<CardHistory>() {
            @Override
            public void click(View view, int pos, CardHistory mData) {
                Intent i = new Intent(getContext(), VIPCardInfoActivity.class);
                // Without data, the detail screen starts with no card extras; otherwise it gets
                // the card id and a flag marking it as a history card.
                if (mData != null) {
                    i.putExtra("cardID", mData.getId());
                    i.putExtra("cardIsHistory", true);
                }
                startActivity(i);
            }
        });
        mACardHistoryRV.setLayoutManager(layoutManager);
        mACardHistoryRV.setAdapter(adapter);


    }

    private void setData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_history;
    }

    @OnClick(R.id.btnRetryLoad)
    public void reTry(View view) {
        downLoadData();
    }
}
