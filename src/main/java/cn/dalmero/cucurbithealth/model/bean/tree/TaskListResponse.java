/*
 * Wraps a task url string and a list of TaskList entries; both stay null until their setters are
 * called.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.util.List;

public class TaskListResponse {

    private String taskUrl;
    private List<TaskList> taskList;

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }
}
