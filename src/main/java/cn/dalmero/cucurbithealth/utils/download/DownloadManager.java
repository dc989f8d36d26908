/*
 * Keeps at most one download task per prescription template and one per URL, in two maps, and
 * returns the existing task when the same key is added again. The constructor registers a
 * NetworkChangeReceiver for Wi-Fi network-state broadcasts, and when it reports leaving Wi-Fi,
 * every task in both maps is told through onNetworkChangedToMobile(). clearSingleDownloadTasks()
 * drops all single tasks, and removeRxDetailDownloadTask() drops prescription tasks one at a time.
 * Pausing all prescription tasks keeps them registered.
 */
package cn.dalmero.cucurbithealth.utils.download;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import cn.dalmero.cucurbithealth.data.privider.SharedPreferenceProvider;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.utils.download.task.RxDetailDownloadTask;
import cn.dalmero.cucurbithealth.utils.download.task.SingleDownloadTask;

import com.dalmero.library.utils.common.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * DownloadManager
 *
 * 管理下载列表队列，管理下载
 *
 */
public class DownloadManager {

    private static final String WORKOUT_ID_PREFIX = "work_";
    private static final String RX_ID_PREFIX = "rx_";
    private static final String SINGLE_TASK_ID_PREFIX = "single_task_";
    private Context context;

    /**
     * Keyed by SINGLE_TASK_ID_PREFIX plus the result of StringUtils.md5 on the URL; the values are
     * SingleDownloadTask.
     */
    private Map singleDownloadTaskMap;//单一任务

    /**
     * Keyed by "rx_" plus the prescription template id, so template "12" gives "rx_12"; the values
     * are RxDetailDownloadTask.
     */
    private Map batchDownloadTaskMap;

    /*
     * 初始化下载列表队列
     */
    public DownloadManager(Context context) {
        this.context = context;
        batchDownloadTaskMap = new HashMap<String, RxDetailDownloadTask>();
        singleDownloadTaskMap = new HashMap<String, SingleDownloadTask>();
        //监听网络变化
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(context, new NetworkChangeReceiver.Listener() {

            @Override
            public void onNetworkChangedToMobile() {
                notifyNetworkChangedToMobile();
            }
        });
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    private String getSingleTaskId(String url){
        return SINGLE_TASK_ID_PREFIX + StringUtils.md5(url);
    }

    private String getWorkoutTaskId(String workoutId){
        return WORKOUT_ID_PREFIX + workoutId;
    }

    private String getRxTaskId(String rxTemplateId){
        return RX_ID_PREFIX + rxTemplateId;
    }

    private void notifyNetworkChangedToMobile(){
        Iterator rxDetailIt = batchDownloadTaskMap.values().iterator();
        RxDetailDownloadTask rxDetailDownloadTask = null;

        while (rxDetailIt.hasNext()){
            rxDetailDownloadTask = (RxDetailDownloadTask) rxDetailIt.next();
            rxDetailDownloadTask.onNetworkChangedToMobile();
        }

        Iterator singleIt = singleDownloadTaskMap.values().iterator();
        SingleDownloadTask singleTask = null;
        while (singleIt.hasNext()){
            singleTask = (SingleDownloadTask) singleIt.next();
            singleTask.onNetworkChangedToMobile();
        }
    }

    //添加处方下载任务
    public RxDetailDownloadTask addRxDetail(RxDetail rxDetail,SharedPreferenceProvider sharedPreferenceProvider){
        // An existing task for the same template is returned as it is: the new RxDetail and
        // provider are not passed to it, so only the first call's data is used.
        RxDetailDownloadTask rxDetailDownloadTask = (RxDetailDownloadTask) batchDownloadTaskMap.get(getRxTaskId(rxDetail.getTemplateId()));
        if (rxDetailDownloadTask == null){
            rxDetailDownloadTask = new RxDetailDownloadTask(context, this);
            rxDetailDownloadTask.addRxDownloadInfo(rxDetail, sharedPreferenceProvider);
            batchDownloadTaskMap.put(getRxTaskId(rxDetail.getTemplateId()), rxDetailDownloadTask);
        }
        return rxDetailDownloadTask;
    }

    //添加单一下载任务
    public SingleDownloadTask addSingleDownloadTask(String url, String filePath){
        String taskId = getSingleTaskId(url);
        SingleDownloadTask singleDownloadTask = (SingleDownloadTask) singleDownloadTaskMap.get(taskId);
        // The same rule applies to single tasks: a repeated URL returns the first task with its
        // original filePath and ignores the new path.
        if (singleDownloadTask == null){
            singleDownloadTask = new SingleDownloadTask(url, filePath);
            singleDownloadTaskMap.put(taskId, singleDownloadTask);
        }
        return singleDownloadTask;
    }

    /**
     * 清空单一下载任务
     */
    public void clearSingleDownloadTasks() {
        Iterator singleIt = singleDownloadTaskMap.values().iterator();
        SingleDownloadTask singleTask = null;
        while (singleIt.hasNext()){
            singleTask = (SingleDownloadTask) singleIt.next();
            // Each task is paused before the map is cleared, because after clear() the manager
            // holds no reference left to stop it.
            singleTask.pause();
        }
        singleDownloadTaskMap.clear();
    }

    /**
     * 暂停所有下载
     */
    public void paseAllRxDetailTasks() {
        // Pauses without removing, so a later addRxDetail() for the same template returns the
        // paused task rather than a new one.
        Iterator rxDetailIt = batchDownloadTaskMap.values().iterator();
        RxDetailDownloadTask rxDetailDownloadTask = null;
        while (rxDetailIt.hasNext()){
            rxDetailDownloadTask = (RxDetailDownloadTask) rxDetailIt.next();
            rxDetailDownloadTask.pause();
        }
    }

    /**
     * 移除指定下载任务
     * @param rxDetailDownloadTask
     */
    public void removeRxDetailDownloadTask(RxDetailDownloadTask rxDetailDownloadTask) {
        if(rxDetailDownloadTask != null){
            // Matches by identity over the entries because the map is keyed by id, not by task;
            // nothing happens for a task that is not registered.
            Iterator it = batchDownloadTaskMap.entrySet().iterator();
            Map.Entry entry = null;
            while (it.hasNext()){
                entry = (Map.Entry) it.next();
                if(entry.getValue() == rxDetailDownloadTask){
                    rxDetailDownloadTask.pause();
                    batchDownloadTaskMap.remove(entry.getKey());
                    // Leaving the loop right after remove() is required, because advancing this
                    // iterator after the map has changed would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }
}
