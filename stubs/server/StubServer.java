/*
 * Stand-in for the shop's API server (api.store.example, api.example and store.example), which
 * cannot be had here. One local HTTP server (the JDK's HttpServer with Gson) answers every call of
 * com.torvevo.retail.api.ApiInterface, the full URLs the app builds on the other hosts, and the
 * card-payment gateway page that checkout returns. It works from its own state: accounts, catalogue
 * and static content come from stubs/server/data.json; tokens, carts, addresses and orders are kept
 * in memory for the life of the server. Responses use the keys of the app's model classes; errors
 * come back as HTTP 4xx in the ErrorBody shape {"status":"error","message":..,"errors":{"message":..}}.
 * Every API call must carry the Signature header made as app/network/signing/SignatureInterceptor
 * makes it. Start it alone with main(port), or from code with start(port).
 */

package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handlers run on the HttpServer's own dispatcher thread, since no executor is set, so requests
 * are served one at a time and the plain maps below are only touched there; every change the calls
 * make (stock taken, passwords changed, carts, orders) lives in memory and is never written back
 * to the data file.
 */
public final class StubServer {

    // The three parts of the Signature header, as SignatureInterceptor holds them.
    static final String KEY = "API_KEY_PLACEHOLDER", KEY_ID = "API_KEY_ID_PLACEHOLDER", SECRET = "API_SECRET_PLACEHOLDER";
    // PaymentWebViewClient finishes the payment on any https://store.example/ URL.
    static final String PAYMENT_RETURN = "https://store.example/payment/return";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Seconds-precision local time used for cart dates, session expiry, order logs and transaction
     * rows.
     */
    static final DateTimeFormatter SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * English day and month names and a numeric zone offset, whatever the machine's default
     * locale.
     */
    static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

    private final HttpServer http;
    private final String url;
    /**
     * The parsed data file with every {base} already replaced by this server's URL; index() adds
     * derived fields to it in place, and later calls keep changing it in memory.
     */
    private final JsonObject data;
    /**
     * Categories and products by id in the data file's order; they share the JsonObjects held in
     * data, so a change through one shows in the other.
     */
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    /**
     * Every id a cart line may name: each product id and each combination's child_product_id; a
     * variable product's own id is here too, but item() refuses it.
     */
    private final Map<Integer, Item> items = new HashMap<>();
    /**
     * Sign-in token to session; expired entries are left in place and only ignored by session().
     */
    private final Map<String, Session> sessions = new HashMap<>();
    /**
     * Open carts by token; a cart enters only once its first line has been accepted.
     */
    private final Map<String, Cart> carts = new HashMap<>();
    /**
     * Tokens of checked-out carts, so openCart can tell a closed cart from one that never existed.
     */
    private final Set<String> closedCarts = new HashSet<>();
    /**
     * Paths under /docs/ that the data file names; document() serves only these.
     */
    private final Set<String> documents = new HashSet<>();
    /**
     * Saved addresses per user id in the order added; position 0 becomes primary when the primary
     * one is removed.
     */
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    /**
     * All orders in creation order; ordersOf reverses them per user.
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * nextOrder numbers both ids of an order: the first gets checkout id 1 and order id TR100001.
     */
    private int nextAddressId = 1, nextOrder = 1;

    public static StubServer start(int port) {
        try {
            // Wraps the IOException of binding or reading the data file, so a port in use or a
            // missing data.json fails as IllegalStateException.
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot start: " + e, e);
        }
    }

    public static void main(String[] args) {
        // The first argument is the port, 8089 when none is given; a non-numeric one throws
        // NumberFormatException.
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in listening at " + server.url());
    }

    private StubServer(int port) throws IOException {
        // Binds to the loopback address only; with port 0 the system picks a free port, which the
        // next line reads back into url.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // The data is read and indexed before http.start(), as every handler reads data and the
        // index maps.
        String text = Files.readString(dataFile());
        // {base} placeholders become this server's URL, so image and document links in responses
        // point back here.
        data = new JsonParser().parse(text.replace("{base}", url)).getAsJsonObject();
        // Document names come from the raw text, where links still read {base}docs/..., taking
        // everything up to the closing quote or a backslash.
        for (Matcher m = Pattern.compile("\\{base}docs/([^\"\\\\]+)").matcher(text); m.find(); )
            documents.add(m.group(1));
        index();
        // A single context catches every path; handle() does all routing.
        http.createContext("/", this::handle);
        http.start();
    }

    /** Base URL, ending in "/". */
    public String url() {
        return url;
    }

    public void stop() {
        // Stops at once, without waiting for exchanges in progress.
        http.stop(0);
    }

    private static Path dataFile() {
        // Relative to the working directory, which finds the file when run from the project root.
        Path path = Path.of("stubs/server/data.json");
        if (Files.exists(path))
            return path;
        try {
            // target/test-classes -> the project root
            Path classes = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return classes.getParent().getParent().resolve(path);
        } catch (Exception e) {
            // The relative path is returned anyway, so a missing file then fails in
            // Files.readString and surfaces from start() as IllegalStateException.
            return path;
        }
    }

    // ---------------------------------------------------------------- state

    record Session(JsonObject user, LocalDateTime expires) {}

    static final class Cart {
        /**
         * Token is 32 hex digits; lines map an item id to its quantity in the order first added,
         * and userId stays 0 for a cart made without a session.
         */
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String date = LocalDateTime.now().format(SQL_TIME);
        final LinkedHashMap<Integer, Integer> lines = new LinkedHashMap<>();
        int userId;
        /**
         * Starts as the creation time and is rewritten on every change of lines.
         */
        String updated = date;
    }

    /**
     * Values worked out at checkout and kept for transaction history and the summary: unit price,
     * upfront commission and sales commission.
     */
    record Line(Item item, int quantity, double unit, double upfront, double commission) {}

    static final class Order {
        /**
         * status is an id and title object: 1 while pending or awaiting payment, 2 once paid, 5
         * once declined; shipping maps supplier id to cost; amount is subtotal plus shipping minus
         * upfront.
         */
        String orderId, payment, cartToken, duration;
        int checkoutId, userId;
        LocalDateTime created;
        JsonObject status, customer;
        List<Line> lines;
        Map<Integer, Double> shipping;
        double subtotal, discount, upfront, amount;
        /**
         * Entries appended by log(), returned as order_logs.
         */
        JsonArray logs = new JsonArray();
    }

    /** A thing that can be put in a cart: a simple product, or one combination of a variable one. */
    record Item(JsonObject product, JsonObject combo) {
        JsonObject attr() { return product.getAsJsonObject("attribute"); }
        /**
         * A combination is bought under its own child_product_id, a simple product under its
         * product id.
         */
        int id() { return combo != null ? combo.get("child_product_id").getAsInt() : product.get("id").getAsInt(); }
        /**
         * True only for the parent of a variable product, which cannot go in a cart.
         */
        boolean variable() { return combo == null && attr().has("attribute_combination_data"); }
        /**
         * Stock lives on the combination for a variant and under attribute.quantity.amount for a
         * simple product.
         */
        int stock() { return combo != null ? combo.get("quantity").getAsInt() : attr().getAsJsonObject("quantity").get("amount").getAsInt(); }
        /**
         * Lowers stock in the catalogue JSON itself, which listings, product pages and carts all
         * read.
         */
        void take(int n) {
            if (combo != null) combo.addProperty("quantity", stock() - n);
            else attr().getAsJsonObject("quantity").addProperty("amount", stock() - n);
        }
        /**
         * 0 or less means no per-order limit, as checkStock reads it.
         */
        int max() { return combo != null ? combo.get("max_cart_qty").getAsInt() : attr().getAsJsonObject("quantity").get("maximum").getAsInt(); }
        /**
         * After index() every combination has a price, copied from the product where it had none.
         */
        JsonObject price() { return combo != null && combo.has("price") ? combo.getAsJsonObject("price") : attr().getAsJsonObject("price"); }
        double sell() { return price().get("sell").getAsDouble(); }
        String name() { return attr().getAsJsonObject("en").get("name").getAsString(); }
        String sku() { return (combo != null ? combo : attr()).get("sku").getAsString(); }
        int supplier() { return attr().get("supplier").getAsInt(); }
        JsonArray images() { return (combo != null && combo.has("images") ? combo : attr()).getAsJsonArray("images"); }
        /**
         * The chosen attribute and value names of a combination; an empty array for a simple
         * product.
         */
        JsonArray selected() {
            JsonArray out = new JsonArray();
            if (combo != null)
                for (JsonElement c : combo.getAsJsonArray("combination"))
                    out.add(obj("attr_display_name", str(c.getAsJsonObject(), "attr_display_name"), "value_name", str(c.getAsJsonObject(), "value_name")));
            return out;
        }
    }

