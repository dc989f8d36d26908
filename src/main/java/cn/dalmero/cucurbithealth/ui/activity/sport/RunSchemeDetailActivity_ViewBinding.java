/*
 * Binds the views and click handlers of RunSchemeDetailActivity with ButterKnife, after the base
 * title binding has run. Every lookup is required, so a missing or mistyped id in the layout fails
 * at construction with the quoted field description. Seven clickable views route to activity
 * methods through debouncing listeners. They are kept in fields here only so unbind can detach
 * those listeners. unbind clears the activity's fields, then the listeners, then the base
 * bindings, and throws if called twice.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;

import com.dalmero.library.view.ExpandListView;

public class RunSchemeDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    /**
     * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private RunSchemeDetailActivity target;
    /**
     * Click sources kept only for unbind; two of them, backSubView and retryLoadView, have no
     * matching field on the activity.
     */
    private View cancelSchemeView;
    private View infoView;
    private View startTrainView;
    private View downloadView;
    private View addSchemeView;
    private View backSubView;
    private View retryLoadView;


    @UiThread
    public RunSchemeDetailActivity_ViewBinding(RunSchemeDetailActivity target) {
        // Uses the activity window's decor view as the search root, so any view in the whole
        // window can match.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunSchemeDetailActivity_ViewBinding(final RunSchemeDetailActivity target, View source) {
        // Base bindings run first, so the title views they bind are set before the ones below.
        super(target, source);
        this.target = target;
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", ImageView.class);
        target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
        // The cancel button's id is btnRightImg, so both the btnCancel field and the cancelScheme
        // handler sit on the right title image.
        View view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnCancel' and method 'cancelScheme'");
        target.btnCancel = Utils.castView(view, R.id.btnRightImg, "field 'btnCancel'", ImageView.class);
        cancelSchemeView = view;
        // Repeated taps in quick succession reach cancelScheme only once; the anonymous listener
        // captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelScheme(v);
            }
        });
        target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
        // The local view is reused for each clickable view; the copy kept in the matching field is
        // what unbind later detaches.
        view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'gotoMotionInfo'");
        target.btnInfo = Utils.castView(view, R.id.btnInfo, "field 'btnInfo'", ImageView.class);
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMotionInfo(v);
            }
        });
        // The field suitState is bound to the id suitStage, so renaming either one means updating
        // this line.
        target.suitState = Utils.findRequiredViewAsType(source, R.id.suitStage, "field 'suitState'", TextView.class);
        target.disShowItem = Utils.findRequiredViewAsType(source, R.id.disShowItem, "field 'disShowItem'", LinearLayout.class);
        target.topItem = Utils.findRequiredView(source, R.id.topItem, "field 'topItem'");
        target.trainArea = Utils.findRequiredViewAsType(source, R.id.trainArea, "field 'trainArea'", TextView.class);
        target.instrument = Utils.findRequiredViewAsType(source, R.id.instrument, "field 'instrument'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // findRequiredViewAsType checks the actual view class, so the layout must use
        // ExpandListView here and not a plain list.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
        target.bottomItem = Utils.findRequiredViewAsType(source, R.id.bottomItem, "field 'bottomItem'", LinearLayout.class);
        target.progressBarDownload = Utils.findRequiredViewAsType(source, R.id.progressBarDownload, "field 'progressBarDownload'", ProgressBar.class);
        target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progressDownload, "field 'progressDownload'", TextView.class);
        // The start, download and add buttons are each stored on the activity and also wired to
        // their own handler.
        view = Utils.findRequiredView(source, R.id.btnStartTrain, "field 'btnStartTrain' and method 'startTrain'");
        target.btnStartTrain = Utils.castView(view, R.id.btnStartTrain, "field 'btnStartTrain'", TextView.class);
        startTrainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startTrain(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'download'");
        target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.download(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddScheme, "field 'btnAddScheme' and method 'addScheme'");
        target.btnAddScheme = Utils.castView(view, R.id.btnAddScheme, "field 'btnAddScheme'", TextView.class);
        addSchemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addScheme(v);
            }
        });
        // The cast fails if the layout holds a plain ScrollView instead of ObservableScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
        target.contentItem = Utils.findRequiredViewAsType(source, R.id.contentItem, "field 'contentItem'", RelativeLayout.class);
        // actionNum, calorie and duration share the FontNumTextView type, so swapped ids would
        // pass the type check unnoticed.
        target.actionNum = Utils.findRequiredViewAsType(source, R.id.actionNum, "field 'actionNum'", FontNumTextView.class);
        target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", FontNumTextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", FontNumTextView.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", LinearLayout.class);
        // The left title image and the retry button are bound only as click sources, with no
        // activity field, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'backSub'");
        backSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backSub(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
        retryLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryLoad(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the rest of unbind still reaches the
        // activity.
        RunSchemeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Every field set in the constructor must be nulled here; one left out would keep its view
        // attached to the activity after unbind.
        target.progressLoad = null;
        target.errorLayout = null;
        target.noDataLayout = null;
        target.contentLayout = null;
        target.titleItem = null;
        target.spaceItem = null;
        target.btnCancel = null;
        target.topBg = null;
        target.btnInfo = null;
        target.suitState = null;
        target.disShowItem = null;
        target.topItem = null;
        target.trainArea = null;
        target.instrument = null;
        target.remark = null;
        target.name = null;
        target.listView = null;
        target.bottomItem = null;
        target.progressBarDownload = null;
        target.progressDownload = null;
        target.btnStartTrain = null;
        target.btnDownload = null;
        target.btnAddScheme = null;
        target.scrollView = null;
        target.subItem = null;
        target.contentItem = null;
        target.actionNum = null;
        target.calorie = null;
        target.duration = null;
        target.progressBarLayout = null;

        // Detaching each listener drops the reference back to the activity that the anonymous
        // class holds.
        cancelSchemeView.setOnClickListener(null);
        cancelSchemeView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        startTrainView.setOnClickListener(null);
        startTrainView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        addSchemeView.setOnClickListener(null);
        addSchemeView = null;
        backSubView.setOnClickListener(null);
        backSubView = null;
        retryLoadView.setOnClickListener(null);
        retryLoadView = null;

        // Base title bindings are cleared last, the reverse of construction.
        super.unbind();
    }
}
