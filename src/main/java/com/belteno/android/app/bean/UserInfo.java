/*
 * Holds one user's profile, account, verification and score data in mutable fields with plain
 * getters and setters, and lets Android pass it around as a Parcelable. writeToParcel flattens
 * every field into a Parcel in one fixed sequence, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence. Parcel entries carry no names, so the
 * position and type of each write and its matching read are the only link between the two methods.
 * That sequence differs from the field declaration order, so the write and read lists, not the
 * field list, are the reference for any change.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Setters store whatever they receive with no checks, so every String, the Date bind_time and
 * mainDevice may be null, and the parcel code carries those nulls across.
 */
public class UserInfo implements Parcelable {

    private int id;
    /**
     * The String identity and contact fields may each be null; writeString and readString carry
     * null through unchanged.
     */
    private String pickName;
    private String openidQq;
    private String openidWb;
    private String openidWx;
    private String identity;
    private String mobile;
    private String bankCardid;
    private String headpic;
    private int sex;
    private int level;//级别
    private int cityid;
    private long createTime;
    private String delflag;
    private String openid;
    private String mode;
    private String type;
    private String ip;
    private int growth;//成长值
    private int loveCoin;//爱心币

    private String hiddenCircle;//隐藏圈子动态
    private String hiddenArticle;//隐藏想法
    private String hiddenFans;//隐藏粉丝

    private int love_credit;//爱心信用金
    private String love_password;//支付密码
    private String alipay_account;//爱心通支付宝账号
    private String alipay_name;//爱心通支付宝真实姓名

    private String plus_password;
    private int level_plus;
    private String real_name;
    private String real_cardno;
    private String real_cardno_pic;
    private String real_cardno_pic_back;
    private int real_check;     //实名验证状态

    private String invite_code;

    /**
     * The only Date field; the parcel cannot hold it directly, so writeToParcel stores its
     * millisecond value and uses -1 to stand for null.
     */
    private Date bind_time;
    /**
     * bind_timepass and now_time are plain longs and are written as such, unlike bind_time, which
     * needs the -1 encoding.
     */
    private long bind_timepass;
    private long now_time;

    private float power_scores; //爱心积分
    /**
     * A double, while the other score fields here are float; its writeDouble and readDouble calls
     * must change with the type, or every later entry in the parcel is misread.
     */
    private double plus_scores; //爱心金

    private float power_scores_total;   // 爱心积分总额
    private float power_scores_used;    // 已消耗爱心积分

    private String pay_shopid;

    private String plus_bank_cardno;
    private String plus_bank_name;

    private String plus_pro;
    private String plus_bank;
    private String task_id;
    private String plus_agent;

    /**
     * The initializer only matters for the no-argument constructor; the Parcel constructor always
     * overwrites it with the parceled int.
     */
    private int agree_secrets = 0;

    /**
     * A nested Parcelable: writeParcelable stores its class name and contents, and the reader
     * rebuilds it through MainDeviceVo's own CREATOR; null is carried as null.
     */
    private MainDeviceVo mainDevice;

    private String user_invite_code;

    public String getUser_invite_code() {
        return user_invite_code;
    }

    public void setUser_invite_code(String user_invite_code) {
        this.user_invite_code = user_invite_code;
    }

    public float getPower_scores() {
        return power_scores;
    }

    public void setPower_scores(float power_scores) {
        this.power_scores = power_scores;
    }

    public float getPower_scores_total() {
        return power_scores_total;
    }

    public void setPower_scores_total(float power_scores_total) {
        this.power_scores_total = power_scores_total;
    }

    public float getPower_scores_used() {
        return power_scores_used;
    }

    public void setPower_scores_used(float power_scores_used) {
        this.power_scores_used = power_scores_used;
    }

    public MainDeviceVo getMainDevice() {
        return mainDevice;
    }

    public void setMainDevice(MainDeviceVo mainDevice) {
        this.mainDevice = mainDevice;
    }

    public int getAgree_secrets() {
        return agree_secrets;
    }

    public void setAgree_secrets(int agree_secrets) {
        this.agree_secrets = agree_secrets;
    }

    public String getPay_shopid() {
        return pay_shopid;
    }

    public String getPlus_bank_cardno() {
        return plus_bank_cardno;
    }

    public void setPlus_bank_cardno(String plus_bank_cardno) {
        this.plus_bank_cardno = plus_bank_cardno;
    }

    public String getPlus_bank_name() {
        return plus_bank_name;
    }

    public void setPlus_bank_name(String plus_bank_name) {
        this.plus_bank_name = plus_bank_name;
    }

    public String getPlus_pro() {
        return plus_pro;
    }

    public void setPlus_pro(String plus_pro) {
        this.plus_pro = plus_pro;
    }

    public String getPlus_bank() {
        return plus_bank;
    }

