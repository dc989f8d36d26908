/*
 * Binds StoryInfo records to ListView rows showing a picture, name, type name and description.
 * getView reuses convertView, finds children through ViewHolder.get, and rewrites every field on
 * each bind so recycled rows carry nothing over. The list is fixed when the adapter is built.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.StoryInfo;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class HomeFindStoryAdapter extends BaseAdapter {

    private Context context;
    private List<StoryInfo> storyInfos;
    private LayoutInflater inflater;

    public HomeFindStoryAdapter(Context context, List<StoryInfo> storyInfos){
        // A null context returns before any field is set, so the list stays null and getCount
        // reports 0.
        if(context == null) return;
        this.context = context;
        this.storyInfos = storyInfos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return storyInfos == null ? 0 : storyInfos.size();
    }

    @Override
    public Object getItem(int i) {
        // Only the null list is guarded; an index outside the list still goes straight to
        // List.get.
        return storyInfos == null ? null : storyInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, not a value taken from the story.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.home_find_story_item_layout, null);
        }
        ImageView pic = ViewHolder.get(convertView, R.id.pic);
        TextView activityNameView = ViewHolder.get(convertView, R.id.activityName);
        TextView typeName = ViewHolder.get(convertView, R.id.typeName);
        TextView desc = ViewHolder.get(convertView, R.id.desc);

        View lineView1 = ViewHolder.get(convertView, R.id.line1);
        View lineView2 = ViewHolder.get(convertView, R.id.line2);
        final StoryInfo storyInfo = storyInfos.get(position);

        // Only the last row swaps the first divider for the second. Both are set each time because
        // a recycled row may have been last before.
        if(position == storyInfos.size() - 1){
            lineView1.setVisibility(View.GONE);
            lineView2.setVisibility(View.VISIBLE);
        }else{
            lineView1.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.GONE);
        }
        // The picture always goes through PicUtils, whatever the URL holds.
        PicUtils.showPic(storyInfo.getPicture(), pic);
        activityNameView.setText(storyInfo.getName());
        typeName.setText(storyInfo.getTypeName());
        desc.setText(storyInfo.getDesc());
        return convertView;
    }

}
