/*
 * Holds an image resource id and a channel name, both set by the constructor and changeable later
 * through setters, with no checks on either value.
 */
package com.belteno.android.app.recharge.vo;

public class ChannelVo {
    private int imageRecourse;

    /**
     * Both fields must be given here because there is no no-argument constructor.
     */
    public ChannelVo(int imageRecourse, String channelName) {
        this.imageRecourse = imageRecourse;
        this.channelName = channelName;
    }

    private String channelName;

    public int getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(int imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
