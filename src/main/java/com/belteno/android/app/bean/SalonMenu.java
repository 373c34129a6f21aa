/*
 * Models one dictionary group and its child entries. The outer class carries the group's id,
 * parent id, sort key, enabled flag, name, value and creation details. DetListBean rows carry
 * similar data for each entry, plus a count. Children point to their group through
 * datadictionarydetDatadictionaryid. The outer detList keeps the order given to setDetList, and no
 * code here sorts by the sort fields.
 */
package com.belteno.android.app.bean;

import java.util.List;

public class SalonMenu {

    /**
     * datadictionaryId : 4
     * datadictionaryPid : 0
     * datadictionaryPath : null
     * datadictionarySort : 22
     * datadictionaryIsuse : true
     * datadictionaryName : 商品分类
     * datadictionaryValue : pType
     * datadictionaryCreateuserid : 1
     * datadictionaryCreatetime : 1462717771000
     * datadictionaryNote : null
     */

    private int datadictionaryId;
    /**
     * The sample holds 0, which is also an unset int's default, so a real 0 and "never set" read
     * the same.
     */
    private int datadictionaryPid;
    /**
     * Object-typed and null in the sample; check for null and the runtime type before casting.
     */
    private Object datadictionaryPath;
    /**
     * Only stored; this class never orders groups or entries by it.
     */
    private int datadictionarySort;
    /**
     * Kept as a String even though the sample shows true, so a check must compare text, e.g.
     * "true".equals(value); "TRUE" or null does not match, and a null value makes a call on it
     * throw.
     */
    private String datadictionaryIsuse;
    private String datadictionaryName;
    /**
     * A free-form text value, stored as given with no lookup or validation.
     */
    private String datadictionaryValue;
    /**
     * The creator's numeric id and name string are stored independently, so updating one does not
     * refresh the other.
     */
    private int datadictionaryCreateuserid;
    private String datadictionaryCreateuser;
    /**
     * Held as long because values above int's maximum of 2147483647 must fit; an unset value reads
     * as 0.
     */
    private long datadictionaryCreatetime;
    /**
     * Reads as null until set, as in the sample.
     */
    private String datadictionaryNote;
    /**
     * Null until setDetList is called, so callers must handle both null and an empty list.
     */
    private List<DetListBean> detList;

    public int getDatadictionaryId() {
        return datadictionaryId;
    }

    public void setDatadictionaryId(int datadictionaryId) {
        this.datadictionaryId = datadictionaryId;
    }

    public int getDatadictionaryPid() {
        return datadictionaryPid;
    }

    public void setDatadictionaryPid(int datadictionaryPid) {
        this.datadictionaryPid = datadictionaryPid;
    }

    public Object getDatadictionaryPath() {
        return datadictionaryPath;
    }

    public void setDatadictionaryPath(Object datadictionaryPath) {
        this.datadictionaryPath = datadictionaryPath;
    }

    public int getDatadictionarySort() {
        return datadictionarySort;
    }

    public void setDatadictionarySort(int datadictionarySort) {
        this.datadictionarySort = datadictionarySort;
    }

    public String getDatadictionaryIsuse() {
        return datadictionaryIsuse;
    }

    public void setDatadictionaryIsuse(String datadictionaryIsuse) {
        this.datadictionaryIsuse = datadictionaryIsuse;
    }

    public String getDatadictionaryName() {
        return datadictionaryName;
    }

    public void setDatadictionaryName(String datadictionaryName) {
        this.datadictionaryName = datadictionaryName;
    }

    public String getDatadictionaryValue() {
        return datadictionaryValue;
    }

    public void setDatadictionaryValue(String datadictionaryValue) {
        this.datadictionaryValue = datadictionaryValue;
    }

    public int getDatadictionaryCreateuserid() {
        return datadictionaryCreateuserid;
    }

    public void setDatadictionaryCreateuserid(int datadictionaryCreateuserid) {
        this.datadictionaryCreateuserid = datadictionaryCreateuserid;
    }

    public String getDatadictionaryCreateuser() {
        return datadictionaryCreateuser;
    }

    public void setDatadictionaryCreateuser(String datadictionaryCreateuser) {
        this.datadictionaryCreateuser = datadictionaryCreateuser;
    }

    public long getDatadictionaryCreatetime() {
        return datadictionaryCreatetime;
    }

    public void setDatadictionaryCreatetime(long datadictionaryCreatetime) {
        this.datadictionaryCreatetime = datadictionaryCreatetime;
    }

