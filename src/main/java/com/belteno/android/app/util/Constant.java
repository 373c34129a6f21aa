/*
 * Holds app-wide constants: server base addresses, relative endpoint paths, key names, short
 * string codes for categories and statuses, and lookup tables. The relative paths have no leading
 * slash and the base addresses end with one, so a base plus a path gives a full request address.
 * The recharge, payment-type and mission tables are built in two static initializer blocks, in
 * source order, when the class is first loaded. These tables are public, non-final static fields
 * that any caller can read or change afterwards.
 */
package com.belteno.android.app.util;

import android.util.ArrayMap;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.MissionVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so callers use Constant.X directly and never need an instance.
 */
public class Constant {

    /**
     * Amount and Amount1 are separate constants that both hold 2000, so changing one leaves code
     * that reads the other unchanged.
     */
    public static final int Amount = 2000;
    public static final int Amount1 = 2000;

    public static final String INVITECODE = "INVITECODE";//邀请码
    /**
     * Classification codes are strings, not ints, so they must be compared with equals against
     * string values. The four codes together cover "0" to "3" with no gaps.
     */
    public static final String SELECTED_CLASSIFICATION = "1";//今日精选
    public static final String POPULAR_CLASSIFICATION = "3";//热门特色
    public static final String ALL_CLASSIFICATION = "2";//全部商户
    public static final String HOMEPAGE_CLASSIFICATION = "0";//首页经典
    /**
     * Each base address ends with a slash, and the relative paths below start without one, so
     * plain concatenation gives exactly one separator, for example a base followed by
     * "order/submitOrder".
     */
    public static final String SERVER_PATH = "https://www.app-host.example:446/";
    public static final String SERVER_PATH_HTML = "https://www.app-host.example/VipPhone/";
    public static final String APP_Url = "https://www.app-host.example:91/app/";
    public static final String URL = "https://www.app-host.example:91/";
    /**
     * From here on, most entries are paths relative to a base address and are not complete
     * addresses by themselves.
     */
    public static final String ShareRebate = "share/shareHome";
    public static final String getUserAddress = "address/getAddressByUser";
    public static final String saveUserAddress = "address/saveAddress";
    public static final String deleteAddress = "address/delAddressById";
    public static final String getAddressDetail = "address/getAddressById";

    public static final String FoodSubmit = "order/submitOrder";
    public static final String HotelSubmit = "order/hotelSubmitOrder";
    public static final String LifeSubmit = "life/submitLifeOrder";
    /**
     * Unlike the paths around it, ApplyMerchant is a complete absolute address and is meant to be
     * used as is, not appended to a base.
     */
    public static final String ApplyMerchant = "https://www.app-host.example/VipPhone/shopApply/toApply";

    //网络日志标签前缀
    public static final String NETLOG_TAG = "netlog-";
    /**
     * A key name for a shop identifier, not a server path, even though it sits among the
     * endpoints.
     */
    public static final String SHOPID = "shop_id";


    //城市的判断
    public static final String CITY_DATA = "city_data";//城市数据
    public static final String CITY_DATA_ALL = "city_data_all";//城市数据全部
    public static final String LocaltionName = "name";
    /**
     * CityArea, CityList and OpenCity are server paths, whereas CITY_DATA, CITY_DATA_ALL and
     * LocaltionName above are plain key names.
     */
    public static final String CityArea = "city/city";
    public static final String CityList = "city/loadCitys";
    public static final String OpenCity = "city/getOnlyCityIsOpen";


    /**
     * A block of short key names, one per piece of user or session data. The string text is the
     * key itself, so editing a value changes which entry is found under it.
     */
    public static final String PASSWORD = "password";
    public static final String TELPHONE = "telphone";
    public static final String REAL_NAME = "real_name";
    public static final String UserAccount = "account";
    public static final String Gender = "Gender";
    public static final String Level = "level";
    public static final String guideFirst = "guide_first";
    public static final String ORDERTYPE = "order_type";
    public static final String RegisterInfo = "register_info";
    public static final String Userinform = "user_information";
    public static final String LoginIcon = "LoginIcon";
    public static final String LoginTime = "login_time";
    public static final String PlatformName = "PlatformName";
    public static final String OpenId = "OpenId";
    public static final String TOKEN = "token";
    public static final String SignFlag = "setSignHint";//签到
    /**
     * The path ends with a question mark, so query parameters can be appended straight after it
     * without adding a separator.
     */
    public static final String SignUrl = "index/toVipSignDayAppNew?";//签到地址

