/*
 * Binds the tree screen's views onto fields of a TreeMainActivity and connects twenty clickable
 * views to its handler methods, then releases everything in unbind. The constructor finds each id
 * under the root view and assigns it to a typed field on the activity. For each clickable view, it
 * also attaches a debouncing listener that forwards the click to the handler of the same or a
 * related name. Every view that gets a listener is also stored here, because unbind detaches those
 * listeners by going through these stored references rather than the activity's fields. The base
 * class binds its shared views before this class and releases them after it.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class TreeMainActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind. Unbind reads this field to reject a second call and sets it
   * to null.
   */
  private TreeMainActivity target;

  /**
   * One entry per listened-to view: seedNum, qiu11 to qiu16, fruitLayout, the four goto icons,
   * tipLayout, tips1Click to tips6Click and gotoHead. Adding a click binding needs a new field
   * here and a matching removal in unbind.
   */
  private View seedNumView;
  private View qiu11View;
  private View qiu12View;
  private View qiu13View;
  private View qiu14View;
  private View qiu15View;
  private View qiu16View;
  private View fruitLayoutView;
  private View gotoTaskView;
  private View gotoChargView;
  private View gotoShareView;
  private View gotoStrategyView;
  private View tipLayoutView;
  private View tips1ClickView;
  private View tips2ClickView;
  private View tips3ClickView;
  private View tips4ClickView;
  private View tips5ClickView;
  private View tips6ClickView;
  private View gotoHeadView;

  @UiThread
  public TreeMainActivity_ViewBinding(TreeMainActivity target) {
    // Searches the whole window from its decor view, so the content layout must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeMainActivity_ViewBinding(final TreeMainActivity target, View source) {
    // Runs the base binding first, so the base class's views are assigned before this class's own.
    super(target, source);

    this.target = target;

    // This local is reused for every view that needs both a field and a listener. The reference is
    // copied into the matching private field before the next lookup overwrites it.
    View view;
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", RoundedImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stage'", TextView.class);
    target.energyProgress = Utils.findRequiredViewAsType(source, R.id.energyProgress, "field 'energyProgress'", ProgressBar.class);
    target.energyValueProgress = Utils.findRequiredViewAsType(source, R.id.energyValueProgress, "field 'energyValueProgress'", TextView.class);
    // The seedNum view is both a field on the activity and a click source. The description string
    // covers both uses in the exception that is raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.seedNum, "field 'seedNum' and method 'seedNum'");
    target.seedNum = Utils.castView(view, R.id.seedNum, "field 'seedNum'", TextView.class);
    seedNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seedNum(p0);
      }
    });
    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stageLayout, "field 'stageLayout'", LinearLayout.class);
    target.stage1 = Utils.findRequiredViewAsType(source, R.id.stage1, "field 'stage1'", TextView.class);
    target.energyProgress1 = Utils.findRequiredViewAsType(source, R.id.energyProgress1, "field 'energyProgress1'", ProgressBar.class);
    target.energyValueProgress1 = Utils.findRequiredViewAsType(source, R.id.energyValueProgress1, "field 'energyValueProgress1'", TextView.class);
    target.sunshine = Utils.findRequiredViewAsType(source, R.id.sunshine, "field 'sunshine'", ImageView.class);
    target.seamew = Utils.findRequiredViewAsType(source, R.id.seamew, "field 'seamew'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", FrameLayout.class);
    target.tree1 = Utils.findRequiredViewAsType(source, R.id.tree1, "field 'tree1'", ImageView.class);
    // The six clickable items qiu11 to qiu16 each call their own handler, qiu11 through qiu16. A
    // new item needs its own lookup, field, listener and unbind lines.
    view = Utils.findRequiredView(source, R.id.qiu11, "field 'qiu11' and method 'qiu11'");
    target.qiu11 = Utils.castView(view, R.id.qiu11, "field 'qiu11'", LinearLayout.class);
    qiu11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiu11(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiu12, "field 'qiu12' and method 'qiu12'");
    target.qiu12 = Utils.castView(view, R.id.qiu12, "field 'qiu12'", LinearLayout.class);
    qiu12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiu12(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiu13, "field 'qiu13' and method 'qiu13'");
    target.qiu13 = Utils.castView(view, R.id.qiu13, "field 'qiu13'", LinearLayout.class);
    qiu13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiu13(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiu14, "field 'qiu14' and method 'qiu14'");
    target.qiu14 = Utils.castView(view, R.id.qiu14, "field 'qiu14'", LinearLayout.class);
    qiu14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiu14(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiu15, "field 'qiu15' and method 'qiu15'");
    target.qiu15 = Utils.castView(view, R.id.qiu15, "field 'qiu15'", LinearLayout.class);
    qiu15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiu15(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiu16, "field 'qiu16' and method 'qiu16'");
    target.qiu16 = Utils.castView(view, R.id.qiu16, "field 'qiu16'", LinearLayout.class);
    qiu16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiu16(p0);
      }
    });
    // The value and name labels for the six items are bound only as fields. No listener is
    // attached, so unbind simply nulls them.
    target.value11 = Utils.findRequiredViewAsType(source, R.id.value11, "field 'value11'", TextView.class);
    target.value12 = Utils.findRequiredViewAsType(source, R.id.value12, "field 'value12'", TextView.class);
    target.value13 = Utils.findRequiredViewAsType(source, R.id.value13, "field 'value13'", TextView.class);
    target.value14 = Utils.findRequiredViewAsType(source, R.id.value14, "field 'value14'", TextView.class);
    target.value15 = Utils.findRequiredViewAsType(source, R.id.value15, "field 'value15'", TextView.class);
    target.value16 = Utils.findRequiredViewAsType(source, R.id.value16, "field 'value16'", TextView.class);
    target.name11 = Utils.findRequiredViewAsType(source, R.id.name11, "field 'name11'", TextView.class);
    target.name12 = Utils.findRequiredViewAsType(source, R.id.name12, "field 'name12'", TextView.class);
    target.name13 = Utils.findRequiredViewAsType(source, R.id.name13, "field 'name13'", TextView.class);
    target.name14 = Utils.findRequiredViewAsType(source, R.id.name14, "field 'name14'", TextView.class);
    target.name15 = Utils.findRequiredViewAsType(source, R.id.name15, "field 'name15'", TextView.class);
    target.name16 = Utils.findRequiredViewAsType(source, R.id.name16, "field 'name16'", TextView.class);
    target.flower = Utils.findRequiredViewAsType(source, R.id.flower, "field 'flower'", ImageView.class);
    // A click on fruitLayout calls the method fruit(View). A separate field, also called fruit,
    // receives an ImageView a few lines later; the method and field share a name but are different
    // members.
    view = Utils.findRequiredView(source, R.id.fruitLayout, "field 'fruitLayout' and method 'fruit'");
    target.fruitLayout = Utils.castView(view, R.id.fruitLayout, "field 'fruitLayout'", LinearLayout.class);
    fruitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fruit(p0);
      }
    });
    target.fruitPrompt = Utils.findRequiredViewAsType(source, R.id.fruitPrompt, "field 'fruitPrompt'", TextView.class);
    target.fruit = Utils.findRequiredViewAsType(source, R.id.fruit, "field 'fruit'", ImageView.class);
    // Each of the four icons gotoTask, gotoCharg, gotoShare and gotoStrategy forwards to the
    // handler of the same name.
    view = Utils.findRequiredView(source, R.id.gotoTask, "field 'gotoTask' and method 'gotoTask'");
    target.gotoTask = Utils.castView(view, R.id.gotoTask, "field 'gotoTask'", ImageView.class);
    gotoTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTask(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCharg, "field 'gotoCharg' and method 'gotoCharg'");
    target.gotoCharg = Utils.castView(view, R.id.gotoCharg, "field 'gotoCharg'", ImageView.class);
    gotoChargView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCharg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShare, "field 'gotoShare' and method 'gotoShare'");
    target.gotoShare = Utils.castView(view, R.id.gotoShare, "field 'gotoShare'", ImageView.class);
    gotoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoStrategy, "field 'gotoStrategy' and method 'gotoStrategy'");
    target.gotoStrategy = Utils.castView(view, R.id.gotoStrategy, "field 'gotoStrategy'", ImageView.class);
    gotoStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStrategy(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    // The tipLayout frame is itself clickable and calls tipLayout(View).
    view = Utils.findRequiredView(source, R.id.tipLayout, "field 'tipLayout' and method 'tipLayout'");
    target.tipLayout = Utils.castView(view, R.id.tipLayout, "field 'tipLayout'", FrameLayout.class);
    tipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipLayout(p0);
      }
    });
    // tips1 to tips6 are plain layout fields. The clickable part of each is the separate
    // tipsNClick frame bound right after it.
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips1Click, "field 'tips1Click' and method 'tips1Click'");
    target.tips1Click = Utils.castView(view, R.id.tips1Click, "field 'tips1Click'", FrameLayout.class);
    tips1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips1Click(p0);
      }
    });
    // qiu21, name21 and value21 are bound without a listener, unlike the items qiu11 to qiu16.
    target.qiu21 = Utils.findRequiredViewAsType(source, R.id.qiu21, "field 'qiu21'", LinearLayout.class);
    target.name21 = Utils.findRequiredViewAsType(source, R.id.name21, "field 'name21'", TextView.class);
    target.value21 = Utils.findRequiredViewAsType(source, R.id.value21, "field 'value21'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips2Click, "field 'tips2Click' and method 'tips2Click'");
    target.tips2Click = Utils.castView(view, R.id.tips2Click, "field 'tips2Click'", FrameLayout.class);
    tips2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips2Click(p0);
      }
    });
    target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips3Click, "field 'tips3Click' and method 'tips3Click'");
    target.tips3Click = Utils.castView(view, R.id.tips3Click, "field 'tips3Click'", FrameLayout.class);
    tips3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips3Click(p0);
      }
    });
    target.tips4 = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'tips4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips4Click, "field 'tips4Click' and method 'tips4Click'");
    target.tips4Click = Utils.castView(view, R.id.tips4Click, "field 'tips4Click'", FrameLayout.class);
    tips4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips4Click(p0);
      }
    });
    target.tips5 = Utils.findRequiredViewAsType(source, R.id.tips5, "field 'tips5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips5Click, "field 'tips5Click' and method 'tips5Click'");
    target.tips5Click = Utils.castView(view, R.id.tips5Click, "field 'tips5Click'", FrameLayout.class);
    tips5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips5Click(p0);
      }
    });
    target.tips6 = Utils.findRequiredViewAsType(source, R.id.tips6, "field 'tips6'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips6Click, "field 'tips6Click' and method 'tips6Click'");
    target.tips6Click = Utils.castView(view, R.id.tips6Click, "field 'tips6Click'", FrameLayout.class);
    tips6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips6Click(p0);
      }
    });
    // gotoHead has no field on the activity. It is looked up only to attach the listener and to
    // keep the reference that unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.gotoHead, "method 'gotoHead'");
    gotoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHead(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy so that this.target can be cleared at once. Any later call then fails
    // on the null check.
    TreeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned. Activity code that reads these fields after
    // unbind sees null.
    target.headPic = null;
    target.level = null;
    target.stage = null;
    target.energyProgress = null;
    target.energyValueProgress = null;
    target.seedNum = null;
    target.stageLayout = null;
    target.stage1 = null;
    target.energyProgress1 = null;
    target.energyValueProgress1 = null;
    target.sunshine = null;
    target.seamew = null;
    target.layout1 = null;
    target.tree1 = null;
    target.qiu11 = null;
    target.qiu12 = null;
    target.qiu13 = null;
    target.qiu14 = null;
    target.qiu15 = null;
    target.qiu16 = null;
    target.value11 = null;
    target.value12 = null;
    target.value13 = null;
    target.value14 = null;
    target.value15 = null;
    target.value16 = null;
    target.name11 = null;
    target.name12 = null;
    target.name13 = null;
    target.name14 = null;
    target.name15 = null;
    target.name16 = null;
    target.flower = null;
    target.fruitLayout = null;
    target.fruitPrompt = null;
    target.fruit = null;
    target.gotoTask = null;
    target.gotoCharg = null;
    target.gotoShare = null;
    target.gotoStrategy = null;
    target.contentLayout = null;
    target.tipLayout = null;
    target.tips1 = null;
    target.tips1Click = null;
    target.qiu21 = null;
    target.name21 = null;
    target.value21 = null;
    target.tips2 = null;
    target.tips2Click = null;
    target.tips3 = null;
    target.tips3Click = null;
    target.tips4 = null;
    target.tips4Click = null;
    target.tips5 = null;
    target.tips5Click = null;
    target.tips6 = null;
    target.tips6Click = null;

    // Detaches each listener through the stored view references, because gotoHead has no activity
    // field to reach it by. This also releases the anonymous listeners, each of which captures the
    // activity.
    seedNumView.setOnClickListener(null);
    seedNumView = null;
    qiu11View.setOnClickListener(null);
    qiu11View = null;
    qiu12View.setOnClickListener(null);
    qiu12View = null;
    qiu13View.setOnClickListener(null);
    qiu13View = null;
    qiu14View.setOnClickListener(null);
    qiu14View = null;
    qiu15View.setOnClickListener(null);
    qiu15View = null;
    qiu16View.setOnClickListener(null);
    qiu16View = null;
    fruitLayoutView.setOnClickListener(null);
    fruitLayoutView = null;
    gotoTaskView.setOnClickListener(null);
    gotoTaskView = null;
    gotoChargView.setOnClickListener(null);
    gotoChargView = null;
    gotoShareView.setOnClickListener(null);
    gotoShareView = null;
    gotoStrategyView.setOnClickListener(null);
    gotoStrategyView = null;
    tipLayoutView.setOnClickListener(null);
    tipLayoutView = null;
    tips1ClickView.setOnClickListener(null);
    tips1ClickView = null;
    tips2ClickView.setOnClickListener(null);
    tips2ClickView = null;
    tips3ClickView.setOnClickListener(null);
    tips3ClickView = null;
    tips4ClickView.setOnClickListener(null);
    tips4ClickView = null;
    tips5ClickView.setOnClickListener(null);
    tips5ClickView = null;
    tips6ClickView.setOnClickListener(null);
    tips6ClickView = null;
    gotoHeadView.setOnClickListener(null);
    gotoHeadView = null;

    // The base unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
