/*
 * STAND-IN, not the agency's API. A small local HTTP server that answers the requests the app's
 * Retrofit interfaces make (ApiService: config and tokens, customer and licence lookup, harvest tags
 * and records, forms, WMA check-in events, reservations, key dates, hard cards, award permits,
 * updates) from the data in seed.json and from what the app sends: lookups search the seeded
 * customers, and submitted harvest records, check-in events and tokens are kept in memory and read
 * back by later requests; the key date requests' queries (categories, residency) are kept in order. It binds to 127.0.0.1 only. The tide and solar/lunar services and the sea
 * stations' data pages that the config points here are answered too: tides from the seed's stations,
 * sun and moon times computed for the asked day and place (in the place's own time zone, which
 * timeshape finds from the point), sea station pages from the config's stations.
 *
 * Start: java -cp <classes>:gson.jar:<timeshape and its dependencies> stubs.server.StubApiServer [port] [seed.json]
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
    private final List<Map<String, String>> keyDateQueries = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Per customer, when the server last changed each kind of data (SyncCategory name to date). */
    private final Map<Integer, Map<String, String>> changes = new HashMap<>();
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
            if (path.startsWith("/tides.gov/")) { tidePredictions(ex, query(uri)); return; }
            if (path.startsWith("/solarlunar.com/")) { solarLunar(ex, query(uri)); return; }
            if (path.startsWith("/keydates.gov/")) { keyDates(ex, query(uri)); return; }
            if (path.startsWith("/regulations.gov/")) { regulations(ex, path.substring(17)); return; }
            if (path.startsWith("/web/")) { webPage(ex, path.substring(5)); return; }
            if (path.startsWith("/seas.gov/station/")) { seaStation(ex, path.substring(18)); return; }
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
            case "getAllWMAEvents": allWmaEvents(ex, req); return;
            case "getCustomerWMAEvents": customerWmaEvents(ex, req); return;
            case "saveCustomerWMAEvent": saveWmaEvent(ex, req); return;
            case "getParticipantLimitForWMAEvent": participantLimit(ex, req); return;
            case "myreservations": customerList(ex, req, "reservations", "CustomerReservations"); return;
            case "getCustomerDraroNex": hardCards(ex, req); return;
            case "getcustomervehicles": customerList(ex, req, "vessels", "vessels"); return;
            case "getCustomerAwardPermits": customerList(ex, req, "huntApps", "HuntApps"); return;
            case "getWaterfowlLicense": waterfowlBlinds(ex, req); return;
            case "generateCustomerAwardPermit": awardPermitPdf(ex, req); return;
            case "getCustomerReports": customerReport(ex, req); return;
            case "hardcardtypes": send(ex, 200, seedValue("hardCardTypes")); return;
            case "getUpdateInformation": updateInformation(ex, query); return;
            case "getUpdatesList": updatesList(ex, req); return;
            default: send(ex, 404, error("Unknown endpoint: " + key));
        }
    }

    // ---- tides and solar/lunar times ----

    /** The day's predictions of the station (seed "tidePredictions": station id to times of day), dated begin_date. */
    private void tidePredictions(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject stations = seed.getAsJsonObject("tidePredictions");
        // Only begin_date is read: end_date is ignored, so a request for several days gets the
        // begin day's predictions alone, where the tide service answers for every day from
        // begin_date to end_date.
        String station = query.getOrDefault("station", ""), day = query.getOrDefault("begin_date", "");
        if (stations == null || !stations.has(station) || !day.matches("\\d{8}")) {
            send(ex, 400, error("No predictions for station " + station + " on " + day)); return;
        }
        String date = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
        JsonArray predictions = new JsonArray();
        for (JsonElement e : stations.getAsJsonArray(station)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("t", date + " " + str(p, "t"));
            predictions.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("predictions", predictions);
        send(ex, 200, out);
    }

    /**
     * Sun and moon times of the place lat/lng for multidays days from year/month/day, keyed "0", "1", ...,
     * computed with the usual low-precision formulas (sun and moon positions from their mean elements,
     * rise and set where the altitude crosses the horizon, phase and illumination from the moon's age
     * in the synodic month). Times are the place's own clock: its time zone found from the point
     * (timeshape's zone boundaries) and that zone's offset on the day; a point in no zone (the open
     * sea) keeps nautical time, 15 degrees of longitude an hour. The feeding periods are the solunar
     * ones: major two hours about the moon's upper and lower transits, minor one hour about moonrise
     * and moonset.
     */
    private void solarLunar(HttpExchange ex, Map<String, String> query) throws IOException {
        java.time.LocalDate first = java.time.LocalDate.of(Integer.parseInt(query.get("year")),
                Integer.parseInt(query.get("month")), Integer.parseInt(query.get("day")));
        int days = Integer.parseInt(query.getOrDefault("multidays", "1"));
        double lat = Double.parseDouble(query.get("lat")), lng = Double.parseDouble(query.get("lng"));
        java.time.ZoneId zone = TimeZones.ENGINE.query(lat, lng).orElse(java.time.ZoneOffset.ofHours((int) Math.round(lng / 15)));
        JsonObject output = new JsonObject();
        for (int i = 0; i < days; i++) {
            java.time.LocalDate date = first.plusDays(i);
            output.add(String.valueOf(i), solarLunarDay(date, lat, lng, zone.getRules().getOffset(date.atTime(12, 0))));
        }
        JsonObject out = new JsonObject();
        out.add("output", output);
        send(ex, 200, out);
    }

    /**
     * The time zone boundaries of the served area (the United States with Alaska and Hawaii), read
     * once when the first solar/lunar request comes: reading them takes seconds and much memory, and
     * the server is started anew for every test.
     */
    private static final class TimeZones {
        static final net.iakovlev.timeshape.TimeZoneEngine ENGINE = net.iakovlev.timeshape.TimeZoneEngine.initialize(18, -180, 72, -64, false);
    }

    private static final double RAD = Math.PI / 180, OBLIQUITY = 23.4397 * RAD, SYNODIC_MONTH = 29.530588853;
    /** Julian day of a new moon (2000-01-06 18:14 UT). */
    private static final double NEW_MOON_JD = 2451550.26;

    private JsonObject solarLunarDay(java.time.LocalDate date, double lat, double lng, java.time.ZoneOffset zone) {
        long start = date.atStartOfDay().toEpochSecond(zone);
        // Altitudes (degrees) and the moon's hour angle every 10 minutes of the local day, both ends included.
        int steps = 144;
        // The moon transits where its hour angle passes 0 (upper) or 180 degrees (lower).
        double[] sun = new double[steps + 1], moon = new double[steps + 1], hourAngle = new double[steps + 1], lower = new double[steps + 1];
        for (int k = 0; k <= steps; k++) {
            double d = (start + k * 600L) / 86400.0 + 2440587.5 - 2451545.0;
            double[] s = sunCoords(d), m = moonCoords(d);
            sun[k] = altitude(d, lat, lng, s);
            moon[k] = altitude(d, lat, lng, m);
            hourAngle[k] = Math.toDegrees(Math.IEEEremainder(siderealTime(d, lng) - m[0], 2 * Math.PI));
            lower[k] = Math.IEEEremainder(hourAngle[k] + 180, 360);
        }
        java.time.LocalDateTime moonrise = crossing(moon, 0.133, true, start, zone), moonset = crossing(moon, 0.133, false, start, zone);
        double jd = (start + 43200L) / 86400.0 + 2440587.5;
        double age = ((jd - NEW_MOON_JD) % SYNODIC_MONTH + SYNODIC_MONTH) % SYNODIC_MONTH;
        String[] phases = {"New", "Waxing Crescent", "First Quarter", "Waxing Gibbous", "Full", "Waning Gibbous", "Last Quarter", "Waning Crescent"};
        JsonObject day = new JsonObject();
        day.addProperty("date", date.toString());
        day.addProperty("sunrise", time(crossing(sun, -0.833, true, start, zone)));
        day.addProperty("sunset", time(crossing(sun, -0.833, false, start, zone)));
        day.addProperty("moonrise", time(moonrise));
        day.addProperty("moonset", time(moonset));
        day.addProperty("moonPhase", phases[(int) Math.floor(age / SYNODIC_MONTH * 8 + 0.5) % 8]);
        day.addProperty("moonPhasePercentage", Math.round((1 - Math.cos(2 * Math.PI * age / SYNODIC_MONTH)) / 2 * 1000) / 10.0);
        day.addProperty("minor1period", period(moonrise, 30));
        day.addProperty("minor2period", period(moonset, 30));
        day.addProperty("major1period", period(crossing(hourAngle, 0, true, start, zone), 60));
        day.addProperty("major2period", period(crossing(lower, 0, true, start, zone), 60));
        return day;
    }

    /** Right ascension and declination (radians) of the sun, d days from J2000. */
    private static double[] sunCoords(double d) {
        double m = RAD * (357.5291 + 0.98560028 * d);
        double l = m + RAD * (1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m)) + RAD * 102.9372 + Math.PI;
        return equatorial(l, 0);
    }

    /** Right ascension and declination (radians) of the moon, d days from J2000. */
    private static double[] moonCoords(double d) {
        double l = RAD * (218.316 + 13.176396 * d), m = RAD * (134.963 + 13.064993 * d), f = RAD * (93.272 + 13.229350 * d);
        return equatorial(l + RAD * 6.289 * Math.sin(m), RAD * 5.128 * Math.sin(f));
    }

    private static double[] equatorial(double l, double b) {
        return new double[] {
            Math.atan2(Math.sin(l) * Math.cos(OBLIQUITY) - Math.tan(b) * Math.sin(OBLIQUITY), Math.cos(l)),
            Math.asin(Math.sin(b) * Math.cos(OBLIQUITY) + Math.cos(b) * Math.sin(OBLIQUITY) * Math.sin(l))
        };
    }

    /** Local sidereal time (radians) at longitude lng (degrees, east positive). */
    private static double siderealTime(double d, double lng) {
        return RAD * (280.16 + 360.9856235 * d + lng);
    }

    /** Altitude (degrees) of a body at right ascension/declination c seen from lat/lng. */
    private static double altitude(double d, double lat, double lng, double[] c) {
        double h = siderealTime(d, lng) - c[0], phi = RAD * lat;
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(c[1]) + Math.cos(phi) * Math.cos(c[1]) * Math.cos(h)));
    }

    /** The local time where the samples first pass level upwards (or downwards), null if they never do. */
    private static java.time.LocalDateTime crossing(double[] samples, double level, boolean upwards, long start, java.time.ZoneOffset zone) {
        for (int k = 0; k + 1 < samples.length; k++) {
            double a = samples[k] - level, b = samples[k + 1] - level;
            if (upwards ? (a < 0 && b >= 0) : (a >= 0 && b < 0)) {
                long when = start + Math.round((k + a / (a - b)) * 600);
                return java.time.LocalDateTime.ofEpochSecond(when, 0, zone);
            }
        }
        return null;
    }

    private static final java.time.format.DateTimeFormatter HOUR_MINUTE = java.time.format.DateTimeFormatter.ofPattern("HH:mm"),
            DATE_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** The time as HH:mm, "" for no time. */
    private static String time(java.time.LocalDateTime t) {
        return t == null ? "" : t.format(HOUR_MINUTE);
    }

    /** The period of minutes either side of a time, as "start - end" date-times; "" for no time. */
    private static String period(java.time.LocalDateTime centre, int minutes) {
        if (centre == null) return "";
        return centre.minusMinutes(minutes).format(DATE_TIME) + " - " + centre.plusMinutes(minutes).format(DATE_TIME);
    }

    // ---- key dates and handbooks ----

    /** The seeded key dates whose SeasonTypeID is one of the categories asked for (all when none). */
    private void keyDates(HttpExchange ex, Map<String, String> query) throws IOException {
        keyDateQueries.add(query);
        List<String> categories = new ArrayList<>();
        for (String c : query.getOrDefault("categories", "").split(",")) if (!c.trim().isEmpty()) categories.add(c.trim());
        JsonArray out = new JsonArray();
        for (JsonElement k : seed.getAsJsonArray("keyDates")) {
            if (categories.isEmpty() || categories.contains(str(k.getAsJsonObject(), "SeasonTypeID"))) out.add(k);
        }
        send(ex, 200, out);
    }

    /** The handbook list (seed "regulationHandbooks"), or a listed handbook's file or cover image. */
    private void regulations(HttpExchange ex, String name) throws IOException {
        if (name.equals("api/regulationHandbooks")) { send(ex, 200, seedValue("regulationHandbooks")); return; }
        for (JsonElement h : seed.getAsJsonArray("regulationHandbooks")) {
            JsonObject book = h.getAsJsonObject();
            if (name.equals(str(book, "FileName"))) { sendPdf(ex, str(book, "Title")); return; }
            if (name.equals(str(book, "CoverImage"))) { sendPng(ex); return; }
        }
        send(ex, 404, error("No such handbook file: " + name));
    }

    /** A web page of the seed ("webPages": file name to its HTML), which the config's web pages show. */
    private void webPage(HttpExchange ex, String name) throws IOException {
        JsonObject pages = seed.getAsJsonObject("webPages");
        if (pages == null || !pages.has(name)) { send(ex, 404, error("No such page: " + name)); return; }
        sendHtml(ex, pages.get(name).getAsString());
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The data page of the config's sea station with this id: its name, description and position. */
    private void seaStation(HttpExchange ex, String id) throws IOException {
        for (JsonElement e : arr(seed.getAsJsonObject("config"), "seaStations")) {
            JsonObject station = e.getAsJsonObject();
            if (!id.equals(str(station, "id"))) continue;
            sendHtml(ex, "<!DOCTYPE html><html><head><title>" + str(station, "name") + "</title></head><body><h1>"
                    + str(station, "name") + "</h1><p>" + str(station, "description") + "</p><p>Station " + id + " at "
                    + str(station, "latitude") + ", " + str(station, "longitude") + "</p></body></html>");
            return;
        }
        send(ex, 404, error("No such sea station: " + id));
    }

    // ---- config and tokens ----

    private void auth(HttpExchange ex, JsonElement body) throws IOException {
        JsonObject cred = path(body, "auth", "RAX-KSKEY:apiKeyCredentials");
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject acc = a.getAsJsonObject();
            if (cred != null && str(cred, "username").equals(str(acc, "username")) && str(cred, "apiKey").equals(str(acc, "apiKey"))) {
                // A token stays valid for as long as the server runs, and the reply carries only
                // access.token.id, where a v2.0 identity service also returns the token's expiry,
                // the user and a service catalog.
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
        // A page whose url is a path (a web page of this server) gets this server's address.
        for (JsonElement p : arr(config, "pages")) {
            if (str(p.getAsJsonObject(), "url").startsWith("/")) p.getAsJsonObject().addProperty("url", base + str(p.getAsJsonObject(), "url").substring(1));
        }
        JsonObject urls = new JsonObject();
        urls.addProperty("base", base);
        urls.addProperty("getformconfiguration", base + "api/getformconfiguration/{0}");
        for (String k : URL_KEYS) urls.addProperty(k, base + "api/" + k);
        // The app splits these on ".gov/" and ".com/" into a base URL and a path, so each keeps one.
        urls.addProperty("tidepredictions", base + "tides.gov/api/datagetter?begin_date={0}&end_date={1}&station={2}&product=predictions");
        urls.addProperty("solarlunar", base + "solarlunar.com/api/solarlunar");
        // A sea station's data page; the app puts the station id for {0}.
        urls.addProperty("seasdata", base + "seas.gov/station/{0}");
        // Key dates: {0} the comma-separated category ids, {1} residency; split on ".gov/" too (KeyDateRepository).
        urls.addProperty("sollevik", base + "keydates.gov/api/sollevik?categories={0}&resident={1}");
        // Handbooks: the app splits on ".gov/" and fetches each FileName/CoverImage under that base.
        urls.addProperty("regulationHandbooks", base + "regulations.gov/api/regulationHandbooks");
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
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (matchesDetails(c, req)) {
                found = c;
                matches++;
                JsonObject info = new JsonObject();
                info.addProperty("customerId", cid(c));
                info.addProperty("firstName", str(c, "FirstName"));
                info.addProperty("lastName", str(c, "LastName"));
                info.addProperty("isIndividual", true);
                info.addProperty("fullSSNNeeded", fullSsnRequired(c));
                all.add(info);
            }
        }
        JsonObject out = new JsonObject();
        // fullList (the group member search) asks for every customer that matches.
        if (req.has("fullList") && req.get("fullList").getAsBoolean()) out.add("customers", all);
        // A customer whose lookup needs the full SSN is found only by it (sent where a cid goes):
        // a lookup by the last four asks for it instead.
        if (matches == 1 && !out.has("customers") && fullSsnRequired(found) && str(req, "cid").trim().isEmpty()) {
            out.addProperty("customerId", 0);
            out.addProperty("fullSSNRequired", true);
            send(ex, 200, out);
            return;
        }
        // A member search (fullList) answers with its list, empty when nobody matches.
        if (matches == 1 || out.has("customers")) {
            out.addProperty("CustomerId", matches == 1 ? cid(found) : 0);
            out.addProperty("customerId", matches == 1 ? cid(found) : 0);
            // The app's CustomerIdResponse reads the customer found from "customer".
            if (matches == 1) out.add("customer", all.get(all.size() - 1).getAsJsonObject().deepCopy());
            if (matches == 1) out.getAsJsonObject("customer").addProperty("id", cid(found));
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
            String key = normKey(e.getKey());
            if (key.equals("cid")) {
                compared++;
                Integer given = resolveCid(v.getAsString());
                // The full-SSN lookup sends the SSN's digits, encrypted, where a cid goes.
                boolean fullSsn = given != null && fullSsnRequired(customer) && str(customer, "SSN").replaceAll("\\D", "").equals(String.valueOf(given));
                if (!Integer.valueOf(cid(customer)).equals(given) && !fullSsn) return false;
                continue;
            }
            // CustomerLookupRequest's dateOfBirth is the seed's BirthDate.
            JsonElement mine = details.get(key.equals("dateofbirth") ? "birthdate" : key);
            if (mine == null || !mine.isJsonPrimitive()) continue;
            compared++;
            // The e-mail sign-in sends its password encrypted as a cid is.
            String given = key.equals("password") && decryptCid(v.getAsString()) != null ? decryptCid(v.getAsString()) : v.getAsString();
            if (!normValue(mine.getAsString()).equals(normValue(given))) return false;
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
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("Password") && !e.getKey().equals("LastFourSSN") && !e.getKey().equals("SSN")) out.add(e.getKey(), e.getValue());
        }
        out.add("Vehicles", arr(c, "vehicles"));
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

    /** GetCustomerDraroNexResponse: the customer's hard cards and the card holder's details. */
    private void hardCards(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject holder = new JsonObject();
        holder.addProperty("customerId", cid(c));
        holder.addProperty("name", str(c, "FirstName") + " " + str(c, "LastName"));
        holder.addProperty("address1", str(c, "Address"));
        holder.addProperty("zipCode", str(c, "ZipCode"));
        holder.addProperty("gender", str(c, "Gender"));
        holder.addProperty("birthDate", str(c, "BirthDate"));
        JsonObject out = new JsonObject();
        out.addProperty("customerId", cid(c));
        out.add("customer", holder);
        out.add("allDraroNex", arr(c, "hardCards"));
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
                if (intField(rec, "harvestTagId", -1) == tag.get("Id").getAsInt()) {
                    tag.addProperty("Notched", true);
                    tag.add("NotchedDate", rec.get("dateSubmitted"));
                    tag.add("ConfirmationNumber", rec.get("confirmationNumber"));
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
        // An exempt hunter's report names no customer but carries the hunter's credentials.
        if (c == null && req.get("ExemptHunterCredentials") instanceof JsonObject) { saveExemptRecord(ex, req); return; }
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
            if (tagId != null && intField(rec, "harvestTagId", -1) == tagId) duplicate = true;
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
            // Kept in the form the app reads back (HarvestRecord), with the tag's details.
            JsonObject rec = new JsonObject();
            int id = nextId.incrementAndGet();
            String confirmation = "GC" + id;
            rec.addProperty("id", id);
            rec.addProperty("customerId", cid(c));
            rec.add("formId", field(req, "FormId"));
            rec.addProperty("harvestTagId", tagId);
            rec.addProperty("dateSubmitted", now());
            rec.addProperty("confirmationNumber", confirmation);
            rec.addProperty("isInvalidated", false);
            for (JsonElement t : arr(c, "harvestTags")) {
                JsonObject tag = t.getAsJsonObject();
                if (tagId == null || tag.get("Id").getAsInt() != tagId) continue;
                rec.add("speciesID", tag.get("SpeciesId"));
                rec.add("speciesDescription", tag.get("SpeciesDescription"));
                rec.add("speciesType", tag.get("SpeciesDescription"));
                rec.add("description", tag.get("SpeciesDescription"));
                rec.add("year", tag.get("Year"));
            }
            // A report without a tag (a feral swine transport) is of its form's species.
            JsonObject sentForm = tagId == null ? form(String.valueOf(intField(req, "FormId", -1))) : null;
            if (sentForm != null) {
                JsonObject type = sentForm.getAsJsonObject("FormInformation").getAsJsonObject("formType");
                rec.add("speciesID", type.get("speciesID"));
                rec.add("speciesType", type.get("name"));
                rec.add("description", type.get("name"));
            }
            rec.add("harvestRecordAnswer", recordAnswers(req));
            records.add(rec);
            changed(cid(c), "CustomerJalroRen");
            changed(cid(c), "CustomerHarvestTags");
            out.addProperty("Submitted", true);
            out.addProperty("ConfirmationNumber", confirmation);
            out.add("ErrorMessage", JsonNull.INSTANCE);
            out.addProperty("ErrorCode", 0);
        }
        send(ex, 200, out);
    }

    /** The report's answers as a harvest record holds them: each question of its form that it answers, with the response sent. */
    private JsonObject recordAnswers(JsonObject req) {
        JsonElement sent = field(req, "FormResponse");
        JsonObject form = form(String.valueOf(intField(req, "FormId", -1)));
        JsonArray answers = new JsonArray();
        if (form != null && sent != null && sent.isJsonObject()) {
            for (JsonElement q : arr(form.getAsJsonObject("FormInformation"), "formQuestions")) {
                JsonObject question = q.getAsJsonObject();
                String id = question.get("questionId").getAsString();
                if (!sent.getAsJsonObject().has(id)) continue;
                JsonObject answer = new JsonObject();
                answer.add("questionId", question.get("questionId"));
                answer.add("alias", question.get("alias"));
                answer.add("questionLabel", question.get("DisplayLabel"));
                answer.add("response", sent.getAsJsonObject().get(id));
                answers.add(answer);
            }
        }
        JsonObject out = new JsonObject();
        out.add("FormQuestionsAndResponses", answers);
        return out;
    }

    /** Keeps an exempt report (no customer, no tag) under customer 0, with the hunter's credentials. */
    private void saveExemptRecord(HttpExchange ex, JsonObject req) throws IOException {
        int id = nextId.incrementAndGet();
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.add("formId", field(req, "FormId"));
        rec.add("exemptHunterCredentials", req.get("ExemptHunterCredentials"));
        rec.add("formResponse", req.get("FormResponse"));
        rec.addProperty("dateSubmitted", now());
        rec.addProperty("confirmationNumber", "GC" + id);
        harvestRecords.computeIfAbsent(0, k -> new JsonArray()).add(rec);
        JsonObject out = new JsonObject();
        out.addProperty("CustomerID", 0);
        out.add("FailedImageUploadQuestionIds", new JsonArray());
        out.addProperty("Submitted", true);
        out.addProperty("ConfirmationNumber", "GC" + id);
        out.addProperty("ErrorCode", 0);
        send(ex, 200, out);
    }

    /** The harvest records kept for a customer (0: exempt hunters'). */
    public JsonArray harvestRecords(int customerId) { return harvestRecords.getOrDefault(customerId, new JsonArray()); }

    /** The queries of the key date requests the app has sent (categories, resident), oldest first. */
    public List<Map<String, String>> keyDateQueries() { return keyDateQueries; }

    private boolean hasTag(JsonObject c, int tagId) {
        for (JsonElement t : arr(c, "harvestTags")) if (t.getAsJsonObject().get("Id").getAsInt() == tagId) return true;
        return false;
    }

    private void harvestRecords(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        JsonObject out = new JsonObject();
        out.add("HarvestRecords", harvestRecords.getOrDefault(cid(c), new JsonArray()));
        out.addProperty("customerId", cid(c));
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
        JsonObject form = form(id);
        if (form == null) {
            send(ex, 404, error("Form not found: " + id));
            return;
        }
        JsonObject out = new JsonObject();
        out.add("FormInformation", form.get("FormInformation"));
        out.add("formId", form.get("FormId"));
        send(ex, 200, out);
    }

    /** The seed's form with the id, or null. */
    private JsonObject form(String id) {
        for (JsonElement f : seed.getAsJsonArray("forms")) {
            if (f.getAsJsonObject().get("FormId").getAsString().equals(id)) return f.getAsJsonObject();
        }
        return null;
    }

    // ---- WMA check-in events ----

    /** The seeded location tree, or with an initialParentId only that location's children. */
    private void allWmaEvents(HttpExchange ex, JsonObject req) throws IOException {
        JsonArray events = seed.getAsJsonArray("wmaEvents");
        int parent = intField(req, "initialParentId", -1);
        if (parent >= 0) {
            JsonObject node = findLocation(events, parent);
            events = node == null ? new JsonArray() : arr(node, "Children");
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", events.size());
        out.add("WMAEvents", events);
        send(ex, 200, out);
    }

    private static JsonObject findLocation(JsonArray nodes, int locationId) {
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject();
            if (node.get("LocationID").getAsInt() == locationId) return node;
            JsonObject found = findLocation(arr(node, "Children"), locationId);
            if (found != null) return found;
        }
        return null;
    }

    /** The seeded event (WMAEvent: id, allowGroups, participantLimit ...) with the given id. */
    private static JsonObject findEvent(JsonArray nodes, int eventId) {
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject();
            for (JsonElement e : arr(node, "Events")) if (e.getAsJsonObject().get("id").getAsInt() == eventId) return e.getAsJsonObject();
            JsonObject found = findEvent(arr(node, "Children"), eventId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A check-in (no wmaSignInId) or check-out (wmaSignInId = the ID of a sign-in the customer
     * holds) from SaveWMAEventRequest. A check-in stores one sign-in (the CustomerWMAEvent form)
     * for the customer and one for each group member, and is refused with the WMA-n error codes
     * the app knows.
     */
    private void saveWmaEvent(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, wmaResult(false, 0, null, "Customer not found")); return; }
        int signInId = intField(req, "wmaSignInId", 0);
        String checkIn = str(req, "checkInDate");
        String checkOut = str(req, "checkOutDate");
        if (signInId > 0) {
            List<JsonObject> open = new ArrayList<>();
            boolean known = false;
            for (JsonArray list : wmaSignIns.values()) {
                for (JsonElement s : list) {
                    JsonObject rec = s.getAsJsonObject();
                    if (rec.get("ID").getAsInt() != signInId && intField(rec, "wmaSignInId", -1) != signInId) continue;
                    known |= rec.get("CustomerID").getAsInt() == cid(c);
                    if (rec.get("CheckOutDate").isJsonNull()) open.add(rec);
                }
            }
            if (!known) { send(ex, 200, wmaResult(false, signInId, "WMA-2", "Sign-in record not found")); return; }
            if (open.isEmpty()) { send(ex, 200, wmaResult(false, signInId, "WMA-3", "Already checked out")); return; }
            for (JsonObject rec : open) {
                rec.addProperty("CheckOutDate", checkOut.isEmpty() ? now() : checkOut);
                changed(rec.get("CustomerID").getAsInt(), "CustomerWMAEvents");
            }
            send(ex, 200, wmaResult(true, signInId, null, null));
            return;
        }
        int eventId = intField(req, "wmaEventId", -1);
        JsonObject event = findEvent(seed.getAsJsonArray("wmaEvents"), eventId);
        if (event == null || !event.get("isActive").getAsBoolean()) { send(ex, 200, wmaResult(false, 0, null, "Event not found or not active")); return; }
        List<JsonObject> party = new ArrayList<>();
        party.add(c);
        for (JsonElement g : arr(req, "groupCustomerIds")) {
            JsonObject member = g.isJsonNull() ? null : customer(cidRequest(g.getAsString()));
            if (member == null) { send(ex, 200, wmaResult(false, 0, null, "Group member not found: " + g)); return; }
            party.add(member);
        }
        String date = checkIn.isEmpty() ? now() : checkIn;
        String error = null;
        if (party.size() > 1 && !event.get("allowGroups").getAsBoolean()) error = "WMA-7";
        else if (party.size() > 1 && party.size() > event.get("maxGroupSize").getAsInt()) error = "WMA-8";
        else if (party.size() > 1 && party.size() < event.get("minGroupSize").getAsInt()) error = "WMA-9";
        else if (seatsLeft(event, visitDay(req, date)) < party.size()) error = event.get("participantLimitIsDaily").getAsBoolean() ? "WMA-6" : "WMA-1";
        else for (JsonObject p : party) if (checkInsAvailable(cid(p)) <= 0) error = "WMA-5";
        if (error != null) { send(ex, 200, wmaResult(false, 0, error, "Check-in refused (" + error + ")")); return; }
        int id = nextId.incrementAndGet();
        for (JsonObject p : party) {
            JsonObject rec = new JsonObject();
            rec.addProperty("ID", p == c ? id : nextId.incrementAndGet());
            rec.addProperty("EventID", eventId);
            rec.addProperty("CheckInDate", date);
            rec.addProperty("CheckOutDate", checkOut.isEmpty() ? null : checkOut);
            rec.addProperty("GroupLeaderCustomerID", party.size() > 1 ? cid(c) : null);
            rec.addProperty("CustomerID", cid(p));
            rec.addProperty("wmaSignInId", id);
            rec.addProperty("VisitDate", visitDay(req, date).toString());
            wmaSignIns.computeIfAbsent(cid(p), k -> new JsonArray()).add(rec);
            changed(cid(p), "CustomerWMAEvents");
        }
        send(ex, 200, wmaResult(true, id, null, null));
    }

    private static JsonObject wmaResult(boolean success, int signInId, String errorCode, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("WMASignInID", signInId);
        out.addProperty("errorCode", errorCode);
        out.addProperty("message", message);
        return out;
    }

    /** The customer's sign-ins still open or checked in within includedCheckedInDaysPast days. */
    private void customerWmaEvents(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject c = customer(req);
        if (c == null) { send(ex, 404, error("Customer not found")); return; }
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(intField(req, "includedCheckedInDaysPast", 0));
        JsonArray events = new JsonArray();
        for (JsonElement s : wmaSignIns.getOrDefault(cid(c), new JsonArray())) {
            JsonObject rec = s.getAsJsonObject();
            if (rec.get("CheckOutDate").isJsonNull() || !day(str(rec, "CheckInDate")).isBefore(from)) events.add(rec);
        }
        JsonObject out = new JsonObject();
        out.add("CustomerWMAEvents", events);
        out.addProperty("eventCheckInsAvailable", checkInsAvailable(cid(c)));
        send(ex, 200, out);
    }

    /** How many more events the customer may be checked into at once (seed wmaCheckInsPerCustomer). */
    private int checkInsAvailable(int customerId) {
        int open = 0;
        for (JsonElement s : wmaSignIns.getOrDefault(customerId, new JsonArray())) if (s.getAsJsonObject().get("CheckOutDate").isJsonNull()) open++;
        return seed.get("wmaCheckInsPerCustomer").getAsInt() - open;
    }

    /**
     * Seats left at the event: with a daily limit, the limit less the sign-ins checked in on that
     * day; else the limit less the sign-ins still open. No participantLimit: no limit.
     */
    private int seatsLeft(JsonObject event, java.time.LocalDate date) {
        String limit = str(event, "participantLimit");
        if (limit.isEmpty()) return Integer.MAX_VALUE;
        boolean daily = event.get("participantLimitIsDaily").getAsBoolean();
        int taken = 0;
        for (JsonArray list : wmaSignIns.values()) {
            for (JsonElement s : list) {
                JsonObject rec = s.getAsJsonObject();
                if (rec.get("EventID").getAsInt() != event.get("id").getAsInt()) continue;
                if (daily ? day(str(rec, "VisitDate")).equals(date) : rec.get("CheckOutDate").isJsonNull()) taken++;
            }
        }
        return Integer.parseInt(limit) - taken;
    }

    /**
     * Seats left on each day from today to MaxDaysInFuture days ahead; once today's
     * TimeThreshHoldCheckIn has passed, the days start tomorrow.
     */
    private void participantLimit(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject event = findEvent(seed.getAsJsonArray("wmaEvents"), intField(req, "WMAEventID", -1));
        if (event == null) { send(ex, 404, error("Event not found")); return; }
        java.time.LocalDate first = java.time.LocalDate.now();
        String threshold = str(req, "TimeThreshHoldCheckIn");
        if (!threshold.isEmpty() && java.time.LocalTime.now().isAfter(java.time.LocalTime.parse(threshold))) first = first.plusDays(1);
        JsonArray dates = new JsonArray();
        boolean seats = false;
        for (java.time.LocalDate d = first; !d.isAfter(java.time.LocalDate.now().plusDays(intField(req, "MaxDaysInFuture", 0))); d = d.plusDays(1)) {
            int left = Math.max(0, Math.min(seatsLeft(event, d), 9999));
            seats |= left > 0;
            JsonObject o = new JsonObject();
            o.addProperty("Date", d + "T00:00:00");
            o.addProperty("ParticipantsAvailable", left);
            dates.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("eventHasSeatsToCheckInto", seats);
        out.add("DatesAvailable", dates);
        send(ex, 200, out);
    }

    private void changed(int customerId, String category) {
        changes.computeIfAbsent(customerId, k -> new HashMap<>()).put(category, now());
    }

    /** The day picked in the check-in form's date question (formResponse), else the check-in's day. */
    private java.time.LocalDate visitDay(JsonObject req, String checkIn) {
        String answers = str(req, "formResponse");
        JsonObject form = form(String.valueOf(intField(req, "formId", -1)));
        if (!answers.isEmpty() && form != null) {
            for (JsonElement q : arr(form.getAsJsonObject("FormInformation"), "formQuestions")) {
                if (q.getAsJsonObject().get("questionType").getAsInt() != 3) continue;
                String answer = str(JsonParser.parseString(answers).getAsJsonObject(), q.getAsJsonObject().get("questionId").getAsString());
                if (normValue(answer).matches("\\d{4}-\\d{2}-\\d{2}")) return java.time.LocalDate.parse(normValue(answer));
            }
        }
        return day(checkIn);
    }

    private static java.time.LocalDate day(String dateTime) { return java.time.LocalDate.parse(dateTime.substring(0, 10)); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new java.util.Date()); }

    private static JsonObject cidRequest(String cid) {
        JsonObject o = new JsonObject();
        o.addProperty("customerId", cid);
        return o;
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
        JsonElement info = JsonNull.INSTANCE;
        for (JsonElement u : seed.getAsJsonArray("updateInformation")) {
            JsonObject o = u.getAsJsonObject();
            if (str(o, "version").equals(query.getOrDefault("Version", "")) && str(o, "platform").equalsIgnoreCase(query.getOrDefault("Platform", ""))) info = o;
        }
        out.add("UpdateInformation", info);
        out.addProperty("Success", true);
        out.add("ErrorMessage", JsonNull.INSTANCE);
        send(ex, 200, out);
    }

    private void updatesList(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject forms = new JsonObject();
        JsonObject customers = new JsonObject();
        for (JsonElement f : req.has("FormIds") ? req.getAsJsonArray("FormIds") : new JsonArray()) {
            for (JsonElement s : seed.getAsJsonArray("forms")) {
                if (s.getAsJsonObject().get("FormId").equals(f)) forms.add(f.getAsString(), s.getAsJsonObject().get("LastUpdated"));
            }
        }
        for (JsonElement cidEl : req.has("Customers") ? req.getAsJsonArray("Customers") : new JsonArray()) {
            Integer id = resolveCid(cidEl.getAsString());
            if (id == null || customer(cidRequest(String.valueOf(id))) == null) continue;
            JsonObject categories = seed.getAsJsonObject("customerLastUpdated").deepCopy();
            for (Map.Entry<String, String> e : changes.getOrDefault(id, new HashMap<>()).entrySet()) categories.addProperty(e.getKey(), e.getValue());
            customers.add(String.valueOf(id), categories);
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

    private static boolean fullSsnRequired(JsonObject c) { return c.has("FullSSNRequired") && c.get("FullSSNRequired").getAsBoolean(); }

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

    /** A small plain PNG image (a handbook's cover). */
    private static void sendPng(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) { png.writeTo(out); }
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