    public static final String CardNo = "card_no";
    public static final String CardBankName = "card_blank_name";
    public static final String CardName = "card_name";


    public static final String UserInfo = "user_info";

    public static final String OtherLogin = "otherLogin";
    public static final String thirdLogin = "thirdLogin";
    public static final String MainDevice = "main_device";

    public static final String PatchStatus = "patch_status";//热更新状态


    public static final String agree = "agree"; //已经同意条款


    public static final String HOT_OPEN = "hot_open";//热搜关键词是否开启
    public static final String Cookie = "cookie";
    /**
     * 登录
     */
    public static final String Login_Path = "login";
    /**
     * 用户信息
     */
    public static final String User_Info_Path = "user/getuser";


    /**
     * 注册
     */
    public static final String Register = "register/register";
    /**
     * 获取验证码
     */
    public static final String GetRegisterCode = "register/getyzm";
    /**
     * 退出登录
     */
    public static final String Login_Out = "exit";



    /******************* 以上是登录/注册/退出模块 ***********************************/




    /** --------------------商户模块------------------ **/
    /*商戶类型首页数据*/
    public static final String MerchantTypeList = "firstpage/selectShopTypeList";
    /*列表搜索*/
    public static final String SearchList = "search/shop";
    /*商戶热搜*/
    public static final String HOT_key = "search/hotKeywords";
    /*商户信息*/
    public static final String ShopDetail = "shop/newGetShopDetail";
    /*添加个人收藏商户*/
    public static final String CollectionShop = "favorites/addShopFavorites";
    /*删除收藏商户*/
    public static final String DelCollectionShop = "favorites/delfavorites";
    /*添加商家优惠券和特惠信息*/
    public static final String ShopCouponAndActivity = "shop/shopCouponAndActivity";
    /*用户收藏商户列表*/
    public static final String UserCollectionShopList = "favorites/getUserFavShopList";
    /*取消收藏*/
    public static final String UserCancelCollection = "favorites/delfavorites";

    /**
     * /分类的商家列表
     **/
    public static final String ShopType = "search/shoptype";
    /**
     * /分类的美食列表
     **/
    public static final String GoodsList = "goods/getgoodlist";
    //美食详情
    public static final String GetgoodsDetail = "goods/getgoodsDetail";
    //获取商品规格
    public static final String GetSpec = "goods/getgoodspecs";
    //获取房间规格
    public static final String RoomList = "goods/getHotelRoomsList";


    //预订单提交
    public static final String ReserveOrder = "order/reserveOrder";


    /*交易订单*/
    public static final String OrderList = "order/getorderlist";
    /**
     * OrderList and OrderTypeList point to different endpoints, so switching a screen from one to
     * the other changes which server call it makes.
     */
    public static final String OrderTypeList = "order/getOrderListBytype";
    public static final String SubmitCart = "order/shopCartAccount";
    public static final String SubmitRegCart = "order/shopCartAccountForPlusReg";
    public static final String OrderCommentList = "order/getordercomment";
    /*取消订单*/
    public static final String OrderCancel = "order/cancelorder";
    /*最佳优惠券 个数*/
    public static final String BestCoupon = "order/bestCouponAndActivity";
    /*直接支付订单*/
    public static final String PayMentOrder = "order/directPaymentOrder";
    public static final String OrderDetail = "order/getorderdetail";
    /**
     * Coupons are fetched through three separate endpoints, one per state, rather than one call
     * with a filter.
     */
    public static final String ExpiredCoupon = "coupon/getExpiredCouponList";
    public static final String NotUsedCoupon = "coupon/getNotUsedCouponList";
    public static final String UsedCoupon = "coupon/getUsedCouponList";

    /*确认收货*/
    public static final String ConfirmOrder = "order/userConfirmGetGoods";
    public static final String OrderHotel = "order/hotelCartAccount";

