package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Catalog.str;

/**
 * Stand-in for the shop's customer back end (accounts, OAuth tokens, carts, wish lists, product
 * reminders, short URLs, error reports): the state {@link ShopBackend} keeps in memory while it
 * runs. Callers hold the backend's lock.
 */
final class Accounts {

    private static final DateTimeFormatter ISO_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static final String ANONYMOUS = "anonymous";

    static final class User {
        String email;
        String password;
        String communityAccount = "";
        String firstName = "";
        String name = "";
        String language = "de";
        String customerNumber;
        String mobileHandshake;
        final List<JsonObject> preferences = new ArrayList<>();
        final Map<String, Boolean> savedStores = new LinkedHashMap<>();
        final Set<String> socialIds = new LinkedHashSet<>();
        /** Provider tokens of the linked social accounts: the app signs in with them in place of a password. */
        final Set<String> socialTokens = new LinkedHashSet<>();
    }

    static final class Token {
        String user;
        String access;
        String refresh;
        String loginToken;
        long expiresAt;
    }

    static final class Cart {
        String code;
        String guid;
        String owner;
        boolean reserved;
        final List<Entry> entries = new ArrayList<>();
    }

    static final class Entry {
        String product;
        int quantity;
        String pin;
        /** The codes of the additional services booked with the product (the add request's "services"). */
        final List<String> services = new ArrayList<>();
    }

    static final class Wishlist {
        String id;
        String owner;
        String type;
        String name;
        final List<ListEntry> entries = new ArrayList<>();
    }

    static final class ListEntry {
        String id;
        String product;
        String freeText;
        boolean crossedOut;
        int quantity = 1;
        String added;
    }

    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;
    long tokenLifetimeMillis;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Wishlist> wishlists = new LinkedHashMap<>();
    final Map<String, Map<String, JsonObject>> reminders = new LinkedHashMap<>();
    final Map<String, String> shortUrlCodes = new LinkedHashMap<>();
    final Map<String, String> passwordResets = new LinkedHashMap<>();
    final List<JsonObject> errorReports = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    /** The cart most recently reserved for checkout: the web checkout page shows it. */
    Cart checkoutCart;

    Accounts(Catalog catalog, long tokenLifetimeMillis) {
        this.catalog = catalog;
        this.tokenLifetimeMillis = tokenLifetimeMillis;
    }

