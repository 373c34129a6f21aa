/*
 * Holds a flag string and a task id string, both null until set and stored as given.
 */
package com.belteno.android.app.bean;

public class TaskIdVo {
    private String flag;
    private String task_id;

    public TaskIdVo() {
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
