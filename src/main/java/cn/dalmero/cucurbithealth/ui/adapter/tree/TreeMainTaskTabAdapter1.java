/*
 * Supplies two prebuilt pages for a ViewPager: a daily task list backed by TreeMainTaskAdapter and
 * an extra-task page whose WebView loads the given URL. Both views are inflated and the web load
 * starts in the constructor. instantiateItem and destroyItem only attach and detach those same
 * views, so the list and the page keep their state while paging. The WebViewClient callbacks share
 * the loadError flag to choose between showing the page and the error layout. They also drive a
 * Gloading holder that is wrapped lazily around the extra page's root.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskList;
import cn.dalmero.cucurbithealth.utils.Gloading;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import java.util.ArrayList;
import java.util.List;

public class TreeMainTaskTabAdapter1 extends PagerAdapter {
    private int PAGE_COUNT = 4;
    private List<View> views;
    private String tabTitles[];
    private Context context;
    private List<TaskList> taskLists;
    /**
     * Set false when a page starts and true on a main-frame error, then read when the page
     * finishes, so it only describes the load in progress.
     */
    private boolean loadError;
    private String taskUrl;
    /**
     * Created by initLoadding on the first show or hide call and reused for every later load.
     */
    private Gloading.Holder holder;

    public TreeMainTaskTabAdapter1(Context context, List<TaskList> taskLists, String url, final Dialog dialog, HealthSportPlan sportPlan) {
        // With a null context the constructor returns before building any views or titles.
        if (context == null) {
            return;
        }
        this.context = context;
        this.taskLists = taskLists;
        this.taskUrl = url;

        views = new ArrayList<>();
        View view1 = LayoutInflater.from(context).inflate(R.layout.tree_main_task_daily_fragment_layout, null);
        ListView listView = view1.findViewById(R.id.listView);
        // The dialog and sport plan go to the row adapter, which dismisses the dialog before
        // opening a task screen.
        listView.setAdapter(new TreeMainTaskAdapter(context, taskLists, dialog, sportPlan));

        final View view2 = LayoutInflater.from(context).inflate(R.layout.tree_main_task_extra_fragment_layout, null);
        final WebView webView = view2.findViewById(R.id.webView);
        final ProgressBar progressLoad = view2.findViewById(R.id.progressLoad);
        TextView noDataLayout = view2.findViewById(R.id.noDataLayout);
        TextView btnRetryLoad = view2.findViewById(R.id.btnRetryLoad);
        // Retry reloads the URL stored at construction, and onPageStarted then hides the error
        // layout again.
        btnRetryLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(taskUrl);
            }
        });
        final LinearLayout errorLayout = view2.findViewById(R.id.errorLayout);

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each load starts from a clean state: the flag is cleared, and both the web view
                // and the error layout stay hidden until onPageFinished decides which one to show.
                loadError = false;
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                progressLoad.setVisibility(View.VISIBLE);
                showLoaddingFragment(view2);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main document count. A failed sub-resource inside a loaded
                // page leaves the flag clear, so the page is still shown.
                if (request.isForMainFrame()) {
                    errorLayout.setVisibility(View.VISIBLE);
                    loadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressLoad.setVisibility(View.GONE);
                hideLoaddingFragment(view2);
                // When an error was recorded during this load, the web view stays hidden and the
                // error layout shown by onReceivedError remains visible.
                if (!loadError) {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(url);

        views.add(view1);
        views.add(view2);

        PAGE_COUNT = 2;
        tabTitles = new String[] {"日常任务", "额外任务"};
    }
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the prebuilt view for the position: 0 is the task list and 1 is the web page. The
        // same instance is added each time, never rebuilt.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    /**
     * The extra-task layout's root must be a FrameLayout for the loading overlay. Otherwise no
     * overlay is shown, and the mismatch is logged and reported as a caught exception.
     */
    protected void showLoaddingFragment(View fragmeLayout) {
        if (fragmeLayout instanceof FrameLayout) {
            showLoadding((FrameLayout) fragmeLayout);
        } else {
            String msg = "showLoaddingFragment (fragmeLayout instanceof FrameLayout)==false,fragmeLayout:" + fragmeLayout;
            LogUtil.e(getClass().getSimpleName(), msg);
            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(msg));
        }
    }

    protected void hideLoaddingFragment(View fragmeLayout) {
        if (fragmeLayout instanceof FrameLayout) {
            hideLoadding((FrameLayout) fragmeLayout);
        } else {
            String msg = "hideLoaddingFragment (fragmeLayout instanceof FrameLayout)==false,fragmeLayout:" + fragmeLayout;
            LogUtil.e(getClass().getSimpleName(), msg);
            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(msg));
        }
    }

    protected void showLoadding(FrameLayout frameLayout) {
        // Whichever of show or hide runs first wraps the layout, so both always act on the same
        // holder afterwards.
        if (holder == null) {
            initLoadding(frameLayout);
        }
        holder.showLoading();
    }

    protected void hideLoadding(FrameLayout frameLayout) {
        if (holder == null) {
            initLoadding(frameLayout);
        }
        holder.showLoadSuccess();
    }

    private void initLoadding(FrameLayout frameLayout) {
        holder = Gloading.getDefault().wrap(frameLayout, true);
    }
}