    private String randomId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private String nextNumber() {
        return String.valueOf(++sequence);
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    static ShopBackend.HttpError error(int status, String type, String message) {
        return new ShopBackend.HttpError(status, type, message);
    }

    // ---- users and tokens ----

    User user(String email) {
        return users.get(key(email));
    }

    /** A user by e-mail address or customer number, as the social sign-in hands either on. */
    User userByLogin(String login) {
        for (User user : users.values()) {
            if (user.customerNumber.equals(login)) {
                return user;
            }
        }
        return user(login);
    }

    User requireUser(String email) {
        User user = user(email);
        if (user == null) {
            throw error(404, "UnknownIdentifierError", "Kein Kunde mit der Kennung " + email);
        }
        return user;
    }

    User register(JsonObject body) {
        String email = str(body, "uid").trim();
        String password = str(body, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw error(400, "ValidationError", "Ungültige E-Mail-Adresse");
        }
        if (password.length() < 6) {
            throw error(400, "ValidationError", "Das Passwort muss mindestens 6 Zeichen haben");
        }
        if (user(email) != null) {
            throw error(400, "DuplicateUidError", "Für " + email + " gibt es bereits ein Konto");
        }
        User user = newUser(email, str(body, "communityAccount"), str(body, "language"));
        user.password = password;
        setPreferences(user, body.get("preferences"));
        return user;
    }

    private User newUser(String email, String communityAccount, String language) {
        User user = new User();
        user.email = email.trim();
        user.communityAccount = communityAccount;
        user.firstName = communityAccount.isEmpty() ? email.substring(0, email.indexOf('@')) : communityAccount;
        if (!language.isEmpty()) {
            user.language = language;
        }
        user.customerNumber = "K" + nextNumber();
        user.mobileHandshake = randomId(8);
        users.put(key(email), user);
        return user;
    }

    private static void setPreferences(User user, JsonElement preferences) {
        if (preferences == null || !preferences.isJsonArray()) {
            return;
        }
        user.preferences.clear();
        for (JsonElement e : preferences.getAsJsonArray()) {
            user.preferences.add(e.getAsJsonObject());
        }
    }

    Token login(String email, String password) {
        User user = userByLogin(email);
        Token issued = accessTokens.get(password);
        // After a social sign-in the app logs in with the provider's token or the token issued to the account.
        boolean social = user != null && !password.isEmpty()
                && (user.socialTokens.contains(password) || issued != null && issued.user.equals(key(user.email)));
        if (user == null || !social && (user.password == null || !user.password.equals(password))) {
            throw error(401, "Bad credentials", "Benutzername oder Passwort ist falsch");
        }
        return issue(user);
    }

    Token issue(User user) {
        Token token = new Token();
        token.user = key(user.email);
        token.access = randomId(16);
        token.refresh = randomId(16);
        token.loginToken = randomId(12);
        token.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        accessTokens.put(token.access, token);
        refreshTokens.put(token.refresh, token);
        return token;
    }

    /** Swaps a refresh token for a new token pair; the old pair stops working. */
    Token refresh(String refreshToken) {
        Token old = refreshTokens.remove(refreshToken == null ? "" : refreshToken);
        if (old == null || !users.containsKey(old.user)) {
            throw error(400, "InvalidGrantError", "Ungültiges Refresh-Token");
        }
        accessTokens.remove(old.access);
        return issue(users.get(old.user));
    }

    /** The user an access token belongs to; 401 when it is unknown or expired. */
    User authenticate(String accessToken) {
        Token token = accessTokens.get(accessToken);
        if (token == null || !users.containsKey(token.user)) {
            throw error(401, "InvalidTokenError", "Ungültiges Zugriffstoken");
        }
        if (System.currentTimeMillis() >= token.expiresAt) {
            throw error(401, "InvalidTokenError", "Zugriffstoken abgelaufen");
        }
        return users.get(token.user);
    }

    void expireAllTokens() {
        for (Token token : accessTokens.values()) {
            token.expiresAt = 0;
        }
    }

    JsonObject tokenJson(Token token) {
        JsonObject json = new JsonObject();
        json.addProperty("accessToken", token.access);
        json.addProperty("tokenType", "bearer");
        json.addProperty("refreshToken", token.refresh);
        json.addProperty("expiresIn", (int) Math.max(0, (token.expiresAt - System.currentTimeMillis()) / 1000));
        json.addProperty("scope", "basic openid");
        json.addProperty("loginToken", token.loginToken);
        json.addProperty("mobileHandshake", users.get(token.user).mobileHandshake);
        return json;
    }

    /** LoginResponse of the social endpoints: tokens when logged in, else only a message. */
    JsonObject socialJson(User user, Token token, String network, String socialUid, String message) {
        JsonObject json = token == null ? new JsonObject() : tokenJson(token);
        if (user != null) {
            JsonObject customer = new JsonObject();
            customer.addProperty("customerNumber", user.customerNumber);
            customer.addProperty("email", user.email);
            customer.addProperty("active", true);
            customer.addProperty("verified", token != null);
            json.add("customer", customer);
        }
        JsonObject social = new JsonObject();
        social.addProperty("type", network);
        social.addProperty("providerUserId", socialUid);
        json.add("social", social);
        json.addProperty("message", message);
        return json;
    }

    private static String socialId(String network, String uid) {
        return network.toLowerCase(Locale.ROOT) + ":" + uid;
    }

    User socialUser(String network, String uid) {
        for (User user : users.values()) {
            if (user.socialIds.contains(socialId(network, uid))) {
                return user;
            }
        }
        return null;
    }

    /** customer/social-user: logs in a user linked to the social account. */
    JsonObject socialLogin(JsonObject body) {
        String network = str(body, "socialNetwork");
        String uid = str(body, "socialUid");
        if (uid.isEmpty() || str(body, "socialAccessToken").isEmpty()) {
            throw error(400, "ValidationError", "Social-Login ohne Kennung oder Token");
        }
        String token = str(body, "socialAccessToken");
        User user = socialUser(network, uid);
        if (user != null) {
            user.socialTokens.add(token);
            return socialJson(user, issue(user), network, uid, "LOGIN_SUCCESS");
        }
        // The app asks for what is missing: the password of an account under the id (Google hands on the
        // e-mail address), else an e-mail address. The provider's token comes back for the sign-in after that.
        User existing = user(uid);
        JsonObject json = existing != null ? socialJson(existing, null, network, uid, "STANDARD_PWD_REQUIRED")
                : socialJson(null, null, network, uid, "CUSTOMER_EMAIL_REQUIRED");
        json.addProperty("accessToken", token);
        return json;
    }

    /** customer/social-email: registers (or logs in) the social account under an e-mail address. */
    JsonObject socialEmail(JsonObject body) {
        String network = str(body, "socialNetwork");
        String uid = str(body, "socialUid");
        String email = str(body, "email");
        User linked = socialUser(network, uid);
        if (linked != null) {
            linked.socialTokens.add(str(body, "socialAccessToken"));
            return socialJson(linked, issue(linked), network, uid, "LOGIN_SUCCESS");
        }
        User user = user(email);
        if (user != null) {
            // An existing account is linked only after its password is given (social-password).
            return socialJson(user, null, network, uid, "ACCOUNT_EXISTS");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw error(400, "ValidationError", "Ungültige E-Mail-Adresse");
        }
        user = newUser(email, str(body, "communityAccount"), str(body, "language"));
        setPreferences(user, body.get("preferences"));
        user.socialIds.add(socialId(network, uid));
        user.socialTokens.add(str(body, "socialAccessToken"));
        return socialJson(user, issue(user), network, uid, "REGISTRATION_SUCCESS");
    }

    /** customer/social-password: links the social account to an existing account after a password check. */
    JsonObject socialPassword(JsonObject body) {
        String network = str(body, "socialNetwork");
        String uid = str(body, "socialUid");
        User user = userByLogin(str(body, "email"));
        if (user == null || user.password == null || !user.password.equals(str(body, "password"))) {
            throw error(401, "Bad credentials", "Benutzername oder Passwort ist falsch");
        }
        user.socialIds.add(socialId(network, uid));
        user.socialTokens.add(str(body, "socialAccessToken"));
        return socialJson(user, issue(user), network, uid, "LINK_SUCCESS");
    }

    JsonObject profileJson(User user, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user.email);
        json.addProperty("displayUid", user.email);
        json.addProperty("communityAccount", user.communityAccount);
        json.addProperty("crmPK", user.customerNumber);
        json.addProperty("mobileHandshake", user.mobileHandshake);
        json.addProperty("firstName", user.firstName);
        json.addProperty("name", user.name);
        JsonArray preferences = new JsonArray();
        for (JsonObject p : user.preferences) {
            JsonObject preference = new JsonObject();
            preference.addProperty("preferenceID", str(p, "preferenceID"));
            preference.addProperty("preferenceOptin", !p.has("preferenceOptin") || p.get("preferenceOptin").getAsBoolean());
            preference.addProperty("source", str(p, "source"));
            preferences.add(preference);
        }
        json.add("preferences", preferences);
        JsonArray stores = new JsonArray();
        for (Map.Entry<String, Boolean> saved : user.savedStores.entrySet()) {
            JsonObject store = catalog.findStore(saved.getKey());
            if (store != null) {
                JsonObject entry = new JsonObject();
                JsonObject pos = catalog.storeJson(store, null, null, null);
                pos.addProperty("defaultStore", saved.getValue());
                entry.add("POS", pos);
                stores.add(entry);
            }
        }
        json.add("preferredPOSEntries", stores);
        return json;
    }

