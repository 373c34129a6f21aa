/*
 * Holds one bill entry: a formatted creation time, a name, a score amount and a type, all kept as
 * strings, so any arithmetic on scores needs parsing first. Every field is null until its setter
 * runs.
 */
package com.belteno.android.app.mvp.blackcard.vo;

public class BillVo {
    private String create_time_format;
    private String name;
    private String scores;
    private String type;

    public BillVo() {
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
