/*
 * Shows one picture full screen and closes when the picture is tapped. The path to the picture
 * comes in the intent extra "frontFile"; when that extra is missing the image view stays empty.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

public class EnlargeImageviewActivity extends BaseCompatActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_enlarge_imageview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView touchImageView=(ImageView) this.findViewById(R.id.touchImageView);
        // The extra may be absent; String.valueOf then logs the word "null" instead of throwing.
        String frontFile=this.getIntent().getStringExtra("frontFile");
        Log.e("frontFile",String.valueOf(frontFile));
        // PicUtils is called only when a path was passed, so a missing path shows an empty view.
        if (frontFile!=null){
            PicUtils.showPic(frontFile,touchImageView);
        }
        // Any tap on the picture finishes the activity and returns to the screen that opened it.
        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
