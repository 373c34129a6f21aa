package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app server's goods endpoints: a shop's menu grouped by goods type, goods detail
 * with its comments, two-level specs, goods comments, and the cart preview (order/shopCartAccount)
 * that prices the chosen goods and specs at the user's member level and finds the best coupon and
 * activity. The pricing here is shared by the order submits.
 */
public class GoodsApi implements Api {
    private final Store store;

    public GoodsApi(Store store) {
        this.store = store;
    }

    /** Priced order lines, or the failure status (and result) that stopped the pricing. */
    static class Priced {
        final JSONArray lines = new JSONArray();
        double goodsTotal;
        double disTotal;
        double plusTotal;
        double total;
        String fail;
        Object failResult;
    }

    @Override
    public void routes(Router r) {
        r.on("goods/getgoodlist", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Map<String, JSONObject> types = new LinkedHashMap<>();
                for (JSONObject g : goodsOf(req.str("shopid"))) {
                    if (!req.str("type").isEmpty() && !req.str("type").equals(g.getString("goods_type"))) {
                        continue;
                    }
                    JSONObject type = types.get(g.getString("typeid"));
                    if (type == null) {
                        type = new JSONObject(true);
                        type.put("typeid", g.getIntValue("typeid"));
                        type.put("typename", g.getString("typename"));
                        type.put("goods", new JSONArray());
                        types.put(g.getString("typeid"), type);
                    }
                    type.getJSONArray("goods").add(goodsVo(g));
                }
                JSONObject result = new JSONObject(true);
                result.put("goodstype", new ArrayList<>(types.values()));
                return Reply.ok(result);
            }
        });
        r.on("goods/getgoodsDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject g = store.find("goods", "id", req.str("goodsid"));
                if (g == null) {
                    return Reply.fail("165");
                }
                JSONObject vo = goodsVo(g);
                vo.put("dis_primember", g.getDoubleValue("dis_primember"));
                for (int i = 1; i <= 4; i++) {
                    vo.put("img_" + i, g.getString("img"));
                }
                vo.put("limit_num", g.getIntValue("limit_num"));
                vo.put("flag", g.getIntValue("stock") > 0 ? 0 : 1);
                vo.put("brand_name", g.getString("brand_name"));
                vo.put("brand_img", g.getString("brand_img"));
                vo.put("attribute1", g.getString("attribute1"));
                JSONArray spu = g.getJSONArray("spu");
                vo.put("goodsSpuVo", spu == null ? new JSONArray() : spu);
                List<JSONObject> comments = goodsComments(g.getString("id"));
                JSONObject map = new JSONObject(true);
                map.put("goodscomment", comments.subList(0, Math.min(3, comments.size())));
                map.put("commentCount", comments.size());
                return Reply.ok(vo, map);
            }
        });
        r.on("goods/getgoodspecs", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONArray specs = new JSONArray();
                for (JSONObject spec : specsOf(req.str("goodsid"), "0")) {
                    JSONObject vo = specVo(spec);
                    JSONArray second = new JSONArray();
                    for (JSONObject child : specsOf(req.str("goodsid"), spec.getString("id"))) {
                        JSONObject c = specVo(child);
                        c.put("specs", new JSONArray());
                        second.add(c);
                    }
                    vo.put("specs", second);
                    specs.add(vo);
                }
                return Reply.ok(specs);
            }
        });
        r.on("comment/getGoodsCommentPage", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(Reply.page(goodsComments(req.str("goodsid")), req.integer("currentPage", 1), "items"));
            }
        });
        r.user("order/shopCartAccount", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject cart = req.json("goodslist");
                if (cart == null) {
                    return Reply.fail("118");
                }
                JSONObject shop = store.find("shops", "id", cart.getString("shopid"));
                if (shop == null) {
                    return Reply.fail("163");
                }
                if ("1".equals(shop.getString("status"))) {
                    return Reply.fail("168");
                }
                Priced priced = price(store, req.user, shop, cart.getJSONArray("goodslist"));
                if (priced.fail != null) {
                    return Reply.fail(priced.fail, priced.failResult, null);
                }
                return Reply.ok(priced.lines, previewMap(store, req.user, shop, priced));
            }
        });
    }

    /** ShopVoMaps for a priced cart: totals, the shop, its service settings, best coupon and activity. */
    static JSONObject previewMap(Store store, Store.User user, JSONObject shop, Priced priced) {
        JSONObject map = new JSONObject(true);
        map.put("totalprice", priced.total);
        map.put("goods_total_price", priced.goodsTotal);
        map.put("dis_total_price", priced.disTotal);
        map.put("dis_plus_total_price", priced.plusTotal);
        map.put("shop", ShopApi.shopVo(shop));
        map.put("shopservice", ShopApi.shopService(shop));
        map.put("maxCoupon", CouponApi.best(store, user, shop.getString("id"), priced.total));
        map.put("maxActivity", CouponApi.bestActivity(store, shop.getString("id"), priced.total));
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < priced.lines.size(); i++) {
            JSONObject g = store.find("goods", "id", priced.lines.getJSONObject(i).getString("goods_id"));
            if (!typeNames.contains(g.getString("typename"))) {
                typeNames.add(g.getString("typename"));
            }
        }
        map.put("goodsTypeList", typeNames);
        return map;
    }

    /**
     * Prices items ({goods_id, goods_num, spec_id}) of shop for user: each goods must be the shop's
     * (else 165), on sale and its spec not sold out (546), within its purchase limit and stock (553,
     * result = goods name). The user pays the price less dis_plusmember with a black card, else less
     * dis_member (both amounts taken off).
     */
    static Priced price(Store store, Store.User user, JSONObject shop, JSONArray items) {
        Priced priced = new Priced();
        if (items == null || items.isEmpty()) {
            priced.fail = "165";
            return priced;
        }
        boolean plus = user.info.getIntValue("level_plus") > 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject g = store.find("goods", "id", item.getString("goods_id"));
            int num = item.getIntValue("goods_num");
            if (g == null || !shop.getString("id").equals(g.getString("shop_id")) || num <= 0) {
                priced.fail = "165";
                return priced;
            }
            JSONObject priceRow = g;
            String specName = "";
            String specId = item.getString("spec_id");
            if (specId != null && !specId.isEmpty() && !"0".equals(specId)) {
                JSONObject spec = store.find("specs", "id", specId);
                if (spec == null || !g.getString("id").equals(spec.getString("goods_id"))) {
                    priced.fail = "165";
                    return priced;
                }
                if ("1".equals(spec.getString("flag")) || spec.getIntValue("specNum") < num) {
                    priced.fail = "1".equals(spec.getString("flag")) ? "546" : "553";
                    priced.failResult = g.getString("goods_name");
                    return priced;
                }
                JSONObject parent = store.find("specs", "id", spec.getString("parent_id"));
                specName = (parent == null ? "" : parent.getString("name")) + spec.getString("name");
                priceRow = spec;
            }
            if ("0".equals(g.getString("status"))) {
                priced.fail = "546";
                return priced;
            }
            int limit = g.getIntValue("limit_num");
            if ((limit > 0 && num > limit) || num > g.getIntValue("stock")) {
                priced.fail = "553";
                priced.failResult = g.getString("goods_name");
                return priced;
            }
            double price = priceRow.getDoubleValue("price");
            double dis = priceRow.getDoubleValue("dis_member");
            double disPlus = priceRow.getDoubleValue("dis_plusmember");
            double unit = price - (plus ? disPlus : dis);
            JSONObject line = new JSONObject(true);
            line.put("id", g.getString("id"));
            line.put("goods_id", g.getIntValue("id"));
            line.put("goods_name", g.getString("goods_name"));
            line.put("goodsName", g.getString("goods_name"));
            line.put("img", priceRow.getString("img") == null ? g.getString("img") : priceRow.getString("img"));
            line.put("unit", g.getString("unit"));
            line.put("shop_id", shop.getIntValue("id"));
            if (priceRow != g) {
                line.put("spec_id", priceRow.getIntValue("id"));
                line.put("spec_name", specName);
            }
            line.put("goods_num", num);
            line.put("count", num);
            line.put("price", price);
            line.put("goods_price", price);
            line.put("dis_member", dis);
            line.put("dis_plusmember", disPlus);
            line.put("dis_primember", g.getDoubleValue("dis_primember"));
            line.put("goods_total_price", round(unit * num));
            line.put("goods_total_dis_member", round(dis * num));
            line.put("goods_total_dis_plusmember", round(disPlus * num));
            priced.lines.add(line);
            priced.goodsTotal = round(priced.goodsTotal + price * num);
            priced.disTotal = round(priced.disTotal + dis * num);
            priced.plusTotal = round(priced.plusTotal + disPlus * num);
            priced.total = round(priced.total + unit * num);
        }
        return priced;
    }

    /** Takes (or with sign -1 gives back) the stock of priced lines. */
    static void stock(Store store, JSONArray lines, int sign) {
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            int num = line.getIntValue("goods_num") * sign;
            JSONObject g = store.find("goods", "id", line.getString("goods_id"));
            g.put("stock", g.getIntValue("stock") - num);
            if (line.containsKey("spec_id")) {
                JSONObject spec = store.find("specs", "id", line.getString("spec_id"));
                spec.put("specNum", spec.getIntValue("specNum") - num);
            }
        }
    }

    static JSONObject goodsVo(JSONObject g) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", g.getIntValue("id"));
        vo.put("goodsName", g.getString("goods_name"));
        vo.put("goods_name", g.getString("goods_name"));
        vo.put("shopId", g.getIntValue("shop_id"));
        vo.put("img", g.getString("img"));
        vo.put("price", g.getDoubleValue("price"));
        vo.put("dis_member", g.getDoubleValue("dis_member"));
        vo.put("dis_plusmember", g.getDoubleValue("dis_plusmember"));
        vo.put("unit", g.getString("unit"));
        vo.put("unitid", g.getIntValue("unitid"));
        vo.put("typeid", g.getIntValue("typeid"));
        vo.put("typename", g.getString("typename"));
        vo.put("type", g.getString("goods_type"));
        vo.put("spec_cnt", g.getIntValue("spec_cnt") > 0 ? String.valueOf(g.getIntValue("spec_cnt")) : "");
        vo.put("buyNum", String.valueOf(g.getIntValue("buy_num")));
        vo.put("buy_num", g.getIntValue("buy_num"));
        vo.put("good_rate", g.getString("good_rate") == null ? "100" : g.getString("good_rate"));
        vo.put("describe", g.getString("describe"));
        vo.put("activity_tag_id", g.getString("activity_tag_id") == null ? "0" : g.getString("activity_tag_id"));
        vo.put("activity_tag_name", g.getString("activity_tag_name"));
        vo.put("activity_tag_color_code", g.getString("activity_tag_color_code"));
        vo.put("count", 0);
        return vo;
    }

    private static JSONObject specVo(JSONObject spec) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", spec.getLongValue("id"));
        vo.put("name", spec.getString("name"));
        vo.put("price", spec.getDoubleValue("price"));
        vo.put("dis_member", spec.getDoubleValue("dis_member"));
        vo.put("dis_plusmember", spec.getDoubleValue("dis_plusmember"));
        vo.put("img", spec.getString("img"));
        vo.put("flag", spec.getIntValue("specNum") > 0 && !"1".equals(spec.getString("flag")) ? "0" : "1");
        vo.put("specNum", spec.getIntValue("specNum"));
        return vo;
    }

    List<JSONObject> goodsOf(String shopId) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : store.rows("goods")) {
            if (shopId.equals(g.getString("shop_id")) && !"0".equals(g.getString("status"))) {
                goods.add(g);
            }
        }
        return goods;
    }

    private List<JSONObject> specsOf(String goodsId, String parentId) {
        List<JSONObject> specs = new ArrayList<>();
        for (JSONObject spec : store.rows("specs")) {
            if (goodsId.equals(spec.getString("goods_id")) && parentId.equals(spec.getString("parent_id"))) {
                specs.add(spec);
            }
        }
        return specs;
    }

    private List<JSONObject> goodsComments(String goodsId) {
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject c : store.rows("goodsComments")) {
            if (goodsId.equals(c.getString("goods_id"))) {
                comments.add(0, c);
            }
        }
        return comments;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
