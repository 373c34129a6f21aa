/*
 * Holds one video item: id, title, image, creation time and a nested Video object carrying its
 * play count.
 */
package com.belteno.android.app.bean;

public class VideoVo {
    private String create_time;
    private String id;
    private String img;
    private String title;
    /**
     * Null until setVideo is called, so reading the play count needs a null check on this object
     * first.
     */
    private Video video;

    public VideoVo() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Static nested, so a Video can be created without a VideoVo; its only state is a long play
     * count that defaults to 0.
     */
    public static class Video {
        private long playCount;

        public long getPlayCount() {
            return playCount;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }
    }
}
