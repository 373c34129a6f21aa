package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app server: one endpoint; answers the envelope {success, status, result, map}.
 */
public interface Handler {
    JSONObject handle(Req req) throws Exception;
}
