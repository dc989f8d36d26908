/*
 * Drives a feedback form's photo grid of at most five cells: an optional add tile at position 0,
 * followed by the picked photos, each with an optional delete badge. Tapping the add tile checks
 * storage permission and then opens a dialog to take a photo or pick from a list screen. Both
 * choices launch activities through the hosting UserFeedbackActivity, which must forward its
 * results to this adapter's onActivityResult. Result handling, setImageList and setnewImageList
 * all update photoBeanList, recompute isShowAdd and report to the ShowdeleteIconListener. That
 * listener must be registered before any of them runs, because they call it without a check.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.common.GotoPrePicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.MorePhotosActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserFeedbackActivity;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserFeedbackPicAdapter extends BaseAdapter {

    /**
     * TYPE_SHOW_ADD marks the add tile, which appears only at position 0 while isShowAdd is true;
     * every other cell is TYPE_NO_SHOW_ADD and shows a photo.
     */
    private static final int TYPE_SHOW_ADD = 0;
    private static final int TYPE_NO_SHOW_ADD = 1;
    /**
     * Photos in display order. setnewImageList replaces this wholesale, so it may be the very list
     * object that the caller or a result intent supplied.
     */
    List<PhotoBean> photoBeanList = new ArrayList<>();
    private LayoutInflater inflater;
    //最多五张图片
    int maxImageSize = 5;
    private UserFeedbackActivity context;
    /**
     * True while fewer than five photos are held. While true, grid position p shows photo p - 1,
     * because the add tile takes position 0.
     */
    private boolean isShowAdd = true;
    /**
     * Set from outside through setIsdelete; decides whether each photo cell shows its delete
     * badge.
     */
    private boolean isShowdelete;
    /**
     * Folder for camera output, set from SdcardUtils.cachePath in doPickPhotoAction; it keeps its
     * earlier value when that path is empty.
     */
    private File PHOTO_DIR = null;
    private File mCurrentPhotoFile;// 照相机拍照得到的图片
    /**
     * Output file name built in doTakePhoto from the current time in milliseconds.
     */
    private String mFileName;

    public UserFeedbackPicAdapter(UserFeedbackActivity context) {
        // A null activity leaves context and inflater null, so getView cannot work on such an
        // adapter.
        if (context == null) {
            return;
        }
        this.context = context;
        this.inflater = context.getLayoutInflater();
    }

    /**
     * The cell count is the number of photos plus the add tile, capped at maxImageSize. For
     * example, 3 photos with the tile give 4 cells, and 5 photos give 5 cells, since reaching five
     * sets isShowAdd false.
     */
    @Override
    public int getCount() {
        if (isShowAdd) {

            if (photoBeanList.isEmpty()) {
                return 1;
            }

            if (photoBeanList.size() >= maxImageSize) {
                return maxImageSize;
            }

            return photoBeanList.size() + 1;

        } else {

            if (photoBeanList.size() >= maxImageSize) {
                return maxImageSize;
            }

            return photoBeanList.size() + 1;
        }

    }

    /**
     * getView looks photos up in photoBeanList by position, so no item object or id is exposed
     * here.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAdd) {
            if (position == 0) {
                return TYPE_SHOW_ADD;
            } else {
                return TYPE_NO_SHOW_ADD;
            }
        }
        return TYPE_NO_SHOW_ADD;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is never reused: each call inflates a new layout, so the listeners below
        // capture this call's position.
        if (getItemViewType(position) == TYPE_SHOW_ADD) {
            view = LayoutInflater.from(context).inflate(R.layout.user_pic_gotoloadpic, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //申请读写内存卡内容的权限
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is for storage. Within this adapter the chooser dialog
                        // opens only when the permission is already held.
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    } else {
                        // Errors from building or showing the dialog are printed and reported
                        // instead of escaping the click.
                        try {
                            showfeedbackSelectorDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyCrashReport.reportCaughtException(context, e);
                        }
                    }
                }
            });
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.user_pic_candelete, null);
            ImageView deletepic = ViewHolder.get(view, R.id.img_delete_pic);
            ImageView iv_candeletitem = ViewHolder.get(view, R.id.img_candeletitem);

            // Badge visibility follows isShowdelete, which is changed through setIsdelete.
            if (isShowdelete) {
                deletepic.setVisibility(View.VISIBLE);
            } else {
                deletepic.setVisibility(View.GONE);
            }

            deletepic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击删除
                    if (isShowAdd) {
                        //有添加图片图标，position需要减一
                        photoBeanList.remove(photoBeanList.get(position - 1));
                    } else {
                        photoBeanList.remove(photoBeanList.get(position));
                    }
                    // Removing a photo always leaves fewer than five, so the add tile comes back.
                    // The listener then learns whether any photos remain; for example, deleting
                    // the only photo sends false.
                    isShowAdd = true;
                    notifyDataSetChanged();
                    if (photoBeanList.size() == 0) {
                        showdeleteIconListener.onshowdelete(false);
                    } else {
                        showdeleteIconListener.onshowdelete(true);
                    }
                }
            });

            PhotoBean photoBean;
            // Maps grid position to list index. With the add tile shown, position 3 reads
            // photoBeanList.get(2).
            if (isShowAdd) {

                photoBean = photoBeanList.get(position - 1);
            } else {

                photoBean = photoBeanList.get(position);
            }
            // The thumbnail is used when its path is set and the file exists, otherwise the full
            // path; the transparent drawable clears the cell first. An empty path leaves only that
            // placeholder.
            if (!StringUtils.isEmpty(photoBean.getPath())) {
                if (!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()) {
                    iv_candeletitem.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getThubPath(), iv_candeletitem);
                } else {
                    iv_candeletitem.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getPath(), iv_candeletitem);
                }
            } else {
                iv_candeletitem.setImageResource(R.drawable.transparent);
            }
            //每张图片点击以后会跳转到图片预览界面
            iv_candeletitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GotoPrePicActivity.class);
                    // The whole list goes to the preview with the tapped index. The preview
                    // answers under request code 3024, and onActivityResult then replaces this
                    // list with the one it returns.
                    intent.putExtra("list", (Serializable) photoBeanList);
                    if (isShowAdd) {
                        //有添加图
                        intent.putExtra("position", position - 1);
                    } else {
                        intent.putExtra("position", position);
                    }

                    context.startActivityForResult(intent, 3024);
                }
            });
        }

        return view;
    }

    /*选择拍照或相册的对话框*/

    private void showfeedbackSelectorDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.user_info_edit_head_selector_layout, null);

        TextView btnPaiZhao = (TextView) layout.findViewById(R.id.btnPhoto);
        TextView btnFromPhone = (TextView) layout.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();

        // Each choice dismisses the dialog after launching its action.
        btnPaiZhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoAction();
                dialog.dismiss();
            }
        });

        btnFromPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicList();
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


    /*dialog 点击拍照*/
    private void doPickPhotoAction() {

        //首先看缓存目录是否存在
        String cachePath = SdcardUtils.cachePath;
        // A missing cache path only shows a warning; the flow still goes on to the mounted check
        // below.
        if (StringUtils.isEmpty(cachePath)) {
            //如果没有就提示开始设置
            ToastUtils.showErrorToast(context, "存储卡不存在");
        } else {
            PHOTO_DIR = new File(cachePath);
        }

        final String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {

            // A missing camera permission is requested with code 2. As with storage, the photo is
            // taken here only when the permission is already held.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA},
                        2);
            } else {
                doTakePhoto();
            }
        } else {
            ToastUtils.showErrorToast(context, "没有可用的存储卡");
        }
    }

    /*拍照获取*/
    protected void doTakePhoto() {
        try {
            System.gc();
            // Launch camera to take photo
            mFileName = System.currentTimeMillis() + ".jpg";
            // EXTRA_OUTPUT makes the camera write the full image to PHOTO_DIR/<millis>.jpg.
            // mCurrentPhotoFile is kept because the 3023 result reads its path from here, not from
            // the result intent.
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            context.startActivityForResult(intent, 3023);
        } catch (final Exception e) {
            ToastUtils.showErrorToast(context, "未找到系统相机程序");
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    /**
     * Receives true when at least one photo is held and false when none, after every add, replace
     * or delete.
     */
    private ShowdeleteIconListener showdeleteIconListener;

    public interface ShowdeleteIconListener {
        public void onshowdelete(boolean isShowed);
    }

    /*点击相机旁边的图片进入图片列表*/
    private void showPicList() {
        // The list screen receives the current photos and answers under 3022. Its list replaces
        // this one only when it returns MorePhotosActivity.RESULT_CODE.
        Intent intent = new Intent(context, MorePhotosActivity.class);
        intent.putExtra("list", (Serializable) photoBeanList);
        context.startActivityForResult(intent, 3022);
    }

    /*添加一张图片*/
    public void setImageList(PhotoBean photoBean) {
        // The photo is appended without checking the cap. At five or more the add tile is hidden:
        // adding a fifth photo turns tile-plus-four into five photo cells.
        photoBeanList.add(photoBean);
        if (photoBeanList.size() > 0) {
            showdeleteIconListener.onshowdelete(true);
        } else {
            showdeleteIconListener.onshowdelete(false);
        }
        if (photoBeanList.size() >= 5) {
            isShowAdd = false;
        } else {
            isShowAdd = true;
        }

        notifyDataSetChanged();
    }

    /*用新的图片List 刷新界面*/

    public void setnewImageList(List<PhotoBean> neelist) {
        // The given list itself is kept, not copied, and then the same listener and add-tile rules
        // as in setImageList are applied.
        photoBeanList = neelist;
        if (photoBeanList.size() > 0) {
            showdeleteIconListener.onshowdelete(true);
        } else {
            showdeleteIconListener.onshowdelete(false);
        }
        if (photoBeanList.size() >= 5) {
            isShowAdd = false;
        } else {
            isShowAdd = true;
        }

        notifyDataSetChanged();
    }

    public void setIsdelete(boolean isShowdelete) {
        this.isShowdelete = isShowdelete;
        notifyDataSetChanged();
    }

    /*设置删除图标显示状态变化的监听*/
    public void setIsshowChangeListener(ShowdeleteIconListener showdeleteIconListener) {
        this.showdeleteIconListener = showdeleteIconListener;
    }

    /*处理返回结果*/
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These request codes match the launches in this adapter: 3022 for the list screen, 3023
        // for the camera and 3024 for the preview.
        switch (requestCode) {
            case 3022:
                if (resultCode == MorePhotosActivity.RESULT_CODE) {
                    //有改变photoBeanList
                    List<PhotoBean> photoBeanListtemp = (List<PhotoBean>) data.getSerializableExtra("list");
                    setnewImageList(photoBeanListtemp);

                }

                break;
            case 3023:
                // The camera's result intent is not read; the path comes from mCurrentPhotoFile,
                // which doTakePhoto set.
                if (resultCode == context.RESULT_OK) {
                    //现拍现得
                    String path = mCurrentPhotoFile.getPath();
                    Log.e("拍照地址", path);
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setPath(path);
                    setImageList(photoBean);

                }
                break;
            case 3024:

                // The preview's list is applied for any result code, read from the "list" extra of
                // data.
                List<PhotoBean> photoBeanListtemp = (List<PhotoBean>) data.getSerializableExtra("list");
                setnewImageList(photoBeanListtemp);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the live list, so a caller's changes show in the grid only after
     * notifyDataSetChanged.
     */
    public List<PhotoBean> getPhotoBeanList() {
        return photoBeanList;
    }

}