    /** Indexes the catalogue and fills in what follows from it (combination strings, names, price range). */
    private void index() {
        // Categories first, so later lookups by category id can find them.
        for (JsonElement e : data.getAsJsonArray("categories"))
            categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), a = p.getAsJsonObject("attribute");
            // Each product is sent with type "product".
            p.addProperty("type", "product");
            products.put(p.get("id").getAsInt(), p);
            // The product's own id is registered too; item() refuses it when the product is
            // variable.
            items.put(p.get("id").getAsInt(), new Item(p, null));
            // A simple product's range is one point: min and max are both its sell price.
            double min = a.getAsJsonObject("price").get("sell").getAsDouble(), max = min;
            JsonObject acd = a.getAsJsonObject("attribute_combination_data");
            // is_variable is derived from whether attribute_combination_data exists, as 1 or 0.
            a.addProperty("is_variable", acd != null ? 1 : 0);
            if (acd != null) {
                JsonArray attrIds = new JsonArray(), valueIds = new JsonArray();
                // Declaration order of the attributes, used below to sort each combination's
                // parts.
                List<Integer> order = new ArrayList<>();
                Map<Integer, JsonObject> attrs = new HashMap<>(), values = new HashMap<>();
                for (JsonElement ad : acd.getAsJsonArray("attribute_data")) {
                    JsonObject at = ad.getAsJsonObject();
                    order.add(at.get("id").getAsInt());
                    attrIds.add(at.get("id"));
                    attrs.put(at.get("id").getAsInt(), at);
                    for (JsonElement v : at.getAsJsonArray("values")) {
                        values.put(v.getAsJsonObject().get("id").getAsInt(), v.getAsJsonObject());
                        // The app reads image_url and color_code of every value: "" when a value has none.
                        for (String k : new String[]{"image_url", "color_code"})
                            if (!v.getAsJsonObject().has(k)) v.getAsJsonObject().addProperty(k, "");
                        valueIds.add(v.getAsJsonObject().get("id"));
                    }
                }
                // The flat id lists are built from attribute_data, in declaration order.
                acd.add("attribute_ids", attrIds);
                acd.add("attribute_value_ids", valueIds);
                // Reset so a variable product's range comes from its combinations alone, not the
                // product's own price.
                min = Double.MAX_VALUE;
                max = 0;
                for (JsonElement ce : acd.getAsJsonArray("combination_data")) {
                    JsonObject c = ce.getAsJsonObject();
                    // A combination shows its own price and images; it takes the product's when it has none.
                    if (!c.has("price")) c.add("price", a.get("price").deepCopy());
                    // deepCopy gives each combination its own price and images rather than a
                    // shared reference to the product's.
                    if (!c.has("images")) c.add("images", a.get("images").deepCopy());
                    List<JsonObject> parts = new ArrayList<>();
                    for (JsonElement x : c.getAsJsonArray("combination")) parts.add(x.getAsJsonObject());
                    // Parts go in attribute declaration order, so one choice always makes the same
                    // key whatever order the data lists it in.
                    parts.sort(Comparator.comparingInt(x -> order.indexOf(x.get("attr_id").getAsInt())));
                    JsonArray combination = new JsonArray();
                    List<String> key = new ArrayList<>();
                    for (JsonObject x : parts) {
                        JsonObject at = attrs.get(x.get("attr_id").getAsInt()), v = values.get(x.get("value").getAsInt());
                        x.addProperty("attr_name", str(at, "name"));
                        x.addProperty("attr_display_name", str(at, "display_name"));
                        x.addProperty("value_name", str(v, "value"));
                        combination.add(x);
                        // Each part is attr_value: attributes 3 and 5 with values 12 and 20 make
                        // 3_12 and 5_20, joined below as 3_12__5_20.
                        key.add(x.get("attr_id").getAsInt() + "_" + x.get("value").getAsInt());
                    }
                    c.add("combination", combination);
                    c.addProperty("combination_string", String.join("__", key));
                    Item item = new Item(p, c);
                    items.put(item.id(), item);
                    // The range covers each combination's own sell price.
                    min = Math.min(min, item.sell());
                    max = Math.max(max, item.sell());
                }
            }
            // es_price_range is added to every product, variable or not.
            a.add("es_price_range", obj("min_price", min, "max_price", max));
        }
    }

    // ---------------------------------------------------------------- HTTP

    static final class Fail extends RuntimeException {
        /**
         * HTTP status to answer with; handle() turns the message into an error body.
         */
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw query is decoded once here and handed to every route.
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            // These four prefixes are served without a Signature header; every other path must
            // pass checkSignature before routing.
            if (path.startsWith("/img/")) image(ex, path.substring(5));
            else if (path.startsWith("/docs/")) document(ex, path.substring(6));
            else if (path.startsWith("/pay/")) send(ex, 200, "text/html", gateway(path.substring(5)).getBytes(StandardCharsets.UTF_8));
            else if (path.equals("/payment/return")) paymentReturn(ex, q);
            else {
                checkSignature(ex);
                JsonElement out = route(ex, ex.getRequestMethod(), path, q, body(ex));
                // A null result, as from address removal, becomes 204 with no body.
                if (out == null) send(ex, 204, null, new byte[0]);
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            // Fail carries its own status, such as 401, 404 or 422.
            sendError(ex, f.code, f.getMessage());
        } catch (RuntimeException e) {
            // Any other runtime error, such as a missing field in the data or the body, becomes
            // 500 with the exception text; an IOException while sending propagates out of handle.
            sendError(ex, 500, String.valueOf(e));
        }
    }

    private JsonElement route(HttpExchange ex, String method, String path, Map<String, String> q, JsonObject body) {
        // Fixed paths are matched first, so names such as checkout/settings and checkout/address
        // are never read as cart tokens below.
        switch (method + " " + path) {
            case "POST /authentication/v1/customer/signin": return signin(body);
            case "GET /authentication/v1/customer": return customer(user(ex));
            case "PUT /authentication/v1/customer/recover-password": return changePassword(user(ex), body);
            case "GET /product/v1/slide": return slides();
            case "GET /product/v1/deals": return obj("status", "success", "data", data.get("deals"));
            case "GET /product/v1/categories": return categoryList(q);
            // One path serves both lookups: a slug query gives one product, anything else a
            // filtered list.
            case "GET /product/v1/items": return q.containsKey("slug") ? productBySlug(q.get("slug")) : productList(q);
            // Without a token a new cart is made; its token comes back in data.id.
            case "POST /product/v1/cart": return addToCart(null, body, ex);
            case "GET /product/v1/checkout/customer-address": return savedAddresses(user(ex));
            case "POST /product/v1/checkout/address": return addAddress(user(ex), body);
            case "GET /product/v2/checkout/post-codes": return obj("status", "success", "data", obj("type", "post-codes", "attribute", data.get("post_codes")));
            case "POST /product/v1/checkout/shipping-cost": return shippingCost(user(ex), body);
            case "GET /product/v1/checkout/settings": return obj("status", "success", "data", data.get("checkout_settings"));
            case "GET /product/v1/express-dashboard": return dashboard(user(ex));
            case "GET /order/v1/customer/items": return orderList(user(ex), q);
            case "GET /order/v1/express-dashboard/transaction-history": return transactionHistory(user(ex), q);
            case "GET /order/v1/express-dashboard/transaction-summery": return transactionSummary(user(ex), q);
            case "GET /retailer/api/v1/popups": return byUserType("popups", q, null);
            case "GET /retailer/api/v1/hot-deals": return byUserType("hot_deals", q, null);
            // Cards are sorted by their orders field, ascending.
            case "GET /retailer/api/v1/cards": return byUserType("cards", q, Comparator.comparingInt(c -> c.get("orders").getAsInt()));
            case "GET /retailer/api/v1/misc": return misc(q);
            default:
        }
        // The leading slash makes p[0] empty: /product/v1/cart/abc splits into 5 parts with the
        // token at p[4], and a sixth part is a product or address id.
        String[] p = path.split("/");
        if (path.startsWith("/product/v1/cart/") && p.length == 5) {
            switch (method) {
                // POST adds to an existing cart, GET reads it, PUT sets one line's quantity.
                case "POST": return addToCart(p[4], body, ex);
                case "GET": return cartJson(openCart(p[4]));
                case "PUT": return updateQuantity(p[4], body);
                default:
            }
        }
        if (path.startsWith("/product/v1/cart/") && p.length == 6 && method.equals("DELETE"))
            return removeFromCart(p[4], p[5]);
        if (path.startsWith("/product/v1/checkout/address/") && p.length == 6) {
            if (method.equals("PUT")) return editAddress(user(ex), p[5], body);
            if (method.equals("DELETE")) return removeAddress(user(ex), p[5]);
        }
        // Checkout of cart token p[4]; the POSTs to checkout/address and checkout/shipping-cost
        // were caught by the fixed routes above.
        if (path.startsWith("/product/v1/checkout/") && p.length == 5 && method.equals("POST"))
            return checkout(user(ex), p[4], body);
        // Also reached for a known path with a method it does not take.
        throw new Fail(404, "No such endpoint: " + method + " " + path);
    }

    private void checkSignature(HttpExchange ex) {
        String given = ex.getRequestHeaders().getFirst("Signature");
        // The header must be the key and key id, a colon, then the MD5 hex of the upper-case
        // method, key, secret and a Unix second.
        String prefix = KEY + KEY_ID + ":";
        if (given != null && given.startsWith(prefix)) {
            long now = System.currentTimeMillis() / 1000L;
            // The client's second is unknown here: any second within five minutes is accepted.
            for (long t = now - 300; t <= now + 300; t++)
                if (given.equals(prefix + md5(ex.getRequestMethod().toUpperCase() + KEY + SECRET + t)))
                    return;
        }
        // A missing header, a wrong prefix or no match among the 601 seconds tried all give 401.
        throw new Fail(401, "Invalid signature");
    }

    static String md5(String s) {
        try {
            // Each byte becomes two lowercase hex digits: OR-ing 0x100 forces three, so 0x0a gives
            // 10a and the substring keeps 0a.
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes()))
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            return sb.toString();
        } catch (Exception e) {
            // MD5 is an algorithm every Java platform must provide, so this is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }

    private JsonObject user(HttpExchange ex) {
        // Calls that need an account go through here: no valid session means 401 before any work
        // is done.
        Session s = session(ex);
        if (s == null)
            throw new Fail(401, "Unauthenticated");
        return s.user();
    }

    private Session session(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        // Only Bearer tokens are read, looked up exactly as signin gave them.
        Session s = h != null && h.startsWith("Bearer ") ? sessions.get(h.substring(7)) : null;
        // A session past its expiry counts as absent, so its token then gives 401.
        return s != null && s.expires().isAfter(LocalDateTime.now()) ? s : null;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        // The body is read in full even for GET, so every route gets an object to read.
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // An empty or whitespace body gives an empty object, on which str() returns "" for every
        // field.
        if (text.isBlank())
            return new JsonObject();
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            // Also reached when the body is valid JSON but an array or a scalar, since
            // getAsJsonObject throws then.
            throw new Fail(400, "The body is not a JSON object");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                // Pairs with no '=' or an empty name (i <= 0) are dropped; a repeated name keeps
                // its last value.
                int i = pair.indexOf('=');
                if (i > 0)
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null)
            ex.getResponseHeaders().set("Content-Type", type);
        // For HttpExchange, -1 means no body while 0 would mean a chunked body of unknown length,
        // so an empty response must use -1.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendError(HttpExchange ex, int code, String message) throws IOException {
        // The message appears twice, at the top and under errors, in the ErrorBody shape.
        JsonObject error = obj("status", "error", "message", message, "errors", obj("message", message));
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- account

    private JsonObject account(String login) {
        // The first account whose email or username matches, ignoring case; null if none.
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (login.equalsIgnoreCase(str(a, "email")) || login.equalsIgnoreCase(str(a, "username")))
                return a;
        }
        return null;
    }

    private JsonObject signin(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        // A missing field and an empty one are the same here, as str() gives "" for both.
        if (email.isEmpty() || password.isEmpty())
            throw new Fail(422, "Email and password are required");
        JsonObject account = account(email);
        // An unknown login and a wrong password give the same 401.
        if (account == null || !password.equals(str(account, "password")))
            throw new Fail(401, "Invalid email or password");
        // 32 hex digits, valid for one day from now.
        String token = UUID.randomUUID().toString().replace("-", "");
        LocalDateTime expires = LocalDateTime.now().plusDays(1);
        sessions.put(token, new Session(account, expires));
        return obj("status", "success", "data", obj("token", token, "expiredAt", expires.format(SQL_TIME)));
    }

    private JsonObject customer(JsonObject user) {
        JsonObject attribute = new JsonObject();
        // Keys the account lacks come out as JSON null, as JsonObject.add stores a null value that
        // way.
        for (String key : new String[]{"full_name", "username", "email", "phone", "type", "pos_code", "vendor_id", "image", "status", "birthdate", "is_gp_employee"})
            attribute.add(key, user.get(key));
        JsonObject relationships = obj("vendors", new JsonArray(), "circle_info", user.get("circle_info"),
                "commission_info_type_wise", user.get("commission_info_type_wise"));
        JsonArray list = new JsonArray();
        // A one-element list; the id is sent as a string.
        list.add(obj("id", String.valueOf(user.get("id").getAsInt()), "type", "customer", "attribute", attribute, "relationships", relationships));
        return obj("status", "success", "data", list);
    }

    private JsonObject changePassword(JsonObject user, JsonObject body) {
        if (!str(body, "old_password").equals(str(user, "password")))
            throw new Fail(422, "The current password is not correct");
        if (str(body, "new_password").isEmpty())
            throw new Fail(422, "The new password is required");
        // Changes the account object inside data, so the next signin must use the new password
        // until the server stops.
        user.addProperty("password", str(body, "new_password"));
        return obj("status", "success", "data", obj("message", "Password changed successfully"));
    }

    // ---------------------------------------------------------------- static content

    private JsonObject slides() {
        JsonArray list = data.getAsJsonArray("slides");
        // count is sent as a string; the slides come as one object whose attribute is the whole
        // list.
        return obj("status", "success", "meta", obj("count", String.valueOf(list.size())),
                "data", obj("type", "slide", "id", 1, "attribute", list));
    }

    /** The /retailer/api/v1 lists: active entries for the user_type asked for, in one page. */
    private JsonObject byUserType(String key, Map<String, String> q, Comparator<JsonObject> sort) {
        String userType = q.get("user_type");
        // Only entries with status "1" are kept; with no user_type every active entry is.
        List<JsonObject> list = select(data.getAsJsonArray(key),
                e -> "1".equals(str(e, "status")) && (userType == null || userType.equals(str(e, "user_type"))));
        if (sort != null)
            list.sort(sort);
        return page(list, q);
    }

    private JsonObject misc(Map<String, String> q) {
        String type = q.get("type");
        // With no type every entry is kept.
        List<JsonObject> list = select(data.getAsJsonArray("misc"), e -> type == null || type.equals(str(e, "type")));
        for (JsonObject m : list)
            m.add("url", m.get("content"));
        return page(list, q);
    }

    private static JsonObject page(List<JsonObject> list, Map<String, String> q) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        String userType = q.getOrDefault("user_type", "");
        // Always one page holding the whole list: per_page, total and to equal its size, and from
        // is 0 only for an empty list.
        JsonObject pagination = obj("current_page", 1, "per_page", list.size(), "total", list.size(), "last_page", 1,
                "from", list.isEmpty() ? 0 : 1, "to", list.size(), "next_page_url", null, "prev_page_url", null, "page_name", "page",
                "pagination_suffix", "per_page=" + list.size() + "&user_type=" + userType + "&status=1",
                "pagination_suffix_raw", obj("per_page", list.size(), "user_type", userType, "status", "1"));
        return obj("success", true, "message", list.isEmpty() ? "No data found" : "Data found", "data", array, "pagination", pagination);
    }

    private JsonObject dashboard(JsonObject user) {
        // The entry whose user_type matches the user's type.
        List<JsonObject> list = select(data.getAsJsonArray("dashboard"), e -> str(e, "user_type").equals(str(user, "type")));
        // When none matches, the first entry is used as a copy, like select's results, so removing
        // user_type below leaves data intact.
        JsonObject d = list.isEmpty() ? data.getAsJsonArray("dashboard").get(0).getAsJsonObject().deepCopy() : list.get(0);
        d.remove("user_type");
        return obj("status", "success", "data", d);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject categoryList(Map<String, String> q) {
        JsonObject out = new JsonObject();
        for (JsonObject c : categories.values()) {
            // A category is left out when the vendor filter excludes it or its status is not 1.
            if (!visible(c, q.get("vendor")) || c.getAsJsonObject("attribute").get("status").getAsInt() != 1)
                continue;
            Set<String> ids = Set.of(c.get("id").getAsString());
            // count includes products of this category's subcategories under the same vendor
            // filter; product status is not checked.
            int count = select(products.values(), p -> visible(p, q.get("vendor")) && inCategory(p, ids)).size();
            // The copy keeps vendors out of the response without touching data.
            JsonObject copy = c.deepCopy();
            copy.remove("vendors");
            copy.addProperty("type", "category");
            copy.getAsJsonObject("attribute").addProperty("count", count);
            // The result is an object keyed by category id, not an array.
            out.add(c.get("id").getAsString(), copy);
        }
        return obj("status", "success", "data", out);
    }

    private static boolean visible(JsonObject o, String vendor) {
        // No vendor or an empty one shows everything; otherwise the object's vendors list must
        // hold it exactly.
        if (vendor == null || vendor.isEmpty())
            return true;
        for (JsonElement v : o.getAsJsonArray("vendors"))
            if (v.getAsString().equals(vendor))
                return true;
        return false;
    }

    /** True when one of the product's categories is one of ids, or lies below one of them. */
    private boolean inCategory(JsonObject product, Set<String> ids) {
        for (JsonElement e : product.getAsJsonObject("attribute").getAsJsonArray("categories")) {
            JsonObject c = categories.get(e.getAsInt());
            // Walks up through parent ids until one is not a known category; a product in 7 whose
            // parent is 3 matches ids {"3"}.
            while (c != null) {
                if (ids.contains(c.get("id").getAsString()))
                    return true;
                c = categories.get(c.getAsJsonObject("attribute").get("parent").getAsInt());
            }
        }
        return false;
    }

    private JsonObject productJson(JsonObject p) {
        // Works on a copy, so the stored product keeps vendors, featured and brand for filtering.
        JsonObject copy = p.deepCopy(), a = copy.getAsJsonObject("attribute");
        copy.remove("vendors");
        copy.remove("featured");
        copy.remove("brand");
        if (a.has("attribute_combination_data")) {
            // A variable product shows the sum of its combinations' stock, e.g. 2 + 0 + 5 gives 7.
            int stock = 0;
            for (JsonElement c : a.getAsJsonObject("attribute_combination_data").getAsJsonArray("combination_data"))
                stock += c.getAsJsonObject().get("quantity").getAsInt();
            a.getAsJsonObject("quantity").addProperty("amount", stock);
        }
        // brand is read from the stored product, since the copy no longer has it; an unknown
        // supplier or brand id gives null.
        copy.add("relationships", obj("supplier", find("suppliers", a.get("supplier").getAsInt()), "brand", find("brands", p.get("brand").getAsInt())));
        return copy;
    }

    private JsonObject find(String key, int id) {
        List<JsonObject> list = select(data.getAsJsonArray(key), e -> e.get("id").getAsInt() == id);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject productBySlug(String slug) {
        // Linear search by attribute.slug; an unknown slug gives 404.
        for (JsonObject p : products.values())
            if (slug.equals(str(p.getAsJsonObject("attribute"), "slug")))
                return obj("status", "success", "meta", obj("count", 1), "data", productJson(p));
        throw new Fail(404, "Product not found");
    }

    /**
     * Listing, category and search queries, and the home rows: type=featured|recommended|recent.
     * Filters: categories, vendor, status, keywords, id_not_in; order_by id|sell_price|created_at|name
     * with order asc|desc; paged by offset and limit. meta.count is the number of matches before paging.
     */
    private JsonObject productList(Map<String, String> q) {
        String type = q.getOrDefault("type", ""), vendor = q.get("vendor"), status = q.get("status");
        // categories is a comma list of ids; each product must be in one of them or below one.
        Set<String> cats = q.containsKey("categories") ? new HashSet<>(Arrays.asList(q.get("categories").split(","))) : null;
        // Without id_not_in this holds only "", which matches no product id.
        Set<String> notIn = new HashSet<>(Arrays.asList(q.getOrDefault("id_not_in", "").split(",")));
        // Without keywords this is [""], and every text contains "", so nothing is dropped;
        // otherwise each word must appear in the name, SKU or keywords, ignoring case.
        String[] words = q.getOrDefault("keywords", "").toLowerCase().trim().split("\\s+");
        List<JsonObject> list = select(products.values(), p -> {
            JsonObject a = p.getAsJsonObject("attribute");
            String text = (str(a.getAsJsonObject("en"), "name") + " " + str(a, "sku") + " " + str(a.getAsJsonObject("en"), "keywords")).toLowerCase();
            for (String w : words)
                if (!text.contains(w))
                    return false;
            // featured is read from the product, recommended from its attribute; both must be "1".
            return visible(p, vendor) && (status == null || status.equals(str(a, "status")))
                    && (cats == null || inCategory(p, cats)) && !notIn.contains(p.get("id").getAsString())
                    && (!type.equals("featured") || str(p, "featured").equals("1"))
                    && (!type.equals("recommended") || str(a, "recommended").equals("1"));
        });
        // type=recent sorts newest first by default; an explicit order_by or order overrides
        // either part.
        String orderBy = q.getOrDefault("order_by", type.equals("recent") ? "created_at" : "id");
        Comparator<JsonObject> sort = switch (orderBy) {
            case "sell_price" -> Comparator.comparingDouble(p -> p.getAsJsonObject("attribute").getAsJsonObject("price").get("sell").getAsDouble());
            // created_at and name are compared as plain strings.
            case "created_at" -> Comparator.comparing(p -> str(p.getAsJsonObject("attribute"), "created_at"));
            case "name" -> Comparator.comparing(p -> str(p.getAsJsonObject("attribute").getAsJsonObject("en"), "name"));
            // Unknown order_by values fall back to id.
            default -> Comparator.comparingInt(p -> p.get("id").getAsInt());
        };
        list.sort(q.getOrDefault("order", type.equals("recent") ? "desc" : "asc").equals("desc") ? sort.reversed() : sort);
        // Defaults are offset 0 and limit 20; negative or non-numeric values give 400.
        int offset = intParam(q, "offset", 0), limit = intParam(q, "limit", 20);
        JsonArray page = new JsonArray();
        // Paging comes after filtering and sorting, so count below is the number of all matches.
        list.stream().skip(offset).limit(limit).forEach(p -> page.add(productJson(p)));
        // 45 matches with limit 20 give (45 + 19) / 20 = 3 pages; limit 0 gives 1 and an empty
        // page.
        int lastPage = limit > 0 ? (list.size() + limit - 1) / limit : 1;
        return obj("status", "success", "meta", obj("count", list.size(), "total", list.size(), "last_page", lastPage), "data", page);
    }

    private Item item(int id) {
        Item item = items.get(id);
        // 404 for an id that is neither a product nor a combination.
        if (item == null)
            throw new Fail(404, "Product " + id + " not found");
        // A variable product's parent id must be replaced by a combination's id.
        if (item.variable())
            throw new Fail(422, "Choose a combination of " + item.name());
        return item;
    }

    // ---------------------------------------------------------------- cart

    private Cart openCart(String token) {
        // Checked before carts, so a checked-out token gets its own message.
        if (closedCarts.contains(token))
            throw new Fail(404, "This cart has been checked out");
        Cart cart = carts.get(token);
        if (cart == null)
            throw new Fail(404, "Cart not found");
        return cart;
    }

    private static void checkStock(Item item, int quantity) {
        // Checks run in this order: none left, more than left, more than the per-order maximum;
        // with stock 5, max 3 and quantity 4 the maximum fails.
        if (item.stock() <= 0)
            throw new Fail(422, item.name() + " is out of stock");
        if (quantity > item.stock())
            throw new Fail(422, "Only " + item.stock() + " of " + item.name() + " left in stock");
        if (item.max() > 0 && quantity > item.max())
            throw new Fail(422, "At most " + item.max() + " of " + item.name() + " per order");
    }

    /** Accepts {"data":{"attribute":{..}}} as the app sends it, or the fields at the top level. */
    private static JsonObject attribute(JsonObject body) {
        JsonObject d = body.has("data") ? body.getAsJsonObject("data") : null;
        // A data object without attribute falls back to the whole body.
        return d != null && d.has("attribute") ? d.getAsJsonObject("attribute") : body;
    }

    private static int quantityOf(JsonObject a) {
        if (!a.has("product_id"))
            throw new Fail(422, "product_id is required");
        // No quantity means 1; a value that is not a number throws and ends as 500.
        return a.has("quantity") ? a.get("quantity").getAsInt() : 1;
    }

    private JsonObject addToCart(String token, JsonObject body, HttpExchange ex) {
        JsonObject a = attribute(body);
        int quantity = quantityOf(a);
        // The item is looked up before the quantity is checked, so an unknown or variable product
        // is reported first.
        Item item = item(a.get("product_id").getAsInt());
        if (quantity < 1)
            throw new Fail(422, "The quantity must be at least 1");
        Cart cart = token == null ? new Cart() : openCart(token);
        // Stock is checked against what the cart would hold after adding: 2 already in the cart
        // plus 3 needs a stock of 5.
        int total = cart.lines.getOrDefault(item.id(), 0) + quantity;
        checkStock(item, total);
        // Signing in is optional; each add under a valid session sets the cart's user, so the last
        // one seen is kept.
        Session s = session(ex);
        if (s != null)
            cart.userId = s.user().get("id").getAsInt();
        // A new cart is stored only after every check, so a refused first add leaves no cart
        // behind.
        carts.put(cart.token, cart);
        cart.lines.put(item.id(), total);
        cart.updated = LocalDateTime.now().format(SQL_TIME);
        return cartJson(cart);
    }

    private JsonObject updateQuantity(String token, JsonObject body) {
        Cart cart = openCart(token);
        JsonObject a = attribute(body);
        // Sets the line to this quantity rather than adding to it.
        int quantity = quantityOf(a), id = a.get("product_id").getAsInt();
        if (!cart.lines.containsKey(id))
            throw new Fail(404, "Product " + id + " is not in the cart");
        if (quantity < 0)
            throw new Fail(422, "The quantity cannot be negative");
        // 0 removes the line without a stock check.
        if (quantity == 0)
            cart.lines.remove(id);
        else {
            // A new quantity must fit current stock and the per-order maximum.
            checkStock(item(id), quantity);
            cart.lines.put(id, quantity);
        }
        cart.updated = LocalDateTime.now().format(SQL_TIME);
        return cartJson(cart);
    }

    private JsonObject removeFromCart(String token, String productId) {
        Cart cart = openCart(token);
        // A non-numeric id fails the regex first, so Integer.valueOf never sees it; both cases
        // give 404.
        if (!productId.matches("\\d+") || cart.lines.remove(Integer.valueOf(productId)) == null)
            throw new Fail(404, "Product " + productId + " is not in the cart");
        cart.updated = LocalDateTime.now().format(SQL_TIME);
        return cartJson(cart);
    }

    /** The cart with its lines grouped by supplier, live stock and price; meta.total is the sum of the lines. */
    private JsonObject cartJson(Cart cart) {
        Map<Integer, JsonArray> bySupplier = new LinkedHashMap<>();
        int quantity = 0, order = 0;
        double total = 0;
        for (Map.Entry<Integer, Integer> line : cart.lines.entrySet()) {
            // Stock and price are read live, so they show stock taken by orders closed since the
            // line was added.
            Item item = items.get(line.getKey());
            JsonObject a = item.attr();
            // in_stock only while the line's quantity is within current stock; the amount shown is
            // never below 0.
            boolean inStock = line.getValue() <= item.stock();
            JsonObject attribute = obj("en", obj("name", item.name()), "slug", str(a, "slug"), "sku", item.sku(),
                    "price", item.price(), "images", item.images(),
                    "quantity", obj("amount", Math.max(item.stock(), 0), "maximum", item.max(), "minimum", 1),
                    "selected_combination", item.combo() != null ? item.selected() : new JsonPrimitive(""),
                    "commission", obj("commission", a.get("commission"), "is_commission", a.get("is_commission")),
                    "tax", a.get("tax"), "emi_charge", "0", "current_emi_charge", 0, "is_emi", false, "bank_id", 0, "tenor", 0,
                    "is_freeship", a.get("free_shipping"), "parent_id", item.combo() != null ? item.product().get("id").getAsInt() : 0,
                    "state", obj("code", inStock ? 1 : 0, "status", inStock ? "in_stock" : "out_of_stock"),
                    "unique_id", cart.token + "-" + item.id(), "exceptional_cost", 0, "exceptional_offset_no", 0,
                    "is_exceptional_delivery_charge", 0);
            bySupplier.computeIfAbsent(item.supplier(), k -> new JsonArray()).add(obj("product_id", item.id(), "product_price", item.sell(),
                    "quantity", line.getValue(), "order", order++, "type", "product", "attribute", attribute));
            quantity += line.getValue();
            // total sums sell price times quantity, e.g. 2 × 150 + 1 × 80 = 380; shipping and
            // commission are not in it.
            total += item.sell() * line.getValue();
        }
        JsonArray groups = new JsonArray();
        bySupplier.forEach((supplier, lines) -> groups.add(obj("supplier_id", supplier, "type", "supplier", "relationship", lines)));
        JsonObject attribute = obj("token", cart.token, "user_id", cart.userId, "date", cart.date, "updated", cart.updated, "old_token", "", "coupon", "");
        // count.product is the number of lines, count.quantity the sum of their quantities.
        return obj("status", "success", "data", obj("id", cart.token, "type", "cart", "attribute", attribute, "relationship", groups),
                "meta", obj("count", obj("product", cart.lines.size(), "supplier", bySupplier.size(), "quantity", quantity), "total", total));
    }

    // ---------------------------------------------------------------- addresses

    private List<JsonObject> addressesOf(JsonObject user) {
        // Creates the user's empty list on first use, so later reads and adds share one list.
        return addresses.computeIfAbsent(user.get("id").getAsInt(), k -> new ArrayList<>());
    }

    private JsonObject addressList(JsonObject user) {
        JsonArray list = new JsonArray();
        addressesOf(user).forEach(list::add);
        return obj("status", "success", "data", list);
    }

    /** The app takes a non-success answer as "no address yet" (it shows so, or asks to add one at checkout). */
    private JsonObject savedAddresses(JsonObject user) {
        // An empty list answers 404 rather than an empty data array.
        if (addressesOf(user).isEmpty())
            throw new Fail(404, "No shipping address found");
        return addressList(user);
    }

    private JsonObject findAddress(JsonObject user, String id) {
        // Ids are compared as strings, the form they are stored in.
        for (JsonObject a : addressesOf(user))
            if (a.get("id").getAsString().equals(id))
                return a;
        throw new Fail(404, "Address " + id + " not found");
    }

    private static JsonObject fields(JsonObject a) {
        return a.getAsJsonObject("attribute").getAsJsonObject("address");
    }

    /** Checks the body and writes its fields into address; type 1 makes it the only primary address. */
    private void fillAddress(JsonObject user, JsonObject address, JsonObject body) {
        JsonObject b = attribute(body);
        // name, address1, phone and city must be non-empty, and city must be a key of post_codes,
        // matched with case.
        for (String key : new String[]{"name", "address1", "phone", "city"})
            if (str(b, key).isEmpty())
                throw new Fail(422, "The " + key + " field is required");
        if (!data.getAsJsonObject("post_codes").has(str(b, "city")))
            throw new Fail(422, "Unknown city " + str(b, "city"));
        // Primary when asked for with type "1", when it is the user's first address, or when it is
        // the only one and is being edited; so editing a lone address with type "0" keeps it
        // primary.
        boolean primary = "1".equals(str(b, "type")) || addressesOf(user).isEmpty()
                || addressesOf(user).size() == 1 && addressesOf(user).contains(address);
        // All the user's addresses are demoted first, the edited one included, so exactly one is
        // primary once this one is written with type 1 below.
        if (primary)
            for (JsonObject other : addressesOf(user))
                fields(other).addProperty("type", "0");
        // post_code is stored twice, also as post_code_id; missing optional fields become "".
        JsonObject f = obj("name", str(b, "name"), "email", str(b, "email"), "phone", str(b, "phone"), "address1", str(b, "address1"),
                "address2", str(b, "address2"), "city", str(b, "city"), "area", str(b, "area"), "country", str(b, "country"),
                "post_code", str(b, "post_code"), "post_code_id", str(b, "post_code"), "type", primary ? "1" : "0");
        // Replaces the whole attribute, so an edit keeps only the fields of this body.
        address.add("attribute", obj("name", f.get("name"), "phone", f.get("phone"), "email", f.get("email"), "address", f));
    }

    private JsonObject addAddress(JsonObject user, JsonObject body) {
        // Ids are unique across all users and stored as strings.
        JsonObject address = obj("id", String.valueOf(nextAddressId), "type", "address");
        fillAddress(user, address, body);
        // The counter moves only after fillAddress accepts the body, so a refused add uses no id.
        nextAddressId++;
        addressesOf(user).add(address);
        // Answers with the user's whole list, not the new address alone.
        return addressList(user);
    }

    private JsonObject editAddress(JsonObject user, String id, JsonObject body) {
        JsonObject address = findAddress(user, id);
        fillAddress(user, address, body);
        // The edit answer is flat: address holds address1, and address2 is left out.
        JsonObject f = fields(address), flat = obj("address", f.get("address1"));
        for (String key : new String[]{"name", "email", "phone", "city", "area", "country", "post_code", "type"})
            flat.add(key, f.get(key));
        return obj("status", "success", "message", "Address updated", "data", obj("id", id, "type", "address", "attribute", flat));
    }

    private JsonObject removeAddress(JsonObject user, String id) {
        JsonObject address = findAddress(user, id);
        addressesOf(user).remove(address);
        // Removing the primary address promotes the oldest remaining one.
        if ("1".equals(str(fields(address), "type")) && !addressesOf(user).isEmpty())
            fields(addressesOf(user).get(0)).addProperty("type", "1");
        // null makes handle() answer 204.
        return null;
    }

    // ---------------------------------------------------------------- shipping and checkout

    /** The checkout setting that holds key (standard, cod, cards, ...). */
    private JsonObject setting(String key) {
        // Each settings entry's setting_value is searched for the key; the first entry holding it
        // wins.
        for (JsonElement e : data.getAsJsonObject("checkout_settings").getAsJsonArray("attribute")) {
            JsonObject value = e.getAsJsonObject().getAsJsonObject("setting_value");
            if (value.has(key))
                return value.getAsJsonObject(key);
        }
        // A key in no entry answers 500.
        throw new Fail(500, "No checkout setting " + key);
    }

    /**
     * Standard shipping per supplier of the cart: the tier of the user's type, inside Dhaka or
     * outside it, costs amount for the first unit and incremental for each further one; lines with
     * free shipping are not counted.
     */
    private Map<Integer, Double> shippingCosts(Cart cart, String area, JsonObject user) {
        boolean known = false;
        // The area must name a post_codes district, ignoring case.
        for (String district : data.getAsJsonObject("post_codes").keySet())
            known |= district.equalsIgnoreCase(area);
        if (!known)
            throw new Fail(422, "Unknown shipping area " + area);
        // Dhaka, in any case, uses the inside tiers; every other known district the outside ones.
        JsonObject tiers = setting("standard").getAsJsonObject("Dhaka".equalsIgnoreCase(area) ? "inside" : "outside").getAsJsonObject("type");
        // The tier of the user's type, or tier "0" when that type has none.
        JsonObject tier = tiers.getAsJsonObject(tiers.has(str(user, "type")) ? str(user, "type") : "0");
        Map<Integer, Integer> units = new LinkedHashMap<>();
        cart.lines.forEach((id, n) -> {
            Item item = items.get(id);
            // Units per supplier; free-shipping lines add 0, so a supplier with only such lines
            // stays in the map with 0 units.
            units.merge(item.supplier(), item.attr().get("free_shipping").getAsInt() == 1 ? 0 : n, Integer::sum);
        });
        Map<Integer, Double> costs = new LinkedHashMap<>();
        // With amount 60 and incremental 10, three units cost 60 + 10 × 2 = 80; a supplier with 0
        // units costs 0.
        units.forEach((supplier, n) -> costs.put(supplier, n == 0 ? 0 : tier.get("amount").getAsDouble() + tier.get("incremental").getAsDouble() * (n - 1)));
        return costs;
    }

    private String duration() {
        // The standard setting's mx_days followed by " days"; the same for every supplier.
        return str(setting("standard"), "mx_days") + " days";
    }

    private JsonObject shippingCost(JsonObject user, JsonObject body) {
        JsonObject a = attribute(body);
        // cart_token comes from the body; an unknown or closed cart answers 404 as in openCart.
        Cart cart = openCart(str(a, "cart_token"));
        if (cart.lines.isEmpty())
            throw new Fail(422, "The cart is empty");
        // shipping_method is only echoed back: costs always follow the standard tiers.
        String area = str(a, "shipping_area"), method = a.has("shipping_method") ? str(a, "shipping_method") : "standard";
        Map<Integer, Double> costs = shippingCosts(cart, area, user);
        JsonArray relationships = new JsonArray();
        double total = 0;
        for (Map.Entry<Integer, Double> c : costs.entrySet()) {
            relationships.add(obj("id", c.getKey(), "area", area, "shipping_method", method, "shipping_cost", c.getValue(), "shipping_duration", duration()));
            total += c.getValue();
        }
        // total_shipping_cost is the sum over suppliers.
        JsonObject attribute = obj("shipping_method", method, "shipping_duration", duration(), "area", area,
                "total_shipping_cost", total, "total_exceptional_cost", 0);
        return obj("status", "success", "data", obj("id", 1, "type", "shipping-cost", "attribute", attribute, "relationships", relationships));
    }

    /** Upfront commission of one line, worked out as CheckoutHelper.calculateCommission does. */
    private static double upfront(JsonObject user, String method, double price) {
        JsonElement info = user.get("commission_info_type_wise");
        // Users without commission_info_type_wise, or with a non-object value there, get no
        // upfront commission.
        if (info == null || !info.isJsonObject())
            return 0;
        // The rate and cap are chosen by payment method, cod or cards.
        JsonObject c = info.getAsJsonObject().getAsJsonObject("upfront_commission").getAsJsonObject(method);
        double rate = Double.parseDouble(str(c, "commission")), cap = Double.parseDouble(str(c, "upfront_amount")), amount = rate * price;
        // For percentage, rate 2 on a 500 line gives 2 × 500 / 100 = 10, capped by upfront_amount,
        // so a cap of 5 gives 5; other types cap rate × price without dividing by 100.
        return "percentage".equals(str(c, "upfront_type")) ? Math.min(amount / 100, cap) : Math.min(cap, amount);
    }

    private JsonObject checkout(JsonObject user, String token, JsonObject body) {
        Cart cart = openCart(token);
        if (cart.lines.isEmpty())
            throw new Fail(422, "The cart is empty");
        JsonObject a = attribute(body);
        String method = str(a, "payment_method");
        // Only cod and cards are taken; each needs a checkout setting of that name.
        if (!method.equals("cod") && !method.equals("cards"))
            throw new Fail(422, "Unknown payment method " + method);
        // Any coupon code is refused.
        if (!str(a, "coupon_code").isEmpty())
            throw new Fail(422, "The coupon " + str(a, "coupon_code") + " is not valid");
        JsonArray shipments = a.has("supplier_shipment") ? a.getAsJsonArray("supplier_shipment") : new JsonArray();
        // Only the first supplier_shipment entry is read, giving name, phone, email and address
        // for the whole order.
        JsonObject ship = shipments.size() > 0 ? shipments.get(0).getAsJsonObject() : new JsonObject();
        JsonObject address = ship.has("address") ? ship.getAsJsonObject("address") : new JsonObject();
        if (str(ship, "name").isEmpty() || str(ship, "phone").isEmpty() || str(address, "address1").isEmpty() || str(address, "city").isEmpty())
            throw new Fail(422, "A shipping address with name, phone, address and city is required");

        Order o = new Order();
        o.lines = new ArrayList<>();
        for (Map.Entry<Integer, Integer> line : cart.lines.entrySet()) {
            // Each line is checked again against live stock and the per-order maximum, as stock
            // may have been taken since it was added.
            Item item = item(line.getKey());
            checkStock(item, line.getValue());
            // pct is the product's commission percent when is_commission is 1, else 0; a 500 line
            // at 3 percent earns 15.
            double total = item.sell() * line.getValue(), pct = item.attr().get("is_commission").getAsInt() == 1 ? item.attr().get("commission").getAsDouble() : 0;
            // upfront is worked out on the line total, not the unit price, and rounded to cents.
            o.lines.add(new Line(item, line.getValue(), item.sell(), round(upfront(user, method, total)), round(total * pct / 100)));
            o.subtotal += total;
            // Discount counts discount_amount once per unit where the price has one.
            o.discount += item.price().has("discount_amount") ? item.price().get("discount_amount").getAsDouble() * line.getValue() : 0;
            o.upfront += round(upfront(user, method, total));
        }
        JsonObject pay = setting(method);
        // A method whose setting status is not 1 is refused.
        if (pay.get("status").getAsInt() != 1)
            throw new Fail(422, str(pay, "title") + " is not available");
        // The limit is exclusive: with max_amount 50000, a subtotal of exactly 50000 is refused.
        if (o.subtotal >= pay.get("max_amount").getAsDouble())
            throw new Fail(422, str(pay, "title") + " is not available for orders of " + pay.get("max_amount").getAsString() + " or more");
        // Shipping is worked out from the address city, whatever area the shipping-cost call used.
        o.shipping = shippingCosts(cart, str(address, "city"), user);
        double shipping = o.shipping.values().stream().mapToDouble(Double::doubleValue).sum();

        // Numbers are given only after every check has passed, so a refused checkout uses none.
        o.orderId = "TR" + (100000 + nextOrder);
        o.checkoutId = nextOrder++;
        o.userId = user.get("id").getAsInt();
        o.payment = method;
        o.cartToken = token;
        // A card order's cart stays open until it is paid, so that a declined payment can be made again.
        if (method.equals("cod"))
            closeCart(o);
        o.duration = duration();
        o.created = LocalDateTime.now();
        // Subtotal 1000, shipping 80 and upfront 20 give an amount of 1060.
        o.amount = round(o.subtotal + shipping - o.upfront);
        // Both methods start at status id 1; only paymentReturn moves a card order on from there.
        o.status = method.equals("cod") ? status("1", "Pending") : status("1", "Awaiting payment");
        o.customer = obj("customer_id", o.userId, "name", str(ship, "name"), "phone", str(ship, "phone"), "email", str(ship, "email"),
                "address", obj("address1", str(address, "address1"), "address2", str(address, "address2"), "area", str(address, "area"),
                        "city", str(address, "city"), "country", str(address, "country"), "post_code", str(address, "post_code"), "state", ""));
        log(o, "Order placed");
        orders.add(o);

        // A card order's redirect opens this server's gateway page; a cod order gets an empty one.
        JsonObject attribute = obj("order_id", o.orderId, "redirect", method.equals("cards") ? url + "pay/" + o.orderId : "",
                "upfront_commission", o.upfront, "coupon_code", "", "applied_coupon_amount", 0, "applied_coupon_shipping", 0);
        return obj("status", "success", "data", obj("type", "checkout", "id", String.valueOf(o.checkoutId), "attribute", attribute));
    }

    /** The order's cart is checked out: its stock is taken and the cart closed. */
    private void closeCart(Order o) {
        // Stock is taken only here: for cod at checkout, for cards once payment is accepted.
        for (Line line : o.lines)
            line.item().take(line.quantity());
        carts.remove(o.cartToken);
        // The token stays known as closed, so openCart answers with the checked-out message rather
        // than not found.
        closedCarts.add(o.cartToken);
    }

    private static JsonObject status(String id, String title) {
        return obj("id", id, "title", title);
    }

    private static void log(Order o, String title) {
        // Each entry is marked active with the time it was logged.
        o.logs.add(obj("title", title, "cls", "active", "date", LocalDateTime.now().format(SQL_TIME)));
    }

    // ---------------------------------------------------------------- payment gateway page

    private Order order(String orderId) {
        for (Order o : orders)
            if (o.orderId.equals(orderId))
                return o;
        throw new Fail(404, "Order " + orderId + " not found");
    }

    private String gateway(String orderId) {
        Order o = order(orderId);
        // Both links go to /payment/return with the order id and accepted or declined.
        String back = url + "payment/return?order=" + o.orderId + "&status=";
        // The page shows the amount and current status, so it also renders for a paid or cancelled
        // order.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Card payment</title></head><body>"
                + "<h1>Card payment (stand-in gateway)</h1><p>Order " + o.orderId + ": " + num(o.amount) + " BDT, " + o.status.get("title").getAsString() + "</p>"
                + "<p><a id=\"pay\" href=\"" + back + "accepted\">Pay</a></p>"
                + "<p><a id=\"cancel\" href=\"" + back + "declined\">Cancel</a></p></body></html>";
    }

    /**
     * Where the gateway page's Pay and Cancel go: marks the order paid (its cart closed) or declined,
     * then redirects to the return URL that the app watches, with the outcome the order holds.
     */
    private void paymentReturn(HttpExchange ex, Map<String, String> q) throws IOException {
        Order o = order(q.getOrDefault("order", ""));
        // Any status other than accepted, or none, counts as declined.
        boolean accepted = "accepted".equalsIgnoreCase(q.get("status"));
        // Only a card order still at status 1 changes; a second visit, or a cod order, leaves the
        // order as it is.
        if (o.payment.equals("cards") && o.status.get("id").getAsString().equals("1")) {
            o.status = accepted ? status("2", "Processing") : status("5", "Cancelled");
            if (accepted)
                closeCart(o);
            log(o, accepted ? "Payment received" : "Payment declined");
        }
        String id = o.status.get("id").getAsString();
        // The redirect reports the stored outcome, not the one asked for: a paid order revisited
        // with declined still reports accepted, and a cod order always reports declined.
        boolean paid = o.payment.equals("cards") && !id.equals("1") && !id.equals("5");
        ex.getResponseHeaders().set("Location", PAYMENT_RETURN + "?order=" + o.orderId + "&status=" + (paid ? "accepted" : "declined"));
        String page = "<!DOCTYPE html><html><body><p>Order " + o.orderId + ": " + o.status.get("title").getAsString() + "</p></body></html>";
        // The Location header carries the outcome; the small HTML body only names the order's
        // status.
        send(ex, 302, "text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- orders and transactions

    private List<Order> ordersOf(JsonObject user) {
        List<Order> list = new ArrayList<>();
        // Inserting each match at index 0 reverses creation order, so the newest order comes
        // first.
        for (Order o : orders)
            if (o.userId == user.get("id").getAsInt())
                list.add(0, o);
        return list;
    }

    private JsonObject orderJson(Order o) {
        Map<Integer, JsonArray> bySupplier = new LinkedHashMap<>();
        int quantity = 0;
        for (Line line : o.lines) {
            Item item = line.item();
            JsonObject attribute = obj("name", item.name(), "image", item.images().size() > 0 ? str(item.images().get(0).getAsJsonObject(), "url") : "",
                    "price", item.price(), "product_id", item.id(), "sku", item.sku(), "selected_combination", item.selected(),
                    "unique_id", o.orderId + "-" + item.id(), "tax_percent", "0", "exceptional_delivery_charge", new JsonArray());
            // Products are grouped under their supplier, in the order suppliers first appear among
            // the lines.
            bySupplier.computeIfAbsent(item.supplier(), k -> new JsonArray()).add(obj("id", item.id(), "type", "product", "quantity", line.quantity(), "attribute", attribute));
            quantity += line.quantity();
        }
        JsonArray suppliers = new JsonArray();
        bySupplier.forEach((supplier, products) -> suppliers.add(obj("supplier_id", supplier, "type", "supplier",
                "attribute", obj("shipping_method", "standard", "shipping_duration", o.duration, "total_shipping_cost", o.shipping.getOrDefault(supplier, 0.0), "status", o.status),
                "products", products)));
        double shipping = o.shipping.values().stream().mapToDouble(Double::doubleValue).sum();
        // The order's name and image come from its first line; checkout refuses an empty cart, so
        // there is one.
        Item first = o.lines.get(0).item();
        // total_discount is rounded to a whole number, while amount and upfront were stored
        // rounded to cents.
        JsonObject attribute = obj("order_id", o.orderId, "checkout_id", o.checkoutId, "cart_token", o.cartToken,
                "created_at", o.created.atZone(ZoneId.systemDefault()).format(ORDER_TIME), "amount", o.amount, "status", o.status,
                "payment_method", o.payment, "shipping_method", "standard", "shipping_duration", o.duration, "customer", o.customer,
                "total_items", o.lines.size(), "total_quantity", quantity, "total_shipping_cost", shipping,
                "total_shipping_cost_with_exceptional", shipping, "total_discount", Math.round(o.discount), "total_vat", 0, "total_emi_charge", 0,
                "total_upfront_commission", o.upfront, "is_emi", false, "emi_bank", new JsonArray(), "exceptional_delivery_charge", new JsonArray(),
                "name", first.name(), "image", first.images().size() > 0 ? str(first.images().get(0).getAsJsonObject(), "url") : "");
        return obj("id", o.orderId, "type", "order", "attribute", attribute, "relationships", obj("suppliers", suppliers, "order_logs", o.logs));
    }

    /** The user's orders, newest first, paged by offset and limit; meta.count is the number of all of them. */
    private JsonObject orderList(JsonObject user, Map<String, String> q) {
        List<Order> list = ordersOf(user);
        JsonArray page = new JsonArray();
        // Paged as in productList; meta.count counts all the user's orders.
        list.stream().skip(intParam(q, "offset", 0)).limit(intParam(q, "limit", 20)).forEach(o -> page.add(orderJson(o)));
        return obj("status", "success", "meta", obj("count", list.size(), "total", list.size(), "from_cache", 0, "hit_cache", 0), "data", page);
    }

    /** The user's orders whose day lies between start_date and end_date (yyyy-MM-dd, both included). */
    private List<Order> ordersBetween(JsonObject user, Map<String, String> q) {
        LocalDate start, end;
        try {
            // A missing date is parsed from "" and fails, so both dates are required.
            start = LocalDate.parse(q.getOrDefault("start_date", ""));
            end = LocalDate.parse(q.getOrDefault("end_date", ""));
        } catch (RuntimeException e) {
            throw new Fail(400, "start_date and end_date must be given as yyyy-MM-dd");
        }
        if (end.isBefore(start))
            throw new Fail(400, "end_date is before start_date");
        List<Order> list = ordersOf(user);
        // Only the order's local date is compared, so both end days count in full.
        list.removeIf(o -> o.created.toLocalDate().isBefore(start) || o.created.toLocalDate().isAfter(end));
        return list;
    }

    private JsonObject transactionHistory(JsonObject user, Map<String, String> q) {
        JsonArray rows = new JsonArray();
        // One row per order line, newest order first; total_price is the checkout unit price times
        // quantity.
        for (Order o : ordersBetween(user, q)) {
            String time = o.created.format(SQL_TIME);
            for (Line line : o.lines) {
                JsonObject attribute = obj("order_id", o.orderId, "product_id", line.item().id(), "name", line.item().name(), "price", line.unit(),
                        "quantity", line.quantity(), "total_price", line.unit() * line.quantity(), "upfront_commission", line.upfront(),
                        "status", o.status, "selected_combination", line.item().selected(), "created_at", time, "updated_at", time,
                        "date", time, "commission", line.commission(), "transaction_type", obj("code", "99"),
                        "delivery_status", obj("name", o.status.get("title"), "code", o.status.get("id")));
                rows.add(obj("id", o.orderId + "-" + line.item().id(), "type", "transaction", "attribute", attribute));
            }
        }
        return obj("status", "success", "meta", obj("count", rows.size(), "from_cache", 0, "hit_cache", 0), "data", rows);
    }

    /** The user's orders in the range, summed per order status. */
    private JsonObject transactionSummary(JsonObject user, Map<String, String> q) {
        // Per status id in first-seen order: amount, sales commission, upfront commission,
        // discount and order count.
        Map<String, double[]> sums = new LinkedHashMap<>();
        Map<String, JsonObject> statuses = new HashMap<>();
        for (Order o : ordersBetween(user, q)) {
            String id = o.status.get("id").getAsString();
            statuses.put(id, o.status);
            double[] s = sums.computeIfAbsent(id, k -> new double[5]);
            s[0] += o.amount;
            s[1] += o.lines.stream().mapToDouble(Line::commission).sum();
            s[2] += o.upfront;
            s[3] += o.discount;
            s[4]++;
        }
        JsonArray rows = new JsonArray();
        // The status id becomes the row id, as a number.
        sums.forEach((id, s) -> rows.add(obj("id", Integer.parseInt(id), "type", "transaction-summary", "attribute", obj("status", statuses.get(id),
                "total_amount", s[0], "total_customer_commission", s[1], "total_upfront_commission", s[2], "total_discount", s[3], "total_order", s[4]))));
        return obj("status", "success", "meta", obj("count", rows.size(), "from_cache", 0, "hit_cache", 0), "data", rows);
    }

    // ---------------------------------------------------------------- images and documents

    /** A plain square PNG (or SVG) whose colour follows its name, for every image URL in the data. */
    private static void image(HttpExchange ex, String name) throws IOException {
        // The hue comes from the low 8 bits of the name's hash, so one name always gets the same
        // colour.
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        if (name.endsWith(".svg")) {
            // The SVG is 48 by 48; the PNG below is 64 by 64.
            String svg = String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\"><rect width=\"48\" height=\"48\" fill=\"#%06x\"/></svg>", c.getRGB() & 0xffffff);
            send(ex, 200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Names ending in neither .svg nor .png answer 404.
        if (!name.endsWith(".png"))
            throw new Fail(404, "No image " + name);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, c.getRGB());
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** The documents the data names: a one-page PDF for .pdf, the same title as text for anything else. */
    private void document(HttpExchange ex, String name) throws IOException {
        if (!documents.contains(name))
            throw new Fail(404, "No document " + name);
        // The title drops the extension, turns '-' into spaces and removes parentheses and
        // backslashes, which would end or escape the PDF string literal below.
        String title = name.replaceAll("\\.[a-z]+$", "").replace('-', ' ').replaceAll("[()\\\\]", "");
        if (!name.endsWith(".pdf")) {
            // Any other name gets the title as text under the msword type.
            send(ex, 200, "application/msword", title.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // One line of text, Helvetica at 18 points placed at (24, 60) on a 360 by 144 page.
        String content = "BT /F1 18 Tf 24 60 Td (" + title + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 360 144]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>stream\n" + content + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // Six xref entries: the free object 0, then objects 1 to 5.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each entry records the offset where its object starts, taken before the object is
            // appended; offsets equal bytes as the output is ISO-8859-1, one byte a character.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must give the offset where the xref table begins.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        send(ex, 200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key, value pairs; numbers that are whole come out without a fraction. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            // Arguments alternate key and value; each key is cast to String.
            Object v = kv[i + 1];
            // null becomes JSON null, elements are used as they are, numbers go through num, and
            // other objects become strings.
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? num(((Number) v).doubleValue())
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonPrimitive num(double d) {
        // 3.0 becomes 3 and 2.346 becomes 2.35 through round; whole values of 1e15 or more are
        // rounded rather than made long.
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(round(d));
    }

    static double round(double d) {
        // Two decimals: 12.3456 × 100 = 1234.56 rounds to 1235, giving 12.35.
        return Math.round(d * 100) / 100.0;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A missing object, a missing key and JSON null all give "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            int value = q.containsKey(key) ? Integer.parseInt(q.get(key)) : fallback;
            // Negative numbers and text that is not a number both answer 400.
            if (value >= 0)
                return value;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(400, key + " must be a number of 0 or more");
    }

    /** Copies of the entries that match. */
    private static List<JsonObject> select(Iterable<? extends JsonElement> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list)
            if (keep.test(e.getAsJsonObject()))
                out.add(e.getAsJsonObject().deepCopy());
        return out;
    }
}
