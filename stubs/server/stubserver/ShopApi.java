/*
 * Registers the shop, favourite, comment and merchant-application handlers on the router, all
 * reading and changing the rows of the shared in-memory Store, so each change is seen by later
 * requests. Shop detail adds one to the stored row's click_num on every call, then joins detail()
 * with detailMap(). detailMap() gathers the shop's coupon flag, share count, first two comments,
 * favourite flag, goods and up to five other shops of the same city, nearest first by
 * Store.distance. shopComments() puts later table rows first, so comment lists run newest first,
 * and getmycomments does the same. The application handler checks seven fields and the SMS code
 * through store.checkCode, then stores any uploaded image under upload/apply in store.uploads.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app server's shop endpoints: shop and brand-dealer detail (with its recommended
 * goods, comments, nearby shops, favourite flag), a shop's coupons and activities, where a shop
 * opens, waiter calls, favourites kept per user, shop comments and the user's own comments, and the
 * merchant join application.
 */
public class ShopApi implements Api {
    private final Store store;

    public ShopApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        Handler detail = new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject shop = store.find("shops", "id", req.str("shopid"));
                if (shop == null) {
                    return Reply.fail("163");
                }
                shop.put("click_num", shop.getIntValue("click_num") + 1);
                return Reply.ok(detail(shop, req), detailMap(shop, req));
            }
        };
        r.on("shop/newGetShopDetail", detail);
        r.on("shop/brandDealerShopDetail", detail);
        r.on("shop/brandDealerShopList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray shops = new JSONArray();
                for (JSONObject shop : store.rows("shops")) {
                    if ("2".equals(shop.getString("reserve_shop"))) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", shop.getString("id"));
                        vo.put("shopName", shop.getString("shop_name"));
                        vo.put("img_0", shop.getString("img_0"));
                        vo.put("resume", shop.getString("resume"));
                        shops.add(vo);
                    }
                }
                return Reply.ok(shops);
            }
        });
        r.on("shop/shopCouponAndActivity", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray coupons = new JSONArray();
                for (JSONObject template : store.rows("shopCoupons")) {
                    if (template.getString("shopid").equals(req.str("shopid")) && !"1".equals(template.getString("after_pay"))) {
                        JSONObject vo = template.clone();
                        JSONArray held = new JSONArray();
                        for (JSONObject coupon : req.user == null ? new ArrayList<JSONObject>() : CouponApi.of(store, req.user)) {
                            if (template.getString("id").equals(coupon.getString("template_id"))) {
                                held.add(coupon.getString("id"));
                            }
                        }
                        vo.put("id_list", held);
                        vo.put("shopName", store.find("shops", "id", req.str("shopid")).getString("shop_name"));
                        vo.put("startTime", System.currentTimeMillis());
                        vo.put("endTime", System.currentTimeMillis() + template.getIntValue("validate_days") * CouponApi.DAY);
                        coupons.add(vo);
                    }
                }
                JSONArray activities = new JSONArray();
                for (JSONObject a : store.rows("shopActivities")) {
                    if (a.getString("shopid").equals(req.str("shopid"))) {
                        activities.add(a);
                    }
                }
                JSONObject map = new JSONObject(true);
                map.put("couponList", coupons);
                map.put("activityList", activities);
                return Reply.ok(null, map);
            }
        });
        r.on("shop/getGoShopType", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject shop = store.find("shops", "id", req.str("shopid"));
                if (shop == null) {
                    return Reply.fail("163");
                }
                JSONObject result = new JSONObject(true);
                result.put("shop_type", shop.containsKey("shop_type") ? shop.getString("shop_type") : shop.getString("type"));
                result.put("reserve_shop", text(shop, "reserve_shop"));
                return Reply.ok(result);
            }
        });
        r.user("shop/callVipService", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (store.find("shops", "id", req.str("shopid")) == null || req.str("service").isEmpty()) {
                    return Reply.fail("118");
                }
                JSONObject call = new JSONObject(true);
                call.put("shopid", req.str("shopid"));
                call.put("userid", String.valueOf(req.user.id));
                call.put("service", req.str("service"));
                call.put("deskNo", req.str("deskNo"));
                call.put("time", Store.now());
                store.table("serviceCalls").add(call);
                return Reply.ok(null);
            }
        });
        r.user("favorites/addShopFavorites", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (store.find("shops", "id", req.str("shopid")) == null) {
                    return Reply.fail("163");
                }
                if (favorite(req.user, req.str("shopid")) == null) {
                    JSONObject fav = new JSONObject(true);
                    fav.put("userid", String.valueOf(req.user.id));
                    fav.put("shopid", req.str("shopid"));
                    store.table("favorites").add(0, fav);
                }
                return Reply.ok(null);
            }
        });
        r.user("favorites/delfavorites", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject fav = favorite(req.user, req.str("shopid"));
                if (fav == null) {
                    return Reply.fail("204");
                }
                store.table("favorites").remove(fav);
                return Reply.ok(null);
            }
        });
        r.user("favorites/getUserFavShopList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> shops = new ArrayList<>();
                for (JSONObject fav : store.rows("favorites")) {
                    JSONObject shop = store.find("shops", "id", fav.getString("shopid"));
                    if (fav.getString("userid").equals(String.valueOf(req.user.id)) && shop != null) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("shopId", shop.getString("id"));
                        vo.put("shopimg", shop.getString("img"));
                        vo.put("shopname", shop.getString("shop_name"));
                        vo.put("shopresume", shop.getString("resume"));
                        vo.put("shopscores", shop.getString("scores"));
                        shops.add(vo);
                    }
                }
                return Reply.ok(Reply.page(shops, req.integer("currentPage", 1), "records"));
            }
        });
        r.on("comment/getshopcomments", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject c : shopComments(req.str("shopid"))) {
                    boolean pictured = !text(c, "img0").isEmpty();
                    if (req.str("type").equals("1") ? pictured : !req.str("type").equals("2") || c.getDoubleValue("score") < 3) {
                        comments.add(c);
                    }
                }
                return Reply.ok(Reply.page(comments, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("comment/getmycomments", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject c : store.rows("shopComments")) {
                    if (String.valueOf(req.user.id).equals(c.getString("userid"))) {
                        JSONObject vo = c.clone();
                        vo.put("shopId", c.getString("shopid"));
                        vo.put("shopName", c.getString("shop_name"));
                        vo.put("commentId", c.getIntValue("id"));
                        comments.add(0, vo);
                    }
                }
                return Reply.ok(Reply.page(comments, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("comment/delmycomment", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject c = store.find("shopComments", "id", req.str("id"));
                if (c == null || !String.valueOf(req.user.id).equals(c.getString("userid"))) {
                    return Reply.fail("204");
                }
                store.table("shopComments").remove(c);
                return Reply.ok(null);
            }
        });
        r.on("enterApply/getyzmforentry", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return UserApi.sendCode(store, req.str("mobile"), "entry");
            }
        });
        r.on("enterApply/applySubmit", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject apply = new JSONObject(true);
                for (String field : new String[]{"type", "shop_name", "shop_type", "address", "name", "phone", "city_id"}) {
                    if (req.str(field).isEmpty()) {
                        return Reply.fail("118");
                    }
                }
                String bad = store.checkCode(req.str("phone"), "entry", req.str("yzm"));
                if (bad != null) {
                    return Reply.fail(bad.equals("1012") ? "109" : bad);
                }
                apply.putAll(req.params);
                if (!req.files("imgFile").isEmpty()) {
                    String path = "upload/apply/" + System.currentTimeMillis() + ".png";
                    store.uploads.put(path, req.files("imgFile").get(0).bytes);
                    apply.put("img", path);
                }
                apply.put("create_time", Store.now());
                store.table("shopApplies").add(apply);
                return Reply.ok(null);
            }
        });
    }

    private JSONObject detail(JSONObject shop, Req req) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", shop.getString("id"));
        vo.put("shopName", shop.getString("shop_name"));
        vo.put("type", shop.getString("type"));
        vo.put("img", shop.getString("img"));
        vo.put("img_1", shop.getString("img_1"));
        List<String> url = new ArrayList<>();
        for (String key : new String[]{"img_0", "img_1"}) {
            if (!text(shop, key).isEmpty()) {
                url.add(shop.getString(key));
            }
        }
        vo.put("url", url);
        vo.put("resume", shop.getString("resume"));
        vo.put("address", shop.getString("address"));
        vo.put("mobile", shop.getString("mobile"));
        vo.put("mapPoint", shop.getString("map_point"));
        vo.put("open_time", shop.getString("open_time"));
        vo.put("scores", shop.getString("scores"));
        vo.put("status", shop.getString("status"));
        vo.put("reserve_shop", text(shop, "reserve_shop"));
        vo.put("service_menu", text(shop, "service_menu"));
        vo.put("service_park", text(shop, "service_park"));
        vo.put("service_wifi", text(shop, "service_wifi"));
        vo.put("shop_detail", text(shop, "shop_detail"));
        vo.put("shop_type_name", shop.getString("shop_type_name"));
        vo.put("city_area_name", shop.getString("city_name") + shop.getString("area_name"));
        vo.put("distance", String.valueOf(Store.distance(req.str("map_point"), shop.getString("map_point"))));
        vo.put("vipservice_hint", text(shop, "vipservice_hint"));
        return vo;
    }

    private JSONObject detailMap(JSONObject shop, Req req) {
        String id = shop.getString("id");
        JSONObject map = new JSONObject(true);
        boolean coupons = false;
        for (JSONObject template : store.rows("shopCoupons")) {
            coupons |= template.getString("shopid").equals(id) && !"1".equals(template.getString("after_pay"));
        }
        map.put("couponExist", coupons);
        int shares = 0;
        for (JSONObject share : store.rows("shares")) {
            shares += "1".equals(share.getString("type")) && id.equals(share.getString("param1")) ? 1 : 0;
        }
        map.put("shareCount", shares);
        List<JSONObject> comments = shopComments(id);
        map.put("commentcount", comments.size());
        JSONArray firstComments = new JSONArray();
        for (JSONObject c : comments.subList(0, Math.min(2, comments.size()))) {
            JSONObject vo = c.clone();
            vo.put("createTime", stamp(c.getString("createTime")));
            firstComments.add(vo);
        }
        map.put("comments", firstComments);
        map.put("money", text(shop, "money"));
        map.put("isFavorites", req.user != null && favorite(req.user, id) != null);
        List<String> buyTypes = new ArrayList<>();
        JSONArray recommend = new JSONArray();
        for (JSONObject g : store.rows("goods")) {
            if (id.equals(g.getString("shop_id")) && !"0".equals(g.getString("status"))) {
                if (!buyTypes.contains(g.getString("goods_type"))) {
                    buyTypes.add(g.getString("goods_type"));
                }
                recommend.add(GoodsApi.goodsVo(g));
            }
        }
        map.put("shopBuyType", buyTypes);
        map.put("recommendGoods", recommend);
        final String point = shop.getString("map_point");
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject other : store.rows("shops")) {
            if (!other.getString("id").equals(id) && other.getString("city_id").equals(shop.getString("city_id"))) {
                near.add(other);
            }
        }
        Collections.sort(near, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(Store.distance(point, a.getString("map_point")), Store.distance(point, b.getString("map_point")));
            }
        });
        JSONArray nearVos = new JSONArray();
        for (JSONObject other : near.subList(0, Math.min(5, near.size()))) {
            JSONObject vo = new JSONObject(true);
            vo.put("shopid", other.getString("id"));
            vo.put("shop_name", other.getString("shop_name"));
            vo.put("shop_img", other.getString("img"));
            vo.put("shop_img0", other.getString("img_0"));
            vo.put("shop_img1", other.getString("img_1"));
            vo.put("resume", other.getString("resume"));
            vo.put("status", other.getString("status"));
            vo.put("scores", other.getString("scores"));
            vo.put("distance", Store.distance(req.str("map_point"), other.getString("map_point")));
            vo.put("type", other.getString("type"));
            vo.put("city_name", other.getString("city_name"));
            vo.put("area_name", other.getString("area_name"));
            vo.put("type0_name", other.getString("shop_type_name"));
            vo.put("plus_shop", other.getString("plus_shop"));
            vo.put("reserve_shop", text(other, "reserve_shop"));
            vo.put("love_scores", other.getString("love_scores"));
            nearVos.add(vo);
        }
        map.put("nearshop", nearVos);
        return map;
    }

    /** The shop as the cart preview reads it (shoppingcart ShopVo). */
    static JSONObject shopVo(JSONObject shop) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", shop.getString("id"));
        vo.put("shopName", shop.getString("shop_name"));
        vo.put("type", shop.getString("type"));
        vo.put("shopType", shop.getString("typeid"));
        vo.put("cityid", shop.getString("city_id"));
        vo.put("city_id", shop.getString("city_id"));
        vo.put("img", shop.getString("img"));
        vo.put("img_0", shop.getString("img_0"));
        vo.put("img_1", shop.getString("img_1"));
        vo.put("resume", shop.getString("resume"));
        vo.put("open_time", shop.getString("open_time"));
        vo.put("address", shop.getString("address"));
        vo.put("scores", shop.getString("scores"));
        vo.put("status", shop.getString("status"));
        vo.put("mapPoint", shop.getString("map_point"));
        vo.put("mobile", shop.getString("mobile"));
        vo.put("phone", shop.getString("mobile"));
        vo.put("plus_shop", shop.getString("plus_shop"));
        vo.put("reserve_shop", text(shop, "reserve_shop"));
        vo.put("shop_type_name", shop.getString("shop_type_name"));
        vo.put("city_area_name", shop.getString("city_name") + shop.getString("area_name"));
        vo.put("transport_distance", shop.getDoubleValue("transport_distance"));
        vo.put("transport_cash", shop.getDoubleValue("transport_cash"));
        vo.put("love_scores", shop.getString("love_scores"));
        return vo;
    }

    /** ShopserviceBean: the shop's order settings. */
    static JSONObject shopService(JSONObject shop) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", shop.getIntValue("id"));
        vo.put("remark_hint", text(shop, "remark_hint"));
        vo.put("status", shop.getString("status"));
        vo.put("open_time", shop.getString("open_time"));
        vo.put("map_point", shop.getString("map_point"));
        vo.put("transport_distance", shop.getDoubleValue("transport_distance"));
        vo.put("transport_cash", shop.getDoubleValue("transport_cash"));
        vo.put("service_menu", shop.getIntValue("service_menu"));
        vo.put("service_reserve", shop.getIntValue("service_reserve"));
        vo.put("service_takeout", shop.getIntValue("service_takeout"));
        vo.put("service_park", shop.getIntValue("service_park"));
        return vo;
    }

    private JSONObject favorite(Store.User user, String shopId) {
        for (JSONObject fav : store.rows("favorites")) {
            if (fav.getString("userid").equals(String.valueOf(user.id)) && fav.getString("shopid").equals(shopId)) {
                return fav;
            }
        }
        return null;
    }

    private List<JSONObject> shopComments(String shopId) {
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject c : store.rows("shopComments")) {
            if (shopId.equals(c.getString("shopid"))) {
                comments.add(0, c);
            }
        }
        return comments;
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as epoch-millisecond text (the shop detail's comments show it so). */
    private static String stamp(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }
}
