/*
 * Binds the fitness posture screen's views to fields of its activity and routes six clicks: the
 * five picture views and the retry button. The constructor lets the base binding handle the shared
 * title views, then looks up each view in the given root and stores it in the matching activity
 * field. The same five picture views and the retry button are also kept in this object's own
 * fields so that unbind() can detach their click listeners later. The order of calls must be
 * constructor, then unbind() exactly once: a second unbind() throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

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
import cn.dalmero.cucurbithealth.ui.view.HalfCircleView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;

import com.dalmero.library.view.ExpandListView;

public class CustomFitnessPostureActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; it is set to null by unbind(), and that null is how a
   * second unbind() is detected.
   */
  private CustomFitnessPostureActivity target;

  /**
   * The five picture views and the retry button are held in these six fields only so that unbind()
   * can remove their listeners; the activity has no field for the retry button.
   */
  private View view7f0906de;

  private View view7f0906df;

  private View view7f0906e0;

  private View view7f0906e1;

  private View view7f0906e2;

  private View view7f090173;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window content of
   * the activity.
   */
  @UiThread
  public CustomFitnessPostureActivity_ViewBinding(CustomFitnessPostureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class, throws at once with
   * the quoted field description in the message, so the layout must contain all of these ids.
   */
  @UiThread
  public CustomFitnessPostureActivity_ViewBinding(final CustomFitnessPostureActivity target,
      View source) {
    // The base binding runs first on the same root, so the title views it binds are ready before
    // this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.halfCircleView = Utils.findRequiredViewAsType(source, R.id.halfCircleView, "field 'halfCircleView'", HalfCircleView.class);
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", TextView.class);
    // Lin_tabOne and Lin_tabTwo, then the two groups of six top tabs, the six item layouts and the
    // six list views, are plain lookups with no listener attached.
    target.Lin_tabOne = Utils.findRequiredViewAsType(source, R.id.Lin_tabOne, "field 'Lin_tabOne'", LinearLayout.class);
    target.Lin_tabTwo = Utils.findRequiredViewAsType(source, R.id.Lin_tabTwo, "field 'Lin_tabTwo'", LinearLayout.class);
    target.topTab1 = Utils.findRequiredViewAsType(source, R.id.topTab1, "field 'topTab1'", TextView.class);
    target.topTab2 = Utils.findRequiredViewAsType(source, R.id.topTab2, "field 'topTab2'", TextView.class);
    target.topTab3 = Utils.findRequiredViewAsType(source, R.id.topTab3, "field 'topTab3'", TextView.class);
    target.topTab4 = Utils.findRequiredViewAsType(source, R.id.topTab4, "field 'topTab4'", TextView.class);
    target.topTab5 = Utils.findRequiredViewAsType(source, R.id.topTab5, "field 'topTab5'", TextView.class);
    target.topTab6 = Utils.findRequiredViewAsType(source, R.id.topTab6, "field 'topTab6'", TextView.class);
    target.topTab11 = Utils.findRequiredViewAsType(source, R.id.topTab11, "field 'topTab11'", TextView.class);
    target.topTab22 = Utils.findRequiredViewAsType(source, R.id.topTab22, "field 'topTab22'", TextView.class);
    target.topTab33 = Utils.findRequiredViewAsType(source, R.id.topTab33, "field 'topTab33'", TextView.class);
    target.topTab44 = Utils.findRequiredViewAsType(source, R.id.topTab44, "field 'topTab44'", TextView.class);
    target.topTab55 = Utils.findRequiredViewAsType(source, R.id.topTab55, "field 'topTab55'", TextView.class);
    target.topTab66 = Utils.findRequiredViewAsType(source, R.id.topTab66, "field 'topTab66'", TextView.class);
    target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layoutItem1, "field 'layoutItem1'", LinearLayout.class);
    target.layoutItem2 = Utils.findRequiredViewAsType(source, R.id.layoutItem2, "field 'layoutItem2'", LinearLayout.class);
    target.layoutItem3 = Utils.findRequiredViewAsType(source, R.id.layoutItem3, "field 'layoutItem3'", LinearLayout.class);
    target.layoutItem4 = Utils.findRequiredViewAsType(source, R.id.layoutItem4, "field 'layoutItem4'", LinearLayout.class);
    target.layoutItem5 = Utils.findRequiredViewAsType(source, R.id.layoutItem5, "field 'layoutItem5'", LinearLayout.class);
    target.layoutItem6 = Utils.findRequiredViewAsType(source, R.id.layoutItem6, "field 'layoutItem6'", LinearLayout.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ExpandListView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'listView3'", ExpandListView.class);
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.listView4, "field 'listView4'", ExpandListView.class);
    target.listView5 = Utils.findRequiredViewAsType(source, R.id.listView5, "field 'listView5'", ExpandListView.class);
    target.listView6 = Utils.findRequiredViewAsType(source, R.id.listView6, "field 'listView6'", ExpandListView.class);
    // Each picture is looked up once as a plain View, then cast to ImageView for the field, and
    // the same reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1' and method 'pic1'");
    target.pic1 = Utils.castView(view, R.id.pic1, "field 'pic1'", ImageView.class);
    view7f0906de = view;
    // ButterKnife's debouncing listener drops a click that comes in before the previous click has
    // finished being handled, so a fast double tap calls target.pic1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'pic2'");
    target.pic2 = Utils.castView(view, R.id.pic2, "field 'pic2'", ImageView.class);
    view7f0906df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3' and method 'pic3'");
    target.pic3 = Utils.castView(view, R.id.pic3, "field 'pic3'", ImageView.class);
    view7f0906e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic4, "field 'pic4' and method 'pic4'");
    target.pic4 = Utils.castView(view, R.id.pic4, "field 'pic4'", ImageView.class);
    view7f0906e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic5, "field 'pic5' and method 'pic5'");
    target.pic5 = Utils.castView(view, R.id.pic5, "field 'pic5'", ImageView.class);
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic5(p0);
      }
    });
    // value1 is bound after the pictures; binding order only decides which missing id is reported
    // first when several are absent.
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    // The retry button has no activity field; the only reference to it is kept here, and the click
    // goes to target.btnRetryLoad.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  /**
   * Tears down in three steps: clear the activity's view fields, detach the six listeners, then
   * let the base binding clear its own fields.
   */
  @Override
  public void unbind() {
    CustomFitnessPostureActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call fails here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this object no longer holds the activity even if a
    // later step throws.
    this.target = null;

    target.contentLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.observableScrollView = null;
    target.topLayout = null;
    target.halfCircleView = null;
    target.evaluation = null;
    target.Lin_tabOne = null;
    target.Lin_tabTwo = null;
    target.topTab1 = null;
    target.topTab2 = null;
    target.topTab3 = null;
    target.topTab4 = null;
    target.topTab5 = null;
    target.topTab6 = null;
    target.topTab11 = null;
    target.topTab22 = null;
    target.topTab33 = null;
    target.topTab44 = null;
    target.topTab55 = null;
    target.topTab66 = null;
    target.layoutItem1 = null;
    target.layoutItem2 = null;
    target.layoutItem3 = null;
    target.layoutItem4 = null;
    target.layoutItem5 = null;
    target.layoutItem6 = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.listView4 = null;
    target.listView5 = null;
    target.listView6 = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic4 = null;
    target.pic5 = null;
    target.value1 = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the
    // reference is dropped; otherwise a view that outlives the screen would keep the activity
    // alive.
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
