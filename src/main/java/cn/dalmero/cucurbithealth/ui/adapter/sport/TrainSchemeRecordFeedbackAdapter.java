/*
 * Binds training feedback entries, each showing its author, time, avatar, optional text and an
 * optional nested list of pictures. Tapping a picture opens a preview screen with all of that
 * entry's picture paths wrapped as PhotoBean objects, plus the index of the tapped picture.
 * setTrainFeedbacks swaps in a new list and refreshes the view.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.common.GotoPrePicActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TrainSchemeRecordFeedbackAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * May be null, in which case getCount returns 0.
     */
    private List<TrainFeedback> trainFeedbacks;
    private Context context;

    public TrainSchemeRecordFeedbackAdapter(Context context, List<TrainFeedback> trainFeedbacks) {
        this.context = context;
        this.trainFeedbacks = trainFeedbacks;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return trainFeedbacks == null ? 0 : trainFeedbacks.size();
    }

    @Override
    public Object getItem(int position) {
        return trainFeedbacks == null ? null : trainFeedbacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null){
            view = inflater.inflate(R.layout.train_scheme_record_fragment_feedback_item_layout, null);
        }
        RoundedImageView headPic = (RoundedImageView) ViewHolder.get(view, R.id.headPic);
        TextView name = (TextView) ViewHolder.get(view, R.id.name);
        TextView time = (TextView) ViewHolder.get(view, R.id.time);
        LinearLayout contentLayout = (LinearLayout) ViewHolder.get(view, R.id.contentLayout);
        TextView content = (TextView) ViewHolder.get(view, R.id.content);
        LinearLayout picLayout = (LinearLayout) ViewHolder.get(view, R.id.picLayout);
        final ExpandListView listView = (ExpandListView) ViewHolder.get(view, R.id.listView);

       // Declared final so the picture click listener below can capture this row's entry.
       final TrainFeedback feedback = trainFeedbacks.get(position);

        name.setText(feedback.getFeedbackUser());
        time.setText(DateUtils.formatFeedack(feedback.getFeedbackTime()));
        PicUtils.showPersonPic(feedback.getFeedbackPicture(), headPic);

        // The whole text block is hidden when the content is empty, not just the text view.
        if(StringUtils.isEmpty(feedback.getFeedbackContent())){
            contentLayout.setVisibility(View.GONE);
        } else {
            content.setText(feedback.getFeedbackContent());
            contentLayout.setVisibility(View.VISIBLE);
        }

        // A picture adapter is attached only when the entry has at least one picture. Otherwise
        // the picture block is hidden.
        if(feedback.getPictures() == null || feedback.getPictures().size() <= 0){
            picLayout.setVisibility(View.GONE);
        } else {
            picLayout.setVisibility(View.VISIBLE);
            listView.setAdapter(new TrainSchemeRecordFeedbackPicAdapter(context, feedback.getPictures()));
        }
        // The listener is set on every bind so it captures the entry now shown in this recycled
        // row. Inside it, position is the index of the tapped picture, not the feedback row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The empty check is repeated here because the listener is attached even when the
                // entry has no pictures.
                if(feedback.getPictures() != null && feedback.getPictures().size() > 0){
                    Intent intent = new Intent(TrainSchemeRecordFeedbackAdapter.this.context, GotoPrePicActivity.class);
                    ArrayList<PhotoBean> photoBeans = new ArrayList<>();
                    for(String pic : feedback.getPictures()){
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(pic);
                        photoBeans.add(photoBean);
                    }
                    // The preview screen reads the extras "list", "position" and "flag". Here
                    // "flag" is always passed as false.
                    intent.putExtra("list", photoBeans);
                    intent.putExtra("position", position);
                    intent.putExtra("flag", false);
                    TrainSchemeRecordFeedbackAdapter.this.context.startActivity(intent);
                }
            }
        });
        return view;
    }

    public List<TrainFeedback> getTrainFeedbacks() {
        return trainFeedbacks;
    }

    /**
     * Replaces the list outright and refreshes. A null list is allowed and shows no rows.
     */
    public void setTrainFeedbacks(List<TrainFeedback> trainFeedbacks) {
        this.trainFeedbacks = trainFeedbacks;
        notifyDataSetChanged();
    }
}
