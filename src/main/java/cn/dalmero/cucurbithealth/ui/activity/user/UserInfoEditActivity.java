/*
 * Lets the user view and edit basic profile data (nickname, real name, sex, birthday, height and
 * weight), replace the head picture, and send the edits to the server. On create, a profile passed
 * in the intent is shown at once, and a fresh copy is then fetched. A successful fetch refills the
 * views and copies the fields into the application-wide user data provider. The userInfo field is
 * shared state: the height and weight dialogs write into it, the save request reads weight and
 * height from it, and each edit listener re-runs a completeness check that enables or disables the
 * save button. Changing the picture goes through permission requests, the camera or a photo
 * picker, a crop screen, scaling and an upload, after which the picture path is fetched again.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.UserBaseSaveResponse;
import cn.dalmero.cucurbithealth.model.bean.user.UserInfo;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.UserBaseSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserPictureUploadApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.user.UserBaseSaveRequset;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.CropHeadPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class UserInfoEditActivity extends BaseTitleCompatActivity{

    /**
     * Intent extra key under which a caller passes a serializable UserInfo; initData reads it
     * before the network fetch starts.
     */
    public static final String USER_DATA = "user_data";

    @BindView(R.id.userHead)
    RoundedImageView btnChangePicPath;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.sexHint)
    TextView sexHint;
    @BindView(R.id.sexBoy)
    RadioButton sexBoy;
    @BindView(R.id.sexGirl)
    RadioButton sexGirl;
    @BindView(R.id.birthdayHint)
    TextView birthdayHint;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.heightValue)
    TextView heightValue;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.weightValue)
    TextView weightValue;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.btnSave)
    TextView btnSave;

    private Calendar calendar = Calendar.getInstance();
    /**
     * Year, month and day of the shown birthday, starting at 1 January 1980; setUserInfo replaces
     * them from DateUtils when the profile carries a nonzero birthday.
     */
    private int years = 1980;
    private int months = 1;
    private int days = 1;
    /**
     * Rebuilt on every showDateDialog call and kept in a field so the custom confirm and cancel
     * buttons inside its layout can reach it.
     */
    private TimePickerView pickerView;

    /**
     * Profile being edited. It is null until the intent supplies one or the fetch succeeds. While
     * it is null, the text and sex listeners and the dialog confirm handlers return early, so the
     * save button state is not recomputed.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path written in onSaveInstanceState. The activity can be
        // recreated while the camera app is in front, and onActivityResult reads mCurrentPhotoFile
        // for REQUEST_TAKE_PHOTO.
        if (savedInstanceState != null && savedInstanceState.getString("mCurrentPhotoFile") != null) {
            mCurrentPhotoFile = new File(savedInstanceState.getString("mCurrentPhotoFile"));
        }
        setTitleText(R.string.basic_info_text);
        setBackView();
        // Listeners are attached before initData fills the fields, so the setText and setChecked
        // calls in setUserInfo also trigger them whenever userInfo is already non-null.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPhotoFile != null) {
            // Only the path string is stored; onCreate rebuilds the File from it.
            outState.putString("mCurrentPhotoFile", mCurrentPhotoFile.getPath());
        }
    }

    private void initData(){
        // Null when the caller sends no extra; the field is then filled only by a successful
        // loadUserInfo, through setUserInfo.
        userInfo = (UserInfo) getIntent().getSerializableExtra(USER_DATA);
        if (userInfo != null){
            setUserInfo(userInfo);
        }
        // Runs even when the intent supplied a profile, so the screen is refreshed with the server
        // copy once the reply arrives.
        loadUserInfo();
    }

    /**
     * Sends an empty UserRequest through the shared httpManager. On a non-null reply, setUserInfo
     * replaces the shown profile and the field, and eight values are copied into the application's
     * user data provider. The height, weight and date dialogs later read their starting values
     * from that provider.
     */
    private void loadUserInfo(){
        UserRequest request = new UserRequest();
        UserInfoApi userInfoApi = new UserInfoApi(new HttpOnNextListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null){
                    setUserInfo(userInfo);
                    CuApplication.getUserInfoDataProvider().setNickname(userInfo.getUserName());
                    CuApplication.getUserInfoDataProvider().setRealName(userInfo.getRealName());
                    CuApplication.getUserInfoDataProvider().setSex(userInfo.getSex());
                    CuApplication.getUserInfoDataProvider().setBirthday(userInfo.getBirthday());
                    CuApplication.getUserInfoDataProvider().setWeight(userInfo.getWeight());
                    CuApplication.getUserInfoDataProvider().setWaistline(userInfo.getWaistline());
                    CuApplication.getUserInfoDataProvider().setHeight(userInfo.getHeight());
                    CuApplication.getUserInfoDataProvider().setPicPath(userInfo.getPicPath());
                }
            }
        }, this);
        userInfoApi.addRequstBody(request);
        httpManager.doHttpDealF(userInfoApi);
    }

    /**
     * Fetches the profile only to pick up the picture path after an upload; unlike loadUserInfo it
     * leaves the other views and the userInfo field untouched.
     */
    private void loadPicPath(){
        UserRequest request = new UserRequest();
        UserInfoApi userInfoApi = new UserInfoApi(new HttpOnNextListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                if (info != null){
                    // The new path is shown with the default avatar drawable passed in and is also
                    // stored in the provider, so other screens reading it see the new picture.
                    PicUtils.showPic(info.getPicPath(), btnChangePicPath, R.drawable.mine_avatar_original);
                    CuApplication.getUserInfoDataProvider().setPicPath(info.getPicPath());
                }
            }
        }, this);
        userInfoApi.addRequstBody(request);
        httpManager.doHttpDealF(userInfoApi);
    }

    /**
     * Pushes a profile into the views and then makes it the current userInfo. A birthday of 0
     * means none is set, and the hint is shown instead of the date. Weight and height count as set
     * only above 0. Sex 1 checks the boy button, 2 checks the girl button, and any other value
     * leaves both buttons as they were and shows the hint.
     */
    private void setUserInfo(UserInfo userInfo){
        phone.setText(userInfo.getPhone());
        nickName.setText(userInfo.getUserName());
        realName.setText(userInfo.getRealName());
        if (userInfo.getBirthday() != 0){
            // The three date parts are stored in the fields, and the same timestamp is formatted
            // as year-month-day text, which is what the completeness check and the save request
            // read back.
            years = DateUtils.getYear(userInfo.getBirthday());
            months = DateUtils.getMonth(userInfo.getBirthday());
            days = DateUtils.getDay(userInfo.getBirthday());
            birthday.setVisibility(View.VISIBLE);
            birthdayHint.setVisibility(View.GONE);
            birthday.setText(DateUtils.getStringByFormat(userInfo.getBirthday(), "yyyy-MM-dd"));
        }else {
            birthday.setVisibility(View.GONE);
            birthdayHint.setVisibility(View.VISIBLE);
        }
        if (userInfo.getWeight() > 0){
            weight.setVisibility(View.GONE);
            weightValue.setVisibility(View.VISIBLE);
            // The value is followed by two spaces and the unit string; for a weight of 65.5 the
            // label starts with "65.5".
            weightValue.setText(String.valueOf(userInfo.getWeight()) + "  " + getString(R.string.unit_weight_text));
        }else {
            weight.setVisibility(View.VISIBLE);
            weightValue.setVisibility(View.GONE);
        }
        if (userInfo.getHeight() > 0){
            height.setVisibility(View.GONE);
            heightValue.setVisibility(View.VISIBLE);
            // Height is printed as stored here, while the height dialog prints it cast to int; a
            // stored 172.6 therefore reads differently in the two places.
            heightValue.setText(String.valueOf(userInfo.getHeight()) + "  " + getString(R.string.unit_height_text));
        }else {
            height.setVisibility(View.VISIBLE);
            heightValue.setVisibility(View.GONE);
        }
        if (userInfo.getSex() == 1){
            sexBoy.setChecked(true);
            sexHint.setVisibility(View.GONE);
        }else if (userInfo.getSex() == 2){
            sexGirl.setChecked(true);
            sexHint.setVisibility(View.GONE);
        }else
            sexHint.setVisibility(View.VISIBLE);
        PicUtils.showPic(userInfo.getPicPath(), btnChangePicPath, R.drawable.mine_avatar_original);
        // Save is enabled only when the real name, a positive weight and height, a checked sex and
        // a birthday text are all present. For example, a profile with weight 0 leaves the button
        // disabled until the weight dialog confirms a value.
        if (StringUtils.isEmpty(realName.getText().toString())
                || userInfo.getWeight() <= 0
                || userInfo.getHeight() <= 0
                || (!sexBoy.isChecked() && !sexGirl.isChecked())
                || StringUtils.isEmpty(birthday.getText().toString()))
            btnSave.setEnabled(false);
        else
            btnSave.setEnabled(true);
        // Assigned only after the views are filled. The listeners fired by the calls above
        // therefore still see the previous value, and if it was null they return early.
        this.userInfo = userInfo;
    }

    private void initView(){
        // Lets the head picture receive the click bound to changePicPath.
        btnChangePicPath.setEnabled(true);
        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns before a profile exists, because the check below reads weight and height
                // from it.
                if (userInfo == null)
                    return;
                // This six-part check also appears in the other text listener, both sex listeners
                // and both ruler dialog confirm handlers. Any change to the save rule has to be
                // made in every copy.
                if (StringUtils.isEmpty(nickName.getText().toString())
                        || StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
                // Puts the cursor at the end of the text after each change.
                if (nickName.getText() != null)
                    nickName.setSelection(nickName.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        realName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (userInfo == null)
                    return;
                if (StringUtils.isEmpty(nickName.getText().toString())
                        || StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
                // Same cursor handling as for the nickname field.
                if (realName.getText() != null)
                    realName.setSelection(realName.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fires on both check and uncheck, so switching sex can run the handlers of both buttons.
        // The state is recomputed each time from both buttons, so the last run reflects the final
        // selection.
        sexGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (userInfo == null)
                    return;
                if (StringUtils.isEmpty(nickName.getText().toString())
                        || StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
                // Hides the sex hint as soon as either button is checked, and shows it again only
                // if both end up unchecked.
                if (sexBoy.isChecked() || sexGirl.isChecked())
                    sexHint.setVisibility(View.GONE);
                else
                    sexHint.setVisibility(View.VISIBLE);
            }
        });
        // Same body as the girl button's listener, so either button alone keeps the save button
        // and the hint in step.
        sexBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (userInfo == null)
                    return;
                if (StringUtils.isEmpty(nickName.getText().toString())
                        || StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
                if (sexBoy.isChecked() || sexGirl.isChecked())
                    sexHint.setVisibility(View.GONE);
                else
                    sexHint.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.birthday, R.id.birthdayHint})
    public void selectDate(View view){
        showDateDialog();
    }

    /**
     * The starting date comes from the profile's birthday, else the provider's stored birthday,
     * else 1 January 1980. Each picker is built from scratch, so the wheel always opens on that
     * date rather than on a date picked earlier but not saved.
     */
    private void showDateDialog(){
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        long birthday = 0;
        if (userInfo != null && userInfo.getBirthday() > 0){
            birthday = userInfo.getBirthday();
        }else if (CuApplication.getUserInfoDataProvider().getBirthday() > 0){
            birthday = CuApplication.getUserInfoDataProvider().getBirthday();
        }
        if (birthday > 0){
            // Calendar months start at zero, so the month from DateUtils is reduced by one; a
            // birthday whose getMonth is 5 is set as Calendar month 4.
            selectedDate.set(DateUtils.getYear(birthday), DateUtils.getMonth(birthday) - 1, DateUtils.getDay(birthday));
        }else
            selectedDate.set(1980,0,1);
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1918 up to the current moment, because endDate
        // is left at the time of getInstance.
        startDate.set(1918, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // 时间选择器
        pickerView = new TimePickerBuilder(getContext(),new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is shown even when the profile is null; only the save button
                // update below needs userInfo.
                birthdayHint.setVisibility(View.GONE);
                UserInfoEditActivity.this.birthday.setVisibility(View.VISIBLE);
                UserInfoEditActivity.this.birthday.setText(DateUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd"));
                if (userInfo == null)
                    return;
                if (StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(UserInfoEditActivity.this.birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
            }
        }).setLayoutRes(R.layout.user_info_edit_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies the buttons. Confirm calls returnData, which delivers
                // the wheel's current date to onTimeSelect, and then dismisses; cancel only
                // dismisses, so the shown birthday stays as it was.
                TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.DKGRAY).setContentTextSize(22).setDate(selectedDate)
                .setRangDate(startDate, endDate).setBackgroundId(0).setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true).isDialog(true).build();
        // The back key does not cancel the picker, while a touch outside it does.
        pickerView.setKeyBackCancelable(false);
        pickerView.show();
    }

    @OnClick({R.id.height, R.id.heightValue})
    public void selectHeight(View view){
        showHeightDialog();
    }

    @OnClick({R.id.weight, R.id.weightValue})
    public void selectWeight(View view){
        showWeightAddWeight();
    }

    /**
     * The ruler starts at the provider's stored weight. If none is stored, it starts at 70 when
     * the stored sex is 1 and at 50 otherwise. The value chosen here reaches the server only
     * through userInfo on save.
     */
    private void showWeightAddWeight() {
        float weight = CuApplication.getUserInfoDataProvider().getWeight();
        if (weight <= 0){
            if (CuApplication.getUserInfoDataProvider().getSex() == 1)
                weight = 70;
            else
                weight = 50;
        }

        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View dialogView = LayoutInflater.from(getContext()).inflate(
                R.layout.monitor_weight_add_weight_dialog_layout, null);
        final TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        final TextView btnComfirm = (TextView) dialogView.findViewById(R.id.btnComfirm);
        final HeightRulerView rulerWeight = (HeightRulerView) dialogView.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) dialogView.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(weight));
        // Ruler dimensions are given in dp and converted with dip2px, so they scale with screen
        // density.
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        // The range is widened to include the start value. It is normally 20 to 200; a stored 250
        // gives 20 to 250, and a stored 15 gives 15 to 200.
        rulerWeight.initViewParam(weight, weight < 20 ? weight : 20,
                weight > 200 ? weight : 200, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Updates only the live label; nothing is stored until confirm is pressed.
                valueWeight.setText(String.valueOf(value));
            }
        });
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null)
                    return;
                // Confirm writes the ruler value into userInfo, which loadInfoSave later sends.
                // The provider's weight is left unchanged here.
                userInfo.setWeight(rulerWeight.getValue());
                weightValue.setText(String.valueOf(userInfo.getWeight()) + "  " + getString(R.string.unit_weight_text));
                if (StringUtils.isEmpty(nickName.getText().toString())
                        || StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
                // Swaps the placeholder label for the value label, matching what setUserInfo does
                // for a positive weight.
                UserInfoEditActivity.this.weight.setVisibility(View.GONE);
                weightValue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }

    /**
     * Follows the weight dialog, but starts from the provider's stored height, or 170 when the
     * stored sex is 1 and 150 otherwise.
     */
    private void showHeightDialog() {
        float height = CuApplication.getUserInfoDataProvider().getHeight();
        if (height <= 0){
            if (CuApplication.getUserInfoDataProvider().getSex() == 1)
                height = 170;
            else
                height = 150;
        }
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View dialogView = LayoutInflater.from(getContext()).inflate(
                R.layout.monitor_weight_add_height_dialog_layout, null);
        final TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        final TextView btnComfirm = (TextView) dialogView.findViewById(R.id.btnComfirm);
        final HeightRulerView rulerWeight = (HeightRulerView) dialogView.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) dialogView.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(height));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        // The range is fixed at 100 to 240, with no widening around the start value as in the
        // weight dialog.
        rulerWeight.initViewParam(height, 100, 240, 10);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null)
                    return;
                userInfo.setHeight(rulerWeight.getValue());
                // The label truncates to a whole number, so 172.6 shows as 172, while the
                // unrounded value stays in userInfo and is sent on save.
                heightValue.setText(String.valueOf((int) userInfo.getHeight()) + "  " + getString(R.string.unit_height_text));
                if (StringUtils.isEmpty(nickName.getText().toString())
                        || StringUtils.isEmpty(realName.getText().toString())
                        || userInfo.getWeight() <= 0
                        || userInfo.getHeight() <= 0
                        || (!sexBoy.isChecked() && !sexGirl.isChecked())
                        || StringUtils.isEmpty(birthday.getText().toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
                UserInfoEditActivity.this.height.setVisibility(View.GONE);
                heightValue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast truncates, which rounds
     * to the nearest pixel; 7 dp at density 2.75 gives 19.25 + 0.5 = 19.75, which becomes 19.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @OnClick({R.id.userHead})
    public void changePicPath(View view){
        // Storage write permission is needed first. When it is missing, request code 1 is used and
        // the flow resumes in doNext; otherwise any exception while showing the selector is
        // reported instead of thrown.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }else {
            try {
                showHeadSelectorDialog();
            } catch (Exception e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(getContext(), e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Maps request codes to their next step: 1 (storage) opens the head selector, 2 (camera) takes
     * a photo, and 3 opens the picker.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1){
            // An empty grant array, which Android delivers when the request is interrupted, is
            // treated like a denial and shows the prompt toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showHeadSelectorDialog();
            } else {
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        }else if (requestCode == 2){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doTakePhoto();
            } else {
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        }else if (requestCode == 3){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhotos();
            } else {
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        }
    }

    @OnClick({R.id.btnSave})
    public void save(View view){
        loadInfoSave();
    }

    /**
     * Builds the save request from the text fields, the sex buttons, the birthday label and
     * userInfo. On success the provider's confirm flag is set to 1, a toast is shown and the
     * screen closes.
     */
    private void loadInfoSave(){
        UserBaseSaveRequset userBaseSaveRequset = new UserBaseSaveRequset();
        userBaseSaveRequset.setUserName(nickName.getText().toString());
        userBaseSaveRequset.setRealName(realName.getText().toString());
        // Sex is sent as 1 when the boy button is checked and as 2 in every other case.
        userBaseSaveRequset.setSex(sexBoy.isChecked() ? 1 : 2);
        try {
            // Parses the shown year-month-day text back to a timestamp. A parse failure is
            // reported, and the request is sent without a birthday being set on it.
            userBaseSaveRequset.setBirthday(DateUtils.stringToDate(birthday.getText().toString(), "yyyy-MM-dd").getTime());
        } catch (Exception e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(getContext(), e);
        }
        // Weight and height are taken from userInfo rather than from the labels, because the ruler
        // dialogs store their values there.
        userBaseSaveRequset.setWeight(userInfo.getWeight());
        userBaseSaveRequset.setHeight(userInfo.getHeight());
        UserBaseSaveApi userBaseSaveApi = new UserBaseSaveApi(new HttpOnNextListener<UserBaseSaveResponse>() {
            @Override
            public void onSuccess(UserBaseSaveResponse userBaseSaveResponse) {
                CuApplication.getUserInfoDataProvider().setIsConfirm(1);
                ToastUtils.showToast(getContext(), "保存成功");
                finish();
            }
            @Override
            public void showMsg(String str) {
                super.showMsg(str);
            }
        }, this);
        // Shows a progress indicator with loading text for the length of the request.
        userBaseSaveApi.setLoadContent("保存中");
        userBaseSaveApi.setShowProgress(true);
        userBaseSaveApi.addRequstBody(userBaseSaveRequset);
        httpManager.doHttpDealF(userBaseSaveApi);
    }

    /**
     * Outside touches do not close this selector. The photo button and the picker button each
     * start their action and then dismiss it, and cancel only dismisses it.
     */
    private void showHeadSelectorDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        View view = getLayoutInflater().inflate(R.layout.user_info_edit_head_selector_layout, null);
        final TextView btnPhoto = (TextView) view.findViewById(R.id.btnPhoto);
        final TextView btnFromPhonesSelector = (TextView) view.findViewById(R.id.btnFromPhonesSelector);
        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        final Dialog editAsTemplateDialog = builder.create();
        editAsTemplateDialog.show();
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoAction();
                editAsTemplateDialog.dismiss();
            }
        });
        btnFromPhonesSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicList();
                editAsTemplateDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAsTemplateDialog.dismiss();
            }
        });
    }

    private void showPicList(){
        // Opens the picker directly; doNext reaches gotoPhotos by the same call when request code
        // 3 is granted.
        gotoPhotos();
    }

    private void gotoPhotos(){
        Intent intent = new Intent(getContext(), PhotosActivity.class);
        // The picker's result arrives under REQUEST_SELECTOR_PIC, and onActivityResult expects the
        // cropped file path in the CROP_PATH extra.
        startActivityForResult(intent, REQUEST_SELECTOR_PIC);
    }

    /**
     * Only the scaled file is uploaded. The cropped original's path is carried along so that both
     * files can be deleted once the upload succeeds.
     */
    private void loadHeadPic(final String scalePath, final String picPath){
        UserPictureUploadApi userPictureUploadApi = new UserPictureUploadApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                // After a successful upload both local files are deleted and the picture path is
                // reloaded so the new picture is shown and stored.
                if (new File(scalePath).exists())
                    new File(scalePath).delete();
                if (new File(picPath).exists())
                    new File(picPath).delete();
                ToastUtils.showToast(getContext(), "头像更新成功");
                loadPicPath();
            }
        }, this);
        userPictureUploadApi.setShowProgress(true);
        userPictureUploadApi.setLoadContent("上传头像中");
        userPictureUploadApi.addFileRequestBody(new File(scalePath));
        httpManager.doHttpDealF(userPictureUploadApi);
    }

    /**
     * Output file of the current camera capture; it is kept across recreation through the instance
     * state.
     */
    private File mCurrentPhotoFile;
    private String mFileName;
    /**
     * A camera result leads to the crop screen, which is started under REQUEST_SELECTOR_PIC, so
     * the camera and picker paths both end in the same upload branch.
     */
    private static final int REQUEST_TAKE_PHOTO = 3023;
    private final static int REQUEST_SELECTOR_PIC = 3022;
    /**
     * Directory for camera output, set from SdcardUtils.cachePath in doPickPhotoAction.
     */
    private File PHOTO_DIR = null;

    private void doPickPhotoAction() {
        String cachePath = SdcardUtils.cachePath;
        // An empty cache path shows a toast, but the method still goes on to check the storage
        // state.
        if (StringUtils.isEmpty(cachePath)) {
            ToastUtils.showErrorToast(this, "存储卡不存在");
        } else {
            PHOTO_DIR = new File(cachePath);
        }
        final String status = Environment.getExternalStorageState();
        // External storage must be mounted; the camera permission is then requested with code 2 if
        // missing, and doNext resumes with doTakePhoto.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }else {
                doTakePhoto();
            }
        }else{
            ToastUtils.showErrorToast(this, "没有可用的存储卡");
        }
    }

    // 调用系统相机拍照
    protected void doTakePhoto() {
        try {
            // Launch camera to take photo
            System.gc();
            // Each capture gets a new file named by the current time in milliseconds with a .jpg
            // suffix, so earlier captures are not overwritten.
            mFileName =  System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR , mFileName); // 给新照的照片文件命名
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // The file Uri is passed as EXTRA_OUTPUT so the camera writes the full image there.
            // The result intent is not read for the image; the path comes back through
            // mCurrentPhotoFile.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            // Any failure to start the capture, such as no activity handling the intent, ends in
            // this toast and a report.
            ToastUtils.showErrorToast(this, "未找到系统相机程序");
            MyCrashReport.reportCaughtException(getContext(), e);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera, picker or crop screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO://拍照后裁剪
                    // Hands the captured file to the crop screen, whose result comes back under
                    // REQUEST_SELECTOR_PIC like the picker's.
                    String path = mCurrentPhotoFile.getPath();
                    Intent picIntent = new Intent(this, CropHeadPicActivity.class);
                    picIntent.putExtra(PhotosActivity.CROP_PATH, path);
                    startActivityForResult(picIntent, REQUEST_SELECTOR_PIC);
                    break;

                case REQUEST_SELECTOR_PIC:
                    // An empty crop path stops here, before any scaling or upload.
                    String picPath = data.getStringExtra(PhotosActivity.CROP_PATH);
                    if (StringUtils.isEmpty(picPath))
                        return;
                    // SdcardUtils produces a scaled copy bounded by 720 by 720, and its returned
                    // path is what gets uploaded.
                    String scalePath = SdcardUtils.getScalePath(this, new File(picPath),
                            720, 720);
                    loadHeadPic(scalePath, picPath);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) finishes the screen; the event is passed to
        // the superclass either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        else
            return super.onKeyDown(keyCode, event);
    }

    @Subscribe (threadMode = ThreadMode.MainThread)
    public void closeActivity(CloseAcvitityEvent closeateEvent){
    }

    @Override
    public int getLayoutId() {
        // Layout resource supplied to the base activity for this screen.
        return R.layout.user_info_edit_layout;
    }
}
