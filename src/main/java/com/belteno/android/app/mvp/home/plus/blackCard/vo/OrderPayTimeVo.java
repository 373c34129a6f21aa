/*
 * Holds a pay time string and a nested `Ertime`. `ertime` stays null until set, so callers must
 * check it before reading `day` or `hour`.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.vo;

public class OrderPayTimeVo {
    private Ertime ertime;
    private String paytime;

    public OrderPayTimeVo() {
    }

    public Ertime getErtime() {
        return ertime;
    }

    public void setErtime(Ertime ertime) {
        this.ertime = ertime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    /**
     * Two int fields that default to 0 when never set. The class only has the implicit no-argument
     * constructor.
     */
    public static class Ertime {
        private int day;
        private int hour;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }
    }
}
