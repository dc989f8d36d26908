/*
 * Drives a screen that adds or edits one meal record. It fills its fields either from a
 * DietHistoryDetail passed in the launching Intent or from the current time plus an optional date
 * string. The user then picks an eating time and a duration code, types free text, and manages
 * photos through DietAddAdapter. On finish, local photos are compressed on a worker thread, the
 * Handler brings the file list back to the main thread, and loadDietDataSave posts the form and
 * files through DietDataSaveApi. The photo list is shared with the adapter and re-read from it in
 * onResume, and leaving with any entered data asks for confirmation first.
 */
package cn.dalmero.cucurbithealth.ui.activity.diet;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.diet.DietDataSaveResponse;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryDetail;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryPicture;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.http.api.diet.DietDataSaveApi;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.diet.DietAddAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DietAddActivity extends BaseTitleCompatActivity{

    /**
     * Intent extra keys: ADD_TYPE carries the meal type code, DATA a DietHistoryDetail for
     * editing, and DATE a "yyyy-MM-dd" string for the date field.
     */
    public static final String ADD_TYPE = "add_type";
    public static final String DATA = "data";
    public static final String DATE = "date";

    /**
     * Meal type code 1 to 4, which picks the title in initData and is sent as "type"; any other
     * value gives an empty title.
     */
    private int addType = 0;
    /**
     * Eating-duration code 1 to 4, shown as the matching label; 0 or less means none is chosen,
     * which blocks saving in gotoFinish.
     */
    private int dietDurationType = 0;

    @BindView(R.id.btnRightTxt)
    TextView btnFinish;
    @BindView(R.id.dietDate)
    TextView dietDate;
    @BindView(R.id.dietTime)
    TextView dietTime;
    @BindView(R.id.dietDuration)
    TextView dietDuration;
    @BindView(R.id.dietContent)
    EditText dietContent;
    @BindView(R.id.gridView)
    GridView gridView;

    private DietAddAdapter adapter;
    /**
     * Filled with compressed photo files by the worker thread in gotoFinish, then read on the main
     * thread when message 1001 reaches the handler.
     */
    private List<File> files;
    private String dietContentTxt;
    private DialogRequestLoad mZipLoaddingDialog;
    /**
     * Non-null only in edit mode; it makes the save send "detailId" and the ids of removed
     * pictures.
     */
    private DietHistoryDetail dietHistoryDetail;
    private TimePickerView pickerView;
    private String dateTxt = "";
    /**
     * Holds server pictures (urlOr 0) and local files (urlOr 1). After initView it is the
     * adapter's list, re-fetched in onResume.
     */
    private List<PhotoBean> photoBeanList;

    private InputFilter emojiFilter = new InputFilter() {

        // Matches any char in the two surrogate-pair ranges or in U+2600 to U+27FF.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Under the InputFilter contract, returning "" drops the whole inserted chunk when any
            // char in it matches, and returning null accepts it unchanged. A pasted string with
            // one matching char is therefore rejected entirely.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackView();
        initData();
        initView();
    }

    private void initData() {
        addType = getIntent().getIntExtra(ADD_TYPE, 0);
        dietHistoryDetail = (DietHistoryDetail) getIntent().getSerializableExtra(DATA);
        dateTxt = getIntent().getStringExtra(DATE);
        if(dietHistoryDetail != null) {
            // In edit mode the stored record's type overrides the ADD_TYPE extra.
            addType = dietHistoryDetail.getType();
            if(dietHistoryDetail.getPictures() != null && dietHistoryDetail.getPictures().size() > 0) {
                if(photoBeanList == null) {
                    photoBeanList = new ArrayList<>();
                }
                for(DietHistoryPicture dietHistoryPicture : dietHistoryDetail.getPictures()) {
                    PhotoBean photoBean = new PhotoBean();
                    // urlOr 0 marks server pictures. onResume never checks them for a local file,
                    // and gotoFinish never compresses or uploads them.
                    photoBean.setUrlOr(0);
                    photoBean.setPath(dietHistoryPicture.getPictureUrl());
                    photoBeanList.add(photoBean);
                }
            }
            // tHour and tMinute are kept in step with the shown time so the picker callback and
            // this text agree.
            tHour = DateUtils.getHour(dietHistoryDetail.getEatTime());
            tMinute = DateUtils.getMinute(dietHistoryDetail.getEatTime());
            dietDate.setText(DateUtils.getStringByFormat(dietHistoryDetail.getEatTime(), "yyyy-MM-dd"));
            dietTime.setText(DateUtils.getStringByFormat(dietHistoryDetail.getEatTime(), "HH:mm"));
            dietContent.setText(dietHistoryDetail.getComment());
            // The codes and labels below must match the buttons in showDietDurationDialog; an
            // unknown code leaves the duration label as the layout set it, while dietDurationType
            // still takes the value.
            dietDurationType = dietHistoryDetail.getEatDuration();
            switch (dietHistoryDetail.getEatDuration()) {
                case 1:
                    dietDuration.setText("10分钟以内");
                    break;
                case 2:
                    dietDuration.setText("10-20分钟");
                    break;
                case 3:
                    dietDuration.setText("20-30分钟");
                    break;
                case 4:
                    dietDuration.setText("超过30分钟");
                    break;
            }
        } else {
            long time = System.currentTimeMillis();
            tHour = DateUtils.getHour(time);
            tMinute = DateUtils.getMinute(time);
            // The DATE extra only sets the date; the time is always the current time.
            if(!StringUtils.isEmpty(dateTxt)) {
                dietDate.setText(dateTxt);
                dietTime.setText(DateUtils.getStringByFormat(time, "HH:mm"));
            } else {
                dietDate.setText(DateUtils.getStringByFormat(time, "yyyy-MM-dd"));
                dietTime.setText(DateUtils.getStringByFormat(time, "HH:mm"));
            }
        }
        switch (addType) {
            case 1:
                setTitleText(R.string.breakfast_text);
                break;
            case 2:
                setTitleText(R.string.lunch_text);
                break;
            case 3:
                setTitleText(R.string.supper_text);
                break;
            case 4:
                setTitleText(R.string.snack_text);
                break;
            default:
                setTitleText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter may have added or removed photos (for example after a picker returned), so
        // the shared list is read back from it on every resume.
        photoBeanList = adapter.getPhotoBeanList();
        if(photoBeanList != null && photoBeanList.size() > 0) {
            int size = photoBeanList.size();
            for(int i = 0; i < photoBeanList.size(); i++) {
                String path = photoBeanList.get(i).getPath();
                File file = new File(path);
                // Drops local entries whose file no longer exists. The i-- keeps the loop from
                // skipping the element that slides into the freed slot: with [A, B, C] and B
                // missing at i=1, i goes back to 0 and the next pass checks C at index 1.
                if(!file.exists() && photoBeanList.get(i).getUrlOr() == 1) {
                    photoBeanList.remove(photoBeanList.get(i));
                    i--;
                }
            }
            // The adapter is redrawn only if something was removed.
            if(size != photoBeanList.size()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        btnFinish.setText(R.string.finish_text);
        btnFinish.setVisibility(View.VISIBLE);
        // The adapter receives photoBeanList as built by initData, which stays null for a new
        // record without pictures.
        adapter = new DietAddAdapter(this, photoBeanList);
        gridView.setAdapter(adapter);
        dietContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a copy of the text on every change; the save itself reads dietContent
                // directly.
                dietContentTxt = dietContent.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InputFilter[] filters = new InputFilter[] {emojiFilter};
        // setFilters replaces any filters the EditText had, so the emoji filter is the only one on
        // the field.
        dietContent.setFilters(filters);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the adapter can take the result of the photo pick or capture it started.
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnRightTxt)
    public void gotoFinish(View view) {
        // Saving is blocked when there are neither photos nor text, when no duration is chosen, or
        // when the time text is empty.
        if(!(photoBeanList != null && photoBeanList.size() > 0) && StringUtils.isEmpty(dietContent.getText().toString())
                || dietDurationType <= 0
                || StringUtils.isEmpty(dietTime.getText().toString())) {
            // Only one error is shown, checked in this order: duration, time, then content.
            if(dietDurationType <= 0) {
                ToastUtils.showErrorToast(getContext(), "请选择用餐时长");
            } else if(StringUtils.isEmpty(dietTime.getText().toString())) {
                ToastUtils.showErrorToast(getContext(), "请选择用餐时间");
            } else if(!(photoBeanList != null && photoBeanList.size() > 0) && StringUtils.isEmpty(dietContent.getText().toString())) {
                ToastUtils.showErrorToast(getContext(), "请填写饮食内容或添加饮食图片");
            } else {
                finish();
            }
        } else {
            // Only the path with photos goes through compression and the worker thread.
            if (photoBeanList != null && photoBeanList.size() > 0) {
                // Disabled to stop repeat submits while compressing and uploading; onCompleted in
                // loadDietDataSave enables it again.
                btnFinish.setEnabled(false);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only entries with a non-empty path and urlOr 1 are compressed. Each one
                        // goes to SdcardUtils.getScalePath with 720 and 1280, and the file at the
                        // returned path is uploaded.
                        files = new ArrayList<>();
                        for (int i = 0; i < photoBeanList.size(); i++) {
                            String path = photoBeanList.get(i).getPath();
                            if (!StringUtils.isEmpty(path) && photoBeanList.get(i).getUrlOr() == 1) {
                                File oldFile = new File(path);
                                String compressPath = SdcardUtils.getScalePath(DietAddActivity.this, oldFile, 720, 1280);
                                files.add(new File(compressPath));
                            }
                        }
                        // Runs loadDietDataSave on the main thread through the handler, because it
                        // touches views and starts the request.
                        handler.sendEmptyMessage(1001);
                    }
                });
                thread.start();
                // If compression throws, the blocking dialog is dismissed on the main thread, but
                // only while it is showing and the activity is not destroyed.
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mZipLoaddingDialog != null && mZipLoaddingDialog.isShowing()
                                        && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                    mZipLoaddingDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                // The dialog is not cancelable, so it stays until the request starts (onStart) or
                // the worker fails.
                showZipDiglog();
            } else {
                // A text-only save sends no files (null list).
                loadDietDataSave(null);
            }
        }
    }

    /**
     * Selected hour and minute. These defaults are always replaced in initData by the record's
     * time or the current time.
     */
    private int tHour = 8;
    private int tMinute = 0;

    @OnClick(R.id.gotoDietTime)
    public void gotoDietTime(View view) {
        Calendar calendar = Calendar.getInstance();
        // Called through returnData from the custom confirm button. It stores hour and minute and
        // rewrites the time label from DateUtils.getTwoLength of each part.
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tHour = DateUtils.getHour(date.getTime());
                tMinute = DateUtils.getMinute(date.getTime());
                dietTime.setText(DateUtils.getTwoLength(tHour) + ":" + DateUtils.getTwoLength(tMinute));
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel values to onTimeSelect; without it, confirm
                        // would only close the picker.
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
        })
                .setType(new boolean[] {false, false, false, true, true, false}).setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(calendar)
                .setRangDate(calendar, calendar)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        // setType shows only the hour and minute wheels. The start date, end date and initial date
        // are all the current Calendar, so only the time of day can be chosen.
        pickerView.show();
    }

    @OnClick(R.id.gotoDietDuration)
    public void gotoDietDuration(View view) {
        showDietDurationDialog();

    }

    private void showDietDurationDialog() {
        // Bottom sheet with four duration choices; each sets the code and label together and
        // closes the dialog, while cancel changes nothing.
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this, 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);
        dialogBuilder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.diet_add_duration_type_dialog_layout, null);
        TextView btn1 = (TextView) view.findViewById(R.id.btn1);
        TextView btn2 = (TextView) view.findViewById(R.id.btn2);
        TextView btn3 = (TextView) view.findViewById(R.id.btn3);
        TextView btn4 = (TextView) view.findViewById(R.id.btn4);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);

        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keep these code and label pairs identical to the switch in initData, since saved
                // codes are shown through that switch on edit.
                dietDurationType = 1;
                dietDuration.setText("10分钟以内");
                dialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dietDurationType = 2;
                dietDuration.setText("10-20分钟");
                dialog.dismiss();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dietDurationType = 3;
                dietDuration.setText("20-30分钟");
                dialog.dismiss();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dietDurationType = 4;
                dietDuration.setText("超过30分钟");
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Created on the main thread, so messages run there; message 1001 is sent by the compression
     * worker once files is complete.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    loadDietDataSave(files);
                    break;
            }
        }
    };

    /**
     * Builds the form and posts it with the given files (null for a text-only save). Edit mode
     * also sends detailId and the ids of pictures the user removed.
     */
    private void loadDietDataSave(List<File> files1) {
        Map<String, String> map = new HashMap<>();
        // The date text and time text are joined with a space and parsed as "yyyy-MM-dd HH:mm", so
        // a time label of "12:30" on the shown date gives that instant in milliseconds, sent as
        // "eatTime".
        long time = DateUtils.parseDateMill(dietDate.getText().toString() + " " + dietTime.getText().toString(), "yyyy-MM-dd HH:mm");
        map.put("eatTime", time + "");
        map.put("type", addType + "");
        map.put("comment", dietContent.getText().toString());
        map.put("eatDuration", dietDurationType + "");
        map.put("userId", CuApplication.getHttpDataPreference().getUserId());
        int detailId = 0;
        if(dietHistoryDetail != null) {
            detailId = dietHistoryDetail.getId();
            map.put("detailId", detailId + "");
            // For each original picture, the current list is scanned for the same path. If the
            // scan runs to the end (i equals the list size), the picture was removed and its id is
            // collected. With originals 5 and 6 and only 5's path still listed, pictureIds becomes
            // "6".
            if(dietHistoryDetail.getPictures() != null && dietHistoryDetail.getPictures().size() > 0) {
                List<Integer> integerList = new ArrayList<>();
                for(DietHistoryPicture dietHistoryPicture : dietHistoryDetail.getPictures()) {
                    int i = 0;
                    for(PhotoBean photoBean : photoBeanList) {
                        if(dietHistoryPicture.getPictureUrl().equals(photoBean.getPath())) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    if(i == photoBeanList.size()) {
                        integerList.add(dietHistoryPicture.getId());
                    }
                }
                if(integerList.size() > 0) {
                    String pictureIds = StringUtils.joinIds(integerList, ",");
                    map.put("pictureIds", pictureIds);
                }
            }
        }
        DietDataSaveApi dietDataSaveApi = new DietDataSaveApi(new HttpOnNextListener<DietDataSaveResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The compression dialog is closed here because the API shows its own "保存中"
                // progress once the request starts.
                if(mZipLoaddingDialog != null) mZipLoaddingDialog.dismiss();
            }

            @Override
            public void onSuccess(DietDataSaveResponse response) {
                // On success the result code 1002 carries the vitality value under "value". The
                // screen finishes even when the response is null, just without setting a result.
                if(response != null) {
                    Intent intent = new Intent();
                    intent.putExtra("value", response.getVitalityValue());
                    setResult(1002, intent);
                }
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Re-enables the finish button disabled in gotoFinish, whether the request
                // succeeded or failed.
                btnFinish.setEnabled(true);
            }
        }, this);
        dietDataSaveApi.setShowProgress(true);
        dietDataSaveApi.setLoadContent("保存中");
        dietDataSaveApi.addFilesRequestBody(map, files1);
        httpManager.doHttpDealF(dietDataSaveApi);
    }

    private void showZipDiglog() {
        // Non-cancelable so the user can't leave while photos are being compressed.
        mZipLoaddingDialog = DialogRequestLoad.getInstance(this, "保存中", false, null);
        mZipLoaddingDialog.setCancelable(false);
        mZipLoaddingDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.diet_add_layout;
    }

    @OnClick(R.id.btnLeftImg)
    public void btnBack(View view) {
        haveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, repeats are ignored; returning true stops the
        // default finish so haveData decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            haveData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void haveData() {
        // Any chosen duration, any photo or any text counts as unsaved data; the chosen time alone
        // does not.
        if(dietDurationType > 0 || (photoBeanList != null && photoBeanList.size() > 0) || !StringUtils.isEmpty(dietContent.getText().toString())) {
            showQuitDialog();
        } else {
            finish();
        }
    }

    private void showQuitDialog() {
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnConfirm.setText("退出");
        btnCancel.setText("继续编辑");
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm discards and finishes; cancel only closes the dialog so editing continues.
        content.setText("您还有未保存的饮食照片数据，是否确认退出？");
    }

}
