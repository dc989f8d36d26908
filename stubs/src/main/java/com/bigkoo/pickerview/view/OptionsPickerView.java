/*
 * Reports at most two indexes; the third passed to the listener is always 0, whereas the library's
 * picker can link a third wheel.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): one wheel
 * of choices, or two where the second wheel's choices belong to the item picked on the first.
 * Each choice shows as its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mOptions1;
    private List<? extends List<?>> mOptions2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecond(mWheel2.getValue());
            }
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        setWheelTexts(mWheel1, texts(options1), mOptions.option1);
        showSecond(mOptions.option2);
    }

    private void showSecond(int index) {
        if (mOptions2 == null) {
            mWheel2.setVisibility(NumberPicker.GONE);
            return;
        }
        mWheel2.setVisibility(NumberPicker.VISIBLE);
        int first = mWheel1.getValue();
        setWheelTexts(mWheel2, texts(first < mOptions2.size() ? mOptions2.get(first) : null), index);
    }

    private static String[] texts(List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    /** Hands the picked indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (mOptions.optionsSelectListener != null && mOptions1 != null && !mOptions1.isEmpty()) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                    mOptions2 == null ? 0 : mWheel2.getValue(), 0, null);
        }
    }
}