    void checkPassword(User user, String password) {
        // 400, not 401: a 401 would make the app refresh its token and send the request again.
        if (user.password != null && !user.password.equals(password)) {
            throw error(400, "PasswordMismatchError", "Das Passwort ist falsch");
        }
    }

    void changePassword(User user, String oldPassword, String newPassword) {
        checkPassword(user, oldPassword);
        if (newPassword == null || newPassword.length() < 6) {
            throw error(400, "ValidationError", "Das Passwort muss mindestens 6 Zeichen haben");
        }
        user.password = newPassword;
    }

    void requestPasswordReset(String email) {
        if (user(email) != null) {
            passwordResets.put(key(email), randomId(10));
        }
    }

    /** Removes the user with everything it owns. */
    void deactivate(User user, String password) {
        checkPassword(user, password);
        String owner = key(user.email);
        users.remove(owner);
        accessTokens.values().removeIf(t -> t.user.equals(owner));
        refreshTokens.values().removeIf(t -> t.user.equals(owner));
        carts.values().removeIf(c -> c.owner.equals(owner));
        wishlists.values().removeIf(w -> w.owner.equals(owner));
        reminders.remove(owner);
    }

    /** Moves the account to a new e-mail address. */
    void changeLogin(User user, String password, String newLogin) {
        checkPassword(user, password);
        if (!newLogin.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw error(400, "ValidationError", "Ungültige E-Mail-Adresse");
        }
        if (user(newLogin) != null) {
            throw error(400, "DuplicateUidError", "Für " + newLogin + " gibt es bereits ein Konto");
        }
        String oldKey = key(user.email);
        String newKey = key(newLogin);
        users.remove(oldKey);
        user.email = newLogin.trim();
        users.put(newKey, user);
        for (Token t : accessTokens.values()) {
            if (t.user.equals(oldKey)) {
                t.user = newKey;
            }
        }
        for (Cart c : carts.values()) {
            if (c.owner.equals(oldKey)) {
                c.owner = newKey;
            }
        }
        for (Wishlist w : wishlists.values()) {
            if (w.owner.equals(oldKey)) {
                w.owner = newKey;
            }
        }
        if (reminders.containsKey(oldKey)) {
            reminders.put(newKey, reminders.remove(oldKey));
        }
    }