    public void setPlus_bank(String plus_bank) {
        this.plus_bank = plus_bank;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getPlus_agent() {
        return plus_agent;
    }

    public void setPlus_agent(String plus_agent) {
        this.plus_agent = plus_agent;
    }

    public void setPay_shopid(String pay_shopid) {
        this.pay_shopid = pay_shopid;
    }


    public double getPlus_scores() {
        return plus_scores;
    }

    public void setPlus_scores(double plus_scores) {
        this.plus_scores = plus_scores;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public long getBind_timepass() {
        return bind_timepass;
    }

    public void setBind_timepass(long bind_timepass) {
        this.bind_timepass = bind_timepass;
    }

    public Date getBind_time() {
        return bind_time;
    }

    public void setBind_time(Date bind_time) {
        this.bind_time = bind_time;
    }

    public int getReal_check() {
        return real_check;
    }

    public void setReal_check(int real_check) {
        this.real_check = real_check;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_cardno() {
        return real_cardno;
    }

    public void setReal_cardno(String real_cardno) {
        this.real_cardno = real_cardno;
    }


    public String getReal_cardno_pic() {
        return real_cardno_pic;
    }

    public void setReal_cardno_pic(String real_cardno_pic) {
        this.real_cardno_pic = real_cardno_pic;
    }

    public String getReal_cardno_pic_back() {
        return real_cardno_pic_back;
    }

    public void setReal_cardno_pic_back(String real_cardno_pic_back) {
        this.real_cardno_pic_back = real_cardno_pic_back;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getPlus_password() {
        return plus_password;
    }

    public void setPlus_password(String plus_password) {
        this.plus_password = plus_password;
    }

    public int getLevel_plus() {
        return level_plus;
    }

    public void setLevel_plus(int level_plus) {
        this.level_plus = level_plus;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getLove_password() {
        return love_password;
    }

    public void setLove_password(String love_password) {
        this.love_password = love_password;
    }

    public int getLove_credit() {
        return love_credit;
    }

    public void setLove_credit(int love_credit) {
        this.love_credit = love_credit;
    }

    public String getHiddenCircle() {
        return hiddenCircle;
    }

    public void setHiddenCircle(String hiddenCircle) {
        this.hiddenCircle = hiddenCircle;
    }

    public String getHiddenArticle() {
        return hiddenArticle;
    }

    public void setHiddenArticle(String hiddenArticle) {
        this.hiddenArticle = hiddenArticle;
    }

    public String getHiddenFans() {
        return hiddenFans;
    }

    public void setHiddenFans(String hiddenFans) {
        this.hiddenFans = hiddenFans;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getLoveCoin() {
        return loveCoin;
    }

    public void setLoveCoin(int loveCoin) {
        this.loveCoin = loveCoin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getOpenidQq() {
        return openidQq;
    }

    public void setOpenidQq(String openidQq) {
        this.openidQq = openidQq;
    }

    public String getOpenidWb() {
        return openidWb;
    }

    public void setOpenidWb(String openidWb) {
        this.openidWb = openidWb;
    }

    public String getOpenidWx() {
        return openidWx;
    }

    public void setOpenidWx(String openidWx) {
        this.openidWx = openidWx;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankCardid() {
        return bankCardid;
    }

    public void setBankCardid(String bankCardid) {
        this.bankCardid = bankCardid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Boxes the primitive int, so the result is never null even though the type allows it; an
     * unset cityid reads as 0, and the setter takes a plain int.
     */
    public Integer getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field exactly once, in the order the Parcel constructor reads them; null
     * Strings are fine because writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.pickName);
        dest.writeString(this.openidQq);
        dest.writeString(this.openidWb);
        dest.writeString(this.openidWx);
        dest.writeString(this.identity);
        dest.writeString(this.mobile);
        dest.writeString(this.bankCardid);
        dest.writeString(this.headpic);
        // sex, level and cityid are primitives, so they are written even when never set and come
        // back as 0.
        dest.writeInt(this.sex);
        dest.writeInt(this.level);
        dest.writeInt(this.cityid);
        // level_plus is placed right after cityid rather than where it is declared; the reader
        // takes it at the same position, so the two must move together.
        dest.writeInt(this.level_plus);
        // createTime is a long and needs writeLong with readLong on the other side; writing it as
        // an int would shift every following entry.
        dest.writeLong(this.createTime);
        dest.writeString(this.delflag);
        dest.writeString(this.openid);
        dest.writeString(this.plus_password);
        dest.writeInt(this.real_check);
        dest.writeString(this.real_name);
        dest.writeString(this.real_cardno);
        dest.writeString(this.real_cardno_pic);
        dest.writeString(this.real_cardno_pic_back);
        dest.writeString(this.invite_code);
        // Flattens the Date to epoch milliseconds with -1 for null: new Date(1000) writes 1000,
        // and a null bind_time writes -1.
        dest.writeLong(this.bind_time != null ? this.bind_time.getTime() : -1);
        dest.writeLong(this.bind_timepass);
        dest.writeLong(this.now_time);
        dest.writeFloat(this.power_scores);
        dest.writeFloat(this.power_scores_total);
        dest.writeFloat(this.power_scores_used);
        dest.writeDouble(this.plus_scores);
        dest.writeString(this.pay_shopid);
        dest.writeString(this.plus_bank_cardno);
        dest.writeString(this.plus_bank_name);
        dest.writeString(this.plus_pro);
        dest.writeString(this.plus_bank);
        dest.writeString(this.task_id);
        dest.writeString(this.plus_agent);
        dest.writeInt(this.agree_secrets);
        // Passes the caller's flags on, so the nested object is written under the same write flags
        // as this one.
        dest.writeParcelable(this.mainDevice, flags);
        dest.writeString(this.user_invite_code);
        // mode, type and ip follow user_invite_code here, far from their declarations; appending
        // any new field at the end of both lists leaves all earlier positions unchanged.
        dest.writeString(this.mode);
        dest.writeString(this.type);
        dest.writeString(this.ip);
        // growth and loveCoin are ints; unset they are written as 0, so a receiver cannot tell an
        // unset value from a real 0.
        dest.writeInt(this.growth);
        dest.writeInt(this.loveCoin);
        dest.writeString(this.hiddenCircle);
        dest.writeString(this.hiddenArticle);
        dest.writeString(this.hiddenFans);
        dest.writeInt(this.love_credit);
        dest.writeString(this.love_password);
        dest.writeString(this.alipay_account);
        dest.writeString(this.alipay_name);
    }

    /**
     * Builds an empty instance: numbers are 0, and every String, bind_time and mainDevice are null
     * until setters fill them.
     */
    public UserInfo() {
    }

    /**
     * Mirrors writeToParcel read for read, in the same order and types; one mismatched read, such
     * as readInt where a String was written, misaligns every field after it.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readInt();
        this.pickName = in.readString();
        this.openidQq = in.readString();
        this.openidWb = in.readString();
        this.openidWx = in.readString();
        this.identity = in.readString();
        this.mobile = in.readString();
        this.bankCardid = in.readString();
        this.headpic = in.readString();
        this.sex = in.readInt();
        this.level = in.readInt();
        this.cityid = in.readInt();
        this.level_plus = in.readInt();
        this.createTime = in.readLong();
        this.delflag = in.readString();
        this.openid = in.readString();
        this.plus_password = in.readString();
        this.real_check = in.readInt();
        this.real_name = in.readString();
        this.real_cardno = in.readString();
        this.real_cardno_pic = in.readString();
        this.real_cardno_pic_back = in.readString();
        this.invite_code = in.readString();
        // -1 表示 bind_time 为空
        long tmpBind_time = in.readLong();
        // Any other value is turned into a fresh Date, so 1000 comes back as new Date(1000), equal
        // in time to the sender's object but a different instance.
        this.bind_time = tmpBind_time == -1 ? null : new Date(tmpBind_time);
        this.bind_timepass = in.readLong();
        this.now_time = in.readLong();
        this.power_scores = in.readFloat();
        this.power_scores_total = in.readFloat();
        this.power_scores_used = in.readFloat();
        this.plus_scores = in.readDouble();
        this.pay_shopid = in.readString();
        this.plus_bank_cardno = in.readString();
        this.plus_bank_name = in.readString();
        this.plus_pro = in.readString();
        this.plus_bank = in.readString();
        this.task_id = in.readString();
        this.plus_agent = in.readString();
        this.agree_secrets = in.readInt();
        // MainDeviceVo's class loader lets readParcelable resolve the class name that
        // writeParcelable stored and find its CREATOR; a null written on the other side reads as
        // null here.
        this.mainDevice = in.readParcelable(MainDeviceVo.class.getClassLoader());
        this.user_invite_code = in.readString();
        this.mode = in.readString();
        this.type = in.readString();
        this.ip = in.readString();
        this.growth = in.readInt();
        this.loveCoin = in.readInt();
        this.hiddenCircle = in.readString();
        this.hiddenArticle = in.readString();
        this.hiddenFans = in.readString();
        this.love_credit = in.readInt();
        this.love_password = in.readString();
        this.alipay_account = in.readString();
        // Last entry in the parcel, matching the final write of alipay_name; a field appended to
        // writeToParcel must be read after this line.
        this.alipay_name = in.readString();
    }

    /**
     * The static CREATOR field is what the Android framework looks up to rebuild a UserInfo from a
     * Parcel; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        // Returns an array of the requested size holding only nulls, which the framework fills
        // when it unparcels an array of UserInfo.
        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
