/*
 * Lets the user browse local photos in a grid, newest first, and close the screen with the
 * header's cancel button. On creation it connects an adapter to the grid and asks an album helper
 * to scan image buckets. The callback turns each existing image file into a PhotoBean, sorts the
 * beans by modification time and hands the list to the adapter. When a crop request returns OK, it
 * passes the cropped image's path back to its own caller. The public constants are intent extra
 * keys and request or result codes; of these, only the crop code and the crop path key are used
 * here.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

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
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunPhotosAdapter;
import cn.dalmero.cucurbithealth.utils.PhotoUpAlbumHelper;

import com.dalmero.library.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

//相册
public class PhotosPicActivity extends BaseTitleActivity {
    public static final int REQUEST_CODE = 10088;
    public static final int RESULT_CODE = 10086;
    public static final String PHOTOLIST_PATH = "photolist_path";//照片地址
    public static final String LIST_PHOTO_DATA = "list_photo_data";
    public static final String SINGLE_PHOTO_DATA = "single_photo_data";//单张照片
    public static String CROP_PATH = "crop_path";//裁剪地址
    public static final String PHOTO_TYPE = "photo_type";//照片类型
    public static final int PHOTO_PICKED_WITH_DATA = 3021;//相册回调
    public static final int CAMERA_CROP_DATA = 3022;//剪裁回调
    public static final int CAMERA_WITH_DATA = 3023;//拍照回调
    public final static int PHOTOLIST_DATA = 3034;

    private RunPhotosAdapter adapter;
    private ArrayList<PhotoBean> photoBeans;
    private ArrayList<PhotoBean> localPics;
    private PhotoUpAlbumHelper photoUpAlbumHelper;
    public static final int MAX_SIZE = 5;
    @BindView(R.id.otherPhotosGridView)
    GridView gridView;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;

    private PhotoBean photoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Asks java.util.Arrays for its legacy merge sort before any sorting on this screen; the
        // album callback sets the property again just before its sort.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        super.onCreate(savedInstanceState);
        setTitleText(R.string.picture_text);
        setBackView();
        btnRightTxt.setVisibility(View.VISIBLE);
        btnRightTxt.setText(R.string.cancel_text);
        localPics = new ArrayList<>();
        // Null when the launching intent carries no SINGLE_PHOTO_DATA extra.
        photoBean = (PhotoBean) getIntent().getSerializableExtra(SINGLE_PHOTO_DATA);

        adapter = new RunPhotosAdapter(PhotosPicActivity.this, gridView);
        gridView.setAdapter(adapter);
        adapter.setGridView(gridView);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btnRightTxt)
    public void finish(View view) {
        finish();
    }

    private void loadData() {
        // The order matters: the helper is initialised with this activity, the callback is
        // registered, then execute runs, so the callback is in place before albums are reported.
        photoUpAlbumHelper = PhotoUpAlbumHelper.getHelper();
        photoUpAlbumHelper.init(this);
        photoUpAlbumHelper.setGetAlbumList(new PhotoUpAlbumHelper.GetAlbumList() {
            @Override
            public void getAlbumList(List<PhotoUpImageBucket> albumList) {
                Iterator<PhotoUpImageBucket> iterator = albumList.iterator();
                while (iterator.hasNext()) {
                    // The images of every bucket are merged into the one localPics list.
                    List<PhotoUpImageItem> bucket = iterator.next().getImageList();
                    for (PhotoUpImageItem item : bucket) {
                        PhotoBean imageItem = new PhotoBean();
                        imageItem.setPath(item.getImagePath());
                        imageItem.setThubPath(item.getThumbnailPath());
                        imageItem.setUrlOr(1);
                        // A missing file gives a lastModified of 0, but the check below drops such
                        // items, so only real timestamps reach the sort.
                        File file = new File(item.getImagePath());
                        imageItem.setLastModified(file.lastModified());
                        // An item is skipped when its path is empty or its file no longer exists,
                        // so neither case is shown.
                        if (!StringUtils.isEmpty(item.getImagePath()) && file.exists()) {
                            localPics.add(imageItem);
                        }
                    }
                }
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(localPics, new FileComparator());
                // The adapter gets the list only after all buckets have been processed and sorted.
                adapter.setPhotoBeans(localPics);
            }
        });
        photoUpAlbumHelper.execute(false);
    }

    // Newest first
    private class FileComparator implements Comparator<PhotoBean> {

        /**
         * Orders by descending lastModified. For times 200 and 100, 200 < 100 is false and the two
         * differ, so it returns -1 and the 200 item sorts first. Equal times return 0, and the
         * stable Collections.sort keeps their relative order.
         */
        @Override
        public int compare(PhotoBean file1, PhotoBean file2) {
            if (file1.getLastModified() < file2.getLastModified()) {
                return 1;
            } else if (file1.getLastModified() == file2.getLastModified()) {
                return 0;
            }

            return -1;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled crop, is ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case CAMERA_CROP_DATA:
                // The crop screen's path is copied into a new intent under the same key and
                // returned to this screen's caller, which also closes the album; other request
                // codes are ignored.
                String path = data.getStringExtra(PhotosPicActivity.CROP_PATH);
                Intent intent = new Intent();
                intent.putExtra(PhotosPicActivity.CROP_PATH, path);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must provide otherPhotosGridView and btnRightTxt, because the view binding
        // requires both.
        return R.layout.common_photos_layout;
    }

}
