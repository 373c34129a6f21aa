/*
 * Carries a set of account values as plain mutable fields, each exposed by a getter that returns
 * it and a setter that overwrites it. No accessor validates, converts or derives anything, so
 * every value is exactly what was last assigned. Int fields read as 0 and String fields as null
 * until they are set.
 */
package com.belteno.android.app.mvp.Login.vo;

/**
 * Field and accessor names mix camelCase and underscores; bean-style introspection derives
 * property names from the accessors, so getLevel_plus exposes a property named level_plus rather
 * than levelPlus, and renaming either side changes the name a reflective mapper matches.
 */
public class UserLoginResult {

    private int id;
    /**
     * password and plus_password are held as plain Strings, and neither accessor transforms them.
     */
    private String password;
    private String pickName;
    /**
     * The three per-platform openid fields, openid_wx_public and the general openid further down
     * are independent of each other; setting one never touches another.
     */
    private String openidQq;
    private String openidWb;
    private String openidWx;
    private String openid_wx_public;
    private String identity;
    private String mobile;
    private String bankCardid;
    private String headpic;
    private String sex;
    /**
     * level and the other int counters default to 0, so a reader can't tell a real zero from a
     * value that was never set.
     */
    private int level;
    private int level_plus;
    private int growth;
    private int loveCoin;
    /**
     * love_credit is a String while loveCoin beside it is an int, so any numeric use of
     * love_credit needs parsing by the caller.
     */
    private String love_credit;
    private int plus_scores;
    /**
     * balance is an int and can hold whole values only; any rounding of a fractional amount has to
     * happen before setBalance is called.
     */
    private int balance;
    private String plus_password;
    /**
     * cityid is kept as a String, so callers comparing it with numeric ids must convert it first.
     */
    private String cityid;
    private String registrationId;
    private String registrationMode;
    private int articleFollow;
    private int communityLevel;
    /**
     * The hidden* fields are plain ints; nothing here limits them to 0 or 1.
     */
    private int hiddenCircle;
    private int hiddenArticle;
    private int hiddenFans;
    private int month_love;
    private String openid;
    private String plus_cardno;
    /**
     * sign_hint, like every int field, starts at 0 on a new instance.
     */
    private int sign_hint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getOpenid_wx_public() {
        return openid_wx_public;
    }

    public void setOpenid_wx_public(String openid_wx_public) {
        this.openid_wx_public = openid_wx_public;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The getter keeps the underscore from the field name, and the same pattern holds for every
     * snake_case field in the class.
     */
    public int getLevel_plus() {
        return level_plus;
    }

    public void setLevel_plus(int level_plus) {
        this.level_plus = level_plus;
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

    public String getLove_credit() {
        return love_credit;
    }

    public void setLove_credit(String love_credit) {
        this.love_credit = love_credit;
    }

    public int getPlus_scores() {
        return plus_scores;
    }

    public void setPlus_scores(int plus_scores) {
        this.plus_scores = plus_scores;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getPlus_password() {
        return plus_password;
    }

    public void setPlus_password(String plus_password) {
        this.plus_password = plus_password;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationMode() {
        return registrationMode;
    }

    public void setRegistrationMode(String registrationMode) {
        this.registrationMode = registrationMode;
    }

    public int getArticleFollow() {
        return articleFollow;
    }

    public void setArticleFollow(int articleFollow) {
        this.articleFollow = articleFollow;
    }

    public int getCommunityLevel() {
        return communityLevel;
    }

    public void setCommunityLevel(int communityLevel) {
        this.communityLevel = communityLevel;
    }

    public int getHiddenCircle() {
        return hiddenCircle;
    }

    public void setHiddenCircle(int hiddenCircle) {
        this.hiddenCircle = hiddenCircle;
    }

    public int getHiddenArticle() {
        return hiddenArticle;
    }

    public void setHiddenArticle(int hiddenArticle) {
        this.hiddenArticle = hiddenArticle;
    }

    public int getHiddenFans() {
        return hiddenFans;
    }

    public void setHiddenFans(int hiddenFans) {
        this.hiddenFans = hiddenFans;
    }

    public int getMonth_love() {
        return month_love;
    }

    public void setMonth_love(int month_love) {
        this.month_love = month_love;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlus_cardno() {
        return plus_cardno;
    }

    public void setPlus_cardno(String plus_cardno) {
        this.plus_cardno = plus_cardno;
    }

    public int getSign_hint() {
        return sign_hint;
    }

    public void setSign_hint(int sign_hint) {
        this.sign_hint = sign_hint;
    }
}
