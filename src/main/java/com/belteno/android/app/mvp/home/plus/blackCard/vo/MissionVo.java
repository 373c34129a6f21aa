/*
 * Holds one mission entry for a multi-type list adapter: an int picture value, the title, content
 * and operation texts, a finished flag, and the item type that getItemType reports so the adapter
 * can choose a layout for the row.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MissionVo implements MultiItemEntity{
    /**
     * These are the two item type values defined here; the constructor accepts any int without
     * checking it against them.
     */
    public static final int CONTENT1 = 1;
    public static final int CONTENT2 = 2;
    private int missionPic;
    private String missionTitle;
    private String missionContent;
    private String missionOprate;
    /**
     * Has no setter, so a row's type is fixed when it is constructed.
     */
    private int itemType;
    /**
     * The constructor does not set this, so every new mission starts unfinished until setFinish is
     * called.
     */
    private boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getMissionPic() {
        return missionPic;
    }

    public void setMissionPic(int missionPic) {
        this.missionPic = missionPic;
    }

    public String getMissionTitle() {
        return missionTitle;
    }

    public void setMissionTitle(String missionTitle) {
        this.missionTitle = missionTitle;
    }

    public String getMissionContent() {
        return missionContent;
    }

    public void setMissionContent(String missionContent) {
        this.missionContent = missionContent;
    }

    public String getMissionOprate() {
        return missionOprate;
    }

    public void setMissionOprate(String missionOprate) {
        this.missionOprate = missionOprate;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public MissionVo(int missionPic, String missionTitle, String missionContent, String missionOprate, int itemType) {
        this.missionPic = missionPic;
        this.missionTitle = missionTitle;
        this.missionContent = missionContent;
        this.missionOprate = missionOprate;
        this.itemType = itemType;
    }
}
