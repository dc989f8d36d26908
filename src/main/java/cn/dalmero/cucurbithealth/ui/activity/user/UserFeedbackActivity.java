/*
 * Collects text feedback and optional pictures, then uploads them to the server. A text watcher
 * keeps the submit button's enabled state and the cached content in sync, and an input filter
 * rejects emoji. The picture grid's adapter adds and removes images through onActivityResult and
 * reports when its delete toggle should show. Submitting scales each picture on a background
 * thread, then sends the text, the scaled files and the stored user id through UserFeedbackApi. On
 * success it shows a toast, deletes the scaled copies and closes the screen. onResume drops
 * pictures whose files no longer exist on disk.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.http.api.user.UserFeedbackApi;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.user.UserFeedbackPicAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;
import com.dalmero.library.view.ExpandGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserFeedbackActivity extends BaseTitleCompatActivity {
    @BindView(R.id.etFeedback)
    EditText etFeedback;

    /**
     * Updated on every text change and read at submit time, so submit sends whatever the watcher
     * last saw.
     */
    private String feedbackcontent;
    private List<PhotoBean> feedbackphotoBeanList;
    @BindView(R.id.feedbackPicGridview)
    ExpandGridView feedbackPicGridview;
    private UserFeedbackPicAdapter userFeedbackPicAdapter;//反馈用的适配器
    @BindView(R.id.delete_complete)
    TextView delete_complete;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    private DialogRequestLoad requestLoad;//提交反馈的时候，用来显示转圈动画

    /**
     * Current state of the delete toggle; starts false, and each tap of delete_complete flips it.
     */
    private boolean isdelete;

    @Override
    public int getLayoutId() {
        return R.layout.user_feedback_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.user_feedback_text);
        setBackView();
        initView();
        initData();
    }


    private void initView() {
        //设置输入监听和表情过滤
        setLimitCount();
        //配置反馈用的适配器
        userFeedbackPicAdapter = new UserFeedbackPicAdapter(UserFeedbackActivity.this);
        // The adapter decides when the delete toggle is relevant; this listener only shows or
        // hides the toggle to match.
        userFeedbackPicAdapter.setIsshowChangeListener(new UserFeedbackPicAdapter.ShowdeleteIconListener() {
            @Override
            public void onshowdelete(boolean delete) {
                if(delete){
                    delete_complete.setVisibility(View.VISIBLE);
                }else{
                    delete_complete.setVisibility(View.GONE);
                }
            }
        });
        feedbackPicGridview.setAdapter(userFeedbackPicAdapter);
        //配置提交反馈时的等待动画
        requestLoad = DialogRequestLoad.getInstance(getContext(),"保存中",false,null);
        // The dialog cannot be dismissed by the user, so it closes only when the upload's
        // onCompleted runs.
        requestLoad.setCancelable(false);
    }


    //内容为空时禁用提交按钮，并过滤表情输入
    private void setLimitCount() {
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the EditText rather than from s; an empty string disables
                // submit, so no empty feedback can be sent.
                feedbackcontent = etFeedback.getText().toString();
                if (StringUtils.isEmpty(feedbackcontent)) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        etFeedback.setFilters(new InputFilter[]{emojiFilter});

    }

    /**
     * Rejects a whole insertion if any part of it matches: pasting "ok" followed by an emoji
     * inserts nothing, while plain "ok" returns null, which keeps the input unchanged.
     */
    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理图片添加，删除等逻辑
        userFeedbackPicAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.delete_complete)
    public void delete_complete(View view){
        // The button label switches between "完成" while deleting and "删除" otherwise, and the
        // adapter receives the same flag so its icons match.
        isdelete = !isdelete;
        if(isdelete){
            delete_complete.setText("完成");
        }else{
            delete_complete.setText("删除");
        }
        userFeedbackPicAdapter.setIsdelete(isdelete);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is handled here; held-key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmit(View view){
        //通过子线程处理添加的图片，压缩到标准尺寸
        new Thread(new Runnable() {
            @Override
            public void run() {
                //得到反馈界面的照片list
                feedbackphotoBeanList = userFeedbackPicAdapter.getPhotoBeanList();
                //新的压缩后的照片列表
                List<String> scalePaths = new ArrayList<>();
                for(int i=0;i<feedbackphotoBeanList.size();i++){
                    String path = feedbackphotoBeanList.get(i).getPath();
                    // Entries with an empty path are skipped, so the scaled list can be shorter
                    // than the adapter's list.
                    if(!StringUtils.isEmpty(path)){
                        // Each picture is scaled to a 720 by 1280 target, and the returned path of
                        // the scaled copy is what gets uploaded.
                        String scalePath = SdcardUtils.getScalePath(UserFeedbackActivity.this, new File(path), 720, 1280);
                        scalePaths.add(scalePath);
                    }
                }
                //更新反馈的体验和图片
                updateFeedbackPic(feedbackcontent,scalePaths);
            }
        }).start();
        //开启提交反馈时的动画
        requestLoad.show();

    }

    //上传反馈至服务器
    private void updateFeedbackPic(String feedbackcontent,final List<String> scalePaths){
        // The file list is built in the same order as the scaled paths, so uploaded files keep the
        // grid's order.
        List<File> fileList = new ArrayList<>();
        for(int j=0;j<scalePaths.size();j++){
            fileList.add(new File(scalePaths.get(j)));
        }
        UserFeedbackApi userFeedbackApi = new UserFeedbackApi(new HttpOnNextListener<String>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                //关闭提交反馈的动画
                requestLoad.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.showToast(UserFeedbackActivity.this.getContext(),"反馈成功");
                //删除上传到服务器的图片，目前在sd卡内放着
                for(int i=0;i<scalePaths.size();i++){
                    // Only the scaled copies are deleted after a successful upload; the original
                    // pictures stay where they are.
                    if(new File(scalePaths.get(i)).exists()){
                        new File(scalePaths.get(i)).delete();
                    }
                }
                //关闭反馈的activity
                UserFeedbackActivity.this.finish();

            }

        },this);
        // The user id comes from the stored HTTP preferences, so an id must already be saved
        // before feedback can be sent.
        userFeedbackApi.addFilesRequestBody(CuApplication.getHttpDataPreference().getUserId(),feedbackcontent,fileList);
        httpManager.doHttpDealF(userFeedbackApi);
    }

    private void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //在onresume时处理界面，如果有照片
    @Override
    protected void onResume() {
        super.onResume();
        //更新适配器中的图片bean内容
        feedbackphotoBeanList = userFeedbackPicAdapter.getPhotoBeanList();
        //先取出一个长度值，如果后面比较的时候发生改变，才刷新界面。
        int size = feedbackphotoBeanList.size();
        //倒序遍历，删除元素时不会跳过后一项
        for(int i=feedbackphotoBeanList.size()-1;i>=0;i--){
            String path = feedbackphotoBeanList.get(i).getPath();
            // A picture whose file was removed while this screen was in the background disappears
            // from the grid. For example, three pictures with one file gone leave two, and since 3
            // is not 2 the grid is refreshed.
            if(!(new File(path).exists())){
                feedbackphotoBeanList.remove(feedbackphotoBeanList.get(i));
            }
        }
        if(size != feedbackphotoBeanList.size()){
            userFeedbackPicAdapter.notifyDataSetChanged();
        }

    }
}
