/*
 * Stand-in for the app's backend (not the app's code): the HTTP endpoints of api.md. Every call is
 * a POST; the reply is a JSON object that holds error_code only on failure. Runs under the store's
 * lock (BackendServer.handle).
 */
package xpalserver;

import xpalserver.BackendServer.Fail;
import xpalserver.BackendServer.Part;
import xpalserver.BackendServer.Req;
import xpalserver.Store.*;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static xpalserver.BackendServer.map;

final class Api {
    static final int NO_USER = 101, WRONG_PWD = 102, EXISTS = 104, SESSION = 106, BAD_EMAIL = 155, DELETED = 156,
            TRIES = 157, EXPIRED = 158, TOO_OFTEN = 159, WRONG_CODE = 160, VPN = 998, BAD = 100,
            SUSPENDED = 107, UNAVAILABLE = 993, TOO_OLD = 999;
    static final String[] STRS = {"nickname", "headimg", "headimg_tmp", "birthday", "about_me", "verify_img", "voice_intro", "video"};
    static final String[] INTS = {"height", "relationship", "body_type", "eye_color", "hair_color", "ethnicity", "occupation",
            "education", "smoking", "drinking", "orientation", "voice_time"};
    /** Profile location levels (user/profile sends their ids) and the key of each one's third field in the profile JSON. */
    static final String[][] PLACE_KEYS = {{"country", "iso"}, {"state", "country_id"}, {"city", "state_id"}};
    /** The places the app picks from (its asset locations.csv: "country|state|city,id,iso or parent id,name"), by "level,id". */
    static final Map<String, String[]> PLACES = new HashMap<>();
    static {
        try {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Path.of("src/main/assets/locations.csv"))) {
                String[] f = line.split(",", 4);
                if (f.length == 4) PLACES.put(f[0] + "," + f[1], f);
            }
        } catch (java.io.IOException e) {
            System.err.println("[xpal-server] no places: " + e);
        }
    }
    /** Badge counters by the type numbers user/badge resets (6 album requests, 7 notifications, 9 liked me). */
    static final Map<Integer, String> BADGE_TYPES = Map.of(6, "new_album_request", 7, "new_notification", 9, "new_like");
    static final String[] BADGES = {"new_like", "new_view", "new_flirt", "new_match", "new_album_request", "new_notification", "new_account"};
    /** VIP products of PaymentClient and their months. */
    static final Map<String, Integer> VIP_MONTHS = Map.of("xpal_vip_1", 1, "xpal_vip_3", 3, "xpal_vip_6", 6,
            "1m_vip_service", 1, "3m_vip_service", 3, "6m_vip_service", 6, "1m_discount_vip_service", 1);
    static final long MIN = 60_000L, DAY = 24 * 60 * MIN;
    static final long BOOST_UNIT = 30 * MIN;
    /** New conversations a day (user/add_record) before msg/block_check reports is_limit. */
    static final int CHATS_A_DAY = 10, CHATS_A_DAY_VIP = 50;
    /** Distinct reporters after which msg/block_check reports the caller as suspended. */
    static final int REPORTS_TO_SUSPEND = 5;

    private final Store db;
    private final Xmpp xmpp;
    /** Set by the operator (BackendServer): the service under maintenance, the oldest app version served, the newest released ("" = none). */
    boolean maintenance;
    String minVersion = "", latestVersion = "";
    /** The point distances are measured from during the current call. */
    private Double hereLat, hereLon;

    Api(Store db, Xmpp xmpp) { this.db = db; this.xmpp = xmpp; }

    Object call(String path, Req r) {
        long now = System.currentTimeMillis();
        // the version check and a message to support (the way out of the stop screens) pass always
        String version = r.h.getFirst("X-App-Version") == null ? "" : r.h.getFirst("X-App-Version").trim();
        if (!path.equals("contact") && !path.equals("setting/version")) {
            if (maintenance) throw new Fail(UNAVAILABLE, "service under maintenance");
            if (!version.isEmpty() && newer(minVersion, version)) throw new Fail(TOO_OLD, "app version " + version + " no longer served");
        }
        switch (path) {
            case "sign_up": return signUp(r, now);
            case "sign_in": return signIn(r, now);
            case "phone_code": {
                String phone = r.str("phone");
                if (phone.replaceAll("\\D", "").length() < 10) throw new Fail(BAD, "phone number not correct");
                checkAccount(db.byPhone(phone), "signup".equals(r.str("type")));
                return sendCode(r, "phone:" + phone, now);
            }
            case "phone_code_verify": checkCode("phone:" + r.str("phone"), r.str("verify_code"), now); return ok();
            case "email_code": checkAccount(db.byEmail(email(r)), true); return sendCode(r, "email:" + email(r), now);
            case "email_code_verify": checkCode("email:" + email(r), r.str("verify_code"), now); return ok();
            case "user/email_check": checkAccount(db.byEmail(email(r)), true); return ok();
            case "user/forgot_pwd": checkAccount(db.byEmail(email(r)), false); return sendCode(r, "email:" + email(r), now);
            case "user/set_password": {
                User u = db.byEmail(email(r));
                checkAccount(u, false);
                if (r.str("new_pwd").isEmpty()) throw new Fail(BAD, "empty password");
                checkCode("email:" + email(r), r.str("verify_code"), now);
                db.codes.remove("email:" + email(r));
                u.pwd = BackendServer.md5(r.str("new_pwd"));
                return ok();
            }
            case "setting/version":
                if (!newer(latestVersion, version)) return ok();
                return map("version", map("version", latestVersion, "min_version", minVersion, "url", "", "title", "New version available"));
            case "contact": {
                String uid = db.sessions.get(token(r));
                db.support.add(map("uid", uid, "email", r.str("email"), "content", r.str("content"), "images", uploads(r, "photo"), "add_time", now / 1000));
                return ok();
            }
        }
        User me = db.user(db.sessions.get(token(r)));
        if (me == null) throw new Fail(SESSION, "session expired");
        if (me.i("suspended", 0) == 1) throw new Fail(SUSPENDED, "account suspended");
        me.seen = now;
        hereLat = me.lat;
        hereLon = me.lon;
        switch (path) {
            // ---- account and own profile
            case "setting/resetpwd":
                if (me.pwd == null || !me.pwd.equalsIgnoreCase(r.str("old_pwd"))) throw new Fail(WRONG_PWD, "wrong password");
                me.pwd = md5Param(r, "new_pwd");
                return ok();
            case "user/delete_account":
                me.deleted = true;
                db.sessions.values().removeIf(me.uid::equals);
                xmpp.kick(me.uid);
                return ok();
            case "msg/device": me.device = r.str("device_token"); return ok();
            case "user/overview": return map("user", profile(me, me));
            case "user/detail": {
                User t = target(r.str("uid"));
                if (t != me && !"1".equals(r.str("from_im"))) {
                    Rel v = db.put("view", me.uid, t.uid);
                    v.n++;
                    t.bump("new_view");
                    notice(t, me, "view");
                }
                Map<String, Object> j = profile(t, me);
                if (t != me) j.put("super_like", acted(me, t, "super") ? 1 : 0);
                return map("user", j);
            }
            case "user/profile": updateProfile(me, r); return ok();
            case "user/img_upload_v2": {
                String id = upload(r, r.p.getOrDefault("file", "photo_file"));
                switch (r.num("type", 0)) {
                    case 1: me.f.put("headimg", id); me.f.put("headimg_tmp", ""); break;
                    case 3: me.common.add(id); break;
                    case 4: me.priv.add(id); break;
                    case 6: me.f.put("verify_img", id); me.f.put("verify_status", 2); break;
                    case 7: me.f.put("voice_intro", id); me.f.put("voice_time", r.num("voice_time", 0)); break;
                    default: // 8, 9: chat photo and voice, only stored
                }
                return map("item_id", id);
            }
            case "user/img_update":
                if ("delete".equals(r.str("action"))) (r.num("type", 3) == 4 ? me.priv : me.common).remove(r.str("photo_id"));
                return ok();
            case "video/upload": {
                String id = upload(r, "file");
                me.f.put("video", id);
                return map("file_id", id);
            }
            case "verify/upload": {
                // the selfie video itself: no frame can be cut from it here
                String id = upload(r, "file");
                me.f.put("verify_img", id);
                me.f.put("verify_status", 2);
                me.f.put("verify_action", r.str("verify_action"));
                return map("file_id", id);
            }
            case "im/upload": return map("file_id", upload(r, "file"));
            case "user/location":
                me.lat = r.dbl("lat");
                me.lon = r.dbl("long");
                return ok();

            // ---- discovery, likes and lists
            case "match/play": return map("match", deck(me, r, now));
            case "match/action": return act(me, r);
            case "reset_play": me.resetAt = now; return ok();
            case "connection/wink": {
                User t = target(r.str("uid"));
                db.put("flirt", me.uid, t.uid).n++;
                t.bump("new_flirt");
                return ok();
            }
            case "user/extra": {
                List<Object> out = new ArrayList<>();
                for (Rel a : db.rels("act", null, me.uid)) if (!"pass".equals(a.s)) addPeople(out, a.a, me, null);
                return map("likedme_list", out);
            }
            case "user/history": {
                int type = r.num("type", 3);
                List<Object> out = new ArrayList<>();
                if (type == 2 || type == 3)
                    for (Rel a : type == 3 ? db.rels("act", null, me.uid) : db.rels("act", me.uid, null))
                        if (!"pass".equals(a.s)) addPeople(out, type == 3 ? a.a : a.b, me, a);
                // the Me page's match (type 1) and flirt (type 4) lists: res/xml/nav_link_match|flirts.xml
                if (type == 1)
                    for (Rel m : db.rels("match", null, null))
                        if (m.a.equals(me.uid) || m.b.equals(me.uid)) addPeople(out, m.a.equals(me.uid) ? m.b : m.a, me, m);
                if (type == 4) for (Rel f : db.rels("flirt", null, me.uid)) addPeople(out, f.a, me, f);
                return map("items", page(out, r, "num", 20));
            }
            case "connection/viewed_me_list": {
                List<Object> out = new ArrayList<>();
                for (Rel v : db.rels("view", null, me.uid)) addPeople(out, v.a, me, v);
                return map("items", page(out, r, "num", 20));
            }
            case "user/badge": {
                String key = BADGE_TYPES.get(r.num("type", 0));
                if (key != null) me.badge.remove(key);
                return ok();
            }
            case "user/access": return albumAccess(me, r);
            case "user/album_access_list": {
                boolean sent = "sent".equals(r.str("type"));
                List<Object> out = new ArrayList<>();
                for (Rel a : sent ? db.rels("album", me.uid, null) : db.rels("album", null, me.uid)) {
                    Map<String, Object> j = addPeople(out, sent ? a.b : a.a, me, a);
                    if (j != null) { j.put("is_allowed", a.n == 1 ? 1 : 0); j.put("is_processed", a.n != 0 ? 1 : 0); }
                }
                return map("list", page(out, r, "num", 20));
            }
            case "user/block_user": {
                User t = target(r.str("block_user_id"));
                if ("unblock".equals(r.str("type"))) db.drop("block", me.uid, t.uid);
                else db.put("block", me.uid, t.uid);
                return ok();
            }
            case "user/block_list": {
                List<Object> out = new ArrayList<>();
                for (Rel b : db.rels("block", me.uid, null)) {
                    User t = db.user(b.b);
                    if (t != null) out.add(profile(t, me));
                }
                return map("items", page(out, r, "per_page", 10));
            }
            case "msg/report": db.put("report", me.uid, target(r.str("report_uid")).uid).n = r.num("type", 0); return ok();

            // ---- chat side
            case "msg/block_check": {
                User t = target(r.str("check_id"));
                Conv c = db.conv(me.uid, t.uid, false);
                boolean open = c != null && c.status == 1;
                Map<String, Object> user = profile(t, me);
                // the chat offers to unlock by rating while it is locked and no rating (user/profile stars) is on record
                user.put("imdp", !open && me.i("stars", 0) == 0 ? 1 : 0);
                return map("is_block", db.rel("block", t.uid, me.uid) != null ? 1 : 0,
                        "suspend", db.rels("report", null, me.uid).size() >= REPORTS_TO_SUSPEND ? 1 : 0,
                        "is_limit", c == null && db.startedToday(me.uid) >= (me.vip() ? CHATS_A_DAY_VIP : CHATS_A_DAY) ? 1 : 0,
                        "verify_required", t.i("vy", 0) == 1 && me.i("verify_status", 1) != 4 && !open ? 1 : 0,
                        "check_user", user);
            }
            case "user/add_record": {
                User t = target(r.str("friend_id"));
                if (db.conv(me.uid, t.uid, false) == null) db.put("chat", me.uid, t.uid).s = BackendServer.day(now);
                db.conv(me.uid, t.uid, true).deleted.clear();
                return ok();
            }

            // ---- boost and VIP
            case "boost/list": {
                Double lat = r.dbl("ly"), lon = r.dbl("lx");
                if (lat != null && lon != null) { hereLat = lat; hereLon = lon; }
                int gender = r.num("gender", 0), dist = r.num("distance", 0);
                List<User> boosted = new ArrayList<>();
                for (User u : visible(me, true)) if (u.boostUntil > now && sexMatches(u, gender) && near(u, dist)) boosted.add(u);
                boosted.sort((a, b) -> Long.compare(b.boostUntil, a.boostUntil));
                List<Object> out = new ArrayList<>();
                for (User u : boosted) {
                    Map<String, Object> j = profile(u, me);
                    j.put("expire_date", u.boostUntil / 1000);
                    out.add(j);
                }
                return map("remain", Math.max(0, me.boostUntil - now) / 1000, "items", page(out, r, "per_page", 20));
            }
            case "boost_purchase_android": {
                Matcher m = Pattern.compile("boost_(\\d+)").matcher(r.str("product_id"));
                if (!m.matches() || r.str("purchase_token").isEmpty()) throw new Fail(BAD, "unknown purchase");
                if (db.rel("order", me.uid, "boost:" + r.str("purchase_token")) == null) {
                    db.put("order", me.uid, "boost:" + r.str("purchase_token"));
                    me.boostUntil = Math.max(now, me.boostUntil) + Integer.parseInt(m.group(1)) * BOOST_UNIT;
                }
                return map("remain", (me.boostUntil - now) / 1000);
            }
            case "user/android_verify_receipt": {
                String data = r.str("purchase_data");
                Matcher product = Pattern.compile("\"productIds?\"\\s*:\\s*\\[?\\s*\"([^\"]+)\"").matcher(data);
                Integer months = product.find() ? VIP_MONTHS.get(product.group(1)) : null;
                String purchase = jsonField(data, "purchaseToken") + jsonField(data, "token") + jsonField(data, "orderId");
                if (months == null || purchase.isEmpty() || !jsonField(data, "purchaseState").matches("0?"))
                    throw new Fail(BAD, "purchase not valid");
                // one store purchase makes one account VIP
                if (!db.rels("order", null, "vip:" + purchase).stream().allMatch(o -> o.a.equals(me.uid)))
                    throw new Fail(BAD, "purchase verified for another account");
                if (db.rel("order", me.uid, "vip:" + purchase) == null) {
                    db.put("order", me.uid, "vip:" + purchase);
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(Math.max(now, me.vipUntil));
                    c.add(Calendar.MONTH, months);
                    me.vipUntil = c.getTimeInMillis();
                }
                return map("vip_status", me.vip() ? 1 : 0, "expire_date", me.vipUntil / 1000);
            }

            // ---- vibes
            case "vibe/list": {
                Double lat = r.dbl("lat"), lon = r.dbl("long");
                List<Map<String, Object>> near = new ArrayList<>();
                for (Map<String, Object> v : db.vibes) {
                    User u = db.user((String) v.get("user_id"));
                    if (u != null && !db.blocked(me.uid, u.uid)) near.add(v);
                }
                if (lat != null && lon != null)
                    near.sort(Comparator.comparingDouble(v -> km(lat, lon, (Double) v.get("lat"), (Double) v.get("long"))));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> v : near.subList(0, Math.min(near.size(), r.num("count", 20)))) {
                    Map<String, Object> j = new LinkedHashMap<>(v);
                    j.put("user", profile(db.user((String) v.get("user_id")), me));
                    out.add(j);
                }
                return map("list", out);
            }
            case "vibe/post": {
                if (r.dbl("lat") == null || r.dbl("long") == null) throw new Fail(BAD, "no place");
                Part ph = r.files.get(r.p.getOrDefault("upload_photo", "vibe_photo"));
                String photo = ph == null ? "" : db.putMedia(ph.data, ph.file, ph.type);
                db.vibes.add(0, map("user_id", me.uid, "content_id", r.str("content_id"), "content", r.str("content"), "photo_id", photo,
                        "lat", r.dbl("lat"), "long", r.dbl("long"), "street", r.str("street"), "city", r.str("city"),
                        "country", r.str("country"), "add_time", now / 1000));
                return map("photo_id", photo);
            }
            case "vibe/record": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> v : db.vibes) if (r.str("user_id").equals(v.get("user_id"))) out.add(v);
                return map("list", page(out, r, "per_page", 10));
            }

            // ---- notifications
            case "notification/list": {
                List<Object> out = new ArrayList<>();
                for (Rel n : db.rels("ntf", null, me.uid)) {
                    User from = db.users.get(n.a);
                    out.add(map("id", n.t, "from_id", n.a, "from_name", from.s("nickname"), "from_headimg", from.s("headimg"),
                            "type", n.s, "content", from.s("nickname") + " " + NOTICE_TEXT.get(n.s), "add_time", n.t / 1000));
                }
                return map("items", page(out, r, r.p.containsKey("per_page") ? "per_page" : "num", 20));
            }
            case "notification/clear": db.rels.removeIf(n -> n.k.equals("ntf") && n.b.equals(me.uid)); me.badge.remove("new_notification"); return ok();

            // ---- feedback
            case "feedback/new": {
                Map<String, Object> f = map("id", String.valueOf(db.feedback.size() + 1), "uid", me.uid, "title", r.str("labels"),
                        "content", r.str("content"), "images", uploads(r, "screen_shots"), "add_time", now / 1000, "status", 1,
                        "comments", new ArrayList<>());
                db.feedback.add(f);
                return map("item_id", f.get("id"));
            }
            case "feedback/reply": {
                Map<String, Object> f = feedback(me, r.str("item_id"));
                if (Integer.valueOf(3).equals(f.get("status"))) throw new Fail(BAD, "feedback closed");
                @SuppressWarnings("unchecked") List<Object> comments = (List<Object>) f.get("comments");
                comments.add(map("sender_id", me.uid, "add_time", now / 1000, "content", r.str("content"), "images", uploads(r, "screen_shots")));
                return ok();
            }
            case "feedback/list": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> f : db.feedback) if (me.uid.equals(f.get("uid"))) out.add(0, f);
                return map("items", page(out, r, "per_page", 15));
            }
            case "feedback/detail": return map("item", feedback(me, r.str("item_id")));
        }
        throw new Fail(404, "unknown endpoint " + path);
    }

    static final Map<String, String> NOTICE_TEXT = Map.of("super_like", "super liked you.", "album_request", "asked to see your private photos.",
            "album_access", "let you see the private photos.", "super_like_match", "super liked you back. It's a match!", "like_back_match", "liked you back. It's a match!",
            "like", "liked you.", "view", "viewed your profile.");

    // ---- account helpers

    private Map<String, Object> signUp(Req r, long now) {
        if ("1".equals(r.str("v_d"))) throw new Fail(VPN, "VPN detected");
        User u = new User();
        if (!r.str("phone").isEmpty()) {
            checkAccount(db.byPhone(r.str("phone")), true);
            useCode(r, "phone:" + r.str("phone"), now);
            u.phone = r.str("phone");
        } else {
            checkAccount(db.byEmail(email(r)), true);
            u.email = email(r);
            u.pwd = md5Param(r, "pwd");
        }
        int sex = r.num("sexuality", 0);
        if (r.str("nickname").isEmpty() || sex < 1 || sex > 4 || age(r.str("birthday")) < 18) throw new Fail(BAD, "profile incomplete");
        u.uid = String.valueOf(++db.seq);
        u.created = u.seen = now;
        u.f.put("nickname", r.str("nickname"));
        u.f.put("sexuality", sex);
        u.f.put("birthday", r.str("birthday"));
        if (r.p.containsKey("about_me")) u.f.put("about_me", r.str("about_me"));
        Part photo = r.files.get(r.p.getOrDefault("photo", "photo_file"));
        if (photo != null) u.f.put("headimg", db.putMedia(photo.data, photo.file, photo.type));
        db.users.put(u.uid, u);
        return map("uid", u.uid, "token", session(u), "headimg", u.s("headimg"), "user", profile(u, u));
    }

    private Map<String, Object> signIn(Req r, long now) {
        if ("1".equals(r.str("v_d"))) throw new Fail(VPN, "VPN detected");
        boolean byPhone = !r.str("phone").isEmpty();
        User u = byPhone ? db.byPhone(r.str("phone")) : db.byEmail(email(r));
        checkAccount(u, false);
        if (byPhone) useCode(r, "phone:" + u.phone, now);
        else if (u.pwd == null || !u.pwd.equalsIgnoreCase(r.str("pwd"))) throw new Fail(WRONG_PWD, "wrong password");
        if (u.i("suspended", 0) == 1) throw new Fail(SUSPENDED, "account suspended");
        u.seen = now;
        return map("token", session(u), "user", profile(u, u));
    }

    private String session(User u) {
        String t = BackendServer.token();
        db.sessions.put(t, u.uid);
        return t;
    }

    private static String token(Req r) {
        String t = r.h.getFirst("X-TOKEN");
        return t == null || t.isEmpty() ? r.str("token") : t;
    }

    private static String email(Req r) {
        String e = r.str("email").toLowerCase();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(BAD_EMAIL, "e-mail not correct");
        return e;
    }

    private static String md5Param(Req r, String k) {
        if (!r.str(k).matches("[0-9a-fA-F]{32}")) throw new Fail(BAD, k + " must be an md5 hash");
        return r.str(k).toLowerCase();
    }

    /** For a new account the key must be free (104); otherwise the user must exist (101) and be live (156). */
    private static void checkAccount(User u, boolean mustBeFree) {
        if (mustBeFree) { if (u != null && !u.deleted) throw new Fail(EXISTS, "already registered"); }
        else if (u == null) throw new Fail(NO_USER, "no such user");
        else if (u.deleted) throw new Fail(DELETED, "user deleted");
    }

    /** "Sends" a code: writes it to the log, and ties it to a cookie for the phone flow. */
    private Map<String, Object> sendCode(Req r, String key, long now) {
        Code c = db.codes.get(key);
        if (c != null && !c.verified && now - c.sent < MIN) throw new Fail(TOO_OFTEN, "too frequent");
        c = new Code();
        c.code = BackendServer.digits(6);
        c.sent = now;
        c.cookie = BackendServer.token();
        db.codes.put(key, c);
        r.setCookie = "xsid=" + c.cookie + "; Path=/; HttpOnly";
        BackendServer.log("code for " + key + ": " + c.code);
        return ok();
    }

    private void checkCode(String key, String given, long now) {
        Code c = db.codes.get(key);
        if (c == null || now - c.sent > 10 * MIN) throw new Fail(EXPIRED, "code expired");
        if (c.tries >= 5) throw new Fail(TRIES, "too many tries");
        if (!c.code.equals(given)) { c.tries++; throw new Fail(WRONG_CODE, "wrong code"); }
        c.verified = true;
        c.sent = now;
    }

    /** A phone sign-in/up is trusted when the same phone (and cookie, if sent) passed phone_code_verify lately. */
    private void useCode(Req r, String key, long now) {
        Code c = db.codes.get(key);
        String cookie = r.cookie("xsid");
        if (c == null || !c.verified || now - c.sent > 30 * MIN || cookie != null && !cookie.equals(c.cookie))
            throw new Fail(EXPIRED, "phone not verified");
        db.codes.remove(key);
    }

    private void updateProfile(User me, Req r) {
        for (String k : STRS) if (r.p.containsKey(k)) me.f.put(k, r.str(k));
        for (String k : INTS) if (r.p.containsKey(k)) me.f.put(k, r.num(k, 0));
        for (String[] k : PLACE_KEYS) if (r.p.containsKey(k[0])) me.f.put(k[0], r.num(k[0], 0));
        if (r.p.containsKey("headimg") && r.str("headimg").equals(me.s("headimg_tmp"))) me.f.put("headimg_tmp", "");
        if (r.p.containsKey("common_album")) list(me.common, r.str("common_album"));
        if (r.p.containsKey("private_album")) list(me.priv, r.str("private_album"));
        if (r.p.containsKey("config_ds")) me.f.put("ds", "M".equals(r.str("config_ds")) ? "M" : "K");
        if (r.p.containsKey("config_vy")) me.f.put("vy", r.num("config_vy", 0) > 0 ? 1 : 0);
        if (!r.str("delete_video").isEmpty() && r.str("delete_video").equals(me.s("video"))) me.f.put("video", "");
        if ("1".equals(r.str("delete_voice"))) { me.f.put("voice_intro", ""); me.f.put("voice_time", 0); }
        if (r.p.containsKey("stars")) me.f.put("stars", r.num("stars", 0));
    }

    private static void list(List<String> into, String csv) {
        into.clear();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) into.add(s.trim());
    }

    private String upload(Req r, String part) {
        Part f = r.files.get(part);
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null) throw new Fail(BAD, "no file");
        return db.putMedia(f.data, f.file, f.type);
    }

    /** Stores the files named in the comma list param (or all files when it is absent) and returns their ids. */
    private List<String> uploads(Req r, String param) {
        List<String> ids = new ArrayList<>();
        Collection<String> names = r.p.containsKey(param) ? Arrays.asList(r.str(param).split(",")) : r.files.keySet();
        for (String n : names) {
            Part f = r.files.get(n.trim());
            if (f != null) ids.add(db.putMedia(f.data, f.file, f.type));
        }
        return ids;
    }

    private Map<String, Object> feedback(User me, String id) {
        for (Map<String, Object> f : db.feedback) if (f.get("id").equals(id) && me.uid.equals(f.get("uid"))) return f;
        throw new Fail(BAD, "no such feedback");
    }

    // ---- people

    private User target(String uid) {
        User t = db.user(uid);
        if (t == null) throw new Fail(db.users.containsKey(uid) ? DELETED : NO_USER, "no such user");
        return t;
    }

    /** Live users other than me (and the support account) that neither blocked the other; with me too when withMe. */
    private List<User> visible(User me, boolean withMe) {
        List<User> out = new ArrayList<>();
        for (User u : db.users.values())
            if (!u.deleted && !u.uid.equals(Store.SUPPORT) && (u != me ? !db.blocked(me.uid, u.uid) : withMe)) out.add(u);
        return out;
    }

    /** Appends uid's profile with the relation's time and count, unless that user is gone or blocked. */
    private Map<String, Object> addPeople(List<Object> out, String uid, User me, Rel rel) {
        User u = db.user(uid);
        if (u == null || db.blocked(me.uid, uid)) return null;
        Map<String, Object> j = profile(u, me);
        if (rel != null) {
            j.put("add_time", rel.t / 1000);
            j.put("count", Math.max(rel.n, 1));
            if (rel.k.equals("act")) j.put("super_like", "super".equals(rel.s) ? 1 : 0);
        }
        out.add(j);
        return j;
    }

    private boolean acted(User a, User b, String how) {
        Rel r = db.rel("act", a.uid, b.uid);
        return r != null && (how == null ? !"pass".equals(r.s) : how.equals(r.s));
    }

    private List<Object> deck(User me, Req r, long now) {
        Double lat = r.dbl("searchLat"), lon = r.dbl("searchLong");
        if (lat == null || lon == null) { lat = r.dbl("ly"); lon = r.dbl("lx"); }
        if (lat != null && lon != null) { hereLat = lat; hereLon = lon; }
        Matcher ages = Pattern.compile("(\\d+),(\\d+)").matcher(r.str("age").replace(" ", ""));
        int min = ages.matches() ? Integer.parseInt(ages.group(1)) : 0, max = ages.matches() ? Integer.parseInt(ages.group(2)) : 999;
        int seeking = r.num("seeking", 0), otn = r.num("otn", 0), dist = r.num("distance", 0);
        boolean cards = !"2".equals(r.str("type"));
        String mode = r.str("filter_type");
        List<User> found = new ArrayList<>();
        for (User u : visible(me, false)) {
            int a = age(u.s("birthday"));
            Rel done = db.rel("act", me.uid, u.uid);
            if (!sexMatches(u, seeking) || a < min || a > max || otn > 0 && u.i("orientation", 0) > 0 && u.i("orientation", 0) != otn
                    || ("4".equals(r.str("verify_status")) || mode.equals("verified")) && u.i("verify_status", 1) != 4
                    || "1".equals(r.str("online")) && now - u.seen > DAY || !near(u, dist)
                    || cards && done != null && done.t > me.resetAt
                    || mode.equals("newbies") && now - u.created > 30 * DAY || mode.equals("nearby") && distance(u) < 0) continue;
            found.add(u);
        }
        if (mode.equals("nearby")) found.sort(Comparator.comparingDouble(this::distance));
        else if (mode.equals("newbies")) found.sort((a, b) -> Long.compare(b.created, a.created));
        else found.sort((a, b) -> a.boostUntil > now != b.boostUntil > now ? (a.boostUntil > now ? -1 : 1) : Long.compare(b.seen, a.seen));
        List<Object> out = new ArrayList<>();
        for (User u : found) {
            Map<String, Object> j = profile(u, me);
            j.put("super_like", acted(u, me, "super") ? 1 : 0);
            out.add(j);
        }
        return cards ? out.subList(0, Math.min(out.size(), r.num("num", 16))) : page(out, r, "per_page", 20);
    }

    private Map<String, Object> act(User me, Req r) {
        User t = target(r.str("uid"));
        String o = r.str("option").toLowerCase().replace("_", "");
        String how = o.startsWith("super") ? "super" : o.startsWith("like") ? "like"
                : o.startsWith("dis") || o.startsWith("pass") || o.startsWith("skip") || o.startsWith("nope") ? "pass" : null;
        if (how == null) {
            // NONE (undo, unblock) forgets the card; BLOCKED and anything else only ends up hidden through the block
            if (o.startsWith("none") || o.startsWith("undo") || o.startsWith("unblock")) db.drop("act", me.uid, t.uid);
            return map("match", 0);
        }
        Rel prev = db.rel("act", me.uid, t.uid);
        boolean again = prev != null && how.equals(prev.s);
        db.put("act", me.uid, t.uid).s = how;
        if (how.equals("pass")) return map("match", 0);
        boolean mutual = acted(t, me, null);
        boolean matched = db.rel("match", me.uid, t.uid) != null || db.rel("match", t.uid, me.uid) != null;
        if (how.equals("super") && !again) xmpp.userAction(t.uid, me.uid, "super_like", me.s("nickname"), me.s("headimg"));
        if (mutual && !matched) {
            db.put("match", me.uid, t.uid);
            me.bump("new_match");
            t.bump("new_match");
            db.conv(me.uid, t.uid, true).status = 1;
            notice(t, me, how.equals("super") ? "super_like_match" : "like_back_match");
        } else if (!mutual && !again) {
            t.bump("new_like");
            notice(t, me, how.equals("super") ? "super_like" : "like");
        }
        return map("match", mutual ? 1 : 0);
    }

    private Map<String, Object> albumAccess(User me, Req r) {
        User t = target(r.str("user_id"));
        switch (r.str("action")) {
            case "add":
                if (db.rel("album", me.uid, t.uid) == null || db.rel("album", me.uid, t.uid).n != 0) {
                    db.put("album", me.uid, t.uid).n = 0;
                    t.bump("new_album_request");
                    notice(t, me, "album_request");
                }
                return ok();
            case "allow":
                db.put("album", t.uid, me.uid).n = 1;
                notice(t, me, "album_access");
                return ok();
            case "object":
                db.put("album", t.uid, me.uid).n = 2;
                return ok();
            default:
                throw new Fail(BAD, "unknown action");
        }
    }

    /** A row of the notification list: one per sender and type, its time renewed. */
    private void notice(User to, User from, String type) {
        Rel n = null;
        for (Rel r : db.rels("ntf", from.uid, to.uid)) if (type.equals(r.s)) n = r;
        if (n == null) { db.rels.add(n = new Rel()); n.k = "ntf"; n.a = from.uid; n.b = to.uid; n.s = type; }
        n.t = System.currentTimeMillis();
        to.bump("new_notification");
    }

    /** The profile JSON of ProfileHelper.initProfileData, with flags relative to the viewer me. */
    Map<String, Object> profile(User u, User me) {
        Map<String, Object> j = map("uid", u.uid);
        for (String k : STRS) j.put(k, u.s(k));
        for (String k : INTS) j.put(k, u.i(k, 0));
        for (String[] k : PLACE_KEYS) {
            String[] p = PLACES.get(k[0] + "," + u.i(k[0], 0));
            if (p != null) j.put(k[0], map("id", u.i(k[0], 0), "name", p[3], k[1], k[0].equals("country") ? p[2] : Integer.valueOf(p[2])));
        }
        j.put("sexuality", u.i("sexuality", 0));
        j.put("vip_status", u.vip() ? 1 : 0);
        j.put("verify_status", u.i("verify_status", 1));
        j.put("processed", 1);
        j.put("is_tester", 0);
        j.put("common_album", new ArrayList<>(u.common));
        j.put("private_album", new ArrayList<>(u.priv));
        j.put("age", age(u.s("birthday")));
        j.put("create_time", u.created / 1000);
        j.put("last_login_time", u.seen / 1000);
        j.put("config", map("ds", u.f.getOrDefault("ds", "K"), "vy", u.i("vy", 0)));
        double d = distance(u);
        if (d >= 0 && u != me) j.put("distance", d);
        if (u == me) {
            Map<String, Object> badge = new LinkedHashMap<>();
            for (String k : BADGES) badge.put(k, u.badge.getOrDefault(k, 0));
            j.putAll(badge);
            j.put("badge", badge);
        } else if (me != null) {
            Rel album = db.rel("album", me.uid, u.uid);
            j.put("is_flirt", db.rel("flirt", me.uid, u.uid) != null ? 1 : 0);
            j.put("is_block", db.rel("block", me.uid, u.uid) != null ? 1 : 0);
            j.put("block_me", db.rel("block", u.uid, me.uid) != null ? 1 : 0);
            j.put("album_requested", album != null ? 1 : 0);
            j.put("album_processed", album != null && album.n != 0 ? 1 : 0);
            j.put("album_allow", album != null && album.n == 1 ? 1 : 0);
        }
        return j;
    }

    /** Kilometres from the current point to u (one decimal), or -1 when either place is unknown. */
    private double distance(User u) {
        if (hereLat == null || hereLon == null || u.lat == null || u.lon == null) return -1;
        return Math.round(km(hereLat, hereLon, u.lat, u.lon) * 10) / 10.0;
    }

    private boolean near(User u, int km) {
        if (km <= 0 || km >= 100) return true;
        double d = distance(u);
        return d >= 0 && d <= km;
    }

    private static boolean sexMatches(User u, int wanted) {
        return wanted <= 0 || (wanted == 1 ? !u.female() : u.female());
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Age in years from yyyy-MM-dd (or MM/dd/yyyy), 0 when unknown. */
    static int age(String birthday) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})|(\\d{1,2})/(\\d{1,2})/(\\d{4})").matcher(birthday);
        if (!m.matches()) return 0;
        boolean iso = m.group(1) != null;
        int y = Integer.parseInt(iso ? m.group(1) : m.group(6)), mo = Integer.parseInt(iso ? m.group(2) : m.group(4)),
                d = Integer.parseInt(iso ? m.group(3) : m.group(5));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - y;
        if (now.get(Calendar.MONTH) + 1 < mo || now.get(Calendar.MONTH) + 1 == mo && now.get(Calendar.DAY_OF_MONTH) < d) age--;
        return Math.max(age, 0);
    }

    /** True when version a is above b, comparing the dot-separated numbers in turn ("1.10" > "1.9"); "" is never above. */
    static boolean newer(String a, String b) {
        if (a.isEmpty()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? lead(x[i]) : 0, q = i < y.length ? lead(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int lead(String part) {
        String d = part.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** A string or number field of a flat JSON object, "" when absent. */
    static String jsonField(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9.]+))").matcher(json);
        return !m.find() ? "" : m.group(2) != null ? m.group(2) : m.group(3);
    }

    private static List<Object> page(List<Object> all, Req r, String perKey, int per) {
        int n = Math.max(1, r.num(perKey, per)), p = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static Map<String, Object> ok() { return new LinkedHashMap<>(); }
}
