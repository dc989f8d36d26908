/*
 * Shows one local image full screen in a zoomable image view and offers to delete it. The caller
 * passes the file path as the "path" extra. A tap on the delete text returns RESULT_OK with
 * "isdelete" set to true and closes the screen. The caller must then act on that flag, since
 * nothing here touches the file.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseFragmentActivity;
import cn.dalmero.cucurbithealth.ui.view.TouchImageView;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

public class RunPrePicActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_delelPic)
    TextView tv_delelPic;

    @BindView(R.id.tv_goback)
    TextView tv_goback;

    @BindView(R.id.touchImageView)
    TouchImageView touchImageView;

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runpreviewdel_layout);
        ButterKnife.bind(this);

        // path is null when the caller sent no "path" extra. In that case nothing is shown and
        // delete does nothing.
        path = getIntent().getStringExtra("path");
        Log.e("path", "" + path);

        initView();
        initData();

    }

    private void initView() {

        // Only reports the wish to delete back to the caller through the result intent. The close
        // happens only when a path exists.
        tv_delelPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (path != null) {
                    Intent intent = new Intent();
                    intent.putExtra("isdelete", true);
                    RunPrePicActivity.this.setResult(RESULT_OK, intent);
                    RunPrePicActivity.this.finish();
                }
            }
        });

        tv_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    private void initData() {

        if (path != null) {
            PicUtils.showPic("file://" + path, touchImageView);
        }
    }

}
