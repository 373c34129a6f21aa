package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app server: builds the reply envelope {success, status, result, map}; status is
 * a zero-padded digit string, and list pages carry totalPages (and totalRecords).
 */
public final class Reply {
    public static final int PAGE_SIZE = 10;

    private Reply() {
    }

    public static JSONObject ok(Object result) {
        return ok(result, null);
    }

    public static JSONObject ok(Object result, Object map) {
        return envelope(true, "000", result, map);
    }

    public static JSONObject fail(String status) {
        return fail(status, null, null);
    }

    public static JSONObject fail(String status, Object result, Object map) {
        return envelope(false, status, result, map);
    }

    public static JSONObject envelope(boolean success, String status, Object result, Object map) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("status", status);
        reply.put("result", result);
        reply.put("map", map == null ? new JSONObject() : map);
        return reply;
    }

    /** One page (1-based) of all under key ("items" or "records"). */
    public static JSONObject page(List<?> all, int page, String key) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            items.add(all.get(i));
        }
        JSONObject result = new JSONObject(true);
        result.put(key, items);
        result.put("totalPages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.put("totalRecords", all.size());
        return result;
    }
}
