package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app server's search endpoints: the shop list engine (filters by city, type,
 * keywords over shops and their goods, black-card and love shops, distance and price; sorts by
 * distance or score), hot words, keyword hints and shop types.
 */
public class SearchApi implements Api {
    private final Store store;

    public SearchApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("search/shop", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                final String point = req.str("map_point");
                double d = parse(req.str("d"));
                double maxPrice = parse(req.str("max_price"));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject shop : store.rows("shops")) {
                    double distance = Store.distance(point, shop.getString("map_point"));
                    if (inCity(shop, req.str("city_id")) && ofType(shop, req.str("typeid"))
                            && matches(shop, req.str("keywords"))
                            && (!"1".equals(req.str("plus_shop")) || "1".equals(shop.getString("plus_shop")))
                            && (!"1".equals(req.str("shop_love")) || "1".equals(shop.getString("love_shop")))
                            && (d <= 0 || (distance >= 0 && distance <= d))
                            && (maxPrice <= 0 || lowestPrice(shop) <= maxPrice)) {
                        found.add(shopVo(shop, point));
                    }
                }
                final String sort = req.str("sort");
                if (sort.equals("0") || sort.equals("3")) {
                    Collections.sort(found, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject a, JSONObject b) {
                            return sort.equals("0")
                                    ? Double.compare(far(a), far(b))
                                    : Double.compare(b.getDoubleValue("scores"), a.getDoubleValue("scores"));
                        }
                    });
                }
                return Reply.ok(Reply.page(found, req.integer("page", 1), "items"));
            }
        });
        r.on("search/searchShopNearHot", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> shops = new ArrayList<>();
                for (JSONObject shop : store.rows("shops")) {
                    if (inCity(shop, req.str("city_id"))) {
                        shops.add(shop);
                    }
                }
                Collections.sort(shops, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getIntValue("click_num") - a.getIntValue("click_num");
                    }
                });
                JSONArray items = new JSONArray();
                for (JSONObject shop : shops.subList(0, Math.min(shops.size(), Reply.PAGE_SIZE))) {
                    items.add(shopVo(shop, req.str("map_point")));
                }
                JSONObject result = new JSONObject();
                result.put("items", items);
                return Reply.ok(result);
            }
        });
        r.on("search/hotKeywords", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray words = store.table("hotWords");
                int num = req.integer("num", words.size());
                return Reply.ok(words.subList(0, Math.min(num, words.size())));
            }
        });
        r.on("search/searchKeywordsHint", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String keywords = req.str("keywords");
                Set<String> names = new LinkedHashSet<>();
                for (JSONObject shop : store.rows("shops")) {
                    if (!keywords.isEmpty() && inCity(shop, req.str("city_id"))) {
                        if (shop.getString("shop_name").contains(keywords)) {
                            names.add(shop.getString("shop_name"));
                        }
                        for (JSONObject goods : goodsOf(shop)) {
                            if (goods.getString("goods_name").contains(keywords)) {
                                names.add(goods.getString("goods_name"));
                            }
                        }
                    }
                }
                JSONArray hints = new JSONArray();
                for (String name : names) {
                    if (hints.size() < Reply.PAGE_SIZE) {
                        JSONObject hint = new JSONObject();
                        hint.put("name", name);
                        hints.add(hint);
                    }
                }
                return Reply.ok(hints);
            }
        });
        r.on("search/shoptype", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject type = store.find("shopTypes", "typeid", req.str("typeid"));
                if (type == null) {
                    return Reply.fail("204");
                }
                JSONObject map = new JSONObject(true);
                map.put("shoptype", typeVo(type));
                JSONObject parent = store.find("shopTypes", "typeid", type.getString("parentid"));
                // A type with no parent (a home pager type such as 黑卡商城) heads its own row.
                if (parent == null) {
                    parent = type;
                }
                map.put("sameShopTypes", types(parent.getString("typeid")));
                map.put("parentShopType", typeVo(parent));
                return Reply.ok(types(type.getString("typeid")), map);
            }
        });
    }

    /** The shop as the list screens read it (bean ShopVo), with its distance from point in km. */
    static JSONObject shopVo(JSONObject shop, String point) {
        JSONObject vo = new JSONObject(true);
        vo.put("shopid", shop.getString("id"));
        vo.put("shop_name", shop.getString("shop_name"));
        vo.put("shopname", shop.getString("shop_name"));
        vo.put("shop_img", shop.getString("img"));
        vo.put("shopimg", shop.getString("img"));
        vo.put("shop_img0", shop.getString("img_0"));
        vo.put("shop_img1", shop.getString("img_1"));
        vo.put("resume", shop.getString("resume"));
        vo.put("scores", shop.getString("scores"));
        vo.put("shopscores", shop.getString("scores"));
        vo.put("love_scores", shop.getIntValue("love_scores"));
        vo.put("distance", String.valueOf(Store.distance(point, shop.getString("map_point"))));
        vo.put("shoptype", shop.getString("typeid"));
        vo.put("type0_name", shop.getString("shop_type_name"));
        vo.put("area_name", shop.getString("area_name"));
        vo.put("city_name", shop.getString("city_name"));
        vo.put("title", shop.getString("resume"));
        vo.put("create_time", shop.getString("create_time"));
        return vo;
    }

    static boolean inCity(JSONObject shop, String cityId) {
        return cityId.isEmpty() || cityId.equals(shop.getString("city_id"));
    }

    List<JSONObject> goodsOf(JSONObject shop) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : store.rows("goods")) {
            if (shop.getString("id").equals(g.getString("shop_id"))) {
                goods.add(g);
            }
        }
        return goods;
    }

    private boolean ofType(JSONObject shop, String typeid) {
        return typeid.isEmpty() || typeid.equals(shop.getString("typeid")) || typeid.equals(shop.getString("type0"));
    }

    private boolean matches(JSONObject shop, String keywords) {
        if (keywords.isEmpty() || (shop.getString("shop_name") + shop.getString("resume")
                + shop.getString("shop_type_name")).contains(keywords)) {
            return true;
        }
        for (JSONObject goods : goodsOf(shop)) {
            if (goods.getString("goods_name").contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    private double lowestPrice(JSONObject shop) {
        double lowest = Double.MAX_VALUE;
        for (JSONObject goods : goodsOf(shop)) {
            lowest = Math.min(lowest, goods.getDoubleValue("price"));
        }
        return lowest;
    }

    private JSONArray types(String parentid) {
        JSONArray types = new JSONArray();
        for (JSONObject type : store.rows("shopTypes")) {
            if (type.getString("parentid").equals(parentid)) {
                types.add(typeVo(type));
            }
        }
        return types;
    }

    /** The shop type as the app reads it (ShopTypeVo), whose id is the type id it searches by. */
    static JSONObject typeVo(JSONObject type) {
        if (type == null) {
            return null;
        }
        JSONObject vo = new JSONObject(true);
        vo.putAll(type);
        vo.put("id", type.getString("typeid"));
        return vo;
    }

    private static double far(JSONObject vo) {
        double distance = vo.getDoubleValue("distance");
        return distance < 0 ? Double.MAX_VALUE : distance;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
