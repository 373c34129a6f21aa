package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app server: the orders that tourism (type 4) and hotel (type 3) submit, kept in
 * the table "serviceOrders" in the shape of OrderApi's "orders" rows (BaseOrderVo / FoodOrderVo keys
 * plus userid; flag 0 unpaid, a cancelled, c refunded), and the shop part (ShopVoMaps) of their previews.
 */
final class ServiceOrders {
    static final String TABLE = "serviceOrders";
    /** Order states that hold no stock: cancelled, refund agreed, cancelled by the merchant. */
    static final List<String> RELEASED = Arrays.asList("a", "c", "d");
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    private static int nextId = 40001;
    private static int sequence;

    private ServiceOrders() {
    }

    /** A 19-digit number (OrderApi's are 18 digits, so the two never meet). */
    static synchronized String orderNo() {
        sequence = (sequence + 1) % 10000;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "9" + String.format("%04d", sequence);
    }

    /** Whether order still holds its rooms or seats (not cancelled, and paid or within the pay window). */
    static boolean holds(JSONObject order) {
        String flag = order.getString("flag");
        if (RELEASED.contains(flag)) {
            return false;
        }
        return !"0".equals(flag) || System.currentTimeMillis() - order.getLongValue("createTime") < PAY_WINDOW;
    }

    static boolean open(JSONObject shop) {
        return "0".equals(shop.getString("status"));
    }

    /**
     * Stores order for the user with its number, id, state "0" (unpaid) and creation time; pay is
     * the black-diamond (plus) total for payType 6, else the member total. Answers {orderNo, pay, total}.
     */
    static JSONObject save(Req req, JSONObject order, JSONObject shop, double total, double member, double plus) {
        double pay = "6".equals(order.getString("payType")) ? plus : member;
        synchronized (ServiceOrders.class) {
            order.put("id", nextId++);
        }
        order.put("orderNo", orderNo());
        order.put("userid", String.valueOf(req.user.id));
        order.put("flag", "0");
        order.put("createTime", System.currentTimeMillis());
        order.put("shopId", shop.getIntValue("id"));
        order.put("shop_name", shop.getString("shop_name"));
        order.put("shop_img", shop.getString("img"));
        order.put("shop_mobile", shop.getString("mobile"));
        order.put("goodsTotal", money(total));
        order.put("total", money(total));
        order.put("pay", money(pay));
        req.store.table(TABLE).add(order);
        JSONObject result = new JSONObject(true);
        result.put("orderNo", order.getString("orderNo"));
        result.put("pay", money(pay));
        result.put("total", money(total));
        return result;
    }

    /** The map of a preview (ShopVoMaps): totals and the shop as ShopVo and ShopserviceBean. */
    static JSONObject shopMaps(JSONObject shop, double total, double member, double plus) {
        JSONObject vo = ShopApi.shopVo(shop);
        JSONObject service = new JSONObject(true);
        service.put("id", shop.getIntValue("id"));
        service.put("status", shop.getString("status"));
        service.put("open_time", shop.getString("open_time"));
        service.put("map_point", shop.getString("map_point"));
        service.put("remark_hint", "");
        JSONObject map = new JSONObject(true);
        map.put("totalprice", money(plus));
        map.put("goods_total_price", money(total));
        map.put("dis_total_price", money(total - member));
        map.put("dis_plus_total_price", money(total - plus));
        map.put("shop", vo);
        map.put("shopservice", service);
        map.put("goodsTypeList", new JSONArray());
        return map;
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A yyyy-MM-dd day, or null when it does not parse. */
    static Date day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return text == null || !text.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? null : format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day);
    }

    static Date plusDays(Date day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    static Date today() {
        return day(format(new Date()));
    }

    /** A JSON object field of req, or null when it is absent or not JSON. */
    static JSONObject body(Req req, String name) {
        try {
            return req.json(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
