/*
 * Loads every data file once in the constructor into in-memory JSON objects and lookup maps, and
 * the remaining methods build response JSON from those; rating reads the reviews list under that
 * list's lock.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shop's catalog back end (product, category, store and page services): the
 * read-only data that {@link ShopBackend} answers from, loaded from the JSON files in
 * {@code backend/data/} on the class path, and the JSON shapes the app's Gson entities read.
 * Sale dates are kept as day offsets in the files and resolved against today when loaded.
 */
final class Catalog {

    static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter ISO_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final DateTimeFormatter SHORT_DATE = DateTimeFormatter.ofPattern("EE, dd.MM.", Locale.GERMAN);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    final JsonObject configuration;
    final JsonObject pages;
    final JsonObject localizables;
    final JsonObject delivery;
    final String catalogId;
    final String catalogVersionId;
    /** Products and recipes in file order; recipes carry contentType RECIPE. */
    final List<JsonObject> items = new ArrayList<>();
    final Map<String, JsonObject> byCode = new HashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, String> parentOf = new HashMap<>();
    final List<JsonObject> stores = new ArrayList<>();
    final Map<String, JsonObject> vouchers = new HashMap<>();
    /** Reviews from the file plus those submitted while running (guarded by this list). */
    final List<JsonObject> reviews = new ArrayList<>();
    /** How many of the reviews come from the data file; those written later follow them. */
    int seededReviews;
    final LocalDate today = LocalDate.now();

