/*
 * Supplies the status overlay that the Gloading utility places over a page. getView reuses the
 * given convertView when it is already a GlobalLoadingStatusView; otherwise it builds a new one
 * from the holder's context and retry task. In both cases it then applies the requested status.
 * The inner view inflates one loading layout, centres it inside itself, and shows or hides it by
 * status code.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.Gloading;

public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView gLayout = null;
        // The instanceof test filters out recycled views of other types, so only this adapter's
        // own view is reused.
        if (convertView != null && convertView instanceof GlobalLoadingStatusView) {
            gLayout = (GlobalLoadingStatusView) convertView;
        }
        if (gLayout == null) {
            gLayout = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        // Applied to reused and new views alike, so a recycled view always reflects the latest
        // status rather than the one it last showed.
        gLayout.setStatus(status);
        return gLayout;
    }

    class GlobalLoadingStatusView extends RelativeLayout {
        private final ViewGroup viewGroup;

        public GlobalLoadingStatusView(Context context, Runnable retryTask) {
            super(context);
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_request_load_layout, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // RelativeLayout treats any non-zero rule value as true, so -1 turns on centring for
            // the inflated layout.
            layoutParams.addRule(CENTER_IN_PARENT, -1);
            viewGroup.setLayoutParams(layoutParams);
            addView(viewGroup);
        }

        /**
         * Status 1 shows the loading layout and 2 removes it from layout; any other code leaves
         * its visibility as it was.
         */
        public void setStatus(int status) {
            switch (status) {
                case 1:
                    viewGroup.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewGroup.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
