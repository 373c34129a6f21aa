package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app server's address endpoints: each user's own addresses (by type: 0 take-away,
 * 1 normal), one default per user and type, with province / city / area names looked up in the
 * city table.
 */
public class AddressApi implements Api {
    private static final String[] FIELDS = {"reciver", "mobile", "area", "address", "address_detail", "map_point", "type", "pro_id", "city_id", "area_id"};
    private final Store store;

    public AddressApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("address/getAddressByUser", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray list = new JSONArray();
                for (JSONObject a : store.rows("addresses")) {
                    if (mine(req.user, a) && (req.str("type").isEmpty() || req.str("type").equals(a.getString("type")))) {
                        list.add(a);
                    }
                }
                return Reply.ok(list);
            }
        });
        r.user("address/getAddressById", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject a = own(store, req.user, req.str("addressId"));
                return a == null ? Reply.fail("134") : Reply.ok(a);
            }
        });
        r.user("address/saveAddress", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (incomplete(req)) {
                    return Reply.fail("118");
                }
                int id = 1;
                for (JSONObject a : store.rows("addresses")) {
                    id = Math.max(id, a.getIntValue("id") + 1);
                }
                JSONObject a = new JSONObject(true);
                a.put("id", id);
                a.put("userid", req.user.id);
                fill(a, req);
                boolean first = defaultOf(req.user, a.getString("type")) == null;
                store.table("addresses").add(a);
                setDefault(req.user, a, first || "0".equals(req.str("flag")));
                return Reply.ok(id);
            }
        });
        r.user("address/updateAddress", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject a = own(store, req.user, req.str("id"));
                if (a == null) {
                    return Reply.fail("134");
                }
                if (incomplete(req)) {
                    return Reply.fail("118");
                }
                fill(a, req);
                setDefault(req.user, a, "0".equals(req.str("flag")));
                return Reply.ok(null);
            }
        });
        r.user("address/delAddressById", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject a = own(store, req.user, req.str("addressId"));
                if (a == null) {
                    return Reply.fail("135");
                }
                store.table("addresses").remove(a);
                if ("0".equals(a.getString("flag"))) {
                    for (JSONObject other : store.rows("addresses")) {
                        if (mine(req.user, other) && other.getString("type").equals(a.getString("type"))) {
                            setDefault(req.user, other, true);
                            break;
                        }
                    }
                }
                return Reply.ok(null);
            }
        });
        r.user("address/updateDefaultAddress", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject a = own(store, req.user, req.str("addressid"));
                if (a == null) {
                    return Reply.fail("134");
                }
                setDefault(req.user, a, "0".equals(req.str("flag")));
                return Reply.ok(null);
            }
        });
        r.user("address/getDefaultAddressByUser", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(defaultOf(req.user, req.str("type")));
            }
        });
    }

    /** The user's address by id, or null. */
    static JSONObject own(Store store, Store.User user, String id) {
        JSONObject a = store.find("addresses", "id", id);
        return a != null && mine(user, a) ? a : null;
    }

    /** The address as one line, for an order: a mail address's orderAddress. */
    static String text(JSONObject a) {
        if ("1".equals(a.getString("type"))) {
            return a.getString("orderAddress");
        }
        return ShopApi.text(a, "area") + ShopApi.text(a, "address") + ShopApi.text(a, "address_detail");
    }

    private static boolean mine(Store.User user, JSONObject a) {
        return String.valueOf(user.id).equals(a.getString("userid"));
    }

    private boolean incomplete(Req req) {
        String place = "0".equals(req.str("type")) ? "address" : "address_detail";
        return req.str("reciver").isEmpty() || req.str("mobile").isEmpty() || req.str(place).isEmpty();
    }

    private void fill(JSONObject a, Req req) {
        for (String field : FIELDS) {
            a.put(field, req.str(field));
        }
        if (a.getString("type").isEmpty()) {
            a.put("type", "1");
        }
        a.put("pro_name", cityName(store.table("provinces"), a.getString("pro_id")));
        a.put("city_name", cityName(store.table("provinces"), a.getString("city_id")));
        a.put("area_name", cityName(store.table("provinces"), a.getString("area_id")));
        if ("1".equals(a.getString("type"))) {
            // A mail address as the order confirmation shows it.
            a.put("orderAddress", a.getString("pro_name") + a.getString("city_name") + a.getString("area_name") + a.getString("address_detail"));
        }
        if (!a.containsKey("flag")) {
            a.put("flag", "1");
        }
    }

    /** Makes a the default of its type (the others of that type stop being it), or clears it. */
    private void setDefault(Store.User user, JSONObject a, boolean on) {
        if (on) {
            for (JSONObject other : store.rows("addresses")) {
                if (mine(user, other) && other.getString("type").equals(a.getString("type"))) {
                    other.put("flag", "1");
                }
            }
        }
        a.put("flag", on ? "0" : "1");
    }

    private JSONObject defaultOf(Store.User user, String type) {
        for (JSONObject a : store.rows("addresses")) {
            if (mine(user, a) && "0".equals(a.getString("flag")) && (type.isEmpty() || type.equals(a.getString("type")))) {
                return a;
            }
        }
        return null;
    }

    private static String cityName(JSONArray cities, String id) {
        for (int i = 0; cities != null && i < cities.size(); i++) {
            JSONObject city = cities.getJSONObject(i);
            if (city.getString("city_id").equals(id)) {
                return city.getString("name");
            }
            String name = cityName(city.getJSONArray("citys"), id);
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }
}