    public String getDatadictionaryNote() {
        return datadictionaryNote;
    }

    public void setDatadictionaryNote(String datadictionaryNote) {
        this.datadictionaryNote = datadictionaryNote;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this group's
     * entries.
     */
    public List<DetListBean> getDetList() {
        return detList;
    }

    /**
     * Keeps the caller's list by reference, so the caller and this bean share one list from then
     * on.
     */
    public void setDetList(List<DetListBean> detList) {
        this.detList = detList;
    }

    /**
     * One entry of a group. Its datadictionarydetDatadictionaryid matches the group's
     * datadictionaryId in the samples (4 in both), but nothing checks that the two agree.
     */
    public static class DetListBean {
        /**
         * datadictionarydetId : 33
         * datadictionarydetDatadictionaryid : 4
         * datadictionarydetSort : 1
         * datadictionarydetIsuse : true
         * datadictionarydetValue : 1
         * datadictionarydetName : 推荐分类
         * datadictionarydetCreateuserid : 1
         * datadictionarydetCreatetime : 1457684760000
         * datadictionarydetNote :
         * count : 0
         */

        private int datadictionarydetId;
        private int datadictionarydetDatadictionaryid;
        private int datadictionarydetSort;
        /**
         * A String like the group's flag, so the same text comparison applies.
         */
        private String datadictionarydetIsuse;
        /**
         * A String even when it holds a number, such as 1 in the sample, so comparing it with an
         * int needs parsing.
         */
        private String datadictionarydetValue;
        private String datadictionarydetName;
        private int datadictionarydetCreateuserid;
        private String datadictionarydetCreateuser;
        /**
         * Held as long for the same overflow reason as the group's creation time.
         */
        private long datadictionarydetCreatetime;
        private String datadictionarydetNote;
        /**
         * Reads as 0 when never set, which is the same as a real count of zero; nothing here
         * recomputes it from other data.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getDatadictionarydetId() {
            return datadictionarydetId;
        }

        public void setDatadictionarydetId(int datadictionarydetId) {
            this.datadictionarydetId = datadictionarydetId;
        }

        public int getDatadictionarydetDatadictionaryid() {
            return datadictionarydetDatadictionaryid;
        }

        public void setDatadictionarydetDatadictionaryid(int datadictionarydetDatadictionaryid) {
            this.datadictionarydetDatadictionaryid = datadictionarydetDatadictionaryid;
        }

        public int getDatadictionarydetSort() {
            return datadictionarydetSort;
        }

        public void setDatadictionarydetSort(int datadictionarydetSort) {
            this.datadictionarydetSort = datadictionarydetSort;
        }

        public String getDatadictionarydetIsuse() {
            return datadictionarydetIsuse;
        }

        public void setDatadictionarydetIsuse(String datadictionarydetIsuse) {
            this.datadictionarydetIsuse = datadictionarydetIsuse;
        }

        public String getDatadictionarydetValue() {
            return datadictionarydetValue;
        }

        public void setDatadictionarydetValue(String datadictionarydetValue) {
            this.datadictionarydetValue = datadictionarydetValue;
        }

        public String getDatadictionarydetName() {
            return datadictionarydetName;
        }

        public void setDatadictionarydetName(String datadictionarydetName) {
            this.datadictionarydetName = datadictionarydetName;
        }

        public int getDatadictionarydetCreateuserid() {
            return datadictionarydetCreateuserid;
        }

        public void setDatadictionarydetCreateuserid(int datadictionarydetCreateuserid) {
            this.datadictionarydetCreateuserid = datadictionarydetCreateuserid;
        }

        public String getDatadictionarydetCreateuser() {
            return datadictionarydetCreateuser;
        }

        public void setDatadictionarydetCreateuser(String datadictionarydetCreateuser) {
            this.datadictionarydetCreateuser = datadictionarydetCreateuser;
        }

        public long getDatadictionarydetCreatetime() {
            return datadictionarydetCreatetime;
        }

        public void setDatadictionarydetCreatetime(long datadictionarydetCreatetime) {
            this.datadictionarydetCreatetime = datadictionarydetCreatetime;
        }

        public String getDatadictionarydetNote() {
            return datadictionarydetNote;
        }

        public void setDatadictionarydetNote(String datadictionarydetNote) {
            this.datadictionarydetNote = datadictionarydetNote;
        }


    }







}
