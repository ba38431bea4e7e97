/*
 * STAND-IN, not the agency's API. A small local HTTP server that answers the requests the app's
 * Retrofit interfaces make (ApiService: config and tokens, customer and licence lookup, harvest tags
 * and records, forms, WMA check-in events, reservations, key dates, hard cards, award permits,
 * updates) from the data in seed.json and from what the app sends: lookups search the seeded
 * customers, and submitted harvest records, check-in events and tokens are kept in memory and read
 * back by later requests. It binds to 127.0.0.1 only.
 *
 * Start: java -cp <classes>:gson.jar stubs.server.StubApiServer [port] [seed.json]
 * (default port 8765, default seed stubs/server/seed.json). The config it serves points every
 * url at http://127.0.0.1:<port>/.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubApiServer {
    public static final int DEFAULT_PORT = 8765;

    /** Config url keys (the JSON names of Urls) and the path each is served under. */
    private static final String[] URL_KEYS = {
        "bypasslicenselogin", "getcustomerlicense", "getcustomerid", "myreservations", "hardcardtypes",
        "hardcardreport", "addbiometrictoken", "getlogintoken", "sendharvestreport", "customerharvesttags",
        "customerharvestrecords", "getcustomerdem", "getCustomerReports", "licenseoidtocid", "sollevik",
        "getWaterfowlLicense", "gamecheckpassthrough", "licensehomepage", "autoRenewSettings",
        "getBusinessTags", "vesselrenewpage", "getcustomervehicles", "getAllWMAEvents",
        "getCustomerWMAEvents", "saveCustomerWMAEvent", "getCustomerDraroNex", "getCustomerAwardPermits",
        "generateCustomerAwardPermit", "getUpdatesList", "getParticipantLimitForWMAEvent",
        "regulationHandbooks", "getHarvestLimits", "getformids", "getUpdateInformation"
    };

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final HttpServer server;
    private final String base;
    private final Map<String, Integer> authTokens = new HashMap<>();
    private final Map<String, Integer> loginTokens = new HashMap<>();
    private final Map<Integer, List<String>> biometricTokens = new HashMap<>();
    private final Map<Integer, JsonArray> harvestRecords = new HashMap<>();
    private final Map<Integer, JsonArray> wmaSignIns = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(50000);

    public StubApiServer(int port, Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubApiServer s = new StubApiServer(port, seedFile);
        s.start();
        System.out.println("StubApiServer listening on " + s.baseUrl());
    }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    public String baseUrl() { return base; }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            JsonElement body = readBody(ex);
            if (path.contains("/v2.0/tokens")) { auth(ex, body); return; }
            if (path.startsWith("/config/") || path.endsWith(".json")) {
                String token = ex.getRequestHeaders().getFirst("X-Auth-Token");
                if (token == null || !authTokens.containsKey(token)) { send(ex, 401, error("Missing or unknown X-Auth-Token")); return; }
                send(ex, 200, config());
                return;
            }
            if (path.startsWith("/version/")) { appVersion(ex); return; }
            if (path.startsWith("/files/report/")) { sendPdf(ex, "Report " + path.substring(14)); return; }
            if (!path.startsWith("/api/")) { send(ex, 404, error("No such resource: " + path)); return; }
            String[] parts = path.substring(5).split("/");
            route(ex, parts[0], parts.length > 1 ? parts[1] : null, body, query(uri));
        } catch (RuntimeException e) {
            send(ex, 400, error(e.toString()));
        }
    }

    private void route(HttpExchange ex, String key, String arg, JsonElement body, Map<String, String> query) throws IOException {
        JsonObject req = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (key) {
            case "getcustomerid": lookupCustomer(ex, req); return;
            case "getcustomerlicense": customerLicenses(ex, req); return;
            case "getlogintoken": loginToken(ex, req); return;
            case "getcustomerdem": demographics(ex, req); return;
            case "addbiometrictoken": biometricToken(ex, req); return;
            case "licenseoidtocid": customerFromOrder(ex, req); return;
            case "customerharvesttags": harvestTags(ex, req); return;
            case "customerharvestrecords": harvestRecords(ex, req); return;
            case "sendharvestreport": saveHarvestRecord(ex, req); return;
            case "getformids": formIds(ex, req); return;
            case "getformconfiguration": formConfiguration(ex, arg); return;
            case "getBusinessTags": send(ex, 200, seedValue("businessTags")); return;
            case "getHarvestLimits": send(ex, 200, seedValue("harvestLimits")); return;
            case "getAllWMAEvents": allWmaEvents(ex); return;
            case "getCustomerWMAEvents": customerWmaEvents(ex, req); return;
            case "saveCustomerWMAEvent": saveWmaEvent(ex, req); return;
            case "getParticipantLimitForWMAEvent": participantLimit(ex, req); return;
            case "myreservations": customerList(ex, req, "reservations", "CustomerReservations"); return;
            case "getCustomerDraroNex": customerList(ex, req, "hardCards", "HardCards"); return;
            case "getcustomervehicles": customerList(ex, req, "vessels", "Vessels"); return;
            case "getCustomerAwardPermits": customerList(ex, req, "huntApps", "HuntApps"); return;
            case "getWaterfowlLicense": waterfowlBlinds(ex, req); return;
            case "generateCustomerAwardPermit": awardPermitPdf(ex, req); return;
            case "getCustomerReports": customerReport(ex, req); return;
            case "sollevik": send(ex, 200, seedValue("keyDates")); return;
            case "regulationHandbooks": send(ex, 200, seedValue("regulationHandbooks")); return;
            case "hardcardtypes": send(ex, 200, seedValue("hardCardTypes")); return;
            case "getUpdateInformation": updateInformation(ex, query); return;
            case "getUpdatesList": updatesList(ex, req); return;
            default: send(ex, 404, error("Unknown endpoint: " + key));
        }
    }

    // ---- config and tokens ----

    private void auth(HttpExchange ex, JsonElement body) throws IOException {
        JsonObject cred = path(body, "auth", "RAX-KSKEY:apiKeyCredentials");
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject acc = a.getAsJsonObject();
            if (cred != null && str(cred, "username").equals(str(acc, "username")) && str(cred, "apiKey").equals(str(acc, "apiKey"))) {
                String token = UUID.randomUUID().toString();
                authTokens.put(token, 1);
                JsonObject t = new JsonObject();
                t.addProperty("id", token);
                JsonObject access = new JsonObject();
                access.add("token", t);
                JsonObject out = new JsonObject();
                out.add("access", access);
                send(ex, 200, out);
                return;
            }
        }
        send(ex, 401, error("Unknown credentials"));
    }

    /** The seeded config, with every url pointing at this server. */
    private JsonObject config() {
        JsonObject config = seed.getAsJsonObject("config").deepCopy();
        JsonObject urls = new JsonObject();
        urls.addProperty("base", base);
        urls.addProperty("getformconfiguration", base + "api/getformconfiguration/{0}");
        for (String k : URL_KEYS) urls.addProperty(k, base + "api/" + k);
        config.add("urls", urls);
        JsonObject out = new JsonObject();
        out.add("Config", config);
        return out;
    }

    private void loginToken(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        JsonObject out = new JsonObject();
        out.addProperty("customerId", c == null ? 0 : cid(c));
        if (c == null) {
            out.addProperty("loginToken", "");
            out.addProperty("isSuccess", false);
            out.addProperty("ErrorMessage", "Customer not found");
        } else {
            String token = UUID.randomUUID().toString();
            loginTokens.put(token, cid(c));
            out.addProperty("loginToken", token);
            out.addProperty("isSuccess", true);
            out.addProperty("ErrorMessage", "");
        }
        send(ex, 200, out);
    }

    private void biometricToken(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        JsonObject out = new JsonObject();
        if (c != null) biometricTokens.computeIfAbsent(cid(c), k -> new ArrayList<>()).add(str(req, "DeviceId"));
        out.addProperty("isSuccess", c != null);
        out.addProperty("ErrorMessage", c == null ? "Customer not found" : "");
        send(ex, 200, out);
    }

    // ---- customers and licences ----

    /** Finds the one seeded customer whose details match every detail the request gives. */
    private void lookupCustomer(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject found = null;
        int matches = 0;
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (matchesDetails(c, req)) { found = c; matches++; }
        }
        JsonObject out = new JsonObject();
        if (matches == 1) {
            out.addProperty("CustomerId", cid(found));
            out.addProperty("customerId", cid(found));
            out.addProperty("errorCode", (String) null);
            out.addProperty("errorMessage", (String) null);
            send(ex, 200, out);
        } else {
            out.addProperty("CustomerId", 0);
            out.addProperty("customerId", 0);
            out.addProperty("errorCode", matches == 0 ? "NOT_FOUND" : "AMBIGUOUS");
            out.addProperty("errorMessage", matches == 0 ? "No customer matches those details" : "More than one customer matches those details");
            send(ex, 404, out);
        }
    }

    private boolean matchesDetails(JsonObject customer, JsonObject req) {
        Map<String, JsonElement> details = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : customer.entrySet()) details.put(normKey(e.getKey()), e.getValue());
        int compared = 0;
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || !v.isJsonPrimitive() || v.getAsString().trim().isEmpty()) continue;
            JsonElement mine = details.get(normKey(e.getKey()));
            if (mine == null || !mine.isJsonPrimitive()) continue;
            compared++;
            if (!normValue(mine.getAsString()).equals(normValue(v.getAsString()))) return false;
        }
        return compared > 0;
    }

    private void customerLicenses(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject out = new JsonObject();
        out.addProperty("customerId", cid(c));
        out.addProperty("address", str(c, "Address"));
        out.add("licenses", arr(c, "licenses"));
        out.addProperty("HasHardCard", arr(c, "hardCards").size() > 0);
        out.addProperty("HardCardTypeID", c.has("HardCardTypeID") ? c.get("HardCardTypeID").getAsInt() : 0);
        out.add("errorCode", JsonNull.INSTANCE);
        out.add("errorMessage", JsonNull.INSTANCE);
        send(ex, 200, out);
    }

    private void demographics(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) if (e.getValue().isJsonPrimitive()) out.add(e.getKey(), e.getValue());
        out.add("Vehicles", arr(c, "vessels"));
        out.add("errorCode", JsonNull.INSTANCE);
        out.add("errorMessage", JsonNull.INSTANCE);
        send(ex, 200, out);
    }

    private void customerFromOrder(HttpExchange ex, JsonObject req) throws IOException {
        int order = intField(req, "orderId", -1);
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            for (JsonElement o : arr(e.getAsJsonObject(), "orders")) {
                if (o.getAsInt() == order) {
                    JsonObject out = new JsonObject();
                    out.addProperty("CustomerID", cid(e.getAsJsonObject()));
                    send(ex, 200, out);
                    return;
                }
            }
        }
        send(ex, 404, error("Order not found"));
    }

    private void customerList(HttpExchange ex, JsonObject req, String field, String name) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject out = new JsonObject();
        out.addProperty("CustomerId", cid(c));
        out.add(name, arr(c, field));
        out.add("errorCode", JsonNull.INSTANCE);
        out.add("errorMessage", JsonNull.INSTANCE);
        send(ex, 200, out);
    }

    private void waterfowlBlinds(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        send(ex, c == null ? 404 : 200, c == null ? new JsonArray() : arr(c, "waterfowlBlinds"));
    }

    // ---- harvest ----

    private void harvestTags(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonArray tags = arr(c, "harvestTags").deepCopy();
        JsonArray records = harvestRecords.getOrDefault(cid(c), new JsonArray());
        for (JsonElement t : tags) {
            JsonObject tag = t.getAsJsonObject();
            for (JsonElement r : records) {
                JsonObject rec = r.getAsJsonObject();
                if (intField(rec, "HarvestTagID", -1) == tag.get("Id").getAsInt()) {
                    tag.addProperty("Notched", true);
                    tag.add("ConfirmationNumber", rec.get("ConfirmationNumber"));
                    tag.add("HarvestRecordId", rec.get("Id"));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("CustomerId", cid(c));
        out.add("HarvestTags", tags);
        send(ex, 200, out);
    }

    private void saveHarvestRecord(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        JsonObject out = new JsonObject();
        if (c == null) {
            out.addProperty("CustomerID", 0);
            out.addProperty("Submitted", false);
            out.addProperty("ErrorMessage", "Customer not found");
            out.addProperty("ErrorCode", 404);
            send(ex, 404, out);
            return;
        }
        JsonArray records = harvestRecords.computeIfAbsent(cid(c), k -> new JsonArray());
        int tagField = intField(req, "HarvestTagID", -1);
        Integer tagId = tagField < 0 ? null : tagField;
        boolean duplicate = false;
        for (JsonElement r : records) {
            JsonObject rec = r.getAsJsonObject();
            if (tagId != null && intField(rec, "HarvestTagID", -1) == tagId) duplicate = true;
        }
        out.addProperty("CustomerID", cid(c));
        out.add("FailedImageUploadQuestionIds", new JsonArray());
        out.addProperty("Duplicate", duplicate);
        out.addProperty("TagUnavailable", tagId != null && !hasTag(c, tagId));
        if (duplicate || (tagId != null && !hasTag(c, tagId))) {
            out.addProperty("Submitted", false);
            out.addProperty("ErrorMessage", duplicate ? "This tag was already reported" : "Tag not found for this customer");
            out.add("ConfirmationNumber", JsonNull.INSTANCE);
        } else {
            JsonObject rec = req.deepCopy();
            int id = nextId.incrementAndGet();
            String confirmation = "GC" + id;
            rec.addProperty("Id", id);
            rec.addProperty("CustomerId", cid(c));
            rec.addProperty("ConfirmationNumber", confirmation);
            records.add(rec);
            out.addProperty("Submitted", true);
            out.addProperty("ConfirmationNumber", confirmation);
            out.add("ErrorMessage", JsonNull.INSTANCE);
        }
        send(ex, 200, out);
    }

    private boolean hasTag(JsonObject c, int tagId) {
        for (JsonElement t : arr(c, "harvestTags")) if (t.getAsJsonObject().get("Id").getAsInt() == tagId) return true;
        return false;
    }

    private void harvestRecords(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject out = new JsonObject();
        out.add("HarvestRecords", harvestRecords.getOrDefault(cid(c), new JsonArray()));
        send(ex, 200, out);
    }

    private void formIds(HttpExchange ex, JsonObject req) throws IOException {
        JsonArray wanted = req.has("CategoryIDs") ? req.getAsJsonArray("CategoryIDs") : new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement f : seed.getAsJsonArray("forms")) {
            JsonObject form = f.getAsJsonObject();
            if (wanted.size() == 0 || wanted.contains(form.get("CategoryID"))) ids.add(form.get("FormId"));
        }
        JsonObject out = new JsonObject();
        out.add("FormIDs", ids);
        send(ex, 200, out);
    }

    private void formConfiguration(HttpExchange ex, String id) throws IOException {
        for (JsonElement f : seed.getAsJsonArray("forms")) {
            JsonObject form = f.getAsJsonObject();
            if (form.get("FormId").getAsString().equals(id)) {
                JsonObject out = new JsonObject();
                out.add("FormInformation", form.get("FormInformation"));
                send(ex, 200, out);
                return;
            }
        }
        send(ex, 404, error("Form not found: " + id));
    }

    // ---- WMA check-in events ----

    private void allWmaEvents(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        out.add("WMAEvents", seedValue("wmaEvents"));
        send(ex, 200, out);
    }

    private void saveWmaEvent(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonArray signIns = wmaSignIns.computeIfAbsent(cid(c), k -> new JsonArray());
        JsonObject rec = req.deepCopy();
        int id = rec.has("WMASignInID") && rec.get("WMASignInID").isJsonPrimitive() && rec.get("WMASignInID").getAsInt() > 0
                ? rec.get("WMASignInID").getAsInt() : nextId.incrementAndGet();
        rec.addProperty("WMASignInID", id);
        rec.addProperty("CustomerId", cid(c));
        for (int i = 0; i < signIns.size(); i++) {
            if (signIns.get(i).getAsJsonObject().get("WMASignInID").getAsInt() == id) { signIns.remove(i); break; }
        }
        signIns.add(rec);
        JsonObject out = new JsonObject();
        out.addProperty("WMASignInID", id);
        send(ex, 200, out);
    }

    private void customerWmaEvents(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject out = new JsonObject();
        out.addProperty("CustomerId", cid(c));
        out.add("CustomerWMAEvents", wmaSignIns.getOrDefault(cid(c), new JsonArray()));
        send(ex, 200, out);
    }

    private void participantLimit(HttpExchange ex, JsonObject req) throws IOException {
        int eventId = intField(req, "WMAEventID", -1);
        int limit = -1;
        for (JsonElement e : seed.getAsJsonArray("eventLimits")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("WMAEventID").getAsInt() == eventId) limit = l.get("DailyParticipantLimit").getAsInt();
        }
        int taken = 0;
        for (JsonArray list : wmaSignIns.values()) {
            for (JsonElement s : list) {
                if (intField(s.getAsJsonObject(), "WMAEventID", -2) == eventId) taken++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("eventHasSeatsToCheckInto", limit < 0 || taken < limit);
        out.add("DatesAvailable", new JsonArray());
        send(ex, 200, out);
    }

    // ---- documents ----

    private void awardPermitPdf(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        int appId = intField(req, "QuotaHuntAppID", -1);
        for (JsonElement a : arr(c, "huntApps")) {
            JsonObject app = a.getAsJsonObject();
            if (intField(app, "QuotaHuntAppID", -2) == appId) {
                sendPdf(ex, "Award permit " + appId + " for " + str(c, "FirstName") + " " + str(c, "LastName") + ": " + String.valueOf(field(app, "displayName")));
                return;
            }
        }
        send(ex, 404, error("Permit not found"));
    }

    private void customerReport(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject params = req.has("Parameters") ? req.getAsJsonObject("Parameters") : new JsonObject();
        JsonObject c = customer(params);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        int count = harvestRecords.getOrDefault(cid(c), new JsonArray()).size();
        sendPdf(ex, str(req, "ReportName") + " for customer " + cid(c) + ": " + count + " harvest record(s)");
    }

    // ---- updates ----

    /** The store's current version of the app (VersionApi). */
    private void appVersion(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        out.add("version", seedValue("appVersion"));
        out.addProperty("statusCode", 200);
        send(ex, 200, out);
    }

    private void updateInformation(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject out = new JsonObject();
        JsonObject info = seed.getAsJsonObject("updateInformation");
        String version = query.getOrDefault("Version", "");
        out.add("UpdateInformation", info == null || version.equals(str(info, "LatestVersion")) ? JsonNull.INSTANCE : info);
        out.addProperty("Success", true);
        out.add("ErrorMessage", JsonNull.INSTANCE);
        send(ex, 200, out);
    }

    private void updatesList(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject forms = new JsonObject();
        JsonObject customers = new JsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new java.util.Date());
        for (JsonElement f : req.has("FormIds") ? req.getAsJsonArray("FormIds") : new JsonArray()) {
            for (JsonElement s : seed.getAsJsonArray("forms")) {
                if (s.getAsJsonObject().get("FormId").equals(f)) forms.add(f.getAsString(), s.getAsJsonObject().get("LastUpdated"));
            }
        }
        for (JsonElement cidEl : req.has("Customers") ? req.getAsJsonArray("Customers") : new JsonArray()) {
            Integer id = resolveCid(cidEl.getAsString());
            if (id != null && (harvestRecords.containsKey(id) || wmaSignIns.containsKey(id))) customers.addProperty(String.valueOf(id), now);
        }
        JsonObject out = new JsonObject();
        out.add("formLastUpdated", forms);
        out.add("customerLastUpdated", customers);
        out.add("HarvestLimitsLastUpdated", seed.get("harvestLimitsLastUpdated"));
        send(ex, 200, out);
    }

    // ---- helpers ----

    /** The customer a request names, by any customer id field, plain or encrypted. */
    private JsonObject customer(JsonObject req) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            String k = normKey(e.getKey());
            if (!(k.equals("customerid") || k.equals("scustomerid") || k.equals("cid") || k.equals("encryptedcid"))) continue;
            if (!e.getValue().isJsonPrimitive()) continue;
            Integer id = resolveCid(e.getValue().getAsString());
            if (id == null) continue;
            for (JsonElement c : seed.getAsJsonArray("customers")) if (cid(c.getAsJsonObject()) == id) return c.getAsJsonObject();
        }
        return null;
    }

    private Integer resolveCid(String value) {
        String v = value.trim();
        if (v.matches("\\d+")) return Integer.valueOf(v);
        String plain = decryptCid(v);
        return plain != null && plain.matches("\\d+") ? Integer.valueOf(plain) : null;
    }

    /** Reverses the app's cid encryption (EncryptionService) with the seeded key and salt. */
    private String decryptCid(String encrypted) {
        try {
            JsonObject g = seed.getAsJsonObject("appKeys").getAsJsonObject("Globals");
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    str(g, "encryptionKey").toCharArray(), str(g, "encryptionSalt").getBytes(StandardCharsets.UTF_8), 1000, 384)).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(java.util.Arrays.copyOfRange(derived, 0, 32), "AES"),
                    new IvParameterSpec(java.util.Arrays.copyOfRange(derived, 32, 48)));
            byte[] doubled = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
            byte[] plain = new byte[(doubled.length + 1) / 2];
            for (int i = 0; i < plain.length; i++) plain[i] = doubled[i * 2];
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static int cid(JsonObject c) { return c.get("CustomerId").getAsInt(); }

    private static String normKey(String k) { return k.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", ""); }

    /** Lower case without spaces; dates in any of the app's forms become yyyy-MM-dd. */
    private static String normValue(String v) {
        String t = v.trim();
        for (String p : new String[] {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy", "M/d/yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                java.util.Date d = f.parse(t, pos);
                if (d != null && pos.getIndex() == t.length()) return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
            } catch (RuntimeException ignored) {
                // not this pattern
            }
        }
        return t.toLowerCase(Locale.US).replaceAll("\\s+", "");
    }

    private JsonElement seedValue(String name) {
        JsonElement v = seed.get(name);
        return v == null ? JsonNull.INSTANCE : v;
    }

    /** The value of a field whatever the case of its name (the app and the seed differ). */
    private static JsonElement field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (normKey(e.getKey()).equals(normKey(name))) return e.getValue();
        return null;
    }

    private static int intField(JsonObject o, String name, int fallback) {
        JsonElement v = field(o, name);
        return v != null && v.isJsonPrimitive() ? v.getAsInt() : fallback;
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : "";
    }

    private static JsonObject path(JsonElement e, String... names) {
        for (String n : names) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(n);
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", "ERROR");
        o.addProperty("errorMessage", message);
        return o;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() == null) return q;
        for (String pair : uri.getRawQuery().split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(java.net.URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? null : JsonParser.parseString(s);
        }
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** A one-page PDF that shows the given line. */
    private static void sendPdf(HttpExchange ex, String line) throws IOException {
        String text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 12 Tf 40 750 Td (" + text + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
