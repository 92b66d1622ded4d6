/*
 * Stand-in for the app's backend (not the app's code): the XMPP chat server of xmpp.md on a plain
 * TCP port. Stream without TLS, SASL PLAIN against the HTTP user table, bind, session, ping;
 * messages routed by the localpart of the address whatever its domain, archived with a server id,
 * acknowledged to the sender and kept for offline users; the app's own IQs (history, friend,
 * unread, contact), notices (delete, unlock, read, super_like) and the support account's
 * messages. A small hand-written XML reader parses the stream.
 */
package xpalserver;

import xpalserver.Store.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static xpalserver.BackendServer.fullTime;

/**
 * Runs a chat server over XMPP on a loopback TCP port and shares the Store with the HTTP side. An
 * accept thread starts one daemon Session thread per connection, and each Session reads whole
 * top-level elements through XmlIn and sends them by name to SASL auth, IQ handlers, message
 * routing or presence. Auth only sets the uid, bind adds the session to the online map, and
 * initial presence marks it available and flushes the offline queue kept in the store. Chat
 * messages with a body are archived with an increasing id, update the pair's Conv, reach the peer
 * with sender fields added and are acknowledged to the sender with that id. Message and IQ
 * handling run under the lock on the Store object and end with a save.
 */
final class Xmpp {
    /** The stream domain ConnectionManager names; the app also addresses users at chat.example: both route by localpart. */
    static final String DOMAIN = "im.service.example";
    /** The suffix ConnectionManager adds to a phone number to make a phone account's password. */
    static final String PHONE_PWD_SUFFIX = "PWD_SUFFIX_PLACEHOLDER";
    private static final String STREAMS = "urn:ietf:params:xml:ns:xmpp-streams", SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    private static final Set<String> SERVER_ONLY = Set.of("messageid", "sender_nick", "sender_headimg", "delay");

    private final Store db;
    private final ServerSocket server;
    private final Map<String, List<Session>> online = new ConcurrentHashMap<>();

