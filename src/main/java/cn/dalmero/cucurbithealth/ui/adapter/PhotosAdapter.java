/*
 * Feeds a GridView of photos from a list of PhotoBean items given through setPhotoBeans. Until
 * then the list is null and getCount reports zero. Each cell shows the item's thumbnail when the
 * thumbnail path names an existing file, and otherwise loads the full image path. Tapping a cell
 * whose item has a path opens CropHeadPicActivity through the hosting PhotosActivity, which
 * receives the result under its CAMERA_CROP_DATA request code.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.common.CropHeadPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends BaseAdapter {

    private PhotosActivity context;
    private GridView gridView;
    private ArrayList<PhotoBean> photoBeans;

    /**
     * When context is null the constructor returns before assigning anything, so both context and
     * gridView stay null.
     */
    public PhotosAdapter(PhotosActivity context, GridView gridView){
        if(context == null){
            return;
        }
        this.context = context;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return photoBeans == null ? 0 : photoBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return photoBeans == null ? null : photoBeans.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell still holds the previous item's picture, so the branches below reset the
        // image for the current item.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.common_photos_item_layout, null);
        }
        ImageView imageView = ViewHolder.get(view, R.id.otherPhoto);
        final PhotoBean photoBean =  photoBeans.get(i);
        if(photoBean != null){
            // A blank path leaves only the transparent drawable in the cell, and no photo is
            // loaded.
            if(!StringUtils.isEmpty(photoBean.getPath())){
                // The thumbnail is used only when its path is non-empty and the file exists on
                // disk. For example, a thumbnail path whose file has been deleted falls through to
                // loading the full path.
                if(!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()){
                    // Clearing to the transparent drawable first stops a recycled cell from
                    // showing the old item's picture while showPic loads.
                    imageView.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getThubPath(), imageView);
                }else{
                    imageView.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getPath(), imageView);
                }
            }else{
                imageView.setImageResource(R.drawable.transparent);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items without a path have nothing to crop, so the tap is ignored.
                    if(StringUtils.isEmpty(photoBean.getPath())){
                        return;
                    }
                    Intent intent = new Intent(context, CropHeadPicActivity.class);
                    // The full path is passed to the crop screen under the
                    // PhotosActivity.CROP_PATH key, never the thumbnail path.
                    intent.putExtra(PhotosActivity.CROP_PATH, photoBean.getPath());
                    // request code for the crop result
                    context.startActivityForResult(intent, PhotosActivity.CAMERA_CROP_DATA);
                }
            });
        }
        return view;
    }

    public List<PhotoBean> getPhotoBeans() {
        return photoBeans;
    }

    /**
     * Stores the given list reference rather than a copy, and asks the GridView to rebind every
     * visible cell.
     */
    public void setPhotoBeans(ArrayList<PhotoBean> photoBeans) {
        this.photoBeans = photoBeans;
        notifyDataSetChanged();
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }
}
