/*
 * Shows one map-site quiz question with its answer options, lets the user pick one, submits it to
 * the server and opens a result screen, then passes that result back to its own caller. onCreate
 * runs initData, initView and setData in that order, because setData sorts and displays the answer
 * list that initData reads from the intent. The chosen answer is held in answerValue and in the
 * select flags of answerList, and only the item-click listener changes them. Scrolling fades the
 * title bar's background from transparent to opaque over imageHeight pixels.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapBreak;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapDataAnswer;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityMapBreakApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityMapBreakRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapQuestionAdapter;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityMapQuestionActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener{

    public static final String DATA = "quest_data";
    public static final String ID = "id";

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.titleItem)
    LinearLayout titleItem;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.btnAnswer)
    TextView btnAnswer;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.subItem)  //兼容4.4以下沉浸式bar显示，占位
    View subItem;
    @BindView(R.id.subItemSub)  //兼容4.4以下沉浸式bar显示，占位2
    View subItemSub;

    private List<ActivityMapDataAnswer> answerList;
    private ActivityMapData mapData;
    private ActivityDetail activityDetail;
    private ActivityMapQuestionAdapter adapter;

    /**
     * Replaced by the tapped option's value on each item click; the submit button stays disabled
     * until the first click.
     */
    private String answerValue = "";
    /**
     * Scroll distance in pixels over which the title fades in: 32 dp converted for the screen
     * density.
     */
    private int imageHeight;
    /**
     * Last answer result from the server, kept so onActivityResult can hand it back to the caller.
     */
    private ActivityMapBreak activityMapBreak;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two placeholder views are shown only on API 19 and up, and removed from the layout
        // below that.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
            subItemSub.setVisibility(View.VISIBLE);
        }else {
            subItem.setVisibility(View.GONE);
            subItemSub.setVisibility(View.GONE);
        }
        initData();
        initView();
        setData();
    }

    private void initData() {
        imageHeight = DisplayUtil.dip2px(getContext(), 32);
        answerList = new ArrayList<>();
        // Extras come under two keys: DATA for the question site and the literal "data" for the
        // activity detail; the result screen reads the same two key names.
        mapData = (ActivityMapData) getIntent().getSerializableExtra(DATA);
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        answerList = mapData.getQuestion().getQuestionAnswer();
    }

    private void initView() {
        scrollView.setScrollViewListener(this);
        titleItem.setBackgroundColor(Color.argb(0, 118, 214, 254));
        // Disabled until an option is chosen, so a submission carries a selected answer value.
        btnAnswer.setEnabled(false);
    }


    private void setData() {
        if (mapData != null && mapData.getQuestion() != null) {
            question.setText(mapData.getQuestion().getQuestionName());
            desc.setText("共" + mapData.getQuestion().getAnswerNum() + "人闯关，" + mapData.getQuestion().getCorrectNum() + "人答对");
        }
        // Sorts answerList in place by the first character of each answer value only, so values
        // starting with B, A, C come out as A, B, C. Values sharing a first character compare
        // equal and keep their relative order, because Collections.sort is stable. Every answer
        // value must have at least one character.
        Collections.sort(answerList, new Comparator<ActivityMapDataAnswer>(){
            @Override
            public int compare(ActivityMapDataAnswer o1, ActivityMapDataAnswer o2) {
                // 升序
                if(o1.getAnswerValue().charAt(0) < o2.getAnswerValue().charAt(0))  {
                    return -1;
                }else if(o1.getAnswerValue().charAt(0) == o2.getAnswerValue().charAt(0))  {
                    return 0;
                }else   {
                    return 1;
                }
            }
        });
        // The adapter gets the sorted list, so positions in the click listener index that same
        // order.
        adapter = new ActivityMapQuestionAdapter(getContext(), answerList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every select flag before setting the tapped one, so at most one option is
                // marked.
                for (ActivityMapDataAnswer mapDataAnswer : answerList) {
                    mapDataAnswer.setSelectFlag(false);
                }
                answerValue = answerList.get(position).getAnswerValue();
                answerList.get(position).setSelectFlag(true);
                adapter.notifyDataSetChanged();
                btnAnswer.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.btnAnswer)
    public void btnAnswer(View view) {
        loadActivityMapBreak();
    }

    /**
     * Builds the request from the activity id, this site's id and the chosen value, and sends it
     * through httpManager. The submit button is disabled from onStart until onCompleted. On
     * success with a non-null result it stores the result and opens the result screen with request
     * code 10002 and the dialog_open enter animation; a null result opens nothing.
     */
    public void loadActivityMapBreak() {
        ActivityMapBreakRequest request = new ActivityMapBreakRequest();
        request.setActivityId(activityDetail.getActivityId());
        request.setSiteId(mapData.getId());
        request.setAnswerValue(answerValue);
        ActivityMapBreakApi api = new ActivityMapBreakApi(new HttpOnNextListener<ActivityMapBreak>() {
            @Override
            public void onStart() {
                super.onStart();
                btnAnswer.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                btnAnswer.setEnabled(true);
            }

            @Override
            public void onSuccess(ActivityMapBreak data) {
                if (data != null) {
                    activityMapBreak = data;
                    Intent intent = new Intent(getContext(), ActivityMapQuestionResultActivity.class);
                    // The result goes under the DATA key, which the result screen reads as its
                    // answer result, and the activity detail goes under "data" for its choice of
                    // reward unit.
                    intent.putExtra(DATA, data);
                    intent.putExtra("data", activityDetail);
                    startActivityForResult(intent, 10002);
                    overridePendingTransition(R.anim.dialog_open, 0);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_question_layout;
    }

    /**
     * Maps scrollY to the title background's alpha: 0 at or above the top, scrollY / imageHeight *
     * 255 in between, and 255 past imageHeight. With imageHeight 64 and scrollY 16, alpha is 16 /
     * 64 * 255 = 63.75, cast to 63. Only the alpha changes; the color stays 118, 214, 254.
     */
    @Override
    public void onScrollChanged(ObservableScrollView observableScrollView, int l, int scrollY, int i2, int i3) {
        float alpha = 255.0f;
        if (scrollY <= 0) {   //设置标题的背景颜色
            titleItem.setBackgroundColor(Color.argb(0, 118, 214, 254));
        } else if (scrollY > 0 && scrollY <= imageHeight) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
            // Casting scrollY to float first keeps the fraction; integer division would give 0 for
            // every scrollY below imageHeight.
            alpha = (float) scrollY / imageHeight * 255;
            titleItem.setBackgroundColor(Color.argb((int) alpha, 118, 214, 254));
        } else {    //滑动到banner下面设置普通颜色
            titleItem.setBackgroundColor(Color.argb(255, 118, 214, 254));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return carrying this request code, whatever its result code, sends activityMapBreak
        // back with result code 10002 and closes this screen too.
        if (requestCode == 10002) {
            Intent intent = new Intent();
            intent.putExtra("data", activityMapBreak);
            setResult(10002, intent);
            finish();
        }
    }
}
