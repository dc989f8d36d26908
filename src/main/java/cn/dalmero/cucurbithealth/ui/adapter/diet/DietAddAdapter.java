/*
 * Runs the picture grid on the add-diet page: it shows the photo list and, while fewer than
 * MAX_PIC photos exist, a trailing add cell. The add cell opens a dialog to take a photo or pick
 * from the album; tapping a photo opens the preview, and its delete button removes it. Camera,
 * album and preview all return through the activity, which must pass its results to
 * onActivityResult here. Album and preview results replace the list contents, while a camera
 * result appends the saved file. After construction the list object itself is never reassigned.
 */
package cn.dalmero.cucurbithealth.ui.adapter.diet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import cn.dalmero.cucurbithealth.ui.activity.diet.DietAddActivity;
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

/**
 * 添加饮食的图片格子：已选图片在前，未满 MAX_PIC 张时最后一格为"添加"。
 * 已保存的图片 urlOr 为 0（路径是图片地址），本地新选的图片 urlOr 为 1。
 */
public class DietAddAdapter extends BaseAdapter {

    //最多五张图片
    private static final int MAX_PIC = 5;

    /**
     * Request codes that let onActivityResult tell the album, camera and preview flows apart.
     */
    private static final int REQUEST_ALBUM = 3022;
    private static final int REQUEST_CAMERA = 3023;
    private static final int REQUEST_PREVIEW = 3024;

    private DietAddActivity activity;
    private LayoutInflater inflater;
    private List<PhotoBean> photoBeanList;
    /**
     * Set just before the camera starts. The camera result carries no path, so onActivityResult
     * builds the new photo from this file.
     */
    private File mCurrentPhotoFile;// 照相机拍照得到的图片

    public DietAddAdapter(DietAddActivity activity, List<PhotoBean> photoBeanList) {
        this.activity = activity;
        // A null list is replaced by an empty one, so the grid then shows only the add cell.
        this.photoBeanList = photoBeanList == null ? new ArrayList<PhotoBean>() : photoBeanList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // 3 photos give 4 cells, the last being the add cell. 5 or more photos give exactly 5
        // cells with no add cell, and any photo past the fifth is not shown.
        return photoBeanList.size() >= MAX_PIC ? MAX_PIC : photoBeanList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null.
        return position < photoBeanList.size() ? photoBeanList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so both branches below set the visibility of all three views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.diet_add_pic_item_layout, null);
        }
        ImageView pic = ViewHolder.get(convertView, R.id.pic);
        TextView btnAddPic = ViewHolder.get(convertView, R.id.btnAddPic);
        TextView btnDelete = ViewHolder.get(convertView, R.id.btnDelete);

        // 添加格
        if (position >= photoBeanList.size()) {
            pic.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnAddPic.setVisibility(View.VISIBLE);
            btnAddPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectorDialog();
                }
            });
            return convertView;
        }

        pic.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.VISIBLE);
        btnAddPic.setVisibility(View.GONE);
        PhotoBean photoBean = photoBeanList.get(position);
        // Clears a recycled cell's previous picture before the new one is set.
        pic.setImageResource(R.drawable.transparent);
        if (photoBean.getUrlOr() == 1) {
            // 本地图片：缩略图存在时用缩略图
            if (!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()) {
                PicUtils.showPic("file://" + photoBean.getThubPath(), pic);
            } else {
                PicUtils.showPic("file://" + photoBean.getPath(), pic);
            }
        } else {
            PicUtils.showPic(photoBean.getPath(), pic);
        }
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GotoPrePicActivity.class);
                // The preview gets the whole list and the tapped index. An OK result with a list
                // replaces the grid's photos.
                intent.putExtra("list", (Serializable) photoBeanList);
                intent.putExtra("position", position);
                activity.startActivityForResult(intent, REQUEST_PREVIEW);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index this cell had when bound. notifyDataSetChanged rebinds
                // every cell, so the remaining delete listeners get fresh indices.
                photoBeanList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /*选择拍照或相册的对话框*/
    private void showSelectorDialog() {
        // Bottom-sliding dialog that touching outside does not close; each of the three options
        // dismisses it.
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        View layout = LayoutInflater.from(activity).inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnPhoto = (TextView) layout.findViewById(R.id.btnPhoto);
        TextView btnFromPhone = (TextView) layout.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoAction();
                dialog.dismiss();
            }
        });
        btnFromPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MorePhotosActivity.class);
                // The album screen receives the current photos and MAX_PIC. Its returned list
                // replaces the grid's contents.
                intent.putExtra("list", (Serializable) photoBeanList);
                intent.putExtra(MorePhotosActivity.MAX_PIC, MAX_PIC);
                activity.startActivityForResult(intent, REQUEST_ALBUM);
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

    /*拍照：先要有存储卡和相机权限*/
    private void doPickPhotoAction() {
        // With no cache path or no mounted external storage, only a toast is shown and nothing
        // starts.
        if (StringUtils.isEmpty(SdcardUtils.cachePath)
                || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showErrorToast(activity, "没有可用的存储卡");
            return;
        }
        // Without camera permission, the permission request is made and this call ends; the
        // capture is not started in this call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
            return;
        }
        try {
            File dir = new File(SdcardUtils.cachePath);
            dir.mkdirs();
            // The file is named by the current time in milliseconds.
            mCurrentPhotoFile = new File(dir, System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // Through EXTRA_OUTPUT, the camera writes the full-size picture into this file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            MyCrashReport.reportCaughtException(activity, e);
            ToastUtils.showErrorToast(activity, "未找到系统相机程序");
        }
    }

    /*处理相册、拍照和预览的返回结果*/
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ALBUM:
                // The album screen signals success with its own RESULT_CODE, not RESULT_OK.
                if (resultCode == MorePhotosActivity.RESULT_CODE && data != null && data.getSerializableExtra("list") != null) {
                    setPhotos((List<PhotoBean>) data.getSerializableExtra("list"));
                }
                break;
            case REQUEST_CAMERA:
                // A photo is added only when the result is OK and a file was prepared. The camera
                // is reachable only from the add cell, which exists only below MAX_PIC photos.
                if (resultCode == Activity.RESULT_OK && mCurrentPhotoFile != null) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setPath(mCurrentPhotoFile.getPath());
                    photoBean.setUrlOr(1);
                    photoBeanList.add(photoBean);
                    notifyDataSetChanged();
                }
                break;
            case REQUEST_PREVIEW:
                if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("list") != null) {
                    setPhotos((List<PhotoBean>) data.getSerializableExtra("list"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 换成返回的图片，列表对象不变（页面持有同一个列表）
     */
    private void setPhotos(List<PhotoBean> photos) {
        photoBeanList.clear();
        photoBeanList.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PhotoBean> getPhotoBeanList() {
        return photoBeanList;
    }
}
