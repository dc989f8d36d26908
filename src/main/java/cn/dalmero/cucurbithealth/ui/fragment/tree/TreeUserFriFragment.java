/*
 * Hosts two tabs in a pager that cannot be swiped. The tab adapter is built from the follow count
 * and effect count in the host TreeUserActivity's tree info, using 0 when there is none. On each
 * RefreshEvent it adds the event's index to the stored follow count and rebuilds the tab titles. A
 * count in parentheses is added to a title only when that count is above zero.
 */
package cn.dalmero.cucurbithealth.ui.fragment.tree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.tree.RefreshEvent;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeUserActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeUserFriTabAdapter;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TreeUserFriFragment extends Fragment {

    private TreeUserActivity activity;

    private TreeUserFriTabAdapter adapter;

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreeUserActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is reused across view recreation and detached from any old parent before
        // being returned, as in the effect fragment.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tree_user_fragment_fri_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // initView runs on every onCreateView. The adapter and pager are set up only the first
        // time; later calls keep the existing tabs and their child fragments.
        if (adapter == null) {
            adapter = new TreeUserFriTabAdapter(getChildFragmentManager(), getContext(), activity.getTreeInfo() == null ? 0 : activity.getTreeInfo().getAttentionNum(),
                    activity.getTreeInfo() == null ? 0 : activity.getTreeInfo().getEffectNum());
            // Keeps up to two pages on each side of the current one alive, so the tab fragments
            // are not destroyed when the user switches tabs.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setPagingEnabled(false);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent refreshEvent) {
        // Skipped when there is no tree info, because then there is no count to update.
        if (adapter != null && activity.getTreeInfo() != null) {
            // Changes the activity's tree info in place, so the new count persists there. For
            // example, a follow count of 5 and an index of -1 gives 4.
            activity.getTreeInfo().setAttentionNum(activity.getTreeInfo().getAttentionNum() + refreshEvent.getIndex());
            int attentionNum = activity.getTreeInfo().getAttentionNum();
            int effectNum = activity.getTreeInfo().getEffectNum();
            String[] strings = null;
            // For example, a follow count of 4 and an effect count of 0 takes the second branch
            // and shows the count only on the first tab.
            if (attentionNum > 0 && effectNum > 0) {
                strings = new String[]{"关注的人(" + attentionNum + ")", "影响的圈子(" + effectNum + ")"};
            } else if (attentionNum > 0 && effectNum <= 0) {
                strings = new String[]{"关注的人(" + attentionNum + ")", "影响的圈子"};
            } else if (attentionNum <= 0 && effectNum > 0) {
                strings = new String[]{"关注的人", "影响的圈子(" + effectNum + ")"};
            } else {
                strings = new String[]{"关注的人", "影响的圈子"};
            }
            adapter.setTabTitles(strings);
        }
        // Re-attaching the pager makes the tab strip read the titles again. This runs even when
        // the update above was skipped.
        tabLayout.setViewPager(viewPager);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {

    }
}
