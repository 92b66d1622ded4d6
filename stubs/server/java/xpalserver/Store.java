/*
 * Stand-in for the app's backend (not the app's code): the one state that the HTTP API and the
 * XMPP server of BackendServer share. Users, sessions, codes, relations between users, media,
 * chat archive and conversations. Kept in memory; with a data directory it is saved there after
 * every change (state.bin, media files under media/).
 */
package xpalserver;

import java.io.*;
import java.nio.file.*;
import java.util.*;

final class Store implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A user: credentials, profile fields as the app reads them, location, counters. */
    static final class User implements Serializable {
        String uid, email, phone, pwd, device;
        final Map<String, Object> f = new HashMap<>();
        final List<String> common = new ArrayList<>(), priv = new ArrayList<>();
        final Map<String, Integer> badge = new HashMap<>();
        Double lat, lon;
        long created, seen, resetAt, boostUntil, vipUntil;
        boolean deleted;

        String s(String k) { Object v = f.get(k); return v == null ? "" : v.toString(); }
        int i(String k, int def) { Object v = f.get(k); return v instanceof Integer ? (Integer) v : def; }
        boolean vip() { return vipUntil > System.currentTimeMillis(); }
        boolean female() { int g = i("sexuality", 0); return g == 2 || g == 4; }
        void bump(String key) { badge.merge(key, 1, Integer::sum); }
    }

    /** A relation of kind k from user a to user b (like, view, block, album request, notification…). */
    static final class Rel implements Serializable {
        String k, a, b, s;
        long t;
        int n;
    }

    /** An archived chat message; ext is the relayed ext-info element as XML. */
    static final class Msg implements Serializable {
        long id, time;
        String from, to, stanza, body, ext;
        int type, voice;
        boolean read, sensitive;
        final Set<String> hidden = new HashSet<>();
    }

    /** A conversation between two users: -1 only photo requests, 0 locked, 1 unlocked. */
    static final class Conv implements Serializable {
        String a, b, matchTime;
        int status = 0;
        final Set<String> deleted = new HashSet<>();
    }

    /** A phone or e-mail code. */
    static final class Code implements Serializable {
        String code, cookie;
        long sent, tries;
        boolean verified;
    }

    /** The support account's uid: held by every store, it has no login of its own and writes through BackendServer.supportWrites. */
    static final String SUPPORT = "1";

    long seq = 100000, msgSeq = 0;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<Rel> rels = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Conv> convs = new LinkedHashMap<>();
    final Map<String, String> mediaType = new HashMap<>();
    final List<Map<String, Object>> vibes = new ArrayList<>(), feedback = new ArrayList<>(), support = new ArrayList<>();
    final Map<String, List<String>> offline = new HashMap<>();
    private transient Map<String, byte[]> mem;
    private transient File dir;

    static Store open(File dir) {
        Store s = null;
        File f = dir == null ? null : new File(dir, "state.bin");
        if (f != null && f.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                s = (Store) in.readObject();
            } catch (Exception e) {
                BackendServer.log("cannot read " + f + ": " + e + " (starting empty)");
            }
        }
        if (s == null) s = new Store();
        if (!s.users.containsKey(SUPPORT)) {
            User u = new User();
            u.uid = SUPPORT;
            u.f.put("nickname", "support");
            u.created = u.seen = System.currentTimeMillis();
            s.users.put(SUPPORT, u);
        }
        s.dir = dir;
        s.mem = new HashMap<>();
        if (dir != null) new File(dir, "media").mkdirs();
        return s;
    }

    void save() {
        if (dir == null) return;
        File tmp = new File(dir, "state.tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(this);
        } catch (IOException e) {
            BackendServer.log("save failed: " + e);
            return;
        }
        tmp.renameTo(new File(dir, "state.bin"));
    }

    /** Stores an upload and returns its new id: a file name that ends in the upload's extension. */
    String putMedia(byte[] data, String fileName, String type) {
        String ext = fileName == null || fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.')).toLowerCase();
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = "";
        String id = BackendServer.token().substring(0, 20) + ext;
        String ct = java.net.URLConnection.guessContentTypeFromName(id);
        if (ct == null && type != null && !type.startsWith("multipart/")) ct = type;
        mediaType.put(id, ct == null ? (id.endsWith(".amr") ? "audio/amr" : "application/octet-stream") : ct);
        if (dir == null) mem.put(id, data);
        else try {
            Files.write(new File(dir, "media/" + id).toPath(), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return id;
    }

    byte[] media(String id) {
        if (!mediaType.containsKey(id)) return null;
        if (dir == null) return mem.get(id);
        try {
            return Files.readAllBytes(new File(dir, "media/" + id).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    // ---- users

    User user(String uid) { User u = uid == null ? null : users.get(uid); return u == null || u.deleted ? null : u; }

    User byEmail(String email) { return find(u -> email != null && email.equalsIgnoreCase(u.email)); }

    User byPhone(String phone) { return find(u -> phone != null && phone.equals(u.phone)); }

    /** A live user first, else a deleted one (so sign-in can tell "deleted"), else null. */
    private User find(java.util.function.Predicate<User> p) {
        User dead = null;
        for (User u : users.values()) if (p.test(u)) { if (!u.deleted) return u; dead = u; }
        return dead;
    }

    // ---- relations

    Rel rel(String k, String a, String b) {
        for (Rel r : rels) if (r.k.equals(k) && r.a.equals(a) && r.b.equals(b)) return r;
        return null;
    }

    /** The relation, created if missing; its time is set to now. */
    Rel put(String k, String a, String b) {
        Rel r = rel(k, a, b);
        if (r == null) { r = new Rel(); r.k = k; r.a = a; r.b = b; rels.add(r); }
        r.t = System.currentTimeMillis();
        return r;
    }

    void drop(String k, String a, String b) { rels.removeIf(r -> r.k.equals(k) && r.a.equals(a) && r.b.equals(b)); }

    /** Relations of kind k, from a and to b (null = anyone), newest first. */
    List<Rel> rels(String k, String a, String b) {
        List<Rel> out = new ArrayList<>();
        for (Rel r : rels) if (r.k.equals(k) && (a == null || r.a.equals(a)) && (b == null || r.b.equals(b))) out.add(r);
        out.sort((x, y) -> Long.compare(y.t, x.t));
        return out;
    }

    boolean blocked(String a, String b) { return rel("block", a, b) != null || rel("block", b, a) != null; }

    // ---- conversations

    Conv conv(String a, String b, boolean create) {
        String key = a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a;
        Conv c = convs.get(key);
        if (c == null && create) {
            c = new Conv();
            c.a = a; c.b = b;
            c.matchTime = BackendServer.fullTime(System.currentTimeMillis());
            convs.put(key, c);
        }
        return c;
    }

    /** Messages between me and peer that me has not cleared, oldest first. */
    List<Msg> history(String me, String peer) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : msgs)
            if (!m.hidden.contains(me) && (m.from.equals(me) && m.to.equals(peer) || m.from.equals(peer) && m.to.equals(me))) out.add(m);
        return out;
    }

    /** Today's conversations that uid started (user/add_record), for the daily limit. */
    int startedToday(String uid) {
        String today = BackendServer.day(System.currentTimeMillis());
        int n = 0;
        for (Rel r : rels("chat", uid, null)) if (today.equals(r.s)) n++;
        return n;
    }
}