    /** PATCH user: favourite stores or newsletter preferences, whichever the body carries. */
    JsonObject updateUser(User user, JsonObject body) {
        JsonObject result = new JsonObject();
        if (body.has("savedStores")) {
            user.savedStores.clear();
            for (JsonElement e : body.getAsJsonArray("savedStores")) {
                JsonObject saved = e.getAsJsonObject();
                String id = str(saved, "preferredStoreId");
                if (catalog.findStore(id) == null) {
                    throw error(400, "UnknownIdentifierError", "Unbekannte Filiale " + id);
                }
                user.savedStores.put(id, saved.has("defaultStore") && saved.get("defaultStore").getAsBoolean());
            }
            result.addProperty("key", "savedStores");
            result.addProperty("value", String.join(",", user.savedStores.keySet()));
        }
        if (body.has("preferences")) {
            // Each switch sends only its own preferences: the others stay as they are.
            for (JsonElement e : body.getAsJsonArray("preferences")) {
                String id = str(e.getAsJsonObject(), "preferenceID");
                user.preferences.removeIf(p -> str(p, "preferenceID").equals(id));
                user.preferences.add(e.getAsJsonObject());
            }
            List<String> ids = new ArrayList<>();
            for (JsonObject p : user.preferences) {
                ids.add(str(p, "preferenceID"));
            }
            result.addProperty("key", "preferences");
            result.addProperty("value", String.join(",", ids));
        }
        return result;
    }

    // ---- carts ----

    Cart createCart(String owner) {
        Cart cart = new Cart();
        cart.code = "0" + nextNumber();
        cart.guid = randomId(16);
        cart.owner = owner;
        carts.put(cart.code, cart);
        return cart;
    }

    List<Cart> cartsOf(String owner) {
        List<Cart> list = new ArrayList<>();
        for (Cart cart : carts.values()) {
            if (cart.owner.equals(owner)) {
                list.add(cart);
            }
        }
        return list;
    }

    /** A cart by code or guid that the caller may use: anonymous carts by their guid, user carts by their owner. */
    Cart cart(String id, String owner) {
        Cart found = carts.get(id);
        if (found == null) {
            for (Cart cart : carts.values()) {
                if (cart.guid.equals(id)) {
                    found = cart;
                }
            }
        }
        if (found == null || !(found.owner.equals(owner) || ANONYMOUS.equals(found.owner) && found.guid.equals(id))) {
            throw error(400, "CartError", "Warenkorb " + id + " nicht gefunden");
        }
        return found;
    }

    private JsonObject product(String code) {
        JsonObject p = catalog.byCode.get(code);
        if (p == null || catalog.isRecipe(p)) {
            throw error(400, "UnknownIdentifierError", "Unbekanntes Produkt " + code);
        }
        return p;
    }

    /** The quantity that may be in a cart: at most the stock and the maximum order quantity. */
    private int allowed(JsonObject p, int wanted) {
        return Math.max(0, Math.min(wanted, Math.min(catalog.stockLevel(p), p.get("maxOrder").getAsInt())));
    }

    /** As above; a variant also gets only what the cart's other variants of its base leave of the base's limit. */
    private int allowed(Cart cart, JsonObject p, int wanted) {
        JsonObject base = catalog.base(p);
        if (base == null) {
            return allowed(p, wanted);
        }
        int others = 0;
        for (Entry e : cart.entries) {
            JsonObject other = catalog.byCode.get(e.product);
            if (other != p && catalog.base(other) == base && e.pin == null) {
                others += e.quantity;
            }
        }
        return allowed(p, Math.min(wanted, base.get("maxOrder").getAsInt() - others));
    }

    /**
     * Adds the product with the services (codes joined by commas, or none): the same product with
     * other services is another entry.
     */
    JsonObject addEntry(Cart cart, String code, String services, int quantity, String base) {
        JsonObject p = product(code);
        if (quantity <= 0) {
            throw error(400, "ValidationError", "Ungültige Menge " + quantity);
        }
        List<String> booked = new ArrayList<>();
        for (String service : services.split(",")) {
            if (service.isBlank()) {
                continue;
            }
            if (service(p, service.trim()) == null) {
                throw error(400, "UnknownIdentifierError", "Unbekannte Zusatzleistung " + service.trim());
            }
            booked.add(service.trim());
        }
        Entry entry = null;
        for (Entry e : cart.entries) {
            if (e.product.equals(code) && e.pin == null && e.services.equals(booked)) {
                entry = e;
            }
        }
        int before = entry == null ? 0 : entry.quantity;
        int after = allowed(cart, p, before + quantity);
        if (after <= before) {
            throw error(400, "InsufficientStockError", "Nicht genügend Bestand für " + str(p, "name"));
        }
        if (entry == null) {
            entry = new Entry();
            entry.product = code;
            entry.services.addAll(booked);
            cart.entries.add(entry);
        }
        entry.quantity = after;
        cart.reserved = false;
        return updateJson(cart, entry, after - before, after < before + quantity, base);
    }

    private Entry entry(Cart cart, int number) {
        if (number < 0 || number >= cart.entries.size()) {
            throw error(400, "CartEntryError", "Eintrag " + number + " nicht im Warenkorb");
        }
        return cart.entries.get(number);
    }

