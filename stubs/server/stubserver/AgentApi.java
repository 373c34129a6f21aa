package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the app server's agent and account-binding endpoints: an agent's black-diamond
 * account (agent_scores, agent_frozen), withdrawals of exactly 10000 once a day to the bound bank
 * card (frozen until reviewed; there is no reviewer here, so they stay pending), the withdrawal
 * records, binding the bank card and the Alipay account.
 */
public class AgentApi implements Api {
    static final double WITHDRAW = 10000;
    private final Store store;

    public AgentApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("agentUser/accountInfo", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (!"1".equals(req.user.info.getString("plus_agent"))) {
                    return Reply.fail("564");
                }
                JSONObject vo = new JSONObject(true);
                vo.put("agent_scores", req.user.info.getDoubleValue("agent_scores"));
                vo.put("agent_frozen", req.user.info.getDoubleValue("agent_frozen"));
                return Reply.ok(vo);
            }
        });
        r.user("agentUser/withdrawApply", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject info = req.user.info;
                if (!"1".equals(info.getString("plus_agent"))) {
                    return Reply.fail("564");
                }
                if (info.getString("plus_password") == null || !info.getString("plus_password").equals(req.str("password"))) {
                    return Reply.fail("224");
                }
                if (info.getDoubleValue("agent_scores") - info.getDoubleValue("agent_frozen") < WITHDRAW) {
                    return Reply.fail("562");
                }
                if (OrderApi.parse(req.str("scores")) != WITHDRAW) {
                    return Reply.fail("563");
                }
                String today = Store.now().substring(0, 10);
                for (JSONObject w : withdrawals(req.user)) {
                    if ("0".equals(w.getString("flag"))) {
                        return Reply.fail("567");
                    }
                    if (w.getString("day").equals(today)) {
                        return Reply.fail("566");
                    }
                }
                if (OrderApi.isEmpty(info.getString("plus_bank_cardno"))) {
                    return Reply.fail("118");
                }
                JSONObject w = new JSONObject(true);
                w.put("userid", String.valueOf(req.user.id));
                w.put("scores", WITHDRAW);
                w.put("bank_name", info.getString("plus_bank_name"));
                w.put("bank_cardno", info.getString("plus_bank_cardno"));
                w.put("create_time", String.valueOf(System.currentTimeMillis()));
                w.put("day", today);
                w.put("flag", "0");
                w.put("reason", "");
                store.table("agentWithdrawals").add(w);
                info.put("agent_frozen", info.getDoubleValue("agent_frozen") + WITHDRAW);
                return Reply.ok(null);
            }
        });
        r.user("agentUser/withdrawList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject w : withdrawals(req.user)) {
                    Calendar at = Calendar.getInstance();
                    at.setTimeInMillis(w.getLongValue("create_time"));
                    String flag = w.getString("flag");
                    boolean tab = req.str("type").equals("1") ? flag.equals("0") : req.str("type").equals("2") ? flag.equals("2")
                            : !req.str("type").equals("0") || flag.equals("1") || flag.equals("3");
                    if (tab && same(req.str("year"), at.get(Calendar.YEAR)) && same(req.str("month"), at.get(Calendar.MONTH) + 1)
                            && same(req.str("day"), at.get(Calendar.DAY_OF_MONTH))) {
                        list.add(0, w);
                    }
                }
                return Reply.ok(Reply.page(list, req.integer("currentPage", 1), "items"));
            }
        });
        r.user("agentUser/bindBank", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String[] fields = {"plus_bank_cardno", "plus_bank_username", "plus_bank_name", "plus_pro", "plus_city"};
                for (String field : fields) {
                    if (req.str(field).isEmpty()) {
                        return Reply.fail("118");
                    }
                }
                if (!req.str("plus_bank_cardno").matches("\\d{12,19}")) {
                    return Reply.fail("118");
                }
                for (String field : fields) {
                    req.user.info.put(field, req.str(field));
                }
                return Reply.ok(null);
            }
        });
        r.user("user/bindAlipayAccount", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (req.str("alipay_account").isEmpty() || req.str("alipay_name").isEmpty()) {
                    return Reply.fail("118");
                }
                if (!OrderApi.isEmpty(req.user.info.getString("alipay_account"))) {
                    return Reply.fail("232");
                }
                req.user.info.put("alipay_account", req.str("alipay_account"));
                req.user.info.put("alipay_name", req.str("alipay_name"));
                return Reply.ok(null);
            }
        });
    }

    private List<JSONObject> withdrawals(Store.User user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : store.rows("agentWithdrawals")) {
            if (String.valueOf(user.id).equals(w.getString("userid"))) {
                list.add(w);
            }
        }
        return list;
    }

    private static boolean same(String wanted, int value) {
        try {
            return wanted.isEmpty() || Integer.parseInt(wanted) == value;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
