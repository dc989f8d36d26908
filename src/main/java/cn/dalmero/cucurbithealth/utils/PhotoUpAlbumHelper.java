package cn.dalmero.cucurbithealth.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.dalmero.cucurbithealth.model.bean.user.PhotoUpImageBucket;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoUpImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 在后台读出相册里的图片，按所在文件夹分组，交给 {@link GetAlbumList}。
 * 每次加载用 getHelper() 取一个新的实例（AsyncTask 只能执行一次），所以每次打开相册都重新读取，
 * 能看到之后新拍的照片。execute(false) 用本实例读过的结果（若有），execute(true) 重新读取。
 */
public class PhotoUpAlbumHelper extends AsyncTask<Boolean, Void, List<PhotoUpImageBucket>> {

    /** 本实例读出的相册 */
    private List<PhotoUpImageBucket> cachedBuckets;

    private ContentResolver contentResolver;
    private GetAlbumList getAlbumList;

    public interface GetAlbumList {
        void getAlbumList(List<PhotoUpImageBucket> albumList);
    }

    public static PhotoUpAlbumHelper getHelper() {
        return new PhotoUpAlbumHelper();
    }

    public void init(Context context) {
        contentResolver = context.getApplicationContext().getContentResolver();
    }

    public void setGetAlbumList(GetAlbumList getAlbumList) {
        this.getAlbumList = getAlbumList;
    }

    @Override
    protected List<PhotoUpImageBucket> doInBackground(Boolean... params) {
        boolean refresh = params.length > 0 && params[0] != null && params[0];
        if (refresh || cachedBuckets == null) {
            cachedBuckets = readBuckets();
        }
        return cachedBuckets;
    }

    @Override
    protected void onPostExecute(List<PhotoUpImageBucket> buckets) {
        if (getAlbumList != null) {
            getAlbumList.getAlbumList(buckets);
        }
    }

    private List<PhotoUpImageBucket> readBuckets() {
        Map<String, String> thumbnails = readThumbnails();
        Map<String, List<PhotoUpImageItem>> bucketItems = new LinkedHashMap<>();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String path = cursor.getString(1);
                    String bucketId = cursor.getString(2);
                    PhotoUpImageItem item = new PhotoUpImageItem();
                    item.setImagePath(path);
                    String thumbnail = thumbnails.get(id);
                    item.setThumbnailPath(thumbnail != null ? thumbnail : path);
                    List<PhotoUpImageItem> items = bucketItems.get(bucketId);
                    if (items == null) {
                        items = new ArrayList<>();
                        bucketItems.put(bucketId, items);
                    }
                    items.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        List<PhotoUpImageBucket> buckets = new ArrayList<>();
        for (List<PhotoUpImageItem> items : bucketItems.values()) {
            PhotoUpImageBucket bucket = new PhotoUpImageBucket();
            bucket.setImageList(items);
            buckets.add(bucket);
        }
        return buckets;
    }

    /**
     * 图片 id → 缩略图路径
     */
    private Map<String, String> readThumbnails() {
        Map<String, String> thumbnails = new HashMap<>();
        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    thumbnails.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return thumbnails;
    }
}
