/*
 * Dialog announcing a finished challenge, with a share button and a cancel button. getInstance
 * stores the user name, picture URL, challenge title, target value, target unit and finish time as
 * arguments. initDate writes each one into the views. Share forwards the whole argument bundle to
 * ChallengeFinishShareActivity and dismisses; cancel only dismisses.
 */
package cn.dalmero.cucurbithealth.ui.fragment.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeFinishShareActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

public class ChallengeFinishShareDF extends BaseChallengeDF {
    private TextView mChallengeDfFShareTvUser;
    private TextView mChallengeDfFShareTvChallengeTitle;
    private FontNumTextView mChallengeDfFShareTvChallengeTargetValue;
    private TextView mChallengeDfFShareTvChallengeTargetPcs;
    private ImageView mChallengeDfFShareIvUser;
    private TextView mChallengeDfFShareBtnShare;
    private TextView mChallengeDfFShareTvFinishTime;
    private TextView mCancel;

    /**
     * The argument keys written here are read back by initDate. The same bundle is also passed on
     * as intent extras, so the share activity receives these same key names.
     */
    public static ChallengeFinishShareDF getInstance(String userName, String picUrl, String challengeTitle, String finishTarget, String targetPcs, long finishTime) {
        ChallengeFinishShareDF fragment = new ChallengeFinishShareDF();
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("userPic", picUrl);
        args.putString("challengeTitle", challengeTitle);
        args.putString("finishTarget", finishTarget);
        args.putString("targetPcs", targetPcs);
        args.putLong("finishTime", finishTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.challenge_df_finish_share, null);
        initView(rootView);
        init();
        initDate();
        initEvent();
        return rootView;
    }

    private void initView(View rootView) {
        mChallengeDfFShareTvUser = (TextView) rootView.findViewById(R.id.challenge_df_f_share_tv_user);
        mChallengeDfFShareTvChallengeTitle = (TextView) rootView.findViewById(R.id.challenge_df_f_share_tv_challenge_title);
        mChallengeDfFShareTvChallengeTargetValue = (FontNumTextView) rootView.findViewById(R.id.challenge_df_f_share_tv_challenge_target_value);
        mChallengeDfFShareTvChallengeTargetPcs = (TextView) rootView.findViewById(R.id.challenge_df_f_share_tv_challenge_target_pcs);
        mChallengeDfFShareIvUser = (ImageView) rootView.findViewById(R.id.challenge_df_f_share_iv_user);
        mChallengeDfFShareBtnShare = (TextView) rootView.findViewById(R.id.challenge_df_f_share_btn_share);
        mChallengeDfFShareTvFinishTime = (TextView) rootView.findViewById(R.id.challenge_df_f_share_tv_finish_time);
        // The cancel control has the layout id textView2.
        mCancel = (TextView) rootView.findViewById(R.id.textView2);
    }

    /**
     * Does nothing when there are no arguments. Each string replaces the layout's text only when
     * StringUtils.isEmpty reports it as non-empty, so a missing value leaves the layout default in
     * place.
     */
    private void initDate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String userName = bundle.getString("userName");
            String userPic = bundle.getString("userPic");
            String challengeTitle = bundle.getString("challengeTitle");
            String finishTarget = bundle.getString("finishTarget");
            String targetPcs = bundle.getString("targetPcs");
            // A missing key yields -1.
            long finishTime = bundle.getLong("finishTime", -1);

            if (!StringUtils.isEmpty(userName)) {
                mChallengeDfFShareTvUser.setText(userName);
            }
            if (!StringUtils.isEmpty(userPic)) {
                // The user picture is loaded from its URL into the image view by PicUtils.
                PicUtils.showPersonPicCircle2(userPic, mChallengeDfFShareIvUser);
            }
            if (!StringUtils.isEmpty(challengeTitle)) {
                mChallengeDfFShareTvChallengeTitle.setText(challengeTitle);
            }
            if (!StringUtils.isEmpty(finishTarget)) {
                mChallengeDfFShareTvChallengeTargetValue.setText(finishTarget);
            }
            if (!StringUtils.isEmpty(targetPcs)) {
                mChallengeDfFShareTvChallengeTargetPcs.setText(targetPcs);
            }
            // no valid finish time given: fall back to now
            finishTime = finishTime < 1 ? System.currentTimeMillis() : finishTime;
            // Shows the year, month and day in the layout's Chinese date pattern, followed by the
            // fixed text "完成挑战".
            mChallengeDfFShareTvFinishTime.setText(DateUtils.getStringByFormat(finishTime, "yyyy年MM月dd日") + "完成挑战");
        }
    }

    private void initEvent() {
        mChallengeDfFShareBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // getContext() is null once the fragment is detached, so a late click does
                // nothing.
                if (context == null) return;
                Intent intent = new Intent(getContext(), ChallengeFinishShareActivity.class);
                Bundle bundle = getArguments();
                if (bundle != null) {
                    // Forwards every argument, including finishTime as a long, so the share
                    // activity can read the same values under the same keys.
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // Dismissed after the activity is started.
                dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    private void init() {

    }

    /**
     * Same window setup as the base class but with a dpTPx(12) margin, so this dialog is wider
     * than the other challenge dialogs.
     */
    @Override
    protected void changeDialog() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int)(ResolutionRatioUtil.getWidth()
                    - ResolutionRatioUtil.dpTPx(12)),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.Animation_Popup);
        }
    }
}
