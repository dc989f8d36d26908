/*
 * Shows all local images in a grid, newest first, and highlights one photo passed in by the
 * caller. onCreate reads that photo from SINGLE_PHOTO_DATA, attaches a PhotosAdapter, and loadData
 * starts a PhotoUpAlbumHelper scan whose callback builds, filters, sorts and hands over the
 * PhotoBean list. The right-hand button, labelled with the cancel text, closes the screen without
 * setting a result. A crop result that comes back is forwarded to this screen's caller with its
 * path.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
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
import cn.dalmero.cucurbithealth.ui.adapter.PhotosAdapter;
import cn.dalmero.cucurbithealth.utils.PhotoUpAlbumHelper;

import com.dalmero.library.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotosActivity extends BaseTitleCompatActivity {

    public static final int MAX_SIZE = 5;

    public static final int RESULT_CODE = 10086;
    public static final int REQUEST_CODE = 10088;

    public static final String PHOTO_DATA = "photo_data";
    public static final String SINGLE_PHOTO_DATA = "single_photo_data";

    @BindView(R.id.otherPhotosGridView)
    GridView gridView;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;

    private PhotosAdapter adapter;
    public static final String PHOTO_TYPE = "photo_type";
    private PhotoUpAlbumHelper photoUpAlbumHelper;
    private ArrayList<PhotoBean> localPics;
    private PhotoBean photoBean;
    private ArrayList<PhotoBean> photoBeans;

    @Override
    public int getLayoutId() {
        return R.layout.common_photos_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sort with the legacy merge sort instead of TimSort
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        super.onCreate(savedInstanceState);
        setTitleText(R.string.picture_text);
        setBackView();
        btnRightTxt.setVisibility(View.VISIBLE);
        btnRightTxt.setText(R.string.cancel_text);
        localPics = new ArrayList<>();
        photoBean = (PhotoBean) getIntent().getSerializableExtra(SINGLE_PHOTO_DATA);
        // The adapter gets the grid before the helper's callback runs, so it can display the list
        // as soon as setPhotoBeans is called.
        adapter = new PhotosAdapter(this, gridView);
        gridView.setAdapter(adapter);
        adapter.setGridView(gridView);
        this.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btnRightTxt)
    public void finish(View view) {
        // Calls Activity.finish() with no result set, so the caller receives RESULT_CANCELED.
        finish();
    }

    public static final String LIST_PHOTO_DATA = "list_photo_data";





    private void loadData() {
        photoUpAlbumHelper = PhotoUpAlbumHelper.getHelper();
        photoUpAlbumHelper.init(this);
        photoUpAlbumHelper.setGetAlbumList(new PhotoUpAlbumHelper.GetAlbumList() {
            @Override
            public void getAlbumList(List<PhotoUpImageBucket> albumList) {
                for(PhotoUpImageBucket imageBucket:albumList){
                    List<PhotoUpImageItem> imageList = imageBucket.getImageList();
                    for(PhotoUpImageItem imageItem:imageList){
                        // Each bean is marked as coming from local storage and carries its path,
                        // its thumbnail path and, below, its file time for sorting.
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(imageItem.getImagePath());
                        photoBean.setThubPath(imageItem.getThumbnailPath());
                        photoBean.setUrlOr(1);
                        // Flag 1 marks the item whose path equals the passed-in photo's path;
                        // every other item keeps the bean's default flag.
                        if(PhotosActivity.this.photoBean != null && PhotosActivity.this.photoBean.getPath().equals(photoBean.getPath())) {
                            photoBean.setFlag(1);
                        }
                        if(PhotosActivity.this.photoBeans!=null&&PhotosActivity.this.photoBeans.size()>0){
                            for(PhotoBean photoBean0:PhotosActivity.this.photoBeans){
                                if(photoBean.getPath().equals(photoBean0.getPath())) {
                                    photoBean.setFlag(1);
                                    break;
                                }
                            }
                        }
                        // A missing file reports lastModified 0, but it is then left out by the
                        // exists check, as is an item with an empty path.
                        File file = new File(imageItem.getImagePath());
                        photoBean.setLastModified(file.lastModified());
                        if(!StringUtils.isEmpty(imageItem.getImagePath())&&file.exists()){
                            localPics.add(photoBean);
                        }
                    }
                }
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                // Stable sort with a descending comparator, so equal times keep their album order.
                Collections.sort(localPics, new FileComparator());
                // Unlike the multi-select screen, only the full list is handed over; the adapter
                // is not given a separate selected list.
                adapter.setPhotoBeans(localPics);
            }
        });
        photoUpAlbumHelper.execute(false);
    }

    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int CAMERA_WITH_DATA = 3023;
    public static final int CAMERA_CROP_DATA = 3022;
    public static String CROP_PATH = "crop_path";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any request are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Passes the crop path back with RESULT_OK and closes, so this screen's caller gets
            // the cropped image directly.
            case CAMERA_CROP_DATA:
                String cropPath = data.getStringExtra(CROP_PATH);
                Intent intent = new Intent();
                intent.putExtra(CROP_PATH,cropPath);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }


    // Newest files first
    private class FileComparator implements Comparator<PhotoBean> {

        @Override
        public int compare(PhotoBean object1, PhotoBean object2) {
            // Example: times 500 and 900 return 1, which puts the second, newer photo first.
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
