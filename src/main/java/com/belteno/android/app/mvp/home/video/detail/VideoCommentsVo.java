/*
 * Holds a comment's content, creation time, user head picture and user name as strings. All are
 * null until set. `createtime` is kept as text, so any date arithmetic needs parsing first.
 */
package com.belteno.android.app.mvp.home.video.detail;

public class VideoCommentsVo {
    private String content;
    private String createtime;
    private String user_headpic;
    private String username;

    public VideoCommentsVo() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public void setUser_headpic(String user_headpic) {
        this.user_headpic = user_headpic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
