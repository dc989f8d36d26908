/*
 * Shows one feedback entry's pictures, one row each: every string in the list is handed to
 * PicUtils.showPic for that row's image. A null list counts as empty. The adapter keeps the
 * caller's list rather than copying it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * The pictures of one feedback entry, one row each. The list's item click (set by
 * TrainSchemeRecordFeedbackAdapter) opens the preview.
 */
public class TrainSchemeRecordFeedbackPicAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> pictures;

    public TrainSchemeRecordFeedbackPicAdapter(Context context, List<String> pictures) {
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures == null ? null : pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled, and the image is set again on every bind.
        if (view == null) {
            view = inflater.inflate(R.layout.train_scheme_record_fragment_feedback_pic_item_layout, null);
        }
        ImageView pic = ViewHolder.get(view, R.id.pic);
        PicUtils.showPic(pictures.get(position), pic);
        return view;
    }
}
