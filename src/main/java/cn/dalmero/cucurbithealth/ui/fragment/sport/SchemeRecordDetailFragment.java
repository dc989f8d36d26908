/*
 * Shows the summary of one finished training session: template name, formatted start time,
 * minutes, whole calories, action count, a perceived-exertion face and text, and a list of
 * sections. The fragment takes its first TrainResult from the hosting SchemeRecordActivity once
 * the view exists. After that it redraws whenever a TrainResultEvent is posted over EventBus, and
 * the handler runs on the main thread. The inflated root view is cached, so later onCreateView
 * calls rebind and refill the same widgets instead of building new ones.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.event.sport.TrainResultEvent;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainMotionPlanDetailResultSectionAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SchemeRecordDetailFragment extends Fragment{

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.duration)
    FontNumTextView durationTime;
    @BindView(R.id.calorie)
    FontNumTextView durationConsume;
    @BindView(R.id.trainTime)
    TextView trainTime;
    @BindView(R.id.actionNum)
    FontNumTextView sectionNum;
    @BindView(R.id.rpePic)
    ImageView rpePic;
    @BindView(R.id.rpeTxt)
    TextView rpeTxt;
    @BindView(R.id.rpeItem)
    LinearLayout rpeItem;
    @BindView(R.id.listView)
    ExpandListView listView;
    private View rootView;
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be hosted by a
     * SchemeRecordActivity or creation fails with ClassCastException.
     */
    private SchemeRecordActivity activity;
    private TrainResult trainResult;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=(SchemeRecordActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the view is created again, so widget
        // state survives view recreation. It is inflated with no parent, so the container's layout
        // params are not applied.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.train_scheme_record_fragment_detail_layout,null);
        }
        // A view can have only one parent, so a cached root still attached to an old container is
        // detached before it is returned again.
        ViewGroup viewGroup=(ViewGroup)rootView.getParent();
        if(viewGroup!=null){
            viewGroup.removeView(rootView);
        }
        // Guarded so repeated onCreateView calls register only once. Unregistering happens in
        // onDestroy, not onDestroyView, so events are still received between view teardown and
        // recreation.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Rebinds the @BindView fields to the (possibly cached) root each time, through the
        // generated SchemeRecordDetailFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first fill reads the result held by the activity. Later updates come through
        // setTrainResult instead.
        trainResult=activity.getTrainResult();
        setData(trainResult);
    }
    @Override
    public void onDestroy() {
        // Mirrors the guarded registration in onCreateView, so the fragment is removed from
        // EventBus exactly once.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setTrainResult(TrainResultEvent trainResultEvent){
        // Events with no result are ignored, so the views keep showing the last result.
        if(trainResultEvent!=null&&trainResultEvent.getTrainResult()!=null){
            setData(trainResultEvent.getTrainResult());
        }
    }

    /**
     * Requires the bound widgets and a non-null result, because it dereferences the result without
     * checks. It overwrites every field, so calling it again fully replaces the previous display.
     */
    private void setData(TrainResult trainResult) {
        name.setText(trainResult.getTemplateName());
        trainTime.setText(DateUtils.getStringByFormat(trainResult.getTrainTime(),"yyyy-MM-dd HH:mm"));
        durationTime.setText(String.valueOf(DataUtils.getMinuteUp(trainResult.getDuration())));
        // The cast truncates, so a calorie value of 152.9 is shown as 152.
        durationConsume.setText(String.valueOf((int)trainResult.getCalorie()));
        sectionNum.setText(String.valueOf(trainResult.getActionNum()));
        // A rating of zero or below counts as "not rated": the face picture is hidden and only the
        // smiles0 text is shown. The row stays visible in both branches.
        if(trainResult.getRpe()<=0){
            rpeItem.setVisibility(View.VISIBLE);
            rpePic.setVisibility(View.GONE);
            rpeTxt.setText(R.string.smiles0_text);
        }else{
            rpeItem.setVisibility(View.VISIBLE);
            rpePic.setVisibility(View.VISIBLE);
            // Ratings 1 to 5 each select their own face drawable and matching text. Anything above
            // 5 falls to the default branch.
            switch (trainResult.getRpe()){
                case 1:
                    rpePic.setImageResource(R.drawable.train_detail_face_vtired);
                    rpeTxt.setText(R.string.smiles1_text);
                    break;
                case 2:
                    rpePic.setImageResource(R.drawable.train_detail_face_stired);
                    rpeTxt.setText(R.string.smiles2_text);
                    break;
                case 3:
                    rpePic.setImageResource(R.drawable.train_detail_face_ok);
                    rpeTxt.setText(R.string.smiles3_text);
                    break;
                case 4:
                    rpePic.setImageResource(R.drawable.train_detail_face_easy);
                    rpeTxt.setText(R.string.smiles4_text);
                    break;
                case 5:
                    rpePic.setImageResource(R.drawable.train_detail_face_best);
                    rpeTxt.setText(R.string.smiles5_text);
                    break;
                default:
                    rpePic.setImageResource(R.drawable.train_detail_face_ok);
                    rpeTxt.setText(R.string.smiles1_text);
                    break;
            }
        }
        // A new adapter is created on every call, so each refresh rebuilds the section list from
        // the given result.
        listView.setAdapter(new TrainMotionPlanDetailResultSectionAdapter(getContext(),trainResult.getSections()));
    }
}
