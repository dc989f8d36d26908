/*
 * Shows a team activity's rules from an ActivityDetail passed in the Intent under "data". When
 * that detail is present, setData shows or hides the members section, fills the sign-up window
 * rows when joinType is not 0, the start and end times, the address row, and the current team
 * count, and loads the HTML detail into a WebView. If the extra is missing, nothing is filled in.
 * Tapping gotoMembers opens ActivityTeamListActivity and passes it the same detail.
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

/**
 * Describe: 组队规则
 */
public class ActivityTeamRuleActivity extends BaseTitleCompatActivity {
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
    @BindView(R.id.joinStartTimeLayout)
    RelativeLayout joinStartTimeLayout;
    @BindView(R.id.joinEndTimeLayout)
    RelativeLayout joinEndTimeLayout;
    @BindView(R.id.joinStartTime)
    TextView joinStartTime;
    @BindView(R.id.joinEndTime)
    TextView joinEndTime;
    @BindView(R.id.currentNum)
    TextView currentNum;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;

    /**
     * Null if the Intent has no "data" extra; setData and gotoMembers both check for that.
     */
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
        if(activityDetail != null){
            // The members section is shown when form is 4 or when status is neither 1 nor 2; for
            // example form 1 with status 3 shows it, and form 1 with status 2 hides it.
            if(activityDetail.getForm() == 4 || (activityDetail.getStatus() != 1 && activityDetail.getStatus() != 2)){
                memberLayout.setVisibility(View.VISIBLE);
            } else {
                memberLayout.setVisibility(View.GONE);
            }
            //报名时间
            if(activityDetail.getJoinType() == 0){
                // A joinType of 0 hides both sign-up rows and their separator lines; any other
                // value shows and fills them.
                line.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                joinStartTimeLayout.setVisibility(View.GONE);
                joinEndTimeLayout.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                joinStartTimeLayout.setVisibility(View.VISIBLE);
                joinEndTimeLayout.setVisibility(View.VISIBLE);
                // The pattern gives a four-digit year, dotted month and day, and a 24-hour time.
                joinStartTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinStartTime(), "yyyy.MM.dd HH:mm"));
                joinEndTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinEndTime(), "yyyy.MM.dd HH:mm"));
            }

            //活动时间
            activityStartTime.setText(DateUtils.getStringByFormat(activityDetail.getStartTime(), "yyyy.MM.dd HH:mm"));
            activityEndTime.setText(DateUtils.getStringByFormat(activityDetail.getEndTime(), "yyyy.MM.dd HH:mm"));

            //地址
            if(!StringUtils.isEmpty(activityDetail.getAddr())){
                // A null or empty address hides the row and its separator; the text is still set
                // below either way.
                lin1.setVisibility(View.VISIBLE);
                addreLayout.setVisibility(View.VISIBLE);
            } else {
                lin1.setVisibility(View.GONE);
                addreLayout.setVisibility(View.GONE);
            }
            activityAddress.setText(activityDetail.getAddr());
            //当前人数
            currentNum.setText(activityDetail.getTeamNum() + "个");

            //详情
            if(!StringUtils.isEmpty(activityDetail.getDetail())){
                // Single-column layout with overview mode makes the detail HTML fit the view's
                // width.
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                // The base URL lets relative references inside the detail HTML resolve against
                // that file location; history is given no URL.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", activityDetail.getDetail(), "text/html", "utf-8", null);
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // An UNSPECIFIED spec of size 0 lets the WebView measure to its content's
                        // full size, so its height follows the finished page.
                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        //重新测量
                        webView.measure(w, h);
                    }
                });
            }
        }
    }

    @OnClick(R.id.gotoMembers)
    public void gotoMembers(View view){
        // Without a detail, the tap does nothing.
        if(activityDetail != null){
            Intent intent = new Intent(getContext(), ActivityTeamListActivity.class);
            intent.putExtra("data", activityDetail);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail_rule_layout;
    }
}