    JsonObject updateEntry(Cart cart, int number, int quantity, String base) {
        Entry entry = entry(cart, number);
        if (quantity <= 0) {
            cart.entries.remove(entry);
            return updateJson(cart, null, -entry.quantity, false, base);
        }
        int before = entry.quantity;
        entry.quantity = entry.pin != null ? 1 : allowed(cart, product(entry.product), quantity);
        if (entry.quantity == 0) {
            throw error(400, "InsufficientStockError", "Nicht genügend Bestand");
        }
        cart.reserved = false;
        return updateJson(cart, entry, entry.quantity - before, entry.quantity < quantity, base);
    }

    void deleteEntry(Cart cart, int number) {
        cart.entries.remove(entry(cart, number));
        cart.reserved = false;
    }

    private JsonObject updateJson(Cart cart, Entry entry, int added, boolean limited, String base) {
        JsonObject json = new JsonObject();
        if (entry != null) {
            json.add("entry", entryJson(cart, entry, base));
        }
        json.addProperty("quantity", entry == null ? 0 : entry.quantity);
        json.addProperty("quantityAdded", added);
        json.addProperty("statusCode", limited ? "lowStock" : "success");
        return json;
    }

    /** Joins the guest cart into the user's cart; the guest cart is gone afterwards. */
    Cart merge(String owner, String guestGuid, String loggedGuid) {
        Cart guest = cart(guestGuid, ANONYMOUS);
        Cart target = null;
        if (loggedGuid != null && !loggedGuid.isEmpty()) {
            target = cart(loggedGuid, owner);
        } else if (!cartsOf(owner).isEmpty()) {
            target = cartsOf(owner).get(0);
        }
        if (target == null) {
            target = createCart(owner);
        }
        for (Entry guestEntry : guest.entries) {
            Entry same = null;
            for (Entry e : target.entries) {
                if (e.product.equals(guestEntry.product) && e.pin == null && guestEntry.pin == null
                        && e.services.equals(guestEntry.services)) {
                    same = e;
                }
            }
            if (same == null) {
                target.entries.add(guestEntry);
            } else {
                same.quantity = Math.max(same.quantity, allowed(catalog.byCode.get(same.product), same.quantity + guestEntry.quantity));
            }
        }
        carts.remove(guest.code);
        target.reserved = false;
        return target;
    }

    void reserve(Cart cart) {
        if (cart.entries.isEmpty()) {
            throw error(400, "CartError", "Der Warenkorb ist leer");
        }
        for (Entry entry : cart.entries) {
            if (entry.pin == null && allowed(catalog.byCode.get(entry.product), entry.quantity) < entry.quantity) {
                throw error(400, "InsufficientStockError", "Nicht genügend Bestand für " + entry.product);
            }
        }
        cart.reserved = true;
        checkoutCart = cart;
    }

    /** Places the order of a reserved cart: stock goes down and the cart is closed. */
    JsonObject placeOrder(Cart cart) {
        JsonObject order = cartJson(cart, "");
        order.addProperty("orderNumber", "B" + nextNumber());
        order.addProperty("owner", cart.owner);
        for (Entry entry : cart.entries) {
            JsonObject p = catalog.byCode.get(entry.product);
            if (entry.pin == null && p.has("stock")) {
                p.addProperty("stock", Math.max(0, p.get("stock").getAsInt() - entry.quantity));
            }
        }
        carts.remove(cart.code);
        if (checkoutCart == cart) {
            checkoutCart = null;
        }
        orders.add(order);
        return order;
    }

    /**
     * Redeems a dropship voucher PIN into the cart as an entry of its product. A refusal carries the
     * reason's number that the app reads as its detail: 1 an unknown PIN, 6 one already in this cart, 11
     * one redeemed elsewhere, 13 an expired one.
     */
    JsonObject redeemVoucher(Cart cart, String pin, String base) {
        JsonObject voucher = catalog.vouchers.get(pin);
        if (voucher == null) {
            throw error(400, "VoucherInvalidError", "Unbekannter Gutscheincode").withDetail("1");
        }
        if (voucher.has("expired") && voucher.get("expired").getAsBoolean()) {
            throw error(400, "VoucherExpiredError", "Der Gutschein ist abgelaufen").withDetail("13");
        }
        for (Cart c : carts.values()) {
            for (Entry e : c.entries) {
                if (pin.equals(e.pin)) {
                    throw error(400, "VoucherRedeemedError", "Der Gutschein wurde bereits eingelöst").withDetail(c == cart ? "6" : "11");
                }
            }
        }
        JsonObject p = product(str(voucher, "productId"));
        Entry entry = new Entry();
        entry.product = str(p, "code");
        entry.quantity = 1;
        entry.pin = pin;
        cart.entries.add(entry);
        int value = voucher.get("value").getAsInt();
        int price = (int) Math.round(p.get("price").getAsDouble() * 100);
        JsonObject json = new JsonObject();
        json.addProperty("store", voucher.get("store").getAsInt());
        json.addProperty("branch", voucher.get("branch").getAsInt());
        json.addProperty("timestamp", LocalDateTime.now().format(ISO_Z));
        json.addProperty("productId", str(p, "code"));
        json.addProperty("image", Catalog.image(base, str(p, "code")));
        json.addProperty("value", value);
        json.addProperty("price", Math.max(0, price - value));
        json.addProperty("formattedPrice", Catalog.euro(Math.max(0, price - value) / 100.0));
        json.addProperty("name", str(p, "name"));
        json.addProperty("pin", pin);
        json.addProperty("status", 0);
        json.addProperty("statusMessage", "Gutschein eingelöst");
        return json;
    }

