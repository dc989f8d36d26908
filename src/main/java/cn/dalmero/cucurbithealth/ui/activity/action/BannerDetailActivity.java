/*
 * Shows the details of one banner: it reads a BannerList from the launching intent, asks the
 * server for that banner's details and fills an image, title, participant count, description and
 * an add button from the reply. A single request path, loadBannerDetail, serves both the first
 * load and the retry button, and its callbacks switch among loading, content, no-data and error
 * views. The last reply is kept in the response field. That field decides whether a later load
 * blanks the screen, and it supplies the id that the add button forwards to HabitAddActivity.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.BannerDetailResponse;
import cn.dalmero.cucurbithealth.model.bean.action.BannerList;
import cn.dalmero.cucurbithealth.model.event.action.ActionFolderCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.BannerDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.action.BannerDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BannerDetailActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for the serialized BannerList; loadBannerDetail reads its id, so the
     * launching intent must carry it.
     */
    public static final String DETAIL_BANNER = "detail_banner";

    private BannerList bannerDetail;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.pic)
    RoundedImageView pic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleSub)
    TextView titleSub;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.gotoAdd)
    TextView gotoAdd;

    /**
     * Null until a reply with a body reaches setData; onStart and onError check it so that a
     * reload after a success never hides content already on screen.
     */
    private BannerDetailResponse response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, because the request built in loadBannerDetail reads
        // bannerDetail.
        initData();
        initView();
        setData();
    }

    private void initData(){
        bannerDetail = (BannerList) getIntent().getSerializableExtra(DETAIL_BANNER);
    }

    private void initView(){
        setBackView();
        setTitleText("健康习惯说明");
    }

    private void setData(){
        loadBannerDetail();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        // Sends the same request again; as response is still null after a failure, onStart shows
        // the full loading state again.
        loadBannerDetail();
    }

    @OnClick(R.id.gotoAdd)
    public void gotoAdd(View view){
        Intent intent = new Intent(getContext(), HabitAddActivity.class);
        // Reads the stored reply, so this handler relies on a reply having been shown; the button
        // is enabled only when that reply has a positive micro action id and isAdd is not 1.
        intent.putExtra("sub_id", response.getMicroActionId());
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_banner_detail_layout;
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeEvent(ActionFolderCloseEvent folderCloseEvent) {
        finish();
    }

    private void loadBannerDetail(){
        BannerDetailRequest bannerDetailRequest = new BannerDetailRequest();
        bannerDetailRequest.setBannerId(bannerDetail.getId());
        // The user id comes from the stored HTTP preferences rather than from the intent.
        bannerDetailRequest.setUserId(CuApplication.getHttpDataPreference().getUserId());
        BannerDetailApi bannerDetailApi = new BannerDetailApi(new HttpOnNextListener<BannerDetailResponse>() {

            @Override
            public void onStart() {
                // Only show the full-screen loading state when nothing has been loaded yet
                if (response == null){
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onSuccess(BannerDetailResponse response) {
                errorLayout.setVisibility(View.GONE);
                if (response != null){
                    contentLayout.setVisibility(View.VISIBLE);
                    setData(response);
                } else {
                    // A null body shows the no-data text but leaves content hidden and the field
                    // unchanged.
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                // No parameter shadows the name here, so this tests the activity field: a failed
                // reload after a success keeps the old content and shows no error.
                if (response == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);

        // The body must be attached before the request is dispatched.
        bannerDetailApi.addRequstBody(bannerDetailRequest);
        httpManager.doHttpDealF(bannerDetailApi);
    }

    private void setData(BannerDetailResponse response){
        if (response != null) {
            PicUtils.showPic(response.getImageUrl(), pic);
            // Any of these disables the button: isAdd 1 with id 7 is disabled, and so is isAdd 0
            // with a null or 0 id; only isAdd 0 with id 7 enables it.
            if(response.getIsAdd() == 1 || response.getMicroActionId() == null || response.getMicroActionId().intValue() <= 0){
                addLayout.setVisibility(View.VISIBLE);
                gotoAdd.setEnabled(false);
                gotoAdd.setText("已添加");
            } else {
                addLayout.setVisibility(View.VISIBLE);
                gotoAdd.setEnabled(true);
                gotoAdd.setText("添加");
            }
            title.setText(response.getMicroActionName());
            if (response.getNum() != null) {
                // A count of 12 is joined into the sentence as 12; a null count is shown as 0.
                titleSub.setText("群体中有"+response.getNum()+"人参与");
            } else {
                titleSub.setText("群体中有0人参与");
            }
            // Empty content gets a placeholder text instead of a blank view.
            if (StringUtils.isEmpty(response.getContent())){
                content.setText("暂无");
            } else {
                content.setText(response.getContent());
            }

        }
        // Stored only after the views are filled, so onStart of any later load skips blanking the
        // screen.
        this.response = response;
    }

}
