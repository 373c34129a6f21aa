package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

/**
 * Stand-in for the app server's hotel endpoints: the rooms of a hotel shop (its goods) free for
 * every night of a stay, nightly prices (goods prices, or a "roomPrices" row for that date), the
 * stay preview and the hotel order, which holds its rooms until it is cancelled or left unpaid.
 */
public class HotelApi implements Api {
    private final Store store;

    public HotelApi(Store store) {
        this.store = store;
    }

    /** One room over a stay: nightly prices and discounts summed, and the fewest rooms free on any night. */
    private static class Stay {
        double price;
        double member;
        double plus;
        int free = Integer.MAX_VALUE;
        int nights;
    }

    @Override
    public void routes(Router r) {
        r.on("goods/getHotelRoomsList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Date start = ServiceOrders.day(req.str("start_time"));
                Date end = ServiceOrders.day(req.str("end_time"));
                if (start == null || end == null) {
                    return Reply.fail("184");
                }
                if (!end.after(start)) {
                    return Reply.fail("189");
                }
                JSONArray rooms = new JSONArray();
                for (JSONObject goods : store.rows("goods")) {
                    if (!req.str("shopid").equals(goods.getString("shop_id"))) {
                        continue;
                    }
                    Stay stay = stay(goods, start, end);
                    if (stay.free > 0) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", goods.getIntValue("id"));
                        vo.put("name", goods.getString("goods_name"));
                        vo.put("img", goods.getString("img"));
                        vo.put("price", ServiceOrders.money(stay.price / stay.nights));
                        vo.put("dis_member", ServiceOrders.money(stay.member / stay.nights));
                        vo.put("dis_plusmember", ServiceOrders.money(stay.plus / stay.nights));
                        vo.put("unit", goods.getString("unit"));
                        vo.put("buyNum", goods.getString("buy_num"));
                        vo.put("good_rate", goods.containsKey("good_rate") ? goods.getString("good_rate") : "100");
                        vo.put("activity_tag_id", goods.getString("activity_tag_id") == null ? "0" : goods.getString("activity_tag_id"));
                        vo.put("activity_tag_name", goods.getString("activity_tag_name"));
                        vo.put("activity_tag_color_code", goods.getString("activity_tag_color_code"));
                        rooms.add(vo);
                    }
                }
                return rooms.isEmpty() ? Reply.fail("204") : Reply.ok(rooms);
            }
        });
        r.user("order/hotelCartAccount", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return preview(ServiceOrders.body(req, "goodslist"), false);
            }
        });
        r.user("order/hotelSubmitOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = ServiceOrders.body(req, "goodsorder");
                if (order == null || order.getString("live_name") == null || order.getString("live_mobile") == null) {
                    return Reply.fail("118");
                }
                JSONObject cart = new JSONObject();
                cart.put("shopid", order.getString("shopId"));
                cart.put("goods_type", "1");
                cart.put("start_time", order.getString("live_start_time"));
                cart.put("end_time", order.getString("live_end_time"));
                cart.put("goodslist", order.getJSONArray("goodlist"));
                JSONObject preview = preview(cart, true);
                if (!preview.getBooleanValue("success")) {
                    return preview;
                }
                JSONObject map = preview.getJSONObject("map");
                order.put("type", "3");
                order.put("goodlist", preview.get("result"));
                order.put("live_start_time", ServiceOrders.format(ServiceOrders.day(cart.getString("start_time"))));
                order.put("live_end_time", ServiceOrders.format(ServiceOrders.day(cart.getString("end_time"))));
                JSONObject shop = store.find("shops", "id", order.getString("shopId"));
                // As the app shows it, only a black-card member pays less than goods_total_price.
                double total = map.getDoubleValue("goods_total_price");
                boolean plus = req.user.info.getIntValue("level_plus") > 0;
                return Reply.ok(ServiceOrders.save(req, order, shop, total,
                        plus ? total - map.getDoubleValue("dis_total_price") : total, plus ? map.getDoubleValue("totalprice") : total));
            }
        });
    }

    /**
     * The stay preview (PreviewCartVo) of a GoodsCollectionVo; on submit a room taken meanwhile
     * answers 187 instead of 186.
     */
    private JSONObject preview(JSONObject cart, boolean submit) {
        if (cart == null || cart.getString("shopid") == null || cart.getString("start_time") == null
                || cart.getString("end_time") == null || cart.getJSONArray("goodslist") == null || cart.getJSONArray("goodslist").isEmpty()) {
            return Reply.fail("118");
        }
        Date start = ServiceOrders.day(cart.getString("start_time"));
        Date end = ServiceOrders.day(cart.getString("end_time"));
        if (start == null || end == null) {
            return Reply.fail("184");
        }
        if (!"1".equals(cart.getString("goods_type"))) {
            return Reply.fail("185");
        }
        if (!end.after(start)) {
            return Reply.fail("189");
        }
        JSONObject shop = store.find("shops", "id", cart.getString("shopid"));
        if (shop == null) {
            return Reply.fail("204");
        }
        if (!ServiceOrders.open(shop)) {
            return Reply.fail("168");
        }
        JSONArray lines = new JSONArray();
        double total = 0;
        double member = 0;
        double plus = 0;
        JSONArray items = cart.getJSONArray("goodslist");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject goods = store.find("goods", "id", item.getString("goods_id"));
            if (goods == null || !shop.getString("id").equals(goods.getString("shop_id"))) {
                return Reply.fail("546");
            }
            int num = Math.max(1, item.getIntValue("goods_num"));
            Stay stay = stay(goods, start, end);
            if (stay.free < num) {
                return Reply.fail(submit ? "187" : "186");
            }
            JSONObject line = new JSONObject(true);
            line.put("id", goods.getString("id"));
            line.put("goods_id", goods.getIntValue("id"));
            line.put("goods_name", goods.getString("goods_name"));
            line.put("goodsName", goods.getString("goods_name"));
            line.put("img", goods.getString("img"));
            line.put("unit", goods.getString("unit"));
            line.put("shop_id", goods.getIntValue("shop_id"));
            line.put("goods_num", num);
            line.put("count", num);
            line.put("price", ServiceOrders.money(stay.price / stay.nights));
            line.put("goods_price", ServiceOrders.money(stay.price / stay.nights));
            line.put("dis_member", ServiceOrders.money(stay.member / stay.nights));
            line.put("dis_plusmember", ServiceOrders.money(stay.plus / stay.nights));
            line.put("goods_total_price", ServiceOrders.money(stay.price * num));
            line.put("goods_total_dis_member", ServiceOrders.money(stay.member * num));
            line.put("goods_total_dis_plusmember", ServiceOrders.money(stay.plus * num));
            lines.add(line);
            total += stay.price * num;
            member += stay.member * num;
            plus += stay.plus * num;
        }
        return Reply.ok(lines, ServiceOrders.shopMaps(shop, total, total - member, total - plus));
    }

    private Stay stay(JSONObject goods, Date start, Date end) {
        Stay stay = new Stay();
        for (Date night = start; night.before(end); night = ServiceOrders.plusDays(night, 1)) {
            String date = ServiceOrders.format(night);
            JSONObject price = null;
            for (JSONObject row : store.rows("roomPrices")) {
                if (goods.getString("id").equals(row.getString("goodsid")) && date.equals(row.getString("date"))) {
                    price = row;
                }
            }
            JSONObject source = price != null ? price : goods;
            stay.price += source.getDoubleValue("price");
            stay.member += source.getDoubleValue("dis_member");
            stay.plus += source.getDoubleValue("dis_plusmember");
            stay.free = Math.min(stay.free, goods.getIntValue("stock") - booked(goods.getString("id"), date));
            stay.nights++;
        }
        return stay;
    }

    /** Rooms of goodsId taken on the night of date by hotel orders that still hold them. */
    private int booked(String goodsId, String date) {
        int rooms = 0;
        for (JSONObject order : store.rows(ServiceOrders.TABLE)) {
            if (!"3".equals(order.getString("type")) || !ServiceOrders.holds(order)
                    || date.compareTo(order.getString("live_start_time")) < 0 || date.compareTo(order.getString("live_end_time")) >= 0) {
                continue;
            }
            JSONArray goodlist = order.getJSONArray("goodlist");
            for (int i = 0; i < goodlist.size(); i++) {
                if (goodsId.equals(goodlist.getJSONObject(i).getString("goods_id"))) {
                    rooms += goodlist.getJSONObject(i).getIntValue("goods_num");
                }
            }
        }
        return rooms;
    }
}