    Xmpp(Store db, int port) throws IOException {
        this.db = db;
        server = new ServerSocket();
        // The socket is bound to the loopback address only, so clients on other hosts cannot
        // connect.
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    daemon(new Session(server.accept()), "xpal-xmpp-session");
                } catch (IOException e) {
                    if (!server.isClosed()) BackendServer.log("XMPP accept: " + e);
                }
            }
        }, "xpal-xmpp");
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    int port() { return server.getLocalPort(); }

    void stop() {
        try { server.close(); } catch (IOException ignored) { }
        for (List<Session> l : online.values()) for (Session s : l) s.close(null);
    }

    /** Closes the user's connections without a word, as a lost link or a restart does. */
    void drop(String uid) {
        for (Session s : online.getOrDefault(uid, Collections.emptyList())) s.close(null);
    }

    /** Ends the streams of a user (account deleted). */
    void kick(String uid) {
        for (Session s : online.getOrDefault(uid, Collections.emptyList())) s.close("not-authorized");
    }

    /** The like/view/flirt/super_like notice of UserActionHandler, from a user to a user. */
    void userAction(String to, String from, String action, String nick, String headimg) {
        notice(to, from, "<" + action + " xmlns='urn:xmpp:property'><from>" + esc(nick) + "</from><headimg>" + esc(headimg) + "</headimg></" + action + ">");
    }

    /** A text message from the support account to a user, archived and delivered as a relayed chat message. Caller holds the store lock. */
    void supportWrites(String to, String text) {
        Msg m = new Msg();
        m.id = ++db.msgSeq;
        m.from = Store.SUPPORT;
        m.to = to;
        m.stanza = "support-" + m.id;
        m.body = text;
        m.type = 1;
        m.time = System.currentTimeMillis();
        db.msgs.add(m);
        Conv c = db.conv(Store.SUPPORT, to, true);
        c.status = 1;
        c.deleted.clear();
        deliver(to, "<message from='" + Store.SUPPORT + "@" + DOMAIN + "' to='" + to + "@" + DOMAIN + "' id='" + m.stanza + "' type='chat'><body>"
                + esc(text) + "</body><ext-info xmlns='urn:xmpp:archive'><type>1</type><unlock>1</unlock></ext-info><messageid xmlns='urn:xmpp:archive'>"
                + m.id + "</messageid><sender_nick xmlns='urn:xmpp:property'>support</sender_nick><sender_headimg xmlns='urn:xmpp:property'></sender_headimg></message>");
    }

    /** A body-less message to a user, from another user's address. Caller holds the store lock. */
    private void notice(String to, String from, String child) {
        deliver(to, "<message from='" + from + "@" + DOMAIN + "' to='" + to + "@" + DOMAIN + "'>" + child + "</message>");
    }

    /** Sends to the user's available sessions, or keeps it (with a delay stamp) for the next login. */
    private void deliver(String to, String xml) {
        boolean sent = false;
        for (Session s : online.getOrDefault(to, Collections.emptyList())) if (s.available) sent |= s.write(xml);
        if (!sent) {
            String stamp = "<delay xmlns='urn:xmpp:delay' from='" + DOMAIN + "' stamp='" + BackendServer.stamp(System.currentTimeMillis()) + "'/>";
            db.offline.computeIfAbsent(to, k -> new ArrayList<>()).add(xml.substring(0, xml.lastIndexOf("</message>")) + stamp + "</message>");
        }
    }

    static String local(String jid) {
        int at = jid.indexOf('@');
        return at < 0 ? (jid.contains(".") || jid.contains("/") ? "" : jid) : jid.substring(0, at);
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static boolean password(User u, String pass) {
        if (u.pwd != null) return pass.equalsIgnoreCase(u.pwd) || pass.equalsIgnoreCase(BackendServer.md5(u.pwd));
        if (u.phone == null) return false;  // the support account: no login
        String s = BackendServer.sha1(u.phone + PHONE_PWD_SUFFIX);
        return pass.equalsIgnoreCase(BackendServer.md5(s)) || pass.equalsIgnoreCase(BackendServer.md5(s.toUpperCase()));
    }

    /** One client connection. */
    private final class Session implements Runnable {
        private final Socket sock;
        private final Writer out;
        private final XmlIn in;
        private String uid, resource, domain = DOMAIN;
        volatile boolean available;

        Session(Socket sock) throws IOException {
            this.sock = sock;
            out = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream(), StandardCharsets.UTF_8));
            in = new XmlIn(new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8)));
        }

        String jid() { return uid + "@" + domain + "/" + resource; }

        synchronized boolean write(String s) {
            try {
                out.write(s);
                out.flush();
                return true;
            } catch (IOException e) {
                close(null);
                return false;
            }
        }

        /** Closes the stream, first with a stream error when one is named. */
        void close(String error) {
            if (error != null) write("<stream:error><" + error + " xmlns='" + STREAMS + "'/></stream:error></stream:stream>");
            try { sock.close(); } catch (IOException ignored) { }
        }

        @Override
        public void run() {
            try {
                for (El e = in.read(); e != null && !e.close; e = in.read()) {
                    try {
                        handle(e);
                    } catch (RuntimeException ex) {
                        BackendServer.log("XMPP stanza of " + uid + " failed: " + ex);
                    }
                }
                write("</stream:stream>");
            } catch (IOException e) {
                // connection gone
            } finally {
                if (resource != null) online.getOrDefault(uid, new ArrayList<>()).remove(this);
                close(null);
            }
        }

        private void handle(El e) {
            if (e.open) {
                if (!e.a("to").isEmpty()) domain = e.a("to");
                // The features offer no STARTTLS and PLAIN as the only SASL mechanism, so the
                // stream is never upgraded to TLS, where RFC 6120 lets a server require TLS before
                // authentication.
                write("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='"
                        + BackendServer.token() + "' from='" + esc(domain) + "' version='1.0' xml:lang='en'><stream:features>"
                        + (uid == null ? "<mechanisms xmlns='" + SASL + "'><mechanism>PLAIN</mechanism></mechanisms>"
                        : "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'><optional/></session>")
                        + "</stream:features>");
            } else if (e.name.equals("auth")) auth(e);
            else if (uid != null && e.name.equals("iq")) iq(e);
            else if (resource != null && e.name.equals("message")) synchronized (db) { message(e); db.save(); }
            else if (resource != null && e.name.equals("presence")) presence(e);
        }

        private void auth(El e) {
            String[] parts = new String(Base64.getMimeDecoder().decode(e.text.toString().trim()), StandardCharsets.UTF_8).split("\0", -1);
            User u = null;
            if ("PLAIN".equals(e.a("mechanism")) && parts.length == 3)
                synchronized (db) { u = db.user(local(parts[1]).isEmpty() ? parts[1] : local(parts[1])); }
            if (u == null || !password(u, parts[2])) {
                BackendServer.log("XMPP login refused for " + (parts.length == 3 ? parts[1] : "?"));
                write("<failure xmlns='" + SASL + "'><not-authorized/></failure>");
                return;
            }
            uid = u.uid;
            u.seen = System.currentTimeMillis();
            write("<success xmlns='" + SASL + "'/>");
        }

        private void iq(El e) {
            String type = e.a("type");
            if (type.equals("result") || type.equals("error")) return;
            El q = e.kids.isEmpty() ? new El("") : e.kids.get(0);
            String body = null, after = null;
            synchronized (db) {
                switch (q.name) {
                    case "bind": body = bind(q); break;
                    case "session": case "ping": body = ""; break;
                    // Any roster query, get or set, is answered with an empty roster and nothing
                    // is stored, while an RFC 6121 server keeps and returns each user's contacts.
                    case "query": if (q.a("xmlns").equals("jabber:iq:roster")) body = "<query xmlns='jabber:iq:roster'/>"; break;
                    case "history": body = history(q); break;
                    case "friend": body = friend(q); break;
                    case "unread": body = unread(q); break;
                    case "contact": {
                        String[] two = contacts(q);
                        body = two[0];
                        after = two[1];
                        break;
                    }
                    default:
                }
                db.save();
            }
            String head = "<iq id='" + esc(e.a("id")) + "'" + (e.a("to").isEmpty() ? "" : " from='" + esc(e.a("to")) + "'")
                    + (resource == null ? "" : " to='" + esc(jid()) + "'");
            if (body == null) {
                StringBuilder sb = new StringBuilder(head).append(" type='error'>");
                q.xml(sb);
                write(sb.append("<error type='cancel'><service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>").toString());
            } else write(head + " type='result'>" + body + "</iq>");
            if (after != null) write(after);
        }

        private String bind(El q) {
            if (resource != null) return null;
            El r = q.kid("resource");
            String res = r == null || r.text.toString().trim().isEmpty() ? BackendServer.token().substring(0, 8) : r.text.toString().trim();
            List<Session> mine = online.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
            for (Session s : mine) if (res.equals(s.resource)) { s.close("conflict"); mine.remove(s); }
            resource = res;
            mine.add(this);
            return "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + esc(jid()) + "</jid></bind>";
        }

        /** Initial presence makes the session available and delivers what was kept for it. */
        private void presence(El e) {
            // Presence addressed to someone is ignored and no presence is ever broadcast to other
            // users, unlike RFC 6121; here presence only switches this session's availability for
            // delivery.
            if (!e.a("to").isEmpty()) return;
            if (e.a("type").equals("unavailable")) available = false;
            if (!e.a("type").isEmpty()) return;
            synchronized (db) {
                if (!available) {
                    available = true;
                    for (String x : db.offline.getOrDefault(uid, Collections.emptyList())) write(x);
                    db.offline.remove(uid);
                    db.save();
                }
            }
        }

        private void message(El e) {
            // The peer comes from the localpart alone, so any domain or resource in the to address
            // reaches the same user, whereas XMPP routing goes by the domain first.
            String peer = local(e.a("to"));
            User me = db.user(uid), to = db.user(peer);
            if (me == null || to == null || db.blocked(uid, peer)) {
                BackendServer.log("XMPP message from " + uid + " to " + e.a("to") + " dropped (no such user or blocked)");
                return;
            }
            StringBuilder kids = new StringBuilder();
            for (El k : e.kids) if (!SERVER_ONLY.contains(k.name)) k.xml(kids);
            String head = "<message from='" + uid + "@" + DOMAIN + "' to='" + peer + "@" + DOMAIN + "'"
                    + (e.a("id").isEmpty() ? "" : " id='" + esc(e.a("id")) + "'") + (e.a("type").isEmpty() ? "" : " type='" + esc(e.a("type")) + "'") + ">";
            El body = e.kid("body");
            if (body == null || body.text.length() == 0) {  // like / view / flirt: relayed as they are
                deliver(peer, head + kids + "</message>");
                return;
            }
            El ext = e.kid("ext-info") == null ? new El("") : e.kid("ext-info");
            Msg m = new Msg();
            m.id = ++db.msgSeq;
            m.from = uid;
            m.to = peer;
            m.stanza = e.a("id");
            m.body = body.text.toString();
            m.type = num(ext.text("type"), 1);
            m.voice = num(ext.text("voice"), 0);
            m.sensitive = "1".equals(ext.text("sensitive"));
            m.time = System.currentTimeMillis();
            db.msgs.add(m);
            boolean photoRequest = m.type >= 100 && m.type <= 102;
            Conv c = db.conv(uid, peer, false);
            if (c == null) (c = db.conv(uid, peer, true)).status = photoRequest ? -1 : 0;
            c.deleted.clear();
            if ("1".equals(ext.text("unlock"))) c.status = 1;
            else if (c.status == -1 && !photoRequest) c.status = 0;
            deliver(peer, head + kids + "<messageid xmlns='urn:xmpp:archive'>" + m.id + "</messageid><sender_nick xmlns='urn:xmpp:property'>"
                    + esc(me.s("nickname")) + "</sender_nick><sender_headimg xmlns='urn:xmpp:property'>" + esc(me.s("headimg")) + "</sender_headimg></message>");
            write("<message id='" + esc(m.stanza) + "' from='" + peer + "@" + DOMAIN + "' to='" + esc(jid()) + "'><messageid xmlns='urn:xmpp:archive'>"
                    + m.id + "</messageid></message>");
        }

        private String history(El q) {
            String peer = local(q.a("with"));
            List<Msg> all = db.history(uid, peer);
            if ("1".equals(q.a("clear"))) {
                for (Msg m : all) m.hidden.add(uid);
                return "<history xmlns='urn:xmpp:archive' with='" + esc(peer) + "'/>";
            }
            long before = time(q.a("timepoint"));
            all.removeIf(m -> m.time >= before);
            StringBuilder sb = new StringBuilder("<history xmlns='urn:xmpp:archive' with='" + esc(peer) + "'>");
            for (Msg m : all.subList(Math.max(0, all.size() - num(q.a("count"), 50)), all.size())) item(sb, m);
            return sb.append("</history>").toString();
        }

        private void item(StringBuilder sb, Msg m) {
            int type = m.sensitive && m.type == 2 && m.to.equals(uid) ? 21 : m.type;
            sb.append("<item id='").append(m.id).append("' stanza='").append(esc(m.stanza)).append("' sender='").append(m.from)
                    .append("' receiver='").append(m.to).append("' type='").append(type).append("' time='").append(fullTime(m.time))
                    .append("' voice='").append(m.voice).append("'>").append(esc(m.body)).append("</item>");
        }

        /** yyyy-MM-dd HH:mm:ss, or epoch seconds / milliseconds; none = now and later. */
        private long time(String s) {
            if (s.isEmpty()) return Long.MAX_VALUE;
            if (s.matches("\\d+")) return s.length() > 11 ? Long.parseLong(s) : Long.parseLong(s) * 1000;
            try {
                // a time to the second takes in that whole second: the app keeps one row per message id
                return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s).getTime() + 1000;
            } catch (java.text.ParseException e) {
                return Long.MAX_VALUE;
            }
        }

        private String friend(El q) {
            El u2 = q.kid("user2");
            String peer = u2 == null ? "" : local(u2.text.toString().trim());
            if (db.users.get(peer) == null) return null;
            if (q.a("action").equals("delete")) {
                Conv c = db.conv(uid, peer, false);
                if (c != null) c.deleted.add(uid);
                notice(peer, uid, "<delete xmlns='urn:xmpp:friendship'/>");
            } else if (q.a("action").equals("unlock")) {
                db.conv(uid, peer, true).status = 1;
                notice(peer, uid, "<unlock xmlns='urn:xmpp:friendship'/>");
            } else return null;
            return "";
        }

        private String unread(El q) {
            String peer = local(q.a("sender")), id = q.a("messageid");
            for (Msg m : db.msgs)
                if (m.from.equals(peer) && m.to.equals(uid) && (id.isEmpty() || String.valueOf(m.id).equals(id))) m.read = true;
            if (!id.isEmpty()) notice(peer, uid, "<read xmlns='urn:xmpp:archive'>" + esc(id) + "</read>");
            return "";
        }

        /** The contact list (reply) and the last message of each (pushed after it). */
        private String[] contacts(El q) {
            List<Object[]> rows = new ArrayList<>();
            for (Conv c : db.convs.values()) {
                String peer = c.a.equals(uid) ? c.b : c.b.equals(uid) ? c.a : null;
                User p = peer == null ? null : db.users.get(peer);
                if (p == null || c.deleted.contains(uid)) continue;
                List<Msg> h = db.history(uid, peer);
                Msg last = h.isEmpty() ? null : h.get(h.size() - 1);
                rows.add(new Object[]{last == null ? c.matchTime : fullTime(last.time), c, p, last, h});
            }
            rows.sort((x, y) -> ((String) y[0]).compareTo((String) x[0]));
            int n = Math.max(1, num(q.a("num"), 15)), from = Math.min(rows.size(), (Math.max(1, num(q.a("page"), 1)) - 1) * n);
            StringBuilder list = new StringBuilder("<contact xmlns='urn:xmpp:friendship'>"), lasts = new StringBuilder();
            for (Object[] row : rows.subList(from, Math.min(rows.size(), from + n))) {
                Conv c = (Conv) row[1];
                User p = (User) row[2];
                Msg last = (Msg) row[3];
                int unread = 0;
                for (Object o : (List<?>) row[4]) if (((Msg) o).to.equals(uid) && !((Msg) o).read) unread++;
                int type = db.blocked(uid, p.uid) ? 3 : p.deleted || c.deleted.contains(p.uid) ? 2 : 1;
                list.append("<item uid='").append(p.uid).append("' nickname='").append(esc(p.s("nickname"))).append("' headimg='").append(esc(p.s("headimg")))
                        .append("' sexuality='").append(p.i("sexuality", 0)).append("' vip_status='").append(p.vip() ? 1 : 0)
                        .append("' verify_status='").append(p.i("verify_status", 1)).append("' status='").append(c.status).append("' type='").append(type)
                        .append("' match_time='").append(c.matchTime).append("' last_time='").append(last == null ? 0 : last.time)
                        .append("' last_type='").append(last == null ? 0 : last.type).append("' last_sender='").append(last == null ? "" : last.from)
                        .append("' unread='").append(unread).append("'>").append(last == null ? "" : esc(last.body)).append("</item>");
                if (last != null) item(lasts, last);
            }
            String push = lasts.length() == 0 ? null : "<iq type='result' id='" + BackendServer.token().substring(0, 10) + "' to='" + esc(jid())
                    + "'><lastmsg xmlns='urn:xmpp:friendship'>" + lasts + "</lastmsg></iq>";
            return new String[]{list.append("</contact>").toString(), push};
        }
    }

    // ---- XML

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    static String unesc(String s) {
        if (s.indexOf('&') < 0) return s;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            int semi = s.indexOf(';', i);
            if (s.charAt(i) != '&' || semi < 0) { sb.append(s.charAt(i)); continue; }
            String ent = s.substring(i + 1, semi);
            switch (ent) {
                case "lt": sb.append('<'); break;
                case "gt": sb.append('>'); break;
                case "amp": sb.append('&'); break;
                case "quot": sb.append('"'); break;
                case "apos": sb.append('\''); break;
                default:
                    try {
                        sb.appendCodePoint(ent.startsWith("#x") ? Integer.parseInt(ent.substring(2), 16) : Integer.parseInt(ent.substring(1)));
                    } catch (RuntimeException e) {
                        sb.append('&').append(ent).append(';');
                    }
            }
            i = semi;
        }
        return sb.toString();
    }

    /** An element: attributes (xmlns among them), children, text. */
    static final class El {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<El> kids = new ArrayList<>();
        final StringBuilder text = new StringBuilder();
        boolean open, close, empty;

        El(String name) { this.name = name; }

        String a(String k) { return attrs.getOrDefault(k, ""); }

        El kid(String n) {
            for (El k : kids) if (k.name.equals(n)) return k;
            return null;
        }

        String text(String kid) { El k = kid(kid); return k == null ? "" : k.text.toString().trim(); }

        void xml(StringBuilder sb) {
            sb.append('<').append(name);
            attrs.forEach((k, v) -> sb.append(' ').append(k).append("='").append(esc(v)).append('\''));
            if (kids.isEmpty() && text.length() == 0) { sb.append("/>"); return; }
            sb.append('>').append(esc(text.toString()));
            for (El k : kids) k.xml(sb);
            sb.append("</").append(name).append('>');
        }
    }

    /** Reads a stream: the stream's open and close tags, and each top-level element whole. */
    static final class XmlIn {
        private final Reader r;
        private int ch = -2;

        XmlIn(Reader r) { this.r = r; }

        private int peek() throws IOException { if (ch == -2) ch = r.read(); return ch; }

        private int next() throws IOException {
            int c = peek();
            ch = -2;
            if (c < 0) throw new EOFException();
            return c;
        }

        /** The next stream open (open), stream close (close) or top-level element; null at the end. */
        El read() throws IOException {
            while (true) {
                if (peek() < 0) return null;
                if (next() != '<') continue;
                if (peek() == '?' || peek() == '!') { skipPast(peek() == '?' ? "?>" : ">"); continue; }
                if (peek() == '/') {
                    next();
                    El e = new El(name());
                    skipPast(">");
                    e.close = true;
                    return e;
                }
                El e = start();
                if (e.name.equals("stream:stream") || e.name.equals("stream")) e.open = true;
                else if (!e.empty) content(e);
                return e;
            }
        }

        private String name() throws IOException {
            StringBuilder sb = new StringBuilder();
            while (peek() >= 0 && !Character.isWhitespace(peek()) && "/>=".indexOf(peek()) < 0) sb.append((char) next());
            return sb.toString();
        }

        private void skipPast(String end) throws IOException {
            StringBuilder seen = new StringBuilder();
            while (!seen.toString().endsWith(end)) seen.append((char) next());
        }

        /** A start tag, after its '<'. */
        private El start() throws IOException {
            El e = new El(name());
            while (true) {
                while (Character.isWhitespace(peek())) next();
                int c = next();
                if (c == '>') return e;
                if (c == '/') { skipPast(">"); e.empty = true; return e; }
                String key = (char) c + name();
                while (next() != '=') { }
                int quote;
                while ((quote = next()) != '\'' && quote != '"') { }
                StringBuilder v = new StringBuilder();
                for (int q = next(); q != quote; q = next()) v.append((char) q);
                e.attrs.put(key, unesc(v.toString()));
            }
        }

        private void content(El e) throws IOException {
            StringBuilder raw = new StringBuilder();
            while (true) {
                int c = next();
                if (c != '<') { raw.append((char) c); continue; }
                e.text.append(unesc(raw.toString()));
                raw.setLength(0);
                if (peek() == '/') { skipPast(">"); return; }
                if (peek() == '!') {
                    StringBuilder s = new StringBuilder();
                    while (!(s.toString().endsWith("]]>") || s.toString().endsWith("-->")) || s.length() < 3) s.append((char) next());
                    if (s.toString().startsWith("![CDATA[")) e.text.append(s, 8, s.length() - 3);
                    continue;
                }
                El k = start();
                if (!k.empty) content(k);
                e.kids.add(k);
            }
        }
    }
}