    JsonObject cartJson(Cart cart, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("code", cart.code);
        json.addProperty("guid", cart.guid);
        json.addProperty("amendmentMode", false);
        json.addProperty("timeStamp", LocalDateTime.now().format(ISO_Z));
        JsonArray entries = new JsonArray();
        // Each booked service is an entry of its own after all products; its product's entry names
        // it among its related entries.
        JsonArray services = new JsonArray();
        double total = 0;
        int units = 0;
        for (Entry entry : cart.entries) {
            JsonObject e = entryJson(cart, entry, base);
            JsonArray related = new JsonArray();
            for (String service : entry.services) {
                related.add(cart.entries.size() + services.size());
                services.add(serviceJson(entry, service, cart.entries.size() + services.size()));
            }
            if (related.size() > 0) {
                e.add("relatedEntries", related);
            }
            entries.add(e);
            total += e.getAsJsonObject("totalPrice").get("value").getAsDouble();
            units += entry.quantity;
        }
        entries.addAll(services);
        json.add("entries", entries);
        json.addProperty("totalItems", cart.entries.size());
        json.addProperty("totalUnitCount", units);
        JsonObject totalPrice = new JsonObject();
        total = Math.round(total * 100) / 100.0;
        totalPrice.addProperty("value", total);
        totalPrice.addProperty("formattedValue", Catalog.euro(total));
        totalPrice.addProperty("currencyIso", "EUR");
        totalPrice.addProperty("currency", "€");
        json.add("totalPriceWithTax", totalPrice);
        return json;
    }

