/*
 * Lets the user edit a short text and sends it back to the caller as a result. On create it sets
 * up the title bar, prefills the editor from the TEXT extra and shows the keyboard. It also
 * watches edits to keep a remaining-characters label equal to 20 minus the current length. Tapping
 * the right-hand title button returns the text under TEXT with result code RESULT_TEXT and closes
 * the screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

import com.dalmero.library.utils.common.StringUtils;

public class ChallengeTextEditActivity extends BaseTitleCompatActivity {
    /**
     * Extra key used both for the incoming text and for the returned text.
     */
    public static final String TEXT = "TEXT";
    /**
     * Result code passed to setResult, so callers must check for this value rather than RESULT_OK.
     */
    public static final int RESULT_TEXT = 1001;

    @BindView(R.id.challenge_a_text_edit_ed)
    EditText mChallengeATextEditEd;
    @BindView(R.id.challenge_a_text_edit_tv)
    TextView mChallengeATextEditTv;

    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editor is filled before the watcher is added in initEvent, so the prefill does not
        // fire onTextChanged and the label is set directly in init instead.
        init();
        initDate();
        initEvent();
    }


    private void init() {
        setTitleText("新文案");
        mBtnRightTxt.setText("完成");
        setBackView();
        mBtnRightTxt.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String text = bundle.getString(TEXT);
            // With a missing bundle or an empty extra the editor stays blank and the label keeps
            // whatever text the layout gives it.
            if (!StringUtils.isEmpty(text)) {
                mChallengeATextEditEd.setText(text);
                // A prefill of 5 characters makes the label read 剩余15个字.
                mChallengeATextEditTv.setText("剩余" + (20 - text.length()) + "个字");
            }
        }
    }

    private void initDate() {
        showKeyboard(mChallengeATextEditEd);
    }

    private void initEvent() {
        mChallengeATextEditEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Recomputed from the whole text on every change, so typing up to 12 characters
                // shows 剩余8个字.
                mChallengeATextEditTv.setText("剩余" + (20 - s.toString().length()) + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_text_edit;
    }

    /**
     * The binding's click listener calls this handler; the no-argument finish() inside it is
     * Activity's own.
     */
    @OnClick(R.id.btnRightTxt)
    public void finish(View view) {
        Intent intent = new Intent();
        intent.putExtra(TEXT, mChallengeATextEditEd.getText().toString());
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_TEXT, intent);
        finish();
    }

    /**
     * Focus is enabled and requested first because the input method opens only for a view that
     * holds focus.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

}
