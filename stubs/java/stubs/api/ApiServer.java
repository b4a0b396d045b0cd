// Stand-in for the access-control panel web API that the app reaches through the Retrofit
// interfaces in webApi/Services (ICommonService, ILoginService, IUserService, IAppVersionService,
// IDeviceService, IPersonService, IFilterService): an in-memory HTTP server on 127.0.0.1.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubs.api.Store.i;
import static stubs.api.Store.ok;
import static stubs.api.Store.s;

/**
 * Start in-process with {@code ApiServer.start(0)} (a free port), read {@link #port()} or
 * {@link #baseUrl()}, and {@link #stop()} it. Standalone: {@code main [port]}, port also from
 * -Dapi.port (default 5080); the seed comes from -Dapi.seed or the classpath's api-seed.json.
 */
public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    private volatile boolean pingAnswer = true;

    private record Session(int userId, long expiresAt) { }

    /** An HTTP status other than 200; message, if any, goes out as {"Message": ...}. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private ApiServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) throws IOException { return start(port, null); }

    /** seed: a JSON file; null takes -Dapi.seed, else api-seed.json from the classpath. */
    public static ApiServer start(int port, Path seed) throws IOException {
        String prop = System.getProperty("api.seed");
        if (seed == null && prop != null && !prop.isBlank()) seed = Path.of(prop);
        JsonObject json;
        if (seed != null) try (Reader r = Files.newBufferedReader(seed, UTF_8)) { json = JsonParser.parseReader(r).getAsJsonObject(); }
        else try (InputStream in = ApiServer.class.getResourceAsStream("/api-seed.json")) {
            if (in == null) throw new IOException("api-seed.json is not on the classpath and -Dapi.seed is not set");
            json = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        return new ApiServer(new Store(json), port);
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for -Dapi.base.url, e.g. http://127.0.0.1:5080/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** What Api/Common/Ping answers as Data; false stands for a server refusing the app. */
    public void setPingAnswer(boolean answer) { pingAnswer = answer; }

    /** The mobile app version that logins report, e.g. "1.5" to make the app ask for an update. */
    public void setAppVersion(String versionCode) {
        synchronized (store) { store.appVersion.addProperty("VersionCode", versionCode); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", 5080);
        ApiServer server = start(port);
        System.out.println("API stand-in listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange x) {
        try {
            int status = 200;
            byte[] out;
            String type = "application/json; charset=utf-8";
            try {
                Object result = route(x);
                if (result instanceof byte[] bytes) {
                    out = bytes;
                    type = "application/vnd.android.package-archive";
                } else out = GSON.toJson((JsonElement) result).getBytes(UTF_8);
            } catch (ApiException e) {
                status = e.status;
                out = e.getMessage() == null ? new byte[0] : GSON.toJson(Map.of("Message", e.getMessage())).getBytes(UTF_8);
                if (status == 401) x.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            } catch (JsonParseException | IllegalArgumentException | IllegalStateException | UnsupportedOperationException | IOException e) {
                status = 400;
                out = GSON.toJson(Map.of("Message", String.valueOf(e.getMessage()))).getBytes(UTF_8);
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) x.getResponseBody().write(out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    /** Request body as JSON; ServiceGenerator.CreateGZip clients send it gzip-compressed. */
    private static JsonElement body(HttpExchange x) throws IOException {
        InputStream in = x.getRequestBody();
        String encoding = x.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.trim().equalsIgnoreCase("gzip")) in = new GZIPInputStream(in);
        String text = new String(in.readAllBytes(), UTF_8);
        if (text.isBlank()) throw new ApiException(400, "A request body is required.");
        return JsonParser.parseString(text);
    }

    private static JsonObject bodyObject(HttpExchange x) throws IOException {
        JsonElement e = body(x);
        if (!e.isJsonObject()) throw new ApiException(400, "A JSON object is required.");
        return e.getAsJsonObject();
    }

    /** Query parameters, percent-decoded as UTF-8 ('+' is left as it is, as OkHttp sends it). */
    private static Map<String, String> query(HttpExchange x) {
        Map<String, String> m = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        return m;
    }

    private static String decode(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else b.writeBytes(String.valueOf(c).getBytes(UTF_8));
        }
        return b.toString(UTF_8);
    }

    // ---------------------------------------------------------------- routes

    private Object route(HttpExchange x) throws IOException {
        String method = x.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = x.getRequestURI().getPath().replaceAll("/+$", "");
        String lower = path.toLowerCase(Locale.ROOT);
        if (method.equals("GET") && lower.equals("/api/common/ping")) return ok(pingAnswer);
        if (method.equals("POST") && lower.equals("/api/token/create")) return createToken(bodyObject(x));
        if (method.equals("GET") && lower.equals(store.apkPath.toLowerCase(Locale.ROOT))) return apk();
        if (!lower.startsWith("/odata/")) throw new ApiException(404, null);

        Store.Ctx c = authenticate(x);
        // e.g. "GET device/getreader/{id}" with the number kept in id
        List<String> steps = new ArrayList<>();
        int id = 0;
        for (String step : lower.substring("/odata/".length()).split("/")) {
            if (step.matches("-?\\d{1,9}")) { id = Integer.parseInt(step); step = "{id}"; }
            steps.add(step);
        }
        String key = method + " " + String.join("/", steps);
        Map<String, String> q = query(x);
        synchronized (store) {
            return odata(key, id, c, q, x);
        }
    }

    private static final String DEVICES = "ManageDevices", READERS = "ManageDeviceReaders", RELAYS = "ManageDeviceRelays",
            FILTERS = "ManagePersonFilters", PERSONS = "ManagePersons",
            LIST = "Mobile_List", VIEW = "Mobile_View", CREATE = "Mobile_Create", EDIT = "Mobile_Edit", DELETE = "Mobile_Delete";

    /** 403 unless the user holds the permission that AuthorizeAction reports for the pair. */
    private static void need(Store.Ctx c, String system, String action) {
        if (!c.can(system, action)) throw new ApiException(403, null);
    }

    private Object odata(String key, int id, Store.Ctx c, Map<String, String> q, HttpExchange x) throws IOException {
        Predicate<JsonObject> filter = key.startsWith("GET ") ? ODataFilter.parse(q.get("$filter")) : null;
        switch (key) {
            case "POST user/getlogin_user_first_data": return store.firstData(c, bodyObject(x));
            case "GET user/authorizeaction": {
                String system = q.get("permissionSystemName"), action = q.get("permissionActionName");
                if (system == null || action == null) {
                    Store.Errors e = new Store.Errors();
                    e.add(system == null ? "permissionSystemName" : "permissionActionName", "The permission name is required.");
                    return Store.rm(Store.VALIDATION, false, e);
                }
                return ok(c.can(system, action));
            }
            case "GET user/logout": tokens.remove(c.token()); return ok(true);

            case "GET device/getbase": need(c, DEVICES, LIST); return store.deviceBases(c, filter);
            case "GET device/getdevicemainscreendtos": need(c, DEVICES, LIST); return store.mainScreenDevices(c, filter);
            case "GET device/{id}": need(c, DEVICES, VIEW); return store.getDevice(c, id);
            case "POST device": need(c, DEVICES, CREATE); return store.saveDevice(c, bodyObject(x), true);
            case "PUT device": need(c, DEVICES, EDIT); return store.saveDevice(c, bodyObject(x), false);
            case "PUT device/updatedevicesetting": need(c, DEVICES, EDIT); return store.updateDeviceSetting(c, bodyObject(x));
            case "PUT device/updatelastconnectiondate/{id}": need(c, DEVICES, LIST); return store.updateLastConnectionDate(c, id);
            case "GET device/getreaders": need(c, READERS, LIST); return store.readerList(c, filter);
            case "GET device/getreader/{id}": need(c, READERS, VIEW); return store.getReader(c, id);
            case "POST device/addreader": need(c, READERS, CREATE); return store.saveDeviceChild(c, bodyObject(x), true, false);
            case "PUT device/updatereader": need(c, READERS, EDIT); return store.saveDeviceChild(c, bodyObject(x), false, false);
            case "GET device/getrelays": need(c, RELAYS, LIST); return store.relayList(c, filter);
            case "GET device/getrelay/{id}": need(c, RELAYS, VIEW); return store.getRelay(c, id);
            case "POST device/addrelay": need(c, RELAYS, CREATE); return store.saveDeviceChild(c, bodyObject(x), true, true);
            case "PUT device/updaterelay": need(c, RELAYS, EDIT); return store.saveDeviceChild(c, bodyObject(x), false, true);

            case "GET filter/getlist": need(c, FILTERS, LIST); return store.filterList(c, filter);
            case "GET filter/{id}": need(c, FILTERS, VIEW); return store.getFilter(c, id);
            case "POST filter": need(c, FILTERS, CREATE); return store.saveFilter(c, bodyObject(x), true);
            case "PUT filter": need(c, FILTERS, EDIT); return store.saveFilter(c, bodyObject(x), false);

            case "GET person/getlist": need(c, PERSONS, LIST); return store.personList(c, filter);
            case "GET person/{id}": need(c, PERSONS, VIEW); return store.getPerson(c, id);
            case "GET person/getaccessreaders/{id}": need(c, PERSONS, VIEW); return store.accessReaders(c, id);
            case "GET person/getdevicestates/{id}": need(c, PERSONS, VIEW); return store.deviceStatesOf(c, id);
            case "POST person": need(c, PERSONS, CREATE); return store.addPerson(c, bodyObject(x));
            case "POST person/addmultiperson": need(c, PERSONS, CREATE); return store.addMultiPerson(c, bodyObject(x));
            case "PUT person": need(c, PERSONS, EDIT); return store.updatePerson(c, bodyObject(x));
            case "DELETE person/{id}": need(c, PERSONS, DELETE); return store.deletePerson(c, id);
            case "GET person/getpersonsyncdatadevices/{id}": need(c, DEVICES, EDIT); return store.personSyncData(c, id);
            case "PUT person/setsyncdatasuccess": {
                need(c, DEVICES, EDIT);
                JsonElement ids = body(x);
                if (!ids.isJsonArray()) throw new ApiException(400, "A JSON array of ids is required.");
                return store.setSyncDataSuccess(c, ids.getAsJsonArray());
            }
            case "GET person/clearpersondevicestateandpopulatesyncdata/{id}": need(c, DEVICES, EDIT); return new com.google.gson.JsonPrimitive(store.clearAndPopulate(c, id));
            default: throw new ApiException(404, null);
        }
    }

    // ---------------------------------------------------------------- login, tokens, APK

    /**
     * POST /Api/Token/Create with LoginModel {Email, Password as Base64}. A wrong e-mail or
     * password and a blocked account are ValidationErrors; the blocked one's message is "Blocked".
     */
    private JsonObject createToken(JsonObject in) {
        Store.Errors e = new Store.Errors();
        String email = s(in, "Email"), encoded = s(in, "Password");
        if (email == null || email.isBlank()) e.add("Email", "E-mail is required.");
        if (encoded == null || encoded.isBlank()) e.add("Password", "Password is required.");
        if (e.any()) return Store.rm(Store.VALIDATION, null, e);
        JsonObject user = store.userByEmail(email);
        byte[] given;
        try {
            given = Base64.getMimeDecoder().decode(encoded);
        } catch (IllegalArgumentException ex) {
            given = null;
        }
        if (user == null || given == null || !MessageDigest.isEqual(given, String.valueOf(s(user, "Password")).getBytes(UTF_8))) {
            e.add("Password", "E-mail or password is wrong.");
            return Store.rm(Store.VALIDATION, null, e);
        }
        if (Store.b(user, "Blocked")) {
            e.add("Email", "Blocked");
            return Store.rm(Store.VALIDATION, null, e);
        }
        byte[] raw = new byte[32];
        RANDOM.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        tokens.put(token, new Session(i(user, "Id"), System.currentTimeMillis() + store.tokenMinutes * 60_000L));
        JsonObject data = new JsonObject();
        data.addProperty("Token_Scheme", "Bearer");
        data.addProperty("Token", token);
        data.addProperty("TokenExpire_Min", store.tokenMinutes);
        return ok(data);
    }

    /** "Authorization: Bearer <token>" of a live session of a user that is not blocked, or 401. */
    private Store.Ctx authenticate(HttpExchange x) {
        String header = x.getRequestHeaders().getFirst("Authorization");
        String[] parts = header == null ? new String[0] : header.trim().split("\\s+", 2);
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("Bearer")) throw new ApiException(401, null);
        Session session = tokens.get(parts[1]);
        if (session != null && session.expiresAt() < System.currentTimeMillis()) tokens.remove(parts[1], session);
        JsonObject user = session == null || session.expiresAt() < System.currentTimeMillis() ? null : Store.byId(store.users, session.userId());
        if (user == null || Store.b(user, "Blocked")) throw new ApiException(401, null);
        return store.ctx(user, parts[1]);
    }

    /** A small generated package (a zip, as an APK is) naming the server's app version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(b)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            String version;
            synchronized (store) { version = s(store.appVersion, "VersionCode"); }
            zip.write(("<!-- stand-in package, version " + version + " -->\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return b.toByteArray();
    }
}