    public static final String OrderRefund = "order/getOrderListForRefund";

    /*用户信息修改*/
    public static final String upLoadImg = "upload/changehead";
    /*修改性别*/
    public static final String ModifySex = "user/changesex";


    /*云货币相关界面地址*/
    public static final String HomeHigh = "firstpage/getHighendList";
    /**
     * Joined with the base the same way as the other relative paths, with no leading slash.
     */
    public static final String HighContent = "firstpage/selectHighContentByid";
    public static final String GetHighMerchant = "firstpage/getHighShopList";

    public static final String BANNERURL = "firstpage/getNewAdvertisementList";

    public static final String CharitableMoney = "lovefund/getLoveSum";
    public static final String CashDonation = "lovefund/confirmLoveFund";
    public static final String CharityDonation = "lovecoin/loveCoinDonation";

    /***********文章************************/
    public static final String Article = "article/getArticleList";
    public static final String ArticleBest = "article/getBestArticle";

    /*获取搜索提示词*/
    public static final String Hint_Key = "search/searchKeywordsHint";
    //猜你喜欢
    public static final String GUESSLOVESHOP = "search/guessLoveShop";

    public static final String LoveBank = "lovecoin/loveBank";//爱心银行
    public static final String LoveDonationRecord = "secondBlackCard/getMyMoneyLogPageList";//爱心捐赠记录

    /*******************我的云货币页面*****************************/
    public static final String LoveDetailed = "lovecoin/getvipLoveMonthForPage";
    public static final String LoveFootPrint = "loveCredit/getLoveCredit";

    public static final String GETCODE = "sendYzm/sendYzm";//获取验证码
    public static final String CHECKCODE = "sendYzm/checkyzm";//校验验证码

    //分享可获取的积分
    public static final String ShareFooter = "share/shareIncomeForPage";

    //视频相关
    public static final String VodeoList = "vip_stvideo/loadStVideoList";
    public static final String VodeoCommentList = "vip_stvideo/StVideoComments";

    //根据点击条目获取视频信息
    public static final String VideoDetail = "vip_stvideo/StVideoDetail";

    /*******最热，附近才能搜索到商户的界面******************/
    /**
     * 首页 热门商户 --- 全部 最热搜索商家
     **/
    public static final String SelectShopTypeList = "firstpage/selectShopTypeList";
    /*附近商户分类key*/
    public static final String NearByShopType = "search/searchShopTypeNear";
    /*附近热搜商户*/
    public static final String NearHotShop = "search/searchShopNearHot";

    /**
     * Appears to sit beside SelectShopTypeList, but it is a different path and a different
     * endpoint.
     */
    public static final String SelectShopTypeAdList = "firstpage/selectShopTypeAdList";

    /*******爱心捐赠项目*****************/
    public static final String getLoveProjectList = "loveProject/projectPageList";
    public static final String ProjectDetail = "loveProject/projectDetail";
    public static final String ProjectDonation = "loveProject/saveLoveProjectOrder";
    /**
     * addVideoComment uses the vip_stvideo prefix shared by VodeoList and VideoDetail, even though
     * it is listed among the donation project paths.
     */
    public static final String addVideoComment = "vip_stvideo/addStVideoComment";

    /***********黑卡网络请求**********************************************************************************/
    /**
     * 黑卡财务明细
     */
    public static final String getBill = "vipPlus/getPlusWaterlist";
    /**
     * GetVipPlus and VipPlus hold the identical path, so both names reach one endpoint, and a path
     * change has to be made in both.
     */
    public static final String GetVipPlus = "vipPlus/getUserPlusInfo";
    public static final String VipPlus = "vipPlus/getUserPlusInfo";
    //黑卡充值
    public static final String BlackCardRecharge = "vipPlus/buyPlusPoints";
    public static final String BlackCardPay = "vipPlus/plusPay";
    /*判断是否已经设置过了支付密码*/
    public static final String CheckUserPwd = "vipPlus/checkUser";
    /**
     * VipPlusInfo is a key name, not a server path, even though it sits among the vipPlus
     * endpoints.
     */
    public static final String VipPlusInfo = "vip_plus_info";
    public static final String VipSetPwd = "vipPlus/setPlusPassword";
    /*黑卡网络界面标志*/
    //商户黑卡
    public static final String BUssinessBlackCard = "6";
    //爱心兑换记录
    public static final String BlackExchange = "7";
    //爱心体验记录
    public static final String MedicalExamination = "8";
    /*商户类型地址*/
    public static final String BusinessesFoodStyle = "0";//美食
    public static final String BusinessesHotelStyle = "1";//酒店
    public static final String BusinessesTripStyle = "2";//旅行
    public static final String BusinesseslifeStyle = "3";//必备
    //闪购
    public static final String BusinessesSelectStyle = "4";   //闪购(今日精选)
    //爱心洗车
    public static final String BussinessesWashCar = "5";
    //绑定支付宝账号
    public static final String BindAliAccount = "user/bindAlipayAccount";

