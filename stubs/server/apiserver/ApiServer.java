/*
 * Replacement for the app's API server (not the real one): a small working HTTP server on
 * 127.0.0.1, written from the app's own request/response classes (network/RequestInterface and
 * friends). It keeps accounts, sessions, lightboxes, funds, licences, avatars and support messages
 * in memory and serves a small media catalogue loaded from /apiserver/catalogue.json. Every reply
 * is computed from the request and that state. JDK com.sun.net.httpserver + Gson only.
 *
 * Routes: POST /            form fields, operation chosen by dp_command
 *         POST /batch/index JSON {"actions":{"data":{dp_command, ...}}}, reply {"actions":{"data":payload}}
 *         POST /uploadAvatar?swfu_ssid=<session>  multipart avatar upload
 *         GET  /img/<key>/<variant>.png, /avatars/<user>.png, /download/<licence>/<token>,
 *              /media/<id>/preview.mp4, /web/..., /<document>.html|.pdf
 * Errors: {"type":"failure","error":{"errorcode","field","errormsg","exception"}} (see DPServerError).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {

    // ---- catalogue (loaded from the data file) ----
    static class SizeRule { String size; double scale; int w, h; double credits; }
    static class Item {
        long id, userid, published, model, series; String title, description, type, username, gender, age, race;
        List<String> keywords = new ArrayList<>(); List<Integer> categories = new ArrayList<>();
        int width, height, color, people, views, downloads; boolean editorial, free, sponsored;
    }
    static class PublicBox { long id; String title; long created; List<Long> items; }
    static class Banner { long lightboxId; String query; String link; }
    static class Catalogue {
        List<String> colors; Map<String, String> categories; Map<String, List<SizeRule>> prices;
        List<Item> items; List<PublicBox> collections; List<Banner> banners;
    }

    // ---- state ----
    static class User {
        long id; String login, email, salt, hash, social, firstName = "", lastName = "", avatarUrl, avatarType;
        byte[] avatar; long created; double credits = 50, balance; long creditsExpire; int bonus = 3;
        int subDaily = 5, subUsed; String subDay = ""; long subStart, subRenewal;
        Map<String, Integer> onDemand = new LinkedHashMap<>();
        LinkedList<Long> viewed = new LinkedList<>(); LinkedList<String[]> searches = new LinkedList<>();
        List<String> recoveries = new ArrayList<>();
    }
    static class Session { String id; long userId; long expires; long ttl; }
    static class Licence { long id, userId, mediaId, date; String size, license, currency, receipt, token; }
    static class Box { long id, owner, created, updated; String title; LinkedHashMap<Long, Long> items = new LinkedHashMap<>(); }

    /** Error in the app's shape; DPServerError reads errormsg/field/exception. */
    static class ApiError extends RuntimeException {
        final int code; final String field, exception;
        ApiError(int code, String msg, String field, String exception) { super(msg); this.code = code; this.field = field; this.exception = exception; }
    }

    private static final long DAY = 86400;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Catalogue cat;
    private final Map<Long, Item> items = new LinkedHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, Licence> licences = new LinkedHashMap<>();
    private final Map<Long, Box> boxes = new LinkedHashMap<>();
    private final Map<String, String> searchQueries = new HashMap<>();   // hash -> query
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private long nextUserId = 20001, nextLicenceId = 700001, nextBoxId = 1001;
    private HttpServer server;

    private ApiServer() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/catalogue.json")) {
            cat = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json not readable", e);
        }
        for (Item i : cat.items) items.put(i.id, i);
        for (PublicBox c : cat.collections) {
            Box b = new Box(); b.id = c.id; b.owner = 0; b.title = c.title; b.created = c.created; b.updated = c.created;
            long added = c.created;
            for (Long m : c.items) b.items.put(m, added++);
            boxes.put(b.id, b);
        }
    }

    public static ApiServer start(int port) {
        ApiServer s = new ApiServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("API server replacement listening on http://127.0.0.1:" + s.getPort());
    }

    // ---- HTTP plumbing ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST") && path.equals("/")) {
                Map<String, String> p = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                Object reply;
                try { reply = ok(command(p, false)); } catch (ApiError e) { reply = failure(e); }
                sendJson(ex, reply);
            } else if (method.equals("POST") && path.equals("/batch/index")) {
                JsonObject body = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
                Map<String, String> p = new HashMap<>();
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("actions").getAsJsonObject("data").entrySet())
                    if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().getAsString());
                Map<String, Object> payload;
                try { payload = ok(command(p, true)); } catch (ApiError e) { payload = failure(e); }
                sendJson(ex, m("actions", m("data", payload)));
            } else if (method.equals("POST") && path.equals("/uploadAvatar")) {
                Map<String, Object> reply;
                try { reply = ok(uploadAvatar(ex)); } catch (ApiError e) { reply = failure(e); }
                sendJson(ex, reply);
            } else if (method.equals("GET")) {
                serveGet(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, failure(new ApiError(500, "Internal error: " + e, null, "EInternalError")));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static Map<String, Object> ok(Map<String, Object> m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", "success");
        r.putAll(m);
        return r;
    }

    private static Map<String, Object> failure(ApiError e) {
        Map<String, Object> err = new LinkedHashMap<>();
        err.put("errorcode", e.code);
        err.put("field", e.field);
        err.put("errormsg", e.getMessage());
        err.put("exception", e.exception);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", "failure");
        r.put("error", err);
        return r;
    }

    /** Builds a map from key/value pairs. */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private String base() { return "http://127.0.0.1:" + getPort(); }

    private static String str(Map<String, String> p, String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    private static long num(Map<String, String> p, String k, long def) {
        try { return str(p, k).isEmpty() ? def : (long) Double.parseDouble(str(p, k)); } catch (NumberFormatException e) { return def; }
    }

    private static Boolean bool(Map<String, String> p, String k) {
        String v = str(p, k);
        return v.isEmpty() ? null : (v.equals("true") || v.equals("1"));
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    // ---- command routing ----
    private Map<String, Object> command(Map<String, String> p, boolean batch) {
        String cmd = str(p, "dp_command");
        switch (cmd) {
            case "loginAsUser": return loginAsUser(p);
            case "loginSocial": return loginSocial(p);
            case "registerNewUser": return register(p);
            case "recoverPassword": return recoverPassword(p);
            case "logout": return logout(p);
            case "getUserData": return userData(user(p, true));
            case "getUploadAvatarUrl": { user(p, true); return m("url", base() + "/uploadAvatar?swfu_ssid=" + str(p, "dp_session_id")); }
            case "getCategoriesList": return categories();
            case "searchHint": return hints(str(p, "dp_search_prefix"));
            case "search": return search(p);
            case "getRelated": return batch ? relatedSearch(p) : related(p);
            case "getMediaDataAsUser": return mediaData(p);
            case "dynamicBanners": return banners();
            case "getSponsoredItemsInternal": return sponsored(str(p, "dp_type"));
            case "getLastCollectionsInternal": return lastCollections((int) num(p, "dp_limit", 30));
            case "getNewestFilesInternal": return newest((int) num(p, "dp_limit", 30));
            case "getFreeFiles": return freeFiles((int) num(p, "dp_offset", 0), (int) num(p, "dp_limit", 10));
            case "getRecentViewedInternal": return recentViewed(user(p, true), (int) num(p, "dp_limit", 30));
            case "getRecentSearchesInternal": return recentSearches(user(p, true), (int) num(p, "dp_limit", 30));
            case "availableFunds": return funds(user(p, true));
            case "getMedia": return getMedia(p);
            case "getMediaIAP": return getMediaIAP(p);
            case "reDownload": return reDownload(p);
            case "getPurchases": return purchases(p);
            case "getSubscribeLink": { user(p, true); return m("url", base() + "/web/plans?sid=" + str(p, "dp_session_id")); }
            case "getRequestEarningLink": return earningLink(p);
            case "getLightboxes": return lightboxes(p);
            case "getLightbox": return lightboxContent(p);
            case "createLightbox": return createLightbox(p);
            case "updateLightbox": return updateLightbox(p);
            case "removeLightbox": return removeLightbox(p);
            case "addToLightbox": return addToLightbox(p);
            case "removeFromLightbox": return removeFromLightbox(p);
            case "sendMessage": return sendMessage(p);
            default: throw new ApiError(400, "Unknown command: " + cmd, "dp_command", "EUnknownCommand");
        }
    }

    // ---- accounts and sessions ----
    private User user(Map<String, String> p, boolean required) {
        String sid = str(p, "dp_session_id");
        if (sid.isEmpty() || sid.equals("null")) {
            if (!required) return null;
            throw new ApiError(401, "Dp_session_id is required and cannot be empty", "dp_session_id", "EIllegalSession");
        }
        Session s = sessions.get(sid);
        if (s == null || s.expires < now()) {
            sessions.remove(sid);
            throw new ApiError(401, "Session ID invalid or session is expired", "dp_session_id", "EInvalidSession");
        }
        s.expires = now() + s.ttl;
        return users.get(s.userId);
    }

    private Map<String, Object> newSession(User u, Map<String, String> p) {
        Session s = new Session();
        s.id = token(16); s.userId = u.id; s.ttl = num(p, "dp_session_expire", 30) * DAY; s.expires = now() + s.ttl;
        sessions.put(s.id, s);
        return m("sessionid", s.id, "userid", String.valueOf(u.id), "username", u.login);
    }

    private Map<String, Object> loginAsUser(Map<String, String> p) {
        String login = str(p, "dp_login_user");
        User u = findUser(login);
        if (u == null || u.hash == null)
            throw new ApiError(404, "This login does not exist. Please try again.", "dp_login_user", "EWrongLogin");
        if (!hash(u.salt, p.getOrDefault("dp_login_password", "")).equals(u.hash))
            throw new ApiError(403, "Incorrect password", "dp_login_password", "EWrongPassword");
        return newSession(u, p);
    }

    private Map<String, Object> loginSocial(Map<String, String> p) {
        String name = str(p, "dp_social_name"), tokenValue = str(p, "dp_access_token");
        if (name.isEmpty() || tokenValue.isEmpty())
            throw new ApiError(400, "Invalid social access token", "dp_access_token", "EWrongSocialToken");
        String key = name + ":" + tokenValue;
        User u = users.values().stream().filter(x -> key.equals(x.social)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(uniqueLogin(name + "user"), null);
            u.social = key;
        }
        return newSession(u, p);
    }

    private Map<String, Object> register(Map<String, String> p) {
        String email = str(p, "dp_regist_email"), password = p.getOrDefault("dp_regist_password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiError(400, "Invalid value for email", "dp_regist_email", "EInvalidEmail");
        if (password.length() < 1)
            throw new ApiError(400, "Invalid value for password", "dp_regist_password", "EInvalidPassword");
        if (findUser(email) != null)
            throw new ApiError(409, "This email address is already in use", "dp_regist_email", "EEmailInUse");
        User u = newUser(uniqueLogin(email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9]", "")), email);
        u.salt = token(8);
        u.hash = hash(u.salt, password);
        return m("userid", String.valueOf(u.id), "apiKey", token(12), "login", u.login);
    }

    private User newUser(String login, String email) {
        User u = new User();
        u.id = nextUserId++; u.login = login; u.email = email; u.created = now();
        u.creditsExpire = u.created + 365 * DAY;
        u.subStart = u.created; u.subRenewal = u.created + 30 * DAY;
        u.onDemand.put("standart", 2);
        u.onDemand.put("720", 1);
        users.put(u.id, u);
        return u;
    }

    private String uniqueLogin(String wanted) {
        String login = wanted.isEmpty() ? "user" : wanted;
        for (int n = 2; findUser(login) != null; n++) login = wanted + n;
        return login;
    }

    private User findUser(String loginOrEmail) {
        for (User u : users.values())
            if (loginOrEmail.equalsIgnoreCase(u.login) || loginOrEmail.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private Map<String, Object> recoverPassword(Map<String, String> p) {
        String login = str(p, "dp_login_user"), email = str(p, "dp_login_email");
        User u;
        if (!login.isEmpty()) {
            u = findUser(login);
            if (u == null || u.hash == null)
                throw new ApiError(404, "This login does not exist. Please try again.", "dp_login_user", "EWrongLogin");
            if (!email.isEmpty() && !email.equalsIgnoreCase(u.email))
                throw new ApiError(400, "Username and email do not belong to the same user.", "dp_login_email", "EWrongEmail");
        } else {
            u = email.isEmpty() ? null : findUser(email);
            if (u == null || u.hash == null)
                throw new ApiError(404, "Invalid value for email", "dp_login_email", "EWrongEmail");
        }
        u.recoveries.add(token(8));   // the reset link the real service would mail
        return m();
    }

    private Map<String, Object> logout(Map<String, String> p) {
        String sid = str(p, "dp_session_id");
        if (sid.isEmpty() || sid.equals("null"))
            throw new ApiError(401, "Dp_session_id is required and cannot be empty", "dp_session_id", "EIllegalSession");
        sessions.remove(sid);
        return m();
    }

    private Map<String, Object> userData(User u) {
        long files = licences.values().stream().filter(l -> l.userId == u.id).count();
        return m("username", u.login, "email", u.email == null ? "" : u.email, "firstName", u.firstName, "lastName", u.lastName,
                "avatarBig", u.avatarUrl, "createdAt", String.valueOf(u.created), "balance", u.balance,
                "creditsAmount", u.credits, "filesAmount", files, "status", "active");
    }

    private Map<String, Object> uploadAvatar(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = parseForm(query == null ? "" : query);
        User u = user(m2("dp_session_id", q.get("swfu_ssid")), true);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (!bm.find()) throw new ApiError(400, "failed creating formpost data", "file", "EUpload");
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2, next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (nm.find() && nm.group(1).equals("file")) {
                u.avatar = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher tm = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
                u.avatarType = tm.find() ? tm.group(1) : "image/png";
                u.avatarUrl = base() + "/avatars/" + u.id + ".png?v=" + now();
                return m("url", u.avatarUrl);
            }
            pos = next;
        }
        throw new ApiError(400, "failed creating formpost data", "file", "EUpload");
    }

    private static Map<String, String> m2(String k, String v) { Map<String, String> r = new HashMap<>(); if (v != null) r.put(k, v); return r; }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String salt, String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- media JSON shapes (BaseMediaItem / ExtendedMediaItem / DetailedMediaItem) ----
    private String thumb(long id) { return base() + "/img/" + id + "/thumb.png"; }
    private String preview(long id) { return base() + "/img/" + id + "/preview.png"; }

    private Map<String, Object> baseJson(Item i) {
        return m("id", i.id, "huge_thumb", thumb(i.id), "url_max_qa", preview(i.id), "isFreeItem", i.free);
    }

    private Map<String, Object> extJson(Item i) {
        Map<String, Object> r = baseJson(i);
        r.putAll(m("title", i.title, "username", i.username, "userid", i.userid, "avatar", base() + "/img/u" + i.userid + "/avatar.png",
                "status", "active", "width", i.width, "height", i.height, "isextended", !i.free, "description", i.description,
                "iseditorial", i.editorial, "isexclusive", false, "level", "", "published", String.valueOf(i.published),
                "updated", String.valueOf(i.published), "itype", i.type, "itemurl", base() + "/web/item/" + i.id,
                "mp", Math.round(i.width * (double) i.height / 1e5) / 10.0, "views", i.views, "downloads", i.downloads));
        if (i.type.equals("video")) r.put("mp4", base() + "/media/" + i.id + "/preview.mp4");
        return r;
    }

    private Map<String, Object> sizesJson(Item i) {
        Map<String, Object> sizes = new LinkedHashMap<>();
        for (SizeRule s : cat.prices.get(i.type)) {
            int[] d = dims(i, s);
            Map<String, Object> info = m("width", d[0], "height", d[1], "credits", i.free ? 0 : s.credits,
                    "subscription", 1, "ondemand", 1, "imagepack", 1);
            if (i.type.equals("video")) info.put("fps", 30);
            sizes.put(s.size, info);
        }
        return sizes;
    }

    private static int[] dims(Item i, SizeRule s) {
        return new int[]{s.w > 0 ? Math.min(s.w, i.width) : (int) Math.round(i.width * s.scale),
                s.h > 0 ? Math.min(s.h, i.height) : (int) Math.round(i.height * s.scale)};
    }

    private Map<String, Object> idMap(List<Item> list) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Item i : list) r.put(String.valueOf(i.id), baseJson(i));
        return r;
    }

    private Item item(long id) {
        Item i = items.get(id);
        if (i == null) throw new ApiError(404, "Fail to load deposit item, id:" + id, "dp_media_id", "EItemNotFound");
        return i;
    }

    private Map<String, Object> mediaData(Map<String, String> p) {
        User u = user(p, false);
        Item i = item(num(p, "dp_media_id", -1));
        if (u != null && num(p, "dp_increase_viewed", 0) == 1) {
            i.views++;
            u.viewed.remove(i.id);
            u.viewed.addFirst(i.id);
        }
        Map<String, Object> r = extJson(i);
        r.put("sizes", sizesJson(i));
        List<Object> tx = new ArrayList<>();
        if (u != null)
            for (Licence l : licences.values())
                if (l.userId == u.id && l.mediaId == i.id) tx.add(m("license_id", l.id, "option", l.size));
        r.put("transactions", tx);
        r.put("tags", i.keywords);
        r.put("same_model", idMap(i.model == 0 ? Collections.emptyList() : group(i, x -> x.model == i.model)));
        r.put("series", idMap(i.series == 0 ? Collections.emptyList() : group(i, x -> x.series == i.series)));
        r.put("similar", idMap(Boolean.FALSE.equals(bool(p, "dp_full_similar")) ? Collections.emptyList() : similar(i, 20)));
        return r;
    }

    private List<Item> group(Item i, java.util.function.Predicate<Item> same) {
        return items.values().stream().filter(x -> x.id != i.id && same.test(x)).collect(Collectors.toList());
    }

    /** Items sharing keywords or categories with i, most shared first. */
    private List<Item> similar(Item i, int max) {
        Map<Item, Integer> score = new HashMap<>();
        for (Item x : items.values()) {
            if (x.id == i.id) continue;
            int s = 0;
            for (String k : x.keywords) if (i.keywords.contains(k)) s += 3;
            for (Integer c : x.categories) if (i.categories.contains(c)) s += 1;
            if (s > 1) score.put(x, s);
        }
        return score.keySet().stream().sorted((a, b) -> score.get(b) - score.get(a) != 0 ? score.get(b) - score.get(a) : Long.compare(a.id, b.id))
                .limit(max).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> list, long offset, long limit) {
        int from = (int) Math.min(Math.max(offset, 0), list.size());
        int to = (int) Math.min(list.size(), from + Math.max(limit, 0));
        return new ArrayList<>(list.subList(from, to));
    }

    private Map<String, Object> related(Map<String, String> p) {
        Item i = item(num(p, "dp_search_item_id", -1));
        List<Object> out = new ArrayList<>();
        for (Item x : page(relatedList(i, str(p, "dp_related_type")), num(p, "dp_search_offset", 0), num(p, "dp_search_limit", 60)))
            out.add(extJson(x));
        return m("items", out);
    }

    private Map<String, Object> relatedSearch(Map<String, String> p) {
        Item i = item(num(p, "dp_search_item_id", -1));
        String type = str(p, "dp_related_type");
        List<Item> all = relatedList(i, type);
        List<Object> out = new ArrayList<>();
        for (Item x : page(all, num(p, "dp_search_offset", 0), num(p, "dp_search_limit", 30))) out.add(extJson(x));
        return m("hash", shortHash("related:" + i.id + ":" + type), "result", out, "count", all.size());
    }

    private List<Item> relatedList(Item i, String type) {
        if (type.equals("model")) return i.model == 0 ? new ArrayList<>() : group(i, x -> x.model == i.model);
        if (type.equals("serie")) return i.series == 0 ? new ArrayList<>() : group(i, x -> x.series == i.series);
        return similar(i, items.size());
    }

    // ---- categories, hints, search ----
    private Map<String, Object> categories() {
        return m("result", cat.categories);
    }

    private Map<String, Object> hints(String prefix) {
        String pre = prefix.toLowerCase(Locale.ROOT);
        Map<String, Integer> freq = new HashMap<>();
        for (Item i : items.values()) {
            for (String k : i.keywords) if (!pre.isEmpty() && k.startsWith(pre)) freq.merge(k, 1, Integer::sum);
            for (String w : i.title.toLowerCase(Locale.ROOT).split("\\W+")) if (!pre.isEmpty() && w.length() > 2 && w.startsWith(pre)) freq.merge(w, 1, Integer::sum);
        }
        List<String> hints = freq.keySet().stream().sorted((a, b) -> freq.get(b) - freq.get(a) != 0 ? freq.get(b) - freq.get(a) : a.compareTo(b))
                .limit(10).collect(Collectors.toList());
        return m("prefix", prefix, "hints", hints);
    }

    private Map<String, Object> search(Map<String, String> p) {
        String query = str(p, "dp_search_query").replace("\"", "").toLowerCase(Locale.ROOT).trim();
        String given = str(p, "dp_search_hash");
        if (query.isEmpty() && searchQueries.containsKey(given)) query = searchQueries.get(given);
        Boolean photo = bool(p, "dp_search_photo"), vector = bool(p, "dp_search_vector"), video = bool(p, "dp_search_video");
        boolean anyType = !Boolean.TRUE.equals(photo) && !Boolean.TRUE.equals(vector) && !Boolean.TRUE.equals(video);
        long author = num(p, "dp_search_user", 0);
        String username = str(p, "dp_search_username"), orientation = str(p, "dp_search_orientation");
        Boolean editorial = bool(p, "dp_search_editorial"), peopleOnly = bool(p, "dp_search_people_only");
        Set<Integer> cats = new HashSet<>();
        for (String c : str(p, "dp_search_categories").split(",")) if (c.trim().matches("[1-9]\\d*")) cats.add(Integer.parseInt(c.trim()));
        long quantity = num(p, "dp_search_quantity", 0), color = num(p, "dp_search_color", 0), sort = num(p, "dp_search_sort", 0);
        String gender = str(p, "dp_search_gender"), age = str(p, "dp_search_age"), race = str(p, "dp_search_race");
        String[] words = query.isEmpty() ? new String[0] : query.split("[\\s,]+");

        Map<Item, Integer> score = new HashMap<>();
        for (Item i : items.values()) {
            if (!anyType && !((i.type.equals("image") && Boolean.TRUE.equals(photo)) || (i.type.equals("vector") && Boolean.TRUE.equals(vector))
                    || (i.type.equals("video") && Boolean.TRUE.equals(video)))) continue;
            if (author > 0 && i.userid != author) continue;
            if (!username.isEmpty() && !username.equalsIgnoreCase(i.username)) continue;
            if (orientation.equals("horizontal") && i.width <= i.height || orientation.equals("vertical") && i.height <= i.width
                    || orientation.equals("square") && i.width != i.height) continue;
            if (editorial != null && editorial != i.editorial) continue;
            if (!cats.isEmpty() && i.categories.stream().noneMatch(cats::contains)) continue;
            if (Boolean.TRUE.equals(peopleOnly) && i.people == 0) continue;
            if (quantity > 0 && i.people != quantity) continue;
            if (!gender.isEmpty() && !gender.equals(i.gender)) continue;
            if (!age.isEmpty() && !age.equals(i.age)) continue;
            if (!race.isEmpty() && !race.equals(i.race)) continue;
            if (color > 0 && i.color != color) continue;
            int s = 0;
            for (String w : words) {
                int ws = 0;
                if (i.keywords.contains(w)) ws += 3;
                if (i.title.toLowerCase(Locale.ROOT).contains(w)) ws += 2;
                if (i.description.toLowerCase(Locale.ROOT).contains(w)) ws += 1;
                for (Integer c : i.categories) if (cat.categories.get(String.valueOf(c)).toLowerCase(Locale.ROOT).contains(w)) ws += 1;
                if (ws == 0) { s = -1; break; }   // every word must match
                s += ws;
            }
            if (s >= 0) score.put(i, s);
        }
        Comparator<Item> order;
        if (sort == 2) order = Comparator.comparingLong((Item i) -> -i.published);             // newest
        else if (sort == 3) order = Comparator.comparingInt((Item i) -> -i.downloads);         // popular
        else order = Comparator.comparingInt((Item i) -> -score.get(i)).thenComparingInt(i -> -i.downloads); // best match
        List<Item> all = score.keySet().stream().sorted(order.thenComparingLong(i -> i.id)).collect(Collectors.toList());

        Map<String, String> key = new TreeMap<>(p);
        key.remove("dp_search_offset"); key.remove("dp_search_limit"); key.remove("dp_search_hash"); key.remove("dp_session_id");
        key.put("dp_search_query", query);
        String hash = shortHash(key.toString());
        searchQueries.put(hash, query);
        User u = user(p, false);   // the app's SearchRequest carries no session; recorded only when one is sent
        if (u != null && !query.isEmpty()) {
            final String q = query;
            u.searches.removeIf(s -> s[0].equals(q));
            u.searches.addFirst(new String[]{query, hash});
        }
        List<Object> out = new ArrayList<>();
        for (Item i : page(all, num(p, "dp_search_offset", 0), num(p, "dp_search_limit", 30))) out.add(extJson(i));
        return m("hash", hash, "result", out, "count", all.size());
    }

    private static String shortHash(String text) {
        return hash("search", text).substring(0, 16);
    }

    // ---- home feed ----
    private Map<String, Object> banners() {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Banner b : cat.banners) {
            String link = b.link == null ? base() + "/web/lightbox/" + b.lightboxId : b.link.startsWith("/") ? base() + b.link : b.link;
            out.add(m("lightboxId", b.lightboxId, "query", b.query, "thumbnail", base() + "/img/banner" + (n++) + "/banner.png", "link", link));
        }
        return m("result", out);
    }

    private Map<String, Object> sponsored(String type) {
        List<Object> out = new ArrayList<>();
        for (Item i : items.values()) {
            if (!i.sponsored) continue;
            boolean match = type.equals("editorial") ? i.editorial
                    : type.equals("photo") ? i.type.equals("image") && !i.editorial : i.type.equals(type);
            if (!match) continue;
            out.add(m("itemType", type, "img", preview(i.id), "lightboxId", 0, "itemId", i.id, "modelId", 0, "serieId", 0,
                    "similarId", 0, "title", i.title, "huge_thumb", thumb(i.id), "link", base() + "/web/item/" + i.id));
        }
        return m("result", out);
    }

    private Map<String, Object> lastCollections(int limit) {
        List<Object> out = new ArrayList<>();
        for (Box b : page(publicBoxes(), 0, limit))
            out.add(m("favoriteId", b.id, "favoriteTitle", b.title, "thumbnail", b.items.isEmpty() ? null : thumb(b.items.keySet().iterator().next())));
        return m("items", out);
    }

    private List<Box> publicBoxes() {
        return boxes.values().stream().filter(b -> b.owner == 0).sorted(Comparator.comparingLong((Box b) -> -b.updated))
                .collect(Collectors.toList());
    }

    private Map<String, Object> listItem(Item i) {
        boolean video = i.type.equals("video");
        return m("id", i.id, "title", i.title, "thumbnail", thumb(i.id), "thumbBigUrl", preview(i.id), "huge_thumb", preview(i.id),
                "video", video, "videoUrl", video ? base() + "/media/" + i.id + "/preview.mp4" : null);
    }

    private Map<String, Object> newest(int limit) {
        List<Item> all = items.values().stream().sorted(Comparator.comparingLong((Item i) -> -i.published)).collect(Collectors.toList());
        return m("items", page(all, 0, limit).stream().map(this::listItem).collect(Collectors.toList()));
    }

    private Map<String, Object> freeFiles(int offset, int limit) {
        List<Item> all = items.values().stream().filter(i -> i.free).collect(Collectors.toList());
        return m("items", page(all, offset, limit).stream().map(this::listItem).collect(Collectors.toList()));
    }

    private Map<String, Object> recentViewed(User u, int limit) {
        return m("items", page(u.viewed, 0, limit).stream().map(id -> listItem(items.get(id))).collect(Collectors.toList()));
    }

    private Map<String, Object> recentSearches(User u, int limit) {
        List<Object> out = new ArrayList<>();
        for (String[] s : page(u.searches, 0, limit)) {
            Item first = items.values().stream().filter(i -> i.keywords.contains(s[0]) || i.title.toLowerCase(Locale.ROOT).contains(s[0]))
                    .findFirst().orElse(null);
            out.add(m("query", s[0], "searchId", s[1], "thumbnail", first == null ? null : thumb(first.id)));
        }
        return m("result", out);
    }

    // ---- funds and purchases ----
    private void rollSubscriptionDay(User u) {
        String today = String.valueOf(now() / DAY);
        if (!today.equals(u.subDay)) { u.subDay = today; u.subUsed = 0; }
    }

    private Map<String, Object> funds(User u) {
        rollSubscriptionDay(u);
        List<Object> subs = new ArrayList<>();
        subs.add(m("id", 30000 + u.id, "count", u.subDaily - u.subUsed, "name", "Daily " + u.subDaily, "purchaseMethod", "web",
                "period", 30, "amount", u.subDaily * 30, "dateBegin", String.valueOf(u.subStart), "dateEnd", String.valueOf(u.subRenewal),
                "renewalTime", String.valueOf(u.subRenewal), "buyPeriod", 1, "membership", 0, "status", "active"));
        List<Object> demand = new ArrayList<>();
        for (Map.Entry<String, Integer> e : u.onDemand.entrySet())
            demand.add(m("product", "ondemand", "subproduct", e.getKey(), "balance", e.getValue(), "expire", u.subRenewal));
        return m("balance", u.balance, "creditsAvailable", u.credits, "creditsExpire", u.creditsExpire,
                "subscriptionDownloadsTodayAvailable", u.subDaily - u.subUsed, "leftBonusFiles", u.bonus,
                "activeSubscriptions", subs, "onDemandDownloads", demand);
    }

    private SizeRule sizeRule(Item i, String size) {
        for (SizeRule s : cat.prices.get(i.type)) if (s.size.equals(size)) return s;
        throw new ApiError(400, "Invalid value for media option", "dp_media_option", "EInvalidOption");
    }

    private static String onDemandKind(String size) {
        switch (size) {
            case "el0": return "el";
            case "smallweb": return "240";
            case "bigweb": return "480";
            case "hd720": return "720";
            case "hd1080": return "1080";
            case "4k": return "4k";
            default: return "standart";
        }
    }

    private Licence existing(User u, Item i, String size) {
        for (Licence l : licences.values()) if (l.userId == u.id && l.mediaId == i.id && l.size.equals(size)) return l;
        return null;
    }

    private Licence newLicence(User u, Item i, String size, String license, String currency, String receipt) {
        Licence l = new Licence();
        l.id = nextLicenceId++; l.userId = u.id; l.mediaId = i.id; l.size = size; l.date = now();
        l.license = license.isEmpty() ? (size.equals("el0") ? "extended" : "standard") : license;
        l.currency = currency; l.receipt = receipt; l.token = token(12);
        licences.put(l.id, l);
        i.downloads++;
        return l;
    }

    private Map<String, Object> receipt(Licence l) {
        return m("iap_receipt", l.receipt, "dp_media_option", l.size, "mediaID", l.mediaId,
                "downloadLink", base() + "/download/" + l.id + "/" + l.token, "licenseId", l.id);
    }

    private Map<String, Object> getMedia(Map<String, String> p) {
        User u = user(p, true);
        Item i = item(num(p, "dp_media_id", -1));
        String size = str(p, "dp_media_option");
        SizeRule rule = sizeRule(i, size);
        Licence have = existing(u, i, size);
        if (have != null) return receipt(have);
        String currency = i.free ? "free" : str(p, "dp_purchase_currency");
        switch (currency) {
            case "free": break;
            case "credits":
                if (u.credits < rule.credits) throw new ApiError(402, "e_no_credits", "dp_purchase_currency", "e_no_credits");
                u.credits -= rule.credits;
                break;
            case "subscription":
                rollSubscriptionDay(u);
                if (size.equals("el0") || i.type.equals("video"))
                    throw new ApiError(400, "This file cannot be downloaded by subscription", "dp_media_option", "EWrongPlan");
                if (u.subUsed >= u.subDaily) throw new ApiError(402, "e_no_credits", "dp_purchase_currency", "e_no_credits");
                u.subUsed++;
                break;
            case "bonus":
                if (i.type.equals("video")) throw new ApiError(400, "This file cannot be downloaded by image packs", "dp_media_option", "EWrongPlan");
                if (u.bonus <= 0) throw new ApiError(402, "e_no_credits", "dp_purchase_currency", "e_no_credits");
                u.bonus--;
                break;
            case "ondemand": {
                String kind = onDemandKind(size);
                if (u.onDemand.getOrDefault(kind, 0) <= 0) throw new ApiError(402, "e_no_credits", "dp_purchase_currency", "e_no_credits");
                u.onDemand.merge(kind, -1, Integer::sum);
                break;
            }
            case "balance":
                if (u.balance < rule.credits) throw new ApiError(402, "e_no_credits", "dp_purchase_currency", "e_no_credits");
                u.balance -= rule.credits;
                break;
            default:
                throw new ApiError(400, "Invalid value for purchase currency", "dp_purchase_currency", "EWrongPlan");
        }
        return receipt(newLicence(u, i, size, str(p, "dp_media_license"), currency, null));
    }

    private Map<String, Object> getMediaIAP(Map<String, String> p) {
        User u = user(p, true);
        Item i = item(num(p, "dp_media_id", -1));
        String size = str(p, "dp_media_option"), receiptToken = str(p, "iap_receipt");
        sizeRule(i, size);
        if (receiptToken.isEmpty()) throw new ApiError(400, "Invalid purchase receipt", "iap_receipt", "EWrongReceipt");
        for (Licence l : licences.values())
            if (receiptToken.equals(l.receipt)) {
                if (l.userId != u.id || l.mediaId != i.id) throw new ApiError(400, "Purchase receipt already used", "iap_receipt", "EWrongReceipt");
                return receipt(l);   // retried call for the same purchase
            }
        return receipt(newLicence(u, i, size, str(p, "dp_media_license"), "inapp", receiptToken));
    }

    private Map<String, Object> reDownload(Map<String, String> p) {
        User u = user(p, true);
        Licence l = licences.get(num(p, "dp_license_id", -1));
        if (l == null || l.userId != u.id) throw new ApiError(404, "License not found", "dp_license_id", "ELicenseNotFound");
        return receipt(l);
    }

    private Map<String, Object> purchases(Map<String, String> p) {
        User u = user(p, true);
        List<Licence> mine = licences.values().stream().filter(l -> l.userId == u.id)
                .sorted(Comparator.comparingLong((Licence l) -> -l.id)).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Licence l : page(mine, num(p, "dp_offset", 0), num(p, "dp_limit", 50))) {
            Item i = items.get(l.mediaId);
            int[] d = dims(i, sizeRule(i, l.size));
            Map<String, Object> r = m("mediaId", i.id, "userid", i.userid, "license", l.license, "size", l.size, "title", i.title,
                    "username", i.username, "itype", i.type, "purchasedWidth", String.valueOf(d[0]),
                    "purchasedHeight", String.valueOf(d[1]), "licenseId", l.id, "purchaseDate", l.date,
                    "status", "active", "url_max_qa", preview(i.id), "huge_thumb", thumb(i.id), "iseditorial", i.editorial);
            if (i.type.equals("video")) r.put("mp4", base() + "/media/" + i.id + "/preview.mp4");
            out.add(r);
        }
        return m("purchases", out, "count", mine.size());
    }

    private Map<String, Object> earningLink(Map<String, String> p) {
        User u = user(p, true);
        if (u.balance <= 0)
            throw new ApiError(403, "Only contributor accounts can withdraw earnings.", "dp_session_id", "e_incorrect_owner_status");
        return m("url", base() + "/web/earnings?sid=" + str(p, "dp_session_id"));
    }

    // ---- lightboxes ----
    private Box ownBox(User u, long id) {
        Box b = boxes.get(id);
        if (b == null || b.owner != u.id)
            throw new ApiError(404, "Unable to load lightboxes: " + id, "dp_lightbox_id", "DepositLightboxNotFoundItemException");
        return b;
    }

    private Map<String, Object> boxJson(Box b, int thumbLimit) {
        List<Long> ids = new ArrayList<>(b.items.keySet());
        Collections.reverse(ids);   // latest added first
        List<String> thumbs = page(ids, 0, thumbLimit).stream().map(this::thumb).collect(Collectors.toList());
        return m("lightboxId", b.id, "title", b.title, "count", b.items.size(), "created", b.created, "updated", b.updated,
                "items", thumbs, "link", base() + "/web/lightbox/" + b.id);
    }

    private Map<String, Object> lightboxes(Map<String, String> p) {
        User u = user(p, true);
        List<Box> mine = boxes.values().stream().filter(b -> b.owner == u.id).collect(Collectors.toList());
        int thumbs = (int) num(p, "dp_thumb_limit", 3);
        List<Object> out = page(mine, num(p, "dp_offset", 0), num(p, "dp_limit", 100)).stream()
                .map(b -> boxJson(b, thumbs)).collect(Collectors.toList());
        return m("count", mine.size(), "lightboxes", out);
    }

    private Map<String, Object> lightboxContent(Map<String, String> p) {
        user(p, false);   // a given session must be valid; lightboxes are readable by link without one
        long id = num(p, "dp_lightbox_id", -1);
        Box b = boxes.get(id);
        if (b == null) throw new ApiError(404, "Unable to load lightboxes: " + id, "dp_lightbox_id", "DepositLightboxNotFoundItemException");
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(b.items.entrySet());
        Collections.reverse(entries);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : page(entries, num(p, "dp_offset", 0), num(p, "dp_limit", 100))) {
            Map<String, Object> r = extJson(items.get(e.getKey()));
            r.put("added", e.getValue());
            out.add(r);
        }
        return m("folderId", b.id, "items", out, "count", entries.size());
    }

    private String title(Map<String, String> p) {
        String t = str(p, "dp_lightbox_title");
        if (t.isEmpty()) throw new ApiError(400, "Invalid value for title", "dp_lightbox_title", "EInvalidTitle");
        return t;
    }

    private Map<String, Object> createLightbox(Map<String, String> p) {
        User u = user(p, true);
        Box b = new Box();
        b.id = nextBoxId++; b.owner = u.id; b.title = title(p); b.created = now(); b.updated = b.created;
        boxes.put(b.id, b);
        return m("lightbox", boxJson(b, 3));
    }

    private Map<String, Object> updateLightbox(Map<String, String> p) {
        User u = user(p, true);
        Box b = ownBox(u, num(p, "dp_lightbox_id", -1));
        b.title = title(p);
        b.updated = now();
        return m();
    }

    private Map<String, Object> removeLightbox(Map<String, String> p) {
        User u = user(p, true);
        boxes.remove(ownBox(u, num(p, "dp_lightbox_id", -1)).id);
        return m();
    }

    private Map<String, Object> addToLightbox(Map<String, String> p) {
        User u = user(p, true);
        Box b = ownBox(u, num(p, "dp_lightbox_id", -1));
        Item i = item(num(p, "dp_media_id", -1));
        if (!b.items.containsKey(i.id)) { b.items.put(i.id, now()); b.updated = now(); }
        return m();
    }

    private Map<String, Object> removeFromLightbox(Map<String, String> p) {
        User u = user(p, true);
        Box b = ownBox(u, num(p, "dp_lightbox_id", -1));
        Item i = item(num(p, "dp_media_id", -1));
        if (b.items.remove(i.id) != null) b.updated = now();
        return m();
    }

    // ---- support ----
    private Map<String, Object> sendMessage(Map<String, String> p) {
        User u = user(p, false);
        if (str(p, "dp_email").isEmpty() || str(p, "dp_message").isEmpty())
            throw new ApiError(400, "Message was not sent", "dp_message", "EMessage");
        messages.add(m("userid", u == null ? null : u.id, "name", str(p, "dp_fullname"), "email", str(p, "dp_email"),
                "subject", str(p, "dp_subject"), "message", str(p, "dp_message"), "time", now()));
        return m();
    }

    /** Support messages received so far (for tests and the console). */
    public synchronized List<Map<String, Object>> getMessages() { return new ArrayList<>(messages); }

    // ---- GET: images, files, pages ----
    private void serveGet(HttpExchange ex, String path) throws IOException {
        String[] seg = path.substring(1).split("/");
        if (seg.length == 3 && seg[0].equals("img")) {
            Item i = seg[1].matches("\\d+") ? items.get(Long.parseLong(seg[1])) : null;
            int w = 240, h = 160;
            if (i != null) {
                int big = seg[2].startsWith("preview") ? 800 : 240;
                w = i.width >= i.height ? big : Math.max(1, big * i.width / i.height);
                h = i.width >= i.height ? Math.max(1, big * i.height / i.width) : big;
            } else if (seg[1].startsWith("banner")) { w = 720; h = 240; }
            send(ex, 200, "image/png", png(w, h, i != null ? cat.colors.get(i.color) : colorFor(seg[1])));
        } else if (seg.length == 2 && seg[0].equals("avatars")) {
            User u = users.get(Long.parseLong(seg[1].replace(".png", "")));
            if (u == null || u.avatar == null) send(ex, 404, "text/plain", "no avatar".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, u.avatarType, u.avatar);
        } else if (seg.length == 3 && seg[0].equals("download")) {
            Licence l = licences.get(Long.parseLong(seg[1]));
            if (l == null || !l.token.equals(seg[2])) { send(ex, 404, "text/plain", "unknown download link".getBytes(StandardCharsets.UTF_8)); return; }
            Item i = items.get(l.mediaId);
            // placeholder file: a solid image in the item's colour, at most 1200 px wide
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"item_" + i.id + "_" + l.size + ".png\"");
            send(ex, 200, "application/octet-stream", png(1200, Math.max(1, 1200 * i.height / i.width), cat.colors.get(i.color)));
        } else if (seg.length == 3 && seg[0].equals("media")) {
            Item i = items.get(Long.parseLong(seg[1]));
            // no video is generated: the preview URL serves a still frame in the item's colour
            send(ex, i == null ? 404 : 200, "image/png", i == null ? new byte[0] : png(320, 180, cat.colors.get(i.color)));
        } else if (seg[0].equals("web") || path.endsWith(".html") || path.endsWith(".pdf")) {
            String query = ex.getRequestURI().getRawQuery();
            send(ex, 200, "text/html; charset=utf-8", webPage(seg, parseForm(query == null ? "" : query)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Web pages the app opens in its browser: plans/earnings of the session's user, an item, a lightbox, a document. */
    private String webPage(String[] seg, Map<String, String> q) {
        String title, body;
        String page = seg.length > 1 ? seg[1] : seg[0];
        Session s = sessions.get(str(q, "sid"));
        User u = s == null || s.expires < now() ? null : users.get(s.userId);
        if (seg[0].equals("web") && (page.equals("plans") || page.equals("earnings"))) {
            title = page.equals("plans") ? "Plans and pricing" : "Earnings";
            if (u == null) body = "<p>Log in to see your account.</p>";
            else if (page.equals("earnings")) body = "<p>" + u.login + ": earned balance $" + u.balance + "</p>";
            else {
                rollSubscriptionDay(u);
                body = "<p>" + u.login + "</p><ul><li>Credits: " + u.credits + "</li><li>Subscription downloads left today: "
                        + (u.subDaily - u.subUsed) + "</li><li>Image packs: " + u.bonus + "</li><li>On demand: " + u.onDemand + "</li></ul>";
            }
        } else if (seg[0].equals("web") && seg.length == 3 && page.equals("item") && items.containsKey(num(m2("id", seg[2]), "id", -1))) {
            Item i = items.get(Long.parseLong(seg[2]));
            title = i.title;
            body = "<img src=\"" + preview(i.id) + "\"><p>" + i.description + "</p><p>by " + i.username + "</p>";
        } else if (seg[0].equals("web") && seg.length == 3 && page.equals("lightbox") && boxes.containsKey(num(m2("id", seg[2]), "id", -1))) {
            Box b = boxes.get(Long.parseLong(seg[2]));
            title = b.title;
            body = "<ul>" + b.items.keySet().stream().map(id -> "<li>" + items.get(id).title + "</li>").collect(Collectors.joining()) + "</ul>";
        } else {
            title = seg[seg.length - 1].replaceAll("\\.(html|pdf)$", "").replaceAll("[-_]", " ");
            body = "<p>" + title + " (document served by the local replacement server).</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }

    private static String colorFor(String key) {
        String[] palette = {"#5C6BC0", "#26A69A", "#EF6C00", "#8D6E63", "#7E57C2", "#42A5F5"};
        return palette[Math.abs(key.hashCode() % palette.length)];
    }

    /** Solid-colour RGB PNG, written by hand (no AWT needed). */
    static byte[] png(int w, int h, String hex) {
        int rgb = Integer.parseInt(hex.substring(1), 16);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16); row[2 + x * 3] = (byte) (rgb >> 8); row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
