package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app server: its state, in memory. Tables (cities, shops, goods, banners, ...)
 * are seeded from seed.json; users, sessions, SMS codes and uploaded files are kept here too.
 */
public class Store {
    public static final String SEED = "stubs/server/stubserver/seed.json";
    static final long CODE_LIFE = 5 * 60 * 1000L;
    static final int CODE_TRIES = 3;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Ids of the sessions that another device's login took over. */
    public final Set<String> takenOver = new HashSet<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;

    public static class User {
        public final int id;
        public String password;
        /** The UserInfo fields the app reads (mainDevice = {id} once a main device is bound). */
        public final JSONObject info = new JSONObject(true);
        public final Set<String> devices = new LinkedHashSet<>();
        public long mainBoundAt;
        public boolean unbindApplied;

        User(int id) {
            this.id = id;
        }

        public String mobile() {
            return info.getString("mobile");
        }

        public String mainDevice() {
            JSONObject device = info.getJSONObject("mainDevice");
            return device == null ? null : device.getString("id");
        }
    }

    public static class Session {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public final String token = UUID.randomUUID().toString();
        public final int userId;
        public final String device;

        Session(int userId, String device) {
            this.userId = userId;
            this.device = device;
        }
    }

    private static class Code {
        final String value;
        final long made = System.currentTimeMillis();
        int wrong;

        Code(String value) {
            this.value = value;
        }
    }

    public static Store load(String seedFile) throws IOException {
        Store store = new Store();
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        for (String name : seed.keySet()) {
            store.tables.put(name, seed.getJSONArray(name));
        }
        return store;
    }

    /** A seeded (or later added) table; empty when the seed has none. */
    public JSONArray table(String name) {
        JSONArray rows = tables.get(name);
        if (rows == null) {
            rows = new JSONArray();
            tables.put(name, rows);
        }
        return rows;
    }

    public List<JSONObject> rows(String name) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table(name).size(); i++) {
            rows.add(table(name).getJSONObject(i));
        }
        return rows;
    }

    /** The row of table whose key equals value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        for (JSONObject row : rows(table)) {
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public User addUser(String mobile, String password) {
        User user = new User(nextUserId++);
        user.password = password;
        user.info.put("id", user.id);
        user.info.put("mobile", mobile);
        user.info.put("pickName", mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile);
        user.info.put("headpic", "");
        user.info.put("sex", 0);
        user.info.put("level", 0);
        user.info.put("level_plus", 0);
        user.info.put("cityid", 109006);
        user.info.put("createTime", System.currentTimeMillis());
        user.info.put("agree_secrets", 0);
        user.info.put("real_check", 0);
        user.info.put("plus_scores", 0);
        user.info.put("power_scores", 0);
        user.info.put("user_invite_code", Integer.toString(100000 + user.id));
        users.put(user.id, user);
        return user;
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile())) {
                return user;
            }
        }
        return null;
    }

    public User userByField(String field, String value) {
        for (User user : users.values()) {
            if (!value.isEmpty() && value.equals(user.info.getString(field))) {
                return user;
            }
        }
        return null;
    }

    public User userByMainDevice(String device) {
        for (User user : users.values()) {
            if (!device.isEmpty() && device.equals(user.mainDevice())) {
                return user;
            }
        }
        return null;
    }

    Session openSession(User user, String device) {
        Session session = new Session(user.id, device);
        sessions.put(session.id, session);
        return session;
    }

    /** Whether user holds a session on a device other than this one. */
    public boolean loggedInElsewhere(User user, String device) {
        for (Session session : sessions.values()) {
            if (session.userId == user.id && !session.device.equals(device)) {
                return true;
            }
        }
        return false;
    }

    public void endSessions(User user) {
        sessions.values().removeIf(s -> s.userId == user.id);
    }

    /** Ends user's sessions for a login on device; those on other devices are taken over by it. */
    public void takeOver(User user, String device) {
        for (Session session : sessions.values()) {
            if (session.userId == user.id && !session.device.equals(device)) {
                takenOver.add(session.id);
            }
        }
        endSessions(user);
    }

    /** Makes a 6-digit code for mobile and purpose and "sends" it: prints it on the console. */
    public String sendCode(String mobile, String purpose) {
        String value = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + purpose, new Code(value));
        lastCodes.put(mobile, value);
        System.out.println("[stub-server] SMS to " + mobile + " (" + purpose + "): " + value);
        return value;
    }

    /** The last code sent to mobile, as the console shows it. */
    public String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /**
     * Checks a code once: null when it matches (it is then used up), "117" when none was sent or it
     * expired, "109" when wrong, "1012" on the third wrong try (the code is then dropped).
     */
    public String checkCode(String mobile, String purpose, String value) {
        String key = mobile + "|" + purpose;
        Code code = codes.get(key);
        if (code == null || System.currentTimeMillis() - code.made > CODE_LIFE) {
            codes.remove(key);
            return "117";
        }
        if (!code.value.equals(value)) {
            if (++code.wrong >= CODE_TRIES) {
                codes.remove(key);
                return "1012";
            }
            return "109";
        }
        codes.remove(key);
        return null;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Distance in km between two "lat,lng" points, or -1 when either is missing. */
    public static double distance(String from, String to) {
        try {
            String[] a = from.split(",");
            String[] b = to.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(a[0]));
            double lat2 = Math.toRadians(Double.parseDouble(b[0]));
            double dLng = Math.toRadians(Double.parseDouble(b[1]) - Double.parseDouble(a[1]));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return Math.round(12742.0 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
