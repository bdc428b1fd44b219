/*
 * Stand-in for the app's API server, the one behind ApiEndpoints.baseUrl that ApiService, the other
 * Retrofit interfaces and the direct HttpClient URLs talk to. Nothing public serves that API, so this
 * small HTTP server on loopback answers the same paths in the envelope BaseResultData and
 * BaseResultBean read: {"code": "40000" on success, "msg", "data", "error": 0 on success}. Its records
 * live in a DataStore seeded from a plain JSON file (stubs/server/seed.json); they change with the
 * requests and are not written back. Query and form parameters are read alike; the request
 * signature that the app adds is not checked. Numbers in data go out as text, as the app expects.
 * A GET of img/NAME answers the placeholder picture stubs/server/img/NAME (beside the seed file)
 * that the seed's picture links name, and a GET of an upload's link answers the kept file; a route
 * may answer a web page instead of the envelope (the help articles); any other path that no route
 * answers gets HTTP 404.
 *
 * Its end holds what every routes file reads records and parameters with (imported static): a
 * field or parameter as text, a field as a whole number or as money, money as text, what counts
 * as blank, the time now, the records by their sort field, a comma list, a goods' attribute ids
 * and its deposit word, a phone number's form.
 *
 * Start it from a test with ApiServer.start(port) (port 0 picks a free one; point the app at
 * baseUrl()), or from the command line with ApiServer.main: [port, default 8380] [seed file].
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** The app's success code (ApiEndpoints.errorCode40000). */
    public static final String SUCCESS = "40000";
    /** A refused request: RrsBaseDisposeSubscriber hands it to doFailure and shows msg. */
    public static final String FAILURE = "40001";
    /** No valid login: RrsBaseDisposeSubscriber opens LoginActivity on it. */
    public static final String TOKEN_INVALID = "-9";

    /** The port the app's default ApiEndpoints.baseUrl points at. */
    public static final int DEFAULT_PORT = 8380;
    /** System property naming the seed file; stubs/server/seed.json (from the project folder) otherwise. */
    public static final String SEED_PROPERTY = "rentalnumber.seed";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** How the records keep a time. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService executor;
    private final DataStore store;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    /** The uploaded files, by the path they are served at; kept until the server stops. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The folder of the placeholder pictures (img/ beside the seed file). */
    private final Path pictures;

    /** One handler per path (relative, without a leading "/"). */
    public interface Route {
        Reply handle(Request request);
    }

    /** A request's path, method and parameters (query string first, then the form body). */
    public static final class Request {
        public final String path;
        public final String method;
        public final Map<String, String> params;
        /** The file parts of a multipart form, by field name. */
        public final Map<String, byte[]> files;

        Request(String path, String method, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.method = method;
            this.params = params;
            this.files = files;
        }

        /** The parameter, or null when it is absent or blank. */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        /** The parameter as an int, or fallback when it is absent or not a number. */
        public int intParam(String name, int fallback) {
            String value = param(name);
            if (value == null) {
                return fallback;
            }
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The first of the names that is absent or blank, or null when all are given. */
        public String missing(String... names) {
            for (String name : names) {
                if (param(name) == null) {
                    return name;
                }
            }
            return null;
        }
    }

    /** What a route answers: the envelope's code, msg and data. */
    public static final class Reply {
        final String code;
        final String msg;
        final JsonElement data;
        /** A body of another service's own form, sent as it is instead of the envelope. */
        JsonObject raw;
        /** A web page, sent as it is instead of the envelope. */
        String page;
        int status = 200;

        private Reply(String code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        /** Answers body as it is (the storage service's answer is not the app server's envelope). */
        public static Reply raw(JsonObject body) {
            Reply reply = new Reply(SUCCESS, "", JsonNull.INSTANCE);
            reply.raw = body;
            return reply;
        }

        /** Answers an HTML page (a web page the app shows in a WebView). */
        public static Reply page(String html) {
            Reply reply = new Reply(SUCCESS, "", JsonNull.INSTANCE);
            reply.page = html;
            return reply;
        }

        /** The same reply under another HTTP status (the storage service's refusals). */
        public Reply status(int status) {
            this.status = status;
            return this;
        }

        public static Reply ok(String msg, JsonElement data) {
            return new Reply(SUCCESS, msg, data == null ? JsonNull.INSTANCE : data);
        }

        public static Reply fail(String msg) {
            return new Reply(FAILURE, msg, JsonNull.INSTANCE);
        }

        public static Reply missing(String field) {
            return fail("缺少参数: " + field);
        }

        /** A reply with a code of the app's own besides success, failure and lost login. */
        public static Reply of(String code, String msg, JsonElement data) {
            return new Reply(code, msg, data == null ? JsonNull.INSTANCE : data);
        }

        public static Reply tokenInvalid() {
            return new Reply(TOKEN_INVALID, "登录已失效，请重新登录", JsonNull.INSTANCE);
        }

        /** BaseResultBean's int code: 0 on success, 302 when the login is gone, 1 otherwise. */
        int error() {
            if (SUCCESS.equals(code)) {
                return 0;
            }
            return TOKEN_INVALID.equals(code) ? 302 : 1;
        }
    }

    private ApiServer(int port, Path seedFile) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        store = DataStore.load(seedFile, baseUrl);
        pictures = seedFile.toAbsolutePath().getParent().resolve("img").normalize();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        StartRoutes.register(this);
        IssueRoutes.register(this);
        OrderRoutes.register(this);
        InfoRoutes.register(this);
        BrowseRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        MineSettingsRoutes.register(this);
        MineMoneyRoutes.register(this);
    }

    /** Starts the server on loopback at port (0 picks a free one) with the default seed file. */
    public static ApiServer start(int port) throws IOException {
        return start(port, defaultSeedFile());
    }

    public static ApiServer start(int port, Path seedFile) throws IOException {
        ApiServer server = new ApiServer(port, seedFile);
        server.http.start();
        return server;
    }

    public static Path defaultSeedFile() {
        return Paths.get(System.getProperty(SEED_PROPERTY, "stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeedFile();
        ApiServer server = start(port, seed);
        System.out.println("API stand-in serving " + seed + " at " + server.baseUrl());
    }

    /** Ends with "/", like ApiEndpoints.baseUrl. */
    public String baseUrl() {
        return baseUrl;
    }

    public DataStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds or replaces the handler of path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Keeps an uploaded file, served from now on at baseUrl() + path. */
    public void keepFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A kept upload or a placeholder picture at path, or null. */
    private byte[] file(String path) throws IOException {
        byte[] kept = files.get(path);
        if (kept != null || !path.startsWith("img/")) {
            return kept;
        }
        Path picture = pictures.resolve(path.substring(4)).normalize();
        return picture.startsWith(pictures) && Files.isRegularFile(picture) ? Files.readAllBytes(picture) : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readBody(exchange.getRequestBody());
            if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, params, parts);
            }
            Request request = new Request(path, exchange.getRequestMethod(), params, parts);
            Route route = routes.get(path);
            byte[] file = "GET".equals(request.method) ? file(path) : null;
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, file);
                return;
            }
            if (route == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("unknown path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Reply reply;
            try {
                reply = route.handle(request);
            } catch (RuntimeException e) {
                reply = Reply.fail("server error: " + e);
            }
            if (reply.page != null) {
                send(exchange, reply.status, "text/html; charset=utf-8", reply.page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = reply.raw != null ? reply.raw : new JsonObject();
            if (reply.raw == null) {
                envelope.addProperty("code", reply.code);
                envelope.addProperty("msg", reply.msg);
                envelope.add("data", numbersAsText(reply.data));
                envelope.addProperty("error", reply.error());
            }
            send(exchange, reply.status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Writes every number of data as text ("id": "2"), the way the app's server does: the screens
     * round-trip data through an untyped Object, where a JSON number would come back as "2.0", while
     * "2" fits both their int and their String fields.
     */
    private static JsonElement numbersAsText(JsonElement data) {
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isNumber()) {
            return new JsonPrimitive(data.getAsString());
        }
        if (data.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : data.getAsJsonArray()) {
                array.add(numbersAsText(item));
            }
            return array;
        }
        if (data.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
                object.add(field.getKey(), numbersAsText(field.getValue()));
            }
            return object;
        }
        return data;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Adds the text fields of a multipart form to into and its file parts (with a file name) to files. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into, Map<String, byte[]> files) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            return;
        }
        // Latin-1 keeps every byte as one char, so a file part's bytes come back unchanged.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=)?").matcher(part);
            if (start < 0 || !name.find() || name.start() > start || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(2) != null) {
                files.putIfAbsent(name.group(1), value);
            } else {
                into.putIfAbsent(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** Adds the pairs of a urlencoded string; a name seen before keeps its first value. */
    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(name, value);
        }
    }

    // The routes' helpers (see the header).

    /** A field of a record as text, "" when it is absent or not a value (DataStore.text gives null there). */
    static String text(JsonObject record, String field) {
        String value = DataStore.text(record, field);
        return value == null ? "" : value;
    }

    /** A parameter as text, "" when it is absent or blank. */
    static String text(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value;
    }

    /** Money as the answers give it: two decimals, rounded half up. */
    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The field as text, or fallback when it is absent or empty. */
    static String orDefault(JsonObject record, String field, String fallback) {
        String value = DataStore.text(record, field);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The first of the parameters that is given, or null. */
    static String firstParam(Request request, String... names) {
        for (String name : names) {
            if (request.param(name) != null) {
                return request.param(name);
            }
        }
        return null;
    }

    /** A field as a whole number (a decimal one cut to its whole part), 0 when it is blank or not a number. */
    static long number(JsonObject record, String field) {
        return number(record, field, 0);
    }

    /** A field as a whole number, fallback when it is blank or not a number. */
    static long number(JsonObject record, String field, long fallback) {
        try {
            return new BigDecimal(text(record, field).trim()).longValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field as money, 0 when it is blank or not a number. */
    static BigDecimal money(JsonObject record, String field) {
        return money(text(record, field));
    }

    /** A text as money, 0 when it is null, blank or not a number. */
    static BigDecimal money(String value) {
        try {
            return isBlank(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Null, empty or spaces only (Request.param reads such a parameter as absent). */
    static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Whether the goods holds a deposit, as the word (是 / 否) the goods lists' adapters compare. */
    static String depositWord(JsonObject goods) {
        return "1".equals(DataStore.text(goods, "is_deposit")) ? "是" : "否";
    }

    /** The time now, as the records keep it. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    /** The records (sorted in place) by their "sort" field, or by id where they have none. */
    static List<JsonObject> sorted(List<JsonObject> records) {
        records.sort(Comparator.comparingLong(record -> number(record, "sort", number(record, "id"))));
        return records;
    }

    /** A comma separated text as a JSON array of its non-blank parts. */
    static JsonArray list(String commaSeparated) {
        JsonArray items = new JsonArray();
        if (commaSeparated != null) {
            for (String item : commaSeparated.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    /**
     * The ids of the goods' attribute values: goods.attribute holds them comma separated, or, as the
     * publishing screen sends it, as JSON of each attribute's keyword to its comma-separated ids.
     */
    static List<String> attributeIds(JsonObject goods) {
        String stored = text(goods, "attribute");
        List<String> ids = new ArrayList<>();
        if (stored.startsWith("{")) {
            for (Map.Entry<String, JsonElement> group : JsonParser.parseString(stored).getAsJsonObject().entrySet()) {
                ids.addAll(Arrays.asList(group.getValue().getAsString().split(",")));
            }
        } else {
            ids.addAll(Arrays.asList(stored.split(",")));
        }
        ids.replaceAll(String::trim);
        return ids;
    }

    static boolean isPhone(String telephone) {
        return telephone.matches("1\\d{10}");
    }
}