    /** The product's additional service of that code (its page's words for it), or null. */
    private static JsonObject service(JsonObject p, String code) {
        JsonObject detail = p.getAsJsonObject("detail");
        if (detail != null && detail.has("additionalServices")) {
            for (JsonElement service : detail.getAsJsonArray("additionalServices")) {
                if (code.equals(str(service.getAsJsonObject(), "code"))) {
                    return service.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A service booked with the entry's product, as the cart's entry of that number. */
    private JsonObject serviceJson(Entry entry, String code, int number) {
        JsonObject service = service(catalog.byCode.get(entry.product), code);
        JsonObject product = new JsonObject();
        product.addProperty("code", code);
        product.addProperty("name", str(service, "name"));
        product.addProperty("longDescription", str(service, "description"));
        product.addProperty("contentType", "SERVICE");
        product.addProperty("productType", "SERVICE");
        JsonObject json = new JsonObject();
        json.addProperty("entryNumber", number);
        json.addProperty("quantity", entry.quantity);
        json.add("product", product);
        return json;
    }

    private JsonObject entryJson(Cart cart, Entry entry, String base) {
        JsonObject p = catalog.byCode.get(entry.product);
        JsonObject json = new JsonObject();
        json.addProperty("entryNumber", cart.entries.indexOf(entry));
        json.addProperty("quantity", entry.quantity);
        json.add("basePrice", catalog.price(p, 1));
        JsonObject total = catalog.price(p, entry.quantity);
        if (entry.pin != null) {
            JsonObject voucher = catalog.vouchers.get(entry.pin);
            double value = Math.max(0, total.get("value").getAsDouble() - voucher.get("value").getAsInt() / 100.0);
            total.addProperty("value", Math.round(value * 100) / 100.0);
            total.addProperty("formattedValue", Catalog.euro(value));
            json.addProperty("PINcode", entry.pin);
        }
        json.add("totalPrice", total);
        json.add("totalWithServices", total.deepCopy());
        JsonObject product = new JsonObject();
        String code = str(p, "code");
        product.addProperty("code", code);
        product.addProperty("name", str(p, "name"));
        product.addProperty("marketingName", str(p, "name"));
        product.addProperty("genericProductCode", code);
        product.addProperty("mainImage", Catalog.image(base, code));
        product.addProperty("contentType", "PRODUCT");
        product.addProperty("productType", str(p, "type"));
        product.addProperty("longDescription", str(p, "description"));
        product.addProperty("approvalStatus", "approved");
        product.add("price", catalog.priceInfo(p));
        product.add("stock", Catalog.stock(catalog.stockLevel(p), null));
        product.addProperty("minOrderQuantity", 1);
        product.addProperty("maxOrderQuantity", p.get("maxOrder").getAsInt());
        product.addProperty("hasVariants", false);
        JsonObject ancestor = catalog.base(p);
        if (ancestor != null) {
            product.addProperty("ancestorProduct", str(ancestor, "code"));
            product.addProperty("ancestorProductName", str(ancestor, "name"));
            product.addProperty("ancestorMarketingName", str(ancestor, "name"));
            product.addProperty("ancestorMaxOrderQuantity", ancestor.get("maxOrder").getAsInt());
        }
        product.addProperty("hasVariantsOrAdditionalServices", false);
        JsonArray assets = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("url", Catalog.image(base, code));
        image.addProperty("format", "product");
        image.addProperty("imageType", "PRIMARY");
        image.addProperty("galleryIndex", 0);
        assets.add(image);
        product.add("assets", assets);
        json.add("product", product);
        return json;
    }

    // ---- wish lists ----

    Wishlist createWishlist(String owner, String name, String type) {
        Wishlist list = new Wishlist();
        list.id = "wl" + nextNumber();
        list.owner = owner;
        list.type = type == null || type.isEmpty() ? "PRODUCT" : type.toUpperCase(Locale.ROOT);
        list.name = name == null || name.isEmpty() ? ("FREETEXT".equals(list.type) ? "Notizen" : "Meine Liste") : name;
        wishlists.put(list.id, list);
        return list;
    }

    List<Wishlist> wishlistsOf(String owner) {
        List<Wishlist> list = new ArrayList<>();
        for (Wishlist w : wishlists.values()) {
            if (w.owner.equals(owner)) {
                list.add(w);
            }
        }
        return list;
    }

    Wishlist wishlist(String id, String owner) {
        Wishlist list = wishlists.get(id);
        if (list == null || !list.owner.equals(owner)) {
            throw error(404, "UnknownIdentifierError", "Liste " + id + " nicht gefunden");
        }
        return list;
    }

    /** The user's list of a type, created when it has none yet. */
    Wishlist wishlistOfType(String owner, String type) {
        for (Wishlist w : wishlistsOf(owner)) {
            if (w.type.equalsIgnoreCase(type)) {
                return w;
            }
        }
        return createWishlist(owner, null, type);
    }

    Set<String> savedCodes(String owner) {
        Set<String> codes = new LinkedHashSet<>();
        if (owner != null) {
            for (Wishlist w : wishlistsOf(owner)) {
                for (ListEntry e : w.entries) {
                    if (e.product != null) {
                        codes.add(e.product);
                    }
                }
            }
        }
        return codes;
    }

    ListEntry addProduct(Wishlist list, String code, int quantity, boolean crossedOut) {
        if (!catalog.byCode.containsKey(code)) {
            throw error(400, "UnknownIdentifierError", "Unbekanntes Produkt " + code);
        }
        for (ListEntry e : list.entries) {
            if (code.equals(e.product)) {
                e.quantity = Math.max(1, quantity);
                e.crossedOut = crossedOut;
                return e;
            }
        }
        ListEntry entry = newListEntry(list);
        entry.product = code;
        entry.quantity = Math.max(1, quantity);
        entry.crossedOut = crossedOut;
        return entry;
    }

    ListEntry addFreeText(Wishlist list, String text, int quantity, boolean crossedOut) {
        if (text == null || text.trim().isEmpty()) {
            throw error(400, "ValidationError", "Leerer Eintrag");
        }
        ListEntry entry = newListEntry(list);
        entry.freeText = text.trim();
        entry.quantity = Math.max(1, quantity);
        entry.crossedOut = crossedOut;
        return entry;
    }

    private ListEntry newListEntry(Wishlist list) {
        ListEntry entry = new ListEntry();
        entry.id = "e" + nextNumber();
        entry.added = LocalDateTime.now().format(ISO_Z);
        list.entries.add(entry);
        return entry;
    }

    void removeEntry(Wishlist list, int number) {
        if (number < 0 || number >= list.entries.size()) {
            throw error(400, "ValidationError", "Eintrag " + number + " nicht in der Liste");
        }
        list.entries.remove(number);
    }

    /** PATCH (modify) or DELETE (remove) entries given by their unique ids, list by list. */
    void changeEntries(String owner, JsonObject body, boolean delete) {
        if (!body.has("wishlist")) {
            return;
        }
        for (JsonElement e : body.getAsJsonArray("wishlist")) {
            JsonObject change = e.getAsJsonObject();
            Wishlist list = wishlist(str(change, "id"), owner);
            if (!delete && change.has("name") && !change.get("name").isJsonNull()) {
                list.name = str(change, "name");
            }
            if (!change.has("entries")) {
                continue;
            }
            for (JsonElement ee : change.getAsJsonArray("entries")) {
                JsonObject entryChange = ee.getAsJsonObject();
                String id = str(entryChange, "id");
                Iterator<ListEntry> it = list.entries.iterator();
                while (it.hasNext()) {
                    ListEntry entry = it.next();
                    if (!entry.id.equals(id)) {
                        continue;
                    }
                    if (delete) {
                        it.remove();
                    } else {
                        if (entryChange.has("isCrossedOut")) {
                            entry.crossedOut = Boolean.parseBoolean(str(entryChange, "isCrossedOut"));
                        }
                        if (entryChange.has("quantity")) {
                            entry.quantity = Math.max(1, parseInt(str(entryChange, "quantity"), entry.quantity));
                        }
                        if (entryChange.has("freeText") && entry.freeText != null) {
                            entry.freeText = str(entryChange, "freeText");
                        }
                    }
                }
            }
        }
    }

    /** addTowishlistMassive: offline items (products and free texts) joined into the user's lists. */
    void addMassive(String owner, JsonObject body) {
        if (body.has("products")) {
            Wishlist products = wishlistOfType(owner, "PRODUCT");
            for (JsonElement e : body.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject();
                if (catalog.byCode.containsKey(str(item, "code"))) {
                    addProduct(products, str(item, "code"), parseInt(str(item, "quantity"), 1), Boolean.parseBoolean(str(item, "isCrossedOut")));
                }
            }
        }
        if (body.has("freeTexts")) {
            Wishlist texts = wishlistOfType(owner, "FREETEXT");
            for (JsonElement e : body.getAsJsonArray("freeTexts")) {
                JsonObject item = e.getAsJsonObject();
                String text = str(item, "name").isEmpty() ? str(item, "code") : str(item, "name");
                if (!text.trim().isEmpty()) {
                    addFreeText(texts, text, parseInt(str(item, "quantity"), 1), Boolean.parseBoolean(str(item, "isCrossedOut")));
                }
            }
        }
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One shape for Wishlist (free-text entries) and WishlistDetail (product entries). */
    JsonObject wishlistJson(Wishlist list, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", list.id);
        json.addProperty("type", list.type);
        json.addProperty("name", list.name);
        JsonArray entries = new JsonArray();
        for (int i = 0; i < list.entries.size(); i++) {
            ListEntry entry = list.entries.get(i);
            JsonObject e = new JsonObject();
            e.addProperty("entry", i);
            e.addProperty("id", entry.id);
            e.addProperty("isCrossedOut", entry.crossedOut);
            e.addProperty("addedDate", entry.added);
            e.addProperty("quantity", entry.quantity);
            if (entry.product != null) {
                JsonObject product = catalog.catalogItem(catalog.byCode.get(entry.product), base);
                product.addProperty("quantity", entry.quantity);
                product.addProperty("saved", true);
                e.add("product", product);
            } else {
                e.addProperty("freeText", entry.freeText);
            }
            entries.add(e);
        }
        json.add("entries", entries);
        return json;
    }

    // ---- reminders, short URLs, error reports ----

    void addReminder(String owner, String code, JsonObject request) {
        JsonObject p = catalog.byCode.get(code);
        if (p == null || catalog.isRecipe(p)) {
            throw error(400, "UnknownIdentifierError", "Unbekanntes Produkt " + code);
        }
        reminders.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(code, request);
    }

    void removeReminder(String owner, String code) {
        Map<String, JsonObject> mine = reminders.get(owner);
        if (mine == null || mine.remove(code) == null) {
            throw error(404, "UnknownIdentifierError", "Keine Erinnerung für " + code);
        }
    }

    JsonObject remindersJson(String owner, String base) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : reminders.getOrDefault(owner, Map.of()).entrySet()) {
            JsonObject request = e.getValue();
            JsonObject reminder = new JsonObject();
            reminder.add("product", catalog.catalogItem(catalog.byCode.get(e.getKey()), base));
            reminder.addProperty("reminderType", str(request, "reminderType"));
            reminder.addProperty("notificationType", str(request, "notificationType"));
            reminder.addProperty("registrationToken", str(request, "registrationToken"));
            reminder.addProperty("emailAddress", users.get(owner).email);
            reminder.addProperty("emailNotificationEnabled", request.has("emailNotificationEnabled") && request.get("emailNotificationEnabled").getAsBoolean());
            reminder.addProperty("pushNotificationEnabled", request.has("pushNotificationEnabled") && request.get("pushNotificationEnabled").getAsBoolean());
            reminder.addProperty("smsNotificationEnabled", false);
            list.add(reminder);
        }
        JsonObject json = new JsonObject();
        json.add("productInterestsList", list);
        return json;
    }

    /** A short id for a product code, the same one each time it is asked for. */
    String shortId(String code) {
        for (Map.Entry<String, String> e : shortUrlCodes.entrySet()) {
            if (e.getValue().equals(code)) {
                return e.getKey();
            }
        }
        String id = Integer.toString(++sequence * 7919, 36);
        shortUrlCodes.put(id, code);
        return id;
    }

    void recordError(String text) {
        JsonObject report = new JsonObject();
        report.addProperty("receivedAt", LocalDateTime.now().format(ISO_Z));
        report.addProperty("errorstring", text);
        errorReports.add(report);
    }
}
