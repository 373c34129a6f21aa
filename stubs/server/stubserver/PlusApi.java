package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app server's black card (VIP Plus) endpoints: membership level and card number,
 * invite codes, real-name check, the smart contract, the black-diamond balance with its bill,
 * top-up orders and activation/top-up cards, energy balls and records, missions, prizes, the
 * task-area shops, the registration (999) and exchange (998) mall orders and the black-diamond
 * payment of any order (pay password and main device checked, balance taken).
 */
public class PlusApi implements Api {
    static final double JOIN_POWER = 2;
    static final double FIRST_BALL = 2;
    static final double DAILY_BALL = 1;
    static final double REG_MIN = 2000;
    static final int CODE_USES = 10;
    static final long BIND_WAIT = 30 * 60 * 1000L;
    static final int BIND_TRIES = 3;
    static final int REALCHECK_TRIES = 5;
    static final int BLOCKCHAIN_VERSION = 2;
    /** Tables whose rows are orders that vipPlus/plusPay can pay (keyed by orderNo, order_no or orderid). */
    static final String[] ORDER_TABLES = {"orders", "serviceOrders", "rechargeOrders", "plusOrders", "loveOrders"};
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    private final Store store;

    public PlusApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        memberRoutes(r);
        powerRoutes(r);
        orderRoutes(r);
    }

    private void memberRoutes(Router r) {
        r.user("vipPlus/getUserPlusInfo", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = req.user;
                JSONObject info = user.info;
                JSONObject result = new JSONObject(true);
                result.put("id", user.id);
                result.put("level_plus", info.getIntValue("level_plus"));
                result.put("plus_cardno", text(info, "plus_cardno"));
                result.put("plus_invite_code", text(info, "user_invite_code"));
                result.put("register_invite_code", text(info, "invite_code"));
                result.put("plus_scores", info.getDoubleValue("plus_scores"));
                result.put("plus_scores_total", info.getDoubleValue("plus_scores"));
                result.put("plus_scores_direct", "0");
                result.put("power_scores", info.getDoubleValue("power_scores"));
                result.put("plus_bank_cardno", text(info, "plus_bank_cardno"));
                result.put("plus_bank_username", text(info, "plus_bank_username"));
                result.put("plus_bank_name", text(info, "plus_bank_name"));
                result.put("plus_pro", text(info, "plus_pro"));
                result.put("plus_city", text(info, "plus_city"));
                result.put("plus_bank", text(info, "plus_bank"));
                result.put("plus_agent", "1".equals(info.getString("plus_agent")) ? "1" : "0");
                result.put("pay_shopid", text(info, "pay_shopid"));
                result.put("joinBlockchain", info.getIntValue("level_plus") >= 2);
                result.put("headpic", text(info, "headpic"));
                result.put("pick_name", text(info, "pickName"));
                result.put("plus_password_is_set", !text(info, "plus_password").isEmpty());
                result.put("water_num", mine("plusBills", user).size());
                return Reply.ok(result);
            }
        });
        r.user("vipPlus/getPlusWaterlist", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> bills = new ArrayList<>();
                for (JSONObject bill : mine("plusBills", req.user)) {
                    if (bill.getString("create_time_format").startsWith(month(req.str("month")))) {
                        bills.add(bill);
                    }
                }
                Collections.reverse(bills);
                return Reply.ok(Reply.page(bills, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("vipPlus/checkUser", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String password = req.str("password").isEmpty() ? req.str("pwd") : req.str("password");
                return req.user.password.equals(password) ? Reply.ok(null) : Reply.fail("101");
            }
        });
        r.user("vipPlus/activateOrRecharge", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = req.user;
                String bad = store.checkCode(user.mobile(), "sms" + req.str("type"), req.str("yzm"));
                if (bad != null) {
                    return Reply.fail(bad.equals("1012") ? "109" : bad);
                }
                JSONObject card = store.find("plusCards", "code_no", req.str("code_no"));
                if (card == null) {
                    return Reply.fail("204");
                }
                String status = card.getString("status");
                if ("1".equals(status)) {
                    return Reply.fail("357");
                }
                if ("2".equals(status)) {
                    return Reply.fail("362");
                }
                if (!"0".equals(status)) {
                    return Reply.fail("358");
                }
                if (card.getBooleanValue("online")) {
                    return Reply.fail("359");
                }
                boolean member = user.info.getIntValue("level_plus") > 0;
                if ("activate".equals(card.getString("kind"))) {
                    if (member) {
                        return Reply.fail("360");
                    }
                    makeMember(store, user);
                } else if (!member) {
                    return Reply.fail("361");
                }
                double value = card.getDoubleValue("value");
                if (value > 0) {
                    user.info.put("plus_scores", round(user.info.getDoubleValue("plus_scores") + value));
                    bill(store, user, "activate".equals(card.getString("kind")) ? "激活卡赠送" : "充值卡充值", "0", value);
                }
                card.put("status", "1");
                card.put("userid", String.valueOf(user.id));
                card.put("used_time", Store.now());
                return Reply.ok(null);
            }
        });
        r.user("plusblockchain/bindPlusInviteCode", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = req.user;
                JSONObject info = user.info;
                if (info.getIntValue("level_plus") != 0) {
                    return Reply.fail("389");
                }
                if (info.getIntValue("real_check") != 1) {
                    return Reply.fail("390");
                }
                long now = System.currentTimeMillis();
                if (info.getIntValue("bind_fails") >= BIND_TRIES && now - info.getLongValue("bind_fail_time") < BIND_WAIT) {
                    return Reply.fail("511");
                }
                String code = req.str("invite_code");
                String bad = badInviteCode(user, code);
                if (bad != null) {
                    info.put("bind_fails", now - info.getLongValue("bind_fail_time") < BIND_WAIT ? info.getIntValue("bind_fails") + 1 : 1);
                    info.put("bind_fail_time", now);
                    return Reply.fail(bad);
                }
                if (info.getDoubleValue("power_scores") < JOIN_POWER) {
                    return Reply.fail("396");
                }
                info.put("invite_code", code);
                info.put("bind_time", System.currentTimeMillis());
                makeMember(store, user);
                return Reply.ok(null);
            }
        });
        r.on("plusblockchain/getPlusBlockchainVersion", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(BLOCKCHAIN_VERSION);
            }
        });
        r.user("plusblockchain/realcheck_more", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return realCheck(req);
            }
        });
        r.user("secondBlackCard/signIntelligentContract", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject info = req.user.info;
                int level = info.getIntValue("level_plus");
                if (level == 0 || level == 4) {
                    return Reply.fail("393");
                }
                String code = text(info, "invite_code");
                if (!code.isEmpty() && store.userByField("user_invite_code", code) == null) {
                    return Reply.fail("391");
                }
                if (level == 1) {
                    info.put("level_plus", 2);
                    info.put("plus_city", req.str("city_name"));
                    info.put("contract_time", System.currentTimeMillis());
                }
                return Reply.ok(null);
            }
        });
        r.user("secondBlackCard/getStrategy", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject info = req.user.info;
                JSONObject task = new JSONObject(true);
                task.put("task_id", info.getString("task_id") == null ? "0" : info.getString("task_id"));
                task.put("flag", info.getIntValue("level_plus") >= 2 ? "1" : "0");
                JSONObject map = new JSONObject(true);
                if (!text(info, "pay_shopid").isEmpty()) {
                    JSONObject direct = new JSONObject(true);
                    direct.put("flag", "1");
                    direct.put("pay_shopid", info.getString("pay_shopid"));
                    map.put("direct", direct);
                }
                return Reply.ok(task, map);
            }
        });
        r.user("secondBlackCard/getIncomeInfo", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject map = new JSONObject(true);
                map.put("send", String.format("%.2f", req.user.info.getDoubleValue("plus_income_send")));
                map.put("wait", String.format("%.2f", req.user.info.getDoubleValue("plus_income_wait")));
                return Reply.ok(null, map);
            }
        });
        r.user("secondBlackCard/surePlusTaskFail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (req.user.info.getIntValue("level_plus") != 4) {
                    return Reply.fail("203");
                }
                req.user.info.put("level_plus", 0);
                req.user.info.put("plus_income_wait", 0);
                return Reply.ok(null);
            }
        });
        r.user("plusPrize/getMyPrizeByid", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject prize = store.find("plusPrizes", "id", req.str("prizeId"));
                if (prize == null || !(text(prize, "userid").isEmpty() || text(prize, "userid").equals(String.valueOf(req.user.id)))) {
                    return Reply.fail("204");
                }
                return Reply.ok(prize);
            }
        });
        r.on("taskAreaShop/getShopList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray shops = new JSONArray();
                for (JSONObject shop : store.rows("shops")) {
                    if (req.str("areaId").equals(shop.getString("area_id")) && "0".equals(shop.getString("status"))) {
                        double km = Store.distance(req.str("mapPoint"), text(shop, "map_point"));
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", shop.getString("id"));
                        vo.put("name", shop.getString("shop_name"));
                        vo.put("headPic", shop.getString("img"));
                        vo.put("img1", shop.getString("img_0"));
                        vo.put("resume", shop.getString("resume"));
                        vo.put("shop_type_name", shop.getString("shop_type_name"));
                        vo.put("shop_area_name", shop.getString("area_name"));
                        vo.put("distance", String.valueOf(Math.max(km, 0)));
                        vo.put("commentScores", shop.getString("scores"));
                        vo.put("loveScores", shop.getIntValue("love_scores"));
                        shops.add(vo);
                    }
                }
                return Reply.ok(shops);
            }
        });
    }

    private void powerRoutes(Router r) {
        r.user("powerScores/getPowerList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = req.user;
                String today = today();
                if (!today.equals(user.info.getString("power_ball_day"))) {
                    addBall(store, user, "5", user.info.containsKey("power_ball_day") ? DAILY_BALL : FIRST_BALL);
                    user.info.put("power_ball_day", today);
                }
                JSONArray balls = new JSONArray();
                for (JSONObject ball : mine("powerBalls", user)) {
                    if (!ball.getBooleanValue("taken")) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", ball.getString("id"));
                        vo.put("value", ball.getDoubleValue("value"));
                        vo.put("type_sub", ball.getString("type_sub"));
                        balls.add(vo);
                    }
                }
                return Reply.ok(balls);
            }
        });
        r.user("powerScores/getPowerByid", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = req.user;
                JSONObject ball = store.find("powerBalls", "id", req.str("id"));
                if (ball == null || !ball.getString("userid").equals(String.valueOf(user.id)) || ball.getBooleanValue("taken")) {
                    return Reply.fail("204");
                }
                ball.put("taken", true);
                double value = ball.getDoubleValue("value");
                user.info.put("power_scores", round(user.info.getDoubleValue("power_scores") + value));
                user.info.put("power_scores_total", round(user.info.getDoubleValue("power_scores_total") + value));
                powerRecord(store, user, "0", ball.getString("type_sub"), value);
                JSONObject map = new JSONObject(true);
                map.put("power_scores", user.info.getDoubleValue("power_scores"));
                map.put("power_scores_total", user.info.getDoubleValue("power_scores_total"));
                map.put("power_scores_used", user.info.getDoubleValue("power_scores_used"));
                return Reply.ok(null, map);
            }
        });
        r.user("powerScores/getPowerPageList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> records = mine("powerRecords", req.user);
                Collections.reverse(records);
                return Reply.ok(Reply.page(records, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("powerScores/getPowerBasicRaiders", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray done = new JSONArray();
                for (JSONObject record : mine("powerRecords", req.user)) {
                    String sub = record.getString("type_sub");
                    if (record.getString("format_time").startsWith(today()) && "0".equals(record.getString("type"))
                            && (sub.equals("6") || sub.equals("9") || sub.equals("10") || sub.equals("11"))) {
                        JSONObject vo = new JSONObject();
                        vo.put("type_sub", sub);
                        done.add(vo);
                    }
                }
                return Reply.ok(done);
            }
        });
        r.user("powerScores/isUserPlusPower", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                double gainedToday = 0;
                for (JSONObject record : mine("powerRecords", req.user)) {
                    if (record.getString("format_time").startsWith(today()) && "0".equals(record.getString("type"))) {
                        gainedToday += record.getDoubleValue("value");
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("level_plus", req.user.info.getIntValue("level_plus"));
                result.put("value", round(gainedToday));
                result.put("power_score", req.user.info.getDoubleValue("power_scores"));
                return Reply.ok(result);
            }
        });
    }

    private void orderRoutes(Router r) {
        r.user("vipPlus/buyPlusPoints", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                double money = number(req.str("money"));
                if (money <= 0) {
                    return Reply.fail("118");
                }
                JSONObject order = newOrder(store, "plusOrders", req.user, "recharge", round(money));
                JSONObject result = new JSONObject(true);
                result.put("orderNo", order.getString("orderNo"));
                result.put("amount", order.getDoubleValue("pay"));
                return Reply.ok(result);
            }
        });
        r.user("vipPlus/plusPay", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return plusPay(req);
            }
        });
        r.on("goods/getBrandPlusGoodsPageList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject goods : store.rows("goods")) {
                    if ("999".equals(goods.getString("shop_id")) && !"0".equals(goods.getString("flag"))) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", goods.getString("id"));
                        vo.put("goodsid", goods.getString("id"));
                        vo.put("goods_name", goods.getString("goods_name"));
                        vo.put("img", goods.getString("img"));
                        vo.put("price", goods.getDoubleValue("price"));
                        vo.put("dis_member", goods.getDoubleValue("dis_member"));
                        vo.put("dis_plusmember", goods.getDoubleValue("dis_plusmember"));
                        vo.put("dis_primember", goods.getDoubleValue("dis_primember"));
                        vo.put("buyCount", goods.getIntValue("buy_num"));
                        items.add(vo);
                    }
                }
                return Reply.ok(Reply.page(items, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("order/shopCartAccountForPlusReg", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject cart = req.json("goodslist");
                if (cart == null) {
                    return Reply.fail("165");
                }
                JSONObject shop = store.find("shops", "id", text(cart, "shopid").isEmpty() ? "999" : cart.getString("shopid"));
                if (shop == null) {
                    return Reply.fail("163");
                }
                if (!"0".equals(shop.getString("status"))) {
                    return Reply.fail("168");
                }
                GoodsApi.Priced priced = GoodsApi.price(store, req.user, shop, cart.getJSONArray("goodslist"));
                if (priced.fail != null) {
                    return Reply.fail(priced.fail, priced.failResult, null);
                }
                return Reply.ok(priced.lines, ServiceOrders.shopMaps(shop, priced.goodsTotal, priced.goodsTotal - priced.disTotal, regTotal(priced.lines)));
            }
        });
        r.user("order/submitBrandPlusRegOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject vo = req.json("goodsorder");
                if (vo == null || !"f".equals(vo.getString("type"))) {
                    return Reply.fail("500");
                }
                String code = text(vo, "invite_code").isEmpty() ? text(req.user.info, "invite_code") : text(vo, "invite_code");
                if (!code.isEmpty()) {
                    Store.User owner = store.userByField("user_invite_code", code);
                    if (owner == null) {
                        return Reply.fail("513");
                    }
                    if (owner.info.getIntValue("level_plus") < 1) {
                        return Reply.fail("391");
                    }
                    if (owner != req.user && uses(code) >= CODE_USES) {
                        return Reply.fail("392");
                    }
                }
                return submit(req, vo, store.find("shops", "id", "999"), "plusReg");
            }
        });
        r.user("order/submitPlusSelfOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject vo = req.json("goodsorder");
                if (vo == null) {
                    return Reply.fail("118");
                }
                return submit(req, vo, store.find("shops", "id", text(vo, "shopId")), "plusSelf");
            }
        });
    }

    /** Checks the pay password and main device, then takes the order's amount from the balance. */
    private JSONObject plusPay(Req req) {
        Store.User user = req.user;
        String main = user.mainDevice();
        if (main == null) {
            return Reply.fail("541");
        }
        if (!main.equals(req.session.device)) {
            return Reply.fail("542");
        }
        String password = user.info.getString("plus_password");
        if (password == null || !password.equals(req.str("password"))) {
            return Reply.fail("224");
        }
        JSONObject order = OrderApi.own(store, user, req.str("order_no"));
        order = order != null ? order : findOrder(store, req.str("order_no"));
        if (order == null || !String.valueOf(user.id).equals(order.getString("userid"))) {
            return Reply.fail("554");
        }
        long created = order.containsKey("created") ? order.getLongValue("created") : order.getLongValue("createTime");
        if (!"0".equals(order.getString("flag")) || "recharge".equals(order.getString("kind"))
                || (order.containsKey("orderid") && System.currentTimeMillis() - created >= PAY_WINDOW)) {
            return Reply.fail("171");
        }
        double pay = order.getDoubleValue("pay");
        if (Math.abs(pay - number(req.str("payMoney"))) > 0.005) {
            return Reply.fail("221");
        }
        double balance = user.info.getDoubleValue("plus_scores");
        if (balance < pay) {
            return Reply.fail("220");
        }
        user.info.put("plus_scores", round(balance - pay));
        String kind = text(order, "kind");
        bill(store, user, kind.startsWith("love") ? "爱心捐赠" : kind.equals("plusReg") ? "黑卡注册" : text(order, "shop_name").isEmpty() ? "订单消费" : text(order, "shop_name"), "1", pay);
        paid(store, user, order, "6");
        return Reply.ok(null);
    }

    /**
     * Marks the order paid with payType ("1" Alipay, "2" WeChat, "6" black diamonds) and does what
     * a paid order of its kind does: a black-diamond recharge credits the diamonds, a donation
     * counts in the fund, a registration order makes the member, brand-mall spending earns energy
     * and black-diamond spending love coins.
     */
    static void paid(Store store, Store.User user, JSONObject order, String payType) {
        double pay = order.getDoubleValue("pay");
        String kind = text(order, "kind");
        order.put("flag", "1");
        order.put(order.containsKey("pay_type") ? "pay_type" : "payType", payType);
        order.put("payTime", System.currentTimeMillis());
        if (kind.equals("recharge")) {
            user.info.put("plus_scores", round(user.info.getDoubleValue("plus_scores") + pay));
            bill(store, user, "黑钻充值", "0", pay);
        } else if (kind.startsWith("love")) {
            LoveApi.paid(store, user, order);
        } else {
            if (kind.equals("plusReg") && user.info.getIntValue("level_plus") == 0) {
                makeMember(store, user);
            }
            String shopId = text(order, "shopId");
            if ((shopId.equals("998") || shopId.equals("999")) && pay >= 1000) {
                addBall(store, user, "0", Math.floor(pay / 1000));
            }
            if (payType.equals("6")) {
                LoveApi.consumed(store, user, pay);
            }
        }
    }

    /**
     * Prices the order's goodlist in shop (registration orders at price - dis_primember, others as
     * GoodsApi prices them), takes the stock and stores the order unpaid in "orders".
     */
    private JSONObject submit(Req req, JSONObject vo, JSONObject shop, String kind) {
        if (shop == null) {
            return Reply.fail("163");
        }
        if (!"0".equals(shop.getString("status"))) {
            return Reply.fail("168");
        }
        GoodsApi.Priced priced = GoodsApi.price(store, req.user, shop, vo.getJSONArray("goodlist"));
        if (priced.fail != null) {
            return Reply.fail(priced.fail, priced.failResult, null);
        }
        double pay = kind.equals("plusReg") ? regTotal(priced.lines) : priced.total;
        if (kind.equals("plusReg") && pay < REG_MIN) {
            return Reply.fail("394");
        }
        JSONObject order = newOrder(store, "orders", req.user, kind, pay);
        for (String key : new String[]{"type", "payType", "cityid", "address_id", "outName", "outPhone", "contacts_name", "contacts_phone", "remark", "express_type", "invite_code"}) {
            if (vo.containsKey(key)) {
                order.put(key, vo.get(key));
            }
        }
        if (vo.getIntValue("address_id") > 0) {
            JSONObject address = AddressApi.own(store, req.user, vo.getString("address_id"));
            if (address == null) {
                store.table("orders").remove(order);
                return Reply.fail("134");
            }
            order.put("address", AddressApi.text(address));
            order.put("contacts_name", address.getString("reciver"));
            order.put("contacts_phone", address.getString("mobile"));
        }
        if ("g".equals(order.getString("type"))) {
            // An exchange order's detail reads its contact and mail address under these names.
            order.put("outName", order.getString("contacts_name"));
            order.put("outPhone", order.getString("contacts_phone"));
            order.put("outAddress", order.getString("address"));
        }
        if (kind.equals("plusReg") && !order.containsKey("invite_code")) {
            order.put("invite_code", text(req.user.info, "invite_code"));
        }
        for (int i = 0; i < priced.lines.size(); i++) {
            priced.lines.getJSONObject(i).put("order_goodsid", i + 1);
        }
        order.put("goodlist", priced.lines);
        order.put("goodsTotal", priced.goodsTotal);
        order.put("total", priced.goodsTotal);
        order.put("shopId", shop.getIntValue("id"));
        order.put("shop_name", shop.getString("shop_name"));
        order.put("shop_img", shop.getString("img"));
        order.put("shop_mobile", shop.getString("mobile"));
        GoodsApi.stock(store, priced.lines, 1);
        order.put("stock_taken", "1");
        JSONObject result = new JSONObject(true);
        result.put("orderNo", order.getString("orderNo"));
        result.put("pay", pay);
        result.put("total", priced.goodsTotal);
        return Reply.ok(result);
    }

    /** The registration price of priced lines: (price - dis_primember) x count. */
    private static double regTotal(JSONArray lines) {
        double total = 0;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            total += Math.max(0, line.getDoubleValue("price") - line.getDoubleValue("dis_primember")) * line.getIntValue("goods_num");
        }
        return round(total);
    }

    /**
     * Real-name check: a Chinese name (401), an 18-character ID number (402), the front photo (403),
     * not yet verified (408), the ID number unused by another member (509), at most
     * REALCHECK_TRIES failed tries (510). The photos are kept as uploads.
     */
    private JSONObject realCheck(Req req) {
        Store.User user = req.user;
        JSONObject info = user.info;
        if (info.getIntValue("real_check") == 1) {
            return Reply.fail("408");
        }
        if (info.getIntValue("realcheck_fails") >= REALCHECK_TRIES) {
            return Reply.fail("510");
        }
        String name = req.str("real_name");
        String cardNo = req.str("real_cardno").toUpperCase();
        String bad = !name.matches("[\\u4e00-\\u9fa5·]{2,15}") ? "401"
                : !cardNo.matches("\\d{17}[\\dX]") ? "402"
                : req.files("file0").isEmpty() ? "403"
                : store.userByField("real_cardno", cardNo) != null ? "509" : null;
        if (bad != null) {
            info.put("realcheck_fails", info.getIntValue("realcheck_fails") + 1);
            return Reply.fail(bad);
        }
        String front = "upload/idcard/" + user.id + "_0.png";
        store.uploads.put(front, req.files("file0").get(0).bytes);
        info.put("real_cardno_pic", front);
        if (!req.files("file1").isEmpty()) {
            String back = "upload/idcard/" + user.id + "_1.png";
            store.uploads.put(back, req.files("file1").get(0).bytes);
            info.put("real_cardno_pic_back", back);
        }
        info.put("real_name", name);
        info.put("real_cardno", cardNo);
        info.put("real_check", 1);
        return Reply.ok(null);
    }

    /** Null when code may be bound by user ("" = no inviter), else the failure status. */
    private String badInviteCode(Store.User user, String code) {
        if (code.isEmpty()) {
            return null;
        }
        Store.User owner = store.userByField("user_invite_code", code);
        if (owner == null) {
            return "513";
        }
        if (owner == user) {
            return "397";
        }
        if (owner.info.getIntValue("level_plus") < 1 || owner.info.getIntValue("level_plus") == 4) {
            return "391";
        }
        return uses(code) >= CODE_USES ? "392" : null;
    }

    /** How many members joined with this invite code. */
    private int uses(String code) {
        int uses = 0;
        for (Store.User u : store.users.values()) {
            if (code.equals(u.info.getString("invite_code")) && u.info.getIntValue("level_plus") > 0) {
                uses++;
            }
        }
        return uses;
    }

    /** Makes user a member that still has to sign the contract (level 1), with the next card number. */
    static void makeMember(Store store, Store.User user) {
        int members = 0;
        for (Store.User u : store.users.values()) {
            members += u.info.containsKey("plus_cardno") ? 1 : 0;
        }
        user.info.put("level_plus", 1);
        if (!user.info.containsKey("plus_cardno")) {
            user.info.put("plus_cardno", String.format("%08d", members + 1));
            user.info.put("plus_join_time", System.currentTimeMillis());
        }
    }

    static JSONObject newOrder(Store store, String table, Store.User user, String kind, double pay) {
        JSONObject order = new JSONObject(true);
        order.put("id", store.table(table).size() + 1);
        order.put("orderNo", ServiceOrders.orderNo());
        order.put("userid", String.valueOf(user.id));
        order.put("kind", kind);
        order.put("flag", "0");
        order.put("payType", "0");
        order.put("pay", pay);
        order.put("createTime", System.currentTimeMillis());
        store.table(table).add(order);
        return order;
    }

    static JSONObject findOrder(Store store, String orderNo) {
        for (String table : ORDER_TABLES) {
            for (JSONObject order : store.rows(table)) {
                if (!orderNo.isEmpty() && (orderNo.equals(order.getString("orderNo")) || orderNo.equals(order.getString("order_no"))
                        || orderNo.equals(order.getString("orderid")))) {
                    return order;
                }
            }
        }
        return null;
    }

    /** One line of the black-diamond bill; type "0" = in, "1" = out. */
    static void bill(Store store, Store.User user, String name, String type, double scores) {
        JSONObject bill = new JSONObject(true);
        bill.put("userid", String.valueOf(user.id));
        bill.put("name", name);
        bill.put("type", type);
        bill.put("scores", round(scores));
        bill.put("create_time_format", Store.now());
        store.table("plusBills").add(bill);
    }

    /** An energy ball for user to collect; typeSub as PowerAdapter names them. */
    static void addBall(Store store, Store.User user, String typeSub, double value) {
        JSONObject ball = new JSONObject(true);
        ball.put("id", String.valueOf(store.table("powerBalls").size() + 1));
        ball.put("userid", String.valueOf(user.id));
        ball.put("type_sub", typeSub);
        ball.put("value", round(value));
        ball.put("taken", false);
        store.table("powerBalls").add(ball);
    }

    /** One energy record; type "0" = gained, "1" = used. */
    static void powerRecord(Store store, Store.User user, String type, String typeSub, double value) {
        JSONObject record = new JSONObject(true);
        record.put("userid", String.valueOf(user.id));
        record.put("type", type);
        record.put("type_sub", typeSub);
        record.put("value", String.valueOf(round(value)));
        record.put("format_time", Store.now());
        store.table("powerRecords").add(record);
    }

    /** The user's rows of table, oldest first. */
    List<JSONObject> mine(String table, Store.User user) {
        return mine(store, table, user);
    }

    static List<JSONObject> mine(Store store, String table, Store.User user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.rows(table)) {
            if (String.valueOf(user.id).equals(row.getString("userid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** "yyyy-M" or "yyyy-MM" as "yyyy-MM"; "" stays "". */
    static String month(String month) {
        String[] parts = month.split("-");
        return parts.length == 2 && parts[1].length() == 1 ? parts[0] + "-0" + parts[1] : month;
    }

    static String today() {
        return Store.now().substring(0, 10);
    }

    static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
