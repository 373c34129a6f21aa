package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app server's coupon endpoints: a user's unused / used / expired coupons, claiming
 * a shop's coupons (shopCoupons templates, once each), a coupon drawn after paying an order; and the
 * coupon and activity rules the order pricing uses (a coupon is spent once, by one order).
 */
public class CouponApi implements Api {
    static final long DAY = 24 * 60 * 60 * 1000L;
    private final Store store;

    public CouponApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("coupon/getNotUsedCouponList", list("unused"));
        r.user("coupon/getUsedCouponList", list("used"));
        r.user("coupon/getExpiredCouponList", list("expired"));
        r.user("coupon/userGetCouponList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                int claimed = 0;
                for (JSONObject template : store.rows("shopCoupons")) {
                    if (template.getString("shopid").equals(req.str("shopid")) && !"1".equals(template.getString("after_pay"))
                            && held(req.user, template) == null) {
                        give(store, req.user, template);
                        claimed++;
                    }
                }
                return claimed == 0 ? Reply.fail("204") : Reply.ok(claimed);
            }
        });
        r.user("coupon/getCouponAfterPay", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = OrderApi.own(store, req.user, req.str("order_no"));
                if (order == null || "0".equals(order.getString("flag")) || "a".equals(order.getString("flag"))
                        || order.containsKey("drawn_coupon")) {
                    return Reply.fail("204");
                }
                for (JSONObject template : store.rows("shopCoupons")) {
                    if ("1".equals(template.getString("after_pay")) && (template.getString("shopid").equals(order.getString("shopId"))
                            || template.getString("shopid").equals("0"))) {
                        JSONObject coupon = give(store, req.user, template);
                        order.put("drawn_coupon", coupon.getIntValue("id"));
                        return Reply.ok(coupon);
                    }
                }
                return Reply.fail("204");
            }
        });
    }

    private Handler list(final String state) {
        return new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> coupons = new ArrayList<>();
                for (JSONObject coupon : of(store, req.user)) {
                    if (state(coupon).equals(state)) {
                        coupons.add(coupon);
                    }
                }
                return Reply.ok(Reply.page(coupons, req.integer("currentPage", 1), "items"));
            }
        };
    }

    private JSONObject held(Store.User user, JSONObject template) {
        for (JSONObject coupon : of(store, user)) {
            if (template.getString("id").equals(coupon.getString("template_id"))) {
                return coupon;
            }
        }
        return null;
    }

    /** Gives user a coupon made from template, valid for its validate_days from now. */
    static JSONObject give(Store store, Store.User user, JSONObject template) {
        long now = System.currentTimeMillis();
        JSONObject shop = store.find("shops", "id", template.getString("shopid"));
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", store.table("coupons").size() + 1);
        coupon.put("userid", String.valueOf(user.id));
        coupon.put("template_id", template.getString("id"));
        coupon.put("name", template.getString("name"));
        coupon.put("type", template.getString("type"));
        coupon.put("coupon_type", template.getString("coupon_type"));
        coupon.put("coupon_condition", template.getDoubleValue("coupon_condition"));
        coupon.put("coupon_value", template.getDoubleValue("coupon_value"));
        coupon.put("value", template.getDoubleValue("coupon_value"));
        coupon.put("content", template.getString("content"));
        coupon.put("shopid", template.getIntValue("shopid"));
        coupon.put("shopName", shop == null ? "" : shop.getString("shop_name"));
        coupon.put("code_no", String.format("%012d", now % 1000000000000L + coupon.getIntValue("id")));
        coupon.put("receiveTime", now);
        coupon.put("startTime", now);
        coupon.put("endTime", now + template.getIntValue("validate_days") * DAY);
        coupon.put("end_time", now + template.getIntValue("validate_days") * DAY);
        coupon.put("used", "0");
        store.table("coupons").add(coupon);
        return coupon;
    }

    static List<JSONObject> of(Store store, Store.User user) {
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject coupon : store.rows("coupons")) {
            if (String.valueOf(user.id).equals(coupon.getString("userid"))) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    static String state(JSONObject coupon) {
        return "1".equals(coupon.getString("used")) ? "used"
                : coupon.getLongValue("end_time") < System.currentTimeMillis() ? "expired" : "unused";
    }

    /**
     * What coupon takes off amount: 0 full-reduction (from coupon_condition), 1 discount (value in
     * tenths, e.g. 8.5), 4 value per full condition; other types their value from the condition.
     */
    static double discount(JSONObject coupon, double amount) {
        double condition = coupon.getDoubleValue("coupon_condition");
        double value = coupon.getDoubleValue("coupon_value");
        if (amount <= 0 || amount < condition) {
            return 0;
        }
        double off;
        switch (coupon.getString("coupon_type")) {
            case "1":
                off = amount * (10 - value) / 10;
                break;
            case "4":
                off = condition > 0 ? Math.floor(amount / condition) * value : value;
                break;
            default:
                off = value;
        }
        return GoodsApi.round(Math.min(off, amount));
    }

    /** A user's unused coupon for shop (or a platform one, shopid 0) by id, or null. */
    static JSONObject usable(Store store, Store.User user, String shopId, String couponId) {
        for (JSONObject coupon : of(store, user)) {
            if (coupon.getString("id").equals(couponId) && state(coupon).equals("unused")
                    && (coupon.getString("shopid").equals(shopId) || coupon.getString("shopid").equals("0"))) {
                return coupon;
            }
        }
        return null;
    }

    /** MaxCoupon: the user's coupon that takes most off amount in shop, or null. */
    static JSONObject best(Store store, Store.User user, String shopId, double amount) {
        JSONObject best = null;
        double most = 0;
        for (JSONObject coupon : of(store, user)) {
            double off = usable(store, user, shopId, coupon.getString("id")) == null ? 0 : discount(coupon, amount);
            if (off > most) {
                most = off;
                best = coupon;
            }
        }
        if (best == null) {
            return null;
        }
        JSONObject max = new JSONObject(true);
        max.put("id", best.getIntValue("id"));
        max.put("name", best.getString("name"));
        max.put("type", best.getString("type"));
        max.put("coupon_type", best.getString("coupon_type"));
        max.put("coupon_condition", best.getDoubleValue("coupon_condition"));
        max.put("coupon_value", best.getDoubleValue("coupon_value"));
        max.put("content", best.getString("content"));
        max.put("shopid", best.getString("shopid"));
        max.put("startTime", Store.now());
        max.put("coupon_money", most);
        return max;
    }

    /** A shop activity (shopActivities) that applies to amount, by id, or null. */
    static JSONObject activity(Store store, String shopId, String activityId, double amount) {
        for (JSONObject a : store.rows("shopActivities")) {
            if (a.getString("id").equals(activityId) && a.getString("shopid").equals(shopId)
                    && amount >= a.getDoubleValue("activity_condition")) {
                return a;
            }
        }
        return null;
    }

    /** MaxActivity: the shop's activity that takes most off amount, or null. */
    static JSONObject bestActivity(Store store, String shopId, double amount) {
        JSONObject best = null;
        for (JSONObject a : store.rows("shopActivities")) {
            if (activity(store, shopId, a.getString("id"), amount) != null
                    && (best == null || a.getDoubleValue("activity_value") > best.getDoubleValue("activity_value"))) {
                best = a;
            }
        }
        if (best == null) {
            return null;
        }
        JSONObject max = new JSONObject(true);
        max.put("id", best.getIntValue("id"));
        max.put("activityName", best.getString("activityName"));
        max.put("activity_condition", best.getDoubleValue("activity_condition"));
        max.put("activity_value", best.getDoubleValue("activity_value"));
        max.put("coupon_money", Math.min(best.getDoubleValue("activity_value"), amount));
        return max;
    }
}
