package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app server's home-page endpoints: the start-page advert, banners by position
 * with recommended shops, high-end groups and their shops, shop-type menus and their adverts.
 */
public class HomeApi implements Api {
    private final Store store;

    public HomeApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("firstpage/getAdvertisementList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray adverts = new JSONArray();
                for (JSONObject advert : inCity("adverts", req.str("cityid"))) {
                    if (advert.getString("position").equals(req.str("position"))) {
                        JSONObject bean = new JSONObject(true);
                        bean.put("img", advert.getString("img"));
                        bean.put("url", advert.getString("url"));
                        bean.put("gotype", advert.getIntValue("gotype"));
                        adverts.add(bean);
                    }
                }
                return Reply.ok(adverts);
            }
        });
        r.on("firstpage/getNewAdvertisementList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray banners = new JSONArray();
                for (JSONObject banner : inCity("banners", req.str("cityid"))) {
                    if (banner.getString("position").equals(req.str("position"))) {
                        banners.add(banner);
                    }
                }
                JSONArray shops = new JSONArray();
                for (JSONObject shop : inCity("shops", req.str("cityid"))) {
                    if ("1".equals(shop.getString("recommend"))) {
                        shops.add(shopItem(shop, req.str("map_point")));
                    }
                }
                JSONObject map = new JSONObject();
                map.put("WebRedShop", shops);
                return Reply.ok(banners, map);
            }
        });
        r.on("firstpage/getHighendList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray groups = new JSONArray();
                for (JSONObject group : inCity("highend", req.str("cityid"))) {
                    JSONObject vo = new JSONObject(true);
                    vo.put("id", group.getIntValue("id"));
                    vo.put("group_name", group.getString("group_name"));
                    vo.put("img", group.getString("img"));
                    groups.add(vo);
                }
                return Reply.ok(groups);
            }
        });
        r.on("firstpage/selectHighContentByid", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject group = store.find("highend", "id", req.str("id"));
                return group != null && group.getBooleanValue("content") ? Reply.ok(null) : Reply.fail("204");
            }
        });
        r.on("firstpage/getHighShopList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray shops = new JSONArray();
                int sort = 0;
                for (JSONObject shop : store.rows("shops")) {
                    if (req.str("group_id").equals(shop.getString("high_group"))) {
                        JSONObject vo = shopItem(shop, req.str("map_point"));
                        vo.put("sort", ++sort);
                        vo.put("highShopDescribe", shop.getString("resume"));
                        vo.put("map_point", shop.getString("map_point"));
                        vo.put("shop_img", shop.getString("img"));
                        vo.put("shop_img_1", shop.getString("img_1"));
                        vo.put("shop_cityid", shop.getIntValue("city_id"));
                        vo.put("shop_type", shop.getIntValue("type"));
                        shops.add(vo);
                    }
                }
                return Reply.ok(shops);
            }
        });
        r.on("firstpage/selectShopTypeList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray types = new JSONArray();
                for (JSONObject type : store.rows("shopTypes")) {
                    if (type.getString("type").equals(req.str("type"))
                            && (req.str("parentid").isEmpty() || type.getString("parentid").equals(req.str("parentid")))) {
                        types.add(SearchApi.typeVo(type));
                    }
                }
                return Reply.ok(types);
            }
        });
        r.on("firstpage/selectShopTypeAdList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray ads = new JSONArray();
                for (JSONObject ad : inCity("shopTypeAds", req.str("cityid"))) {
                    if (ad.getString("typeid").equals(req.str("typeid"))) {
                        ads.add(ad);
                    }
                }
                return Reply.ok(ads);
            }
        });
    }

    /** Rows of table for cityId (rows without a city_id hold for every city). */
    private List<JSONObject> inCity(String table, String cityId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.rows(table)) {
            String city = row.getString("city_id");
            if (cityId.isEmpty() || city == null || city.equals(cityId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The shop as the home lists read it (ShopItemVo). */
    static JSONObject shopItem(JSONObject shop, String point) {
        JSONObject vo = new JSONObject(true);
        vo.put("shopid", shop.getString("id"));
        vo.put("shop_name", shop.getString("shop_name"));
        vo.put("img", shop.getString("img"));
        vo.put("shop_img_0", shop.getString("img_0"));
        vo.put("type", shop.getString("type"));
        vo.put("shop_type_name", shop.getString("shop_type_name"));
        vo.put("shop_area_name", shop.getString("area_name"));
        vo.put("scores", shop.getString("scores"));
        vo.put("love_scores", shop.getIntValue("love_scores"));
        vo.put("distance", String.valueOf(Store.distance(point, shop.getString("map_point"))));
        return vo;
    }
}
