/*
 * Builds wheel-style date and time pickers with the pickerview library, each shown as a dialog
 * inside a custom layout whose confirm and cancel buttons are wired by hand. There are three entry
 * points. A chained Builder's build hands its fields to the static create, monitorDateDialog picks
 * a year, month and day no later than now, and hmDialog picks an hour and minute. In each case the
 * chosen Date reaches the caller through DateChangeListener.dateChange when the picker reports a
 * selection. The two instance methods keep their picker in the shared pickerView field, which
 * their button handlers read when clicked.
 */
package cn.dalmero.cucurbithealth.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class CalendarDialog {

    /**
     * Turns the builder's millisecond fields into Calendars for the initial selection and the
     * allowed range; fields never set stay 0, the epoch instant. The type flags show the year,
     * month and day columns and hide hour, minute and second. Unlike the instance methods, the
     * custom buttons here run only the builder's own listeners, so reporting the data and
     * dismissing are left to comfirmListener and cancelListener.
     */
    private static TimePickerView create(final Builder builder) {

        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(builder.selectTime);

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(builder.startTime);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(builder.endTime);
        TimePickerView pvTime = new TimePickerBuilder(builder.context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // With a null dateListener, selections are dropped silently.
                if (builder.dateListener != null) {
                    builder.dateListener.dateChange(date);
                }
            }
        }).setLayoutRes(R.layout.monitor_data_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("测量日期");
                btnConfirm.setOnClickListener(builder.comfirmListener);
                btnCancel.setOnClickListener(builder.cancelListener);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)//是否显示为对话框样式
                .build();
        return pvTime;
    }

    /**
     * Shared by monitorDateDialog and hmDialog. The button handlers read it when clicked, so each
     * call on the same instance replaces the picker that the earlier handlers act on.
     */
    TimePickerView pickerView = null;

    public TimePickerView monitorDateDialog(Context context,String dateStr,
                                            final DateChangeListener dateListener) {

        // Falls back to the current time when dateStr cannot be parsed as yyyy-MM-dd. Any
        // exception, including one from a null or malformed string, is only printed and never
        // reaches the caller.
        long selectTime = System.currentTimeMillis();
        try {

            selectTime = DateUtils.stringToDate(dateStr, "yyyy-MM-dd").getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectTime);

        // The range runs from the epoch, new Date(0), to the moment of the call, so future dates
        // cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(0));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));
        // pickerView is assigned only after build returns; the click handlers below dereference it
        // later, once the view exists.
        pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                if (dateListener != null) {
                    dateListener.dateChange(date);
                }
            }
        }).setLayoutRes(R.layout.monitor_data_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("测量日期");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report its current wheel values to
                        // onTimeSelect above, which forwards them to dateListener, and dismiss
                        // then closes the picker.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without reporting a date.
                        pickerView.dismiss();
                    }
                });

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)//是否显示为对话框样式
                .build();

        return pickerView;
    }

    /**
     * Works like monitorDateDialog, but uses another layout and title, shows only the hour and
     * minute columns, takes selectTime in milliseconds as the initial value, and passes that
     * instant as both range bounds.
     */
    public TimePickerView hmDialog(Context context, final long selectTime, final DateChangeListener dateListener) {

        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectTime);

        pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                if (dateListener != null) {
                    dateListener.dateChange(date);
                }
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("提醒时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same confirm order as in monitorDateDialog: report the wheel values
                        // first, then close.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22).setDate(selectedDate)
                .setRangDate(selectedDate, selectedDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)//是否显示为对话框样式
                .build();

        return pickerView;
    }

    /**
     * Returns an inner Builder tied to this instance. Its build goes through the static create and
     * does not touch pickerView.
     */
    public Builder builder(Context context) {
        return new Builder(context);
    }

    public interface DateChangeListener {
        void dateChange(Date date);
    }

    /**
     * Collects the picker settings; each setter returns this so calls can be chained before build.
     */
    class Builder {
        Context context;
        long startTime;
        long endTime;
        long selectTime;
        DateChangeListener dateListener;
        View.OnClickListener comfirmListener;
        View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setSelectTime(long selectTime) {
            this.selectTime = selectTime;
            return this;
        }

        public Builder setDateListener(DateChangeListener dateListener) {
            this.dateListener = dateListener;
            return this;
        }

        public Builder setComfirmListener(View.OnClickListener comfirmListener) {
            this.comfirmListener = comfirmListener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public TimePickerView build() {
            return create(this);

        }
    }

}
