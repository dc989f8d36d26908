/*
 * Shows the participation details of one ActivityDetail record: start and end times, an optional
 * sign-up window, the address, the participant count and an HTML description. getInstance stores
 * the record in the arguments, and onCreateView reads it back and inflates or reuses a cached root
 * view. onViewCreated then calls setData, which shows or hides rows based on the record's status
 * and joinType and fills in the texts. A click on the members entry opens ActivityMembersActivity
 * with the same record.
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMembersActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

public class ActivityDetailJoinFragment extends Fragment {

    /**
     * Cached across view recreations so the layout is inflated and bound only once per fragment
     * instance.
     */
    private View rootView;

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

    @BindView(R.id.bottomSpace)
    View bottomSpace;

    /**
     * Re-read from the arguments on every onCreateView; if it is null, setData does nothing and
     * the views stay as inflated.
     */
    private ActivityDetail activityDetail;
    private ActivityDetailActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be ActivityDetailActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (ActivityDetailActivity)getActivity();
    }

    /**
     * onCreateView expects the arguments set here; a fragment created without them gets null from
     * getArguments() and throws NullPointerException there.
     */
    public static ActivityDetailJoinFragment getInstance(ActivityDetail activityDetail){
        ActivityDetailJoinFragment joinFragment = new ActivityDetailJoinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        joinFragment.setArguments(bundle);
        return joinFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        // Binding happens only with the first inflate, so the fields keep pointing at the views of
        // the cached root.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.activity_detail_join_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A reused root may still be attached to the container of the previous view; it must be
        // detached, because a view that already has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null) {

            parent.removeView(rootView);

        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound root, so every field that setData uses is
        // already set.
        setData();
    }

    private void setData() {
        if(activityDetail != null){
            // The member list is hidden only when status is 1 or 2 and joinType is 1. For example,
            // status 2 with joinType 1 hides it, while status 3 with joinType 1, or status 1 with
            // joinType 0, shows it.
            if(activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2){
                if(activityDetail.getJoinType() == 1){
                    memberLayout.setVisibility(View.GONE);
                }else{
                    memberLayout.setVisibility(View.VISIBLE);
                }
            }else{
                memberLayout.setVisibility(View.VISIBLE);
            }
            // joinType 0 hides the sign-up start and end rows along with their separators; any
            // other value shows them and fills both times in the same date format as the activity
            // times.
            if(activityDetail.getJoinType() == 0){
                line.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                joinStartTimeLayout.setVisibility(View.GONE);
                joinEndTimeLayout.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                joinStartTimeLayout.setVisibility(View.VISIBLE);
                joinEndTimeLayout.setVisibility(View.VISIBLE);
                joinStartTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinStartTime(), "yyyy.MM.dd HH:mm"));
                joinEndTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinEndTime(), "yyyy.MM.dd HH:mm"));
            }

            activityStartTime.setText(DateUtils.getStringByFormat(activityDetail.getStartTime(), "yyyy.MM.dd HH:mm"));
            activityEndTime.setText(DateUtils.getStringByFormat(activityDetail.getEndTime(), "yyyy.MM.dd HH:mm"));

            // The address row and its separator appear only when the address is non-empty; the
            // text is set in both cases.
            if(!StringUtils.isEmpty(activityDetail.getAddr())){
                lin1.setVisibility(View.VISIBLE);
                addreLayout.setVisibility(View.VISIBLE);
            }else{
                lin1.setVisibility(View.GONE);
                addreLayout.setVisibility(View.GONE);
            }
            activityAddress.setText(activityDetail.getAddr());
            currentNum.setText(activityDetail.getCurrentNum()+"人");

            if(!StringUtils.isEmpty(activityDetail.getDetail())) {
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                // The base URL lets relative references in the description HTML resolve against
                // that file path; an empty description leaves the WebView unloaded.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", activityDetail.getDetail(), "text/html", "utf-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Measuring with UNSPECIFIED specs, once the page has loaded, asks the
                        // WebView for its full content size instead of a size bounded by its
                        // parent.
                        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        webView.measure(width, height);
                    }
                });
            }

            // Only status 3 shows the bottom spacer.
            if(activityDetail.getStatus() == 3){
                bottomSpace.setVisibility(View.VISIBLE);
            }else{
                bottomSpace.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.gotoMembers)
    public void gotoMembers(View view){
        // Passes the same record under the key data, as getInstance does for this fragment.
        Intent intent = new Intent(getContext(), ActivityMembersActivity.class);
        intent.putExtra("data", activityDetail);
        startActivity(intent);
    }

    private void initView(){

    }

}
