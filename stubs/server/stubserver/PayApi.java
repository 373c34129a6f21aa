package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the app server's payment endpoints. Alipay and WeChat sign requests answer an order
 * string / a PayReq for an unpaid order; when the pay platform (the SDK stand-ins) tells of a paid
 * one, payment/notify and wxpayment/notify mark it paid. Also the black-diamond spend of today in
 * a shop and the balance shown before paying. Paying with black diamonds itself is vipPlus/plusPay
 * in PlusApi.
 */
public class PayApi implements Api {
    static final String WX_APP_ID = "wxstandin000000";
    static final String WX_MCH_ID = "1000000000";
    static final String ALI_APP_ID = "2000000000000000";
    private final Store store;

    public PayApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("payment/sign", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = payable(req);
                JSONObject refused = refused(req, order);
                if (refused != null) {
                    return refused;
                }
                JSONObject biz = new JSONObject(true);
                biz.put("out_trade_no", req.str("out_trade_no"));
                biz.put("total_amount", String.format("%.2f", order.getDoubleValue("pay")));
                biz.put("subject", ShopApi.text(order, "shop_name"));
                biz.put("product_code", "QUICK_MSECURITY_PAY");
                String content = "app_id=" + ALI_APP_ID + "&biz_content=" + biz.toJSONString() + "&charset=utf-8"
                        + "&method=alipay.trade.app.pay&passback_params=" + req.str("ordertype") + "&sign_type=RSA2&timestamp="
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "&version=1.0";
                // The sign appended here is a bare SHA-256 digest of content in Base64, made with
                // no key, unlike an Alipay RSA2 sign, which is an RSA signature over SHA-256 made
                // with the app's private key.
                return Reply.ok(content + "&sign=" + sign(content));
            }
        });
        r.user("wxpayment/sign", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = payable(req);
                JSONObject refused = refused(req, order);
                if (refused != null) {
                    return refused;
                }
                JSONObject vo = new JSONObject(true);
                vo.put("appid", WX_APP_ID);
                vo.put("mch_id", WX_MCH_ID);
                vo.put("prepay_id", "wx" + req.str("out_trade_no") + req.str("ordertype"));
                order.put("prepay_id", vo.getString("prepay_id"));
                vo.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                vo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                vo.put("wxpackage", "Sign=WXPay");
                // This sign is a keyless SHA-256 of the bare values joined together, unlike the
                // WeChat Pay sign, which is computed over the sorted key=value pairs together with
                // the merchant's API key.
                vo.put("sign", sign(vo.getString("appid") + vo.getString("mch_id") + vo.getString("prepay_id")
                        + vo.getString("nonce_str") + vo.getString("timestamp")));
                return Reply.ok(vo);
            }
        });
        r.on("payment/notify", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return notified(PlusApi.findOrder(store, req.str("out_trade_no")), "1");
            }
        });
        r.on("wxpayment/notify", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                for (String table : PlusApi.ORDER_TABLES) {
                    JSONObject order = store.find(table, "prepay_id", req.str("prepay_id"));
                    if (order != null) {
                        return notified(order, "2");
                    }
                }
                return Reply.fail("554");
            }
        });
        r.user("order/plusPayCheck", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                double spent = 0;
                int count = 0;
                for (String table : OrderApi.TABLES) {
                    for (JSONObject order : store.rows(table)) {
                        String paidAt = OrderApi.paidAt(order);
                        if (String.valueOf(req.user.id).equals(order.getString("userid")) && req.str("shopid").equals(order.getString("shopId"))
                                && "6".equals(order.getString("payType")) && paidAt != null && paidAt.startsWith(today)) {
                            spent += order.getDoubleValue("pay");
                            count++;
                        }
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("plusPayMoney", GoodsApi.round(spent));
                result.put("orderCount", count);
                return Reply.ok(result);
            }
        });
        r.user("order/getPlusScoresForPay", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject info = req.user.info;
                int paid = 0;
                for (String table : OrderApi.TABLES) {
                    for (JSONObject order : store.rows(table)) {
                        paid += String.valueOf(req.user.id).equals(order.getString("userid")) && OrderApi.paidAt(order) != null
                                && "6".equals(order.getString("payType")) ? 1 : 0;
                    }
                }
                JSONObject vo = new JSONObject(true);
                vo.put("id", req.user.id);
                vo.put("headpic", info.getString("headpic"));
                vo.put("pick_name", info.getString("pickName"));
                vo.put("level_plus", info.getIntValue("level_plus"));
                vo.put("plus_scores", info.getDoubleValue("plus_scores"));
                vo.put("plus_password_is_set", !OrderApi.isEmpty(info.getString("plus_password")));
                vo.put("water_num", paid);
                vo.put("plus_cardno", ShopApi.text(info, "plus_cardno"));
                return Reply.ok(vo);
            }
        });
    }

    /** Why the order can't be paid (none named: 118, not the user's: 554, not unpaid: 171), or null. */
    private static JSONObject refused(Req req, JSONObject order) {
        if (order == null) {
            return Reply.fail(req.str("out_trade_no").isEmpty() ? "118" : "554");
        }
        return "0".equals(order.getString("flag")) ? null : Reply.fail("171");
    }

    /** The pay platform's word that an order is paid: an unpaid order becomes paid with payType. */
    private JSONObject notified(JSONObject order, String payType) {
        if (order == null) {
            return Reply.fail("554");
        }
        if ("0".equals(order.getString("flag"))) {
            PlusApi.paid(store, store.users.get(order.getIntValue("userid")), order, payType);
        }
        return Reply.ok(null);
    }

    /** The user's order named by out_trade_no, in any order table (PlusApi.ORDER_TABLES), or null. */
    private JSONObject payable(Req req) {
        String no = req.str("out_trade_no");
        JSONObject order = no.isEmpty() ? null : OrderApi.own(store, req.user, no);
        if (order == null && !no.isEmpty()) {
            order = PlusApi.findOrder(store, no);
            order = order != null && String.valueOf(req.user.id).equals(order.getString("userid")) ? order : null;
        }
        return order;
    }

    private static String sign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
