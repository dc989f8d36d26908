/*
 * Shows the rules of one activity from the ActivityDetail passed as the "data" extra: sign-up and
 * activity times, address, current member count and the detail HTML. Rows are hidden when their
 * data does not apply. onCreate reads the extra, sets the title, then fills the views. Tapping the
 * member row opens ActivityMembersActivity with the same detail object. When the extra is absent,
 * every view keeps its layout defaults.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

public class ActivityRuleActivity extends BaseTitleCompatActivity {

    @BindView(R.id.joinStartTime)
    TextView joinStartTime;
    @BindView(R.id.joinEndTime)
    TextView joinEndTime;
    @BindView(R.id.activityStartTime)
    TextView activityStartTime;
    @BindView(R.id.activityEndTime)
    TextView activityEndTime;
    @BindView(R.id.activityAddress)
    TextView activityAddress;
    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.currentNum)
    TextView currentNum;
    @BindView(R.id.joinStartTimeLayout)
    RelativeLayout joinStartTimeLayout;
    @BindView(R.id.joinEndTimeLayout)
    RelativeLayout joinEndTimeLayout;
    @BindView(R.id.addreLayout)
    RelativeLayout addreLayout;
    @BindView(R.id.line1)
    View lin1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;

    private ActivityDetail activityDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        setTitleText(R.string.activity_rule_text);
        setBackView();
    }

    private void setData() {
        if (activityDetail != null) {
            // For status 1 or 2 the member row is shown only when form is 4; for any other status
            // it is always shown.
            if (activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2) {
                if (activityDetail.getForm() == 4) {
                    memberLayout.setVisibility(View.VISIBLE);
                } else {
                    memberLayout.setVisibility(View.GONE);
                }
            } else {
                memberLayout.setVisibility(View.VISIBLE);
            }
            // Join type 0 hides both sign-up time rows and the divider lines beside them; any
            // other join type shows them, with times formatted as year.month.day hour:minute.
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
                joinStartTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinStartTime(), "yyyy.MM.dd HH:mm"));
                joinEndTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinEndTime(), "yyyy.MM.dd HH:mm"));
            }
            activityStartTime.setText(DateUtils.getStringByFormat(activityDetail.getStartTime(), "yyyy.MM.dd HH:mm"));
            activityEndTime.setText(DateUtils.getStringByFormat(activityDetail.getEndTime(), "yyyy.MM.dd HH:mm"));
            // The address row and its divider are hidden when the address is empty; the text is
            // set in either case.
            if (!StringUtils.isEmpty(activityDetail.getAddr())) {
                lin1.setVisibility(View.VISIBLE);
                addreLayout.setVisibility(View.VISIBLE);
            } else {
                lin1.setVisibility(View.GONE);
                addreLayout.setVisibility(View.GONE);
            }
            activityAddress.setText(activityDetail.getAddr());
            // Appends the 人 suffix to the count, so 12 is shown as "12人".
            currentNum.setText(activityDetail.getCurrentNum() + "人");
            if (!StringUtils.isEmpty(activityDetail.getDetail())) {
                // Single-column layout with overview mode keeps the HTML fragment within the
                // screen width.
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                // The detail is an HTML string rather than a URL, so it is loaded with a file base
                // URL against which relative references in the fragment resolve.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", activityDetail.getDetail(), "text/html", "utf-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // After loading, the WebView is measured with unspecified width and height
                        // so that it sizes itself to the rendered content.
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        webView.measure(w, h);
                    }
                });
            }
        }
    }

    @OnClick(R.id.memberLayout)
    public void gotoMembers(View v) {
        Intent intent = new Intent(getContext(), ActivityMembersActivity.class);
        // ActivityMembersActivity reads this same "data" extra to get the activity id.
        intent.putExtra("data", activityDetail);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_rule_layout;
    }
}
