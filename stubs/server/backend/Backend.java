/*
 * Stand-in for the app's PHP backend and for the OpenWeatherMap service, for local runs and tests.
 * Own code, written from the app's callers; JDK only (com.sun.net.httpserver).
 *
 *   mSite_link = http://127.0.0.1:PORT/android/   every *.php endpoint
 *   mSiteRow   = http://127.0.0.1:PORT/           PHPMailer/android_ResetPassWordByEmail.php, salalah_photo/, Users_avatar/, icons/
 *   weather    = GET /data/2.5/weather?lat=..&lon=..  (the app reaches it with http.proxyHost=127.0.0.1, http.proxyPort=PORT)
 *
 * An in-memory store, loaded from stubs/server/seed.txt (relative to the working directory) and changed by the requests.
 * Run on its own from /work/main:  java stubs/server/backend/Backend.java 8080
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Backend {

    /**
     * reset() reads this file on every call, including from the constructor, so a missing file
     * makes start() throw instead of serving an empty store.
     */
    static final String SEED = "stubs/server/seed.txt";
    /**
     * Time zone for the DateTime stamps insert() writes and for placing the seeded sunrise and
     * sunset clock times on today's date.
     */
    static final ZoneId ZONE = ZoneId.of("Asia/Muscat");
    /**
     * The paid tiers, in the order their All_Service_<tier> keys appear in replies; payType()
     * accepts only these and tier() reports only these.
     */
    static final List<String> TIERS = Arrays.asList("Gold", "Silver", "Bronze");
    /**
     * Seed columns whose non-empty values name image files; reset() records those names so image()
     * can answer them with a generated picture.
     */
    static final List<String> IMAGE_COLS = Arrays.asList("photo_icon", "photo1", "Photo_link", "photo_link", "PhotoLink", "Avatar");

    /**
     * Maps each table name to its rows in insertion order. Each row maps a column to its text and
     * is changed in place by the endpoints, so list order is the order replies use.
     */
    private final Map<String, List<Map<String, String>>> db = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();      // "salalah_photo/<name>" -> uploaded bytes
    /**
     * Holds bare file names without a folder, so a seeded name is served from any of the three
     * image folders.
     */
    private final Set<String> seedImages = new HashSet<>();
    /**
     * Generated image bytes keyed by bare file name; reset() leaves this cache as it is.
     */
    private final Map<String, byte[]> generated = new HashMap<>();
    private final Random rnd = new Random();
    private final Map<String, String> failing = new HashMap<>();   // "/android/<endpoint>" -> reply body (null: status 500)
    private final HttpServer server;

    /**
     * An argument of 0 lets the system pick a free port, which the printed line reports through
     * port(); a non-numeric argument ends with NumberFormatException.
     */
    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: http://127.0.0.1:" + b.port() + "/android/ (weather via proxy 127.0.0.1:" + b.port() + ")");
    }

    /**
     * Turns the checked IOException from binding, for example a port already in use, into an
     * UncheckedIOException, so tests can call this without a try block.
     */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Backend(int port) throws IOException {
        // The store is loaded before the server starts, so the first request already sees seeded
        // data; a bad seed file fails here and no port is bound.
        reset();
        // Listens on the loopback address only; a backlog of 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // A single context for "/" sends every path to handle(), which does all routing itself.
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Returns copies of the rows, so a test can read state without changing the store; an unknown
     * table gives an empty list and is created as a side effect of t().
     */
    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> r : t(table)) copy.add(new LinkedHashMap<>(r));
        return copy;
    }

    /** For tests, until reset(): the endpoint (e.g. "LogIn.php") answers 500, or 200 with the given non-JSON reply. */
    public synchronized void fail(String endpoint, String reply) {
        // The key carries the /android/ prefix because handle() matches it against the full
        // request path before any routing.
        failing.put("/android/" + endpoint, reply);
    }

    /**
     * The seed has a "[table]" line, then one pipe-separated line of column names, then one line
     * per row; blank lines and lines whose first character is '#' are skipped.
     */
    public synchronized void reset() {
        // Everything a test may have changed is dropped, so each reset() starts again from the
        // same seed.
        failing.clear();
        db.clear();
        files.clear();
        seedImages.clear();
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(SEED), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("seed " + Paths.get(SEED).toAbsolutePath(), e);
        }
        String table = null;
        String[] cols = null;
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                // The table name is the text between '[' and the first ']'; calling t() registers
                // it even if no rows follow, so it reads as an empty table.
                table = line.substring(1, line.indexOf(']'));
                t(table);
                cols = null;
            } else if (cols == null) {
                // The limit -1 keeps trailing empty fields, so "a|b|" gives three columns, the
                // last named "".
                cols = line.split("\\|", -1);
            } else {
                String[] v = line.split("\\|", -1);
                String[] kv = new String[cols.length * 2];
                for (int i = 0; i < cols.length; i++) {
                    // Missing trailing values read as "", extra values are ignored, and a literal
                    // backslash followed by n becomes a line break.
                    String s = i < v.length ? v[i].replace("\\n", "\n") : "";
                    // A signed Expiry_Date counts days from now: "+30" becomes now plus 30 × 86400
                    // = 2,592,000 seconds, and "-1" lands a day in the past, so tier() treats it
                    // as lapsed.
                    if (cols[i].equals("Expiry_Date") && (s.startsWith("+") || s.startsWith("-")))
                        s = String.valueOf(nowSec() + Long.parseLong(s) * 86400);
                    if (IMAGE_COLS.contains(cols[i]) && !s.isEmpty()) seedImages.add(s);
                    kv[2 * i] = cols[i];
                    kv[2 * i + 1] = s;
                }
                // A seeded id column overrides the id insert() would assign, and a seeded DateTime
                // is kept instead of the current time.
                insert(table, kv);
            }
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        // Defaults for a normal JSON reply; each branch below and the catch block set the body,
        // and any exception ends as a 500 carrying the exception text.
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        try {
            String path = ex.getRequestURI().getPath();   // also for absolute-URI (proxy) requests
            // The request body is read before taking the lock, so a slow upload does not hold up
            // other requests.
            Map<String, String> p = params(ex);
            Object reply = null;
            String raw = null;
            // All reads and changes of the store happen under this object's monitor, the same one
            // rows(), fail() and reset() use; the reply is written after the lock is released.
            synchronized (this) {
                // A failing endpoint wins over normal routing; a stored reply goes out as plain
                // text with status 200.
                if (failing.containsKey(path)) {
                    raw = failing.get(path);
                    if (raw == null) throw new IllegalStateException("failing for a test: " + path);
                } else if (path.equals("/data/2.5/weather")) {
                    reply = weather(p);
                } else if (path.equals("/PHPMailer/android_ResetPassWordByEmail.php")) {
                    reply = resetPassword(p);
                } else if (path.startsWith("/android/")) {
                    // api() returns null for an unknown endpoint name, which falls through to
                    // image() and then to 404.
                    reply = api(path.substring("/android/".length()), p);
                }
            }
            if (raw != null) {
                type = "text/plain; charset=UTF-8";
                body = raw.getBytes(StandardCharsets.UTF_8);
            } else if (reply != null) {
                body = json(reply).getBytes(StandardCharsets.UTF_8);
            } else {
                body = image(path);
                if (body != null) {
                    // Uploaded files are always named .jpg, so the type is chosen from the first
                    // byte: 0x89 opens a PNG file, and anything else is labelled JPEG.
                    type = body[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
                } else {
                    status = 404;
                    type = "text/plain; charset=UTF-8";
                    body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            // The trace goes to the server's stderr; the client gets only the exception's
            // toString().
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=UTF-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // With com.sun.net.httpserver a length of 0 means chunked encoding, so an empty body, such
        // as from fail(endpoint, ""), is sent as an empty chunked reply.
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query string and form body (application/x-www-form-urlencoded, UTF-8). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        // Query pairs come first, then body pairs, so a key sent in both places takes the body's
        // value: "?a=1" with body "a=2" gives a=2.
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String part : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            // A piece without '=' maps its name to ""; '+' decodes to a space, and a malformed
            // %-escape throws IllegalArgumentException, which handle() answers with 500.
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private Object api(String name, Map<String, String> p) {
        // Only get() is overridden and the map itself stays empty, so handlers must read
        // parameters through get(); containsKey or getOrDefault on it would find nothing.
        // weather() and resetPassword() get the raw map instead.
        Map<String, String> d = new HashMap<String, String>() {   // a missing param reads as "", values trimmed
            @Override
            public String get(Object k) {
                return p.getOrDefault(k, "").trim();
            }
        };
        // Names must match exactly, capitals included.
        switch (name) {
            case "get_index.php": return getIndex(d);
            case "LogIn.php": return logIn(d);
            case "Registration.php": return registration(d);
            case "upDate_Profile.php": return updateProfile(d);
            case "get_Comments.php": return getComments(d);
            case "add_comment.php": return addComment(d);
            case "delete_comment.php": return delete("comments", d.get("Key_ID"));
            case "add_like.php": return addLike(d);
            case "Add_New_UpLoadPhoto_Location.php": return addPhoto(d, false);
            case "Add_UpLoadPhoto_Service.php": return addPhoto(d, true);
            case "get_Photos.php": return getPhotos(d);
            case "get_ChatRoom.php": return getChat();
            case "add_ChatRoom.php": return addChat(d);
            case "delete_ChatRoom.php": return delete("chat", d.get("Key_ID"));
            case "get_All_Users_Added_Services.php": return getProfileItems(d);
            case "UpDate_Service_Status.php": return updateStatus(d);
            case "get_AllLocation.php": return getPlaces(d);
            case "get_Services.php": return getServices(d);
            case "get_all_Section.php": return one("All_Sections", sections());
            case "Add_New_Location.php": return addPlace(d);
            case "Add_New_Service.php": return addService(d);
            case "UPLoadLocation.php": return upLoadLocation(d);
            case "get_gallery.php": return getGallery();
            case "get_gallery_Comments.php": return getGalleryComments(d);
            case "delete_photo_gallery.php": return deleteGallery(d);
            case "Add_New_Photo_Gallery.php": return addGallery(d);
            case "get_Favorites.php": return getFavorites(d);
            case "Add_User_PayRemoveAds.php": return payRemoveAds(d);
            case "Add_User_PayType.php": return payType(d);
            case "Add_New_Report_msg.php": return report(d);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ home, lists

    private Object getIndex(Map<String, String> p) {
        String key = p.get("User_key"), dev = p.get("DeviceID"), word = p.get("SearchWord");
        // Every call logs a visit row, even with an empty DeviceID, so the Visits total below
        // already counts this request.
        insert("visits", "DeviceID", dev);
        String check = "";
        if (!key.isEmpty()) {
            Map<String, String> u = user(key);
            // Gives "" without a key; an unknown key gives NO_Device, and a blocked user gets
            // Block before any device test. A user bound to device "A" calling from "B" gets
            // NO_Device, while one with an empty DeviceID is OK from any device.
            check = u == null ? "NO_Device" : blocked(u) ? "Block"
                    : !g(u, "DeviceID").isEmpty() && !g(u, "DeviceID").equals(dev) ? "NO_Device" : "OK";
        }
        List<Object> menu = new ArrayList<>();
        // One entry per loc_menu row, counting the active places of its LocationType and summing
        // their total_show; the search word does not narrow these counts.
        for (Map<String, String> m : t("loc_menu")) {
            List<Map<String, String>> ps = select("places", r -> active(r) && g(r, "LocationType").equals(g(m, "LocationType")));
            menu.add(o("id", num(m.get("id")), "LocationType", g(m, "LocationType"), "Title", g(m, "Title"), "Title_e", g(m, "Title_e"),
                    "info", g(m, "info"), "info_e", g(m, "info_e"), "Total_Location", ps.size(),
                    "total_show", ps.stream().mapToInt(r -> num(r.get("total_show"))).sum(), "photo_icon", g(m, "photo_icon")));
        }
        List<Object> sections = sections();
        // Active places matching the word, by total_show descending, with ties kept in store order
        // because sorting an ordered stream is stable; at most 10 are sent.
        List<Object> top = select("places", r -> active(r) && found(r, word, "Title", "Title_e", "Info", "Info_e")).stream()
                .sorted(Comparator.comparingInt((Map<String, String> r) -> -num(r.get("total_show"))))
                .limit(10).map(this::place).collect(Collectors.toList());
        // Total_Service counts active services only, while the gallery, visit, user, comment and
        // like totals count every row of their tables.
        Map<String, Object> res = o("Total_Service", select("services", this::active).size(), "Total_gallery", t("gallery").size(),
                "Visits", t("visits").size(), "Total_Users", t("users").size(), "Total_comment", t("comments").size(),
                "Total_lik", t("likes").size(), "checkUser", check, "All_location_menu", menu,
                "All_6_MainServices", sections.subList(0, Math.min(6, sections.size())), "All_List_Sections", sections,
                "All_10_MainSite", top);
        // Only services with a running tier appear here; an untiered or lapsed service is left out
        // of all three lists.
        for (String tier : TIERS)
            res.put("All_Service_" + tier, services(r -> tier.equals(tier(r)) && found(r, word, "Title", "text", "tel", "tel2")));
        return Collections.singletonList(res);
    }

    private List<Object> sections() {
        // One entry per sections row, with the number of active services of its ServiceType; no
        // search word applies.
        List<Object> out = new ArrayList<>();
        for (Map<String, String> s : t("sections"))
            out.add(o("id", num(s.get("id")), "Total_ServicesType", select("services", r -> active(r) && g(r, "ServiceType").equals(g(s, "ServiceType"))).size(),
                    "ServiceType", g(s, "ServiceType"), "Section", g(s, "Section"), "info", g(s, "info"), "info_e", g(s, "info_e"), "photo_icon", g(s, "photo_icon")));
        return out;
    }

    private Object getPlaces(Map<String, String> p) {
        String type = p.get("ServiceType"), word = p.get("SearchWord");
        // The ServiceType parameter filters the LocationType column; an empty value returns active
        // places of every type.
        return one("Array_LocationType", select("places", r -> active(r) && (type.isEmpty() || g(r, "LocationType").equals(type))
                && found(r, word, "Title", "Title_e", "Info", "Info_e")).stream().map(this::place).collect(Collectors.toList()));
    }

    private Object getServices(Map<String, String> p) {
        String type = p.get("ServiceType"), word = p.get("SearchWord");
        // Shared type and word filter; since tier() returns one name from TIERS or "", each
        // matching active service lands in exactly one of the four lists.
        Predicate<Map<String, String>> of = r -> (type.isEmpty() || g(r, "ServiceType").equals(type)) && found(r, word, "Title", "text", "tel", "tel2");
        Map<String, Object> res = new LinkedHashMap<>();
        for (String tier : TIERS) res.put("All_Service_" + tier, services(r -> of.test(r) && tier.equals(tier(r))));
        res.put("All_Service", services(r -> of.test(r) && tier(r).isEmpty()));
        return Collections.singletonList(res);
    }

    private List<Object> services(Predicate<Map<String, String>> which) {
        return select("services", r -> active(r) && which.test(r)).stream().map(this::service).collect(Collectors.toList());
    }

    private Object getProfileItems(Map<String, String> p) {
        String key = p.get("User_key");
        // Lists the caller's own items in every status except 4, newest first; the empty-key guard
        // keeps out places made by upLoadLocation(), whose User_key is "".
        Predicate<Map<String, String>> mine = r -> !key.isEmpty() && g(r, "User_key").equals(key) && !g(r, "status").equals("4");
        Map<String, Object> res = o("All_location", reversed(select("places", mine)).stream().map(this::place).collect(Collectors.toList()),
                "All_Service", reversed(select("services", mine)).stream().map(this::service).collect(Collectors.toList()));
        return Collections.singletonList(res);
    }

    private Object getFavorites(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        // Keys are comma-separated and answered in the order given, with places looked up before
        // services; unknown or inactive keys are skipped and a repeated key gives a repeated
        // entry.
        for (String k : p.get("Key_ID").split(",")) {
            Map<String, String> r = find("places", "Key_ID", k.trim());
            boolean loc = r != null;
            if (r == null) r = find("services", "Key_ID", k.trim());
            if (r == null || !active(r)) continue;
            // Places and services share one shape here: a place's Info and LocGPS go out as text
            // and loc, and LocORServ tells the two apart.
            out.add(o("id", g(r, "id"), "Key_ID", g(r, "Key_ID"), "User_key", g(r, "User_key"), "UserName", nameOf(r), "Title", g(r, "Title"),
                    "text", g(r, loc ? "Info" : "text"), "loc", g(r, loc ? "LocGPS" : "loc"), "photo1", g(r, "photo1"),
                    "LocORServ", loc ? "Loc" : "Serv", "comments", count("comments", "Parent", g(r, "Key_ID")),
                    "likes", count("likes", "Key_ID", g(r, "Key_ID")), "total_show", num(r.get("total_show"))));
        }
        return one("All_Favorites", out);
    }

    private Map<String, Object> place(Map<String, String> r) {
        String k = g(r, "Key_ID");
        // Comment and like counts are computed on each call from their tables; status and
        // total_show go out as numbers, id as text.
        return o("id", g(r, "id"), "Key_ID", k, "User_key", g(r, "User_key"), "UserName", nameOf(r), "LocationType", g(r, "LocationType"),
                "Title", g(r, "Title"), "Title_e", g(r, "Title_e"), "Info", g(r, "Info"), "Info_e", g(r, "Info_e"), "LocGPS", g(r, "LocGPS"),
                "photo1", g(r, "photo1"), "status", num(r.get("status")), "comments", count("comments", "Parent", k),
                "likes", count("likes", "Key_ID", k), "total_show", num(r.get("total_show")));
    }

    private Map<String, Object> service(Map<String, String> r) {
        String k = g(r, "Key_ID");
        // PayType is the running tier, so a lapsed tier already shows "" though the stored PayType
        // keeps its name; Expiry_Date goes out as epoch seconds.
        return o("id", g(r, "id"), "Key_ID", k, "User_key", g(r, "User_key"), "UserName", nameOf(r), "ServiceType", g(r, "ServiceType"),
                "Title", g(r, "Title"), "tel", g(r, "tel"), "tel2", g(r, "tel2"), "text", g(r, "text"), "loc", g(r, "loc"),
                "photo1", g(r, "photo1"), "PayType", tier(r), "Expiry_Date", lng(r.get("Expiry_Date")), "status", num(r.get("status")),
                "comments", count("comments", "Parent", k), "likes", count("likes", "Key_ID", k), "total_show", num(r.get("total_show")));
    }

    // ------------------------------------------------------------------ details: photos, comments, likes

    private Object getComments(Map<String, String> p) {
        String k = p.get("Key_ID");
        Map<String, String> item = record(k);
        // Each fetch of the details counts as one view: "7" becomes "8", and a missing or
        // non-numeric total_show restarts at 1.
        if (item != null) item.put("total_show", String.valueOf(num(item.get("total_show")) + 1));
        List<Object> photos = new ArrayList<>();
        for (Map<String, String> r : select("photos", r -> g(r, "Key_ID").equals(k)))
            photos.add(o("Photo_link", g(r, "Photo_link"), "User_key", g(r, "User_key"), "UserName", nameOf(r), "Avatar", avatarOf(r)));
        return Collections.singletonList(o("All_Photos", photos, "All_Comments", comments(k)));
    }

    private Object getGalleryComments(Map<String, String> p) {
        return one("All_Comments", comments(p.get("Key_ID")));
    }

    private List<Object> comments(String parent) {
        List<Object> out = new ArrayList<>();
        // Comments of one parent, oldest first; Key_ID here is the comment's own key, which
        // delete_comment.php accepts.
        for (Map<String, String> r : select("comments", r -> g(r, "Parent").equals(parent)))
            out.add(o("id", g(r, "id"), "Key_ID", g(r, "Key_ID"), "User_key", g(r, "User_key"), "UserName", nameOf(r),
                    "Avatar", avatarOf(r), "text", g(r, "text"), "DateTime", g(r, "DateTime")));
        return out;
    }

    private Object addComment(Map<String, String> p) {
        Map<String, String> u = user(p.get("User_key"));
        // The target may be a place, a service or a gallery photo; an unknown user, empty text or
        // unknown target gives Try_again before the block test.
        if (u == null || p.get("text").isEmpty() || (record(p.get("Key_ID")) == null && find("gallery", "Key_ID", p.get("Key_ID")) == null))
            return ok("Try_again");
        if (blocked(u)) return ok("Block");
        // The comment gets its own generated key, while Parent holds the item's Key_ID, which
        // comments() and the counts filter on.
        insert("comments", "Key_ID", key("c"), "Parent", p.get("Key_ID"), "User_key", g(u, "User_key"), "UserName", g(u, "UserName"), "text", p.get("text"));
        return ok("Add_OK");
    }

    private Object addLike(Map<String, String> p) {
        Map<String, String> u = user(p.get("User_key"));
        String k = p.get("Key_ID");
        if (u == null || (record(k) == null && find("gallery", "Key_ID", k) == null)) return ok("Try_again");
        if (blocked(u)) return ok("Block");
        // A like is stored once per user and item; liking again still answers Add_OK and adds
        // nothing.
        if (select("likes", r -> g(r, "Key_ID").equals(k) && g(r, "User_key").equals(g(u, "User_key"))).isEmpty())
            insert("likes", "Key_ID", k, "User_key", g(u, "User_key"));
        return ok("Add_OK");
    }

    /** Add_UpLoadPhoto_Service.php (while saving a place/service) and Add_New_UpLoadPhoto_Location.php (contributed photo). */
    private Object addPhoto(Map<String, String> p, boolean mayDeleteOld) {
        Map<String, String> item = record(p.get("Key_ID"));
        Map<String, String> u = user(p.get("User_key"));
        // An empty image answers Empty before the item and user are checked.
        if (p.get("Img_Base64").isEmpty()) return ok("Empty");
        if (item == null || u == null || blocked(u)) return ok("Error_INSERT");
        // Only the service form's upload may replace photos: with DeleteOldPhoto set to Delete,
        // every photo row of the item and its uploaded bytes go, and photo1 is cleared so the new
        // upload becomes the cover.
        if (mayDeleteOld && p.get("DeleteOldPhoto").equals("Delete")) {
            // select() returns a new list, so removing rows from the photos table inside this loop
            // raises no ConcurrentModificationException.
            for (Map<String, String> r : select("photos", r -> g(r, "Key_ID").equals(g(item, "Key_ID")))) {
                files.remove("salalah_photo/" + g(r, "Photo_link"));
                t("photos").remove(r);
            }
            item.put("photo1", "");
        }
        String name = save("salalah_photo", "p", p.get("Img_Base64"));
        if (name == null) return ok("Error_INSERT");
        insert("photos", "Key_ID", g(item, "Key_ID"), "Photo_link", name, "User_key", g(u, "User_key"));
        // The first photo of an item becomes its cover; later uploads leave photo1 alone.
        if (g(item, "photo1").isEmpty()) item.put("photo1", name);
        return ok("Add_OK");
    }

    private Object getPhotos(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : select("photos", r -> g(r, "Key_ID").equals(p.get("Key_ID"))))
            out.add(o("Photo_link", g(r, "Photo_link")));
        return one("All_Photos", out);
    }

    // ------------------------------------------------------------------ adding and changing places / services

    private Object addPlace(Map<String, String> p) {
        // The owner key is read from User_Key with a capital K, as in addService(), while other
        // endpoints read User_key.
        Map<String, String> u = user(p.get("User_Key"));
        if (u == null) return ok("Try_again");
        if (blocked(u)) return ok("Block");
        if (p.get("Title").isEmpty() || p.get("Key_ID").isEmpty()) return ok("Empty");
        // Any UserType containing "Admin" counts, so "SuperAdmin" would too.
        boolean admin = g(u, "UserType").contains("Admin");
        Map<String, String> r = find("places", "Key_ID", p.get("Key_ID"));
        // An update needs an existing place owned by the caller unless the caller is an admin; an
        // admin's edit stays at status 1, anyone else's goes to 3 and leaves the public lists,
        // which show only status 1.
        if (p.get("UpDateOrNew").equals("UPDate")) {
            if (r == null || !(admin || g(r, "User_key").equals(g(u, "User_key")))) return ok("Try_again");
            if (!p.get("LocationType").isEmpty()) r.put("LocationType", p.get("LocationType"));
            r.put("status", admin ? "1" : "3");
        } else {
            // A new place's Key_ID comes from the request and must not be used by any place or
            // service.
            if (r != null || record(p.get("Key_ID")) != null) return ok("Try_again");
            r = insert("places", "Key_ID", p.get("Key_ID"), "User_key", g(u, "User_key"), "UserName", p.get("UserName"),
                    "LocationType", p.get("LocationType"), "photo1", "", "status", admin ? "1" : "0", "total_show", "0", "DeviceID", p.get("DeviceID"));
        }
        r.put("Title", p.get("Title"));
        // The request has one title and one text, so the _e columns get copies of the same values.
        r.put("Title_e", p.get("Title"));
        r.put("Info", p.get("text"));
        r.put("Info_e", p.get("text"));
        r.put("LocGPS", p.get("LocGPS"));
        return ok("Add_OK");
    }

    private Object addService(Map<String, String> p) {
        Map<String, String> u = user(p.get("User_Key"));
        if (u == null || p.get("Key_ID").isEmpty()) return ok("Try_again");
        if (blocked(u)) return ok("Block");
        // Empty only when title, text and tel are all empty; any one of them is enough.
        if (p.get("Title").isEmpty() && p.get("text").isEmpty() && p.get("tel").isEmpty()) return ok("Empty");
        boolean admin = g(u, "UserType").contains("Admin");
        // A non-admin may publish at once by sending status 1; otherwise new services start at 0
        // and edited ones go to 3.
        boolean live = admin || p.get("status").equals("1");
        // record() also finds places, so an update can reach a place and a new service cannot
        // reuse any place's Key_ID.
        Map<String, String> r = record(p.get("Key_ID"));
        if (p.get("UpDateOrNew").equals("UPDate")) {
            if (r == null || !(admin || g(r, "User_key").equals(g(u, "User_key")))) return ok("Try_again");
            r.put("status", live ? "1" : "3");
            if (r.containsKey("LocGPS")) {   // the details screen's edit button opens the service form for places too
                r.put("Title", p.get("Title"));
                r.put("Info", p.get("text"));
                r.put("LocGPS", p.get("Loc"));
                return ok("Add_OK");
            }
        } else {
            if (r != null) return ok("Try_again");
            r = insert("services", "Key_ID", p.get("Key_ID"), "User_key", g(u, "User_key"), "UserName", p.get("UserName"),
                    "ServiceType", p.get("ServiceType"), "photo1", "", "PayType", "", "Expiry_Date", "0",
                    "status", live ? "1" : "0", "total_show", "0", "DeviceID", p.get("DeviceID"));
        }
        // All four fields are copied even when empty, so an update with an empty tel2 clears it.
        for (String c : new String[]{"Title", "tel", "tel2", "text"}) r.put(c, p.get(c));
        r.put("loc", p.get("Loc"));
        return ok("Add_OK");
    }

    private Object upLoadLocation(Map<String, String> p) {
        // Needs at least one of the two titles; no user is checked, and the place gets an empty
        // owner, a server-made key and status 0.
        if (p.get("title").isEmpty() && p.get("title_e").isEmpty()) return ok("Empty");
        String k = key("k");
        // An empty photo field stays "" and a failed decode gives null; the cover is photo1's
        // file, so with only photo2 sent, its file becomes the cover.
        String p1 = p.get("photo1").isEmpty() ? "" : save("salalah_photo", "p", p.get("photo1"));
        String p2 = p.get("photo2").isEmpty() ? "" : save("salalah_photo", "p", p.get("photo2"));
        if (p1 == null || p2 == null) return ok("Error_INSERT");
        insert("places", "Key_ID", k, "User_key", "", "UserName", "", "LocationType", p.get("LocationType"), "Title", p.get("title"),
                "Title_e", p.get("title_e"), "Info", p.get("info"), "Info_e", p.get("info_e"), "LocGPS", p.get("gps"),
                "photo1", p1.isEmpty() ? p2 : p1, "status", "0", "total_show", "0");
        for (String n : new String[]{p1, p2}) if (!n.isEmpty()) insert("photos", "Key_ID", k, "Photo_link", n, "User_key", "");
        return ok("Add_OK");
    }

    private Object updateStatus(Map<String, String> p) {
        Map<String, String> r = record(p.get("Key_ID"));
        String s = p.get("status");
        boolean shown = g(r == null ? Collections.emptyMap() : r, "status").matches("[12]");   // hide/show only what passed review
        // Status 4 may be set on any existing place or service, 1 and 2 only when the current
        // status is already 1 or 2: a place at 0 asked for 1 gets Try_again, one at 2 asked for 1
        // gets UPDATE_OK.
        if (r == null || !(s.equals("4") || (s.matches("[12]") && shown))) return ok("Try_again");
        r.put("status", s);
        return ok("UPDATE_OK");
    }

    // ------------------------------------------------------------------ chat, gallery

    private Object getChat() {
        List<Object> out = new ArrayList<>();
        // Messages oldest first, unlike the gallery, which is sent newest first.
        for (Map<String, String> r : t("chat"))
            out.add(o("id", g(r, "id"), "Key_ID", g(r, "Key_ID"), "UserName", nameOf(r), "Avatar", avatarOf(r), "ChatText", g(r, "ChatText"),
                    "RText", g(r, "RText"), "PhotoLink", g(r, "PhotoLink"), "DateTime", g(r, "DateTime")));
        return one("All_ChatRoom", out);
    }

    private Object addChat(Map<String, String> p) {
        Map<String, String> u = user(p.get("User_key"));
        // A message needs text or a picture; the other fields are read as Rtext and a lower-case
        // deviceID.
        if (u == null || (p.get("text").isEmpty() && p.get("Photo1String").isEmpty())) return ok("Try_again");
        if (blocked(u)) return ok("Block");
        String photo = p.get("Photo1String").isEmpty() ? "" : save("salalah_photo", "m", p.get("Photo1String"));
        if (photo == null) return ok("Try_again");
        insert("chat", "Key_ID", key("m"), "User_key", g(u, "User_key"), "UserName", g(u, "UserName"), "ChatText", p.get("text"),
                "RText", p.get("Rtext"), "PhotoLink", photo, "DeviceID", p.get("deviceID"));
        return ok("Add_OK");
    }

    private Object getGallery() {
        List<Object> coms = new ArrayList<>();
        // Comments whose Parent is a gallery photo; their Key_ID here is the photo's key rather
        // than the comment's own, and id goes out as a number.
        for (Map<String, String> c : select("comments", c -> find("gallery", "Key_ID", g(c, "Parent")) != null))
            coms.add(o("id", num(c.get("id")), "Key_ID", g(c, "Parent"), "User_key", g(c, "User_key"), "text", g(c, "text"),
                    "DateTime", g(c, "DateTime"), "Avatar", avatarOf(c), "UserName", nameOf(c)));
        List<Object> photos = new ArrayList<>();
        for (Map<String, String> r : reversed(t("gallery")))
            photos.add(o("id", g(r, "id"), "Key_ID", g(r, "Key_ID"), "User_key", g(r, "User_key"), "UserName", nameOf(r), "Avatar", avatarOf(r),
                    "photo_link", g(r, "photo_link"), "title", g(r, "title"), "text", g(r, "text"), "DateTime", g(r, "DateTime"),
                    "comments", count("comments", "Parent", g(r, "Key_ID")), "likes", count("likes", "Key_ID", g(r, "Key_ID"))));
        return Collections.singletonList(o("All_galleryCom", coms, "All_gallery", photos));
    }

    private Object addGallery(Map<String, String> p) {
        Map<String, String> u = user(p.get("User_key"));
        if (u == null) return ok("Try_again");
        if (blocked(u)) return ok("Block");
        // User and block checks come before the empty-field check, so an unknown user gets
        // Try_again even with an empty form.
        if (p.get("Title").isEmpty() || p.get("Img_Base64").isEmpty()) return ok("Empty");
        String name = save("salalah_photo", "g", p.get("Img_Base64"));
        if (name == null) return ok("Try_again");
        insert("gallery", "Key_ID", key("g"), "User_key", g(u, "User_key"), "UserName", g(u, "UserName"), "photo_link", name,
                "title", p.get("Title"), "text", p.get("text"));
        return ok("Add_OK");
    }

    private Object deleteGallery(Map<String, String> p) {
        // Removing a gallery photo also drops its uploaded bytes and every comment and like keyed
        // to it, so no count points at a photo that is gone.
        Map<String, String> r = find("gallery", "Key_ID", p.get("Key_ID"));
        if (r == null) return ok("Try_again");
        t("gallery").remove(r);
        files.remove("salalah_photo/" + g(r, "photo_link"));
        t("comments").removeIf(c -> g(c, "Parent").equals(g(r, "Key_ID")));
        t("likes").removeIf(c -> g(c, "Key_ID").equals(g(r, "Key_ID")));
        return ok("Delete_OK");
    }

    /** delete_comment.php / delete_ChatRoom.php: the row's own Key_ID (or its id). */
    private Object delete(String table, String k) {
        // Every row whose Key_ID or id equals the key is removed: "3" removes the row with id 3 as
        // well as any row keyed "3". An empty key removes nothing.
        boolean gone = !k.isEmpty() && t(table).removeIf(r -> g(r, "Key_ID").equals(k) || g(r, "id").equals(k));
        return ok(gone ? "Delete_OK" : "Try_again");
    }

    // ------------------------------------------------------------------ accounts

    private Object logIn(Map<String, String> p) {
        // The user name matches without regard to case, the password exactly; wrong credentials
        // answer ERROR_LogIn before the block test.
        Map<String, String> u = findIgnoreCase("UserName", p.get("Login_UserName"));
        if (u == null || !g(u, "PassWord").equals(p.get("Login_password"))) return ok("ERROR_LogIn");
        if (blocked(u)) return ok("Block");
        // Logging in binds the account to this device, which getIndex() checks and updateProfile()
        // uses to find the account.
        u.put("DeviceID", p.get("DeviceID"));
        // System.nanoTime() values are comparable only within one JVM run; updateProfile() picks
        // the account with the largest.
        u.put("LastLogin", String.valueOf(System.nanoTime()));
        return Collections.singletonList(o("success", "LogIn_OK", "PayType", g(u, "PayType"), "User_key", g(u, "User_key"),
                "UserEmail", g(u, "UserEmail"), "NewAvatarLog", g(u, "Avatar"), "UserType", g(u, "UserType")));
    }

    private Object registration(Map<String, String> p) {
        String name = p.get("UserName"), email = p.get("UserEmail");
        // Name, email and password are required; name and email must then be unused by any user,
        // compared without regard to case.
        if (name.isEmpty() || email.isEmpty() || p.get("UserPassWord").isEmpty()) return ok("Empty");
        if (findIgnoreCase("UserName", name) != null) return ok("UserName_Exists");
        if (findIgnoreCase("UserEmail", email) != null) return ok("Email_Exists");
        // An avatar is optional; one that fails to decode answers Try_again and no user is
        // created.
        String avatar = p.get("UserAvatar").isEmpty() ? "" : save("Users_avatar", "a", p.get("UserAvatar"));
        if (avatar == null) return ok("Try_again");
        Map<String, String> u = insert("users", "User_key", key("u"), "UserName", name, "UserEmail", email, "PassWord", p.get("UserPassWord"),
                "Avatar", avatar, "UserType", "User", "PayType", "", "DeviceID", p.get("DeviceID"), "Country", p.get("Country"),
                "Blocked", "0", "LastLogin", String.valueOf(System.nanoTime()));
        return Collections.singletonList(o("success", "Reg_OK", "User_key", g(u, "User_key"), "UserEmail", email,
                "NewAvatarLog", avatar, "UserType", "User", "PayType", ""));
    }

    private Object updateProfile(Map<String, String> p) {
        String dev = p.get("deviceID");
        // The account is found by device, not by key: among users bound to this deviceID the
        // largest LastLogin wins, so B at 250 beats A at 100. An empty deviceID finds nobody.
        Map<String, String> u = select("users", r -> !dev.isEmpty() && g(r, "DeviceID").equals(dev)).stream()
                .max(Comparator.comparingLong(r -> lng(r.get("LastLogin")))).orElse(null);
        if (u == null) return ok("Try_again");
        // The old password must match before any field changes.
        if (!g(u, "PassWord").equals(p.get("PassWordOld"))) return ok("ERROR_PassWord");
        String name = p.get("UserName"), email = p.get("MyEmail");
        if (name.isEmpty() || email.isEmpty()) return ok("Empty");
        Map<String, String> other = findIgnoreCase("UserName", name);
        // Comparing by identity lets the user keep the current name or email, even with only a
        // change of case.
        if (other != null && other != u) return ok("UserName_Exists");
        other = findIgnoreCase("UserEmail", email);
        if (other != null && other != u) return ok("Email_Exists");
        if (!p.get("avatarNew").isEmpty()) {
            String avatar = save("Users_avatar", "a", p.get("avatarNew"));
            if (avatar == null) return ok("Try_again");
            u.put("Avatar", avatar);
        }
        u.put("UserName", name);
        u.put("UserEmail", email);
        // An empty PassWordNew keeps the current password.
        if (!p.get("PassWordNew").isEmpty()) u.put("PassWord", p.get("PassWordNew"));
        return Collections.singletonList(o("success", "UPDATE_OK", "NewAvatarLog", g(u, "Avatar")));
    }

    private Object resetPassword(Map<String, String> p) {
        // Called with the raw parameter map rather than api()'s wrapper, so the default and trim
        // are written out here; the mail is printed to stdout rather than sent.
        Map<String, String> u = findIgnoreCase("UserEmail", p.getOrDefault("UserEmail", "").trim());
        if (u == null) return ok("No_Email");
        System.out.println("backend: mail to " + g(u, "UserEmail") + " | subject: Your account | user name: " + g(u, "UserName")
                + " | password: " + g(u, "PassWord"));
        return ok("Send_OK");
    }

    // ------------------------------------------------------------------ purchases, reports

    private Object payRemoveAds(Map<String, String> p) {
        // The purchase is logged whether or not the user exists; only an existing user's PayType
        // changes.
        insert("purchases", "User_key", p.get("User_key"), "Key_ID", "", "Title", "", "ProductsType", "RemoveAds", "Month", "",
                "Price", p.get("Price"), "DeviceID", p.get("DeviceID"));
        Map<String, String> u = user(p.get("User_key"));
        if (u != null) u.put("PayType", "RemoveAds");
        return ok("Add_OK");
    }

    private Object payType(Map<String, String> p) {
        // The purchase row is written before validation, so a rejected request still leaves a
        // record.
        insert("purchases", "User_key", p.get("User_key"), "Key_ID", p.get("Key_ID"), "Title", p.get("Title"), "ProductsType", p.get("ProductsType"),
                "Month", p.get("Month"), "Price", p.get("Price"), "DeviceID", p.get("DeviceID"));
        Map<String, String> s = find("services", "Key_ID", p.get("Key_ID"));
        if (s == null || !TIERS.contains(p.get("ProductsType"))) return ok("Try_again");
        // Buying the tier a service already runs extends from its current expiry; a lapsed,
        // different or absent tier starts from now. Gold with 10 days left plus Month 2 ends 10 +
        // 60 = 70 days from now.
        long from = p.get("ProductsType").equals(tier(s)) ? lng(s.get("Expiry_Date")) : nowSec();
        s.put("PayType", p.get("ProductsType"));
        // Month × 30L makes the product a long before it is scaled to seconds; a non-numeric Month
        // counts as 0, which sets the expiry to now, so tier() drops the tier at once.
        s.put("Expiry_Date", String.valueOf(from + num(p.get("Month")) * 30L * 86400));
        return ok("Add_OK");
    }

    private Object report(Map<String, String> p) {
        // Only the message text is required; the other fields are stored as sent, possibly empty.
        if (p.get("text_msg").isEmpty()) return ok("Empty");
        insert("reports", "User_key", p.get("User_key"), "UserName", p.get("UserName"), "user_email", p.get("user_email"), "Title", p.get("Title"),
                "text_msg", p.get("text_msg"), "PayType", p.get("PayType"), "DeviceID", p.get("DeviceID"));
        return ok("Add_OK");
    }

    // ------------------------------------------------------------------ weather, images

    private Object weather(Map<String, String> p) {
        double lat, lon;
        try {
            // A missing or non-numeric lat or lon gives the 400 reply, with cod as text.
            lat = Double.parseDouble(p.getOrDefault("lat", ""));
            lon = Double.parseDouble(p.getOrDefault("lon", ""));
        } catch (NumberFormatException e) {
            return o("cod", "400", "message", "wrong latitude or longitude");
        }
        Map<String, String> best = null;
        double bestD = Double.MAX_VALUE;
        // Picks the weather row whose place lies nearest by squared difference in degrees, with no
        // correction for latitude: for a request at 17.1,54.1, a place at 17.0,54.1 (0.01) beats
        // one at 17.5,54.0 (0.17).
        for (Map<String, String> w : t("weather")) {
            Map<String, String> pl = find("places", "Key_ID", g(w, "Key_ID"));
            String[] ll = pl == null ? new String[0] : g(pl, "LocGPS").split(",");
            // Rows whose place is missing or whose LocGPS is not two comma-separated parts are
            // skipped; two parts that are not numbers throw, which handle() answers with 500.
            if (ll.length != 2) continue;
            double dLat = Double.parseDouble(ll[0].trim()) - lat, dLon = Double.parseDouble(ll[1].trim()) - lon;
            if (dLat * dLat + dLon * dLon < bestD) {
                bestD = dLat * dLat + dLon * dLon;
                best = w;
            }
        }
        // With no usable row the reply has cod "404" as text, while a found city gives cod 200 as
        // a number.
        if (best == null) return o("cod", "404", "message", "city not found");
        LocalDate today = LocalDate.now(ZONE);
        // coord repeats the requested point, not the chosen place's position.
        return o("coord", o("lon", lon, "lat", lat),
                "weather", Collections.singletonList(o("id", num(best.get("cond_id")), "description", g(best, "description"))),
                "main", o("temp", Double.parseDouble(g(best, "temp")), "pressure", num(best.get("pressure")), "humidity", num(best.get("humidity"))),
                "dt", nowSec(),
                "sys", o("country", g(best, "country"),
                        "sunrise", today.atTime(LocalTime.parse(g(best, "sunrise"))).atZone(ZONE).toEpochSecond(),
                        "sunset", today.atTime(LocalTime.parse(g(best, "sunset"))).atZone(ZONE).toEpochSecond()),
                "name", g(best, "name"), "cod", 200);
    }

    /** GET salalah_photo/, Users_avatar/, icons/: an uploaded file, else a generated solid-colour image for a seeded name. */
    private byte[] image(String path) throws IOException {
        // "/salalah_photo/a.jpg" splits into two parts; deeper or shallower paths and other
        // folders give null, which handle() turns into 404.
        String[] parts = path.substring(1).split("/");
        if (parts.length != 2 || !Arrays.asList("salalah_photo", "Users_avatar", "icons").contains(parts[0])) return null;
        synchronized (this) {
            // Uploaded bytes win; otherwise only names listed in the seed get a generated picture.
            byte[] up = files.get(parts[0] + "/" + parts[1]);
            if (up != null) return up;
            if (!seedImages.contains(parts[1])) return null;
            byte[] made = generated.get(parts[1]);
            if (made != null) return made;
        }
        // The picture is built outside the lock, so other requests are not held while it is
        // encoded; photos are 360 × 240, avatars and icons 96 × 96.
        boolean small = !parts[0].equals("salalah_photo");
        BufferedImage img = new BufferedImage(small ? 96 : 360, small ? 96 : 240, BufferedImage.TYPE_INT_RGB);
        // The name's hash picks the colour, so a name always gets the same one; masking with
        // 0xCFCFCF and setting 0x303030 keeps each channel between 0x30 and 0xFF, a zero masked
        // hash giving 0x303030.
        int rgb = 0x303030 | (parts[1].hashCode() & 0xCFCFCF);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The encoder follows the extension, so the first byte handle() tests matches: .png gives
        // PNG, anything else JPEG.
        ImageIO.write(img, parts[1].toLowerCase().endsWith(".png") ? "png" : "jpg", out);
        synchronized (this) {
            generated.put(parts[1], out.toByteArray());
        }
        return out.toByteArray();
    }

    /** Decodes an uploaded Base64 image (android.util.Base64.DEFAULT, with line breaks) and keeps it under folder/. Null when undecodable. */
    private String save(String folder, String prefix, String base64) {
        byte[] data;
        try {
            // The MIME decoder ignores line breaks and other characters outside the Base64
            // alphabet, which the basic decoder would reject.
            data = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Fewer than 4 decoded bytes count as undecodable.
        if (data.length < 4) return null;
        // Every upload is named with a fresh key and .jpg, whatever its format; handle() sniffs
        // the type when serving it.
        String name = key(prefix) + ".jpg";
        files.put(folder + "/" + name, data);
        return name;
    }

    // ------------------------------------------------------------------ store helpers

    private List<Map<String, String>> t(String table) {
        // Any table name touched is created empty, so unknown tables read as empty and then remain
        // in db.
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private Map<String, String> insert(String table, String... kv) {
        int id = 0;
        // The new id is one more than the largest numeric id, non-numeric ids counting as 0: ids
        // 1, 2, 5 give 6, and deleting the top row lets its id be used again.
        for (Map<String, String> r : t(table)) id = Math.max(id, num(r.get("id")));
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(id + 1));
        // Pairs are written after id, so a caller's id replaces the computed one.
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        // DateTime is stamped only when the caller gave none.
        r.putIfAbsent("DateTime", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        t(table).add(r);
        return r;
    }

    private List<Map<String, String>> select(String table, Predicate<Map<String, String>> which) {
        // The result is a new list, so callers may change the table while iterating it.
        return t(table).stream().filter(which).collect(Collectors.toList());
    }

    private Map<String, String> find(String table, String col, String value) {
        // First match in insertion order; a missing column reads "", so searching for "" matches
        // rows without that column.
        for (Map<String, String> r : t(table)) if (g(r, col).equals(value)) return r;
        return null;
    }

    private Map<String, String> findIgnoreCase(String col, String value) {
        // Users only; an empty value never matches, so a blank form field cannot hit a user with
        // an empty name or email.
        for (Map<String, String> r : t("users")) if (!value.isEmpty() && g(r, col).equalsIgnoreCase(value)) return r;
        return null;
    }

    private int count(String table, String col, String value) {
        return select(table, r -> g(r, col).equals(value)).size();
    }

    /** A place or a service by its Key_ID. */
    private Map<String, String> record(String k) {
        Map<String, String> r = find("places", "Key_ID", k);
        // Places are searched first; an empty key skips the services search and returns the places
        // result.
        return r != null || k.isEmpty() ? r : find("services", "Key_ID", k);
    }

    private Map<String, String> user(String k) {
        // A null or empty key finds nobody, so rows with an empty User_key have no user.
        return k == null || k.isEmpty() ? null : find("users", "User_key", k);
    }

    private String nameOf(Map<String, String> r) {
        Map<String, String> u = user(g(r, "User_key"));
        // The current user name while the author exists, else the name stored on the row.
        return u != null ? g(u, "UserName") : g(r, "UserName");
    }

    private String avatarOf(Map<String, String> r) {
        Map<String, String> u = user(g(r, "User_key"));
        return u != null ? g(u, "Avatar") : "";
    }

    private boolean blocked(Map<String, String> u) {
        // Only the exact text "1" blocks; any other value, a missing column included, does not.
        return g(u, "Blocked").equals("1");
    }

    private boolean active(Map<String, String> r) {
        // Public lists show only status "1"; rows at 0, 2, 3, 4 or without a status are left out
        // of them.
        return g(r, "status").equals("1");
    }

    /** The paid tier while it runs, else "". */
    private String tier(Map<String, String> r) {
        // A tier counts only while Expiry_Date, in epoch seconds, is later than now; a missing or
        // non-numeric date reads as 0 and so as lapsed.
        return TIERS.contains(g(r, "PayType")) && lng(r.get("Expiry_Date")) > nowSec() ? g(r, "PayType") : "";
    }

    private static boolean found(Map<String, String> r, String word, String... cols) {
        // An empty word matches every row; otherwise it is a case-insensitive substring test over
        // the listed columns, using the root locale so results do not depend on the server's
        // language.
        if (word.isEmpty()) return true;
        for (String c : cols) if (g(r, c).toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private String key(String prefix) {
        // Prefix, current milliseconds and six random lower-case letters, so two keys made in the
        // same millisecond still differ with high likelihood.
        StringBuilder b = new StringBuilder(prefix).append(System.currentTimeMillis());
        for (int i = 0; i < 6; i++) b.append((char) ('a' + rnd.nextInt(26)));
        return b.toString();
    }

    private static <T> List<T> reversed(List<T> l) {
        // Reverses a copy, leaving the table's own order alone.
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static String g(Map<String, String> r, String col) {
        // A missing column reads as "", never null, which the equals and isEmpty calls throughout
        // rely on.
        return r.getOrDefault(col, "");
    }

    private static int num(String s) {
        try {
            // Surrounding spaces are allowed; empty or non-numeric text gives 0, and so does null,
            // as the broad catch also takes the NullPointerException.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static long lng(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    // ------------------------------------------------------------------ JSON

    private static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value; insertion order becomes the JSON key order.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> one(String key, Object value) {
        // Most replies are a one-element array holding one object, for example
        // [{"success":"Add_OK"}] from ok().
        return Collections.singletonList(o(key, value));
    }

    private static List<Object> ok(String success) {
        return one("success", success);
    }

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object e : (List<?>) v) {
                b.append(sep);
                write(b, e);
                sep = ",";
            }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            // Numbers and booleans go out bare, so 200 stays 200 while "200" is quoted.
            b.append(v);
        } else {
            // Null is written as the empty string "", not as JSON null; any other object goes out
            // as its toString() text.
            String s = v == null ? "" : v.toString();
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c == '\r') b.append("\\r");
                else if (c == '\t') b.append("\\t");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
