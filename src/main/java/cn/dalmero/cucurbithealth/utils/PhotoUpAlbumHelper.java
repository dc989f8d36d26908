/*
 * Loads the device's image list off the main thread and hands it to a GetAlbumList callback. A
 * caller takes a fresh instance from getHelper, calls init with a Context and setGetAlbumList,
 * then calls execute. doInBackground reads thumbnails and images through the ContentResolver, and
 * onPostExecute delivers the buckets on the main thread.
 */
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
 * 每次加载用 getHelper() 取一个新的实例（AsyncTask 只能执行一次），每次都读当前的相册，
 * 所以之后新拍的照片下次打开就能看到；execute 的参数（是否刷新）因此不影响结果。
 */
public class PhotoUpAlbumHelper extends AsyncTask<Boolean, Void, List<PhotoUpImageBucket>> {

    /**
     * Set by init. It must be present before execute, since the background read uses it.
     */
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
        return readBuckets();
    }

    @Override
    protected void onPostExecute(List<PhotoUpImageBucket> buckets) {
        // With no callback set, the loaded list is simply dropped.
        if (getAlbumList != null) {
            getAlbumList.getAlbumList(buckets);
        }
    }

    private List<PhotoUpImageBucket> readBuckets() {
        // Thumbnails are read first into a map so that each image row can look up its thumbnail by
        // id.
        Map<String, String> thumbnails = readThumbnails();
        // LinkedHashMap keeps buckets in first-seen order. Because rows come newest first, the
        // bucket holding the most recently modified image comes first, and items inside each
        // bucket stay newest first.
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
                    // An image without a thumbnail row uses its own path as the thumbnail.
                    item.setThumbnailPath(thumbnail != null ? thumbnail : path);
                    List<PhotoUpImageItem> items = bucketItems.get(bucketId);
                    if (items == null) {
                        items = new ArrayList<>();
                        bucketItems.put(bucketId, items);
                    }
                    items.add(item);
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
        }
        // A null cursor leaves the map empty and yields an empty list, not null.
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
                    // If several thumbnail rows share an image id, the last one read wins.
                    thumbnails.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return thumbnails;
    }
}
