/*
 * Holds one product record in private fields, each with one getter and one setter that return or
 * store the value unchanged. Each method touches only its own field and checks nothing, so a
 * setter accepts any value, including null for Object and String fields. The order of calls does
 * not matter. Unset int and long fields read as 0 and the rest as null.
 */
package com.belteno.android.app.bean;

/**
 * Java supplies the only constructor, a public no-argument one, since none is declared; an
 * instance built with it has productId 0 and productName null.
 */
public class Shop592ListBean {

    /**
     * productId and merchantId are plain ints; nothing here rejects 0, which is also what an unset
     * id returns.
     */
    private int productId;
    /**
     * types and imgs are Object here, whereas SalonPinjiaBean declares imgs as List<?>, so code
     * reading this bean must cast before iterating.
     */
    private Object types;
    private Object imgs;
    private int productIsPassed;
    private int productFrom;
    private Object detail;
    /**
     * imgsStr and typesStr are fields separate from imgs and types; setting one of a pair does not
     * update the other.
     */
    private Object imgsStr;
    private Object typesStr;
    private String productName;
    /**
     * productSold is an int with no lower bound, so a negative value passed to the setter is kept
     * as given.
     */
    private int productSold;
    private Object productBhid;
    /**
     * productTruestock is Object while productStock is int, and neither setter touches the other
     * field, so the two can hold different values.
     */
    private Object productTruestock;
    /**
     * productReservationprice, productOldprice and productNowprice are ints that no method relates
     * to each other; for example, old 50 with now 80 is stored just as given. ShopItemBean holds
     * the same kinds of price as String.
     */
    private int productReservationprice;
    private String productBigimg;
    private Object productGps;
    private int productOldprice;
    private int productNowprice;
    private Object productMobliephone;
    private int productCreateuserid;
    private String productCreateuser;
    /**
     * productCreateusertime and productUpdateusertime are longs that sit beside int user ids and
     * String user names; each of the six is set on its own, so updating a name does not change the
     * matching id or time.
     */
    private long productCreateusertime;
    private int productUpdateuserid;
    private String productUpdateuser;
    private long productUpdateusertime;
    /**
     * productCommentcount is a stored int, not counted from any list in this bean.
     */
    private int productCommentcount;
    private Object productDiscount;
    /**
     * productStock and productSort accept any int, including negatives.
     */
    private int productStock;
    private int productSort;
    private String productShortnote;
    /**
     * productStatus, productIsPassed, productFrom and productSptype are ints with no checked
     * range; whatever int the setter gets is returned later.
     */
    private int productStatus;
    private Object productBrand;
    private int merchantId;
    private String productFirstzm;
    private String productProbq;
    private int productSptype;
    /**
     * The Spare fields here are all Object, unlike SalonPinjiaBean where one of them is String.
     */
    private Object productSparefir;
    private Object productSparesec;
    private Object productSparetir;
    private String productNote;

    private Object productSparefou;
    private Object productPicInMerchant;
    /**
     * productYyDays, productYytype and productYyDaysText are three independent Object fields;
     * setting the text does not derive it from the days or type, nor the reverse.
     */
    private Object productYyDays;
    private Object productYytype;
    private Object productYyDaysText;
    private Object productSalonProductType;
    /**
     * isRecom is Object rather than boolean, so it can be null and needs a cast before it can be
     * tested.
     */
    private Object isRecom;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public Object getTypes() {
        return types;
    }

    public void setTypes(Object types) {
        this.types = types;
    }

    public Object getImgs() {
        return imgs;
    }

