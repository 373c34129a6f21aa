/*
 * Serves in-memory mobile and oil-card top-up routes over the shared Store, reading face values
 * and products from "rechargeProducts" and appending orders and cards to their tables. Both submit
 * routes validate the order body with their own failure codes before calling submit, which counts
 * the user's same-type orders whose create_time starts with today's ServiceOrders date and that
 * are not closed; it fails with 485 at five such orders, and with 486 when the new face value plus
 * their totals exceeds 2000 (1900 already booked plus a 200 top-up fails). A row's flag changes
 * from 0 to 4 whenever flag() reads it after ServiceOrders.PAY_WINDOW has passed, so listing,
 * detail and submit all rewrite stored rows. The record list compares the first ten characters of
 * create_time with the start and end dates as strings, and puts the newest order first. Card ids
 * come from a per-instance counter incremented under the instance lock.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app server's top-up endpoints: mobile and oil-card top-ups from the products
 * in "rechargeProducts" (kind phone, or oil with company type 0/1 and product id), kept as
 * RechargeRecordVo rows in "rechargeOrders" (type "0" mobile, "2" oil card; flag 0 unpaid, 4 closed
 * after the 15-minute pay window), with daily count and amount limits per user; and the user's
 * oil cards ("oilCards"), whose number must fit the company (type 0: 19 digits from 100011,
 * type 1: 16 digits from 9).
 */
public class RechargeApi implements Api {
    static final String ORDERS = "rechargeOrders";
    private static final String[] CARD = {"100011\\d{13}", "9\\d{15}"};
    private static final int DAY_COUNT = 5;
    private static final double DAY_AMOUNT = 2000;
    private final Store store;
    private int nextCardId = 1;

