/*
 * Shows a timeline of trend groups in which each TestTrendsBean becomes a title row followed by
 * one content row per entry in its contents. getItemCount flattens dataList into three parallel
 * lists indexed by adapter position: typeList holds the view type, titleList the index of the
 * owning bean, and contentList the index within contents, or -1 on a title row. getItemViewType,
 * getTitle and getContent read only these lists, so they need getItemCount to rebuild them after
 * dataList changes. Title and content rows use their own layouts and holder subclasses, and rows
 * of the last group hide their connector line.
 */
package cn.dalmero.cucurbithealth.ui.adapter.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;

import java.util.ArrayList;
import java.util.List;

public class SponsorTrendsRvAdapter extends MyBaseRAdapter<TestTrendsBean> {

    /**
     * Suppose dataList holds bean A with two contents and bean B with none. Then typeList is
     * [TITLE, CCONTENT, CCONTENT, TITLE], titleList is [0, 0, 0, 1] and contentList is [-1, 0, 1,
     * -1].
     */
    private List<Integer> typeList = new ArrayList<>();
    private List<Integer> titleList = new ArrayList<>();
    private List<Integer> contentList = new ArrayList<>();

    public SponsorTrendsRvAdapter(List<TestTrendsBean> dataList, int rs) {
        super(dataList, rs);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.TITLE.ordinal()) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_i_trends_title, parent, false);
            return new BaseHolderTitle(inflate);
        } else if (viewType == ITEM_TYPE.CCONTENT.ordinal()) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_i_trends_content, parent, false);
            return new BaseHolderContent(inflate);
        } else {
            // Any other view type falls back to the base adapter's holder.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Passes null data because adapter positions no longer match dataList indexes once content
        // rows are added. convert looks the data up through the position lists instead.
        convert(holder, null, position);
    }

    @Override
    protected void convert(BaseHolder holder, TestTrendsBean data, int pos) {
        if (holder instanceof BaseHolderTitle) {
            TestTrendsBean bean = getTitle(pos);
            if(bean != null){
                holder.setText(R.id.challenge_itt_tv_date_icon, bean.getIcDate());
                holder.setText(R.id.challenge_itt_tv_date_format, bean.getDate());
                // titleList maps the row to its bean index, so every row of the last bean hides
                // its line, ending the timeline there.
                if (titleList.get(pos) == dataList.size() - 1) {
                    holder.setVisibility(R.id.challenge_itt_v_line, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.challenge_itt_v_line, View.VISIBLE);
                }
            }
        } else if (holder instanceof BaseHolderContent) {
            TestTrendsBean.Content bean = getContent(pos);
            if(bean != null){
                holder.setText(R.id.challenge_itc_tv_content, bean.getContent());
                holder.setText(R.id.challenge_itc_tv_time, bean.getDate());
                if (titleList.get(pos) == dataList.size() - 1) {
                    holder.setVisibility(R.id.challenge_itc_v_line, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.challenge_itc_v_line, View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    private TestTrendsBean getTitle(int position) {
        if (position > titleList.size() - 1) {
            return null;
        }
        Integer integer = titleList.get(position);
        if (integer > dataList.size() - 1) {
            return null;
        }
        return dataList.get(integer);
    }

    private TestTrendsBean.Content getContent(int position) {
        if (position > contentList.size() - 1) {
            return null;
        }
        Integer integer = contentList.get(position);
        // -1 marks a title row, which has no content entry.
        if (integer == -1) {
            return null;
        }
        // The owning bean is found through titleList at the same position. The content index is
        // then checked against that bean's contents list.
        TestTrendsBean title = getTitle(position);
        if (title != null) {
            List<TestTrendsBean.Content> contents = title.getContents();
            if (contents == null) {
                return null;
            }
            if (contents.size() > integer) {
                return contents.get(integer);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        if (size == 0) {
            return 0;
        }
        // The lists are rebuilt from scratch on each call with a non-empty dataList, so they
        // follow the current data. Null beans add no rows.
        clearAllData();
        for (int i = 0; i < size; i++) {
            TestTrendsBean testTrendsBean = dataList.get(i);
            if (testTrendsBean != null) {
                typeList.add(ITEM_TYPE.TITLE.ordinal());
                titleList.add(i);
                contentList.add(-1);
                List<TestTrendsBean.Content> contents = testTrendsBean.getContents();
                if (contents != null) {
                    for (int j = 0; j < contents.size();j++){
                        typeList.add(ITEM_TYPE.CCONTENT.ordinal());
                        titleList.add(i);
                        contentList.add(j);
                    }
                }
            }
        }
        return typeList.size();
    }

    /**
     * 清除所有位置映射数据
     */
    private void clearAllData() {
        typeList.clear();
        titleList.clear();
        contentList.clear();
    }

    /**
     * 标题
     */
    public class BaseHolderTitle extends BaseHolder {

        public BaseHolderTitle(View itemView) {
            super(itemView);
        }
    }

    /**
     * 内容
     */
    public class BaseHolderContent extends BaseHolder{

        public BaseHolderContent(View itemView) {
            super(itemView);
        }
    }

    public enum ITEM_TYPE {
        TITLE, CCONTENT
    }
}
