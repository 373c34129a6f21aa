package com.belteno.android.app.indexbar.bean;

/**
 * Base of the entries of an index-bar list: each entry names its index tag, the text that is
 * turned into pinyin for sorting, and the tag its suspended header shows.
 */
public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public abstract String getTarget();

    public abstract boolean isNeedToPinyin();

    public abstract String getSuspensionTag();
}
