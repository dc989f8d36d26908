/*
 * Binds category groups (ClassTypeList) into ListView rows, each holding a title with the template
 * count and a horizontal RecyclerView of that category's schemes. Every bind builds a new
 * LinearLayoutManager and TrainMotionSchemeMainItemAdapter for the nested list and wires its
 * callbacks. Tapping a scheme opens MotionSchemeDetailActivity with that scheme. The more button
 * and the nested adapter's onMore both open MotionSchemeListActivity with the whole category.
 * Categories with no templates still count as rows but are hidden.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.ClassTypeList;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;

import com.dalmero.library.utils.common.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class TrainMotionSchemeMainAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ClassTypeList> classTypeLists;

    public TrainMotionSchemeMainAdapter(Context context, List<ClassTypeList> classTypeLists) {
        // A null context leaves every field null, so getCount returns 0.
        if(context == null) {
            return;
        }
        this.context = context;
        this.classTypeLists = classTypeLists;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return classTypeLists == null ? 0 : classTypeLists.size();
    }

    @Override
    public Object getItem(int i) {
        return classTypeLists == null ? null : classTypeLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Recycled rows are reused as they are; their children are found again on each bind
        // through ViewHolder.get.
        if (view == null) {
            view = inflater.inflate(R.layout.train_motion_scheme_main_item_layout, null);
        }
        TextView nameText = (TextView)ViewHolder.get(view, R.id.name);
        TextView moreBtn = (TextView)ViewHolder.get(view, R.id.btnMore);
        RecyclerView recyclerView = (RecyclerView)ViewHolder.get(view, R.id.listView);
        recyclerView.setFocusable(false);
        // Declared final so the click listeners created below can capture this row's category.
        final ClassTypeList classTypeList = classTypeLists.get(position);

        if(classTypeList.getTemplateNum() > 5) {
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
        }

        // A null or empty template list hides the whole row with GONE, yet that category still
        // takes a position in getCount.
        if(classTypeList.getTemplateList() != null && classTypeList.getTemplateList().size() > 0) {
            view.setVisibility(View.VISIBLE);
            if(classTypeList.getTemplateList() != null) {



                // The count in the title comes from getTemplateNum, not from the size of the
                // template list bound below.
                nameText.setText(classTypeList.getTypeName() + "(" + classTypeList.getTemplateNum() + "个方案)");



            } else {
                nameText.setText(classTypeList.getTypeName() + "(" + 0 + "个方案)");
            }


            // A fresh manager and adapter are created on each bind, so a recycled row never keeps
            // the previous category's nested list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            TrainMotionSchemeMainItemAdapter recyclerAdapter = new TrainMotionSchemeMainItemAdapter(context, classTypeList.getTemplateList(), classTypeList);

            recyclerView.setAdapter(recyclerAdapter);

            recyclerAdapter.setItemClickListener(new TrainMotionSchemeMainItemAdapter.ItemClickListener() {
                @Override
                public void onItemClickListener(int position) {
                    Intent intent = new Intent(TrainMotionSchemeMainAdapter.this.context, MotionSchemeDetailActivity.class);
                    intent.putExtra("scheme_data", (Serializable) classTypeList.getTemplateList().get(position));
                    intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME);
                    context.startActivity(intent);
                }

                @Override
                public void onMore() {
                    // Same target screen and class_data extra as the more button below, so both
                    // entry points open the same category list.
                    Intent intent = new Intent(TrainMotionSchemeMainAdapter.this.context, MotionSchemeListActivity.class);
                    intent.putExtra("class_data", classTypeList);
                    context.startActivity(intent);
                }
            });

            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TrainMotionSchemeMainAdapter.this.context, MotionSchemeListActivity.class);
                    intent.putExtra("class_data", classTypeList);
                    context.startActivity(intent);
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Replaces the category list by reference and redraws every row, rebuilding each nested
     * adapter.
     */
    public void setClassTypeLists(List<ClassTypeList> classTypeLists) {
        this.classTypeLists = classTypeLists;
        notifyDataSetChanged();
    }
}
