// A plain stand-in for the GPS tracking server behind api/ApiService. The real server commands the
// trackers, so it is not rebuilt: this one keeps in memory what it is seeded with and sent, and answers
// every endpoint of ApiService from that store, with the status codes and error texts the app reads.
package trackingserver;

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

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory tracking server on 127.0.0.1. The store is one JSON object of named arrays (devices,
 * users, permissions, positions, report rows ...) plus the "server" object; seed(json) fills it.
 */
public class TrackingServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);
    private static final String[] TIME_FIELDS = {"fixTime", "eventTime", "startTime", "deviceTime", "serverTime", "time"};
    // Objects answered by the generic create/update/delete, with the key permissions name them by
    private static final Map<String, String> ITEM_KEYS = Map.of("devices", "deviceId", "users", "managedUserId",
            "groups", "groupId", "drivers", "driverId", "geofences", "geofenceId", "notifications", "notificationId",
            "commands", "commandId", "calendars", "calendarId", "attributes", "attributeId");
    private static final Map<String, String> REPORTS = Map.of("route", "positions", "trips", "trips", "stops", "stops",
            "summary", "summaries", "events", "events", "ignitionDuration", "ignitionDurations",
            "acDuration", "acDurations", "deviceBaseReport", "deviceBaseReports", "usersAndDevicesBasic", "userAndDeviceReports");

    private final JsonObject data = new JsonObject();
    private final HttpServer server;
    private long lastId;

    public TrackingServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/api/", this::handle);
    }

    /** Replaces the stores named in the given JSON object (arrays, and the "server" object). */
    public synchronized void seed(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            data.add(e.getKey(), e.getValue().deepCopy());
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) lastId = Math.max(lastId, id(item.getAsJsonObject()));
                }
            }
        }
    }

    /** A copy of one store as it is now, e.g. get("devices"). */
    public synchronized JsonElement get(String name) {
        return data.has(name) ? data.get(name).deepCopy() : JsonNull.INSTANCE;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** args: port [seed.json]; prints the base URL and keeps serving. */
    public static void main(String[] args) throws IOException {
        TrackingServer trackingServer = new TrackingServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) trackingServer.seed(Files.readString(Path.of(args[1])));
        trackingServer.start();
        System.out.println(trackingServer.getBaseUrl());
    }

    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object result;
            synchronized (this) {
                result = route(exchange.getRequestMethod(), path, params(exchange.getRequestURI().getRawQuery(), false),
                        body, exchange.getRequestHeaders().getFirst("Accept"));
            }
            if (result instanceof Reply) {
                type = ((Reply) result).type;
                out = ((Reply) result).text.getBytes(StandardCharsets.UTF_8);
            } else if (result == null) {
                code = 204;
                out = new byte[0];
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            type = "text/plain; charset=utf-8";
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            type = "text/plain; charset=utf-8";
            out = ("Bad request - IllegalArgumentException: " + e).getBytes(StandardCharsets.UTF_8);
        }
        if (code != 204) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** Routes on the method and the path, where each number segment reads as {id}. */
    private Object route(String method, String path, Map<String, List<String>> q, String body, String accept) {
        String[] seg = path.split("/");
        long id = 0;
        StringBuilder key = new StringBuilder(method);
        for (int i = 0; i < seg.length; i++) {
            boolean number = seg[i].matches("-?\\d+");
            if (number) id = Long.parseLong(seg[i]);
            key.append(i == 0 ? " " : "/").append(number ? "{id}" : seg[i]);
        }
        switch (key.toString()) {
            case "POST session": {
                Map<String, List<String>> form = params(body, true);
                String name = first(form, "username"), password = first(form, "password");
                for (JsonObject u : items("users")) {
                    if ((name.equalsIgnoreCase(str(u, "name")) || name.equalsIgnoreCase(str(u, "email")))
                            && password.equals(str(u, "password"))) return u;
                }
                throw new HttpError(401, "Wrong username or password");
            }
            case "GET users": {
                long userId = num(q, "userId");
                String userType = first(q, "userType");
                return filter("users", u -> (userId == 0 || linked("userId", userId, "managedUserId", id(u), null))
                        && ofType(u, userType));
            }
            case "POST users": {
                JsonObject o = obj(body);
                unique("users", o, "name", "uk_user_username");
                unique("users", o, "email", "uk_user_email");
                return create("users", o);
            }
            case "PUT android/searchUser": {
                JsonObject b = obj(body);
                String text = str(b, "query", "search", "text", "keyword", "name"), userType = str(b, "userType", "type");
                return filter("users", u -> contains(u, text, "name", "email") && ofType(u, userType));
            }
            case "PUT android/searchDevice": {
                String text = str(obj(body), "query", "search", "text", "keyword", "name");
                return filter("devices", d -> contains(d, text, "name", "uniqueId"));
            }
            case "GET android/deviceUsers": {
                long deviceId = num(q, "deviceId");
                return filter("users", u -> items("permissions").stream()
                        .anyMatch(p -> lng(p, "deviceId") == deviceId && p.has("userId") && lng(p, "userId") == id(u)));
            }
            case "PUT users/{id}/updateFcmToken": {
                JsonObject user = find("users", id), b = obj(body);
                JsonObject token = b.has("fcmTokenData") ? b.getAsJsonObject("fcmTokenData")
                        : b.has("tokenData") ? b.getAsJsonObject("tokenData") : b;
                JsonObject details = fcmDetails(user);
                JsonArray list = new JsonArray();
                for (JsonElement e : details.getAsJsonArray("data")) {
                    String t = str(e.getAsJsonObject(), "token");
                    if (t == null || !t.equals(str(token, "token")) && !t.equals(str(b, "oldToken"))) list.add(e);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("token", str(token, "token"));
                entry.addProperty("disabled", bool(token, "disabled"));
                list.add(entry);
                details.add("data", list);
                attributes(user).addProperty("fcmDetails", GSON.toJson(details));
                return user;
            }
            case "PUT users/updateUserPoints": {
                JsonObject b = obj(body), user = find("users", lng(b, "userId", "id"));
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (e.getKey().endsWith("Points")) user.addProperty(e.getKey(), lng(user, e.getKey()) + e.getValue().getAsLong());
                }
                return user;
            }
            case "PUT users/updateExpirationTime":
                return expiration("users", obj(body), false);
            case "PUT users/extendUserExpirationTime":
                return expiration("users", obj(body), true);
            case "PUT devices/updateExpirationTime":
                return expiration("devices", obj(body), false);
            case "PUT devices/extendDeviceExpirationTime":
                return expiration("devices", obj(body), true);
            case "PUT users/{id}/resetOwnPassword": {
                JsonObject user = find("users", id);
                String password = str(obj(body), "newPassword", "password");
                if (password != null) user.addProperty("password", password);
                return user;
            }
            case "GET users/{id}/userDevicesState": {
                find("users", id);
                JsonObject state = new JsonObject();
                int total = 0;
                for (String status : new String[]{"online", "offline", "unknown"}) state.addProperty(status, 0);
                for (JsonObject d : userDevices(id)) {
                    String status = str(d, "status");
                    if (status == null || !state.has(status)) status = "unknown";
                    state.addProperty(status, state.get(status).getAsInt() + 1);
                    total++;
                }
                state.addProperty("total", total);
                return state;
            }
            case "GET users/{id}/getUserManager": {
                JsonObject user = find("users", id);
                long managerId = user.has("managerId") ? lng(user, "managerId") : lng(attributes(user), "managerId");
                return managerId != 0 ? find("users", managerId) : user;
            }
            case "GET users/{id}/generatePublicApiKey": {
                find("users", id);
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                StringBuilder hex = new StringBuilder();
                for (byte b : bytes) hex.append(String.format("%02x", b));
                JsonObject token = new JsonObject();
                token.addProperty("token", hex.toString());
                return token;
            }
            case "GET users/{id}/supportNumber": {
                String number = str(attributes(serverObject()), "supportNumber");
                return new JsonPrimitive(number == null ? "" : number);
            }
            case "GET users/{id}/totalDevicesCount":
                find("users", id);
                return new JsonPrimitive(userDevices(id).size());
            case "GET android/searchNearbyPOIPoints": {
                double latitude = Double.parseDouble(first(q, "latitude")), longitude = Double.parseDouble(first(q, "longitude"));
                String poiType = first(q, "type");
                JsonArray points = new JsonArray();
                for (JsonObject poi : items("pois")) {
                    if ((poiType.isEmpty() || str(poi, "type") == null || poiType.equalsIgnoreCase(str(poi, "type")))
                            && distance(latitude, longitude, dbl(poi, "latitude"), dbl(poi, "longitude")) <= 10000) {
                        JsonObject point = new JsonObject();
                        point.addProperty("name", str(poi, "name"));
                        point.addProperty("latitude", dbl(poi, "latitude"));
                        point.addProperty("longitude", dbl(poi, "longitude"));
                        points.add(point);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("type", poiType);
                result.addProperty("latitude", latitude);
                result.addProperty("longitude", longitude);
                result.add("points", points);
                return result;
            }
            case "PUT android/logoutWithData":
            case "PUT android/fcmSwitchData": {
                // The user's token named in the body: dropped on logout, else switched on or off
                JsonObject b = obj(body), user = find("users", lng(b, "userId")), details = fcmDetails(user);
                List<JsonElement> list = details.getAsJsonArray("data").asList();
                Predicate<JsonElement> sameToken = e -> Objects.equals(str(e.getAsJsonObject(), "token"), str(b, "token"));
                if (path.endsWith("logoutWithData")) list.removeIf(sameToken);
                else list.stream().filter(sameToken).forEach(e -> e.getAsJsonObject().addProperty("disabled", bool(b, "disabled")));
                attributes(user).addProperty("fcmDetails", GSON.toJson(details));
                return null;
            }
            case "GET devices": {
                boolean all = flag(q, "all");
                long userId = num(q, "userId");
                List<Long> ids = longs(q, "id");
                List<String> uniqueIds = q.getOrDefault("uniqueId", List.of());
                return filter("devices", d -> (ids.isEmpty() || ids.contains(id(d)))
                        && (uniqueIds.isEmpty() || uniqueIds.contains(str(d, "uniqueId")))
                        && (all || userId == 0 || linked("userId", userId, "deviceId", id(d), null)));
            }
            case "POST devices": {
                JsonObject o = obj(body);
                unique("devices", o, "uniqueId", "uk_device_uniqueid");
                return create("devices", o);
            }
            case "POST drivers": {
                JsonObject o = obj(body);
                unique("drivers", o, "uniqueId", "uk_driver_uniqueid");
                return create("drivers", o);
            }
            case "GET devices/{id}/deviceLastPosition": {
                find("devices", id);
                JsonObject position = latest(id);
                if (position == null) throw new HttpError(404, "Position not found - IllegalArgumentException: device " + id);
                return position;
            }
            case "PUT devices/{id}/accumulators": {
                JsonObject device = find("devices", id), b = obj(body);
                for (String name : new String[]{"totalDistance", "hours"}) {
                    if (b.has(name) && !b.get(name).isJsonNull()) attributes(device).add(name, b.get(name));
                }
                return null;
            }
            case "GET devices/{id}/deleteAllPositionsAndEvents": {
                JsonObject device = find("devices", id);
                for (String name : new String[]{"positions", "events"}) {
                    JsonArray kept = new JsonArray();
                    for (JsonObject o : items(name)) if (lng(o, "deviceId") != id) kept.add(o);
                    data.add(name, kept);
                }
                return device;
            }
            case "PUT devices/{id}/parkingMode": {
                JsonObject device = find("devices", id);
                attributes(device).addProperty("parkingMode", flag(q, "enable"));
                return device;
            }
            case "PUT devices/deviceCumPositions": {
                JsonArray result = new JsonArray();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    for (JsonObject device : items("devices")) {
                        if (id(device) != e.getAsLong()) continue;
                        JsonObject pair = new JsonObject();
                        pair.add("device", device);
                        pair.add("position", latest(id(device)));
                        result.add(pair);
                    }
                }
                return result;
            }
            case "PUT android/deviceUpdateAttributesByEndUser": {
                JsonObject b = obj(body), device = find("devices", lng(b, "deviceId", "id"));
                JsonObject updates = b.has("attributes") ? b.getAsJsonObject("attributes") : b;
                for (Map.Entry<String, JsonElement> e : updates.entrySet()) {
                    if (!e.getKey().equals("deviceId") && !e.getKey().equals("id")) attributes(device).add(e.getKey(), e.getValue());
                }
                return device;
            }
            case "PUT android/updateFuelReadingsAttribute": {
                JsonObject device = find("devices", num(q, "deviceId"));
                attributes(device).addProperty("fuelReadings", GSON.toJson(JsonParser.parseString(body)));
                return device;
            }
            case "PUT android/calculateFuelReadings":
                return fuelExpression(first(q, "key"), flag(q, "filterRandomReading"), JsonParser.parseString(body).getAsJsonArray());
            case "GET server":
                return serverObject();
            case "PUT server":
                data.add("server", obj(body));
                return data.get("server");
            case "GET server/supportedPorts":
                return list("models");
            case "GET notifications/types":
                return list("notificationTypes");
            case "GET commands/send":
                return listFor("commands", q);
            case "POST commands/send": {
                JsonObject command = obj(body);
                list("sentCommands").add(command);
                return command;
            }
            case "GET notifications":
            case "GET commands":
            case "GET groups":
            case "GET geofences":
            case "GET drivers":
            case "GET calendars":
                return listFor(seg[0], q);
            case "GET attributes/computed":
                return listFor("attributes", q);
            case "GET pointsTransactions/allTransactions": {
                long userId = num(q, "userId"), deviceId = num(q, "deviceId");
                List<String> types = q.getOrDefault("transactionType", List.of()), purposes = q.getOrDefault("transactionPurpose", List.of());
                return filter("pointsTransactions", t -> (userId == 0 || lng(t, "userId") == userId)
                        && (deviceId == 0 || lng(t, "deviceId") == deviceId)
                        && (types.isEmpty() || types.contains(str(t, "transactionType")))
                        && (purposes.isEmpty() || purposes.contains(str(t, "transactionPurpose"))) && inRange(t, q));
            }
            case "POST permissions":
                if (!list("permissions").contains(obj(body))) list("permissions").add(obj(body));
                return null;
            case "DELETE permissions":
                if (!list("permissions").remove(obj(body))) {
                    throw new HttpError(404, "Permission not found - IllegalArgumentException: " + body);
                }
                return null;
            case "GET positions": {
                List<Long> ids = longs(q, "id");
                long deviceId = num(q, "deviceId");
                boolean range = q.containsKey("from") || q.containsKey("to");
                return filter("positions", p -> ids.isEmpty() ? (deviceId == 0 || lng(p, "deviceId") == deviceId)
                        && (range ? inRange(p, q) : p == latest(lng(p, "deviceId"))) : ids.contains(id(p)));
            }
            default:
                break;
        }
        if (ITEM_KEYS.containsKey(seg[0]) && key.toString().equals("POST " + seg[0])) return create(seg[0], obj(body));
        if (ITEM_KEYS.containsKey(seg[0]) && key.toString().equals("PUT " + seg[0] + "/{id}")) {
            JsonObject stored = find(seg[0], id);
            for (Map.Entry<String, JsonElement> e : obj(body).entrySet()) stored.add(e.getKey(), e.getValue());
            stored.addProperty("id", id);
            return stored;
        }
        if (ITEM_KEYS.containsKey(seg[0]) && key.toString().equals("DELETE " + seg[0] + "/{id}")) {
            list(seg[0]).remove(find(seg[0], id));
            return null;
        }
        if (method.equals("GET") && seg.length == 2 && seg[0].equals("reports") && REPORTS.containsKey(seg[1])) {
            return report(REPORTS.get(seg[1]), q, accept);
        }
        throw new HttpError(404, "Not found - IllegalArgumentException: " + method + " " + path);
    }

    // Endpoints with more to them

    /** Rows of a report: by device (or its group), event type, user and time; mail and exports carry no list. */
    private Object report(String store, Map<String, List<String>> q, String accept) {
        if (flag(q, "mail")) return null;
        Set<Long> devices = new HashSet<>(longs(q, "deviceId"));
        List<Long> groups = longs(q, "groupId");
        for (JsonObject d : items("devices")) if (groups.contains(lng(d, "groupId"))) devices.add(id(d));
        boolean byDevice = !devices.isEmpty() || !groups.isEmpty();
        List<String> types = q.getOrDefault("type", List.of());
        long userId = num(q, "userId");
        boolean all = flag(q, "all");
        JsonArray rows = filter(store, r -> (!byDevice || devices.contains(lng(r, "deviceId")))
                && (types.isEmpty() || types.contains("allEvents") || types.contains(str(r, "type")))
                && (userId == 0 || all || (r.has("userId") ? lng(r, "userId") == userId
                        : linked("userId", userId, "deviceId", lng(r, "deviceId"), null)))
                && inRange(r, q));
        if (accept == null || accept.contains("json") || accept.contains("*/*")) return rows;
        // An export: the rows as CSV text under the content type asked for
        Set<String> columns = new LinkedHashSet<>();
        for (JsonElement r : rows) columns.addAll(r.getAsJsonObject().keySet());
        StringBuilder csv = new StringBuilder(String.join(",", columns)).append('\n');
        for (JsonElement r : rows) {
            csv.append(columns.stream().map(c -> {
                JsonElement v = r.getAsJsonObject().get(c);
                String s = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                return s.contains(",") || s.contains("\"") ? "\"" + s.replace("\"", "\"\"") + "\"" : s;
            }).collect(Collectors.joining(","))).append('\n');
        }
        return new Reply(accept, csv.toString());
    }

    /** A list of drivers, geofences ... narrowed by the deviceId, userId and groupId asked for. */
    private JsonArray listFor(String store, Map<String, List<String>> q) {
        boolean all = flag(q, "all"), drivers = store.equals("drivers");
        return filter(store, o -> {
            for (String owner : new String[]{"deviceId", "userId", "groupId"}) {
                long ownerId = num(q, owner);
                boolean skip = ownerId == 0 || all && !drivers && owner.equals("userId");
                if (!skip && !linked(owner, ownerId, ITEM_KEYS.get(store), id(o), o)) return false;
            }
            // For drivers "all" lets in the disabled ones as well
            return !drivers || all || !bool(attributes(o), "disabled");
        });
    }

    /**
     * True when a permission links the owner to the item. When no permission links that owner to
     * any item of the kind, the item's own owner field decides (own == null: every item).
     */
    private boolean linked(String ownerKey, long ownerId, String itemKey, long itemId, JsonObject own) {
        boolean named = false;
        for (JsonObject p : items("permissions")) {
            if (p.has(ownerKey) && lng(p, ownerKey) == ownerId && p.has(itemKey)) {
                named = true;
                if (lng(p, itemKey) == itemId) return true;
            }
        }
        return !named && (own == null || lng(own, ownerKey) == ownerId);
    }

    private List<JsonObject> userDevices(long userId) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject d : items("devices")) if (linked("userId", userId, "deviceId", id(d), null)) devices.add(d);
        return devices;
    }

    private static boolean ofType(JsonObject user, String userType) {
        boolean admin = bool(user, "administrator"), distributor = bool(user, "distributor");
        boolean limited = lng(user, "userLimit") != 0;
        switch (userType == null ? "" : userType) {
            case "ADMINISTRATOR": return admin;
            case "DISTRIBUTOR": return distributor;
            case "LIMITED": return limited && !admin && !distributor;
            case "STANDARD": return !limited && !admin && !distributor;
            default: return true;
        }
    }

    /** Sets (or, with extend, moves on by the days/months/years given) the expiration time of a user or device. */
    private JsonObject expiration(String store, JsonObject b, boolean extend) {
        JsonObject o = find(store, lng(b, "id", store.equals("users") ? "userId" : "deviceId"));
        Instant time = null;
        if (extend) {
            Instant current = time(str(o, "expirationTime"));
            ZonedDateTime t = (current == null || current.isBefore(Instant.now()) ? Instant.now() : current).atZone(ZoneOffset.UTC);
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                String k = e.getKey().toLowerCase();
                if (k.contains("day")) t = t.plusDays(e.getValue().getAsLong());
                else if (k.contains("month")) t = t.plusMonths(e.getValue().getAsLong());
                else if (k.contains("year")) t = t.plusYears(e.getValue().getAsLong());
            }
            time = t.toInstant();
        } else {
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                String k = e.getKey().toLowerCase();
                if (time == null && e.getValue().isJsonPrimitive() && (k.contains("time") || k.contains("date") || k.contains("expir"))) {
                    JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                    time = v.isNumber() ? Instant.ofEpochMilli(v.getAsLong()) : time(v.getAsString());
                }
            }
            if (time == null) throw new HttpError(400, "Expiration time is needed - IllegalArgumentException: " + b);
        }
        o.addProperty("expirationTime", TIME.format(time));
        return o;
    }

    /** The piecewise-linear litres expression over the sensor attribute key, base64 coded. */
    private static JsonObject fuelExpression(String key, boolean filterRandom, JsonArray body) {
        List<double[]> readings = new ArrayList<>();
        for (JsonElement e : body) readings.add(reading(e.getAsJsonObject()));
        readings.sort(Comparator.comparingDouble(r -> r[0]));
        List<double[]> kept = new ArrayList<>();
        for (double[] r : readings) {
            double[] last = kept.isEmpty() ? null : kept.get(kept.size() - 1);
            if (last == null || r[0] != last[0] && !(filterRandom && r[1] < last[1])) kept.add(r);
        }
        if (kept.size() < 2) throw new HttpError(400, "At least two readings are needed - IllegalArgumentException: " + kept.size());
        StringBuilder expression = new StringBuilder();
        for (int i = 0; i < kept.size() - 1; i++) {
            double[] a = kept.get(i), b = kept.get(i + 1);
            String line = plain(a[1]) + " + (" + key + " - " + plain(a[0]) + ") * " + plain((b[1] - a[1]) / (b[0] - a[0]));
            expression.append(i < kept.size() - 2 ? key + " <= " + plain(b[0]) + " ? " + line + " : " : line);
        }
        JsonObject value = new JsonObject();
        value.addProperty("value", Base64.getEncoder().encodeToString(expression.toString().getBytes(StandardCharsets.UTF_8)));
        return value;
    }

    /** {sensor value, litres} of one reading: by name when named so, else its first two numbers. */
    private static double[] reading(JsonObject o) {
        String x = str(o, "sensorValue", "value", "reading"), y = str(o, "litres", "liters", "fuel");
        if (x != null && y != null) return new double[]{Double.parseDouble(x), Double.parseDouble(y)};
        double[] r = new double[2];
        int n = 0;
        for (JsonElement v : o.asMap().values()) {
            if (n < 2 && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) r[n++] = v.getAsDouble();
        }
        return r;
    }

    private JsonObject latest(long deviceId) {
        JsonObject best = null;
        for (JsonObject p : items("positions")) {
            if (lng(p, "deviceId") == deviceId && (best == null || !timeOf(p).isBefore(timeOf(best)))) best = p;
        }
        return best;
    }

    // Store helpers

    private JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private List<JsonObject> items(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(name)) items.add(e.getAsJsonObject());
        return items;
    }

    private JsonArray filter(String name, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        for (JsonObject o : items(name)) if (keep.test(o)) result.add(o);
        return result;
    }

    private JsonObject find(String store, long id) {
        for (JsonObject o : items(store)) if (id(o) == id) return o;
        String kind = Character.toUpperCase(store.charAt(0)) + store.substring(1, store.length() - 1);
        throw new HttpError(404, kind + " not found - IllegalArgumentException: " + kind + " " + id + " does not exist");
    }

    private JsonObject create(String store, JsonObject o) {
        o.addProperty("id", ++lastId);
        list(store).add(o);
        return o;
    }

    private void unique(String store, JsonObject o, String field, String uniqueKey) {
        String value = str(o, field);
        for (JsonObject other : items(store)) {
            if (value != null && value.equalsIgnoreCase(str(other, field))) {
                throw new HttpError(400, "Duplicate entry '" + value + "' for key '" + uniqueKey
                        + "' - MySQLIntegrityConstraintViolationException: Duplicate entry '" + value + "'");
            }
        }
    }

    private JsonObject serverObject() {
        if (!data.has("server")) data.add("server", new JsonObject());
        return data.getAsJsonObject("server");
    }

    private static JsonObject attributes(JsonObject o) {
        if (!o.has("attributes") || !o.get("attributes").isJsonObject()) o.add("attributes", new JsonObject());
        return o.getAsJsonObject("attributes");
    }

    /** A user's push tokens, {"data":[{"token":…,"disabled":…}]}, kept as JSON text in its attributes. */
    private static JsonObject fcmDetails(JsonObject user) {
        String stored = str(attributes(user), "fcmDetails");
        JsonObject details = stored == null ? new JsonObject() : obj(stored);
        if (!details.has("data")) details.add("data", new JsonArray());
        return details;
    }

    // JSON and request helpers

    private static JsonObject obj(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static long id(JsonObject o) {
        return lng(o, "id");
    }

    /** The first of the keys present as a number (0 when none is). */
    private static long lng(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsLong();
        }
        return 0;
    }

    private static double dbl(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
    }

    /** The first of the keys present as a plain value, as text (null when none is). */
    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        }
        return null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    private static boolean contains(JsonObject o, String text, String... fields) {
        for (String f : fields) {
            String v = str(o, f);
            if (text == null || v != null && v.toLowerCase().contains(text.toLowerCase())) return true;
        }
        return false;
    }

    /** Query or form parameters; a query keeps '+' as it is (a time zone), a form reads it as a space. */
    private static Map<String, List<String>> params(String raw, boolean form) {
        Map<String, List<String>> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            String[] kv = (form ? pair : pair.replace("+", "%2B")).split("=", 2);
            params.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static String first(Map<String, List<String>> q, String key) {
        return q.containsKey(key) ? q.get(key).get(0) : "";
    }

    private static long num(Map<String, List<String>> q, String key) {
        return first(q, key).isEmpty() ? 0 : Long.parseLong(first(q, key));
    }

    private static boolean flag(Map<String, List<String>> q, String key) {
        return Boolean.parseBoolean(first(q, key));
    }

    private static List<Long> longs(Map<String, List<String>> q, String key) {
        return q.getOrDefault(key, List.of()).stream().map(Long::parseLong).collect(Collectors.toList());
    }

    private static boolean inRange(JsonObject row, Map<String, List<String>> q) {
        Instant t = null, from = time(first(q, "from")), to = time(first(q, "to"));
        for (String f : TIME_FIELDS) if (t == null) t = time(str(row, f));
        return t == null || (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
    }

    private static Instant timeOf(JsonObject row) {
        for (String f : TIME_FIELDS) if (time(str(row, f)) != null) return time(str(row, f));
        return Instant.MIN;
    }

    /** An ISO-8601 time (offset as +05:30, +0530 or Z, or none for UTC), a date, or epoch millis. */
    private static Instant time(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim().replace(' ', 'T').replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        try {
            return OffsetDateTime.parse(t).toInstant();
        } catch (DateTimeParseException e) {
            // not with an offset
        }
        try {
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            // not a local time
        }
        try {
            return LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (DateTimeParseException e) {
            // not a date
        }
        try {
            return Instant.ofEpochMilli(Long.parseLong(t));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A non-JSON answer (an export). */
    private static final class Reply {
        final String type;
        final String text;

        Reply(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /** An answer with an error status and a text body. */
    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String text) {
            super(text);
            this.code = code;
        }
    }
}
