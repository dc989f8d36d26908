/*
 * Binds the video, timer, rest, progress and rating views of RunTrainPlayActivity with
 * ButterKnife. It routes seven clickable views to the activity's handlers through debouncing
 * listeners. Unlike the other bindings it implements Unbinder directly, so no base binding runs
 * and unbind has no superclass step. Each lookup is required and type-checked, so a layout change
 * that drops or retypes an id fails at construction. unbind clears every field and listener and
 * may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.BottomProgressBar;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.ui.view.PausableChronometer;
import cn.dalmero.cucurbithealth.ui.view.media.IjkVideoView;

public class RunTrainPlayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private RunTrainPlayActivity target;
    /**
     * Click sources kept only so unbind can remove their listeners; the close and finish-rest
     * views have no activity field.
     */
    private View playStartView;
    private View playPauseView;
    private View pauseItemView;
    private View btnLastView;
    private View btnNextView;
    private View btnCloseView;
    private View btnFinishRestView;

    @UiThread
    public RunTrainPlayActivity_ViewBinding(RunTrainPlayActivity target) {
        // The search root is the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunTrainPlayActivity_ViewBinding(final RunTrainPlayActivity target, View source) {
        // There is no super call, unlike the title-based bindings, because this class extends no
        // binding.
        this.target = target;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IjkVideoView.class);
        target.loadItem = Utils.findRequiredView(source, R.id.loadItem, "field 'loadItem'");
        // groupTimer and totalTimer are distinct views of the same type, so swapping their ids
        // would pass the type check silently.
        target.groupTimer = Utils.findRequiredViewAsType(source, R.id.groupTimer, "field 'groupTimer'", PausableChronometer.class);
        target.totalTimer = Utils.findRequiredViewAsType(source, R.id.totalTimer, "field 'totalTimer'", PausableChronometer.class);
        target.actionName = Utils.findRequiredViewAsType(source, R.id.actionName, "field 'actionName'", TextView.class);
        // playStart and playPause each hold both a field and a click handler, calling startClick
        // and stopClick respectively.
        View view = Utils.findRequiredView(source, R.id.playStart, "field 'playStart' and method 'startClick'");
        target.playStart = Utils.castView(view, R.id.playStart, "field 'playStart'", ImageView.class);
        playStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.playPause, "field 'playPause' and method 'stopClick'");
        target.playPause = Utils.castView(view, R.id.playPause, "field 'playPause'", ImageView.class);
        playPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.stopClick(v);
            }
        });
        target.bgItem = Utils.findRequiredView(source, R.id.bgItem, "field 'bgItem'");
        target.videoItem = Utils.findRequiredViewAsType(source, R.id.videoItem, "field 'videoItem'", RelativeLayout.class);
        target.restItem = Utils.findRequiredViewAsType(source, R.id.restItem, "field 'restItem'", RelativeLayout.class);
        // restCountProgress and progressView share the CircleTextProgressbar type, so only the id
        // tells them apart.
        target.restCountProgress = Utils.findRequiredViewAsType(source, R.id.restCountProgress, "field 'restCountProgress'", CircleTextProgressbar.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircleTextProgressbar.class);
        target.playItem = Utils.findRequiredViewAsType(source, R.id.playItem, "field 'playItem'", LinearLayout.class);
        target.currIndex = Utils.findRequiredViewAsType(source, R.id.currIndex, "field 'currIndex'", TextView.class);
        target.currSum = Utils.findRequiredViewAsType(source, R.id.currSum, "field 'currSum'", TextView.class);
        target.currCountDown = Utils.findRequiredViewAsType(source, R.id.currCountDown, "field 'currCountDown'", TextView.class);
        // The whole pauseItem layout is clickable and calls goOnClick.
        view = Utils.findRequiredView(source, R.id.pauseItem, "field 'pauseItem' and method 'goOnClick'");
        target.pauseItem = Utils.castView(view, R.id.pauseItem, "field 'pauseItem'", RelativeLayout.class);
        pauseItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goOnClick(v);
            }
        });
        // The previous and next buttons each keep a field and route clicks to lastAction and
        // nextAction.
        view = Utils.findRequiredView(source, R.id.btnLast, "field 'btnLast' and method 'lastAction'");
        target.btnLast = Utils.castView(view, R.id.btnLast, "field 'btnLast'", ImageView.class);
        btnLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lastAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextAction'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextAction(v);
            }
        });
        target.actionOperateItem = Utils.findRequiredViewAsType(source, R.id.actionOperateItem, "field 'actionOperateItem'", RelativeLayout.class);
        target.progressItem = Utils.findRequiredViewAsType(source, R.id.progressItem, "field 'progressItem'", RelativeLayout.class);
        // Here progressBarLayout is a BottomProgressBar, while RunSchemeDetailActivity binds a
        // field of the same name as a LinearLayout; each field's type must match its own layout.
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", BottomProgressBar.class);
        // Five CheckBox views are bound one by one by their own ids, and each needs its own line
        // here and in unbind.
        target.smile1 = Utils.findRequiredViewAsType(source, R.id.smile1, "field 'smile1'", CheckBox.class);
        target.smile2 = Utils.findRequiredViewAsType(source, R.id.smile2, "field 'smile2'", CheckBox.class);
        target.smile3 = Utils.findRequiredViewAsType(source, R.id.smile3, "field 'smile3'", CheckBox.class);
        target.smile4 = Utils.findRequiredViewAsType(source, R.id.smile4, "field 'smile4'", CheckBox.class);
        target.smile5 = Utils.findRequiredViewAsType(source, R.id.smile5, "field 'smile5'", CheckBox.class);
        target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
        target.tipFrom = Utils.findRequiredViewAsType(source, R.id.tipFrom, "field 'tipFrom'", TextView.class);
        target.heartRate = Utils.findRequiredViewAsType(source, R.id.heartRate, "field 'heartRate'", TextView.class);
        // The close and finish-rest buttons are wired for clicks only; the activity holds no field
        // for them.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'close'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFinishRest, "method 'finishRest'");
        btnFinishRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishRest(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RunTrainPlayActivity target = this.target;
        // A second call throws because target is nulled below before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Fields are nulled in constructor order, and every field set there is nulled here, so the
        // activity keeps no views after unbind.
        target.videoView = null;
        target.loadItem = null;
        target.groupTimer = null;
        target.totalTimer = null;
        target.actionName = null;
        target.playStart = null;
        target.playPause = null;
        target.bgItem = null;
        target.videoItem = null;
        target.restItem = null;
        target.restCountProgress = null;
        target.progressView = null;
        target.playItem = null;
        target.currIndex = null;
        target.currSum = null;
        target.currCountDown = null;
        target.pauseItem = null;
        target.btnLast = null;
        target.btnNext = null;
        target.actionOperateItem = null;
        target.progressItem = null;
        target.progressBarLayout = null;
        target.smile1 = null;
        target.smile2 = null;
        target.smile3 = null;
        target.smile4 = null;
        target.smile5 = null;
        target.tipContent = null;
        target.tipFrom = null;
        target.heartRate = null;

        // Listeners go last; each anonymous listener captures target, so removing it drops that
        // reference from the view.
        playStartView.setOnClickListener(null);
        playStartView = null;
        playPauseView.setOnClickListener(null);
        playPauseView = null;
        pauseItemView.setOnClickListener(null);
        pauseItemView = null;
        btnLastView.setOnClickListener(null);
        btnLastView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnFinishRestView.setOnClickListener(null);
        btnFinishRestView = null;
    }
}
