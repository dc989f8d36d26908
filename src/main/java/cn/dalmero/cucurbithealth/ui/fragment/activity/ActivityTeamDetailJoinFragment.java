/*
 * Shows the join details of an activity: start and end times, an optional sign-up window, address,
 * a participant or team count, an HTML description and an entry to the member list. getInstance
 * stores the ActivityDetail under "data", and onCreateView reads it back and inflates the layout
 * once per instance. onViewCreated then calls setData, which sets every view's visibility and text
 * from that one object. Nothing is reloaded on resume, so the screen shows the detail as it was
 * passed in. gotoMembers opens ActivityTeamListActivity with the same detail.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamListActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

public class ActivityTeamDetailJoinFragment extends Fragment {
    private ActivityTeamDetailActivity activity;
    private View rootView;
    private ActivityDetail activityDetail;

    @BindView(R.id.activityStartTime)
    TextView activityStartTime;
    @BindView(R.id.activityEndTime)
    TextView activityEndTime;
    @BindView(R.id.activityAddress)
    TextView activityAddress;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line1)
    View lin1;
    @BindView(R.id.addreLayout)
    RelativeLayout addreLayout;
    @BindView(R.id.joinEndTimeLayout)
    RelativeLayout joinEndTimeLayout;
    @BindView(R.id.joinStartTimeLayout)
    RelativeLayout joinStartTimeLayout;
    @BindView(R.id.joinStartTime)
    TextView joinStartTime;
    @BindView(R.id.joinEndTime)
    TextView joinEndTime;
    @BindView(R.id.teamNum)
    TextView teamNum;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;
    @BindView(R.id.bottomSpace)
    View bottomSpace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not an ActivityTeamDetailActivity.
        activity = (ActivityTeamDetailActivity) getActivity();
    }

    public static ActivityTeamDetailJoinFragment getInstance(ActivityDetail activityDetail){
        ActivityTeamDetailJoinFragment fragment = new ActivityTeamDetailJoinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        // The view is inflated and bound once; later calls return the cached view after detaching
        // it from any old parent.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_join_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initView();
        return rootView;
    }

    private void initView() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Filling runs on each view creation rather than on resume, so the values change only when
        // the view is rebuilt.
        setData();
    }

    private void setData() {
        if(activityDetail != null){
            // The member row is hidden only for status 1 or 2 together with joinType 1. For
            // example, status 3 with joinType 1, or status 1 with joinType 2, both show it.
            if(activityDetail.getStatus() ==1 || activityDetail.getStatus() == 2){
                if(activityDetail.getJoinType() ==1){
                    memberLayout.setVisibility(View.GONE);
                }else {
                    memberLayout.setVisibility(View.VISIBLE);
                }
            }else {
                memberLayout.setVisibility(View.VISIBLE);
            }
            // joinType 0 hides the sign-up start and end rows and their dividers. Any other value
            // shows them with times in the "yyyy.MM.dd HH:mm" pattern.
            if(activityDetail.getJoinType() == 0){
                line.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                joinStartTimeLayout.setVisibility(View.GONE);
                joinEndTimeLayout.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                joinStartTimeLayout.setVisibility(View.VISIBLE);
                joinEndTimeLayout.setVisibility(View.VISIBLE);
                joinStartTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinStartTime(), "yyyy.MM.dd HH:mm"));
                joinEndTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinEndTime(), "yyyy.MM.dd HH:mm"));
            }
            activityStartTime.setText(DateUtils.getStringByFormat(activityDetail.getStartTime(), "yyyy.MM.dd HH:mm"));
            activityEndTime.setText(DateUtils.getStringByFormat(activityDetail.getEndTime(), "yyyy.MM.dd HH:mm"));
            // An empty address hides the row and its divider, but the text is still set below, so
            // the TextView always matches the detail.
            if(!StringUtils.isEmpty(activityDetail.getAddr())){
                lin1.setVisibility(View.VISIBLE);
                addreLayout.setVisibility(View.VISIBLE);
            }else {
                lin1.setVisibility(View.GONE);
                addreLayout.setVisibility(View.GONE);
            }
            activityAddress.setText(activityDetail.getAddr());
            // Classify 2 counts teams with the unit "个", and every other value counts people with
            // "人". For example, classify 2 with teamNum 4 shows "4个", and classify 1 with
            // currentNum 12 shows "12人".
            if(activityDetail.getClassify() == 1){
                teamNum.setText(activityDetail.getCurrentNum() +"人");
            }else if(activityDetail.getClassify() == 2){
                teamNum.setText(activityDetail.getTeamNum() +"个");
            }else {
                teamNum.setText(activityDetail.getCurrentNum() +"人");
            }
            // The WebView is configured and loaded only when there is a description, so an empty
            // one leaves it untouched.
            if(!StringUtils.isEmpty(activityDetail.getDetail())){
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                // The detail string is loaded as UTF-8 HTML. The base URL resolves relative
                // references inside it, and the null history URL adds no entry to go back to.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", activityDetail.getDetail(), "text/html", "utf-8", null);
                // The client is attached right after the load starts and receives onPageFinished
                // for that load.
                webView.setWebViewClient(new WebViewClient(){

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Measuring with UNSPECIFIED width and height lets the WebView size itself
                        // to the loaded content instead of the size it had before loading.
                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        webView.measure(w, h);
                    }

                });
            }

            // Only status 3 shows the bottom spacer; every other status hides it.
            if(activityDetail.getStatus() == 3){
                bottomSpace.setVisibility(View.VISIBLE);
            }else {
                bottomSpace.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.gotoMembers)
    public void gotoMembers(View view){
        // With no detail, a click does nothing; otherwise the detail is passed to the member list
        // under the same "data" key.
        if(activityDetail != null){
            Intent intent = new Intent(getContext(), ActivityTeamListActivity.class);
            intent.putExtra("data", activityDetail);
            startActivity(intent);
        }
    }

}
