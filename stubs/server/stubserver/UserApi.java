package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app server's user endpoints: register, login (with the device rules: a new
 * device needs an SMS code, a device that is another account's main device is refused), session,
 * password reset, profile, third-party binding and SMS codes.
 */
public class UserApi implements Api {
    static final String MOBILE = "1\\d{10}";
    private static final String PASSWORD = "[0-9A-Za-z]{6,16}";
    private final Store store;

    public UserApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("register/getyzm", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                if (store.userByMobile(mobile) != null) {
                    return Reply.fail("106");
                }
                Store.User owner = store.userByMainDevice(req.str("deviceid"));
                if (owner != null && badMobile(mobile) == null) {
                    return Reply.fail("1016", tail(owner.mobile()), null);
                }
                return sendCode(store, mobile, "register");
            }
        });
        r.on("register/register", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                String password = req.str("password");
                if (mobile.isEmpty() || password.isEmpty() || req.str("password2").isEmpty()) {
                    return Reply.fail("110");
                }
                if (!mobile.matches(MOBILE) || !password.matches(PASSWORD) || !password.equals(req.str("password2"))) {
                    return Reply.fail("111");
                }
                if (store.userByMobile(mobile) != null) {
                    return Reply.fail("106");
                }
                String invite = req.str("register_invite_code");
                if (!invite.isEmpty() && store.userByField("user_invite_code", invite) == null) {
                    return Reply.fail("391");
                }
                String bad = store.checkCode(mobile, "register", req.str("yzm"));
                if (bad != null) {
                    return Reply.fail(bad.equals("1012") ? "109" : bad);
                }
                Store.User user = store.addUser(mobile, password);
                user.info.put("invite_code", invite);
                String device = req.str("deviceid");
                if (!device.isEmpty()) {
                    user.devices.add(device);
                    if (store.userByMainDevice(device) == null) {
                        bindMain(user, device);
                    }
                }
                return Reply.ok(null);
            }
        });
        r.on("loginApp", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user;
                if ("1".equals(req.str("loginType"))) {
                    user = byOpenid(req.str("type"), req.str("openid"));
                    if (user == null) {
                        return Reply.fail("1030", "", null);
                    }
                } else {
                    if (req.str("mobile").isEmpty() || req.str("password").isEmpty()) {
                        return Reply.fail("102");
                    }
                    user = store.userByMobile(req.str("mobile"));
                    if (user == null || !user.password.equals(req.str("password"))) {
                        return Reply.fail("101");
                    }
                }
                return login(req, user, req.str("device_id"), req.str("yzm"));
            }
        });
        r.on("thirdLogin", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = byOpenid(req.str("type"), req.str("openid"));
                if (user == null) {
                    return Reply.fail("1030", "", null);
                }
                if (isEmpty(user.info.getString("headpic"))) {
                    user.info.put("headpic", req.str("headpic"));
                }
                // BindMobile's call, right after a bind checked by SMS code, carries no device id.
                if (req.str("deviceid").isEmpty()) {
                    user.devices.add("");
                }
                return login(req, user, req.str("deviceid"), "");
            }
        });
        r.on("sendLoginAppYzm", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return send(req.str("mobile"), "login", true);
            }
        });
        r.on("isLogin", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return req.user == null ? Reply.fail("003") : Reply.ok(null);
            }
        });
        r.on("exit", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                req.logout();
                return Reply.ok(null);
            }
        });
        r.on("register/yzmforbindmobile", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                JSONObject sent = sendCode(store, mobile, "bind");
                return sent.getBooleanValue("success") ? Reply.envelope(true, store.userByMobile(mobile) == null ? "120" : "000", null, null) : sent;
            }
        });
        r.on("register/bindmobile", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                String type = req.str("type");
                String field = "20".equals(type) ? "openidQq" : "22".equals(type) ? "openidWx" : "21".equals(type) ? "openidWb" : null;
                if (!mobile.matches(MOBILE)) {
                    return Reply.fail("105");
                }
                if (field == null || req.str("openid").isEmpty()) {
                    return Reply.fail("126");
                }
                Store.User user = store.userByMobile(mobile);
                if (user == null && !req.str("password").matches(PASSWORD)) {
                    return Reply.fail("121");
                }
                if (user != null && !isEmpty(user.info.getString(field))) {
                    return Reply.fail(field.equals("openidQq") ? "123" : field.equals("openidWx") ? "124" : "125");
                }
                String bad = store.checkCode(mobile, "bind", req.str("yzm"));
                if (bad != null) {
                    return Reply.fail(bad.equals("117") ? "117" : "112");
                }
                if (user == null) {
                    user = store.addUser(mobile, req.str("password"));
                    if (!req.str("city_id").isEmpty()) {
                        user.info.put("cityid", req.integer("city_id", 109006));
                    }
                }
                user.info.put(field, req.str("openid"));
                return Reply.ok(null);
            }
        });
        r.on("register/getyzmforpsd", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return send(req.str("mobile"), "password", true);
            }
        });
        r.on("register/setnewpsd", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                if (mobile.isEmpty() || req.str("yzm").isEmpty() || req.str("password").isEmpty()) {
                    return Reply.fail("113");
                }
                if (!mobile.matches(MOBILE) || !req.str("password").matches(PASSWORD)) {
                    return Reply.fail("115");
                }
                Store.User user = store.userByMobile(mobile);
                if (user == null) {
                    return Reply.fail("114");
                }
                String bad = store.checkCode(mobile, "password", req.str("yzm"));
                if (bad != null) {
                    return Reply.fail(bad.equals("1012") ? "109" : bad);
                }
                user.password = req.str("password");
                store.endSessions(user);
                return Reply.ok(null);
            }
        });
        r.on("sendYzm/sendYzm", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return send(req.str("mobile"), "sms" + req.str("type"), false);
            }
        });
        r.on("sendYzm/checkyzm", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String bad = store.checkCode(req.str("mobile"), "sms" + req.str("type"), req.str("yzm"));
                return bad == null ? Reply.ok(null) : Reply.fail(bad.equals("1012") ? "109" : bad);
            }
        });
        userRoutes(r);
    }

    private void userRoutes(Router r) {
        r.user("user/getuser", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject map = new JSONObject(true);
                map.put("messageCount", MessageApi.messages(store, req.user, "").size());
                int coupons = 0;
                for (JSONObject coupon : store.rows("coupons")) {
                    coupons += String.valueOf(req.user.id).equals(coupon.getString("userid")) ? 1 : 0;
                }
                map.put("couponCount", coupons);
                return Reply.ok(info(req.user), map);
            }
        });
        r.user("user/changesex", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                int sex = req.integer("sex", 0);
                if (sex != 1 && sex != 2) {
                    return Reply.fail("118");
                }
                req.user.info.put("sex", sex);
                return Reply.ok(null);
            }
        });
        r.user("user/changepickname", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String name = req.str("pickname");
                if (name.isEmpty() || name.length() > 10) {
                    return Reply.fail("118");
                }
                req.user.info.put("pickName", name);
                return Reply.ok(null);
            }
        });
        r.user("user/getyzmforchangemobile", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                if (store.userByMobile(mobile) != null) {
                    return Reply.fail("127");
                }
                return sendCode(store, mobile, "changemobile");
            }
        });
        r.user("user/changemobile", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String mobile = req.str("mobile");
                if (!req.user.password.equals(req.str("password"))) {
                    return Reply.fail("101");
                }
                if (store.userByMobile(mobile) != null) {
                    return Reply.fail("127");
                }
                String bad = store.checkCode(mobile, "changemobile", req.str("yzm"));
                if (bad != null) {
                    return Reply.fail(bad.equals("1012") ? "109" : bad);
                }
                req.user.info.put("mobile", mobile);
                return Reply.ok(null);
            }
        });
        r.user("user/updateAgreeSecrets", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                req.user.info.put("agree_secrets", 1);
                return Reply.ok(null);
            }
        });
        r.user("user/thirdBind", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String type = req.str("type");
                String field = type.equals("20") ? "openidQq" : type.equals("21") ? "openidWb" : type.equals("22") ? "openidWx" : null;
                if (field == null || req.str("openid").isEmpty()) {
                    return Reply.fail("118");
                }
                Store.User other = store.userByField(field, req.str("openid"));
                if (other != null && other != req.user) {
                    return Reply.fail(type.equals("20") ? "154" : type.equals("21") ? "155" : "156");
                }
                req.user.info.put(field, req.str("openid"));
                return Reply.ok(null);
            }
        });
        r.user("user/thirdUnbind", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String type = req.str("type");
                String field = type.equals("17") ? "openidQq" : type.equals("18") ? "openidWb" : type.equals("19") ? "openidWx" : null;
                if (field == null || !req.str("openid").equals(req.user.info.getString(field))) {
                    return Reply.fail("118");
                }
                req.user.info.remove(field);
                return Reply.ok(null);
            }
        });
        r.user("user/personInfoSetting", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject info = req.user.info;
                JSONObject result = new JSONObject(true);
                result.put("alipay", !isEmpty(info.getString("alipay_account")));
                result.put("wx", !isEmpty(info.getString("openidWx")));
                result.put("headPic", !isEmpty(info.getString("headpic")));
                result.put("pickName", !isEmpty(info.getString("pickName")));
                result.put("address", store.find("addresses", "userid", req.user.id) != null);
                return Reply.ok(result);
            }
        });
        r.user("vipPlus/setPlusPassword", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (!req.str("password").matches("\\d{6}")) {
                    return Reply.fail("118");
                }
                req.user.info.put("3".equals(req.str("type")) ? "love_password" : "plus_password", req.str("password"));
                return Reply.ok(null);
            }
        });
    }

    /**
     * Logs user in on device: a device that is another account's main device is refused (1016); a
     * device this account never used needs an SMS code (1010 while the account is logged in on
     * another device, else 1011). A login ends the account's other sessions: those on other devices
     * answer 001 from then on.
     */
    private JSONObject login(Req req, Store.User user, String device, String yzm) {
        Store.User owner = store.userByMainDevice(device);
        if (owner != null && owner != user) {
            JSONObject map = new JSONObject();
            map.put("deviceBindMobile", owner.mobile());
            return Reply.fail("1016", null, map);
        }
        if (!user.devices.contains(device)) {
            if (yzm.isEmpty()) {
                return Reply.fail(store.loggedInElsewhere(user, device) ? "1010" : "1011", user.mobile(), null);
            }
            String bad = store.checkCode(user.mobile(), "login", yzm);
            if (bad != null) {
                return Reply.fail(bad, user.mobile(), null);
            }
            user.devices.add(device);
        }
        store.takeOver(user, device);
        Store.Session session = req.login(user, device);
        JSONObject vo = new JSONObject(true);
        vo.put("userid", String.valueOf(user.id));
        vo.put("user", info(user));
        vo.put("circle_id", new JSONArray());
        vo.put("author_id", new JSONArray());
        vo.put("notice", 0);
        return Reply.ok(session.token, vo);
    }

    private JSONObject send(String mobile, String purpose, boolean registered) {
        if (registered && badMobile(mobile) == null && store.userByMobile(mobile) == null) {
            return Reply.fail("114");
        }
        return sendCode(store, mobile, purpose);
    }

    /** Sends an SMS code for purpose to mobile, once it is well formed (else 104 empty, 105 not a mobile). */
    static JSONObject sendCode(Store store, String mobile, String purpose) {
        String bad = badMobile(mobile);
        if (bad != null) {
            return Reply.fail(bad);
        }
        store.sendCode(mobile, purpose);
        return Reply.ok(null);
    }

    private JSONObject info(Store.User user) {
        JSONObject info = user.info.clone();
        info.put("now_time", System.currentTimeMillis());
        return info;
    }

    private Store.User byOpenid(String type, String openid) {
        String field = openidField(type);
        return field == null ? null : store.userByField(field, openid);
    }

    private static String openidField(String type) {
        return "3".equals(type) ? "openidQq" : "4".equals(type) ? "openidWx" : "5".equals(type) ? "openidWb" : null;
    }

    static void bindMain(Store.User user, String device) {
        JSONObject main = new JSONObject();
        main.put("id", device);
        user.info.put("mainDevice", main);
        user.mainBoundAt = System.currentTimeMillis();
        user.unbindApplied = false;
    }

    static String badMobile(String mobile) {
        return mobile.isEmpty() ? "104" : mobile.matches(MOBILE) ? null : "105";
    }

    private static String tail(String mobile) {
        return mobile.substring(Math.max(0, mobile.length() - 4));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
