package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app server's order endpoints: submitting food, life, direct-pay, reservation and
 * merchant-created orders (priced from their goods, specs, coupon and activity), order lists by
 * status and type, detail, cancel, delete, confirm receipt, reminders, logistics, refunds and order
 * comments, over the "orders" table and the hotel / tourism orders of ServiceOrders. flag is the
 * status: 0 unpaid (cancelled after 15 minutes), 1 paid (vipPlus/plusPay, PlusApi), 7 used / to
 * comment, 8 commented, a cancelled, b refund requested, c refunded, j reservation. A deleted order
 * stays in its table, hidden.
 */
public class OrderApi implements Api {
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    static final List<String> REFUND_FLAGS = Arrays.asList("b", "c", "n", "o", "p", "k", "l", "q");
    static final List<String> SHOPPING_TYPES = Arrays.asList("5", "6", "d", "g", "f");
    /** Tables of orders in this shape: these, and hotel / tourism orders (ServiceOrders). */
    static final String[] TABLES = {"orders", ServiceOrders.TABLE};
    private final Store store;

    public OrderApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("order/submitOrder", submit(Arrays.asList("0", "1", "2"), "167"));
        r.user("life/submitLifeOrder", submit(null, null));
        r.user("order/directPaymentOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject vo = req.json("directorder");
                JSONObject shop = vo == null ? null : store.find("shops", "id", vo.getString("shopId"));
                if (shop == null || vo.getDoubleValue("total") <= 0 || vo.getDoubleValue("no_discount_amount") > vo.getDoubleValue("total")) {
                    return Reply.fail("118");
                }
                if ("1".equals(shop.getString("status"))) {
                    return Reply.fail("168");
                }
                JSONObject order = newOrder(req.user, shop, vo);
                order.put("type", "7");
                order.put("goodlist", new JSONArray());
                order.put("goodsTotal", vo.getDoubleValue("total"));
                order.put("no_discount_amount", vo.getDoubleValue("no_discount_amount"));
                String bad = discount(req.user, order, vo, GoodsApi.round(vo.getDoubleValue("total") - vo.getDoubleValue("no_discount_amount")));
                if (bad != null) {
                    return Reply.fail(bad);
                }
                order.put("total", vo.getDoubleValue("total"));
                order.put("pay", GoodsApi.round(vo.getDoubleValue("total") - order.getDoubleValue("coupon_value") - order.getDoubleValue("activity_money")));
                return placed(order);
            }
        });
        r.user("order/bestCouponAndActivity", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                double pay = parse(req.str("pay"));
                JSONObject map = new JSONObject(true);
                map.put("maxCoupon", CouponApi.best(store, req.user, req.str("shopid"), pay));
                map.put("maxActivity", CouponApi.bestActivity(store, req.str("shopid"), pay));
                return Reply.ok(null, map);
            }
        });
        r.user("order/reserveOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject vo = req.json("reserveOrder");
                JSONObject shop = vo == null ? null : store.find("shops", "id", vo.getString("shopId"));
                if (shop == null || isEmpty(vo.getString("reserveName")) || isEmpty(vo.getString("reserveMobile"))
                        || vo.getIntValue("reserveNum") <= 0 || vo.get("reserveTime") == null) {
                    return Reply.fail("118");
                }
                if ("1".equals(shop.getString("status"))) {
                    return Reply.fail("168");
                }
                JSONObject order = newOrder(req.user, shop, vo);
                order.put("type", "c");
                order.put("flag", "j");
                order.put("goodlist", new JSONArray());
                return placed(order);
            }
        });
        r.user("order/getorderdetailforshoppay", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = store.find("orders", "orderNo", req.str("order_no"));
                if (order == null || !"1".equals(order.getString("merchant_created"))) {
                    return Reply.fail("554");
                }
                JSONObject shop = store.find("shops", "id", order.getString("shopId"));
                JSONObject result = new JSONObject(true);
                result.put("shopId", order.getIntValue("shopId"));
                result.put("shop_name", order.getString("shop_name"));
                result.put("shop_img", order.getString("shop_img"));
                result.put("total", order.getDoubleValue("total"));
                result.put("type", order.getString("type"));
                result.put("goodlist", order.getJSONArray("goodlist"));
                JSONObject map = new JSONObject(true);
                map.put("totalprice", order.getDoubleValue("total"));
                map.put("shop", ShopApi.shopVo(shop));
                map.put("shopservice", ShopApi.shopService(shop));
                map.put("maxCoupon", CouponApi.best(store, req.user, order.getString("shopId"), order.getDoubleValue("total")));
                map.put("maxActivity", CouponApi.bestActivity(store, order.getString("shopId"), order.getDoubleValue("total")));
                return Reply.ok(result, map);
            }
        });
        r.user("order/submitOrderForPay", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject vo = req.json("goodsorder");
                if (vo == null || isEmpty(vo.getString("orderNo"))) {
                    return Reply.fail("118");
                }
                JSONObject order = store.find("orders", "orderNo", vo.getString("orderNo"));
                if (order == null) {
                    return Reply.fail("554");
                }
                expire(store, order);
                String payer = order.getString("userid");
                String status = !"0".equals(order.getString("flag")) ? "555" : !"1".equals(order.getString("merchant_created")) ? "556"
                        : !isEmpty(payer) && !payer.equals(String.valueOf(req.user.id)) ? "557" : null;
                if (status != null) {
                    return Reply.fail(status);
                }
                JSONObject shop = store.find("shops", "id", order.getString("shopId"));
                if ("1".equals(shop.getString("status"))) {
                    return Reply.fail("168");
                }
                restoreCoupon(store, order);
                String bad = discount(req.user, order, vo, order.getDoubleValue("total"));
                if (bad != null) {
                    return Reply.fail(bad);
                }
                order.put("userid", String.valueOf(req.user.id));
                order.put("payType", vo.getString("payType"));
                order.put("remark", vo.getString("remark"));
                order.put("pay", GoodsApi.round(Math.max(0, order.getDoubleValue("total") - order.getDoubleValue("coupon_value") - order.getDoubleValue("activity_money"))));
                return Reply.ok(payResult(order));
            }
        });
        listRoutes(r);
        actionRoutes(r);
        commentRoutes(r);
    }

    private void listRoutes(Router r) {
        r.user("order/getorderlist", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String status = req.str("orderStatus");
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject order : orders(req.user)) {
                    String flag = order.getString("flag");
                    boolean in = status.equals("6") ? flag.equals("1") || flag.equals("2")
                            : status.equals("7") ? flag.equals("3") || flag.equals("6")
                            : status.equals("8") ? REFUND_FLAGS.contains(flag)
                            : status.equals("4") ? flag.equals("7") : true;
                    if (in) {
                        items.add(listVo(order));
                    }
                }
                return Reply.ok(Reply.page(items, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("order/getOrderListBytype", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String kind = req.str("orderType");
                String tab = req.str("orderFlag");
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject order : orders(req.user)) {
                    String flag = order.getString("flag");
                    if (!ofKind(order, kind) || (REFUND_FLAGS.contains(flag) && !(kind.equals("1") && tab.equals("1")))) {
                        continue;
                    }
                    boolean done = flag.equals("7") || flag.equals("8");
                    boolean in;
                    if (kind.equals("1")) {
                        in = tab.equals("2") ? Arrays.asList("0", "1", "2", "3", "6", "j").contains(flag) : !tab.equals("3") || done;
                    } else if (kind.equals("2")) {
                        in = tab.equals("1") ? flag.equals("0") : done;
                    } else if (tab.equals("1")) {
                        in = flag.equals("0");
                    } else if (tab.equals("2")) {
                        in = kind.equals("3") ? flag.equals("1") || flag.equals("2") : flag.equals("1");
                    } else if (tab.equals("3")) {
                        in = kind.equals("3") ? flag.equals("3") || flag.equals("6") : Arrays.asList("2", "3", "6").contains(flag);
                    } else {
                        in = done;
                    }
                    if (in) {
                        items.add(listVo(order));
                    }
                }
                return Reply.ok(Reply.page(items, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("order/getOrderListForRefund", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject order : orders(req.user)) {
                    if (REFUND_FLAGS.contains(order.getString("flag")) && (req.str("orderType").isEmpty() || ofKind(order, req.str("orderType")))) {
                        items.add(listVo(order));
                    }
                }
                return Reply.ok(Reply.page(items, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("order/getorderdetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null) {
                    return Reply.fail("173");
                }
                JSONObject vo = order.clone();
                vo.put("timepass", (System.currentTimeMillis() - order.getLongValue("createTime")) / 1000);
                JSONObject map = new JSONObject(true);
                JSONObject shop = store.find("shops", "id", order.getString("shopId"));
                map.put("mapoint", shop == null ? "" : shop.getString("map_point"));
                map.put("orderRefund", order.containsKey("refund") ? order.getJSONObject("refund").clone() : null);
                map.put("paytime", paidAt(order));
                map.put("ertime", order.getString("refund_time"));
                return Reply.ok(vo, map);
            }
        });
    }

    private void actionRoutes(Router r) {
        r.user("order/cancelorder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null) {
                    return Reply.fail("554");
                }
                if (!"0".equals(order.getString("flag")) && !"j".equals(order.getString("flag"))) {
                    return Reply.fail("171");
                }
                cancel(store, order);
                order.put("cancel_reason", req.str("reason_type"));
                order.put("flag_change_remark", req.str("reson_content"));
                return Reply.ok(null);
            }
        });
        r.user("order/userDeleteOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null || !Arrays.asList("a", "c", "d", "7", "8").contains(order.getString("flag"))) {
                    return Reply.fail("203");
                }
                order.put("deleted", "1");
                return Reply.ok(null);
            }
        });
        r.user("order/userConfirmGetGoods", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = null;
                for (JSONObject o : orders(req.user)) {
                    order = o.getString("id").equals(req.str("id")) ? o : order;
                }
                if (order == null || !Arrays.asList("1", "2", "3", "6").contains(order.getString("flag"))) {
                    return Reply.fail("203");
                }
                order.put("flag", "7");
                order.put("used_time", Store.now());
                return Reply.ok(null);
            }
        });
        r.user("order/userRemindShopSend", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null || !Arrays.asList("1", "2").contains(order.getString("flag"))) {
                    return Reply.fail("203");
                }
                order.put("remind_count", order.getIntValue("remind_count") + 1);
                return Reply.ok(null);
            }
        });
        r.user("order/userRedirectRefund", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null || !"1".equals(order.getString("flag"))) {
                    return Reply.fail("206");
                }
                if ("7".equals(order.getString("type")) || !"6".equals(order.getString("payType"))) {
                    return Reply.fail("207");
                }
                req.user.info.put("plus_scores", GoodsApi.round(req.user.info.getDoubleValue("plus_scores") + order.getDoubleValue("pay")));
                refunded(order, "用户直接退款", "");
                return Reply.ok(null);
            }
        });
        r.user("order/ordrRefundApply", refund(false));
        r.user("order/ordrRefundApplyAgain", refund(true));
        r.user("order/getOrderLogistics", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null || paidAt(order) == null) {
                    return Reply.fail("204");
                }
                JSONArray traces = new JSONArray();
                traces.add(trace(paidAt(order), "商家已收到订单"));
                if (order.getString("used_time") != null) {
                    traces.add(trace(order.getString("used_time"), "已签收"));
                }
                JSONObject vo = new JSONObject(true);
                vo.put("state", order.getString("used_time") != null ? "3" : "2");
                vo.put("shipperCode", "");
                vo.put("logisticCode", order.getString("orderNo"));
                vo.put("traces", traces);
                return Reply.ok(vo);
            }
        });
    }

    private void commentRoutes(Router r) {
        r.user("order/getordercomment", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null) {
                    return Reply.fail("173");
                }
                JSONObject comment = store.find("shopComments", "order_no", order.getString("orderNo"));
                JSONObject vo = new JSONObject(true);
                vo.put("id", order.getIntValue("id"));
                vo.put("order_no", order.getString("orderNo"));
                vo.put("shop_id", order.getString("shopId"));
                vo.put("shop_name", order.getString("shop_name"));
                vo.put("shop_logo", order.getString("shop_img"));
                vo.put("shop_service_score", comment == null ? 0 : comment.getDoubleValue("score"));
                vo.put("user_comment_content", comment == null ? "" : comment.getString("content"));
                for (int i = 0; i < 4; i++) {
                    vo.put("img" + i, comment == null ? "" : comment.getString("img" + i));
                }
                JSONArray goods = new JSONArray();
                JSONArray lines = order.getJSONArray("goodlist");
                for (int i = 0; i < lines.size(); i++) {
                    JSONObject line = lines.getJSONObject(i);
                    JSONObject g = new JSONObject(true);
                    g.put("order_goodsid", line.getIntValue("order_goodsid"));
                    g.put("goods_id", line.getIntValue("goods_id"));
                    g.put("goods_name", line.getString("goods_name"));
                    g.put("img", line.getString("img"));
                    JSONObject gc = store.find("goodsComments", "order_goodsid", order.getString("orderNo") + "-" + line.getString("order_goodsid"));
                    g.put("goods_good", gc == null ? "" : gc.getString("good"));
                    g.put("comment", gc == null ? "" : gc.getString("comment"));
                    for (int j = 0; j < 4; j++) {
                        g.put("goods_img" + j, gc == null ? "" : gc.getString("img" + j));
                    }
                    goods.add(g);
                }
                vo.put("goodlist", goods);
                return Reply.ok(vo);
            }
        });
        r.user("order/saveOrderAndGoodsComment", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null || !"7".equals(order.getString("flag"))) {
                    return Reply.fail("203");
                }
                if (req.str("shop_service_score").isEmpty() || req.str("user_comment_content").isEmpty()) {
                    return Reply.fail("118");
                }
                String now = Store.now();
                JSONObject comment = new JSONObject(true);
                int id = 1;
                for (JSONObject c : store.rows("shopComments")) {
                    id = Math.max(id, c.getIntValue("id") + 1);
                }
                comment.put("id", id);
                comment.put("shopid", order.getString("shopId"));
                comment.put("shop_name", order.getString("shop_name"));
                comment.put("order_no", order.getString("orderNo"));
                comment.put("userid", String.valueOf(req.user.id));
                comment.put("pick_name", req.user.info.getString("pickName"));
                comment.put("headpic", req.user.info.getString("headpic"));
                comment.put("score", parse(req.str("shop_service_score")));
                comment.put("content", req.str("user_comment_content"));
                comment.put("createTime", now);
                images(comment, "img", req.files("images"));
                comment.put("shop_rely_comment", "");
                store.table("shopComments").add(comment);
                JSONArray lines = order.getJSONArray("goodlist");
                for (int i = 0; i < lines.size(); i++) {
                    String prefix = "goodlist[" + i + "].";
                    if (req.str(prefix + "goods_id").isEmpty()) {
                        continue;
                    }
                    JSONObject gc = new JSONObject(true);
                    gc.put("id", store.table("goodsComments").size() + 1);
                    gc.put("goods_id", req.str(prefix + "goods_id"));
                    gc.put("order_goodsid", order.getString("orderNo") + "-" + req.str(prefix + "order_goodsid"));
                    gc.put("userid", String.valueOf(req.user.id));
                    gc.put("pick_name", req.user.info.getString("pickName"));
                    gc.put("headpic", req.user.info.getString("headpic"));
                    gc.put("good", req.str(prefix + "goods_good"));
                    gc.put("comment", req.str(prefix + "comment"));
                    gc.put("format_create_time", now);
                    images(gc, "img", req.files(prefix + "goods_images"));
                    store.table("goodsComments").add(gc);
                }
                order.put("flag", "8");
                order.put("comment_id", comment.getIntValue("id"));
                return Reply.ok(null);
            }
        });
    }

    /** Submits a goodsorder (FoodOrderVo) whose type must be one of types (else typeFail). */
    private Handler submit(final List<String> types, final String typeFail) {
        return new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject vo = req.json("goodsorder");
                JSONObject shop = vo == null ? null : store.find("shops", "id", vo.getString("shopId"));
                if (shop == null || isEmpty(vo.getString("type"))) {
                    return Reply.fail("118");
                }
                if (types != null && !types.contains(vo.getString("type"))) {
                    return Reply.fail(typeFail);
                }
                if ("1".equals(shop.getString("status"))) {
                    return Reply.fail("168");
                }
                GoodsApi.Priced priced = GoodsApi.price(store, req.user, shop, vo.getJSONArray("goodlist"));
                if (priced.fail != null) {
                    return Reply.fail(priced.fail, priced.failResult, null);
                }
                JSONObject order = newOrder(req.user, shop, vo);
                for (int i = 0; i < priced.lines.size(); i++) {
                    priced.lines.getJSONObject(i).put("order_goodsid", i + 1);
                }
                order.put("goodlist", priced.lines);
                order.put("goodsTotal", priced.goodsTotal);
                if (vo.getIntValue("address_id") > 0) {
                    JSONObject address = AddressApi.own(store, req.user, vo.getString("address_id"));
                    if (address == null) {
                        return Reply.fail("134");
                    }
                    order.put("address", AddressApi.text(address));
                    order.put("contacts_name", address.getString("reciver"));
                    order.put("contacts_phone", address.getString("mobile"));
                }
                String bad = discount(req.user, order, vo, priced.total);
                if (bad != null) {
                    return Reply.fail(bad);
                }
                double transport = "0".equals(vo.getString("express_type")) || "2".equals(vo.getString("type"))
                        ? shop.getDoubleValue("transport_cash") : 0;
                order.put("transport_cash", transport);
                order.put("total", GoodsApi.round(priced.total + transport));
                order.put("pay", GoodsApi.round(Math.max(0, priced.total - order.getDoubleValue("coupon_value") - order.getDoubleValue("activity_money")) + transport));
                GoodsApi.stock(store, priced.lines, 1);
                order.put("stock_taken", "1");
                return placed(order);
            }
        };
    }

    private Handler refund(final boolean again) {
        return new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = own(store, req.user, req.str("order_no"));
                if (order == null) {
                    return Reply.fail("547");
                }
                if (!isEmpty(order.getString("plus_task_id"))) {
                    return Reply.fail("551");
                }
                String flag = order.getString("flag");
                if (Arrays.asList("b", "c", "o", "p").contains(flag)) {
                    return Reply.fail("548");
                }
                boolean allowed = again ? Arrays.asList("n", "q", "k").contains(flag) : Arrays.asList("1", "2", "3", "6", "7").contains(flag);
                if (!allowed || req.str("type").isEmpty()) {
                    return Reply.fail("118");
                }
                JSONObject refund = new JSONObject(true);
                refund.put("type", req.str("type"));
                refund.put("reason", req.str("content"));
                refund.put("service_type", req.str("service_type"));
                images(refund, "img", req.files("imgfiles"));
                order.put("refund", refund);
                order.put("refund_flag", "0");
                order.put("flag", "b");
                return Reply.ok(null);
            }
        };
    }

    /** A new unpaid order of user at shop, with the submitted fields of vo. */
    private JSONObject newOrder(Store.User user, JSONObject shop, JSONObject vo) {
        JSONObject order = new JSONObject(true);
        for (String key : vo.keySet()) {
            if (!Arrays.asList("goodlist", "pay", "total", "flag", "orderNo", "id", "couponId", "activity", "activity_id").contains(key)) {
                order.put(key, vo.get(key));
            }
        }
        int id = store.table("orders").size() + 1;
        order.put("id", id);
        order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id % 10000));
        order.put("userid", String.valueOf(user.id));
        order.put("flag", "0");
        order.put("shopId", shop.getIntValue("id"));
        order.put("shop_name", shop.getString("shop_name"));
        order.put("shop_img", shop.getString("img"));
        order.put("shop_mobile", shop.getString("mobile"));
        order.put("createTime", System.currentTimeMillis());
        return order;
    }

    /**
     * Applies vo's couponId (the user's unused coupon for the shop, spent now) and activity to
     * amount; the failure status when either does not apply.
     */
    private String discount(Store.User user, JSONObject order, JSONObject vo, double amount) {
        String couponId = vo.getString("couponId");
        if (!isEmpty(couponId) && !"0".equals(couponId)) {
            JSONObject coupon = CouponApi.usable(store, user, order.getString("shopId"), couponId);
            double off = coupon == null ? 0 : CouponApi.discount(coupon, amount);
            if (off <= 0) {
                return "118";
            }
            coupon.put("used", "1");
            coupon.put("order_no", order.getString("orderNo"));
            order.put("coupon_id", coupon.getIntValue("id"));
            order.put("coupon_name", coupon.getString("name"));
            order.put("coupon_value", off);
        }
        String activityId = vo.getString("activity");
        if (!isEmpty(activityId) && !"0".equals(activityId)) {
            JSONObject activity = CouponApi.activity(store, order.getString("shopId"), activityId, amount);
            if (activity == null) {
                restoreCoupon(store, order);
                return "118";
            }
            order.put("activity_id", activity.getIntValue("id"));
            order.put("activityName", activity.getString("activityName"));
            order.put("activity_money", Math.min(activity.getDoubleValue("activity_value"), Math.max(0, amount - order.getDoubleValue("coupon_value"))));
        }
        return null;
    }

    private JSONObject placed(JSONObject order) {
        store.table("orders").add(order);
        return Reply.ok(payResult(order));
    }

    private static JSONObject payResult(JSONObject order) {
        JSONObject result = new JSONObject(true);
        result.put("orderNo", order.getString("orderNo"));
        result.put("pay", order.getDoubleValue("pay"));
        result.put("total", order.getDoubleValue("total"));
        return result;
    }

    /** The user's order by number (an unpaid one past its pay window is cancelled first), or null. */
    static JSONObject own(Store store, Store.User user, String orderNo) {
        for (String table : TABLES) {
            JSONObject order = store.find(table, "orderNo", orderNo);
            if (order != null && String.valueOf(user.id).equals(order.getString("userid")) && !order.containsKey("deleted")) {
                expire(store, order);
                return order;
            }
        }
        return null;
    }

    /** When order was paid ("yyyy-MM-dd HH:mm:ss"), or null while unpaid. */
    static String paidAt(JSONObject order) {
        return order.containsKey("payTime") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.getLongValue("payTime"))) : null;
    }

    private void refunded(JSONObject order, String reason, String remark) {
        JSONObject refund = new JSONObject(true);
        refund.put("reason", reason);
        refund.put("remark", remark);
        order.put("refund", refund);
        order.put("refund_flag", "1");
        order.put("refund_time", Store.now());
        order.put("flag", "c");
        restoreCoupon(store, order);
        if (order.containsKey("stock_taken")) {
            GoodsApi.stock(store, order.getJSONArray("goodlist"), -1);
            order.remove("stock_taken");
        }
    }

    private static void expire(Store store, JSONObject order) {
        if ("0".equals(order.getString("flag")) && !"1".equals(order.getString("merchant_created"))
                && System.currentTimeMillis() - order.getLongValue("createTime") >= PAY_WINDOW) {
            cancel(store, order);
            order.put("flag_change_remark", "超时未支付");
        }
    }

    private static void cancel(Store store, JSONObject order) {
        order.put("flag", "a");
        restoreCoupon(store, order);
        if (order.containsKey("stock_taken")) {
            GoodsApi.stock(store, order.getJSONArray("goodlist"), -1);
            order.remove("stock_taken");
        }
    }

    private static void restoreCoupon(Store store, JSONObject order) {
        JSONObject coupon = store.find("coupons", "id", order.getString("coupon_id"));
        if (coupon != null && order.getString("orderNo").equals(coupon.getString("order_no"))) {
            coupon.put("used", "0");
            coupon.remove("order_no");
        }
        order.remove("coupon_id");
        order.remove("coupon_name");
        order.remove("coupon_value");
    }

    /** The user's orders, newest first. */
    private List<JSONObject> orders(Store.User user) {
        List<JSONObject> orders = new ArrayList<>();
        for (String table : TABLES) {
            for (JSONObject order : store.rows(table)) {
                if (String.valueOf(user.id).equals(order.getString("userid")) && !order.containsKey("deleted")) {
                    expire(store, order);
                    orders.add(order);
                }
            }
        }
        Collections.sort(orders, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime"));
            }
        });
        return orders;
    }

    /** Whether order belongs to the order-list category kind (1 all, 2 direct, 3 shopping, 4 booking, ...). */
    private static boolean ofKind(JSONObject order, String kind) {
        String type = ShopApi.text(order, "type");
        switch (kind) {
            case "2":
                return type.equals("7");
            case "3":
                return SHOPPING_TYPES.contains(type);
            case "4":
                return type.equals("1") || type.equals("c");
            case "5":
                return type.equals("3");
            case "6":
                return type.equals("4");
            case "7":
                return type.equals("2");
            case "8":
                return type.equals("0");
            case "9":
                return type.equals("9") || type.equals("h");
            default:
                return true;
        }
    }

    /** VipOrderForListVo. */
    private static JSONObject listVo(JSONObject order) {
        JSONObject vo = new JSONObject(true);
        vo.put("order_id", order.getString("id"));
        vo.put("order_no", order.getString("orderNo"));
        vo.put("order_type", order.getString("type"));
        vo.put("order_status", order.getString("flag"));
        vo.put("order_create_time", order.getLongValue("createTime"));
        vo.put("timepass", (int) ((System.currentTimeMillis() - order.getLongValue("createTime")) / 1000));
        vo.put("pay_total", order.getDoubleValue("total"));
        vo.put("pay_money", order.getDoubleValue("pay"));
        vo.put("pay_type", order.getString("payType"));
        vo.put("shop_id", order.getString("shopId"));
        vo.put("shop_name", order.getString("shop_name"));
        vo.put("shop_logo", order.getString("shop_img"));
        vo.put("shop_phone", order.getString("shop_mobile"));
        vo.put("express_type", order.getString("express_type"));
        vo.put("eat_time", order.getString("eatTime"));
        vo.put("refund_flag", order.getString("refund_flag"));
        JSONObject refund = order.getJSONObject("refund");
        vo.put("refund_remark", refund == null ? "" : refund.getString("remark"));
        vo.put("comment_id", order.getIntValue("comment_id"));
        vo.put("plus_task_id", order.getString("plus_task_id"));
        List<String> names = new ArrayList<>();
        JSONArray goods = new JSONArray();
        JSONArray lines = order.getJSONArray("goodlist");
        for (int i = 0; lines != null && i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            names.add(line.getString("goods_name"));
            JSONObject g = new JSONObject(true);
            g.put("goods_name", line.getString("goods_name"));
            g.put("goods_img", line.getString("img"));
            g.put("num", line.getString("goods_num"));
            g.put("price", line.getDoubleValue("price"));
            g.put("spec_name", line.getString("spec_name"));
            g.put("dis_member_amount", line.getDoubleValue("goods_total_dis_member"));
            g.put("dis_plusmember_amount", line.getDoubleValue("goods_total_dis_plusmember"));
            goods.add(g);
        }
        vo.put("goods_name_list", names);
        vo.put("order_goods_list", goods);
        vo.put("room_name_list", new JSONArray());
        vo.put("order_room_list", new JSONArray());
        vo.put("order_travel_list", new JSONArray());
        return vo;
    }

    private void images(JSONObject row, String prefix, List<Req.Part> parts) {
        for (int i = 0; i < parts.size() && i < 4; i++) {
            String path = "upload/comment/" + System.nanoTime() + "_" + i + ".png";
            store.uploads.put(path, parts.get(i).bytes);
            row.put(prefix + i, path);
        }
    }

    private static JSONObject trace(String time, String station) {
        JSONObject trace = new JSONObject(true);
        trace.put("acceptTime", time);
        trace.put("acceptStation", station);
        return trace;
    }

    static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