    Catalog() {
        configuration = load("configuration.json").getAsJsonObject();
        pages = load("pages.json").getAsJsonObject();
        localizables = load("localizables.json").getAsJsonObject();
        delivery = load("delivery.json").getAsJsonObject();
        JsonObject tree = load("categories.json").getAsJsonObject();
        catalogId = tree.get("catalogId").getAsString();
        catalogVersionId = tree.get("catalogVersionId").getAsString();
        indexCategory(tree.getAsJsonObject("root"), null);
        for (JsonElement e : load("products.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("contentType", "PRODUCT");
            addItem(p);
        }
        for (JsonElement e : load("recipes.json").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("contentType", "RECIPE");
            addItem(r);
        }
        for (JsonElement e : load("stores.json").getAsJsonArray()) {
            stores.add(e.getAsJsonObject());
        }
        for (JsonElement e : load("vouchers.json").getAsJsonArray()) {
            vouchers.put(e.getAsJsonObject().get("pin").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : load("reviews.json").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("submissionTime", today.minusDays(r.get("daysAgo").getAsInt()).atTime(10, 0).format(ISO_Z));
            reviews.add(r);
        }
        seededReviews = reviews.size();
    }

    static JsonElement load(String name) {
        try (InputStream in = Catalog.class.getClassLoader().getResourceAsStream("backend/data/" + name)) {
            if (in == null) {
                throw new IllegalStateException("backend/data/" + name + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void indexCategory(JsonObject node, String parent) {
        String id = node.get("id").getAsString();
        categories.put(id, node);
        if (parent != null) {
            parentOf.put(id, parent);
        }
        for (JsonObject child : children(node)) {
            indexCategory(child, id);
        }
    }

    static List<JsonObject> children(JsonObject node) {
        List<JsonObject> list = new ArrayList<>();
        if (node != null && node.has("children")) {
            for (JsonElement e : node.getAsJsonArray("children")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private void addItem(JsonObject item) {
        // A special buy is on sale from the day its offset names, for saleDays days.
        Integer offset = item.has("onSaleInDays") ? item.get("onSaleInDays").getAsInt() : null;
        if (offset == null) {
            JsonObject category = categories.get(str(item, "category"));
            if (category != null && category.has("onSaleInDays")) {
                offset = category.get("onSaleInDays").getAsInt();
            }
        }
        if (offset != null) {
            LocalDate from = today.plusDays(offset);
            item.addProperty("onSaleFrom", from.toString());
            item.addProperty("onSaleTo", from.plusDays(item.has("saleDays") ? item.get("saleDays").getAsInt() : 7).toString());
        }
        // A base product's variants are products of their own (its fields, theirs over them),
        // found by code but listed only through it; its stock is what they hold together.
        if (item.has("variants")) {
            int stock = 0;
            for (JsonElement e : item.getAsJsonArray("variants")) {
                JsonObject variant = item.deepCopy();
                variant.remove("variants");
                e.getAsJsonObject().entrySet().forEach(field -> variant.add(field.getKey(), field.getValue()));
                variant.addProperty("base", str(item, "code"));
                byCode.put(str(variant, "code"), variant);
                stock += stockLevel(variant);
            }
            item.addProperty("stock", stock);
        }
        items.add(item);
        byCode.put(item.get("code").getAsString(), item);
    }

    /** The base product of a variant, or null for a product without one. */
    JsonObject base(JsonObject p) {
        return p.has("base") ? byCode.get(str(p, "base")) : null;
    }

    /** Its variants, resolved: the products that name it as their base, in file order. */
    List<JsonObject> variants(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        if (p.has("variants")) {
            for (JsonElement e : p.getAsJsonArray("variants")) {
                list.add(byCode.get(str(e.getAsJsonObject(), "code")));
            }
        }
        return list;
    }

    // ---- categories ----

    /** The category and all categories below it. */
    Set<String> subtree(String categoryId) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject node = categories.get(categoryId);
        if (node != null) {
            collect(node, ids);
        }
        return ids;
    }

    private static void collect(JsonObject node, Set<String> ids) {
        ids.add(node.get("id").getAsString());
        for (JsonObject child : children(node)) {
            collect(child, ids);
        }
    }

    /** Items listed in a category: its own and its sub-categories' items, or the reduced ones. */
    List<JsonObject> itemsIn(String categoryId) {
        JsonObject node = categories.get(categoryId);
        List<JsonObject> result = new ArrayList<>();
        if (node == null) {
            return result;
        }
        boolean reduced = node.has("reduced") && node.get("reduced").getAsBoolean();
        Set<String> ids = subtree(categoryId);
        for (JsonObject item : items) {
            if (reduced ? item.has("wasPrice") : ids.contains(str(item, "category"))) {
                result.add(item);
            }
        }
        return result;
    }

    /** Category entity: the node with its children as sub-categories (Category, SpecialBuy and PriceKick shapes at once). */
    JsonObject categoryJson(JsonObject node, String base, boolean withProducts, int depth) {
        JsonObject json = new JsonObject();
        String id = node.get("id").getAsString();
        json.addProperty("id", id);
        json.addProperty("name", name(node));
        json.addProperty("url", "/c/" + id);
        json.addProperty("type", node.has("type") ? node.get("type").getAsString() : "category");
        json.addProperty("lastModified", today.atStartOfDay().format(ISO_Z));
        if (node.has("onSaleInDays")) {
            LocalDate from = today.plusDays(node.get("onSaleInDays").getAsInt());
            LocalDate to = from.plusDays(node.has("saleDays") ? node.get("saleDays").getAsInt() : 7);
            json.addProperty("specialbuyDate", from.atStartOfDay().format(ISO_Z));
            json.addProperty("specialbuyType", from.isAfter(today) ? "ComingSoon" : "OnSaleNow");
            json.addProperty("formattedDateFrom", from.format(SHORT_DATE));
            json.addProperty("formattedDateTo", to.format(SHORT_DATE));
        }
        List<JsonObject> inCategory = itemsIn(id);
        JsonObject message = new JsonObject();
        message.addProperty("message", "Artikel: ");
        message.addProperty("quantity", inCategory.size());
        json.add("propositionMessaging", message);
        if (withProducts) {
            JsonArray products = new JsonArray();
            for (JsonObject item : inCategory) {
                products.add(catalogItem(item, base));
            }
            json.add("products", products);
        }
        JsonArray subcategories = new JsonArray();
        if (depth > 0) {
            for (JsonObject child : children(node)) {
                subcategories.add(categoryJson(child, base, withProducts, depth - 1));
            }
        }
        json.add("subcategories", subcategories);
        return json;
    }

    /** A category's name; special-buy days are named by their date ("Ab Montag, 03.03."). */
    String name(JsonObject node) {
        if (node.has("onSaleInDays") && "specialbuy".equals(str(node, "type"))) {
            int offset = node.get("onSaleInDays").getAsInt();
            return (offset < 0 ? "Seit " : "Ab ") + today.plusDays(offset).format(DateTimeFormatter.ofPattern("EEEE, dd.MM.", Locale.GERMAN));
        }
        return str(node, "name");
    }

    // ---- reviews and ratings ----

    double[] rating(String code) {
        double sum = 0;
        int count = 0;
        synchronized (reviews) {
            for (JsonObject r : reviews) {
                if (code.equals(str(r, "productId"))) {
                    sum += r.get("rating").getAsInt();
                    count++;
                }
            }
        }
        return new double[]{count == 0 ? 0 : Math.round(sum / count * 10) / 10.0, count};
    }

    // ---- prices and stock ----

    static String euro(double value) {
        return String.format(Locale.GERMANY, "%.2f €", value);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** mabe.Price for a product at the given quantity. */
    JsonObject price(JsonObject p, int quantity) {
        JsonObject price = new JsonObject();
        double value = round2(p.get("price").getAsDouble() * quantity);
        price.addProperty("value", value);
        price.addProperty("formattedValue", euro(value));
        price.addProperty("currency", "€");
        price.addProperty("currencyIso", "EUR");
        price.addProperty("priceType", "BUY");
        price.addProperty("taxIncluded", true);
        price.addProperty("unit", str(p, "unit"));
        if (p.has("refQty")) {
            double ref = round2(p.get("price").getAsDouble() / p.get("refQty").getAsDouble());
            String refUnit = str(p, "refUnit");
            price.addProperty("priceReferenced", ref);
            price.addProperty("unitReferenced", "1 " + refUnit);
            price.addProperty("formattedPriceReferenced", euro(ref));
            price.addProperty("formattedPreiskickComparisonPrice", euro(ref));
        }
        if (p.has("wasPrice")) {
            double was = p.get("wasPrice").getAsDouble();
            JsonArray wasPrice = new JsonArray();
            wasPrice.add(was);
            price.add("wasPrice", wasPrice);
            price.addProperty("originalPrice", was);
            JsonArray formattedWas = new JsonArray();
            formattedWas.add(euro(was));
            price.add("formattedWasPriceV2", formattedWas);
            price.add("formattedWasPriceLast30Days", formattedWas.deepCopy());
            price.addProperty("formattedPreiskickPrice", euro(value));
            price.addProperty("formattedPreiskickWasPrice", euro(was));
        }
        if (p.has("deposit")) {
            double deposit = p.get("deposit").getAsDouble();
            price.addProperty("deposit", deposit);
            price.addProperty("depositFormattedValue", "zzgl. " + euro(deposit) + " Pfand");
            JsonObject info = new JsonObject();
            info.addProperty("articleType", "EINWEG");
            info.addProperty("formattedPriceDepositSingle", euro(deposit));
            price.add("depositInformation", info);
        }
        return price;
    }

    /** catalog.PriceInfo (the price of a cart product). */
    JsonObject priceInfo(JsonObject p) {
        JsonObject mabe = price(p, 1);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"value", "formattedValue", "currency", "currencyIso", "priceType", "unit", "formattedPriceReferenced", "depositInformation"}) {
            if (mabe.has(key)) {
                info.add(key, mabe.get(key));
            }
        }
        info.addProperty("amount", mabe.get("value").getAsDouble());
        if (p.has("wasPrice")) {
            info.addProperty("formattedOriginalPrice", euro(p.get("wasPrice").getAsDouble()));
        }
        return info;
    }

    /** Stock entity for a level: status A (on sale), B (low) or H (sold out). */
    static JsonObject stock(int level, String releaseDate) {
        JsonObject stock = new JsonObject();
        String status = level <= 0 ? "H" : level < 10 ? "B" : "A";
        stock.addProperty("stockLevel", Math.max(level, 0));
        stock.addProperty("stockLevelStatus", status);
        stock.addProperty("stockLevelMessage", level <= 0 ? "Ausverkauft" : level < 10 ? "Nur noch wenige verfügbar" : "Verfügbar");
        if (releaseDate != null) {
            stock.addProperty("releaseDate", releaseDate);
        }
        return stock;
    }

    int stockLevel(JsonObject p) {
        return p.has("stock") ? p.get("stock").getAsInt() : 0;
    }

    /** Stock of a product in one store: a share of the product's stock that depends on the store. */
    int storeStockLevel(JsonObject p, JsonObject store) {
        int total = stockLevel(p);
        if (total <= 0) {
            return 0;
        }
        int share = Math.floorMod((str(store, "id") + str(p, "code")).hashCode(), 10);
        return share == 0 ? 0 : Math.max(1, total * share / 25);
    }

    // ---- item JSON ----

    static String image(String base, String name) {
        return base + "img/" + name + ".png";
    }

    private static String iso(String date) {
        return LocalDate.parse(date).atStartOfDay().format(ISO_Z);
    }

    boolean isRecipe(JsonObject item) {
        return "RECIPE".equals(str(item, "contentType"));
    }

    /** mabe.CatalogItem: a tile in lists, carousels, wish lists and reminders. */
    JsonObject catalogItem(JsonObject item, String base) {
        JsonObject json = new JsonObject();
        String code = str(item, "code");
        json.addProperty("code", code);
        json.addProperty("name", str(item, "name"));
        json.addProperty("marketingName", str(item, "name"));
        json.addProperty("contentType", str(item, "contentType"));
        json.addProperty("description", str(item, "description"));
        json.addProperty("url", "/p/" + code);
        json.addProperty("mainImage", image(base, code));
        double[] rating = rating(code);
        json.addProperty("averageStarRating", rating[0]);
        json.addProperty("totalStarRating", (int) rating[1]);
        JsonArray categoryLinks = new JsonArray();
        JsonObject category = categories.get(str(item, "category"));
        if (category != null) {
            JsonObject link = new JsonObject();
            link.addProperty("code", category.get("id").getAsString());
            link.addProperty("name", category.get("name").getAsString());
            link.addProperty("url", "/c/" + category.get("id").getAsString());
            categoryLinks.add(link);
        }
        json.add("categories", categoryLinks);
        json.addProperty("approvalStatus", "approved");
        if (isRecipe(item)) {
            json.addProperty("productType", "Recipe");
            json.addProperty("course", str(item, "course"));
            json.addProperty("cuisine", str(item, "cuisine"));
            json.addProperty("difficultyLevel", str(item, "difficulty"));
            json.addProperty("preparationTime", str(item, "prep"));
            json.addProperty("cookTime", str(item, "cook"));
            json.addProperty("totalTime", str(item, "total"));
            json.addProperty("purchasable", false);
            return json;
        }
        String type = str(item, "type");
        boolean specialBuy = "Specialbuy".equals(type);
        boolean online = item.has("online") && item.get("online").getAsBoolean();
        json.addProperty("additionalDescription", str(item, "brand") + " · " + str(item, "unit"));
        json.addProperty("productType", type);
        json.addProperty("productClass", type);
        json.add("price", price(item, 1));
        json.addProperty("taxIncluded", true);
        json.add("stock", stock(stockLevel(item), str(item, "onSaleFrom")));
        json.addProperty("purchasable", online && stockLevel(item) > 0);
        json.addProperty("minOrderQuantity", 1);
        json.addProperty("maxOrderQuantity", item.get("maxOrder").getAsInt());
        json.addProperty("specialBuy", specialBuy);
        json.addProperty("online", online);
        json.addProperty("inStore", true);
        json.addProperty("hasVariant", item.has("variants"));
        json.addProperty("hasVariantsOrAdditionalServices", item.has("variants"));
        JsonObject ancestor = item.has("variants") ? item : base(item);
        if (ancestor != null) {
            // One order limit for a base product and all its variants together: the base's own.
            json.addProperty("ancestorMaxOrderQuantity", ancestor.get("maxOrder").getAsInt());
        }
        json.addProperty("dropShipProducts", false);
        json.addProperty("genericProductCode", code);
        if (item.has("onSaleFrom")) {
            json.addProperty("onSaleDateFrom", iso(str(item, "onSaleFrom")));
            json.addProperty("onSaleDateTo", iso(str(item, "onSaleTo")));
            json.addProperty("displayDateFrom", iso(LocalDate.parse(str(item, "onSaleFrom")).minusDays(7).toString()));
            json.addProperty("formattedOnSaleDateFrom", LocalDate.parse(str(item, "onSaleFrom")).format(SHORT_DATE));
            json.addProperty("formattedOnSaleDateTo", LocalDate.parse(str(item, "onSaleTo")).format(SHORT_DATE));
        }
        return json;
    }

    /** nutritionalInformation: the values per basis that the item names; a recipe names its energy per portion. */
    private static JsonObject nutrition(JsonObject n) {
        JsonObject info = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("measurementUnitCode", "GRM");
        header.addProperty("nutrientBasisQuantity", 100);
        header.addProperty("servingSizeDescription", str(n, "basis"));
        String[] basis = str(n, "basis").split(" ", 2);
        header.addProperty("servingSize", Double.parseDouble(basis[0]));
        header.addProperty("servingSizeUOM", basis[1]);
        info.add("nutrientHeader", header);
        JsonArray nutrients = new JsonArray();
        int order = 0;
        for (String[] row : new String[][]{{"kcal", "Energie", "kcal"}, {"fat", "Fett", "g"}, {"carbohydrates", "Kohlenhydrate", "g"}, {"protein", "Eiweiß", "g"}}) {
            if (!n.has(row[0])) {
                continue;
            }
            JsonObject value = new JsonObject();
            value.addProperty("nutrientType", row[1]);
            value.addProperty("component", row[0]);
            value.addProperty("measurementUnit", row[2]);
            value.addProperty("quantityContained", n.get(row[0]).getAsDouble());
            value.addProperty("order", order++);
            nutrients.add(value);
        }
        info.add("nutrients", nutrients);
        return info;
    }

    /** catalog.Product: the product or recipe detail page. */
    JsonObject productDetail(JsonObject item, String base, String shortUrl) {
        JsonObject json = catalogItem(item, base);
        String code = str(item, "code");
        json.addProperty("longDescription", str(item, "description"));
        json.addProperty("shortUrl", shortUrl);
        json.addProperty("availability", isRecipe(item) || stockLevel(item) > 0);
        json.addProperty("sellable", !isRecipe(item));
        JsonArray images = new JsonArray();
        for (int i = 0; i < (isRecipe(item) ? 1 : 3); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("url", image(base, i == 0 ? code : code + "-" + i));
            img.addProperty("altText", str(item, "name"));
            img.addProperty("format", "product");
            img.addProperty("imageType", i == 0 ? "PRIMARY" : "GALLERY");
            img.addProperty("galleryIndex", i);
            images.add(img);
        }
        json.add("images", images);
        // A recipe's channel is where its video is (the app plays its url); a product's is its share link.
        if (!isRecipe(item)) {
            JsonObject social = new JsonObject();
            social.addProperty("code", "share");
            social.addProperty("url", base + "web/p/" + code);
            json.add("socialMediaChannel", social);
        }
        JsonObject carousels = new JsonObject();
        if (isRecipe(item)) {
            json.addProperty("serving", str(item, "serving"));
            if (item.has("video")) {
                json.addProperty("video", base + "files/" + str(item, "video"));
            }
            JsonArray ingredients = new JsonArray();
            JsonArray ingredientProducts = new JsonArray();
            int order = 0;
            for (JsonElement e : item.getAsJsonArray("ingredients")) {
                JsonArray row = e.getAsJsonArray();
                JsonObject ingredient = new JsonObject();
                ingredient.addProperty("name", row.get(0).getAsString());
                ingredient.addProperty("namePlural", row.get(0).getAsString());
                ingredient.addProperty("baseQuantity", row.get(1).getAsDouble());
                ingredient.addProperty("baseQuantityDisplayed", row.get(1).getAsString());
                ingredient.addProperty("UOM", row.get(2).getAsString());
                ingredient.addProperty("displayOrder", order++);
                ingredient.addProperty("category", "Zutaten");
                ingredients.add(ingredient);
                if (!row.get(3).isJsonNull() && byCode.containsKey(row.get(3).getAsString())) {
                    ingredientProducts.add(catalogItem(byCode.get(row.get(3).getAsString()), base));
                }
            }
            json.add("recipeIngredients", ingredients);
            JsonArray steps = new JsonArray();
            int stepNo = 1;
            for (JsonElement e : item.getAsJsonArray("steps")) {
                JsonObject step = new JsonObject();
                step.addProperty("stepOrder", stepNo);
                step.addProperty("stepHeadline", "Schritt " + stepNo++);
                step.addProperty("stepDescription", e.getAsString());
                steps.add(step);
            }
            json.add("recipeSteps", steps);
            if (item.has("nutrition")) {
                json.add("nutritionalInformation", nutrition(item.getAsJsonObject("nutrition")));
            }
            json.add("tips", item.get("tips"));
            json.add("basicKitchenEquipment", item.get("equipment"));
            carousels.add("ingredientProducts", ingredientProducts);
            carousels.add("relatedRecipes", related(item, base));
        } else {
            json.addProperty("manufacturerName", str(item, "brand"));
            json.addProperty("transactional", item.has("online") && item.get("online").getAsBoolean());
            json.addProperty("deliveryTimePeriod", item.has("online") && item.get("online").getAsBoolean() ? "3 - 5" : "");
            // How it reaches the customer: one of the delivery qualifiers of delivery.json.
            json.addProperty("deliveryClass", item.has("online") && item.get("online").getAsBoolean() ? "parcel" : "store");
            json.addProperty("storeStockInfoAvailable", true);
            json.addProperty("nonFoodProduct", !item.has("nutrition"));
            if (item.has("nutrition")) {
                json.add("nutritionalInformation", nutrition(item.getAsJsonObject("nutrition")));
                json.addProperty("ingredients", str(item, "name"));
                json.addProperty("allergenStatement", "Kann Spuren von Nüssen enthalten.");
            } else {
                // The warranty's texts, each under the key the app reads it by.
                JsonArray warranties = new JsonArray();
                for (String[] row : new String[][]{{"warrantydescription", "Herstellergarantie"},
                        {"warrantyduration", "Specialbuy".equals(str(item, "type")) ? "3 Jahre" : "2 Jahre"},
                        {"warrantyinformation", str(item, "brand")}, {"warrantylink", "Zum Garantieportal"}}) {
                    JsonObject warranty = new JsonObject();
                    warranty.addProperty("code", row[0]);
                    warranty.addProperty("value", row[1]);
                    warranties.add(warranty);
                }
                json.add("warranties", warranties);
                json.addProperty("instructionManual", base + "files/" + code + "-manual.pdf");
                if ("Specialbuy".equals(str(item, "type"))) {
                    // A device's video, its 360° view and its manual among the assets.
                    json.addProperty("video", base + "files/" + code + ".mp4");
                    JsonObject turn = new JsonObject();
                    turn.addProperty("baseUrl", base + "img/");
                    JsonArray frames = new JsonArray();
                    for (int i = 0; i < 2; i++) {
                        JsonObject frame = new JsonObject();
                        frame.addProperty("url", code + "-360-" + i + ".png");
                        frames.add(frame);
                    }
                    turn.add("images", frames);
                    json.add("threeSixtyImageSet", turn);
                    JsonObject manual = new JsonObject();
                    manual.addProperty("assetType", "manual");
                    manual.addProperty("mime", "application/pdf");
                    manual.addProperty("url", base + "files/" + code + "-anleitung.pdf");
                    JsonArray assets = new JsonArray();
                    assets.add(manual);
                    json.add("assets", assets);
                }
            }
            if ("Specialbuy".equals(str(item, "type"))) {
                // Special buys are sold in household amounts only.
                JsonArray legal = new JsonArray();
                legal.add("Abgabe nur in haushaltsüblichen Mengen.");
                json.add("legalDisclaimer", legal);
            }
            JsonArray options = new JsonArray();
            for (JsonObject variant : variants(item)) {
                JsonObject option = new JsonObject();
                option.addProperty("code", str(variant, "code"));
                option.addProperty("name", str(variant, "name"));
                option.addProperty("url", "/p/" + str(variant, "code"));
                option.add("price", price(variant, 1));
                option.add("stock", stock(stockLevel(variant), str(variant, "onSaleFrom")));
                option.addProperty("minOrderQuantity", 1);
                option.addProperty("maxOrderQuantity", variant.get("maxOrder").getAsInt());
                options.add(option);
            }
            json.add("variantOptions", options);
            carousels.add("relatedProducts", related(item, base));
            JsonArray recipes = new JsonArray();
            for (JsonObject recipe : items) {
                if (isRecipe(recipe) && recipeUses(recipe, code)) {
                    recipes.add(catalogItem(recipe, base));
                }
            }
            carousels.add("relatedRecipes", recipes);
            // What only a product's page shows (energy label, additional services, dropship): its data file's words.
            if (item.has("detail")) {
                expand(item.get("detail"), base).getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
            }
        }
        json.add("carousels", carousels);
        return json;
    }

    private static boolean recipeUses(JsonObject recipe, String code) {
        for (JsonElement e : recipe.getAsJsonArray("ingredients")) {
            JsonElement product = e.getAsJsonArray().get(3);
            if (!product.isJsonNull() && product.getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Up to six other items of the same category. */
    private JsonArray related(JsonObject item, String base) {
        JsonArray related = new JsonArray();
        for (JsonObject other : items) {
            if (other != item && str(other, "category").equals(str(item, "category")) && related.size() < 6) {
                related.add(catalogItem(other, base));
            }
        }
        return related;
    }

    // ---- search and listing ----

    /** A listing request: free text, sort and facet filters ("key:value" pairs joined by ':'). */
    static final class Query {
        String text = "";
        String sort = "";
        final Map<String, Set<String>> facets = new LinkedHashMap<>();
    }

    private static final Set<String> FACETS = Set.of("code", "contentType", "category", "brand", "rating", "specialBuy", "online", "inStock", "theme",
            "origin", "price");

    /**
     * Reads queries such as "milch::contentType:PRODUCT:brand:Weidegrün" (text, sort, facets) and
     * "code:1001:code:1002:::contentType:PRODUCT". A facet key may repeat: its values are alternatives.
     */
    static Query parseQuery(String raw) {
        Query q = new Query();
        if (raw == null) {
            return q;
        }
        String[] parts = raw.split(":", -1);
        int i = 0;
        if (parts.length > 0 && !FACETS.contains(parts[0])) {
            q.text = parts[0].trim();
            i = 1;
            if (parts.length > 1 && !FACETS.contains(parts[1])) {
                q.sort = parts[1].trim();
                i = 2;
            }
        }
        while (i < parts.length) {
            String key = parts[i];
            if (FACETS.contains(key) && i + 2 < parts.length && parts[i + 1].equals(key)) {
                // "brand:brand:X": a facet value code that carries its facet key
                i++;
            }
            if (FACETS.contains(key) && i + 1 < parts.length) {
                q.facets.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(parts[i + 1]);
                i += 2;
            } else {
                i++;
            }
        }
        return q;
    }

    private String facetValue(JsonObject item, String facet) {
        switch (facet) {
            case "code": return str(item, "code");
            case "contentType": return str(item, "contentType");
            case "brand": return str(item, "brand");
            case "origin": return str(item, "origin");
            case "price": return item.has("price") ? String.valueOf(item.get("price").getAsDouble()) : "";
            case "rating": return String.valueOf((int) Math.floor(rating(str(item, "code"))[0]));
            case "specialBuy": return String.valueOf("Specialbuy".equals(str(item, "type")));
            case "online": return String.valueOf(item.has("online") && item.get("online").getAsBoolean());
            case "inStock": return String.valueOf(isRecipe(item) || stockLevel(item) > 0);
            default: return str(item, "category");
        }
    }

    private boolean facetMatches(JsonObject item, String facet, Set<String> values) {
        if ("theme".equals(facet)) {
            // A special-buy theme is named by its category's id or name.
            JsonObject node = categories.get(str(item, "category"));
            return node != null && (values.contains(str(node, "id")) || values.contains(str(node, "name")));
        }
        if ("category".equals(facet)) {
            for (String value : values) {
                if (subtree(value).contains(str(item, "category"))) {
                    return true;
                }
            }
            return false;
        }
        if ("price".equals(facet)) {
            // The slider's range, "[min TO max]".
            String[] range = values.iterator().next().replaceAll("[\\[\\]]", "").split(" TO ");
            double price = item.has("price") ? item.get("price").getAsDouble() : -1;
            return range.length == 2 && price >= Double.parseDouble(range[0].trim()) && price <= Double.parseDouble(range[1].trim());
        }
        if ("rating".equals(facet)) {
            double rating = rating(str(item, "code"))[0];
            for (String value : values) {
                try {
                    if (rating >= Double.parseDouble(value)) {
                        return true;
                    }
                } catch (NumberFormatException ignored) {
                    // not a number: matches nothing
                }
            }
            return false;
        }
        for (String value : values) {
            if (value.equalsIgnoreCase(facetValue(item, facet))) {
                return true;
            }
        }
        return false;
    }

    /** Search score: 0 means no match; name hits weigh more than brand, category, tag or text hits. */
    int score(JsonObject item, String text) {
        if (text == null || text.isEmpty()) {
            return 1;
        }
        int score = 0;
        String name = str(item, "name").toLowerCase(Locale.GERMAN);
        String category = categories.containsKey(str(item, "category")) ? categories.get(str(item, "category")).get("name").getAsString() : "";
        for (String word : text.toLowerCase(Locale.GERMAN).split("[\\s,]+")) {
            if (word.isEmpty()) {
                continue;
            }
            int wordScore = 0;
            if (name.startsWith(word)) {
                wordScore = 10;
            } else if (name.contains(word)) {
                wordScore = 6;
            } else if (str(item, "brand").toLowerCase(Locale.GERMAN).contains(word)) {
                wordScore = 4;
            } else if (item.has("tags") && item.get("tags").toString().toLowerCase(Locale.GERMAN).contains(word)) {
                wordScore = 3;
            } else if (category.toLowerCase(Locale.GERMAN).contains(word)) {
                wordScore = 2;
            } else if (str(item, "description").toLowerCase(Locale.GERMAN).contains(word)) {
                wordScore = 1;
            }
            if (wordScore == 0) {
                return 0;
            }
            score += wordScore;
        }
        return score;
    }

    List<JsonObject> filter(List<JsonObject> source, Query q, Map<String, Set<String>> extraFacets) {
        Map<String, Set<String>> facets = new LinkedHashMap<>(q.facets);
        facets.putAll(extraFacets);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : source) {
            if (score(item, q.text) == 0) {
                continue;
            }
            boolean ok = true;
            for (Map.Entry<String, Set<String>> facet : facets.entrySet()) {
                if (!facetMatches(item, facet.getKey(), facet.getValue())) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add(item);
            }
        }
        return result;
    }

    private static int minutes(String time) {
        String digits = time == null ? "" : time.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(digits);
    }

    void sort(List<JsonObject> list, String sort, String text) {
        Comparator<JsonObject> byName = Comparator.comparing(p -> str(p, "name"), String.CASE_INSENSITIVE_ORDER);
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.has("price") ? p.get("price").getAsDouble() : 0);
        switch (sort == null ? "" : sort) {
            case "price-asc": list.sort(byPrice); break;
            case "price-desc": list.sort(byPrice.reversed()); break;
            case "name-asc": list.sort(byName); break;
            case "name-desc": list.sort(byName.reversed()); break;
            case "rating-desc": list.sort(Comparator.comparingDouble((JsonObject p) -> -rating(str(p, "code"))[0]).thenComparing(byName)); break;
            case "time-asc": list.sort(Comparator.comparingInt((JsonObject p) -> minutes(str(p, "total"))).thenComparing(byName)); break;
            default:
                if (text != null && !text.isEmpty()) {
                    list.sort(Comparator.comparingInt((JsonObject p) -> -score(p, text)));
                }
        }
    }

    /** CatalogEntity: one page of the given items, with pagination, sorts and facets. */
    JsonObject listing(List<JsonObject> all, List<JsonObject> facetBase, Query q, String sort, int page, String categoryCode,
                       String base, Set<String> savedCodes) {
        int total = all.size();
        int pages = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject json = new JsonObject();
        json.addProperty("type", "productCategorySearchPageWsDTO");
        json.addProperty("timestamp", LocalDateTime.now().format(ISO_Z));
        json.addProperty("freeTextSearch", q.text);
        JsonObject category = categoryCode == null ? null : categories.get(categoryCode);
        json.addProperty("categoryCode", categoryCode == null ? "" : categoryCode);
        json.addProperty("categoryName", category == null ? "" : name(category));
        json.addProperty("name", category == null ? q.text : name(category));
        // The recipe lists show it as their title, and a search's text in its "no recipes" banner.
        json.addProperty("description", category == null ? q.text : name(category));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("pageSize", PAGE_SIZE);
        pagination.addProperty("sort", sort == null || sort.isEmpty() ? "relevance" : sort);
        pagination.addProperty("totalPages", pages);
        pagination.addProperty("totalResults", total);
        json.add("pagination", pagination);
        JsonArray products = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(total, (page + 1) * PAGE_SIZE); i++) {
            JsonObject item = catalogItem(all.get(i), base);
            item.addProperty("saved", savedCodes.contains(str(all.get(i), "code")));
            products.add(item);
        }
        json.add("products", products);
        JsonArray sorts = new JsonArray();
        boolean recipes = !all.isEmpty() && isRecipe(all.get(0));
        JsonArray sortConfig = configuration.getAsJsonObject("configurationRuntime").getAsJsonArray(recipes ? "sortRecipe" : "sortProduct");
        for (JsonElement e : sortConfig) {
            JsonObject option = new JsonObject();
            String code = e.getAsJsonObject().get("sort_code").getAsString();
            option.addProperty("code", code);
            option.addProperty("name", e.getAsJsonObject().get("sort_label").getAsString());
            option.addProperty("selected", code.equals(pagination.get("sort").getAsString()));
            sorts.add(option);
        }
        json.add("sorts", sorts);
        json.add("facets", facets(facetBase, q));
        return json;
    }

    /** Facets with counts over the items before facet filtering; selected values are flagged. */
    private JsonArray facets(List<JsonObject> source, Query q) {
        JsonArray facets = new JsonArray();
        String[][] defs = {{"category", "Kategorie", "CHECKBOX"}, {"brand", "Marke", "CHECKBOX"}, {"rating", "Bewertung", "RATING_REVIEW"},
                {"origin", "Herkunft", "RADIO"}, {"price", "Preis", "SLIDER"}};
        for (String[] def : defs) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> names = new HashMap<>();
            for (JsonObject item : source) {
                String value = facetValue(item, def[0]);
                if (value.isEmpty() || ("rating".equals(def[0]) && "0".equals(value))) {
                    continue;
                }
                counts.merge(value, 1, Integer::sum);
                names.put(value, "category".equals(def[0]) && categories.containsKey(value) ? categories.get(value).get("name").getAsString()
                        : "rating".equals(def[0]) ? value + " Sterne & mehr" : value);
            }
            if (counts.size() < 2 && !q.facets.containsKey(def[0])) {
                continue;
            }
            JsonObject facet = new JsonObject();
            facet.addProperty("code", def[0]);
            facet.addProperty("name", def[1]);
            facet.addProperty("facetType", def[2]);
            JsonArray values = new JsonArray();
            List<String> keys = new ArrayList<>(counts.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                JsonObject value = new JsonObject();
                // A slider's values are the numbers its range spans.
                value.addProperty("code", "SLIDER".equals(def[2]) ? key : def[0] + ":" + key);
                value.addProperty("name", names.get(key));
                value.addProperty("count", counts.get(key));
                value.addProperty("selected", q.facets.getOrDefault(def[0], Set.of()).contains(key));
                values.add(value);
            }
            facet.add("values", values);
            facets.add(facet);
        }
        return facets;
    }

    // ---- stores ----

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject findStore(String id) {
        for (JsonObject store : stores) {
            if (str(store, "id").equals(id)) {
                return store;
            }
        }
        return null;
    }

    private static JsonObject time(String hhmm) {
        JsonObject time = new JsonObject();
        time.addProperty("formattedHour", hhmm);
        time.addProperty("hour", Integer.parseInt(hhmm.substring(0, 2)));
        time.addProperty("minute", Integer.parseInt(hhmm.substring(3, 5)));
        return time;
    }

    private static final String[][] HOLIDAYS = {{"01-01", "Neujahr"}, {"05-01", "Tag der Arbeit"}, {"10-03", "Tag der Deutschen Einheit"},
            {"12-25", "1. Weihnachtstag"}, {"12-26", "2. Weihnachtstag"}};

    /** StoreEntity, with distance from (lat, lng) when given and stock info for a product when given. */
    JsonObject storeJson(JsonObject store, Double lat, Double lng, JsonObject product) {
        JsonObject json = new JsonObject();
        json.addProperty("id", str(store, "id"));
        json.addProperty("name", str(store, "name"));
        json.addProperty("displayName", str(store, "name"));
        json.addProperty("timestamp", LocalDateTime.now().format(ISO_Z));
        json.addProperty("storeType", "STORE");
        json.addProperty("blockingReason", "");
        double storeLat = store.get("lat").getAsDouble();
        double storeLng = store.get("lng").getAsDouble();
        JsonObject geo = new JsonObject();
        geo.addProperty("latitude", storeLat);
        geo.addProperty("longitude", storeLng);
        json.add("geoPoint", geo);
        json.addProperty("formattedDistance", lat == null || lng == null ? ""
                : String.format(Locale.ROOT, "%.1f km", distanceKm(lat, lng, storeLat, storeLng)));
        JsonObject address = new JsonObject();
        address.addProperty("line1", str(store, "street"));
        address.addProperty("postalCode", str(store, "postalCode"));
        address.addProperty("town", str(store, "town"));
        address.addProperty("phone", str(store, "phone"));
        address.addProperty("formattedAddress", str(store, "street") + ", " + str(store, "postalCode") + " " + str(store, "town"));
        JsonObject country = new JsonObject();
        country.addProperty("isocode", "DE");
        country.addProperty("name", "Deutschland");
        address.add("country", country);
        json.add("address", address);
        JsonArray week = new JsonArray();
        JsonObject hours = store.getAsJsonObject("hours");
        // The week starts with today: the app reads the first entry as today's hours and the next ones as the days after.
        for (int i = 0; i < 7; i++) {
            DayOfWeek day = today.getDayOfWeek().plus(i);
            JsonObject entry = new JsonObject();
            entry.addProperty("weekDay", day.getDisplayName(java.time.format.TextStyle.SHORT, Locale.GERMAN));
            JsonElement span = hours.get(day.name());
            boolean closed = span == null || span.isJsonNull();
            entry.addProperty("closed", closed);
            if (!closed) {
                entry.add("openingTime", time(span.getAsJsonArray().get(0).getAsString()));
                entry.add("closingTime", time(span.getAsJsonArray().get(1).getAsString()));
            }
            week.add(entry);
        }
        JsonArray special = new JsonArray();
        for (int i = 0; i < 60; i++) {
            LocalDate date = today.plusDays(i);
            for (String[] holiday : HOLIDAYS) {
                if (MonthDay.from(date).toString().equals("--" + holiday[0])) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("date", date.toString());
                    entry.addProperty("formattedDate", date.format(DAY));
                    entry.addProperty("name", holiday[1]);
                    entry.addProperty("closed", true);
                    special.add(entry);
                }
            }
        }
        JsonObject opening = new JsonObject();
        opening.add("weekDayOpeningList", week);
        opening.add("specialDayOpeningList", special);
        json.add("openingHours", opening);
        JsonArray features = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("features")) {
            JsonObject feature = new JsonObject();
            feature.addProperty("key", e.getAsString());
            features.add(feature);
        }
        JsonObject featureList = new JsonObject();
        featureList.add("entry", features);
        json.add("features", featureList);
        boolean closing = store.has("closingInDays");
        json.addProperty("closingDate", closing ? today.plusDays(store.get("closingInDays").getAsInt()).format(DAY) : null);
        json.addProperty("displayBeforeClosingMessage", closing);
        json.addProperty("displayAfterClosingMessage", false);
        if (product != null) {
            json.add("stockInfo", stock(storeStockLevel(product, store), null));
        }
        return json;
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    /** Copies a data-file tree and fills the {base}/{web}/{host} placeholders for this request. */
    static JsonElement expand(JsonElement source, String base) {
        String host = base.replaceFirst("^https?://", "").replaceAll("[:/].*$", "");
        String text = source.toString().replace("{web}", base + "web/").replace("{base}", base).replace("{host}", host);
        return JsonParser.parseString(text);
    }
}
