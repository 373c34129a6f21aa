package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app server's message list: the seeded messages addressed to the user (or to
 * every user, when userid is empty), newest first, by message_type.
 */
public class MessageApi implements Api {
    private final Store store;

    public MessageApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("message/messagelist", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(Reply.page(messages(store, req.user, req.str("message_type")), req.integer("currentPage", 1), "records"));
            }
        });
    }

    static List<JSONObject> messages(Store store, Store.User user, String type) {
        List<JSONObject> messages = new ArrayList<>();
        for (JSONObject message : store.rows("messages")) {
            String to = message.getString("userid");
            if ((to == null || to.isEmpty() || to.equals(String.valueOf(user.id)))
                    && (type.isEmpty() || type.equals(message.getString("message_type")))) {
                messages.add(message);
            }
        }
        Collections.sort(messages, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("send_time").compareTo(a.getString("send_time"));
            }
        });
        return messages;
    }
}
