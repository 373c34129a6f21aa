/*
 * Holds an article's id, title, createTime and imgs strings and its counters behind plain
 * accessors. Int fields stay 0 when never set.
 */
package com.belteno.android.app.bean;

public class ArticleVo {
    private int comment_num;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String createTime;
    private int good;
    private int id;
    /**
     * A single String; this bean does no splitting or parsing of it.
     */
    private String imgs;
    private int read_num;
    /**
     * Unlike comment_num, good and read_num, this count is a String, so arithmetic on it needs
     * parsing first and a null or non-numeric value is left to the caller.
     */
    private String share_num;
    private String title;

    public ArticleVo() {
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
