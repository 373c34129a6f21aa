/*
 * Records a target string and where it sits in a larger text; -1 in both indices means no position
 * is known.
 */
package com.belteno.android.app.util;

import java.io.Serializable;

public class PopupTextBean implements Serializable{

    public String mTarget;
    public int mStartIndex;

    public int mEndIndex;

    public PopupTextBean(String target){
        this.mStartIndex = -1; //这个判断是不是有关键字
        this.mEndIndex = -1; //这个判断是不是有关键字
        this.mTarget = target;
    }

    public PopupTextBean(String target, int startIndex){
        this.mStartIndex = -1; //这个判断是不是有关键字
        this.mEndIndex = -1; //这个判断是不是有关键字
        this.mTarget = target;
        this.mStartIndex = startIndex;
        if(-1 != startIndex){
            // The end is one past the last character, so target "abc" at 4 gives mEndIndex 7; a
            // start of -1 leaves the end at -1.
            this.mEndIndex = startIndex + target.length();
        }
    }

    /**
     * Both indices are stored as given, with no check against the target's length.
     */
    public PopupTextBean(String target, int startIndex, int endIndex){
        this.mStartIndex = -1; //这个判断是不是有关键字
        this.mEndIndex = -1; //这个判断是不是有关键字
        this.mTarget = target;
        this.mStartIndex = startIndex;
        this.mEndIndex = endIndex;
    }

}
