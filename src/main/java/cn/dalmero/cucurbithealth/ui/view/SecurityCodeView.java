/*
 * Takes a numeric code shown as a row of boxes: a horizontal LinearLayout of TextViews, one per
 * digit, with an EditText stretched over it that receives the keyboard input while staying
 * invisible. A TextWatcher on that EditText copies each character into the box at the same index
 * and blanks the boxes past the end, so the EditText holds the value and the boxes only mirror it.
 * Callers can attach watchers, clear the code, or, when pasteEnable is true, fill it from the
 * clipboard through a context menu entry.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalmero.cucurbithealth.R;

public class SecurityCodeView extends FrameLayout {

    private Context context;
    private int mCodeNumber;
    private ColorStateList mTvColor;
    private Drawable mTvBg;
    private float mTvSize;
    private float mTvMarStart;
    private float mTvMarEnd;
    private int mTvWidth;
    private int mTvHeight;

    private TextView[] mTvs;
    private EditText mEd;
    private boolean pasteEnable = false;
    final int Menu_1 = 1;
    private ClipboardManager mClipboard = null;


    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecurityCodeView);
        // Order matters: init sizes mTvs, initDate fills it and creates mEd, and initEvent
        // attaches the watcher to that mEd.
        init(typedArray);
        initDate();
        initEvent();


    }

    private void init(TypedArray typedArray) {
        // Defaults are four boxes with white text on a black ColorDrawable. Dimension fallbacks
        // such as 150 are raw pixels. A count of zero leaves mTvs empty, and a negative count
        // makes the array allocation throw.
        mCodeNumber = typedArray.getInteger(R.styleable.SecurityCodeView_cNumber, 4);
        mTvColor = typedArray.getColorStateList(R.styleable.SecurityCodeView_cTextColor);
        if (mTvColor == null) {

            mTvColor = ColorStateList.valueOf(Color.parseColor("#ffffff"));
        }
        mTvBg = typedArray.getDrawable(R.styleable.SecurityCodeView_cTextBg);
        if (mTvBg == null) {
            mTvBg = new ColorDrawable(Color.parseColor("#000000"));
        }
        mTvSize = typedArray.getDimension(R.styleable.SecurityCodeView_cTextSize, 20);
        mTvMarStart = typedArray.getDimension(R.styleable.SecurityCodeView_cMarginStart, 5);
        mTvMarEnd = typedArray.getDimension(R.styleable.SecurityCodeView_cMarginEnd, 5);
        mTvWidth = (int) typedArray.getDimension(R.styleable.SecurityCodeView_cTextWidth, 150);
        mTvHeight = (int) typedArray.getDimension(R.styleable.SecurityCodeView_cTextHeight, 150);
        mTvs = new TextView[mCodeNumber];
    }

    private void initDate() {
        LinearLayout linearLayout = new LinearLayout(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        addView(linearLayout);


        // Every box is given this same LayoutParams object and the same background Drawable.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                mTvWidth, mTvHeight);
        linearLayoutParams.setMarginStart((int) mTvMarStart);
        linearLayoutParams.setMarginEnd((int) mTvMarEnd);
        for (int i = 0; i < mTvs.length; i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(linearLayoutParams);
            textView.setTextColor(mTvColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            textView.setBackground(mTvBg);
            textView.setGravity(Gravity.CENTER);
            mTvs[i] = textView;
            linearLayout.addView(textView);
        }
        // invisible input field laid over the digit boxes
        mEd = new EditText(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mEd.setLayoutParams(params);
        mEd.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        // The length filter limits typed input to one character per box, which keeps the index in
        // onTextChanged inside mTvs.
        mEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeNumber)});
        mEd.setFocusable(true);
        // Transparent text, zero size and no cursor hide the field. It is added after the row, so
        // it lies on top and receives the taps.
        mEd.setTextColor(getResources().getColor(android.R.color.transparent));
        mEd.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mEd.setCursorVisible(false);
        mEd.setTextSize(0);
        addView(mEd);

    }

    private void initEvent() {
        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int lastLength = charSequence.toString().length();
                mEd.setSelection(lastLength, lastLength);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                String s = charSequence.toString();
                // Each character is parsed as one digit. The first non-digit throws and ends the
                // copy, leaving that box and the later ones within the text unchanged.
                if (!"".equals(s)) {
                    char[] chars = s.toCharArray();
                    try {
                        for (int i = 0; i < chars.length; i++) {
                            mTvs[i].setText(Integer.parseInt("" + chars[i]) + "");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Boxes from the text length onward are blanked; "12" in four boxes shows 1, 2 and
                // two empty boxes.
                int length = s.length();
                while (length < mTvs.length) {
                    mTvs[length].setText("");
                    length++;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * External watchers go on the hidden EditText, so they see the whole code string.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        if (mEd != null) {
            mEd.addTextChangedListener(textWatcher);
        }
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        if (mEd != null) {
            mEd.removeTextChangedListener(textWatcher);
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        if (pasteEnable == false) {
            return;
        }
        menu.add(0, Menu_1, 0, "粘贴");
        MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                switch (itemId) {
                    case Menu_1:

                        pasteToResult();
                        break;
                }
                return false;
            }
        };
        // getItem(0) is the paste entry only if super.onCreateContextMenu left the menu empty.
        menu.getItem(0).setOnMenuItemClickListener(listener);

    }

    private void pasteToResult() {
        if(mClipboard == null){
            mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        }
        String resultString = "";
        // With no primary clip the result stays empty, so the setText below clears any entered
        // code.
        if (!(mClipboard.hasPrimaryClip())) {
            Toast.makeText(context, "Clipboard is empty", Toast.LENGTH_SHORT)
                    .show();
        } else {
            ClipData cd = mClipboard.getPrimaryClip();
            int count = cd.getItemCount();


            // Items are coerced to text and joined in order; "12" and "34" give "1234".
            for (int i = 0; i < count; i++) {
                CharSequence item = cd.getItemAt(i).coerceToText(context);
                Log.i("pastelog", "item : " + i);

                resultString += item;
            }
        }
        Toast.makeText(context, resultString, Toast.LENGTH_SHORT).show();

        // setText runs the watcher, which fills the boxes from the pasted string.
        mEd.setText(resultString);
    }

    public void clearInput() {
        // Clearing mEd already blanks the boxes through the watcher, and the loop blanks them
        // again directly.
        if (mEd != null) mEd.setText("");
        if (mTvs != null) {
            for(TextView t : mTvs) {
                t.setText("");
            }
        }

    }
}