    //关于我们
    public static final String ABOUT = "/app_static/html/about.html";
    //帮助中心
    public static final String HELP_CENTER = "/app_static/html/help_list.html";


    public static final String WxPay = "wxpayment/sign";
    public static final String AliPay = "payment/sign";//阿里支付


    /**
     * This map is created at its declaration, which runs before the static block below because
     * static initializers execute in source order. The block relies on this map already existing
     * when it calls put.
     */
    public static Map<String, String> rechargeStatusMap = new ArrayMap<>();
    /**
     * The values are color resource IDs from R.color, not ARGB colors, so they must be resolved
     * through the app resources before use. Its keys match rechargeStatusMap, so one status code
     * gives both a label and a color.
     */
    public static Map<String, Integer> rechargeStatusColorMap;
    /**
     * Payment type codes. Only "0", "1", "2" and "6" are present, so get returns null for any
     * other code, such as "3".
     */
    public static Map<String, String> payTypeMap;

    static {
        // Status codes are string keys running from "0" to "4". A lookup with an Integer 0 instead
        // of "0" finds nothing and returns null.
        rechargeStatusMap.put("0", "等待付款");
        rechargeStatusMap.put("1", "充值中");
        rechargeStatusMap.put("2", "充值成功");
        rechargeStatusMap.put("3", "充值失败");
        rechargeStatusMap.put("4", "交易关闭");
        // Each status key added here also appears in rechargeStatusMap. Statuses "1" and "4" share
        // the same color resource.
        rechargeStatusColorMap = new ArrayMap<>();
        rechargeStatusColorMap.put("0", R.color.app_orange);
        rechargeStatusColorMap.put("1", R.color.color_ff333333);
        rechargeStatusColorMap.put("2", R.color.color_ff999999);
        rechargeStatusColorMap.put("3", R.color.shop_coupon_color);
        rechargeStatusColorMap.put("4", R.color.color_ff333333);

        // This map is created inside the block, unlike rechargeStatusMap, so it stays null only
        // while the block is running.
        payTypeMap = new ArrayMap<>();
        payTypeMap.put("0", "在线支付");
        payTypeMap.put("1", "支付宝app");
        payTypeMap.put("2", "微信app");
        payTypeMap.put("6", "黑钻支付");
    }


    //*********************************黑卡会员攻略界面相关数据**************************************************//////////////

    public static List<String> missionTabList = new ArrayList<>();
    /**
     * These lists are assigned only in the static block below, which runs on first class load, so
     * they are filled before any other class can read them.
     */
    public static List<MissionVo> superValueMissionList;
    public static List<MissionVo> basicMissionList;
    public static List<MissionVo> singleMissionList;
    /**
     * Its keys "6", "9", "10" and "11" map to titles that also appear in basicMissionList. Any
     * other code returns null.
     */
    public static Map<String, String> missionStatusMap;

