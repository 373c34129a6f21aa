package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app server's city endpoints, over the seeded province -> city -> district tree
 * ("provinces"); a city with open=true is served, hot=true is among the hot cities.
 */
public class CityApi implements Api {
    private final Store store;

    public CityApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("city/getOnlyCityIsOpen", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> open = new ArrayList<>();
                JSONArray hot = new JSONArray();
                for (JSONObject city : cities()) {
                    if (city.getBooleanValue("open")) {
                        open.add(brief(city));
                        if (city.getBooleanValue("hot")) {
                            hot.add(brief(city));
                        }
                    }
                }
                Collections.sort(open, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return a.getString("initial").compareTo(b.getString("initial"));
                    }
                });
                JSONObject map = new JSONObject();
                map.put("hotCitys", hot);
                return Reply.ok(open, map);
            }
        });
        r.on("city/city", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String name = req.str("cityName");
                for (JSONObject province : store.rows("provinces")) {
                    for (JSONObject city : children(province)) {
                        // The picker's list drops the "市" of a city's name.
                        String prefix = name.startsWith(city.getString("name")) ? city.getString("name")
                                : city.getString("name").replace("市", "");
                        if (!name.startsWith(prefix)) {
                            continue;
                        }
                        String district = name.substring(prefix.length());
                        JSONObject cityObj = new JSONObject(true);
                        cityObj.put("city_id", city.getString("city_id"));
                        cityObj.put("name", city.getString("name"));
                        JSONArray areas = new JSONArray();
                        for (JSONObject area : children(city)) {
                            areas.add(node(area));
                        }
                        cityObj.put("citys", areas);
                        JSONObject result = new JSONObject(true);
                        result.put("city", city.getString("name"));
                        result.put("district", district);
                        result.put("formatted_address", province.getString("name") + city.getString("name")
                                + (district.equals("全城") ? "" : district));
                        result.put("cityObj", cityObj);
                        return Reply.ok(result);
                    }
                }
                return Reply.fail("204");
            }
        });
        r.on("city/loadCitys", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(tree());
            }
        });
        r.on("city/getAllCitys", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(tree());
            }
        });
    }

    /** The province -> city -> district tree; every city and district carries a citys array. */
    private JSONArray tree() {
        JSONArray tree = new JSONArray();
        for (JSONObject province : store.rows("provinces")) {
            JSONObject p = node(province);
            JSONArray cities = new JSONArray();
            for (JSONObject city : children(province)) {
                JSONObject c = node(city);
                JSONArray areas = new JSONArray();
                for (JSONObject area : children(city)) {
                    JSONObject a = node(area);
                    a.put("citys", new JSONArray());
                    areas.add(a);
                }
                c.put("citys", areas);
                cities.add(c);
            }
            p.put("citys", cities);
            tree.add(p);
        }
        return tree;
    }

    /** Every city (second level) of the tree. */
    List<JSONObject> cities() {
        List<JSONObject> cities = new ArrayList<>();
        for (JSONObject province : store.rows("provinces")) {
            cities.addAll(children(province));
        }
        return cities;
    }

    static List<JSONObject> children(JSONObject node) {
        List<JSONObject> children = new ArrayList<>();
        JSONArray citys = node.getJSONArray("citys");
        for (int i = 0; citys != null && i < citys.size(); i++) {
            children.add(citys.getJSONObject(i));
        }
        return children;
    }

    private static JSONObject node(JSONObject place) {
        JSONObject node = new JSONObject(true);
        node.put("name", place.getString("name"));
        node.put("city_id", place.getString("city_id"));
        return node;
    }

    private static JSONObject brief(JSONObject city) {
        JSONObject brief = node(city);
        brief.put("initial", city.getString("initial"));
        return brief;
    }
}
