/*
 * Plain confirmation dialog shown after joining a challenge; its only button dismisses it. Style,
 * sizing and the show tag come from BaseChallengeDF.
 */
package cn.dalmero.cucurbithealth.ui.fragment.challenge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

public class ChallengeJoinSucceedDf extends BaseChallengeDF {
    private TextView mChallengeDfJoinSucceedBtnOk;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the base class sizes the window in onStart.
        View rootView = inflater.inflate(R.layout.challenge_df_join_succeed, null);
        initView(rootView);
        init();
        initDate();
        initEvent();
        return rootView;
    }

    private void initView(View rootView) {
        mChallengeDfJoinSucceedBtnOk = (TextView) rootView.findViewById(R.id.challenge_df_join_succeed_btn_ok);
    }

    private void initDate() {

    }

    /**
     * The OK button only dismisses the dialog; it does not notify a listener or pass a result
     * back.
     */
    private void initEvent() {
        mChallengeDfJoinSucceedBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void init() {

    }

}
