package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a
 * date/time picker with one wheel per field its type shows (year, month, day, hour, minute,
 * second). The range, when given, limits the year, month and day wheels; fields without a wheel
 * keep the values of the date it was given.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    /** Field values as Calendar keeps them (month from 0). */
    private final int[] mValues = new int[6];
    private final int[] mMin = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int index = i;
                mWheels[i] = addWheel();
                mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        mValues[index] = mMin[index] + newVal;
                        updateWheels();
                    }
                });
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            mValues[i] = date.get(FIELDS[i]);
        }
        updateWheels();
    }

    /** Hands the picked date to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    /** The picked date as "yyyy-MM-dd HH:mm:ss". */
    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(getTime());
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
        return calendar.getTime();
    }

    /** Works out each wheel's span from the range and the fields above it, then shows it. */
    private void updateWheels() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        boolean ranged = start != null && end != null && !start.after(end);
        int[] max = new int[6];
        mMin[0] = ranged ? start.get(Calendar.YEAR) : 1900;
        max[0] = ranged ? end.get(Calendar.YEAR) : 2100;
        mValues[0] = clamp(mValues[0], mMin[0], max[0]);
        boolean startYear = ranged && mValues[0] == start.get(Calendar.YEAR);
        boolean endYear = ranged && mValues[0] == end.get(Calendar.YEAR);
        mMin[1] = startYear ? start.get(Calendar.MONTH) : 0;
        max[1] = endYear ? end.get(Calendar.MONTH) : 11;
        mValues[1] = clamp(mValues[1], mMin[1], max[1]);
        boolean startMonth = startYear && mValues[1] == start.get(Calendar.MONTH);
        boolean endMonth = endYear && mValues[1] == end.get(Calendar.MONTH);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mValues[0], mValues[1], 1);
        mMin[2] = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        max[2] = endMonth ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        mValues[2] = clamp(mValues[2], mMin[2], max[2]);
        max[3] = 23;
        max[4] = 59;
        max[5] = 59;
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            String label = mOptions.labels != null && i < mOptions.labels.length && mOptions.labels[i] != null
                    ? mOptions.labels[i] : "";
            String[] texts = new String[max[i] - mMin[i] + 1];
            for (int k = 0; k < texts.length; k++) {
                int value = mMin[i] + k + (i == 1 ? 1 : 0);
                texts[k] = (i >= 3 ? String.format(Locale.getDefault(), "%02d", value) : String.valueOf(value)) + label;
            }
            setWheelTexts(mWheels[i], texts, mValues[i] - mMin[i]);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
