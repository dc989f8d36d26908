/*
 * Hosts a tab strip bound to a ViewPager of pages from MainFindAdapter. The inflated root view is
 * cached across view re-creation and detached from any old parent before it is returned. The
 * fragment stays registered with EventBus from its first view creation until onDestroy, and the
 * adapter and tabs are set up only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainFindAdapter;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MainFindFragment extends Fragment {

    private MainActivity activity;
    private View rootView;

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.subItem)
    View subItem;
    private MainFindAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host; the cast throws ClassCastException if the fragment is attached to
        // another activity type.
        activity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated once and reused, so page and tab state survive the view being destroyed and
            // created again.
            rootView = inflater.inflate(R.layout.main_find_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still sit in its previous container, and adding a view that already
        // has a parent throws IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run many times, and registering the same subscriber twice is an error
        // in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than onDestroyView, matching registration that outlives
        // individual views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.GONE);
        } else {
            subItem.setVisibility(View.GONE);
        }

        // The cached root keeps the same ViewPager, which already holds the adapter; the offscreen
        // limit of 2 keeps two pages on each side alive.
        if (adapter == null) {
            adapter = new MainFindAdapter(getChildFragmentManager(),getContext());
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }

}
