/*
 * Shows a bar of four tabs, inflated from a layout whose text views ButterKnife binds and stores
 * in a list; a view's place in the list is its tab index. setPosition gives one tab the selected
 * text color and a first, middle or last background. It also sets every tab so that a click posts
 * a ChangeDataCenterTabEvent with that tab's index on the default EventBus. Click listeners are
 * only attached inside setPosition, so taps do nothing until it has been called at least once.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.run.ChangeDataCenterTabEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RunDataCenterTab extends RelativeLayout {

    /**
     * This is the number of tab views, and TAB_COUNTS - 1 is the index of the last tab.
     */
    public static final int TAB_COUNTS = 4;

    @BindView(R.id.dayTxt)
    TextView dayTxt;
    /**
     * This field is bound to the view with id weekTxt and is second in the list, at index 1.
     */
    @BindView(R.id.weekTxt)
    TextView monthTxt;
    @BindView(R.id.monthTxt)
    TextView yearTxt;
    @BindView(R.id.sumTxt)
    TextView sumTxt;

    private Context context;
    private ArrayList<TextView> textViews;

    public RunDataCenterTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RunDataCenterTab(Context context){
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * the child ids. The order of the add calls fixes each tab's index.
     */
    private void initView(){
        textViews = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.user_run_total_tab_layout, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
        ButterKnife.bind(this);
        textViews.add(dayTxt);
        textViews.add(monthTxt);
        textViews.add(yearTxt);
        textViews.add(sumTxt);
    }

    /**
     * Position must be 0 to 3, or the list lookup throws IndexOutOfBoundsException. For example, 0
     * gets the first background, 2 the middle one and 3 the last one. Other tabs keep whatever
     * color and background they already had.
     */
    public void setPosition(int position) {
        textViews.get(position).setTextColor(ContextCompat.getColor(context, R.color.train_history_tab_text_select_text_color));
        switch (position) {
            case 0:
                textViews.get(position).setBackgroundResource(R.drawable.train_history_tab_text_first_bg);
                break;
            case TAB_COUNTS - 1:
                textViews.get(position).setBackgroundResource(R.drawable.train_history_tab_text_last_bg);
                break;
            default:
                textViews.get(position).setBackgroundResource(R.drawable.train_history_tab_text_middle_bg);
        }
        dayTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeDataCenterTabEvent(0));
            }
        });
        monthTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeDataCenterTabEvent(1));
            }
        });
        yearTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeDataCenterTabEvent(2));
            }
        });
        sumTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeDataCenterTabEvent(3));
            }
        });
    }


}
