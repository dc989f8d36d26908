/*
 * A multi-select picker that lists the device's local images, newest first, and returns the chosen
 * ones to the caller. onCreate reads the already-chosen list ("list") and a limit ("max_pic"),
 * then loadData registers a callback on PhotoUpAlbumHelper and starts the album scan. The callback
 * turns every album item into a PhotoBean, marks the ones already chosen, keeps only files that
 * exist, sorts them and hands both lists to MorePhotosAdapter. The adapter's listener keeps
 * finishPhotoBeans and the button counter in step with the selection, and the right-hand button
 * returns finishPhotoBeans under "list" with RESULT_CODE.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoUpImageBucket;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoUpImageItem;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MorePhotosAdapter;
import cn.dalmero.cucurbithealth.utils.PhotoUpAlbumHelper;

import com.dalmero.library.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MorePhotosActivity extends BaseTitleCompatActivity {

    /**
     * finishAc sends this code rather than RESULT_OK, so a caller must compare against 10086 to
     * read the chosen list.
     */
    public static final int RESULT_CODE = 10086;
    public static final int REQUEST_CODE = 10088;

    public static final String PHOTO_DATA = "photo_data";
    public static final String SINGLE_PHOTO_DATA = "single_photo_data";

    @BindView(R.id.otherPhotosGridView)
    GridView gridView;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;

    private MorePhotosAdapter adapter;
    public static final String PHOTO_TYPE = "photo_type";
    private PhotoUpAlbumHelper photoUpAlbumHelper;
    private ArrayList<PhotoBean> localPics;
    private PhotoBean photoBean;
    private ArrayList<PhotoBean> photoBeans;

    @Override
    public int getLayoutId() {
        return R.layout.common_more_photos_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sort with the legacy merge sort instead of TimSort
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        super.onCreate(savedInstanceState);
        setTitleText(R.string.picture_text);
        setBackView();
        btnRightTxt.setText("完成");
        btnRightTxt.setVisibility(View.VISIBLE);
        localPics = new ArrayList<>();
        photoBeans = (ArrayList<PhotoBean>) getIntent().getSerializableExtra("list");
        adapter = new MorePhotosAdapter(this, gridView);
        // maxSize is static, so this value is shared by every instance; it is 5 when the extra is
        // missing.
        maxSize = getIntent().getIntExtra("max_pic",5);
        if(photoBeans!=null&&photoBeans.size()>0){
            // Example: 2 photos passed in with max_pic 3 gives the counter "(2/3)"; with none
            // passed in the label keeps its plain text.
            btnRightTxt.setText("完成("+photoBeans.size()+"/"+maxSize+")");
        }else{
            photoBeans = new ArrayList<>();
        }
        this.gridView.setAdapter(adapter);
        adapter.setGridView(gridView);
        this.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stays null until the scan callback runs, so a tap on the button before then returns a null
     * "list".
     */
    private ArrayList<PhotoBean>  finishPhotoBeans;
    @OnClick(R.id.btnRightTxt)
    public void finishAc(View view) {
        Intent data = new Intent();
        // Uses the same "list" key that onCreate reads, so a caller can pass the returned list
        // straight back in on its next launch.
        data.putExtra("list",finishPhotoBeans);
        setResult(RESULT_CODE, data);
        finish();
    }

    public static final String LIST_PHOTO_DATA = "list_photo_data";
    public static final String MAX_PIC = "max_pic";
    public static int maxSize = 5;




    private void loadData() {
        photoUpAlbumHelper = PhotoUpAlbumHelper.getHelper();
        photoUpAlbumHelper.init(this);
        photoUpAlbumHelper.setGetAlbumList(new PhotoUpAlbumHelper.GetAlbumList() {
            @Override
            public void getAlbumList(List<PhotoUpImageBucket> albumList) {
                for(PhotoUpImageBucket imageBucket:albumList){
                    List<PhotoUpImageItem> imageList = imageBucket.getImageList();
                    for(PhotoUpImageItem imageItem:imageList){
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(imageItem.getImagePath());
                        photoBean.setThubPath(imageItem.getThumbnailPath());
                        photoBean.setUrlOr(1);
                        if(MorePhotosActivity.this.photoBean != null && MorePhotosActivity.this.photoBean.getPath().equals(photoBean.getPath())) {
                            photoBean.setFlag(1);
                        }
                        // Swaps each matching preselected entry for the bean just built, so the
                        // chosen list and localPics hold the same objects for that path; the break
                        // means only the first entry with that path is swapped.
                        if(MorePhotosActivity.this.photoBeans!=null&&MorePhotosActivity.this.photoBeans.size()>0){
                            for(int i=0;i<MorePhotosActivity.this.photoBeans.size();i++){
                                PhotoBean photoBean0 = MorePhotosActivity.this.photoBeans.get(i);
                                if(photoBean.getPath().equals(photoBean0.getPath())) {
                                    photoBean.setFlag(1);
                                    MorePhotosActivity.this.photoBeans.set(i,photoBean);
                                    break;
                                }
                            }
                        }
                        // File.lastModified returns 0 for a missing file, but such files are
                        // dropped by the exists check below, as are items with an empty path.
                        File file = new File(imageItem.getImagePath());
                        photoBean.setLastModified(file.lastModified());
                        if(!com.dalmero.library.utils.common.StringUtils.isEmpty(imageItem.getImagePath())&&file.exists()){
                            localPics.add(photoBean);
                        }
                    }
                }
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                // Stable sort with a descending comparator: times 2000 and 1000 give -1, so 2000
                // comes first, and equal times keep their album order.
                Collections.sort(localPics, new FileComparator());
                // Starts as the very list passed in, so tapping the button before changing
                // anything returns the preselected photos.
                finishPhotoBeans = photoBeans;
                adapter.setPhotoBeans(localPics,photoBeans);
                adapter.setPicCumtChangeListener(new MorePhotosAdapter.PicCumtChangeListener() {
                    @Override
                    public void onImageSelected(ArrayList<PhotoBean> selectImages) {
                        // The adapter's list becomes the result; for example, 4 selected with a
                        // limit of 5 shows "(4/5)".
                        finishPhotoBeans = selectImages;
                        btnRightTxt.setText("完成("+selectImages.size()+"/"+maxSize+")");
                    }
                });
            }
        });
        photoUpAlbumHelper.execute(false);
    }

    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int CAMERA_WITH_DATA = 3023;
    public static final int CAMERA_CROP_DATA = 3022;
    public static final int GOTOPREPICDATA = 3024;
    public static String CROP_PATH = "crop_path";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, whatever its request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // A crop result is passed straight back with RESULT_OK and the crop path, and this
            // screen closes, so the caller gets RESULT_OK here but RESULT_CODE from the button.
            case CAMERA_CROP_DATA:
                String cropPath = data.getStringExtra(CROP_PATH);
                Intent intent = new Intent();
                intent.putExtra(CROP_PATH,cropPath);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key closes the screen; the event still goes on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    // Newest files first
    private class FileComparator implements Comparator<PhotoBean> {

        @Override
        public int compare(PhotoBean object1, PhotoBean object2) {
            // Example: times 1000 and 2000 return 1, which puts the second, newer photo first.
            if (object1.getLastModified() < object2.getLastModified()) {
                return 1;
            } else if (object1.getLastModified() == object2.getLastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
