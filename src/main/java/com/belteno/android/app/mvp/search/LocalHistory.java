package com.belteno.android.app.mvp.search;

/**
 * A search word the user has entered, kept by greenDAO with the time it was last used.
 */
public class LocalHistory {
    private Long id;
    private String name;
    private long createTime;

    public LocalHistory() {
    }

    public LocalHistory(Long id, String name, long createTime) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