    static {
        // The tab titles are added in the same order as the three lists are built below:
        // superValue, then basic, then single.
        missionTabList.add("超值攻略");
        missionTabList.add("基础攻略");
        missionTabList.add("单次攻略");
        superValueMissionList = new ArrayList<>();
        // Each MissionVo receives a mipmap icon, a title, a description, a button label and a
        // trailing int. Every entry in this list passes 1 as the last value.
        superValueMissionList.add(new MissionVo(R.mipmap.ic_mission_prefecture, "专区消费"
                , "在Acme品牌商专区消费，+1.00原能量/消费≥1000元，以消费1000元的整倍数进行计算累加。", "去消费", 1));
        superValueMissionList.add(new MissionVo(R.mipmap.ic_mission_recommend, "直接推荐会员成为黑卡会员"
                , "通过自己邀请码直接推荐非黑卡会员成为黑卡会员，+1. 5原能量/人次。", "去推荐", 1));
        superValueMissionList.add(new MissionVo(R.mipmap.ic_mission_recommend_normal, "推荐普通会员"
                , "通过邀请码完成注册，+0.005原能量/人次。", "去邀请", 1));
        superValueMissionList.add(new MissionVo(R.mipmap.ic_mission_recommend_merchant, "推荐商户"
                , "推荐商户、成功协助签约入驻并正常上线运营（需成为黑卡经纪人后才能进行此任务），+0.75原能量/家。", "去推荐", 1));
        superValueMissionList.add(new MissionVo(R.mipmap.ic_mission_consume, "平台消费（Acme品牌商专区除外）"
                , "完成消费，+0.005原能量/每消费100元（红利释放任务除外）。", "去消费", 1));

        basicMissionList = new ArrayList<>();
        // The long description is a single string literal, and its figures are display text only.
        // Nothing in this class computes them.
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_excitation, "平台区块链红利释放体系能量自动激励"
                , "只有通过在Acme品牌商专营区消费获取2个能量值以上的黑卡会员，并且签订智能合约完成第一关任务后才能激活此攻略。激活之后，系统会根据活跃度及贡献值进行不定期释放魔法能量对该黑卡用户进行激励，为其进行能量加注，+整个周期≥0-≤119魔法能量值不等/按照活跃度+贡献值之和/总能量之和*个人当前能量，系统进行自动加密计算获得需用户到能量池采集。",
                "去激活", 1));
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_share_merchant, "分享商户"
                , "分享平台商户，+0.002原能量（分享≥1家/天)。", "去分享", 1));
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_evaluate, "点评"
                , "完成在商户中的点评，+0.002原能量(每点评一次且不少于6个字）。", "去点评", 1));
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_charity, "慈善捐赠"
                , "每捐赠100黑钻或现金，+0.1原能量/每捐赠100黑钻（红利释放任务除外）。", "去捐赠", 1));
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_signin, "签到"
                , "在登录状态下打开APP，并进入签到页面，+0.001原能量（每日签到）。", "去签到", 1));
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_browse_merchant, "点击浏览商户"
                , "在登录状态下点击商户进行浏览，+0.001原能量（每次点击浏览3家以上/天）。", "去浏览", 1));
        basicMissionList.add(new MissionVo(R.mipmap.ic_mission_news_browse, "资讯浏览"
                , "阅读轻奢点评平台内资讯，+0.001原能量（每次连续浏览阅读≥3分钟/天）。", "去浏览", 1));

        singleMissionList = new ArrayList<>();
        // This is the only mission across the three lists with an empty button label and 2 as the
        // last argument. Every other entry passes a non-empty label and 1.
        singleMissionList.add(new MissionVo(R.mipmap.ic_mission_personal_info, "完善个人信息"
                , "完成以上信息设置，+0.003原能量。", "", 2));
        singleMissionList.add(new MissionVo(R.mipmap.ic_mission_bind_zhifubao, "绑定支付宝"
                , "成功绑定支付宝，+0.002原能量。", "绑定", 1));
        singleMissionList.add(new MissionVo(R.mipmap.ic_mission_bind_weixin, "绑定微信"
                , "成功绑定微信，+0.002原能量。", "绑定", 1));

        // Keys are exact strings such as "10", so a lookup with an Integer or a padded value like
        // "010" returns null.
        missionStatusMap = new ArrayMap<>();
        missionStatusMap.put("6", "分享商户");
        missionStatusMap.put("9", "签到");
        missionStatusMap.put("10", "点击浏览商户");
        missionStatusMap.put("11", "资讯浏览");

    }

    /**
     * Held as a string rather than an int, so a response code is matched with equals against this
     * text.
     */
    public static final String IDCARD_INPUTANDUPLOAD_ERROR = "444";
}
