/*
 * Confirmation dialog for a challenge report, with a single OK button. When the host activity
 * implements BtnOkClickListener, tapping OK first notifies the host and then dismisses the dialog;
 * otherwise the tap only dismisses it. Style and window sizing come from BaseChallengeDF.
 */
package cn.dalmero.cucurbithealth.ui.fragment.challenge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

public class ChallengeFinishReportDF extends BaseChallengeDF {
    private TextView mChallengeDfFReportBtnOk;

    /**
     * Returns a new dialog with no arguments on each call.
     */
    public ChallengeFinishReportDF getInstance() {
        return new ChallengeFinishReportDF();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; BaseChallengeDF sizes the dialog window itself in onStart.
        View rootView = inflater.inflate(R.layout.challenge_df_finish_report, null);
        initView(rootView);
        init();
        initDate();
        initEvent();
        return rootView;
    }

    /**
     * Set only in onAttach, and only when the host activity implements the interface; otherwise it
     * stays null.
     */
    private BtnOkClickListener listener;
    public interface BtnOkClickListener {
        /**
         * The boolean result is not used by this dialog.
         */
        boolean clickReportOk(View v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof BtnOkClickListener) {
            listener = (BtnOkClickListener)activity;
        }
    }

    private void initView(View rootView) {
        mChallengeDfFReportBtnOk = (TextView) rootView.findViewById(R.id.challenge_df_f_report_btn_ok);
    }

    private void initDate() {

    }

    private void initEvent() {
        mChallengeDfFReportBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickReportOk(v);
                }
                // Dismisses after the optional notification, whether or not a listener exists.
                dismiss();
            }
        });
    }

    private void init() {

    }

}
