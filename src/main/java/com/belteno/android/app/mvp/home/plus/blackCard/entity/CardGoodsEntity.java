/*
 * Plain mutable data holder for one goods record, with a getter and setter per field and no
 * validation or derived values. The no-arg constructor leaves every field at its default, and the
 * all-args constructor copies each argument unchanged. Prices are held as separate doubles, and
 * nothing in the class relates one price field to another.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.entity;

/**
 * Describe:黑金接口实体类
 */
public class CardGoodsEntity{
    /**
     * Boxed Long, unlike the other ids, so it can be null; unboxing a null from getId into a long
     * would throw a NullPointerException.
     */
    private Long id;
    private String describe;
    private String goodsName;
    /**
     * Binary floating point: adding 0.1 and 0.2 yields 0.30000000000000004, so totals built from
     * these prices may need rounding before display or comparison.
     */
    private double price;
    private String img;
    private long shopId;
    /**
     * The two dis_ values are independent doubles, and no rule ties them to price.
     */
    private double dis_member;
    private double dis_plusmember;
    private String rankOneName;
    private String rankTwoName;
    private int buyCount;
    private String rank_img;
    /**
     * These three rank_ prices follow the same pattern as price and the two dis_ fields, with
     * nothing keeping the two sets consistent.
     */
    private double rank_price;
    private double rank_price_dis_member;
    private double rank_price_dis_plusmember;
    /**
     * Both flags start false, which the no-arg constructor keeps, while the all-args constructor
     * overwrites them.
     */
    private boolean isSelected=false;
    private boolean isChecked=false;
    /**
     * Kept apart from id; the two are set independently and never checked against each other.
     */
    private long goodsId;

    /**
     * Leaves the numbers at zero, the flags false, and id and every String null.
     */
    public CardGoodsEntity() {
    }

    /**
     * Takes 18 arguments by position, and several neighbouring ones share the type double, so
     * swapped arguments still compile and store values in the wrong fields.
     */
    public CardGoodsEntity(Long id, String describe, String goodsName, double price, String img, long shopId, double dis_member, double dis_plusmember, String rankOneName, String rankTwoName, int buyCount, String rank_img, double rank_price, double rank_price_dis_member, double rank_price_dis_plusmember, boolean isSelected, boolean isChecked, long goodsId) {
        this.id = id;
        this.describe = describe;
        this.goodsName = goodsName;
        this.price = price;
        this.img = img;
        this.shopId = shopId;
        this.dis_member = dis_member;
        this.dis_plusmember = dis_plusmember;
        this.rankOneName = rankOneName;
        this.rankTwoName = rankTwoName;
        this.buyCount = buyCount;
        this.rank_img = rank_img;
        this.rank_price = rank_price;
        this.rank_price_dis_member = rank_price_dis_member;
        this.rank_price_dis_plusmember = rank_price_dis_plusmember;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.goodsId = goodsId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public double getDis_member() {
        return dis_member;
    }

    public void setDis_member(double dis_member) {
        this.dis_member = dis_member;
    }

    public double getDis_plusmember() {
        return dis_plusmember;
    }

    public void setDis_plusmember(double dis_plusmember) {
        this.dis_plusmember = dis_plusmember;
    }

    public String getRankOneName() {
        return rankOneName;
    }

    public void setRankOneName(String rankOneName) {
        this.rankOneName = rankOneName;
    }

    public String getRankTwoName() {
        return rankTwoName;
    }

    public void setRankTwoName(String rankTwoName) {
        this.rankTwoName = rankTwoName;
    }

    public int getBuyCount() {
        return buyCount;
    }

    /**
     * No range check, so zero or negative counts are stored as given.
     */
    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getRank_img() {
        return rank_img;
    }

    public void setRank_img(String rank_img) {
        this.rank_img = rank_img;
    }

    public double getRank_price() {
        return rank_price;
    }

    public void setRank_price(double rank_price) {
        this.rank_price = rank_price;
    }

    public double getRank_price_dis_member() {
        return rank_price_dis_member;
    }

    public void setRank_price_dis_member(double rank_price_dis_member) {
        this.rank_price_dis_member = rank_price_dis_member;
    }

    public double getRank_price_dis_plusmember() {
        return rank_price_dis_plusmember;
    }

    public void setRank_price_dis_plusmember(double rank_price_dis_plusmember) {
        this.rank_price_dis_plusmember = rank_price_dis_plusmember;
    }

    /**
     * Because the accessors are named getIsSelected and getIsChecked, bean-style tools see
     * properties called isSelected and isChecked rather than selected and checked.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

}
