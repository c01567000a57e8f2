/*
 * Answers the app's HTTP calls from one in-process HttpServer: handle parses each request into a
 * Req (stripping /mabe/api/vN, decoding path, query and form or JSON body), then under one lock
 * route picks a handler by the first path segment; the handlers read Catalog and change Accounts.
 * A handler signals failure by throwing HttpError, which becomes the errors body, and any other
 * exception becomes a 500. record keeps the last exchange per path and the latest 300. Inspection
 * commands reach the running instance through the Function that start stores in the system
 * properties.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Catalog.str;

/**
 * Stand-in for the shop's remote services, which can't be had here: the REST back end the app's
 * Retrofit interfaces call (Hybris "mabe" API v2/v3 and the relative paths under BASE_URL: app
 * configuration, AEM page service, catalog, stores, carts, wish lists, customer accounts and
 * OAuth tokens, reminders, short URLs, error reports, health, server time), the Bazaarvoice
 * review endpoints the Bazaarvoice stand-in calls ({@code bv/reviews}), the web front end the
 * web views load from WEBVIEW_BASE_URL ({@code web/...}), and the product images and PDF files
 * those answers link to. It answers from the data files in {@code backend/data/} and keeps
 * accounts, carts and lists in memory. It listens on 127.0.0.1 at the port of BASE_URL. A test
 * may route the connectivity library's internet check here as through a proxy: its check path
 * ({@code generate_204}) gets the empty 204 answer that a walled-garden check server gives.
 *
 * <p>One server runs per JVM, even when several class loaders (Robolectric sandboxes) load this
 * class: the running server is registered in the system properties as a
 * {@code Function<String, String>} that answers inspection commands (see {@link #inspect}).
 */
public final class ShopBackend {

    private static final String REGISTRY = "backend.ShopBackend";
    private static final Gson GSON = new Gson();
    private static final int RECORDED = 300;

    private final Object lock = new Object();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Catalog catalog;
    private Accounts accounts;
    private final Map<String, JsonObject> lastByPath = new HashMap<>();
    private final Deque<JsonObject> recent = new ArrayDeque<>();
    /** Paths answered 503, as a service that is down, until the next reset. */
    private final Set<String> unavailable = new java.util.HashSet<>();

    /** An HTTP error answer with the back end's error body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final String type;
        /** A numbered reason, sent as the error's reason, which the app reads as its detail; or null. */
        String detail;

