/*
 * Tracks named dialogs with integer priorities for one activity, which callers reach through
 * getInstance(). Callers register a dialog with addDialog(), unregister it with removeDialog(),
 * and call canShow(priority) before showing one. All three methods share the map under the
 * object's lock.
 */
package cn.dalmero.cucurbithealth.utils.dialog.manager;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide priority registry for dialogs of one activity: the activity of the latest
 * getInstance call that names one. Another activity gets a new registry, since the dialogs of the
 * old one went with it.
 */
public class DialogManager {

    private static DialogManager instance;
    private Map<String,Integer> mDialogPriorityMap ;
    private WeakReference<FragmentActivity> mWeakActivity;

    private DialogManager(FragmentActivity activity){
        mDialogPriorityMap = new HashMap<>();
        mWeakActivity = new WeakReference<FragmentActivity>(activity);
    }
    public static DialogManager getInstance(FragmentActivity activity){
        // The registry is replaced when none exists or a different activity is passed, including
        // when the previous activity has been collected. A null activity returns the current
        // registry, or null if there is none.
        if (instance == null || activity != null && instance.mWeakActivity.get() != activity){
            synchronized (DialogManager.class){
                if (instance == null || activity != null && instance.mWeakActivity.get() != activity){
                    if (activity == null){
                        return null;
                    }
                    instance = new DialogManager(activity);
                }
            }
        }
        return instance;
    }
    public synchronized void addDialog(String  name, int priority){
        // Putting a name that is already registered replaces its priority rather than adding a
        // second entry.
        mDialogPriorityMap.put(name,priority);
    }

    public synchronized void removeDialog(String name){
        mDialogPriorityMap.remove(name);
    }

    /**
     * 判断优先级，是否允许弹框对话框显示
     * @param dialogName 对话框id
     * @return true，允许弹框，false，禁止弹框
     */
    private synchronized boolean canShow(String dialogName){
        if (!checkActivityCanShow()) {
            return false;
        }

        int priority = mDialogPriorityMap.get(dialogName);
        for (Map.Entry<String,Integer> entity : mDialogPriorityMap.entrySet()){
            if (!dialogName.equals(entity.getKey())) {
                int value = entity.getValue();
                if (priority < value){
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 判断优先级，是否允许弹框对话框显示
     * @param priority 对话框优先级
     * @return true，允许弹框，false，禁止弹框
     */
    public synchronized boolean canShow(int priority){
        if (!checkActivityCanShow()) {
            return false;
        }

        // Showing is allowed only if no registered dialog has a strictly higher priority. E.g.
        // with {a=2, b=5}, canShow(5) is true and canShow(4) is false, and an empty map allows any
        // priority.
        for (Map.Entry<String,Integer> entity : mDialogPriorityMap.entrySet()){
            int value = entity.getValue();
            if (priority < value){
                return false;
            }
        }
        return true;
    }

    private boolean checkActivityCanShow(){
        // Returns false when the reference is missing, the activity has been collected, or its
        // lifecycle has reached DESTROYED.
        if (mWeakActivity == null){
            return false;
        }
        FragmentActivity activity = mWeakActivity.get();
        if (activity != null){
            if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED){
                return true;
            }
        }
        return false;
    }
}