    public RechargeApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("chargePhone/getPhoneCardnum", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(amounts("phone", ""));
            }
        });
        r.on("chargeOil/getOilCardnum", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(amounts("oil", req.str("type")));
            }
        });
        r.user("chargePhone/submitPhoneOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = ServiceOrders.body(req, "order");
                if (order == null || !String.valueOf(order.getString("phoneno")).matches(UserApi.MOBILE)) {
                    return Reply.fail("469");
                }
                JSONObject product = product("phone", null, order.getString("cardnum"));
                if (product == null) {
                    return Reply.fail("470");
                }
                return submit(req, "0", order, product);
            }
        });
        r.user("chargeOil/submitOilOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = ServiceOrders.body(req, "order");
                if (order == null) {
                    return Reply.fail("118");
                }
                String proid = order.getString("proid");
                if (proid == null || product("oil", proid, null) == null) {
                    return Reply.fail("463");
                }
                JSONObject product = product("oil", proid, order.getString("cardnum"));
                if (product == null) {
                    return Reply.fail("464");
                }
                String cardNo = String.valueOf(order.getString("game_userid"));
                if (!cardNo.matches(CARD[product.getIntValue("type")])) {
                    return Reply.fail("466");
                }
                if (!String.valueOf(order.getString("mobile")).matches(UserApi.MOBILE)) {
                    return Reply.fail("467");
                }
                JSONObject card = null;
                for (JSONObject row : store.rows("oilCards")) {
                    if (row.getIntValue("userid") == req.user.id && cardNo.equals(row.getString("cardno"))) {
                        card = row;
                    }
                }
                if (card == null) {
                    return Reply.fail("480");
                }
                if (!order.getString("mobile").equals(card.getString("mobile"))) {
                    return Reply.fail("481");
                }
                order.put("phoneno", order.getString("mobile"));
                return submit(req, "2", order, product);
            }
        });
        r.user("chargePhone/getPhoneOrderDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return detail(req, "0");
            }
        });
        r.user("chargeOil/getOilOrderDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return detail(req, "2");
            }
        });
        r.user("recharge/getRechargeRecordList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String start = req.str("startDate");
                String end = req.str("endDate");
                List<JSONObject> records = new ArrayList<>();
                for (JSONObject row : store.rows(ORDERS)) {
                    String day = row.getString("create_time").substring(0, 10);
                    if (row.getIntValue("userid") == req.user.id
                            && (start.isEmpty() || day.compareTo(start) >= 0)
                            && (end.isEmpty() || day.compareTo(end) <= 0)) {
                        records.add(0, record(row));
                    }
                }
                return Reply.ok(Reply.page(records, req.integer("currentPage", 1), "records"));
            }
        });
        r.user("userOilcard/getOilcardList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray cards = new JSONArray();
                for (JSONObject row : store.rows("oilCards")) {
                    if (row.getIntValue("userid") == req.user.id) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", row.getString("id"));
                        vo.put("cardno", row.getString("cardno"));
                        vo.put("mobile", row.getString("mobile"));
                        vo.put("type", row.getString("type"));
                        cards.add(vo);
                    }
                }
                return cards.isEmpty() ? Reply.fail("204") : Reply.ok(cards);
            }
        });
        r.user("userOilcard/addOilcard", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String cardNo = req.str("cardno");
                int type = req.integer("type", -1);
                if (!cardNo.matches(CARD[0]) && !cardNo.matches(CARD[1])) {
                    return Reply.fail("474");
                }
                if (type < 0 || type > 1 || !cardNo.matches(CARD[type])) {
                    return Reply.fail("472");
                }
                if (!req.str("phone").matches(UserApi.MOBILE)) {
                    return Reply.fail("473");
                }
                if (store.find("oilCards", "cardno", cardNo) != null) {
                    return Reply.fail("478");
                }
                JSONObject card = new JSONObject(true);
                synchronized (RechargeApi.this) {
                    card.put("id", nextCardId++);
                }
                card.put("userid", req.user.id);
                card.put("cardno", cardNo);
                card.put("mobile", req.str("phone"));
                card.put("type", String.valueOf(type));
                store.table("oilCards").add(card);
                return Reply.ok(null);
            }
        });
        r.user("userOilcard/delOilcard", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                for (JSONObject row : store.rows("oilCards")) {
                    if (row.getIntValue("userid") == req.user.id && req.str("id").equals(row.getString("id"))) {
                        store.table("oilCards").remove(row);
                        return Reply.ok(null);
                    }
                }
                return Reply.fail("204");
            }
        });
    }

    /** The face values offered for kind (and, for oil, the company type), as strings. */
    private JSONArray amounts(String kind, String type) {
        JSONArray amounts = new JSONArray();
        for (JSONObject row : store.rows("rechargeProducts")) {
            if (kind.equals(row.getString("kind")) && (type.isEmpty() || type.equals(row.getString("type")))) {
                amounts.add(row.getString("cardnum"));
            }
        }
        return amounts;
    }

    /** The product of kind with proid (any when null) and face value cardnum (any when null), or null. */
    private JSONObject product(String kind, String proid, String cardnum) {
        for (JSONObject row : store.rows("rechargeProducts")) {
            if (kind.equals(row.getString("kind")) && (proid == null || proid.equals(row.getString("proid")))
                    && (cardnum == null || cardnum.equals(row.getString("cardnum")))) {
                return row;
            }
        }
        return null;
    }

    /** Checks the user's daily limits for type, then stores the unpaid top-up and answers its record. */
    private JSONObject submit(Req req, String type, JSONObject order, JSONObject product) {
        String today = ServiceOrders.format(new Date());
        int count = 0;
        double amount = product.getDoubleValue("cardnum");
        for (JSONObject row : store.rows(ORDERS)) {
            if (row.getIntValue("userid") == req.user.id && type.equals(row.getString("type"))
                    && row.getString("create_time").startsWith(today) && !"4".equals(flag(row))) {
                count++;
                amount += row.getDoubleValue("total");
            }
        }
        if (count >= DAY_COUNT) {
            return Reply.fail("485");
        }
        if (amount > DAY_AMOUNT) {
            return Reply.fail("486");
        }
        JSONObject row = new JSONObject(true);
        row.put("orderid", ServiceOrders.orderNo());
        row.put("userid", req.user.id);
        row.put("type", type);
        row.put("flag", "0");
        row.put("total", product.getDoubleValue("cardnum"));
        row.put("pay", product.getDoubleValue("pay"));
        row.put("proid", product.getString("proid"));
        row.put("phoneno", order.getString("phoneno"));
        row.put("game_userid", order.getString("game_userid") == null ? "" : order.getString("game_userid"));
        row.put("pay_type", order.getString("pay_type") == null ? "0" : order.getString("pay_type"));
        row.put("remark", order.getString("remark") == null ? "" : order.getString("remark"));
        row.put("created", System.currentTimeMillis());
        row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.table(ORDERS).add(row);
        return Reply.ok(record(row));
    }

    private JSONObject detail(Req req, String type) {
        for (JSONObject row : store.rows(ORDERS)) {
            if (row.getIntValue("userid") == req.user.id && type.equals(row.getString("type"))
                    && req.str("orderno").equals(row.getString("orderid"))) {
                return Reply.ok(record(row));
            }
        }
        return Reply.fail("204");
    }

    /** The row's state: an unpaid top-up closes when its pay window has passed. */
    private static String flag(JSONObject row) {
        if ("0".equals(row.getString("flag")) && System.currentTimeMillis() - row.getLongValue("created") >= ServiceOrders.PAY_WINDOW) {
            row.put("flag", "4");
        }
        return row.getString("flag");
    }

    /** The row as RechargeRecordVo; timepass = seconds since it was made. */
    private static JSONObject record(JSONObject row) {
        JSONObject vo = new JSONObject(true);
        for (String key : new String[]{"orderid", "total", "pay", "type", "phoneno", "game_userid", "pay_type", "create_time", "remark"}) {
            vo.put(key, row.get(key));
        }
        vo.put("flag", flag(row));
        vo.put("timepass", String.valueOf((System.currentTimeMillis() - row.getLongValue("created")) / 1000));
        return vo;
    }
}
