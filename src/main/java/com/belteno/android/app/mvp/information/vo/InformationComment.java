/*
 * Holds a comment's text, creation time, reply count and user details as strings that start null.
 */
package com.belteno.android.app.mvp.information.vo;

public class InformationComment {
    private String comment;
    private String create_time;
    private String reply_num;
    private String user_headpic;
    private String user_name;

    public InformationComment() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The reply count is a string, so it must be parsed before any arithmetic, and it may be null.
     */
    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public void setUser_headpic(String user_headpic) {
        this.user_headpic = user_headpic;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
