/*
 * Shows a grid of photos inside PhotosPicActivity, and a tap on a photo hands it back as that
 * screen's result. The list starts null, so the grid stays empty until setPhotoBeans supplies one
 * and triggers a redraw. Each cell prefers the photo's thumbnail when its path is set and the file
 * exists on disk, and falls back to the full path. Tapping a cell whose photo has a path puts the
 * PhotoBean into the result intent under "photolist_path", sets RESULT_OK and finishes the
 * activity.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RunPhotosAdapter extends BaseAdapter {
    private PhotosPicActivity context;
    private ArrayList<PhotoBean> photoBeans;// 图片集合
    private GridView gridView;

    /**
     * A null context returns before any field is set; getView later inflates through this context,
     * so a working adapter needs a non-null activity.
     */
    public RunPhotosAdapter(PhotosPicActivity context, GridView gridView) {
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
    public Object getItem(int position) {
        return photoBeans == null ? null : photoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_photos_item_layout, null);
        }
        ImageView imageView = ViewHolder.get(convertView, R.id.otherPhoto);
        // Photos are read straight from photoBeans; a null list gives a count of zero, so this is
        // only reached once setPhotoBeans has supplied entries.
        final PhotoBean photoBean = photoBeans.get(position);
        if(photoBean != null){
            if(!StringUtils.isEmpty(photoBean.getPath())){
                // Both conditions must hold to use the thumbnail; e.g. if a thumbnail path is set
                // but its file was deleted, the full-size path is loaded instead.
                if(!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()){
                    // The transparent drawable is applied first so a reused cell drops the picture
                    // it showed for its previous position before the new one is set.
                    imageView.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getThubPath(), imageView);
                } else {
                    imageView.setImageResource(R.drawable.transparent);
                    PicUtils.showPic(photoBean.getPath(), imageView);
                }
            } else {
                // A photo with an empty path gets only the transparent drawable and no picture.
                imageView.setImageResource(R.drawable.transparent);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Photos without a path are not returned, so the tap does nothing and the
                    // screen stays open.
                    if (!StringUtils.isEmpty(photoBean.getPath())) {
                        Intent intent = new Intent();
                        intent.putExtra("photolist_path", photoBean);
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                    }
                }
            });
        }

        return convertView;
    }

    public List<PhotoBean> getPhotoBeans() {
        return photoBeans;
    }

    /**
     * Stores the list itself, not a copy, and redraws the grid.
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
