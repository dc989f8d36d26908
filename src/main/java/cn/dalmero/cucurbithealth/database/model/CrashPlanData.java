/*
 * Holds, as ORMLite table crash_plan_data, where a user stands in a training plan. Each row points
 * to one CrashPlayData row and owns a collection of CrashRunResult rows that reference it.
 * trainType chooses between the PLAY and RUN constants. The four index fields record the group,
 * action, count and module position. setIndex fills three of those from a PlayData in one step,
 * and currentCountInGroup is set on its own.
 */
package cn.dalmero.cucurbithealth.database.model;

import cn.dalmero.cucurbithealth.training.model.PlayData;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;

@DatabaseTable(tableName = "crash_plan_data")
public class CrashPlanData implements Serializable{

    /**
     * Values for trainType; a new instance holds PLAY until setTrainType changes it.
     */
    public static final int PLAY = 1;
    public static final int RUN = 2;

    /**
     * Database-assigned key; being transient, it is left out of Java serialization, so a
     * deserialized copy has id 0.
     */
    @DatabaseField(generatedId = true)
    private transient int id;

    /**
     * Stored as the referenced CrashPlayData's id; foreignAutoRefresh makes ORMLite load that
     * row's fields when this row is read. CrashPlayData keeps a matching foreign field back to
     * this class.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private CrashPlayData crashPlayData;

    /**
     * ORMLite fills this with the CrashRunResult rows whose foreign field points at this row; it
     * is not a column of this table.
     */
    @ForeignCollectionField
    private Collection<CrashRunResult> runResults;

    @DatabaseField(columnName = "userId")
    private String userId;

    @DatabaseField
    private int trainType = PLAY;

    /**
     * Position fields; setIndex overwrites the group, action and module ones together.
     */
    @DatabaseField
    private int currentGroupIndex;
    @DatabaseField
    private int currentActionIndex;
    @DatabaseField
    private int currentCountInGroup;
    @DatabaseField
    private int moduleIndex;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CrashPlayData getCrashPlayData() {
        return crashPlayData;
    }

    public void setCrashPlayData(CrashPlayData crashPlayData) {
        this.crashPlayData = crashPlayData;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    public void setCurrentGroupIndex(int currentGroupIndex) {
        this.currentGroupIndex = currentGroupIndex;
    }

    public int getCurrentActionIndex() {
        return currentActionIndex;
    }

    public void setCurrentActionIndex(int currentActionIndex) {
        this.currentActionIndex = currentActionIndex;
    }

    public int getModuleIndex() {
        return moduleIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    public int getCurrentCountInGroup() {
        return currentCountInGroup;
    }

    public void setCurrentCountInGroup(int currentCountInGroup) {
        this.currentCountInGroup = currentCountInGroup;
    }

    /**
     * Copies the group, action and module indexes from the PlayData and leaves currentCountInGroup
     * unchanged, so that value needs its own setCurrentCountInGroup call.
     */
    public void setIndex(PlayData playData) {
        this.currentGroupIndex = playData.getCurrentGroupIndex();
        this.currentActionIndex = playData.getCurrentActionIndex();
        this.moduleIndex = playData.getModuleIndex();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
