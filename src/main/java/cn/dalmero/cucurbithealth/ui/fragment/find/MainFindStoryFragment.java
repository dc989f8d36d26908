/*
 * Builds the view fresh on each onCreateView call. It inflates the layout, binds the four
 * annotated views, attaches a list adapter and then sets the no-data text's visibility from the
 * adapter's count. progressLoad and errorLayout are bound but keep whatever visibility the layout
 * gives them.
 */
package cn.dalmero.cucurbithealth.ui.fragment.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.StoryInfo;
import cn.dalmero.cucurbithealth.ui.adapter.HomeFindStoryAdapter;

import java.util.ArrayList;

/**
 * 成功故事：HomeFindStoryAdapter 的故事列表。没有接口提供故事，所以列表为空，显示无数据。
 * (MainFindAdapter does not show this page: its PAGE_COUNT is 1.)
 */
public class MainFindStoryFragment extends Fragment {

    /**
     * These four fields are filled by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.listView)
    ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_find_story_layout, container, false);
        ButterKnife.bind(this, rootView);
        // No reference to this list is kept here, so this method has no way to add stories after
        // the adapter is made.
        HomeFindStoryAdapter adapter = new HomeFindStoryAdapter(getContext(), new ArrayList<StoryInfo>());
        listView.setAdapter(adapter);
        // Visibility follows the count at creation only. A later change in the adapter does not
        // update it from here.
        noDataLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        return rootView;
    }
}
