/*
 * Maps each image category to the drawable resource id that PicUtils shows as both placeholder and
 * error image.
 */
package cn.dalmero.cucurbithealth.utils.view;

import cn.dalmero.cucurbithealth.R;

public class PicOptions {

    public static int defaultOption(){
        return R.drawable.loading_bg_logo;
    }

    public static int rankHeadOptions(){
        return R.drawable.mine_avatar_original_s;
    }

    public static int teamOptions(){
        return R.drawable.default_head_team_s;
    }
}
