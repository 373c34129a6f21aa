/*
 * Holds an accept station and an accept time, both plain strings that start null. Nothing here
 * parses the time.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.vo;

public class Traces {
    private String acceptStation;
    private String acceptTime;

    public Traces() {
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}
