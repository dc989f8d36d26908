/*
 * Base for the challenge dialogs. It applies a shared dialog style on creation and sizes, centres
 * and animates the window each time the dialog starts. Its show overloads use the subclass's
 * simple class name as the fragment tag.
 */
package cn.dalmero.cucurbithealth.ui.fragment.challenge;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

public abstract class BaseChallengeDF extends DialogFragment {
    /**
     * Computed from the runtime class, so each subclass gets its own tag, e.g.
     * "ChallengeJoinSucceedDf".
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.normal_df);
    }

    @Override
    public void onStart() {
        // Runs before super.onStart(), which is where DialogFragment shows the dialog, so the
        // window is sized before it appears.
        changeDialog();
        super.onStart();
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    public void show(FragmentTransaction transaction) {
        super.show(transaction, TAG);
    }

    /**
     * Width is ResolutionRatioUtil.getWidth() minus dpTPx(30), and height wraps the content. If
     * getWidth() gives 1080 and dpTPx(30) gives 90, the window is 990 wide. Nothing happens when
     * there is no dialog or window yet.
     */
    protected void changeDialog() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int)(ResolutionRatioUtil.getWidth()
                    - ResolutionRatioUtil.dpTPx(30)),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.Animation_Popup);
        }
    }
}
