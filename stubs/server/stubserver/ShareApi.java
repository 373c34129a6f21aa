package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app server's share and rebate endpoints: shares are recorded per user (type 1
 * shop, 2 invite code, 3 article); the rebate home sums the user's shares and rebate records
 * (rebates table) and the balance (share_balance), which the user withdraws to the bound Alipay
 * account, at least 1 and at most 100 a day.
 */
public class ShareApi implements Api {
    static final double DAILY_MAX = 100;
    private final Store store;

    public ShareApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.user("share/doShare", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (req.str("type").isEmpty()) {
                    return Reply.fail("118");
                }
                JSONObject share = new JSONObject(true);
                share.put("userid", String.valueOf(req.user.id));
                share.put("type", req.str("type"));
                share.put("param1", req.str("param1"));
                share.put("param2", req.str("param2"));
                share.put("time", Store.now());
                store.table("shares").add(share);
                return Reply.ok(null);
            }
        });
        r.user("share/shareHome", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                int shares = 0;
                Set<String> shops = new HashSet<>();
                for (JSONObject share : store.rows("shares")) {
                    if (String.valueOf(req.user.id).equals(share.getString("userid"))) {
                        shares++;
                        if ("1".equals(share.getString("type"))) {
                            shops.add(share.getString("param1"));
                        }
                    }
                }
                double income = 0;
                for (JSONObject rebate : rebates(req.user)) {
                    income += rebate.getDoubleValue("sum_income");
                }
                JSONObject vo = new JSONObject(true);
                vo.put("balance", req.user.info.getDoubleValue("share_balance"));
                vo.put("income", GoodsApi.round(income));
                vo.put("shareNum", shares);
                vo.put("shareShopNum", shops.size());
                return Reply.ok(vo);
            }
        });
        r.user("share/shareIncomeForPage", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(Reply.page(rebates(req.user), req.integer("currentPage", 1), "records"));
            }
        });
        r.user("userFinance/userFinanceApply", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                double money = OrderApi.parse(req.str("money"));
                double balance = req.user.info.getDoubleValue("share_balance");
                if (money < 1) {
                    return Reply.fail("328");
                }
                if (money > balance) {
                    return Reply.fail("329");
                }
                if (OrderApi.isEmpty(req.user.info.getString("alipay_account"))) {
                    return Reply.fail("330");
                }
                String today = Store.now().substring(0, 10);
                double drawn = 0;
                for (JSONObject apply : store.rows("financeApplies")) {
                    if (String.valueOf(req.user.id).equals(apply.getString("userid")) && today.equals(apply.getString("day"))) {
                        drawn += apply.getDoubleValue("money");
                    }
                }
                if (drawn + money > DAILY_MAX) {
                    return Reply.fail("407");
                }
                JSONObject apply = new JSONObject(true);
                apply.put("userid", String.valueOf(req.user.id));
                apply.put("money", money);
                apply.put("alipay_account", req.user.info.getString("alipay_account"));
                apply.put("day", today);
                store.table("financeApplies").add(apply);
                req.user.info.put("share_balance", GoodsApi.round(balance - money));
                return Reply.ok(null);
            }
        });
    }

    private List<JSONObject> rebates(Store.User user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject rebate : store.rows("rebates")) {
            if (String.valueOf(user.id).equals(rebate.getString("userid"))) {
                list.add(0, rebate);
            }
        }
        return list;
    }
}
