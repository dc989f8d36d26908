/*
 * Shows a frameless, top-anchored dialog in which the user types a 4-character security code, and
 * forwards each complete entry to a SecurityCodeRightListener. The expected code travels in the
 * fragment arguments under "code" and is read into mSecurityCode when the view is built. The
 * listener is taken from the host context in onAttach and onResume, or from a serializable
 * "listener" argument in init. The listener judges the entry and answers through showKeyErr and
 * clearInput.
 */
package cn.dalmero.cucurbithealth.ui.fragment.challenge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.SecurityCodeView;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

public class SecurityCodeDF extends BaseChallengeDF{
    /**
     * Receives every 4-character entry. It is null when neither the host context nor the arguments
     * supply one, and entries are then dropped.
     */
    private SecurityCodeRightListener listener;
    private SecurityCodeView mChallengeDfScScv;
    private TextView mChallengeDfTvCodeErr;
    /**
     * Expected code copied from the "code" argument. An empty or blank value makes checkInCode
     * fail with an error toast.
     */
    private String mSecurityCode= "";

    public SecurityCodeDF() {}

    public static SecurityCodeDF getInstance(String code){
        SecurityCodeDF df = new SecurityCodeDF();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        df.setArguments(bundle);
        return  df;
    }

    /**
     * Only affects the dialog if called before onCreateView, because init is the only place that
     * copies "code" into mSecurityCode.
     */
    public void setCode(String code){
        Bundle bundle = getArguments();
        if(bundle == null)
            bundle = new Bundle();
        bundle.putString("code", code);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists so the frameless style and the inputDialog theme apply to
        // the dialog window.
        setStyle(STYLE_NO_FRAME,R.style.inputDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView must find the views before initEvent attaches the watcher to the
        // code view.
        View view = inflater.inflate(R.layout.challenge_df_security_code, container, false);
        initView(view);
        init();
        initDate();
        initEvent();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof SecurityCodeRightListener){
            listener = (SecurityCodeRightListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if(context instanceof SecurityCodeRightListener){
            listener = (SecurityCodeRightListener)context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is the value from ResolutionRatioUtil.getWidth() minus 30dp, height wraps
            // content, and the window is pinned to the top and pushed 80dp down.
            getDialog().getWindow().setLayout((int) (ResolutionRatioUtil.getWidth() - ResolutionRatioUtil.dpTPx(30)), WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if(params != null){
                params.y = (int) ResolutionRatioUtil.dpTPx(80);
            }
            getDialog().getWindow().setWindowAnimations(R.style.Animation_Popup);
        }
    }

    private void initView(View view) {
        mChallengeDfScScv = (SecurityCodeView) view.findViewById(R.id.challenge_df_sc_scv);
        mChallengeDfTvCodeErr = (TextView) view.findViewById(R.id.challenge_df_tv_code_err);
    }

    private void init() {
        Bundle bundle = getArguments();
        if(bundle == null)
            return;
        // Overwrites any listener set in onAttach. getSerializable returns null when no "listener"
        // entry exists, which would clear a host listener until the next onResume.
        listener = (SecurityCodeRightListener) bundle.getSerializable("listener");
        mSecurityCode= bundle.getString("code");
        if(!checkInCode())
            return;
    }


    private void initEvent() {
        mChallengeDfScScv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Partial input is ignored. For example, typing "042" sends nothing, and the
                // fourth character sends "0427".
                if (code.length() != 4)
                    return;
                if(listener != null){
                    listener.afterTextChange(code);
                }
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the error text. It is
     * safe to call before the view exists.
     */
    public void showKeyErr(int visibility){
        if(mChallengeDfTvCodeErr != null){
            mChallengeDfTvCodeErr.setVisibility(visibility);
        }
    }

    /**
     * Turns each character into one digit, so "0427" becomes {0,4,2,7}. Any non-digit character
     * makes parseInt throw, and the method then returns null.
     */
    private int[] paseCode(String code){
        try{
            int[] codes = new int[4];
            char[] pswds = code.toCharArray();
            int i = 0;
            for(char pswd : pswds){
                codes[i] = Integer.parseInt(pswd + "");
                i++;
            }
            return codes;
        }catch (NumberFormatException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins the digits back into a string and compares it exactly with mSecurityCode. A null array
     * or an empty stored code both yield false.
     */
    private boolean checkSecurityCode(int[] codes){
        if(codes == null)
            return false;
        StringBuilder sb = new StringBuilder();
        for(int i : codes){
            sb.append(i);
        }
        if(!checkInCode())
            return false;
        return sb.toString().equals(mSecurityCode);
    }

    private boolean checkInCode(){
        // A blank code only shows a toast when an activity is attached. The method still returns
        // false either way.
        if(mSecurityCode == null || mSecurityCode.trim().equals("")){
            if(getActivity() != null)
                ToastUtils.showErrorToast(getActivity(), "验证码长度为0");
            return false;
        }
        return true;
    }

    public void clearInput(){
        if(mChallengeDfScScv != null)
            mChallengeDfScScv.clearInput();
    }

    private void initDate() {
    }

    public interface SecurityCodeRightListener{
        public void afterTextChange(String code);
    }
}
