package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the outside number lookup that the top-up screen asks (phonearea.php?number=...):
 * the province and city of a mobile number from its 7-digit segment ("phoneSegments") and its
 * carrier from its first three digits ("phoneCarriers"), as {code, data:{province, city, sp}};
 * an unknown part stays empty.
 */
public class PhoneAreaApi implements Api {
    private final Store store;

    public PhoneAreaApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("phonearea.php", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String number = req.str("number");
                JSONObject data = new JSONObject(true);
                data.put("province", "");
                data.put("city", "");
                data.put("sp", "");
                for (JSONObject segment : store.rows("phoneSegments")) {
                    if (number.startsWith(segment.getString("segment"))) {
                        data.put("province", segment.getString("province"));
                        data.put("city", segment.getString("city"));
                    }
                }
                for (JSONObject carrier : store.rows("phoneCarriers")) {
                    if (number.length() >= 3 && carrier.getJSONArray("prefixes").contains(number.substring(0, 3))) {
                        data.put("sp", carrier.getString("sp"));
                    }
                }
                JSONObject reply = new JSONObject(true);
                reply.put("code", 0);
                reply.put("data", data);
                return reply;
            }
        });
    }
}
