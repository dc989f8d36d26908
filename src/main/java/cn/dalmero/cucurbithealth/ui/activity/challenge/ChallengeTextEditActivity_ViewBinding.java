/*
 * Connects ChallengeTextEditActivity's editor, counter label and title button to its fields
 * through ButterKnife, and routes clicks on that button to its finish(View) method. The
 * constructor does the lookups and attaches a debouncing click listener. unbind clears the fields,
 * detaches the listener and then releases the base bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ChallengeTextEditActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ChallengeTextEditActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View btnRightTxtView;

  @UiThread
  public ChallengeTextEditActivity_ViewBinding(ChallengeTextEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeTextEditActivity_ViewBinding(final ChallengeTextEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mChallengeATextEditEd = Utils.findRequiredViewAsType(source, R.id.challenge_a_text_edit_ed, "field 'mChallengeATextEditEd'", EditText.class);
    target.mChallengeATextEditTv = Utils.findRequiredViewAsType(source, R.id.challenge_a_text_edit_tv, "field 'mChallengeATextEditTv'", TextView.class);
    // The button is looked up once, then cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'finish'");
    target.mBtnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    btnRightTxtView = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat clicks, so a burst of taps
    // returns the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeTextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChallengeATextEditEd = null;
    target.mChallengeATextEditTv = null;
    target.mBtnRightTxt = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // release.
    btnRightTxtView.setOnClickListener(null);
    btnRightTxtView = null;

    super.unbind();
  }
}
