/*
 * Shows an activity's registration and schedule details: registration and event times, address,
 * participant count, HTML description and an entry to the member list. getInstance stores the
 * activity detail as the "data" argument. onCreateView reads it and returns a cached root view
 * that is bound once. onViewCreated calls setData, which sets each row's visibility from the
 * detail's status, join type and classify values. Tapping the member row opens the member list
 * screen with the same detail.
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamListActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

public class ActivityTeamPartDetailJoinFragment extends Fragment {


    /**
     * Inflated once and reused, so the bound fields below stay valid across view recreation.
     */
    private View rootView;

    private ActivityTeamPartDetailActivity activity;
    private ActivityDetail activityDetail;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.activityAddress)
    TextView activityAddress;
    @BindView(R.id.addreLayout)
    RelativeLayout addreLayout;
    @BindView(R.id.activityEndTime)
    TextView activityEndTime;
    @BindView(R.id.activityStartTime)
    TextView activityStartTime;
    @BindView(R.id.joinEndTime)
    TextView joinEndTime;
    @BindView(R.id.joinStartTime)
    TextView joinStartTime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    /**
     * Bound to the id line1 but named lin1; setData toggles it together with the address row.
     */
    @BindView(R.id.line1)
    View lin1;
    @BindView(R.id.joinStartTimeLayout)
    RelativeLayout joinStartTimeLayout;
    @BindView(R.id.joinEndTimeLayout)
    RelativeLayout joinEndTimeLayout;
    @BindView(R.id.bottomSpace)
    View bottomSpace;
    @BindView(R.id.teamNum)
    TextView teamNum;
    /**
     * Row wired to gotoMembers; setData may hide it.
     */
    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取activity对象
        activity = (ActivityTeamPartDetailActivity) getActivity();
    }

    /**
     * 获取fragment对象
     */
    public static ActivityTeamPartDetailJoinFragment getInstance(ActivityDetail data) {
        ActivityTeamPartDetailJoinFragment fragment = new ActivityTeamPartDetailJoinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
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
        // Requires the arguments set by getInstance.
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_join_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {
        if (activityDetail != null) {
            //状态为1或2且报名方式为1时，不显示参赛人员
            if (activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2) {
                // The row is hidden only for this combination; status 3 with join type 1, or
                // status 1 with join type 0, keeps it visible.
                if (activityDetail.getJoinType() == 1) {
                    memberLayout.setVisibility(View.GONE);
                } else {
                    memberLayout.setVisibility(View.VISIBLE);
                }
            } else {
                memberLayout.setVisibility(View.VISIBLE);
            }

            // Join type 0 hides both registration time rows and the dividers line and line2; any
            // other value shows them and fills in the times.
            if (activityDetail.getJoinType() == 0) {
                line.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                joinStartTimeLayout.setVisibility(View.GONE);
                joinEndTimeLayout.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                joinStartTimeLayout.setVisibility(View.VISIBLE);
                joinEndTimeLayout.setVisibility(View.VISIBLE);
                // Registration and event times all use the same pattern: four-digit year, month
                // and day separated by dots, then 24-hour hour and minute.
                joinStartTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinStartTime(), "yyyy.MM.dd HH:mm"));
                joinEndTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinEndTime(), "yyyy.MM.dd HH:mm"));
            }
            activityStartTime.setText(DateUtils.getStringByFormat(activityDetail.getStartTime(), "yyyy.MM.dd HH:mm"));
            activityEndTime.setText(DateUtils.getStringByFormat(activityDetail.getEndTime(), "yyyy.MM.dd HH:mm"));


            // The address row and its divider show only for a non-empty address; the text is set
            // either way, so a hidden row still holds it.
            if (!StringUtils.isEmpty(activityDetail.getAddr())) {
                lin1.setVisibility(View.VISIBLE);
                addreLayout.setVisibility(View.VISIBLE);
            } else {
                lin1.setVisibility(View.GONE);
                addreLayout.setVisibility(View.GONE);
            }
            activityAddress.setText(activityDetail.getAddr());

            //根据赛事的类别展示不同的参与人员
            if (activityDetail.getClassify() == 1){
                teamNum.setText(activityDetail.getCurrentNum() + "人");
            } else if (activityDetail.getClassify() == 2){
                teamNum.setText(activityDetail.getTeamNum() + "个");
            } else {
                teamNum.setText(activityDetail.getCurrentNum() + "人");
            }


            if (!StringUtils.isEmpty(activityDetail.getDetail())) {
                // A single-column layout with overview mode fits the HTML content to the screen
                // width.
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小
                // The content is loaded with a file base URL, so relative references inside the
                // HTML resolve against that base.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", activityDetail.getDetail(), "text/html", "utf-8", null);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Measuring with UNSPECIFIED specs once the page has finished lets the
                        // WebView recompute its size from the loaded content with no limit from
                        // the parent.
                        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        webView.measure(width, height);
                    }
                });
            }

            // The bottom spacer appears only for status 3 and is hidden for every other status.
            if (activityDetail.getStatus() == 3){
                bottomSpace.setVisibility(View.VISIBLE);
            } else {
                bottomSpace.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Bound to taps on memberLayout, so it can only fire while setData leaves that row visible.
     */
    @OnClick(R.id.memberLayout)
    public void gotoMembers(View view){
        // Does nothing without a detail; otherwise it passes the same Serializable detail under
        // "data" to the member list screen.
        if (activityDetail != null){
            Intent intent = new Intent(getContext(), ActivityTeamListActivity.class);
            intent.putExtra("data", activityDetail);
            startActivity(intent);
        }
    }

    private void initView() {
    }

}
