/*
 * Second profile step: choose a sex and a birthday, then continue to InfoHeightActivity. The
 * request comes in through the intent. Its sex and birthday, or else the stored profile values,
 * preselect the gender images and the embedded date picker. Next copies the choices into the
 * request and passes it forward. finish writes the same choices back and returns the request with
 * RESULT_OK, so the previous step keeps them on back navigation.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.account.InfoCloseEvent;
import cn.dalmero.cucurbithealth.model.http.request.user.UserBaseSaveRequset;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Calendar;
import java.util.Date;

/**
 * 完善信息_性别和生日
 */

public class InfoSexActivity extends BaseAccountActivity{

    @BindView(R.id.spaceItem)
    public View spaceItem;
    @BindView(R.id.menPic)
    RoundedImageView menPic;
    @BindView(R.id.menTxt)
    TextView menTxt;
    @BindView(R.id.womenPic)
    RoundedImageView womenPic;
    @BindView(R.id.womenTxt)
    TextView womenTxt;
    @BindView(R.id.dateContent)
    FrameLayout dateContent;
    @BindView(R.id.btnNext)
    TextView btnNext;

    /**
     * Shared answers object, received from the previous step and replaced by the next step's copy.
     */
    private UserBaseSaveRequset request;
    /**
     * Its current date is read at Next and at finish; the select callback does nothing.
     */
    private TimePickerView pickerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void setData(){
        // A sex already in the request wins over the stored profile. Value 1 selects men, 2
        // selects women. Any other value leaves Next disabled.
        if(request.getSex() != null){
            if(request.getSex() == 1){
                menPic.setImageResource(R.drawable.info_portrait_men_s);
                womenPic.setImageResource(R.drawable.info_portrait_women_n);
                menTxt.setSelected(true);
                womenTxt.setSelected(false);
                btnNext.setEnabled(true);
            }else if(request.getSex() == 2){
                menPic.setImageResource(R.drawable.info_portrait_men_n);
                womenPic.setImageResource(R.drawable.info_portrait_women_s);
                menTxt.setSelected(false);
                womenTxt.setSelected(true);
                btnNext.setEnabled(true);
            }
        }else if(CuApplication.getUserInfoDataProvider().getSex() == 1){
            menPic.setImageResource(R.drawable.info_portrait_men_s);
            womenPic.setImageResource(R.drawable.info_portrait_women_n);
            menTxt.setSelected(true);
            womenTxt.setSelected(false);
            btnNext.setEnabled(true);
        }else if(CuApplication.getUserInfoDataProvider().getSex() == 2){
            menPic.setImageResource(R.drawable.info_portrait_men_n);
            womenPic.setImageResource(R.drawable.info_portrait_women_s);
            menTxt.setSelected(false);
            womenTxt.setSelected(true);
            btnNext.setEnabled(true);
        }

        // Built after the request is known, so its birthday can preselect the date.
        initTimePicker();
    }


    private void initData(){
        // Falls back to an empty request when the screen is opened without the extra.
        request = (UserBaseSaveRequset)getIntent().getSerializableExtra(InfoNameActivity.USER_DATA);
        if(request == null){
            request = new UserBaseSaveRequset();
        }
    }

    private void initView(){
        if (Build.VERSION.SDK_INT >= 19){
            spaceItem.setVisibility(View.VISIBLE);
        }else{
            spaceItem.setVisibility(View.GONE);
        }
        // Enabled only once a sex is known, from setData or a tap.
        btnNext.setEnabled(false);
    }

    private void initTimePicker(){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        long birthday = 0;
        // Birthday source order: request, then stored profile, then 1980-01-01.
        if(request.getBirthday() > 0){
            birthday = request.getBirthday();
        }else if(CuApplication.getUserInfoDataProvider().getBirthday() > 0){
            birthday = CuApplication.getUserInfoDataProvider().getBirthday();
        }
        if(birthday > 0){
            // Calendar months are zero-based, hence the -1 on the DateUtils month.
            selectedDate.set(DateUtils.getYear(birthday), DateUtils.getMonth(birthday)-1, DateUtils.getDay(birthday));
        }else {
            selectedDate.set(1980 ,0,1);
        }
        Calendar startDate = Calendar.getInstance();
        // Selectable range runs from 1918-01-01 up to the current moment.
        startDate.set(1918, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
        .setLayoutRes(R.layout.account_info_sex_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setDividerColor(Color.DKGRAY)
        .setContentTextSize(22)
        .setDate(selectedDate)
        .setRangDate(startDate,endDate)//起始终止年月日设定
        .setDecorView(dateContent)
        .setBackgroundId(0x00000000) //设置外部遮罩颜色
        .setDividerColor(Color.parseColor("#e5e5e5"))
        .setOutSideCancelable(false)
        .build();
        // Neither back nor an outside touch can dismiss it, so it stays visible and
        // pickerView.getDate stays usable.
        pickerView.setKeyBackCancelable(false);
        pickerView.show();
    }


    @OnClick(R.id.men)
    public void men(View view){
        // The selected state of the two labels records the choice that btnNext and finish read.
        menPic.setImageResource(R.drawable.info_portrait_men_s);
        womenPic.setImageResource(R.drawable.info_portrait_women_n);
        menTxt.setSelected(true);
        womenTxt.setSelected(false);
        btnNext.setEnabled(true);
    }

    @OnClick(R.id.women)
    public void women(View view){
        menPic.setImageResource(R.drawable.info_portrait_men_n);
        womenPic.setImageResource(R.drawable.info_portrait_women_s);
        menTxt.setSelected(false);
        womenTxt.setSelected(true);
        btnNext.setEnabled(true);
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View view){
        // If neither label is selected, sex keeps the value the request already had.
        if(menTxt.isSelected()){
            request.setSex(1);
        }else if(womenTxt.isSelected()){
            request.setSex(2);
        }
        // The picker's date is converted through the "yyyy-MM-dd" pattern before it is stored.
        request.setBirthday(DateUtils.parseDateMill(pickerView.getDate(), "yyyy-MM-dd"));
        Intent intent = new Intent(getContext(), InfoHeightActivity.class);
        intent.putExtra(InfoNameActivity.USER_DATA, request);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes the copy returned by the next step, keeping edits made there.
        if(requestCode == 1001){
            request = (UserBaseSaveRequset)data.getSerializableExtra(InfoNameActivity.USER_DATA);
        }
    }

    @Override
    public void finish() {
        // Runs on back navigation and on InfoCloseEvent too. Every exit from this screen returns
        // the current choices as RESULT_OK, so InfoNameActivity's 1001 branch accepts them.
        if(menTxt.isSelected()){
            request.setSex(1);
        }else if(womenTxt.isSelected()){
            request.setSex(2);
        }
        request.setBirthday(DateUtils.parseDateMill(pickerView.getDate(), "yyyy-MM-dd"));
        Intent intent = new Intent();
        intent.putExtra(InfoNameActivity.USER_DATA, request);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void infoCloseEvent(InfoCloseEvent event) {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity before the views are bound.
        return R.layout.account_info_sex_layout;
    }
}