        HttpError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }

        HttpError withDetail(String detail) {
            this.detail = detail;
            return this;
        }
    }

    private ShopBackend(int port) throws IOException {
        catalog = new Catalog();
        accounts = new Accounts(catalog, Long.getLong("backend.tokenLifetimeSeconds", 1800L) * 1000);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    // ---- lifecycle ----

    /** Starts the server on 127.0.0.1:port unless one already runs in this JVM. */
    public static synchronized void start(int port) {
        if (System.getProperties().get(REGISTRY) != null) {
            return;
        }
        try {
            ShopBackend backend = new ShopBackend(port);
            backend.server.start();
            Function<String, String> registry = backend::inspect;
            System.getProperties().put(REGISTRY, registry);
        } catch (IOException e) {
            throw new IllegalStateException("The backend stand-in can't listen on 127.0.0.1:" + port, e);
        }
    }

    /** Stops the server running in this JVM, if any. */
    public static synchronized void stop() {
        command("stop");
    }

    /**
     * Sends an inspection command to the server running in this JVM: {@code lastRequest <path>},
     * {@code requests}, {@code state}, {@code tokenLifetime <seconds>}, {@code expireTokens},
     * {@code unavailable <path>}, {@code reset} or {@code stop}. Answers JSON text, or null when no server runs.
     */
    @SuppressWarnings("unchecked")
    public static String command(String command) {
        Object registry = System.getProperties().get(REGISTRY);
        return registry == null ? null : ((Function<String, String>) registry).apply(command);
    }

    /** The port of BASE_URL in the environment file (src/main/assets/environment_config.json), 18080 if unreadable. */
    public static int environmentPort() {
        Path file = Paths.get("src", "main", "assets", "environment_config.json");
        try {
            JsonObject env = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            int port = URI.create(env.get("BASE_URL").getAsString()).getPort();
            return port > 0 ? port : 80;
        } catch (IOException | RuntimeException e) {
            return 18080;
        }
    }

    /** Runs the server in the foreground: {@code [port] [token lifetime in seconds]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : environmentPort();
        if (args.length > 1) {
            System.setProperty("backend.tokenLifetimeSeconds", args[1]);
        }
        start(port);
        System.out.println("Shop backend stand-in listening on http://127.0.0.1:" + port + "/");
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(ShopBackend::stop));
        done.await();
    }

    private String inspect(String command) {
        String[] parts = command.trim().split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        synchronized (lock) {
            switch (parts[0]) {
                case "lastRequest": {
                    JsonObject found = lastByPath.get(normalise(arg));
                    return found == null ? null : found.toString();
                }
                case "requests": {
                    JsonArray all = new JsonArray();
                    recent.forEach(all::add);
                    return all.toString();
                }
                case "state":
                    return stateJson().toString();
                case "tokenLifetime":
                    accounts.tokenLifetimeMillis = Long.parseLong(arg) * 1000;
                    return "{}";
                case "expireTokens":
                    accounts.expireAllTokens();
                    return "{}";
                case "unavailable":
                    unavailable.add(normalise(arg));
                    return "{}";
                case "reset":
                    accounts = new Accounts(catalog, accounts.tokenLifetimeMillis);
                    synchronized (catalog.reviews) {
                        catalog.reviews.subList(catalog.seededReviews, catalog.reviews.size()).clear();
                    }
                    lastByPath.clear();
                    recent.clear();
                    unavailable.clear();
                    return "{}";
                case "stop":
                    server.stop(0);
                    executor.shutdownNow();
                    System.getProperties().remove(REGISTRY);
                    return "{}";
                default:
                    throw new IllegalArgumentException("Unknown command " + command);
            }
        }
    }

    private JsonObject stateJson() {
        JsonObject state = new JsonObject();
        JsonArray users = new JsonArray();
        for (Accounts.User u : accounts.users.values()) {
            JsonObject user = new JsonObject();
            user.addProperty("email", u.email);
            user.addProperty("password", u.password);
            user.addProperty("customerNumber", u.customerNumber);
            user.addProperty("firstName", u.firstName);
            user.add("preferences", GSON.toJsonTree(u.preferences));
            user.add("savedStores", GSON.toJsonTree(u.savedStores));
            user.add("socialIds", GSON.toJsonTree(u.socialIds));
            users.add(user);
        }
        state.add("users", users);
        JsonArray carts = new JsonArray();
        for (Accounts.Cart c : accounts.carts.values()) {
            JsonObject cart = new JsonObject();
            cart.addProperty("code", c.code);
            cart.addProperty("guid", c.guid);
            cart.addProperty("owner", c.owner);
            cart.addProperty("reserved", c.reserved);
            cart.add("entries", GSON.toJsonTree(c.entries));
            carts.add(cart);
        }
        state.add("carts", carts);
        JsonArray lists = new JsonArray();
        for (Accounts.Wishlist w : accounts.wishlists.values()) {
            JsonObject list = GSON.toJsonTree(w).getAsJsonObject();
            lists.add(list);
        }
        state.add("wishlists", lists);
        state.add("reminders", GSON.toJsonTree(accounts.reminders));
        state.add("shortUrls", GSON.toJsonTree(accounts.shortUrlCodes));
        state.add("passwordResets", GSON.toJsonTree(accounts.passwordResets));
        state.add("errorReports", GSON.toJsonTree(accounts.errorReports));
        state.add("orders", GSON.toJsonTree(accounts.orders));
        synchronized (catalog.reviews) {
            JsonArray submitted = new JsonArray();
            for (JsonObject r : catalog.reviews) {
                if (r.has("submissionId")) {
                    submitted.add(r);
                }
            }
            state.add("submittedReviews", submitted);
        }
        return state;
    }

    // ---- HTTP plumbing ----

    /** One request, with the path split after the optional /mabe/api/vN prefix. */
    static final class Req {
        String method;
        String path;
        int version;
        List<String> seg;
        final Map<String, String> query = new LinkedHashMap<>();
        String body;
        JsonObject json = new JsonObject();
        String authorization;
        String base;

        String q(String key) {
            return query.get(key);
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }

        boolean is(String method, int size) {
            return this.method.equals(method) && seg.size() == size;
        }
    }

    static final class Answer {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        String location;

        static Answer json(JsonElement json) {
            Answer a = new Answer();
            a.body = json.toString().getBytes(StandardCharsets.UTF_8);
            return a;
        }

        static Answer of(int status, String type, byte[] body) {
            Answer a = new Answer();
            a.status = status;
            a.type = type;
            a.body = body;
            return a;
        }
    }

    private static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = exchange.getRequestURI();
        r.path = normalise(uri.getRawPath());
        String rest = r.path;
        if (rest.startsWith("/mabe/api/v") && rest.length() > 12) {
            r.version = rest.charAt(11) - '0';
            rest = rest.substring(12);
        }
        r.seg = new ArrayList<>();
        for (String s : rest.split("/")) {
            if (!s.isEmpty()) {
                r.seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                r.query.putIfAbsent(k, v);
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : r.body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.json.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        } else if (!r.body.isBlank()) {
            try {
                JsonElement parsed = JsonParser.parseString(r.body);
                if (parsed.isJsonObject()) {
                    r.json = parsed.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: handlers that need a body answer 400
            }
        }
        r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String host = exchange.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";

        Answer answer;
        synchronized (lock) {
            try {
                if (unavailable.contains(r.path)) {
                    throw new HttpError(503, "ServiceUnavailable", "Dienst vorübergehend nicht erreichbar");
                }
                answer = route(r);
            } catch (HttpError e) {
                JsonObject body = errorBody(e.status, e.type, e.getMessage());
                if (e.detail != null) {
                    body.getAsJsonArray("errors").get(0).getAsJsonObject().addProperty("reason", e.detail);
                }
                answer = Answer.json(body);
                answer.status = e.status;
            } catch (RuntimeException e) {
                answer = Answer.json(errorBody(500, "ServerError", String.valueOf(e)));
                answer.status = 500;
            }
            record(r, answer);
        }
        if (answer.location != null) {
            exchange.getResponseHeaders().set("Location", answer.location);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        byte[] body = answer.body == null ? new byte[0] : answer.body;
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void record(Req r, Answer answer) {
        JsonObject rec = new JsonObject();
        rec.addProperty("method", r.method);
        rec.addProperty("path", r.path);
        rec.add("query", GSON.toJsonTree(r.query));
        rec.addProperty("authorization", r.authorization);
        rec.addProperty("body", r.body);
        rec.addProperty("status", answer.status);
        if (answer.type.startsWith("application/json")) {
            rec.addProperty("response", new String(answer.body, StandardCharsets.UTF_8));
        }
        lastByPath.put(r.path, rec);
        recent.addLast(rec);
        while (recent.size() > RECORDED) {
            recent.removeFirst();
        }
    }

    static JsonObject errorBody(int status, String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("type", type);
        error.addProperty("errorCode", type);
        error.addProperty("message", message);
        error.addProperty("reason", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return body;
    }

    private static Answer ok() {
        return Answer.json(new JsonObject());
    }

    // ---- identity ----

    /** The user of the request's access token, null without one; 401 for an unknown or expired token. */
    private Accounts.User tokenUser(Req r) {
        if (r.authorization == null || r.authorization.isBlank()) {
            return null;
        }
        String[] parts = r.authorization.trim().split("\\s+");
        return accounts.authenticate(parts[parts.length - 1]);
    }

    private Accounts.User requireLogin(Req r) {
        Accounts.User user = tokenUser(r);
        if (user == null) {
            throw new HttpError(401, "UnauthorizedError", "Anmeldung erforderlich");
        }
        // A social sign-in keeps the customer number as the account's user id.
        String claimed = str(r.json, "userId");
        if (!claimed.isEmpty() && !Accounts.ANONYMOUS.equals(claimed) && !Accounts.key(claimed).equals(Accounts.key(user.email))
                && !claimed.equals(user.customerNumber)) {
            throw new HttpError(403, "ForbiddenError", "Kein Zugriff auf die Daten von " + claimed);
        }
        return user;
    }

    /** Cart owner: "anonymous" for guest requests, else the logged-in user. */
    private String cartOwner(Req r) {
        boolean anonymous = "true".equals(r.q("isAnonymous")) || Accounts.ANONYMOUS.equals(str(r.json, "userId"))
                || r.json.has("isAnonymous") && r.json.get("isAnonymous").getAsBoolean();
        return anonymous ? Accounts.ANONYMOUS : Accounts.key(requireLogin(r).email);
    }

    private String owner(Req r) {
        return Accounts.key(requireLogin(r).email);
    }

    // ---- routing ----

    private Answer route(Req r) {
        String first = r.seg(0) == null ? "" : r.seg(0);
        switch (first) {
            case "navigation-menu":
                return Answer.json(configuration(r));
            case "page-service-mobile":
                return pageService(r);
            case "categories":
                return categories(r);
            case "product":
                return product(r);
            case "store":
                return store(r);
            case "carts":
                return carts(r);
            case "customer":
            case "refresh-token":
                return login(r);
            case "user":
                return user(r);
            case "wishlists":
                return wishlists(r);
            case "productreminder":
                return reminders(r);
            case "deliveryandreturns":
                return Answer.json(Catalog.expand(catalog.delivery, r.base));
            case "short-url-list":
                return shortUrls(r);
            case "s":
                return shortUrlRedirect(r);
            case "errormessage":
                if (!r.json.has("errorstring")) {
                    throw new HttpError(400, "ValidationError", "errorstring fehlt");
                }
                accounts.recordError(str(r.json, "errorstring"));
                return ok();
            case "health":
                return health();
            case "servertime": {
                JsonObject time = new JsonObject();
                time.addProperty("timestamp", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).withNano(0)
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
                time.addProperty("statusCode", "200");
                return Answer.json(time);
            }
            case "bv":
            case "data":
                return bazaarvoice(r);
            case "web":
                return web(r);
            case "img":
                return image(r);
            case "files":
                return pdf(r);
            case "generate_204":
                return Answer.of(204, "text/plain", new byte[0]);
            default:
                throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.path);
        }
    }

    private JsonObject configuration(Req r) {
        JsonObject config = Catalog.expand(catalog.configuration, r.base).getAsJsonObject();
        config.getAsJsonObject("configurationRuntime").addProperty("lastModified", catalog.today.toEpochDay() * 86_400_000L);
        return config;
    }

    // ---- pages ----

    private Answer pageService(Req r) {
        if ("true".equals(r.q("localizable"))) {
            return Answer.json(Catalog.expand(catalog.localizables, r.base));
        }
        String page = r.q("page") == null ? "" : r.q("page").replaceFirst("\\.infinity$", "");
        if ("shop-landing-screen-new-version".equals(page)) {
            page = "shop-landing-screen";
        }
        JsonElement source = catalog.pages.get(page);
        if (source == null) {
            throw new HttpError(404, "NotFoundError", "Seite " + page + " nicht gefunden");
        }
        JsonObject json = Catalog.expand(source, r.base).getAsJsonObject();
        JsonObject content = json.getAsJsonObject("page");
        Set<String> saved = savedCodes(r);
        if (content.has("mobilePar")) {
            for (JsonElement tile : content.getAsJsonArray("mobilePar")) {
                fillTile(tile.getAsJsonObject(), r.base, saved);
            }
        }
        if (content.has("categoryTilesFrom")) {
            JsonArray tiles = new JsonArray();
            for (JsonObject child : Catalog.children(catalog.categories.get(str(content, "categoryTilesFrom")))) {
                tiles.add(categoryTile(child, r.base));
            }
            if (content.has("mobilePar")) {
                tiles.addAll(content.getAsJsonArray("mobilePar"));
            }
            content.add("mobilePar", tiles);
            content.remove("categoryTilesFrom");
        }
        if (content.has("highlighted")) {
            fillCalendar(content.getAsJsonObject("highlighted"));
        }
        return Answer.json(json);
    }

    private Set<String> savedCodes(Req r) {
        Accounts.User user = tokenUser(r);
        return accounts.savedCodes(user == null ? null : Accounts.key(user.email));
    }

    /** Carousel tiles get their items from the catalog: given codes, a category, the reduced or the best-rated ones. */
    private void fillTile(JsonObject tile, String base, Set<String> saved) {
        if (!tile.has("itemsFrom")) {
            return;
        }
        JsonObject from = tile.getAsJsonObject("itemsFrom");
        List<JsonObject> items = new ArrayList<>();
        if (from.has("codes")) {
            for (JsonElement code : from.getAsJsonArray("codes")) {
                if (catalog.byCode.containsKey(code.getAsString())) {
                    items.add(catalog.byCode.get(code.getAsString()));
                }
            }
        } else if (from.has("category")) {
            items.addAll(catalog.itemsIn(str(from, "category")));
        } else {
            for (JsonObject item : catalog.items) {
                boolean wanted = "reduced".equals(str(from, "filter")) ? item.has("wasPrice")
                        : !catalog.isRecipe(item) && catalog.rating(str(item, "code"))[1] > 0;
                if (wanted) {
                    items.add(item);
                }
            }
            if ("topRated".equals(str(from, "filter"))) {
                items.sort(Comparator.comparingDouble((JsonObject p) -> -catalog.rating(str(p, "code"))[0]));
            }
        }
        if (from.has("sort")) {
            catalog.sort(items, str(from, "sort"), null);
        }
        int limit = from.has("limit") ? from.get("limit").getAsInt() : 10;
        JsonArray array = new JsonArray();
        for (JsonObject item : items.subList(0, Math.min(limit, items.size()))) {
            JsonObject json = catalog.catalogItem(item, base);
            json.addProperty("saved", saved.contains(str(item, "code")));
            array.add(json);
        }
        tile.add("items", array);
        tile.remove("itemsFrom");
    }

    private JsonObject categoryTile(JsonObject category, String base) {
        String id = str(category, "id");
        JsonObject tile = new JsonObject();
        tile.addProperty("type", "M06-category-tile");
        tile.addProperty("id", "category-" + id);
        tile.addProperty("title", str(category, "name"));
        tile.addProperty("categoryId", id);
        tile.addProperty("imageUrl", Catalog.image(base, "cat-" + id));
        tile.addProperty("link", id);
        tile.addProperty("linkType", "category");
        tile.addProperty("backgroundColor", str(category, "color"));
        tile.addProperty("textColor", "#1B2631");
        tile.addProperty("trackingId", "category_" + id);
        return tile;
    }

    /** The highlighted tile's calendar: the special-buy days of its category. */
    private void fillCalendar(JsonObject highlighted) {
        JsonArray calendar = new JsonArray();
        JsonObject node = catalog.categories.get(str(highlighted, "calendarFrom"));
        String next = null;
        for (JsonObject child : Catalog.children(node)) {
            JsonObject json = catalog.categoryJson(child, "", false, 0);
            JsonObject day = new JsonObject();
            day.addProperty("id", str(child, "id"));
            day.addProperty("name", catalog.name(child));
            day.add("specialbuyDate", json.get("specialbuyDate"));
            calendar.add(day);
            if (next == null && child.get("onSaleInDays").getAsInt() >= 0) {
                next = json.get("specialbuyDate").getAsString();
            }
        }
        highlighted.add("calendar", calendar);
        highlighted.addProperty("date", next);
        highlighted.remove("calendarFrom");
    }

    /** The special buys' overview: their sale days under "dates", the same days as categories under "themes". */
    private JsonObject specialBuys(String base) {
        JsonArray days = new JsonArray();
        JsonArray themes = new JsonArray();
        for (JsonObject node : catalog.categories.values()) {
            if ("specialbuys".equals(str(node, "type"))) {
                for (JsonObject child : Catalog.children(node)) {
                    days.add(catalog.categoryJson(child, base, false, 0));
                    JsonObject theme = new JsonObject();
                    theme.addProperty("id", str(child, "id"));
                    theme.addProperty("name", str(child, "name"));
                    themes.add(theme);
                }
            }
        }
        JsonArray groups = new JsonArray();
        for (String group : new String[] {"dates", "themes"}) {
            JsonObject json = new JsonObject();
            json.addProperty("id", group);
            json.add("subcategories", "dates".equals(group) ? days : themes);
            groups.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", "specialbuy");
        json.add("subcategories", groups);
        return json;
    }

    // ---- catalog ----

    private Answer categories(Req r) {
        String id = r.q("categoryId");
        if ("specialbuy".equals(id)) {
            return Answer.json(specialBuys(r.base));
        }
        // The stand-in serves one catalog, whatever catalog id the app names (its requests carry the
        // app's own default catalog id).
        JsonObject node = catalog.categories.get(id == null || id.isEmpty() ? "sortiment" : id);
        if (node == null) {
            throw new HttpError(400, "UnknownIdentifierError", "Unbekannte Kategorie " + id);
        }
        return Answer.json(catalog.categoryJson(node, r.base, r.version == 2, 2));
    }

    private Answer product(Req r) {
        String second = r.seg(1);
        if (second == null) {
            // /mabe/api/v2/product?product_code=
            return Answer.json(productDetail(r, r.q("product_code")));
        }
        if (r.seg.size() > 2) {
            throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.path);
        }
        switch (second) {
            case "catalog":
                return catalogList(r);
            case "search":
                return search(r);
            case "suggestions":
                return suggestions(r);
            case "wishlistsuggestions":
                return wishlistSuggestions(r);
            default:
                return productStores(r, second);
        }
    }

    private JsonObject productDetail(Req r, String code) {
        JsonObject item = code == null ? null : catalog.byCode.get(code);
        if (item == null) {
            throw new HttpError(400, "UnknownIdentifierError", "Unbekanntes Produkt " + code);
        }
        JsonObject json = catalog.productDetail(item, r.base, r.base + "s/" + accounts.shortId(code));
        json.addProperty("saved", savedCodes(r).contains(code));
        return json;
    }

    private static int page(Req r) {
        return Math.max(0, Accounts.parseInt(r.q("currentPage") == null ? "0" : r.q("currentPage"), 0));
    }

    private Answer catalogList(Req r) {
        String code = r.q("catalogCode");
        // The special buys by category ask for the catalog "themes": its theme facet picks the category.
        if ("themes".equals(code)) {
            code = "aktionen";
        }
        if (code == null || !catalog.categories.containsKey(code)) {
            throw new HttpError(400, "UnknownIdentifierError", "Unbekannte Kategorie " + code);
        }
        Catalog.Query q = Catalog.parseQuery(r.q("query"));
        List<JsonObject> base = catalog.itemsIn(code);
        // The app's lists pass their category id where a sale date may stand; only a date filters.
        if (r.q("onSaleDate") != null && !r.q("onSaleDate").isEmpty() && !catalog.categories.containsKey(r.q("onSaleDate"))) {
            String day = r.q("onSaleDate").length() >= 10 ? r.q("onSaleDate").substring(0, 10) : r.q("onSaleDate");
            base.removeIf(item -> !day.equals(str(item, "onSaleFrom")));
        }
        return listing(r, base, q, code);
    }

    private Answer search(Req r) {
        Catalog.Query q = Catalog.parseQuery(r.q("query"));
        List<JsonObject> base = new ArrayList<>(catalog.items);
        if ("true".equals(r.q("iswishlist")) && !q.facets.containsKey("code")) {
            Set<String> saved = savedCodes(r);
            base.removeIf(item -> !saved.contains(str(item, "code")));
        }
        return listing(r, base, q, null);
    }

    private Answer listing(Req r, List<JsonObject> base, Catalog.Query q, String categoryCode) {
        String sort = r.q("sort") != null && !r.q("sort").isEmpty() ? r.q("sort") : q.sort;
        // Facet counts cover the items matching text and content type, before the other facets.
        Catalog.Query textOnly = new Catalog.Query();
        textOnly.text = q.text;
        Map<String, Set<String>> contentType = new HashMap<>();
        if (q.facets.containsKey("contentType")) {
            contentType.put("contentType", q.facets.get("contentType"));
        }
        if (q.facets.containsKey("code")) {
            contentType.put("code", q.facets.get("code"));
        }
        List<JsonObject> facetBase = catalog.filter(base, textOnly, contentType);
        List<JsonObject> all = catalog.filter(base, q, Map.of());
        catalog.sort(all, sort, q.text);
        return Answer.json(catalog.listing(all, facetBase, q, sort, page(r), categoryCode, r.base, savedCodes(r)));
    }

    private Answer suggestions(Req r) {
        String term = r.q("term") == null ? "" : r.q("term").trim();
        JsonArray suggestions = new JsonArray();
        if (!term.isEmpty()) {
            List<JsonObject> matches = catalog.filter(catalog.items, queryOf(term), Map.of());
            catalog.sort(matches, "", term);
            Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonObject item : matches) {
                seen.add(str(item, "name"));
            }
            for (JsonObject category : catalog.categories.values()) {
                if (str(category, "name").toLowerCase(Locale.GERMAN).contains(term.toLowerCase(Locale.GERMAN))) {
                    seen.add(str(category, "name"));
                }
            }
            seen.stream().limit(8).forEach(value -> {
                JsonObject s = new JsonObject();
                s.addProperty("value", value);
                suggestions.add(s);
            });
        }
        JsonObject json = new JsonObject();
        json.add("suggestions", suggestions);
        return Answer.json(json);
    }

    private static Catalog.Query queryOf(String text) {
        Catalog.Query q = new Catalog.Query();
        q.text = text;
        return q;
    }

    private Answer wishlistSuggestions(Req r) {
        String term = r.q("term") == null ? "" : r.q("term").trim();
        int size = Accounts.parseInt(r.q("pageSize") == null ? "" : r.q("pageSize"), 0);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject item : catalog.filter(catalog.items, queryOf(term), Map.of())) {
            if (!catalog.isRecipe(item)) {
                matches.add(item);
            }
        }
        catalog.sort(matches, "", term);
        JsonArray items = new JsonArray();
        for (JsonObject item : matches.subList(0, Math.min(size > 0 ? size : 20, matches.size()))) {
            JsonObject s = new JsonObject();
            s.addProperty("code", str(item, "code"));
            s.addProperty("marketingName", str(item, "name"));
            s.addProperty("mainImage", Catalog.image(r.base, str(item, "code")));
            items.add(s);
        }
        JsonObject json = new JsonObject();
        json.add("wishlistsuggestions", items);
        json.add("suggestions", items.deepCopy());
        return Answer.json(json);
    }

    /** product/{id}: store stock for a list of stores, or stores around a point with stock. */
    private Answer productStores(Req r, String code) {
        JsonObject item = catalog.byCode.get(code);
        if (item == null || catalog.isRecipe(item)) {
            throw new HttpError(400, "UnknownIdentifierError", "Unbekanntes Produkt " + code);
        }
        if (r.q("storesList") != null) {
            JsonArray stores = new JsonArray();
            for (String id : r.q("storesList").split("[,;\\s]+")) {
                JsonObject store = catalog.findStore(id);
                if (store != null) {
                    stores.add(catalog.storeJson(store, null, null, item));
                }
            }
            JsonObject json = new JsonObject();
            json.add("stores", stores);
            json.addProperty("sourceLatitude", "");
            json.addProperty("sourceLongitude", "");
            return Answer.json(json);
        }
        if (r.q("latitude") != null && r.q("longitude") != null) {
            return Answer.json(storesAround(r, item));
        }
        return Answer.json(productDetail(r, code));
    }

    private Answer store(Req r) {
        if (r.seg(1) != null) {
            JsonObject store = catalog.findStore(r.seg(1));
            if (store == null) {
                throw new HttpError(400, "UnknownIdentifierError", "Unbekannte Filiale " + r.seg(1));
            }
            return Answer.json(catalog.storeJson(store, null, null, null));
        }
        JsonObject product = null;
        if (r.q("productCode") != null && !r.q("productCode").isEmpty()) {
            product = catalog.byCode.get(r.q("productCode"));
            if (product == null) {
                throw new HttpError(400, "UnknownIdentifierError", "Unbekanntes Produkt " + r.q("productCode"));
            }
        }
        return Answer.json(storesAround(r, product));
    }

    /** Stores within the radius (km, default from the configuration) of latitude/longitude, nearest first. */
    private JsonObject storesAround(Req r, JsonObject product) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.q("latitude"));
            lng = Double.parseDouble(r.q("longitude"));
        } catch (RuntimeException e) {
            throw new HttpError(400, "ValidationError", "latitude und longitude erforderlich");
        }
        String configured = catalog.configuration.getAsJsonObject("configurationRuntime").getAsJsonObject("mapRadiusConfig").get("mapRadiusValue").getAsString();
        double radius = Double.parseDouble(r.q("radius") != null && !r.q("radius").isEmpty() ? r.q("radius") : configured);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject store : catalog.stores) {
            if (Catalog.distanceKm(lat, lng, store.get("lat").getAsDouble(), store.get("lng").getAsDouble()) <= radius) {
                near.add(store);
            }
        }
        near.sort(Comparator.comparingDouble(s -> Catalog.distanceKm(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())));
        JsonArray stores = new JsonArray();
        for (JsonObject store : near) {
            stores.add(catalog.storeJson(store, lat, lng, product));
        }
        JsonObject json = new JsonObject();
        json.add("stores", stores);
        json.addProperty("timestamp", java.time.LocalDateTime.now().withNano(0).toString());
        return json;
    }

    // ---- carts ----

    private Answer carts(Req r) {
        String second = r.seg(1);
        if (r.is("POST", 1)) {
            if (r.version == 2) {
                // /mabe/api/v2/carts: the user's carts
                JsonArray list = new JsonArray();
                for (Accounts.Cart cart : accounts.cartsOf(owner(r))) {
                    list.add(accounts.cartJson(cart, r.base));
                }
                JsonObject json = new JsonObject();
                json.add("carts", list);
                return Answer.json(json);
            }
            return Answer.json(accounts.cartJson(accounts.createCart(cartOwner(r)), r.base));
        }
        if (r.is("POST", 2) && "mergecart".equals(second)) {
            Accounts.Cart merged = accounts.merge(owner(r), str(r.json, "guestGuid"), str(r.json, "loggedGuid"));
            return Answer.json(accounts.cartJson(merged, r.base));
        }
        if (r.is("POST", 2) && "checkout".equals(second)) {
            String owner = cartOwner(r);
            String id = Accounts.ANONYMOUS.equals(owner) ? str(r.json, "guid") : str(r.json, "cartId");
            accounts.reserve(accounts.cart(id, owner));
            return ok();
        }
        if (r.is("POST", 2)) {
            return Answer.json(accounts.cartJson(accounts.cart(second, cartOwner(r)), r.base));
        }
        if ("entries".equals(r.seg(2))) {
            Accounts.Cart cart = accounts.cart(second, cartOwner(r));
            if (r.is("POST", 3)) {
                int quantity = Accounts.parseInt(str(r.json, "qty"), 1);
                return Answer.json(accounts.addEntry(cart, str(r.json, "code"), str(r.json, "services"), quantity, r.base));
            }
            if (r.seg.size() == 4) {
                int number = Accounts.parseInt(r.seg(3), -1);
                if ("PATCH".equals(r.method)) {
                    return Answer.json(accounts.updateEntry(cart, number, Accounts.parseInt(str(r.json, "qty"), 0), r.base));
                }
                if ("DELETE".equals(r.method)) {
                    accounts.deleteEntry(cart, number);
                    return ok();
                }
            }
        }
        throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.method + " " + r.path);
    }

    // ---- login and users ----

    private Answer login(Req r) {
        if ("refresh-token".equals(r.seg(0))) {
            return Answer.json(accounts.tokenJson(accounts.refresh(r.seg(1))));
        }
        switch (r.seg(1) == null ? "" : r.seg(1)) {
            case "login":
                return Answer.json(accounts.tokenJson(accounts.login(str(r.json, "username"), str(r.json, "password"))));
            case "social-user":
                return Answer.json(accounts.socialLogin(r.json));
            case "social-email":
                return Answer.json(accounts.socialEmail(r.json));
            case "social-password":
                return Answer.json(accounts.socialPassword(r.json));
            default:
                throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.path);
        }
    }

    private Answer user(Req r) {
        String second = r.seg(1) == null ? "" : r.seg(1);
        if (r.is("POST", 1)) {
            accounts.register(r.json);
            return Answer.of(201, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
        }
        if (r.is("PATCH", 1)) {
            return Answer.json(accounts.updateUser(requireLogin(r), r.json));
        }
        if ("forgottenpasswordtokens".equals(second)) {
            accounts.requestPasswordReset(str(r.json, "userId"));
            return Answer.of(202, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
        }
        if ("carts".equals(second) && "pinvoucher".equals(r.seg(3)) && r.seg.size() == 5) {
            Accounts.User user = tokenUser(r);
            String owner = user == null ? Accounts.ANONYMOUS : Accounts.key(user.email);
            return Answer.json(accounts.redeemVoucher(accounts.cart(r.seg(2), owner), r.seg(4), r.base));
        }
        Accounts.User user = requireLogin(r);
        switch (r.method + " " + second) {
            case "POST detail":
                // A social sign-in keeps the customer number as the account's user id.
                if (!str(r.json, "user").isEmpty() && !Accounts.key(str(r.json, "user")).equals(Accounts.key(user.email))
                        && !str(r.json, "user").equals(user.customerNumber)) {
                    throw new HttpError(403, "ForbiddenError", "Kein Zugriff auf " + str(r.json, "user"));
                }
                return Answer.json(accounts.profileJson(user, r.base));
            case "PATCH password":
                accounts.changePassword(user, str(r.json, "old"), str(r.json, "new"));
                return ok();
            case "POST deactivation":
                accounts.deactivate(user, str(r.json, "password"));
                return ok();
            case "PATCH login":
                accounts.changeLogin(user, str(r.json, "password"), str(r.json, "newLogin"));
                return ok();
            default:
                throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.method + " " + r.path);
        }
    }

    // ---- wish lists ----

    private Answer wishlists(Req r) {
        String owner = owner(r);
        String second = r.seg(1);
        if (r.version == 2) {
            if ("addTowishlistMassive".equals(second)) {
                accounts.addMassive(owner, r.json);
                return Answer.json(wishlistCollection(owner, r.base));
            }
            if ("PATCH".equals(r.method) || "DELETE".equals(r.method)) {
                accounts.changeEntries(owner, r.json, "DELETE".equals(r.method));
                return ok();
            }
        }
        if (r.version == 3 && "POST".equals(r.method) && second != null) {
            if ("all".equals(second)) {
                return Answer.json(wishlistCollection(owner, r.base));
            }
            return Answer.json(accounts.wishlistJson(accounts.wishlist(second, owner), r.base));
        }
        if (r.is("POST", 1)) {
            Accounts.Wishlist list = accounts.createWishlist(owner, str(r.json, "name"), str(r.json, "type"));
            JsonObject json = new JsonObject();
            json.addProperty("wishlistId", list.id);
            json.addProperty("name", list.name);
            return Answer.json(json);
        }
        if (r.is("POST", 2)) {
            Accounts.Wishlist list = accounts.wishlist(second, owner);
            int quantity = r.json.has("quantity") ? Accounts.parseInt(str(r.json, "quantity"), 1) : 1;
            boolean crossedOut = r.json.has("isCrossedOut") && r.json.get("isCrossedOut").getAsBoolean();
            if (r.json.has("productCode")) {
                accounts.addProduct(list, str(r.json, "productCode"), quantity, crossedOut);
            } else {
                accounts.addFreeText(list, str(r.json, "freeText"), quantity, crossedOut);
            }
            return ok();
        }
        if (r.is("DELETE", 2)) {
            accounts.wishlists.remove(accounts.wishlist(second, owner).id);
            return ok();
        }
        if (r.is("DELETE", 4) && "entries".equals(r.seg(2))) {
            accounts.removeEntry(accounts.wishlist(second, owner), Accounts.parseInt(r.seg(3), -1));
            return ok();
        }
        throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.method + " " + r.path);
    }

    private JsonObject wishlistCollection(String owner, String base) {
        JsonArray lists = new JsonArray();
        for (Accounts.Wishlist list : accounts.wishlistsOf(owner)) {
            lists.add(accounts.wishlistJson(list, base));
        }
        JsonObject json = new JsonObject();
        json.add("wishlists", lists);
        return json;
    }

    // ---- reminders, short URLs, health ----

    private Answer reminders(Req r) {
        // A guest (no token) has no reminders: the app asks for them on every product page.
        if (r.is("GET", 1) && tokenUser(r) == null) {
            return Answer.json(accounts.remindersJson(null, r.base));
        }
        String owner = owner(r);
        if (r.is("GET", 1)) {
            return Answer.json(accounts.remindersJson(owner, r.base));
        }
        if (r.seg.size() == 3 && "product".equals(r.seg(1))) {
            if ("POST".equals(r.method)) {
                accounts.addReminder(owner, r.seg(2), r.json);
                return ok();
            }
            if ("DELETE".equals(r.method)) {
                accounts.removeReminder(owner, r.seg(2));
                return ok();
            }
        }
        throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.method + " " + r.path);
    }

    private Answer shortUrls(Req r) {
        if (!r.json.has("productList")) {
            throw new HttpError(400, "ValidationError", "productList fehlt");
        }
        JsonArray data = new JsonArray();
        JsonArray errors = new JsonArray();
        for (JsonElement e : r.json.getAsJsonArray("productList")) {
            String code = e.getAsString();
            JsonObject item = catalog.byCode.get(code);
            if (item == null) {
                errors.add(errorBody(400, "UnknownIdentifierError", "Unbekanntes Produkt " + code).getAsJsonArray("errors").get(0));
                continue;
            }
            JsonObject url = new JsonObject();
            url.addProperty("shortUrl", r.base + "s/" + accounts.shortId(code));
            url.addProperty("name", str(item, "name"));
            url.addProperty("code", code);
            data.add(url);
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        json.add("errors", errors);
        return Answer.json(json);
    }

    private Answer shortUrlRedirect(Req r) {
        String code = r.seg(1) == null ? null : accounts.shortUrlCodes.get(r.seg(1));
        if (code == null) {
            throw new HttpError(404, "NotFoundError", "Unbekannter Kurzlink");
        }
        Answer a = Answer.of(302, "text/plain; charset=utf-8", new byte[0]);
        a.location = r.base + "web/p/" + code;
        return a;
    }

    private Answer health() {
        JsonObject json = new JsonObject();
        json.addProperty("healthy", true);
        return Answer.json(json);
    }

    // ---- Bazaarvoice ----

    private Answer bazaarvoice(Req r) {
        String second = r.seg(1) == null ? "" : r.seg(1);
        if ("authenticateuser.json".equals(second)) {
            JsonObject json = new JsonObject();
            String token = str(r.json, "authtoken");
            boolean valid = !token.isEmpty() && !str(r.json, "passkey").isEmpty();
            JsonObject authentication = new JsonObject();
            authentication.addProperty("User", valid ? Integer.toHexString(token.hashCode()) : null);
            json.add("Authentication", authentication);
            json.addProperty("HasErrors", !valid);
            JsonArray errors = new JsonArray();
            if (!valid) {
                JsonObject error = new JsonObject();
                error.addProperty("Message", "authtoken and passkey are required");
                error.addProperty("Code", "ERROR_PARAM_MISSING");
                errors.add(error);
            }
            json.add("Errors", errors);
            return Answer.json(json);
        }
        if (!"reviews".equals(second)) {
            throw new HttpError(404, "NotFoundError", "Unbekannter Pfad " + r.path);
        }
        return "POST".equals(r.method) ? submitReview(r) : reviews(r);
    }

    private Answer reviews(Req r) {
        String productId = r.q("productId");
        List<JsonObject> list = new ArrayList<>();
        synchronized (catalog.reviews) {
            for (JsonObject review : catalog.reviews) {
                if (str(review, "productId").equals(productId)) {
                    list.add(review);
                }
            }
        }
        Comparator<JsonObject> order;
        switch (r.q("sort") == null ? "" : r.q("sort")) {
            case "Helpfulness":
                order = Comparator.comparingInt(x -> x.get("pos").getAsInt() - x.get("neg").getAsInt());
                break;
            case "Rating":
                order = Comparator.comparingInt(x -> x.get("rating").getAsInt());
                break;
            default:
                order = Comparator.comparing(x -> str(x, "submissionTime"));
        }
        list.sort("asc".equalsIgnoreCase(r.q("order")) ? order : order.reversed());
        int offset = Math.max(0, Accounts.parseInt(r.q("offset") == null ? "0" : r.q("offset"), 0));
        int limit = Accounts.parseInt(r.q("limit") == null ? "10" : r.q("limit"), 10);
        JsonArray results = new JsonArray();
        for (JsonObject review : list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + Math.max(0, limit)))) {
            JsonObject json = new JsonObject();
            json.addProperty("id", str(review, "id"));
            json.addProperty("submissionId", review.has("submissionId") ? str(review, "submissionId") : "s-" + str(review, "id"));
            for (String key : new String[]{"title", "reviewText", "userNickname", "userLocation", "submissionTime"}) {
                json.addProperty(key, str(review, key));
            }
            json.addProperty("rating", review.get("rating").getAsInt());
            json.addProperty("isRecommended", review.get("isRecommended").getAsBoolean());
            json.addProperty("totalPositiveFeedbackCount", review.get("pos").getAsInt());
            json.addProperty("totalNegativeFeedbackCount", review.get("neg").getAsInt());
            JsonArray photos = new JsonArray();
            if (review.has("photos")) {
                for (JsonElement url : Catalog.expand(review.get("photos"), r.base).getAsJsonArray()) {
                    JsonObject photo = new JsonObject();
                    photo.add("url", url);
                    photos.add(photo);
                }
            }
            json.add("photos", photos);
            json.add("contextDataValues", new JsonObject());
            json.add("clientResponses", new JsonArray());
            results.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("totalResults", list.size());
        json.add("results", results);
        return Answer.json(json);
    }

    private Answer submitReview(Req r) {
        JsonArray fieldErrors = new JsonArray();
        for (String field : new String[]{"productId", "rating", "title", "reviewText", "userNickname", "userEmail"}) {
            if (str(r.json, field).trim().isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("field", field);
                error.addProperty("code", "ERROR_FORM_REQUIRED");
                error.addProperty("message", field + " is required");
                fieldErrors.add(error);
            }
        }
        int rating = Accounts.parseInt(str(r.json, "rating"), 0);
        if (fieldErrors.isEmpty() && (rating < 1 || rating > 5)) {
            JsonObject error = new JsonObject();
            error.addProperty("field", "rating");
            error.addProperty("code", "ERROR_FORM_INVALID_OPTION");
            error.addProperty("message", "rating must be between 1 and 5");
            fieldErrors.add(error);
        }
        synchronized (catalog.reviews) {
            // A nickname belongs to the reviewer who wrote under it first.
            for (JsonObject review : catalog.reviews) {
                if (fieldErrors.isEmpty() && str(review, "userNickname").equalsIgnoreCase(str(r.json, "userNickname"))
                        && !str(review, "userEmail").equalsIgnoreCase(str(r.json, "userEmail"))) {
                    JsonObject error = new JsonObject();
                    error.addProperty("field", "usernickname");
                    error.addProperty("code", "ERROR_FORM_DUPLICATE");
                    error.addProperty("message", "nickname " + str(r.json, "userNickname") + " is taken");
                    fieldErrors.add(error);
                }
            }
        }
        if (fieldErrors.isEmpty() && !catalog.byCode.containsKey(str(r.json, "productId"))) {
            JsonObject error = new JsonObject();
            error.addProperty("field", "productId");
            error.addProperty("code", "ERROR_PARAM_INVALID_PRODUCT_ID");
            error.addProperty("message", "unknown product " + str(r.json, "productId"));
            fieldErrors.add(error);
        }
        JsonObject json = new JsonObject();
        if (!fieldErrors.isEmpty()) {
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("code", "ERROR_FORM_SUBMISSION");
            error.addProperty("message", "The submission has errors");
            errors.add(error);
            json.add("submissionId", null);
            json.add("errors", errors);
            json.add("fieldErrors", fieldErrors);
            Answer a = Answer.json(json);
            a.status = 400;
            return a;
        }
        JsonObject review = new JsonObject();
        String id;
        synchronized (catalog.reviews) {
            id = "rv" + (catalog.reviews.size() + 1) + "-" + Long.toString(System.nanoTime() % 100000, 36);
            review.addProperty("id", id);
            review.addProperty("submissionId", "sub-" + id);
            review.addProperty("productId", str(r.json, "productId"));
            review.addProperty("rating", rating);
            review.addProperty("title", str(r.json, "title"));
            review.addProperty("reviewText", str(r.json, "reviewText"));
            review.addProperty("userNickname", str(r.json, "userNickname"));
            review.addProperty("userEmail", str(r.json, "userEmail"));
            review.addProperty("userLocation", str(r.json, "userLocation"));
            review.addProperty("isRecommended", r.json.has("isRecommended") ? r.json.get("isRecommended").getAsBoolean() : rating >= 4);
            review.addProperty("pos", 0);
            review.addProperty("neg", 0);
            review.addProperty("submissionTime", java.time.LocalDateTime.now()
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
            catalog.reviews.add(review);
        }
        json.addProperty("submissionId", "sub-" + id);
        json.add("errors", new JsonArray());
        json.add("fieldErrors", new JsonArray());
        return Answer.json(json);
    }

    // ---- web front end ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Answer html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"de\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return Answer.of(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Answer web(Req r) {
        List<String> path = r.seg.subList(1, r.seg.size());
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        if (path.contains("checkout")) {
            return checkoutPage(r, last);
        }
        if (path.size() == 2 && "p".equals(path.get(0))) {
            JsonObject item = catalog.byCode.get(last);
            if (item == null) {
                return html(404, "Produkt nicht gefunden", "<p>" + esc(last) + "</p>");
            }
            String price = item.has("price") ? "<p class=\"price\">" + esc(Catalog.euro(item.get("price").getAsDouble())) + "</p>" : "";
            return html(200, str(item, "name"), "<img src=\"" + Catalog.image(r.base, last) + "\" alt=\"\" width=\"240\">"
                    + price + "<p>" + esc(str(item, "description")) + "</p>");
        }
        switch (last) {
            case "details": {
                Accounts.User user = r.q("email") == null ? null : accounts.user(r.q("email"));
                String saved = "";
                if (user != null && r.q("firstName") != null) {
                    user.firstName = r.q("firstName");
                    user.name = r.q("name") == null ? user.name : r.q("name");
                    saved = "<p class=\"saved\">Ihre Daten wurden gespeichert.</p>";
                }
                return html(200, "Meine Daten", saved + "<form method=\"get\"><label>E-Mail <input name=\"email\" value=\""
                        + esc(user == null ? "" : user.email) + "\"></label><label>Vorname <input name=\"firstName\" value=\""
                        + esc(user == null ? "" : user.firstName) + "\"></label><label>Nachname <input name=\"name\" value=\""
                        + esc(user == null ? "" : user.name) + "\"></label><button type=\"submit\">Speichern</button></form>");
            }
            case "payment":
                return html(200, "Zahlungsarten", "<ul><li>Kreditkarte</li><li>PayPal</li><li>Lastschrift</li></ul>");
            case "preferences": {
                StringBuilder list = new StringBuilder("<ul>");
                JsonObject newsletter = catalog.configuration.getAsJsonObject("configurationGolive").getAsJsonObject("newsletter");
                for (JsonElement e : newsletter.getAsJsonArray("preferences")) {
                    list.append("<li><label><input type=\"checkbox\" name=\"").append(esc(str(e.getAsJsonObject(), "code"))).append("\"> ")
                            .append(esc(str(e.getAsJsonObject(), "label"))).append("</label></li>");
                }
                return html(200, "Newsletter-Einstellungen", list.append("</ul>").toString());
            }
            default: {
                JsonElement page = catalog.pages.get(last);
                if (page == null && !Arrays.asList("contact", "brochure", "warranty", "terms", "parcel", "freight", "store").contains(last)) {
                    return html(404, "Seite nicht gefunden", "<p>" + esc(r.path) + "</p>");
                }
                StringBuilder body = new StringBuilder();
                if (page != null) {
                    for (JsonElement c : page.getAsJsonObject().getAsJsonObject("page").getAsJsonArray("content")) {
                        for (JsonElement f : c.getAsJsonObject().getAsJsonArray("fields")) {
                            for (Map.Entry<String, JsonElement> field : f.getAsJsonObject().entrySet()) {
                                body.append("<p>").append(esc(field.getValue().getAsString())).append("</p>");
                            }
                        }
                        break;
                    }
                }
                return html(200, Character.toUpperCase(last.charAt(0)) + last.substring(1), body.toString());
            }
        }
    }

    /** The checkout: shows the reserved cart; "thankyoupage?cart=" places the order. */
    private Answer checkoutPage(Req r, String last) {
        if ("thankyoupage".equals(last)) {
            Accounts.Cart cart = r.q("cart") == null ? null : accounts.carts.get(r.q("cart"));
            if (cart == null || !cart.reserved) {
                return html(400, "Bestellung fehlgeschlagen", "<p>checkout/order-error-page: kein reservierter Warenkorb</p>");
            }
            JsonObject order = accounts.placeOrder(cart);
            return html(200, "Vielen Dank für Ihre Bestellung", "<p>Bestellnummer " + esc(str(order, "orderNumber")) + "</p>");
        }
        Accounts.Cart cart = accounts.checkoutCart;
        if (cart == null) {
            return html(200, "Kasse", "<p>Ihr Warenkorb ist leer.</p>");
        }
        JsonObject json = accounts.cartJson(cart, r.base);
        StringBuilder rows = new StringBuilder("<table>");
        for (JsonElement e : json.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            rows.append("<tr><td>").append(entry.get("quantity").getAsInt()).append(" × ")
                    .append(esc(str(entry.getAsJsonObject("product"), "name"))).append("</td><td>")
                    .append(esc(str(entry.getAsJsonObject("totalPrice"), "formattedValue"))).append("</td></tr>");
        }
        rows.append("</table><p class=\"total\">Summe ").append(esc(str(json.getAsJsonObject("totalPriceWithTax"), "formattedValue")))
                .append("</p><a href=\"").append(r.base).append("web/checkout/thankyoupage?cart=").append(cart.code)
                .append("\">Zahlungspflichtig bestellen</a>");
        return html(200, "Kasse", rows.toString());
    }

    // ---- images and files ----

    /** A PNG placeholder: a solid circle in the item's colour on a light ground of the same hue. */
    private Answer image(Req r) {
        String name = r.seg(1) == null ? "" : r.seg(1).replaceFirst("\\.png$", "");
        String colour = null;
        JsonObject item = catalog.byCode.get(name.replaceFirst("-\\d+$", ""));
        if (item != null) {
            colour = str(item, "color");
        } else if (name.startsWith("cat-") && catalog.categories.containsKey(name.substring(4))) {
            colour = str(catalog.categories.get(name.substring(4)), "color");
        }
        int rgb = colour != null && colour.matches("#[0-9A-Fa-f]{6}") ? Integer.parseInt(colour.substring(1), 16)
                : hashColour(name.hashCode());
        return Answer.of(200, "image/png", png(160, rgb));
    }

    /** A mid-tone colour picked by a hash, for images without a colour of their own. */
    private static int hashColour(int hash) {
        return (0x40 + (hash & 0x7F)) << 16 | (0x40 + (hash >> 8 & 0x7F)) << 8 | (0x40 + (hash >> 16 & 0x7F));
    }

    static byte[] png(int size, int rgb) {
        int r = rgb >> 16 & 0xFF;
        int g = rgb >> 8 & 0xFF;
        int b = rgb & 0xFF;
        byte[] raw = new byte[size * (size * 3 + 1)];
        int i = 0;
        double c = size / 2.0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                boolean inside = (x - c) * (x - c) + (y - c) * (y - c) <= (size * 0.38) * (size * 0.38);
                raw[i++] = (byte) (inside ? r : 255 - (255 - r) / 5);
                raw[i++] = (byte) (inside ? g : 255 - (255 - g) / 5);
                raw[i++] = (byte) (inside ? b : 255 - (255 - b) / 5);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        header[2] = (byte) (size >> 8);
        header[3] = (byte) size;
        header[6] = (byte) (size >> 8);
        header[7] = (byte) size;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long v = crc.getValue();
        out.writeBytes(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    /** A two-page PDF naming the product whose file is asked for (manuals, data sheets); its second page is landscape. */
    private Answer pdf(Req r) {
        String name = r.seg(1) == null ? "" : r.seg(1);
        JsonObject item = catalog.byCode.get(name.replaceFirst("-.*$", ""));
        if (item == null || !name.endsWith(".pdf")) {
            throw new HttpError(404, "NotFoundError", "Datei nicht gefunden");
        }
        String text = (str(item, "name") + " - Bedienungsanleitung").replaceAll("[^\\x20-\\x7E]", "?").replace("(", "[").replace(")", "]");
        String content = "BT /F1 18 Tf 50 780 Td (" + text + ") Tj ET";
        String overview = "BT /F1 18 Tf 50 540 Td (Seite 2 - Technische Daten) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 6 0 R] /Count 2 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] /Contents 7 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + overview.length() + " >>\nstream\n" + overview + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Answer.of(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
