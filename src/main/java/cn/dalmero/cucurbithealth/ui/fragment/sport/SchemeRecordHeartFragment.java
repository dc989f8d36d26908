/*
 * Shows the heart-rate part of a training record: a colour chart, minimum, maximum and resting
 * rates, and where the rate data came from. When the view is created it reads the TrainResult from
 * the host SchemeRecordActivity. It redraws whenever a TrainResultEvent reaches it on the main
 * thread through EventBus. The root view is inflated once and reused each time the view is
 * created. EventBus registration lasts from the first onCreateView until onDestroy. The help
 * button opens a picture popup and toggles the activity's shade overlay around it.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.event.sport.TrainResultEvent;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.ui.view.ColorsChartViewNew;
import cn.dalmero.cucurbithealth.utils.PopupWindowUtil;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SchemeRecordHeartFragment extends Fragment {
    private View rootView;

    @BindView(R.id.chartview)
    ColorsChartViewNew colorsChartView;

    @BindView(R.id.text_explain)
    TextView text_explain;

    @BindView(R.id.minHr)
    TextView tv_minHr;
    @BindView(R.id.maxHr)
    TextView tv_maxHr;
    @BindView(R.id.restHr)
    TextView tv_restHr;
    @BindView(R.id.rateSource)
    TextView rateSource;

    /**
     * Set in onCreate; used for the initial data and for the shade overlay.
     */
    private SchemeRecordActivity activity;
    /**
     * Holds only the result read from the activity; results that arrive by event are drawn but not
     * stored here.
     */
    private TrainResult trainResult;

    @BindView(R.id.btnHelp)
    ImageView btnHelp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not a SchemeRecordActivity.
        activity = (SchemeRecordActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and cached, so the same view tree is reused across view
        // recreations.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.train_scheme_record_fragment_heart_layout, null);
        }
        // A view can have only one parent, so the cached root is detached before being returned;
        // otherwise the container's addView would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run more than once for the same instance, and registering twice with
        // EventBus throws, hence the check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rebinding runs again on every call, pointing the fields at the views of the cached root.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated comes after onCreateView has bound the views. getTrainResult must return
        // non-null here, because setData reads from it without a check.
        trainResult = activity.getTrainResult();
        setData(trainResult);
    }

    private void initView() {
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration lifetime, which belongs to the fragment
        // instance and not to a single view.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MainThread mode means the views are updated on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setTrainResult(TrainResultEvent event) {
        if(event != null && event.getTrainResult() != null) {
            setData(event.getTrainResult());
        }
    }

    /**
     * Each rate shows "--" when there is no heart-rate record or the value is 0; for example,
     * minHr 0 gives "--" and minHr 62 gives "62".
     */
    private void setData(TrainResult trainResult) {

        // The chart is shown only when the record has a rate list; otherwise GONE removes it from
        // the layout entirely.
        if(trainResult.getHrRecord() !=null && trainResult.getHrRecord().getHrList() !=null){
            colorsChartView.setVisibility(View.VISIBLE);
            colorsChartView.setValue(trainResult.getHrRecord());
        }else{
            colorsChartView.setVisibility(View.GONE);
        }

        if(trainResult.getHrRecord() != null && trainResult.getHrRecord().getMinHr() != 0) {
            tv_minHr.setText(String.valueOf(trainResult.getHrRecord().getMinHr()));
        }else{
            tv_minHr.setText("--");
        }
        if(trainResult.getHrRecord() != null && trainResult.getHrRecord().getMaxHr() != 0) {
            tv_maxHr.setText(String.valueOf(trainResult.getHrRecord().getMaxHr()));
        }else{
            tv_maxHr.setText("--");
        }
        if(trainResult.getHrRecord() != null && trainResult.getHrRecord().getRestHr() != 0) {
            tv_restHr.setText(String.valueOf(trainResult.getHrRecord().getRestHr()));
        }else{
            tv_restHr.setText("--");
        }
        // With no record, the source text is left unchanged, so a source shown by an earlier call
        // stays on screen.
        if(trainResult.getHrRecord() != null) {
            rateSource.setText("心率数据来源："+ Devices.getName(trainResult.getHrRecord().getRateSource()));
        }

    }

    /**
     * The shade is shown before the popup opens and hidden in the dismiss listener, so it clears
     * however the popup is closed.
     */
    @OnClick(R.id.btnHelp)
    public void showHelp(View view){
        activity.getShadeItem().setVisibility(View.VISIBLE);
        PopupWindow popupWindow = PopupWindowUtil.showPopupWindowWithPic(getActivity(),btnHelp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.getShadeItem().setVisibility(View.GONE);
            }
        });
    }
}
