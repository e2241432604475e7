/*
 * Loads catalogue.json once into video and topic maps, binds every path to a handler and its
 * parameter names in routes(), then answers each request in the synchronized handle method on a
 * loopback JDK HttpServer. Query and form pairs are gathered first; media/, picture and
 * short-video paths are answered directly, while routed results are wrapped as code 0 with a
 * result, a Fail as its own code and message, and any other runtime error as HTTP 500. The user,
 * comments, collections, feedback and the current video or topic live in fields that all handlers
 * share, so calls change later answers.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content server, which can't be had: a small JDK HTTP server on 127.0.0.1 that
 * answers every ApiService endpoint from catalogue.json and from what the app sent before (the user,
 * comments, barrages, collections, feedback, uploads, downloads, views).
 * <p>
 * The app puts all values of a request under blank keys, so a request keeps only its last value. Each
 * endpoint lists its parameters in the order the app puts them: values under a known name fill that
 * parameter, the others fill the parameters from the last one backwards, and a parameter left empty
 * takes its default (page 1, the video or topic the app last named, ...).
 */
public class ContentServer {
    private static final String OK = "ok";
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject catalogue;
    private final JsonObject config;
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> specials = new LinkedHashMap<>();
    private final Map<String, Function<Args, Object>> routes = new HashMap<>();
    private final Map<String, String[]> paramNames = new HashMap<>();

    private String base;
    private JsonObject user;
    private int nextId = 1;
    private int currentVod;
    private int currentSpecial;
    private int moreTopic;
    private int morePage;
    private int viewsToday;
    private String downloadDay = "";
    private int downloadsToday;
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private final Map<Integer, List<JsonObject>> barrages = new HashMap<>();
    private final Set<Integer> videoCollection = new LinkedHashSet<>();
    private final Set<Integer> specialCollection = new LinkedHashSet<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> invited = new ArrayList<>();
    private final Map<String, Integer> adReports = new HashMap<>();

    /** A request failed on the server's side: answered with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The values of one request, matched to the endpoint's parameters. */
    static class Args {
        final Map<String, String> values = new HashMap<>();
        final String body;

        Args(List<String[]> pairs, String body, String... names) {
            this.body = body;
            List<String> unnamed = new ArrayList<>();
            for (String[] p : pairs) {
                if (List.of(names).contains(p[0])) {
                    values.put(p[0], p[1]);
                } else {
                    unnamed.add(p[1]);
                }
            }
            int u = unnamed.size() - 1;
            for (int n = names.length - 1; n >= 0 && u >= 0; n--) {
                if (!values.containsKey(names[n])) {
                    values.put(names[n], unnamed.get(u--));
                }
            }
        }

        String s(String name) {
            String v = values.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String name) {
            return !s(name).isEmpty();
        }
    }

