/*
 * Shows the pictures of a diet record and opens a full-screen previewer when one is tapped. The
 * constructor builds a parallel list of PhotoBean objects, one per picture with its URL as the
 * path. A tap can then pass the whole set plus the tapped index to GotoPrePicActivity. Both lists
 * are fixed at construction, because no setter exists, so positions in the grid and in the
 * previewer list stay aligned.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryPicture;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.common.GotoPrePicActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDietItemDetailPicAdapter extends BaseAdapter {

    private Context context;
    private List<DietHistoryPicture> dietHistoryPictures;
    private LayoutInflater inflater;

    private List<PhotoBean> photoBeanList;

    public HomeDietItemDetailPicAdapter(Context context, List<DietHistoryPicture> dietHistoryPictures){
        // A null context returns before any field is set, leaving the picture list null so
        // getCount reports 0.
        if(context == null) return;
        this.context = context;
        this.dietHistoryPictures = dietHistoryPictures;


        // The field is still null on entry to the constructor, so this check always creates a new
        // list.
        if (photoBeanList == null) {
            photoBeanList = new ArrayList<>();
        }
        if (this.dietHistoryPictures != null) {
            for (DietHistoryPicture dietHistoryPicture : dietHistoryPictures) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrlOr(0);
                photoBean.setPath(dietHistoryPicture.getPictureUrl());
                photoBeanList.add(photoBean);
            }
        }


        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dietHistoryPictures == null ? 0 : dietHistoryPictures.size();
    }

    @Override
    public Object getItem(int i) {
        return dietHistoryPictures == null ? null : dietHistoryPictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.diet_item_detail_pic_layout, null);
        }
        DietHistoryPicture dietFood = dietHistoryPictures.get(position);
        ImageView pic = ViewHolder.get(convertView ,R.id.pic);

        // An empty URL shows a placeholder drawable instead of calling PicUtils.
        if(!StringUtils.isEmpty(dietFood.getPictureUrl())){
            PicUtils.showPic(dietFood.getPictureUrl(), pic);
        }else{
            pic.setImageResource(R.drawable.loading_bg_logo);
        }

        // The listener is replaced on every bind and captures this call's position, so a recycled
        // row opens the picture it now shows.
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GotoPrePicActivity.class);
                // The explicit Serializable cast selects the putExtra overload that takes a
                // Serializable for the list.
                intent.putExtra("list", (Serializable) photoBeanList);
                intent.putExtra("position", position);
                intent.putExtra("flag", false);
                context.startActivity(intent);

            }
        });

        return convertView;
    }
}