    public void setImgs(Object imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns the raw int as stored; any meaning of particular values is left to callers.
     */
    public int getProductIsPassed() {
        return productIsPassed;
    }

    public void setProductIsPassed(int productIsPassed) {
        this.productIsPassed = productIsPassed;
    }

    public int getProductFrom() {
        return productFrom;
    }

    public void setProductFrom(int productFrom) {
        this.productFrom = productFrom;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Object getImgsStr() {
        return imgsStr;
    }

    public void setImgsStr(Object imgsStr) {
        this.imgsStr = imgsStr;
    }

    public Object getTypesStr() {
        return typesStr;
    }

    public void setTypesStr(Object typesStr) {
        this.typesStr = typesStr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductSold() {
        return productSold;
    }

    public void setProductSold(int productSold) {
        this.productSold = productSold;
    }

    public Object getProductBhid() {
        return productBhid;
    }

    public void setProductBhid(Object productBhid) {
        this.productBhid = productBhid;
    }

    public Object getProductTruestock() {
        return productTruestock;
    }

    public void setProductTruestock(Object productTruestock) {
        this.productTruestock = productTruestock;
    }

    public int getProductReservationprice() {
        return productReservationprice;
    }

    public void setProductReservationprice(int productReservationprice) {
        this.productReservationprice = productReservationprice;
    }

    public String getProductBigimg() {
        return productBigimg;
    }

    public void setProductBigimg(String productBigimg) {
        this.productBigimg = productBigimg;
    }

    public Object getProductGps() {
        return productGps;
    }

    public void setProductGps(Object productGps) {
        this.productGps = productGps;
    }

    public int getProductOldprice() {
        return productOldprice;
    }

    public void setProductOldprice(int productOldprice) {
        this.productOldprice = productOldprice;
    }

    public int getProductNowprice() {
        return productNowprice;
    }

    public void setProductNowprice(int productNowprice) {
        this.productNowprice = productNowprice;
    }

    public Object getProductMobliephone() {
        return productMobliephone;
    }

    public void setProductMobliephone(Object productMobliephone) {
        this.productMobliephone = productMobliephone;
    }

    public int getProductCreateuserid() {
        return productCreateuserid;
    }

    public void setProductCreateuserid(int productCreateuserid) {
        this.productCreateuserid = productCreateuserid;
    }

    public String getProductCreateuser() {
        return productCreateuser;
    }

    public void setProductCreateuser(String productCreateuser) {
        this.productCreateuser = productCreateuser;
    }

    /**
     * Returns the long exactly as stored; no conversion to a date happens in this class.
     */
    public long getProductCreateusertime() {
        return productCreateusertime;
    }

    public void setProductCreateusertime(long productCreateusertime) {
        this.productCreateusertime = productCreateusertime;
    }

    public int getProductUpdateuserid() {
        return productUpdateuserid;
    }

    public void setProductUpdateuserid(int productUpdateuserid) {
        this.productUpdateuserid = productUpdateuserid;
    }

    public String getProductUpdateuser() {
        return productUpdateuser;
    }

    public void setProductUpdateuser(String productUpdateuser) {
        this.productUpdateuser = productUpdateuser;
    }

    public long getProductUpdateusertime() {
        return productUpdateusertime;
    }

    public void setProductUpdateusertime(long productUpdateusertime) {
        this.productUpdateusertime = productUpdateusertime;
    }

    public int getProductCommentcount() {
        return productCommentcount;
    }

    public void setProductCommentcount(int productCommentcount) {
        this.productCommentcount = productCommentcount;
    }

    public Object getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(Object productDiscount) {
        this.productDiscount = productDiscount;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public int getProductSort() {
        return productSort;
    }

    public void setProductSort(int productSort) {
        this.productSort = productSort;
    }

    public String getProductShortnote() {
        return productShortnote;
    }

    public void setProductShortnote(String productShortnote) {
        this.productShortnote = productShortnote;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public Object getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(Object productBrand) {
        this.productBrand = productBrand;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getProductFirstzm() {
        return productFirstzm;
    }

    public void setProductFirstzm(String productFirstzm) {
        this.productFirstzm = productFirstzm;
    }

    public String getProductProbq() {
        return productProbq;
    }

    public void setProductProbq(String productProbq) {
        this.productProbq = productProbq;
    }

    public int getProductSptype() {
        return productSptype;
    }

    public void setProductSptype(int productSptype) {
        this.productSptype = productSptype;
    }

    public Object getProductSparefir() {
        return productSparefir;
    }

    public void setProductSparefir(Object productSparefir) {
        this.productSparefir = productSparefir;
    }

    public Object getProductSparesec() {
        return productSparesec;
    }

    public void setProductSparesec(Object productSparesec) {
        this.productSparesec = productSparesec;
    }

    public Object getProductSparetir() {
        return productSparetir;
    }

    public void setProductSparetir(Object productSparetir) {
        this.productSparetir = productSparetir;
    }

    public String getProductNote() {
        return productNote;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public Object getProductSparefou() {
        return productSparefou;
    }

    public void setProductSparefou(Object productSparefou) {
        this.productSparefou = productSparefou;
    }

    public Object getProductPicInMerchant() {
        return productPicInMerchant;
    }

    public void setProductPicInMerchant(Object productPicInMerchant) {
        this.productPicInMerchant = productPicInMerchant;
    }

    public Object getProductYyDays() {
        return productYyDays;
    }

    public void setProductYyDays(Object productYyDays) {
        this.productYyDays = productYyDays;
    }

    public Object getProductYytype() {
        return productYytype;
    }

    public void setProductYytype(Object productYytype) {
        this.productYytype = productYytype;
    }

    public Object getProductYyDaysText() {
        return productYyDaysText;
    }

    public void setProductYyDaysText(Object productYyDaysText) {
        this.productYyDaysText = productYyDaysText;
    }

    public Object getProductSalonProductType() {
        return productSalonProductType;
    }

    public void setProductSalonProductType(Object productSalonProductType) {
        this.productSalonProductType = productSalonProductType;
    }

    /**
     * Follows the get-plus-field-name pattern, so JavaBeans introspection names this property
     * isRecom.
     */
    public Object getIsRecom() {
        return isRecom;
    }

    public void setIsRecom(Object isRecom) {
        this.isRecom = isRecom;
    }
}