    private ContentServer(int port) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        config = catalogue.getAsJsonObject("config");
        for (JsonElement e : catalogue.getAsJsonArray("videos")) {
            videos.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : catalogue.getAsJsonArray("specials")) {
            specials.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port). */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    /** The base URL to give the app (AppConfig.setApiUrl). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("content server at " + s.getBaseUrl());
    }

    private void route(String path, Function<Args, Object> handler, String... names) {
        routes.put(path, handler);
        paramNames.put(path, names);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] body = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        List<String[]> pairs = new ArrayList<>();
        parseForm(ex.getRequestURI().getRawQuery(), pairs);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), pairs);
        }
        if (path.startsWith("media/")) {
            sendMedia(ex, path.substring("media/".length()));
            return;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.matches("short/\\d+\\.mp4")) {
            sendFile(ex, path);
            return;
        }
        Function<Args, Object> handler = routes.get(path);
        if (handler == null) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "{\"code\":404,\"msg\":\"no such endpoint\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object result = handler.apply(new Args(pairs, new String(body, StandardCharsets.ISO_8859_1), paramNames.get(path)));
            answer.addProperty("code", 0);
            answer.addProperty("msg", OK);
            answer.add("result", gson.toJsonTree(result));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "{\"code\":500,\"msg\":\"" + e + "\"}");
            return;
        }
        send(ex, HttpURLConnection.HTTP_OK, answer.toString());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String form, List<String[]> pairs) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String part : form.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            pairs.add(new String[]{URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8)});
        }
    }

    // An episode's file, "<video id>/<episode>.<m3u8 or mp4>": an HLS playlist of three ten-second
    // segments, or the episode's bytes.
    private void sendMedia(HttpExchange ex, String name) throws IOException {
        Matcher m = Pattern.compile("(\\d+)/(\\d+)\\.(m3u8|mp4)").matcher(name);
        if (!m.matches() || !videos.containsKey(Integer.parseInt(m.group(1)))
                || Integer.parseInt(m.group(2)) > videos.get(Integer.parseInt(m.group(1))).get("episodes").getAsInt()) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "{\"code\":404,\"msg\":\"no such media\"}");
            return;
        }
        StringBuilder body = new StringBuilder();
        if (m.group(3).equals("m3u8")) {
            body.append("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
            for (int i = 0; i < 3; i++) {
                body.append("#EXTINF:10.0,\n").append(m.group(1)).append('-').append(m.group(2)).append('-').append(i).append(".ts\n");
            }
            body.append("#EXT-X-ENDLIST\n");
        } else {
            body.append(videos.get(Integer.parseInt(m.group(1))).get("vod_name").getAsString()).append(" episode ").append(m.group(2));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", m.group(3).equals("m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A picture the app shows (for invite/<user>.png the QR code of that invite link, else a tile in a colour
    // of its own), or a short video of the feed.
    private void sendFile(HttpExchange ex, String path) throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        if (path.endsWith(".mp4")) {
            file.write(("short video " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            try {
                // an invite's code holds the invite link, a video's share code (qr/<id>) its share link
                BitMatrix qr = path.startsWith("invite/") || path.startsWith("qr/")
                        ? new QRCodeWriter().encode(base + path.substring(0, path.length() - 4).replace("qr/", "share/"), BarcodeFormat.QR_CODE, 120, 120) : null;
                for (int y = 0; y < 120; y++) {
                    for (int x = 0; x < 120; x++) {
                        image.setRGB(x, y, qr == null ? path.hashCode() : qr.get(x, y) ? 0 : 0xFFFFFF);
                    }
                }
            } catch (WriterException e) {
                throw new IOException(e);
            }
            ImageIO.write(image, "png", file);
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/png");
        ex.sendResponseHeaders(200, file.size());
        try (OutputStream out = ex.getResponseBody()) {
            file.writeTo(out);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int cfg(String name) {
        return config.get(name).getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<Integer> ids(JsonElement array) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            list.add(e.getAsInt());
        }
        return list;
    }

    private static List<Integer> idsIn(String text) {
        List<Integer> list = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text);
        while (m.find()) {
            list.add(Integer.parseInt(m.group()));
        }
        return list;
    }

    // a video as the app lists it
    private JsonObject video(int id) {
        JsonObject v = videos.get(id).deepCopy();
        int episodes = v.get("episodes").getAsInt();
        boolean ended = !v.has("vod_isend") || v.get("vod_isend").getAsInt() == 1;
        double score = Double.parseDouble(v.get("vod_douban_score").getAsString());
        v.addProperty("vod_pic", base + "pic/" + id + ".jpg");
        v.addProperty("coverUrl", base + "pic/" + id + ".jpg");
        v.addProperty("name", v.get("vod_name").getAsString());
        v.addProperty("vod_isend", ended ? 1 : 0);
        v.addProperty("vod_total", episodes);
        v.addProperty("vod_serial", episodes);
        v.addProperty("collection_new_title", episodes > 1 ? "Ep " + episodes : "");
        v.addProperty("icon_type", v.get("hits").getAsInt() >= 1500 ? 1 : score >= 8.5 ? 2 : 0);
        v.addProperty("vod_from_id", "src" + id);
        return v;
    }

    private List<JsonObject> videos(List<Integer> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            if (videos.containsKey(id)) {
                list.add(video(id));
            }
        }
        return list;
    }

    private List<Integer> byHits(int typePid) {
        List<Integer> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (typePid <= 0 || v.get("type_pid").getAsInt() == typePid) {
                list.add(v.get("id").getAsInt());
            }
        }
        list.sort(Comparator.comparingInt(id -> -videos.get(id).get("hits").getAsInt()));
        return list;
    }

    /** The video a request names, else the one the app named last, else the first. */
    private int vod(Args a, String name) {
        int id = a.i(name, 0);
        if (videos.containsKey(id)) {
            currentVod = id;
        } else if (!videos.containsKey(currentVod)) {
            currentVod = videos.keySet().iterator().next();
        }
        return currentVod;
    }

