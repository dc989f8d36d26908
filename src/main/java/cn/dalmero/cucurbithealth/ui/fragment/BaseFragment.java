/*
 * Gives subclasses a fixed lifecycle. onCreate registers with the default EventBus, and
 * onCreateView inflates getLayoutId without attaching it. onViewCreated then calls createView with
 * the inflater and container kept from onCreateView, and onDestroy unregisters.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

/**
 * Base for fragments: onCreateView inflates getLayoutId; createView runs once the view exists
 * (onViewCreated), so views a subclass binds after super.onCreateView are there. Listens on
 * EventBus from onCreate until onDestroy unless eventBusOpen returns false.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept only to forward to createView, which runs later in onViewCreated.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // eventBusOpen must answer the same way here and in onDestroy, or registration and
        // unregistration get out of step.
        if (eventBusOpen()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBusOpen()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** 布局 */
    protected abstract int getLayoutId();

    /** 初始化视图和数据，布局已创建 */
    protected abstract void createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** 是否注册EventBus */
    protected boolean eventBusOpen() {
        return true;
    }
}
