/*
 * Holds a message behind plain accessors: title, content, send_time, an int message_type, a goPage
 * string and two strings, param1 and param2.
 */
package com.belteno.android.app.bean;

public class MessageVo {
    private String content;
    /**
     * Stored as text; this bean does not resolve it to anything.
     */
    private String goPage;
    /**
     * Stays 0 when never set.
     */
    private int message_type;
    /**
     * param1 and param2 are untyped strings, and this class gives them no meaning.
     */
    private String param1;
    private String param2;
    private String send_time;
    private String title;

    public MessageVo() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoPage() {
        return goPage;
    }

    public void setGoPage(String goPage) {
        this.goPage = goPage;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