    private int special(Args a, String name) {
        int id = a.i(name, 0);
        if (specials.containsKey(id)) {
            currentSpecial = id;
        } else if (!specials.containsKey(currentSpecial)) {
            currentSpecial = specials.keySet().iterator().next();
        }
        return currentSpecial;
    }

    private JsonObject specialRow(int id) {
        JsonObject s = specials.get(id);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", s.get("name").getAsString());
        row.addProperty("icon", base + s.get("icon").getAsString());
        row.addProperty("content", s.get("content").getAsString());
        return row;
    }

    private JsonObject user() {
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", 1000 + nextId++);
            user.addProperty("token", Long.toHexString(System.nanoTime()));
            user.addProperty("login_type", 1);
            user.addProperty("create_time", now());
            user.addProperty("nickname", "user" + user.get("user_id").getAsInt());
            user.addProperty("head_img", "");
            user.addProperty("phone", "");
            user.addProperty("intro", "");
            user.addProperty("sex", 2);
            user.addProperty("birthday", "");
            user.addProperty("is_vip", 0);
            user.addProperty("vip_validity", 0);
            user.addProperty("is_update", 0);
        }
        return user;
    }

    private JsonObject userInfo() {
        JsonObject u = user().deepCopy();
        boolean vip = u.get("vip_validity").getAsLong() > System.currentTimeMillis() / 1000;
        u.addProperty("is_vip", vip ? 1 : 0);
        u.addProperty("invited_count", invited.size());
        u.addProperty("has_feedback", feedbacks.isEmpty() ? 0 : 1);
        u.add("age_list", catalogue.get("ages"));
        return u;
    }

    private boolean vip() {
        return userInfo().get("is_vip").getAsInt() == 1;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject row = c.deepCopy();
        int replies = 0;
        for (JsonObject other : comments.getOrDefault(c.get("vod_id").getAsInt(), List.of())) {
            replies += other.get("pid").getAsInt() == c.get("id").getAsInt() ? 1 : 0;
        }
        row.addProperty("discuss_count", replies);
        JsonObject author = new JsonObject();
        author.addProperty("user_id", c.get("user_id").getAsInt());
        author.addProperty("nickname", user().get("nickname").getAsString());
        author.addProperty("head_img", user().get("head_img").getAsString());
        row.add("user_info", author);
        return row;
    }

    private void routes() {
        // home
        route("home/title/list", a -> catalogue.get("titles"), "token");
        route("search/hot", a -> {
            JsonArray words = new JsonArray();
            for (JsonElement w : catalogue.getAsJsonArray("hot_search")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", words.size() + 1);
                o.addProperty("name", w.getAsString());
                words.add(o);
            }
            return words;
        });
        route("home/video/list", a -> {
            List<Integer> all = byHits(a.i("slidePage", 1) - 1);
            int pageNum = a.i("pageNum", 1);
            int size = a.i("pageSize", cfg("page_size"));
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", pageNum);
            page.addProperty("hasNextPage", pageNum * size < all.size());
            page.add("list", gson.toJsonTree(videos(page(all, pageNum, size))));
            return page;
        }, "slidePage", "pageNum", "pageSize");
        route("home/video/slide", a -> videos(page(byHits(a.i("slidePage", 1) - 1), 1, 5)), "slidePage");
        route("home/module/list", a -> {
            List<JsonObject> modules = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("modules")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonArray blocks = new JsonArray();
                for (JsonElement b : m.remove("blocks").getAsJsonArray()) {
                    JsonObject block = b.getAsJsonObject().deepCopy();
                    block.add("vod_list", gson.toJsonTree(videos(ids(block.remove("vod_ids")))));
                    blocks.add(block);
                }
                m.add("block_list", blocks);
                modules.add(m);
            }
            return page(modules, a.i("page", 1), a.i("size", 10));
        }, "tab", "size", "page");
        route("home/module/change", a -> {
            List<Integer> shown = knownIdsIn(a.s("videoIds"), videos.keySet());
            List<Integer> pool = new ArrayList<>(topicVideos(a.i("topic", 0)));
            for (int id : videos.keySet()) {
                if (!pool.contains(id)) {
                    pool.add(id);
                }
            }
            int start = shown.isEmpty() ? 0 : pool.indexOf(shown.get(shown.size() - 1)) + 1;
            List<Integer> next = new ArrayList<>();
            for (int k = 0; k < pool.size() && next.size() < a.i("count", 6); k++) {
                int id = pool.get((start + k) % pool.size());
                if (!shown.contains(id)) {
                    next.add(id);
                }
            }
            return videos(next);
        }, "topic", "count", "videoIds");
        route("home/module/more", a -> {
            // The app's page is lost under its blank keys when it names the topic: a topic asked for again
            // gets its next page, and after its last one it starts over.
            int topic = a.i("moduleId", 0);
            int page = a.has("page") ? a.i("page", 1) : topic == moreTopic && morePage > 0 ? morePage + 1 : 1;
            List<JsonObject> list = videos(page(topicVideos(topic), page, cfg("page_size")));
            moreTopic = topic;
            morePage = list.isEmpty() ? 0 : page;
            JsonObject more = new JsonObject();
            more.add("vod_list", gson.toJsonTree(list));
            return more;
        }, "page", "moduleId");
        route("home/guess/list", a -> videos(page(byHits(0), a.i("page", 1), 6)), "page");

        // search and channels
        route("search/list", a -> {
            String keyword = a.s("keyword").toLowerCase(Locale.ROOT);
            List<Integer> found = new ArrayList<>();
            for (int id : byHits(a.i("channel", 0))) {
                JsonObject v = videos.get(id);
                String text = (v.get("vod_name").getAsString() + " " + v.get("vod_actor").getAsString() + " "
                        + v.get("vod_director").getAsString() + " " + v.get("vod_tag").getAsString()).toLowerCase(Locale.ROOT);
                if (text.contains(keyword)) {
                    found.add(id);
                }
            }
            return videos(page(found, a.i("page", 1), cfg("page_size")));
        }, "keyword", "channel", "page");
        route("channel/filter", a -> {
            JsonArray channels = new JsonArray();
            for (JsonElement c : catalogue.getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject().deepCopy();
                JsonArray rows = new JsonArray();
                for (JsonElement f : catalogue.getAsJsonArray("filters")) {
                    JsonObject filter = f.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("name", filter.get("name").getAsString());
                    if (filter.has("data")) {
                        row.add("data", filter.get("data"));
                    } else {
                        Set<String> values = new java.util.TreeSet<>();
                        for (int id : byHits(channel.get("id").getAsInt())) {
                            values.add(videos.get(id).get(filter.get("field").getAsString()).getAsString());
                        }
                        row.add("data", gson.toJsonTree(values));
                    }
                    rows.add(row);
                }
                channel.add("msg", rows);
                channels.add(channel);
            }
            return channels;
        });
        route("channel/video/list", a -> {
            List<Integer> found = new ArrayList<>();
            for (int id : byHits(a.i("channel", 0))) {
                JsonObject v = videos.get(id);
                if ((!a.has("genre") || a.s("genre").equals(v.get("vod_tag").getAsString()))
                        && (!a.has("region") || a.s("region").equals(v.get("vod_area").getAsString()))
                        && (!a.has("year") || a.s("year").equals(v.get("vod_year").getAsString()))) {
                    found.add(id);
                }
            }
            if (a.s("sort").equals("score") || a.s("sort").equals("year")) {
                String field = a.s("sort").equals("score") ? "vod_douban_score" : "vod_year";
                found.sort(Comparator.comparing(id -> videos.get(id).get(field).getAsString(), Comparator.reverseOrder()));
            }
            return videos(page(found, a.i("page", 1), cfg("page_size")));
        }, "channel", "genre", "region", "year", "sort", "page");

        // video detail
        route("video/detail", a -> {
            int id = vod(a, "vodid");
            JsonObject v = video(id);
            JsonArray episodes = new JsonArray();
            for (int n = 1; n <= v.get("episodes").getAsInt(); n++) {
                JsonObject e = new JsonObject();
                e.addProperty("title", v.get("type_pid").getAsInt() == 1 ? v.get("vod_name").getAsString() : "Ep " + n);
                e.addProperty("collection", n);
                // a P2P episode's address, which only the P2P service on the phone resolves
                e.addProperty("vod_url", "p2p/" + id + "/" + n + ".m3u8");
                e.addProperty("orginal_url", base + "media/" + id + "/" + n + ".mp4");
                e.addProperty("is_p2p", 1);
                episodes.add(e);
            }
            v.add("vod_play_list", episodes);
            v.addProperty("vod_qrcode", base + "qr/" + id + ".png");
            return v;
        }, "vodid", "typePid", "specialId");
        route("video/share", a -> {
            JsonObject v = video(vod(a, "vodid"));
            JsonObject share = new JsonObject();
            share.addProperty("share_url", base + "share/" + v.get("id").getAsInt());
            share.addProperty("share_content", config.get("share_content").getAsString() + ": " + v.get("vod_name").getAsString());
            share.addProperty("share_pic_url", v.get("vod_pic").getAsString());
            return share;
        }, "vodid", "vod_from_id");
        route("video/guess", a -> {
            int id = vod(a, "vodid");
            List<Integer> same = byHits(videos.get(id).get("type_pid").getAsInt());
            same.remove(Integer.valueOf(id));
            return videos(page(same, 1, a.i("count", 6)));
        }, "typeId", "type", "count", "area", "page");
        route("video/similar", a -> {
            int id = vod(a, "vodid");
            List<JsonObject> holding = new ArrayList<>();
            for (JsonObject s : specials.values()) {
                if (ids(s.get("vod_ids")).contains(id)) {
                    holding.add(specialRow(s.get("id").getAsInt()));
                }
            }
            return holding;
        }, "vodid");
        route("video/comment/list", a -> {
            List<JsonObject> all = comments.getOrDefault(vod(a, "vod_id"), List.of());
            int parent = a.i("parent", 0);
            int cursor = a.i("cursor", 0);
            List<JsonObject> rows = new ArrayList<>();
            int total = 0;
            for (int k = all.size() - 1; k >= 0; k--) {
                JsonObject c = all.get(k);
                if (c.get("pid").getAsInt() == parent) {
                    total++;
                    if ((cursor == 0 || c.get("id").getAsInt() < cursor) && rows.size() < 10) {
                        rows.add(comment(c));
                    }
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("total_discuss_num", total);
            page.add("list", gson.toJsonTree(rows));
            return page;
        }, "vod_id", "parent", "cursor");
        route("video/comment/add", a -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId++);
            c.addProperty("pid", a.i("cid", 0));
            c.addProperty("vod_id", vod(a, "vod_id"));
            c.addProperty("user_id", user().get("user_id").getAsInt());
            c.addProperty("content", a.s("content"));
            c.addProperty("create_at", now());
            comments.computeIfAbsent(currentVod, k -> new ArrayList<>()).add(c);
            return comment(c);
        }, "vod_id", "content", "cid");
        route("video/comment/delete", a -> {
            for (List<JsonObject> list : comments.values()) {
                if (list.removeIf(c -> c.get("id").getAsInt() == a.i("id", -1)
                        && c.get("user_id").getAsInt() == user().get("user_id").getAsInt())) {
                    return OK;
                }
            }
            throw new Fail(1, "no such comment of yours");
        }, "id");
        route("video/barrage/list", a -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : barrages.getOrDefault(vod(a, "vod_id"), List.of())) {
                long t = b.get("send_time").getAsLong();
                if (t >= a.i("from", 0) && t <= a.i("to", Integer.MAX_VALUE)) {
                    rows.add(b);
                }
            }
            return rows;
        }, "vod_id", "episode", "from", "to");
        route("video/barrage/add", a -> {
            JsonObject b = new JsonObject();
            b.addProperty("content", a.s("content"));
            b.addProperty("send_time", a.i("time", 0));
            barrages.computeIfAbsent(vod(a, "vod_id"), k -> new ArrayList<>()).add(b);
            return OK;
        }, "vod_id", "seat_num", "content", "time");
        route("video/feedback", a -> addFeedback(a.s("content"), vod(a, "vodid")), "vodid", "content");
        route("video/stay", a -> {
            viewsToday++;
            return OK;
        }, "vodid", "specialId", "index", "stop", "total");
        route("video/download", a -> {
            String today = now().substring(0, 10);
            if (!today.equals(downloadDay)) {
                downloadDay = today;
                downloadsToday = 0;
            }
            if (!vip() && downloadsToday >= cfg("daily_downloads")) {
                throw new Fail(2, "daily download limit reached");
            }
            downloadsToday++;
            return OK;
        }, "vodid", "collection");
        route("config/public", a -> config.toString(), "key");
        route("ad/report", a -> {
            String key = a.s("ad_id") + "/" + a.s("stage");
            adReports.merge(key, 1, Integer::sum);
            return String.valueOf(adReports.get(key));
        }, "stage", "ad_type", "ad_source_id", "position", "ad_id", "status", "value1", "value2");

        // topics and ranks
        route("special/list", a -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int id : specials.keySet()) {
                rows.add(specialRow(id));
            }
            return page(rows, a.i("page", 1), 10);
        }, "type", "page");
        route("special/detail", a -> {
            if (!specials.containsKey(a.i("id", 0))) {
                throw new Fail(1, "no such topic");
            }
            JsonObject s = specials.get(special(a, "id"));
            JsonObject d = new JsonObject();
            d.addProperty("projectCoverUrl", base + s.get("icon").getAsString());
            d.addProperty("projectTitle", s.get("name").getAsString());
            d.addProperty("projectDesc", s.get("content").getAsString());
            d.add("videoList", gson.toJsonTree(videos(ids(s.get("vod_ids")))));
            return d;
        }, "id");
        route("special/videos", a -> {
            int id = special(a, "special_id");
            JsonObject d = specialRow(id);
            d.addProperty("user_num", specialCollection.contains(id) ? 1 : 0);
            d.add("vod_list", gson.toJsonTree(videos(page(ids(specials.get(id).get("vod_ids")), a.i("page", 1), cfg("page_size")))));
            return d;
        }, "special_id", "page");
        route("rank/list", a -> {
            int category = a.i("category", 0);
            JsonObject rank = new JsonObject();
            rank.addProperty("id", category);
            rank.add("vod_list", gson.toJsonTree(videos(page(rankVideos(category), a.i("page", 1), cfg("page_size")))));
            return rank;
        }, "page", "category");
        route("small/list", a -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("short_videos")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("cover", base + "short/" + s.get("id").getAsInt() + ".jpg");
                s.addProperty("play_url", base + "short/" + s.get("id").getAsInt() + ".mp4");
                all.add(s);
            }
            return page(all, a.i("page", 1), cfg("short_page_size"));
        }, "page");

        // collections
        route("collection/add", a -> {
            JsonObject c = new JsonObject();
            if (a.has("topic_id") || (!a.has("vodid") && specials.containsKey(a.i("type_id", 0)))) {
                int topic = special(a, a.has("topic_id") ? "topic_id" : "type_id");
                specialCollection.add(topic);
                c.addProperty("topic_id", topic);
            } else {
                int id = vod(a, "vodid");
                videoCollection.add(id);
                c.addProperty("vod_id", id);
                c.addProperty("type_pid", videos.get(id).get("type_pid").getAsInt());
            }
            return c;
        }, "topic_id", "vodid", "type_pid", "type_id");
        route("collection/video/list", a -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int id : videoCollection) {
                JsonObject v = video(id);
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("vod_id", id);
                row.addProperty("vod_name", v.get("vod_name").getAsString());
                row.addProperty("vod_pic", v.get("vod_pic").getAsString());
                rows.add(row);
            }
            return page(rows, a.i("page", 1), cfg("page_size"));
        }, "type", "page");
        route("collection/video/delete", a -> uncollect(videoCollection, a.s("ids")), "ids");
        route("collection/special/list", a -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int id : specialCollection) {
                rows.add(specialRow(id));
            }
            return rows;
        }, "type");
        route("collection/special/delete", a -> uncollect(specialCollection, a.s("ids")), "ids");

        // the user
        route("user/device", a -> {
            if (a.has("invite") && a.i("invite", 0) == user().get("user_id").getAsInt()) {
                JsonObject friend = new JsonObject();
                friend.addProperty("user_id", 1000 + nextId++);
                friend.addProperty("nickname", "user" + friend.get("user_id").getAsInt());
                friend.addProperty("create_time", now());
                invited.add(friend);
            }
            JsonObject sys = new JsonObject();
            for (String k : new String[]{"is_projection", "max_view_num", "ad_view_time", "show_ad_time", "today_view_ad",
                    "ad_download_num", "hide_ad", "feedback_tags", "vod_feedback_tags", "show_open_screen_ad_time", "share_content"}) {
                sys.add(k, config.get(k));
            }
            JsonArray apis = new JsonArray();
            JsonObject api = new JsonObject();
            api.addProperty("url", base);
            apis.add(api);
            sys.add("api_conf", apis);
            sys.addProperty("api_url2", base);
            sys.addProperty("website", base);
            sys.addProperty("share_pic_url", base + "share.png");
            sys.addProperty("share_qrcode_url", base + "invite/" + user().get("user_id").getAsInt() + ".png");
            JsonObject device = new JsonObject();
            device.add("user_info", user().deepCopy());
            device.add("sys_conf", sys);
            return device;
        }, "value", "app_type", "invite");
        route("user/info", a -> userInfo());
        route("user/edit", a -> {
            for (String k : new String[]{"nickname", "sex", "head_img", "intro"}) {
                if (a.has(k)) {
                    user().addProperty(k, a.s(k));
                }
            }
            user().addProperty("is_update", 1);
            return userInfo();
        }, "nickname", "sex", "head_img", "intro");
        route("user/upload", a -> {
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(a.body);
            if (!m.find()) {
                throw new Fail(1, "no file");
            }
            JsonObject file = new JsonObject();
            file.addProperty("file_name", "upload/" + nextId++ + "-" + m.group(1));
            return file;
        });
        route("feedback/submit", a -> addFeedback(a.s("content").isEmpty() ? a.s("file") : a.s("content"), 0),
                "action", "content", "type", "file");
        route("feedback/record", a -> {
            List<JsonObject> rows = new ArrayList<>(feedbacks);
            java.util.Collections.reverse(rows);
            return rows;
        });
        route("share/info", a -> {
            JsonObject share = new JsonObject();
            share.addProperty("wx_app_url", base + "invite/" + user().get("user_id").getAsInt());
            share.addProperty("invited_by", "");
            share.addProperty("invited_count", invited.size());
            share.addProperty("invited_reward", invited.size() * cfg("invited_reward"));
            share.add("invited_conf", catalogue.get("invited_conf"));
            return share;
        });
        route("share/record", a -> {
            JsonObject record = new JsonObject();
            record.add("invited_list", gson.toJsonTree(invited));
            return record;
        });
        route("vip/active", a -> {
            if (invited.size() < cfg("vip_invites")) {
                throw new Fail(3, "invite " + cfg("vip_invites") + " friend(s) to get VIP");
            }
            user().addProperty("vip_validity", System.currentTimeMillis() / 1000 + invited.size() * (long) cfg("invited_reward"));
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "VIP until " + new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new Date(user().get("vip_validity").getAsLong() * 1000)));
            return answer;
        });
        route("vip/free", a -> {
            int left = Math.max(0, cfg("free_views") - viewsToday);
            JsonObject free = new JsonObject();
            free.addProperty("is_show", !vip() && left > 0 ? 1 : 0);
            free.addProperty("content", left + " free views left today");
            return free;
        });
    }

    private List<Integer> topicVideos(int id) {
        for (JsonElement m : catalogue.getAsJsonArray("modules")) {
            for (JsonElement b : m.getAsJsonObject().getAsJsonArray("blocks")) {
                if (b.getAsJsonObject().get("topic_id").getAsInt() == id || m.getAsJsonObject().get("module_id").getAsInt() == id) {
                    return ids(b.getAsJsonObject().get("vod_ids"));
                }
            }
        }
        return specials.containsKey(id) ? ids(specials.get(id).get("vod_ids")) : byHits(0);
    }

    // a rank list: a topic's videos by hits, or those of the type that the rank category stands for
    private List<Integer> rankVideos(int category) {
        if (specials.containsKey(category)) {
            List<Integer> list = byHits(0);
            list.retainAll(ids(specials.get(category).get("vod_ids")));
            return list;
        }
        JsonArray types = catalogue.getAsJsonArray("rank_categories");
        return category >= 1 && category <= types.size() ? byHits(types.get(category - 1).getAsInt()) : new ArrayList<>();
    }

    private String uncollect(Set<Integer> collection, String ids) {
        if (!collection.removeAll(knownIdsIn(ids, collection))) {
            throw new Fail(1, "nothing to remove");
        }
        return OK;
    }

    // the ids in a text, which the app may join with its blank separator: each run of digits cut into known ids
    private static List<Integer> knownIdsIn(String text, Set<Integer> known) {
        List<Integer> ids = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text);
        while (m.find()) {
            List<Integer> parts = split(m.group(), known);
            if (parts != null) {
                ids.addAll(parts);
            }
        }
        return ids;
    }

    // the ids an app joined with a blank separator: the run of digits cut into ids of the collection
    private static List<Integer> split(String digits, Set<Integer> collection) {
        if (digits.isEmpty()) {
            return new ArrayList<>();
        }
        for (int end = digits.length(); end > 0; end--) {
            int id = Integer.parseInt(digits.substring(0, Math.min(end, 9)));
            if (end <= 9 && collection.contains(id)) {
                List<Integer> rest = split(digits.substring(end), collection);
                if (rest != null) {
                    rest.add(0, id);
                    return rest;
                }
            }
        }
        return digits.length() <= 9 ? new ArrayList<>(List.of(Integer.parseInt(digits))) : null;
    }

    private String addFeedback(String content, int vodId) {
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId++);
        f.addProperty("vod_id", vodId);
        f.addProperty("content", content);
        f.addProperty("create_time", now());
        feedbacks.add(f);
        return "thanks, feedback " + f.get("id").getAsInt() + " received";
    }
}
