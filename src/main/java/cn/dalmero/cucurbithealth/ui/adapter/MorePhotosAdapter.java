/*
 * Backs a photo picker grid in which each PhotoBean is shown as an image with a check marker, and
 * a flag of 1 marks a bean as selected. setPhotoBeans supplies both the full list and the list of
 * already chosen beans. The adapter keeps that chosen list itself, adds or removes beans on it
 * when a marker is tapped, and then hands it to the PicCumtChangeListener. Selection is capped at
 * MorePhotosActivity.maxSize.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.common.MorePhotosActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图选取adapter
 */
public class MorePhotosAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<PhotoBean> photoBeans;
    private List<String> imagePathList = new ArrayList<String>();
    private MorePhotosActivity context;
    /**
     * Replaced by the list passed to setPhotoBeans, so the caller and the adapter work on the same
     * chosen list.
     */
    private ArrayList<PhotoBean> choosephotoBeanList = new ArrayList<PhotoBean>();
    private GridView gridView;

    public MorePhotosAdapter(MorePhotosActivity context, GridView gridView) {
        super();

        // With a null context no inflater is set and the photo list stays null, so the grid shows
        // no items.
        if (context == null) {
            return;
        }

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return photoBeans == null ? 0 : photoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return photoBeans == null ? null : photoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_more_photos_item_layout, null);
        }

        ImageView tmp_otherPhoto = ViewHolder.get(convertView, R.id.otherPhoto);
        final ImageView tmp_otherPhotoCheck = ViewHolder.get(convertView, R.id.otherPhotoCheck);

        final PhotoBean photoBean = photoBeans.get(position);
        // A null entry returns the row without binding, so a recycled view keeps its earlier image
        // and marker.
        if (photoBean == null) {
            return convertView;
        }

        // The marker is set from the flag on every bind, so recycled rows match the current bean.
        if (photoBean.getFlag() == 1) {
            tmp_otherPhotoCheck.setSelected(true);
        } else {
            tmp_otherPhotoCheck.setSelected(false);
        }

        // 选择按钮添加事件
        tmp_otherPhotoCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The file is checked at tap time, so a photo whose file is gone can be neither
                // selected nor unselected; only a toast is shown.
                File file = new File(photoBean.getPath());

                if (!file.exists()) { // 图片文件已删除
                    ToastUtils.showToast(context, R.string.no_find_pic_text);
                    return;
                }
                if (photoBean.getFlag() == 1) { // 已选择

                    photoBean.setFlag(0);
                    tmp_otherPhotoCheck.setSelected(false);
                    choosephotoBeanList.remove(photoBean);

                } else { // 未选择

                    // Adding is refused once the chosen list holds maxSize beans; with a maxSize
                    // of 9, a tenth tap only shows select_max_pic_text with the limit.
                    if (choosephotoBeanList.size() >= MorePhotosActivity.maxSize) {
                        ToastUtils.showToast(context, context.getString(R.string.select_max_pic_text, MorePhotosActivity.maxSize));
                        return;
                    }
                    // The bean is added to the list and flagged in the same step, so the list and
                    // the flags stay in step.
                    choosephotoBeanList.add(photoBean);
                    photoBean.setFlag(1);
                    tmp_otherPhotoCheck.setSelected(true);
                }

                // The listener receives the shared chosen list after each accepted change, and is
                // not called on refused taps.
                if (picCumtChangeListener != null) {
                    picCumtChangeListener.onImageSelected(choosephotoBeanList);
                }
            }
        });

        // An empty path shows the placeholder. A local bean (urlOr 1) shows its thumbnail over a
        // transparent background when that file exists; otherwise it shows the placeholder and
        // then loads the full path. Any other bean loads its path directly.
        if (StringUtils.isEmpty(photoBean.getPath())) {

            tmp_otherPhoto.setImageResource(R.drawable.loading_bg_logo);

        } else {

            if (photoBean.getUrlOr() == 1) { // 如果路径为本路径

                if (StringUtils.isEmpty(photoBean.getThubPath()) || !new File(photoBean.getThubPath()).exists()) { // 小图不存在

                    // 缩略图不存在，先加载默认图片
                    tmp_otherPhoto.setImageResource(R.drawable.loading_bg_logo);
                    PicUtils.showPic(photoBean.getPath(), tmp_otherPhoto);

                } else { // 显示小图

                    tmp_otherPhoto.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getThubPath(), tmp_otherPhoto);
                }

            } else {

                PicUtils.showPic(photoBean.getPath(), tmp_otherPhoto);
            }
        }

        return convertView;
    }

    private PicCumtChangeListener picCumtChangeListener;

    public void setPicCumtChangeListener(PicCumtChangeListener picCumtChangeListener) {
        this.picCumtChangeListener = picCumtChangeListener;
    }

    public List<PhotoBean> getPhotoBeans() {
        return photoBeans;
    }

    public void setPhotoBeans(ArrayList<PhotoBean> photoBeans, ArrayList<PhotoBean> choosephotoBeanList) {
        this.photoBeans = photoBeans;
        this.choosephotoBeanList = choosephotoBeanList;
        notifyDataSetChanged();
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /**
     * 图片选择变更监听接口
     */
    public interface PicCumtChangeListener {

        void onImageSelected(ArrayList<PhotoBean> photoBeans);

    }

}
