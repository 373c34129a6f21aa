package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app server's main-device endpoints: read the bound main device, set this device
 * as main, unbind it (once a month) and apply for an unbind with ID photos, each behind an SMS code.
 */
public class DeviceApi implements Api {
    static final long MONTH = 30L * 24 * 60 * 60 * 1000;
    private final Store store;

    public DeviceApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        r.on("sendLoginYzm", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return UserApi.sendCode(store, req.str("mobile"), "device" + req.str("type"));
            }
        });
        r.user("userDevice/getUserMainDevice", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                Store.User user = req.user;
                if (user.mainDevice() == null) {
                    return Reply.fail("528");
                }
                JSONObject device = new JSONObject(true);
                device.put("deviceid", user.mainDevice());
                device.put("flag", user.unbindApplied ? "2" : "1");
                device.put("type", "1");
                JSONObject map = new JSONObject(true);
                map.put("nowtime", System.currentTimeMillis());
                map.put("nexttime", user.mainBoundAt + MONTH);
                return Reply.ok(device, map);
            }
        });
        r.user("userDevice/getYzmForSetChildDeviceToMain", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String bad = setMainRefused(req.user, req.str("childDeviceid"));
                return bad != null ? Reply.fail(bad) : send(req.user, req.str("type"));
            }
        });
        r.user("userDevice/setChildDeviceToMain", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String device = req.str("childDeviceid");
                String bad = req.str("yzm").isEmpty() ? "118" : setMainRefused(req.user, device);
                if (bad == null) {
                    bad = check(req);
                }
                if (bad != null) {
                    return Reply.fail(bad);
                }
                UserApi.bindMain(req.user, device);
                return Reply.ok(null);
            }
        });
        r.user("userDevice/getYzmForMainDeviceDel", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String bad = deleteRefused(req.user, req.str("deviceid"));
                return bad != null ? Reply.fail(bad) : send(req.user, req.str("type"));
            }
        });
        r.user("userDevice/mainDeviceDel", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String bad = req.str("yzm").isEmpty() ? "118" : deleteRefused(req.user, req.str("deviceid"));
                if (bad == null) {
                    bad = check(req);
                }
                if (bad != null) {
                    return Reply.fail(bad);
                }
                req.user.info.remove("mainDevice");
                req.user.unbindApplied = false;
                return Reply.ok(null);
            }
        });
        r.user("userDevice/getYzmForUserDeviceUnbindApply", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String bad = applyRefused(req.user);
                return bad != null ? Reply.fail(bad) : send(req.user, req.str("type"));
            }
        });
        r.user("userDevice/userDeviceUnbindApply", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String bad = req.str("yzm").isEmpty() ? "118" : applyRefused(req.user);
                if (bad == null) {
                    bad = req.files("images").isEmpty() ? "538" : check(req);
                }
                if (bad != null) {
                    return Reply.fail(bad);
                }
                int i = 0;
                for (Req.Part image : req.files("images")) {
                    store.uploads.put("upload/device/" + req.user.id + "_" + (i++) + ".png", image.bytes);
                }
                req.user.unbindApplied = true;
                return Reply.ok(null);
            }
        });
    }

    /** 533 a main device is bound, 534 the device is another account's main device, 535 not this account's device. */
    private String setMainRefused(Store.User user, String device) {
        if (device.isEmpty()) {
            return "118";
        }
        if (user.mainDevice() != null) {
            return "533";
        }
        Store.User owner = store.userByMainDevice(device);
        return owner != null ? "534" : user.devices.contains(device) ? null : "535";
    }

    /** 528 no main device (or another one), 529 bound less than a month ago. */
    private String deleteRefused(Store.User user, String device) {
        if (device.isEmpty()) {
            return "118";
        }
        if (user.mainDevice() == null || !user.mainDevice().equals(device)) {
            return "528";
        }
        return System.currentTimeMillis() < user.mainBoundAt + DeviceApi.MONTH ? "529" : null;
    }

    /** 536 no main device to unbind, 537 an application is pending. */
    private String applyRefused(Store.User user) {
        return user.mainDevice() == null ? "536" : user.unbindApplied ? "537" : null;
    }

    private JSONObject send(Store.User user, String type) {
        store.sendCode(user.mobile(), "device" + type);
        return Reply.ok(null);
    }

    private String check(Req req) {
        String bad = store.checkCode(req.user.mobile(), "device" + req.str("type"), req.str("yzm"));
        return "1012".equals(bad) ? "109" : bad;
    }
}
