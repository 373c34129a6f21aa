/*
 * Treats every goods row that has "weekdays" as a travel route, and answers its day plans,
 * bookable departures, priced cart and saved order. The departure list covers "window" days from
 * tomorrow and keeps each day the route departs that still has seats. price() checks the cart and
 * totals it as adults × price + children × childrenPrice + rooms × roomPrice, plus each chosen
 * insurance × travellers. For example, 2 adults at 100, 1 child at 50, 1 room at 30 and one
 * insurance at 10 give 200 + 50 + 30 + 30 = 310. On failure price() returns the error reply, which
 * its callers spot by its "status" key. A saved order gets type "4", and seatsLeft() then counts
 * its travellers while ServiceOrders.holds says it still holds them.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the app server's tourism endpoints: a travel shop's routes (its goods rows that carry
 * departure "weekdays"), their day plans ("trips"), departures (those weekdays within the route's
 * booking "window" of days, at the adult price, childrenPrice and roomPrice, while seats (stock)
 * are left after held orders), insurances ("travelInsurances"), the priced cart and the travel order.
 */
public class TravelApi implements Api {
    private final Store store;

    public TravelApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("travel/getTravelList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray lines = new JSONArray();
                for (JSONObject travel : store.rows("goods")) {
                    if (req.str("shopid").equals(travel.getString("shop_id")) && travel.containsKey("weekdays")) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("id", travel.getString("id"));
                        vo.put("shopid", travel.getString("shop_id"));
                        vo.put("goods_name", travel.getString("goods_name"));
                        vo.put("img", travel.getString("img"));
                        vo.put("price", travel.getDoubleValue("price"));
                        vo.put("buy_num", travel.getString("buy_num"));
                        vo.put("good_rate", travel.getString("good_rate") + "%");
                        lines.add(vo);
                    }
                }
                return lines.isEmpty() ? Reply.fail("204") : Reply.ok(lines);
            }
        });
        r.on("travel/getTravelTripDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject travel = route(req.str("goodsid"));
                return travel == null ? Reply.fail("204") : Reply.ok(travel.getJSONArray("trips"));
            }
        });
        r.on("travel/getTravelDateAndPrice", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject travel = route(req.str("goodsid"));
                if (travel == null) {
                    return Reply.fail("204");
                }
                JSONArray days = new JSONArray();
                Date first = ServiceOrders.plusDays(ServiceOrders.today(), 1);
                for (int i = 0; i < travel.getIntValue("window"); i++) {
                    Date day = ServiceOrders.plusDays(first, i);
                    if (departs(travel, day) && seatsLeft(travel, ServiceOrders.format(day)) > 0) {
                        JSONObject bean = new JSONObject(true);
                        bean.put("travelId", travel.getIntValue("id"));
                        bean.put("dayTime", ServiceOrders.format(day));
                        bean.put("adultPrice", travel.getDoubleValue("price"));
                        bean.put("childrenPrice", travel.getDoubleValue("childrenPrice"));
                        bean.put("roomPrice", travel.getDoubleValue("roomPrice"));
                        bean.put("insurances", insurances(travel, 0));
                        days.add(bean);
                    }
                }
                return days.isEmpty() ? Reply.fail("204") : Reply.ok(days);
            }
        });
        r.user("travel/saveTravelCart", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject cart = price(ServiceOrders.body(req, "travel_cart"));
                if (cart.containsKey("status")) {
                    return cart;
                }
                JSONObject shop = store.find("shops", "id", cart.getString("shopid"));
                double total = cart.getDoubleValue("travel_total_price");
                return Reply.ok(cart, ServiceOrders.shopMaps(shop, total, total, total));
            }
        });
        r.user("travel/saveTravelOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject order = ServiceOrders.body(req, "travel_order");
                if (order == null || empty(order.getString("contacts_name")) || empty(order.getString("contacts_phone"))) {
                    return Reply.fail("118");
                }
                JSONObject cart = price(order.getJSONObject("travelCartVo"));
                if (cart.containsKey("status")) {
                    return cart;
                }
                JSONObject shop = store.find("shops", "id", cart.getString("shopid"));
                double total = cart.getDoubleValue("travel_total_price");
                order.put("type", "4");
                order.put("travelCartVo", cart);
                return Reply.ok(ServiceOrders.save(req, order, shop, total, total, total));
            }
        });
    }

    /**
     * The cart (TravelCartVo) priced from its route and date: the ResultBean of saveTravelCart.
     * A failure answers the envelope instead (it then holds "status").
     */
    private JSONObject price(JSONObject cart) {
        if (cart == null || cart.getString("travel_id") == null || cart.getString("date") == null) {
            return Reply.fail("118");
        }
        JSONObject travel = route(cart.getString("travel_id"));
        Date day = ServiceOrders.day(cart.getString("date"));
        if (travel == null) {
            return Reply.fail("546");
        }
        if (day == null) {
            return Reply.fail("184");
        }
        JSONObject shop = store.find("shops", "id", travel.getString("shop_id"));
        if (shop == null) {
            return Reply.fail("204");
        }
        if (!ServiceOrders.open(shop)) {
            return Reply.fail("168");
        }
        int adults = cart.getIntValue("adult_num");
        int children = cart.getIntValue("children_num");
        int rooms = cart.getIntValue("room_num");
        if (adults < 1 || children < 0 || rooms < 0) {
            return Reply.fail("118");
        }
        String date = ServiceOrders.format(day);
        if (!day.after(ServiceOrders.today()) || !departs(travel, day)) {
            return Reply.fail("185");
        }
        if (seatsLeft(travel, date) < adults + children) {
            return Reply.fail("186");
        }
        JSONArray chosen = new JSONArray();
        double insurance = 0;
        JSONArray picked = cart.getJSONArray("insurances");
        for (int i = 0; picked != null && i < picked.size(); i++) {
            String id = picked.getJSONObject(i).getString("id");
            for (Object offered : insurances(travel, adults + children)) {
                JSONObject vo = (JSONObject) offered;
                if (vo.getString("id").equals(id)) {
                    vo.put("check", true);
                    chosen.add(vo);
                    insurance += vo.getDoubleValue("price") * (adults + children);
                }
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("cityid", shop.getIntValue("city_id"));
        result.put("shopid", shop.getIntValue("id"));
        result.put("city_area_id", shop.getIntValue("area_id"));
        result.put("order_type", cart.getString("order_type"));
        result.put("travel_id", travel.getIntValue("id"));
        result.put("travel_name", travel.getString("goods_name"));
        result.put("img", travel.getString("img"));
        result.put("date", date);
        result.put("adult_num", adults);
        result.put("adult_price", travel.getDoubleValue("price"));
        result.put("children_num", children);
        result.put("children_price", travel.getDoubleValue("childrenPrice"));
        result.put("room_num", rooms);
        result.put("room_price", travel.getDoubleValue("roomPrice"));
        result.put("with_baby", cart.getString("with_baby"));
        result.put("insurances", chosen);
        result.put("travel_total_price", ServiceOrders.money(adults * travel.getDoubleValue("price")
                + children * travel.getDoubleValue("childrenPrice") + rooms * travel.getDoubleValue("roomPrice") + insurance));
        return result;
    }

    /** The goods row of a route (a travel shop's goods with departure weekdays), or null. */
    private JSONObject route(String id) {
        JSONObject goods = store.find("goods", "id", id);
        return goods != null && goods.containsKey("weekdays") ? goods : null;
    }

    /** The route's insurances (TravelInsuranceVo), each for num travellers. */
    private JSONArray insurances(JSONObject travel, int num) {
        JSONArray list = new JSONArray();
        JSONArray ids = travel.getJSONArray("insurance_ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject insurance = store.find("travelInsurances", "id", ids.getString(i));
            if (insurance != null) {
                JSONObject vo = new JSONObject(true);
                vo.put("id", insurance.getString("id"));
                vo.put("name", insurance.getString("name"));
                vo.put("price", insurance.getDoubleValue("price"));
                vo.put("insurance_price", insurance.getDoubleValue("price"));
                vo.put("num", num);
                vo.put("check", false);
                list.add(vo);
            }
        }
        return list;
    }

    /** Whether the route departs on day (its "weekdays" hold Calendar day numbers, 1 = Sunday). */
    private static boolean departs(JSONObject travel, Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        return travel.getJSONArray("weekdays").contains(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /** The route's seats on date less the travellers of travel orders that still hold them. */
    private int seatsLeft(JSONObject travel, String date) {
        int taken = 0;
        for (JSONObject order : store.rows(ServiceOrders.TABLE)) {
            JSONObject cart = order.getJSONObject("travelCartVo");
            if ("4".equals(order.getString("type")) && ServiceOrders.holds(order) && cart != null
                    && travel.getString("id").equals(cart.getString("travel_id")) && date.equals(cart.getString("date"))) {
                taken += cart.getIntValue("adult_num") + cart.getIntValue("children_num");
            }
        }
        return travel.getIntValue("stock") - taken;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
