/*
 * Stand-in for the fleet-tracking server that the app talks to, which can't be had here. A small
 * working replacement on the JDK's HttpServer and Gson: it serves every endpoint that the app
 * calls, under the names of R.string, with the parameter names the app sends, and computes each
 * answer from its data file and the request. The data's days are relative to the current day.
 * Settings: -Dfleet.port (default 8765, the port of R.string.url_api) and -Dfleet.data (default
 * stubs/server/data.json; the images lie in images/ beside it). Start: see README.md.
 */
package fleetserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class FleetServer {
    // The app sends "2026/12/07T00:00:00", or "2026/12/7T23:59:59" once a date is picked.
    static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("yyyy/M/d'T'H:m:s");
    static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static class Signal {
        LocalDateTime time;
        double lat, lng;
        int speed, status, sensor;
        String address;
    }

    static class Trip {
        LocalDateTime start, end;
        int fare, waitSeconds;
        boolean checker, meterError;
    }

    static class Car {
        JsonObject data, driver;
        int id, maxSpeed;
        final List<Signal> signals = new ArrayList<>();
        final List<Trip> trips = new ArrayList<>();
        final List<JsonArray> images = new ArrayList<>();
    }

    private final JsonArray users;
    private final List<Car> cars = new ArrayList<>();
    private final Path imageDir;
    private HttpServer http;
    /** For tests: each request as "METHOD /api/...?query", in the order received. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** For tests: endpoint to the body it answers instead (status 200; "" gives 204, no body), or to null for a server error. */
    public final Map<String, String> forced = Collections.synchronizedMap(new HashMap<>());
    /** For tests: how long each answer is held back, in milliseconds. */
    public volatile long delayMillis;

    public FleetServer(Path dataFile) throws IOException {
        JsonObject root = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        imageDir = dataFile.toAbsolutePath().getParent().resolve("images");
        users = root.getAsJsonArray("users");
        LocalDate today = LocalDate.now();
        for (JsonElement e : root.getAsJsonArray("cars")) {
            Car car = new Car();
            car.data = e.getAsJsonObject();
            car.id = car.data.get("CarID").getAsInt();
            car.maxSpeed = car.data.get("MaxSpeed").getAsInt();
            for (JsonElement d : root.getAsJsonArray("drivers"))
                if (d.getAsJsonObject().get("DriverID").equals(car.data.get("DriverID"))) car.driver = d.getAsJsonObject();
            for (JsonElement r : car.data.getAsJsonArray("signals")) {
                JsonArray a = r.getAsJsonArray();
                Signal s = new Signal();
                s.time = at(today, a.get(0), a.get(1));
                s.lat = a.get(2).getAsDouble();
                s.lng = a.get(3).getAsDouble();
                s.speed = a.get(4).getAsInt();
                s.status = a.get(5).getAsInt();
                s.sensor = a.get(6).getAsInt();
                s.address = a.get(7).getAsString();
                car.signals.add(s);
            }
            for (JsonElement r : car.data.getAsJsonArray("trips")) {
                JsonArray a = r.getAsJsonArray();
                Trip t = new Trip();
                t.start = at(today, a.get(0), a.get(1));
                t.end = a.get(2).isJsonNull() ? null : at(today, a.get(0), a.get(2));
                t.fare = a.get(3).getAsInt();
                t.waitSeconds = a.get(4).getAsInt();
                t.checker = a.get(5).getAsInt() == 1;
                t.meterError = a.get(6).getAsInt() == 1;
                car.trips.add(t);
            }
            for (JsonElement r : car.data.getAsJsonArray("images")) car.images.add(r.getAsJsonArray());
            cars.add(car);
        }
    }

    private static LocalDateTime at(LocalDate today, JsonElement day, JsonElement time) {
        return today.plusDays(day.getAsInt()).atTime(LocalTime.parse(time.getAsString()));
    }

    public FleetServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("fleet.port", 8765);
        new FleetServer(Paths.get(System.getProperty("fleet.data", "stubs/server/data.json"))).start(port);
        System.out.println("Fleet server on http://localhost:" + port + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        String query = exchange.getRequestURI().getRawQuery();
        // A POST (sign-in, password change) sends its form in the body.
        if (exchange.getRequestMethod().equals("POST")) query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            if (forced.containsKey(endpoint)) {
                body = forced.get(endpoint) == null ? null : forced.get(endpoint).getBytes(StandardCharsets.UTF_8);
                if (body == null) status = 500;
                else if (body.length == 0) status = 204;
            } else if (endpoint.equals("image")) {
                body = image(q.get("Name"));
                type = "image/png";
            } else {
                body = answer(endpoint, q).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            if (status == 200) status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    String answer(String endpoint, Map<String, String> q) {
        switch (endpoint) {
            case "login": {
                JsonObject u = user(q.get("UserName"));
                if (u == null || !u.get("Password").getAsString().equals(q.get("Password"))) return "null";
                JsonObject copy = u.deepCopy();
                copy.remove("Password");
                return copy.toString();
            }
            case "change_pass": {
                JsonObject u = user(q.get("UserName"));
                if (u == null || q.get("Password") == null || q.get("Password").isEmpty()) return "false";
                u.addProperty("Password", q.get("Password"));
                return "true";
            }
            case "listcarinfo_taxi": return listCarInfo(q).toString();
            case "car_detail_by_id": return carDetail(car(Integer.parseInt(q.get("CarID")))).toString();
            case "chart_co_khach": return chartCoKhach(q).toString();
            case "chart_kinh_doanh": return perCar(q, this::chartKinhDoanh).toString();
            case "listcarsignal": return carSignals(carByPlate(q.get("CarPlate")), date(q, "FromDate"), date(q, "ToDate")).toString();
            case "BAO_CAO_HANH_TRINH": return report1(q).toString();
            case "BAO_CAO_TOC_DO": return report2(q).toString();
            case "BAO_CAO_QUA_TOC_DO": return perCar(q, this::report3).toString();
            case "BAO_CAO_THOI_GIAN_LAI": return perCar(q, this::report4).toString();
            case "BAO_CAO_DUNG_DO": return perCar(q, this::report5).toString();
            case "BAO_CAO_THEO_XE": return perCar(q, this::report6).toString();
            case "BAO_CAO_NHIEN_LIEU": return perCar(q, this::report7).toString();
            case "BAO_CAO_CHI_TIET_DOANH_THU": return perCar(q, this::report8).toString();
            case "BAO_CAO_DOANH_THU_THEO_NGAY": return perCar(q, this::report9).toString();
            case "listcarimage": return carImages(q).toString();
            default: throw new IllegalArgumentException("unknown endpoint " + endpoint);
        }
    }

    private JsonObject user(String userName) {
        for (JsonElement u : users)
            if (u.getAsJsonObject().get("UserName").getAsString().equals(userName)) return u.getAsJsonObject();
        return null;
    }

    private Car car(int id) {
        for (Car c : cars) if (c.id == id) return c;
        throw new IllegalArgumentException("unknown car " + id);
    }

    private Car carByPlate(String plate) {
        for (Car c : cars) if (c.data.get("CarPlate").getAsString().equals(plate)) return c;
        throw new IllegalArgumentException("unknown car " + plate);
    }

    /** The cars of the user's group. */
    private List<Car> carsOf(Map<String, String> q) {
        List<Car> list = new ArrayList<>();
        for (Car c : cars) if (c.data.get("GroupID").getAsString().equals(q.get("GroupID"))) list.add(c);
        return list;
    }

    private static LocalDateTime date(Map<String, String> q, String name) {
        return LocalDateTime.parse(q.get(name).trim(), IN);
    }

    interface CarRows {
        void add(Car car, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows);
    }

    /** Rows for each car of the ";"-separated Cars list, within StartDate..EndDate. */
    private JsonArray perCar(Map<String, String> q, CarRows rows) {
        JsonArray out = new JsonArray();
        for (String id : q.get("Cars").split(";")) {
            if (!id.trim().isEmpty()) rows.add(car(Integer.parseInt(id.trim())), date(q, "StartDate"), date(q, "EndDate"), q, out);
        }
        return out;
    }

    // ---- rules on signals and trips ----

    static List<Signal> inRange(Car c, LocalDateTime from, LocalDateTime to) {
        List<Signal> list = new ArrayList<>();
        for (Signal s : c.signals) if (!s.time.isBefore(from) && !s.time.isAfter(to)) list.add(s);
        return list;
    }

    static double km(Signal a, Signal b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static double km(List<Signal> s, int first, int last) {
        double sum = 0;
        for (int i = first; i < last; i++) sum += km(s.get(i), s.get(i + 1));
        return round(sum);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Maximal runs [first, last] of consecutive signals that match. */
    static List<int[]> runs(List<Signal> s, Predicate<Signal> match) {
        List<int[]> list = new ArrayList<>();
        for (int i = 0; i < s.size(); i++) {
            if (!match.test(s.get(i))) continue;
            int j = i;
            while (j + 1 < s.size() && match.test(s.get(j + 1))) j++;
            list.add(new int[]{i, j});
            i = j;
        }
        return list;
    }

    /** Seconds from the start of a run to the signal after it, where the car moves again, or to its last signal. */
    static long seconds(List<Signal> s, int[] run) {
        return Duration.between(s.get(run[0]).time, s.get(Math.min(run[1] + 1, s.size() - 1)).time).getSeconds();
    }

    /** Seconds that the car has stood still at signal i (0 while it moves). */
    static long standingSeconds(List<Signal> s, int i) {
        int first = i;
        while (first >= 0 && s.get(first).speed == 0) first--;
        return first == i ? 0 : Duration.between(s.get(first + 1).time, s.get(i).time).getSeconds();
    }

    static int index(List<Signal> s, LocalDateTime t, boolean atOrAfter) {
        int found = -1;
        for (int i = 0; i < s.size(); i++) {
            if (atOrAfter ? !s.get(i).time.isBefore(t) : !s.get(i).time.isAfter(t)) {
                found = i;
                if (atOrAfter) break;
            }
        }
        return found < 0 ? (atOrAfter ? s.size() - 1 : 0) : found;
    }

    /** Km with the passenger: from the trip's start to its end, or to the newest signal while it lasts. */
    static double tripKm(Car c, Trip t) {
        return km(c.signals, index(c.signals, t.start, true), t.end == null ? c.signals.size() - 1 : index(c.signals, t.end, false));
    }

    /** Empty km before the trip: since the end of the same day's previous trip, or the day's first signal. */
    static double emptyKmBefore(Car c, Trip t) {
        LocalDateTime since = t.start.toLocalDate().atStartOfDay();
        for (Trip o : c.trips) if (o.end != null && !o.end.isAfter(t.start) && o.end.isAfter(since)) since = o.end;
        return km(c.signals, index(c.signals, since, true), index(c.signals, t.start, true));
    }

    static List<Trip> trips(Car c, LocalDateTime from, LocalDateTime to) {
        List<Trip> list = new ArrayList<>();
        for (Trip t : c.trips) if (!t.start.isBefore(from) && !t.start.isAfter(to)) list.add(t);
        return list;
    }

    private static LocalDateTime dayStart() {
        return LocalDate.now().atStartOfDay();
    }

    private static LocalDateTime dayEnd() {
        return LocalDate.now().atTime(23, 59, 59);
    }

    private static Trip lastTrip(Car c) {
        Trip last = null;
        for (Trip t : c.trips) if (last == null || t.start.isAfter(last.start)) last = t;
        return last;
    }

    // ---- endpoints ----

    /** The car's state from its newest signal, and its takings from today's trips. */
    private JsonObject state(Car c) {
        Signal s = c.signals.get(c.signals.size() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("CarID", c.id);
        o.addProperty("CarPlate", c.data.get("CarPlate").getAsString());
        o.addProperty("CarNumber", c.data.get("CarNumber").getAsString());
        o.addProperty("Speed", s.speed);
        o.addProperty("MaxSpeed", c.maxSpeed);
        o.addProperty("OpenEngine", (s.sensor & 0x01) == 1);
        o.addProperty("SOS", (s.sensor & 0x10) == 0x10);
        o.addProperty("NoSignal", s.status == 3);
        o.addProperty("NoGPS", s.status == 2);
        o.addProperty("SecondNumber", standingSeconds(c.signals, c.signals.size() - 1));
        o.addProperty("Address", s.address);
        Trip last = lastTrip(c);
        o.addProperty("CoKhach", last != null && last.end == null);
        int money = 0;
        List<Trip> today = trips(c, dayStart(), dayEnd());
        for (Trip t : today) money += t.fare;
        o.addProperty("SoCuoc", today.size());
        o.addProperty("TienCuoc", last == null ? 0 : last.fare);
        o.addProperty("TienTrongNgay", money);
        return o;
    }

    private JsonArray listCarInfo(Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (Car c : carsOf(q)) {
            JsonObject o = state(c);
            o.addProperty("ExpiredService", false);
            o.addProperty("HaveCamera", c.data.get("HaveCamera").getAsBoolean());
            out.add(o);
        }
        return out;
    }

    private JsonObject carDetail(Car c) {
        JsonObject o = state(c);
        List<Signal> s = c.signals;
        Signal now = s.get(s.size() - 1), before = s.get(Math.max(s.size() - 2, 0));
        o.addProperty("GroupName", groupName(c));
        o.addProperty("DriverName", c.driver.get("DriverName").getAsString());
        o.addProperty("DriverLicenseNo", c.driver.get("DriverLicenseNo").getAsString());
        o.addProperty("Phone", c.driver.get("Phone").getAsString());
        o.addProperty("CarLicenseNoDate", c.data.get("CarLicenseNoDate").getAsString());
        o.addProperty("Lat", now.lat);
        o.addProperty("Lng", now.lng);
        o.addProperty("D_Lat", round6(now.lat - before.lat));
        o.addProperty("D_Lng", round6(now.lng - before.lng));
        o.addProperty("LastTime", now.time.format(OUT));
        o.addProperty("MechanicSpeed", now.speed);
        List<Signal> today = inRange(c, dayStart(), dayEnd());
        double dayKm = km(today, 0, today.size() - 1);
        o.addProperty("KM", dayKm);
        o.addProperty("OverCount", runs(today, x -> x.speed > c.maxSpeed).size());
        Trip last = lastTrip(c);
        if (last != null) {
            o.addProperty("Checker", last.checker);
            o.addProperty("TinhTienCho", last.waitSeconds > 0);
            o.addProperty("KetThucCuoc", last.end != null);
            o.addProperty("KmRong", emptyKmBefore(c, last));
            o.addProperty("ThoiDiemLenXe", last.start.format(OUT));
            o.addProperty("KmKhachDi", tripKm(c, last));
            o.addProperty("ThoiDiemXuongXe", (last.end == null ? now.time : last.end).format(OUT));
            o.addProperty("ThoiGianCho", last.waitSeconds);
        }
        double withPassenger = 0;
        for (Trip t : trips(c, dayStart(), dayEnd())) withPassenger += tripKm(c, t);
        o.addProperty("KmTrongNgay", round(withPassenger));
        o.addProperty("KmRongTrongNgay", round(dayKm - withPassenger));
        return o;
    }

    private static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    private String groupName(Car c) {
        for (JsonElement u : users)
            if (u.getAsJsonObject().get("GroupID").equals(c.data.get("GroupID"))) return u.getAsJsonObject().get("GroupName").getAsString();
        return "";
    }

    private JsonArray chartCoKhach(Map<String, String> q) {
        int with = 0, without = 0;
        for (Car c : carsOf(q)) {
            if (state(c).get("CoKhach").getAsBoolean()) with++;
            else without++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("CoKhach", with);
        o.addProperty("KhongCoKhach", without);
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    private void chartKinhDoanh(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        int money = 0;
        for (Trip t : trips(c, from, to)) money += t.fare;
        JsonObject o = carRow(c);
        o.addProperty("CarNumber", c.data.get("CarNumber").getAsInt());
        o.addProperty("TongTien", money);
        rows.add(o);
    }

    private JsonObject carRow(Car c) {
        JsonObject o = new JsonObject();
        o.addProperty("CarID", c.id);
        o.addProperty("CarPlate", c.data.get("CarPlate").getAsString());
        return o;
    }

    private JsonObject driverRow(Car c) {
        JsonObject o = carRow(c);
        o.addProperty("DriverName", c.driver.get("DriverName").getAsString());
        o.addProperty("DriverLicenseNo", c.driver.get("DriverLicenseNo").getAsString());
        return o;
    }

    private static void point(JsonObject o, String prefix, Signal s) {
        o.addProperty(prefix + "Lat", s.lat);
        o.addProperty(prefix + "Lng", s.lng);
        o.addProperty(prefix + "Time", s.time.format(OUT));
        o.addProperty(prefix + "Address", s.address);
    }

    private JsonArray carSignals(Car c, LocalDateTime from, LocalDateTime to) {
        JsonArray out = new JsonArray();
        List<Signal> s = inRange(c, from, to);
        for (int i = 0; i < s.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("CarID", c.id);
            o.addProperty("Speed", s.get(i).speed);
            o.addProperty("Lat", s.get(i).lat);
            o.addProperty("Lng", s.get(i).lng);
            o.addProperty("SecondNumber", standingSeconds(s, i));
            o.addProperty("Status", s.get(i).status);
            o.addProperty("RealTime", s.get(i).time.format(OUT));
            o.addProperty("Sensor", s.get(i).sensor);
            o.addProperty("Address", s.get(i).address);
            out.add(o);
        }
        return out;
    }

    private JsonArray report1(Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (Signal s : inRange(car(Integer.parseInt(q.get("CarID"))), date(q, "StartDate"), date(q, "EndDate"))) {
            JsonObject o = new JsonObject();
            o.addProperty("RealTime", s.time.format(OUT));
            o.addProperty("Lat", s.lat);
            o.addProperty("Lng", s.lng);
            o.addProperty("Address", s.address);
            out.add(o);
        }
        return out;
    }

    /** One speed a Time minutes: the first signal at or after each step. */
    private JsonArray report2(Map<String, String> q) {
        JsonArray out = new JsonArray();
        int step = Integer.parseInt(q.get("Time"));
        LocalDateTime next = null;
        for (Signal s : inRange(car(Integer.parseInt(q.get("CarID"))), date(q, "StartDate"), date(q, "EndDate"))) {
            if (next != null && s.time.isBefore(next)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", out.size() + 1);
            o.addProperty("RealTime", s.time.format(OUT));
            o.addProperty("Speed", s.speed);
            out.add(o);
            next = s.time.plusMinutes(step);
        }
        return out;
    }

    /** Stretches above the car's limit by more than Speed km/h. */
    private void report3(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        int over = Integer.parseInt(q.get("Speed"));
        List<Signal> s = inRange(c, from, to);
        for (int[] r : runs(s, x -> x.speed > c.maxSpeed + over)) {
            JsonObject o = carRow(c);
            point(o, "Start", s.get(r[0]));
            point(o, "End", s.get(r[1]));
            o.addProperty("StartSpeed", s.get(r[0]).speed);
            o.addProperty("EndSpeed", s.get(r[1]).speed);
            o.addProperty("MaxSpeed", maxSpeed(s, r));
            o.addProperty("CMaxSpeed", c.maxSpeed);
            rows.add(o);
        }
    }

    private static int maxSpeed(List<Signal> s, int[] r) {
        int max = 0;
        for (int i = r[0]; i <= r[1]; i++) max = Math.max(max, s.get(i).speed);
        return max;
    }

    /** Driving stretches: from the first moving signal to the signal where the car stands again. */
    private void report4(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        List<Signal> s = inRange(c, from, to);
        for (int[] r : runs(s, x -> x.speed > 0)) {
            JsonObject o = driverRow(c);
            o.addProperty("CarID", String.valueOf(c.id));
            o.addProperty("ReportDate", s.get(r[0]).time.toLocalDate().toString());
            point(o, "Start", s.get(r[0]));
            point(o, "End", s.get(Math.min(r[1] + 1, s.size() - 1)));
            o.addProperty("Time", seconds(s, r));
            o.addProperty("Km", km(s, r[0], Math.min(r[1] + 1, s.size() - 1)));
            rows.add(o);
        }
    }

    /** Stops (engine on) and parkings (engine off) of at least Time minutes. */
    private void report5(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        long min = Long.parseLong(q.get("Time")) * 60;
        List<Signal> s = inRange(c, from, to);
        for (int[] r : runs(s, x -> x.speed == 0)) {
            if (seconds(s, r) < min) continue;
            JsonObject o = driverRow(c);
            o.addProperty("Lat", s.get(r[0]).lat);
            o.addProperty("Lng", s.get(r[0]).lng);
            o.addProperty("StopTime", s.get(r[0]).time.format(OUT));
            o.addProperty("SecondNumber", seconds(s, r));
            o.addProperty("Address", s.get(r[0]).address);
            o.addProperty("Sensor", s.get(r[0]).sensor);
            rows.add(o);
        }
    }

    /** Km, over-speed stretches counted by how far the highest speed was over the limit, and stops. */
    private void report6(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        List<Signal> s = inRange(c, from, to);
        int[] count = new int[4];
        double[] kmOver = new double[4];
        List<int[]> over = runs(s, x -> x.speed > c.maxSpeed);
        for (int[] r : over) {
            int by = maxSpeed(s, r) - c.maxSpeed;
            int band = by < 5 ? -1 : by < 10 ? 0 : by < 20 ? 1 : by < 35 ? 2 : 3;
            if (band < 0) continue;
            count[band]++;
            kmOver[band] += km(s, r[0], Math.min(r[1] + 1, s.size() - 1));
        }
        JsonObject o = driverRow(c);
        o.addProperty("GroupID", c.data.get("GroupID").getAsString());
        o.addProperty("GroupName", groupName(c));
        o.addProperty("TypeOfTransportName", c.data.get("TypeOfTransportName").getAsString());
        o.addProperty("Km", km(s, 0, s.size() - 1));
        String[] bands = {"5To10", "10To20", "20To35", "35"};
        for (int i = 0; i < 4; i++) {
            o.addProperty("OverSpeedCount" + bands[i], count[i]);
            o.addProperty("KmOverSpeed" + bands[i], round(kmOver[i]));
        }
        o.addProperty("OverSpeedCount", over.size());
        o.addProperty("StopCount", runs(s, x -> x.speed == 0).size());
        o.addProperty("RunningCount", runs(s, x -> x.speed > 0).size());
        rows.add(o);
    }

    private void report7(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        List<Signal> s = inRange(c, from, to);
        double km = km(s, 0, s.size() - 1), norm = c.data.get("FuelNorm").getAsDouble();
        JsonObject o = carRow(c);
        o.addProperty("Distance1", km);
        o.addProperty("FuelName", c.data.get("FuelName").getAsString());
        o.addProperty("FuelNorm", norm);
        o.addProperty("TheoryFuel", round(km / 100 * norm));
        rows.add(o);
    }

    /** The finished trips in the range; the app's Status "0" asks for all of them. */
    private void report8(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        for (Trip t : trips(c, from, to)) {
            if (t.end == null) continue;
            JsonObject o = driverRow(c);
            o.addProperty("STT", rows.size() + 1);
            o.addProperty("CarNumber", c.data.get("CarNumber").getAsString());
            point(o, "Start", c.signals.get(index(c.signals, t.start, true)));
            point(o, "End", c.signals.get(index(c.signals, t.end, false)));
            o.addProperty("StartTime", t.start.format(OUT));
            o.addProperty("EndTime", t.end.format(OUT));
            o.addProperty("KmRongTruoc", emptyKmBefore(c, t));
            o.addProperty("KmKhachDi", tripKm(c, t));
            o.addProperty("ThoiGianCho", t.waitSeconds);
            o.addProperty("TinhTienCho", t.waitSeconds > 0);
            o.addProperty("TienCuoc", t.fare);
            o.addProperty("TienThucThu", t.fare);
            o.addProperty("Checker", t.checker);
            o.addProperty("FulseError", t.meterError);
            rows.add(o);
        }
    }

    /** Per day with signals: km with and without passenger, takings, trips and meter errors. */
    private void report9(Car c, LocalDateTime from, LocalDateTime to, Map<String, String> q, JsonArray rows) {
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            LocalDateTime start = day.atStartOfDay().isBefore(from) ? from : day.atStartOfDay();
            LocalDateTime end = day.atTime(23, 59, 59).isAfter(to) ? to : day.atTime(23, 59, 59);
            List<Signal> s = inRange(c, start, end);
            if (s.isEmpty()) continue;
            double withPassenger = 0;
            int money = 0, errors = 0;
            List<Trip> trips = trips(c, start, end);
            for (Trip t : trips) {
                withPassenger += tripKm(c, t);
                money += t.fare;
                if (t.meterError) errors++;
            }
            JsonObject o = carRow(c);
            o.addProperty("STT", rows.size() + 1);
            o.addProperty("CarNumber", c.data.get("CarNumber").getAsString());
            o.addProperty("Date", day.toString());
            o.addProperty("KmTrongNgay", round(withPassenger));
            o.addProperty("KmRongTrongNgay", round(km(s, 0, s.size() - 1) - withPassenger));
            o.addProperty("TienTrongNgay", money);
            o.addProperty("SoCuocTrongNgay", trips.size());
            o.addProperty("ChichXungTrongNgay", errors);
            rows.add(o);
        }
    }

    private JsonArray carImages(Map<String, String> q) {
        Car c = car(Integer.parseInt(q.get("CarID")));
        LocalDateTime from = date(q, "FromDate"), to = date(q, "ToDate");
        JsonArray out = new JsonArray();
        for (JsonArray a : c.images) {
            LocalDateTime t = at(LocalDate.now(), a.get(0), a.get(1));
            if (t.isBefore(from) || t.isAfter(to)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Time", t.format(OUT));
            o.addProperty("CameraNo", a.get(2).getAsInt());
            o.addProperty("ImageName", a.get(3).getAsString());
            o.addProperty("Address", a.get(4).getAsString());
            out.add(o);
        }
        return out;
    }

    /** An image file that the data names, or null. */
    private byte[] image(String name) {
        for (Car c : cars)
            for (JsonArray a : c.images)
                if (a.get(3).getAsString().equals(name)) {
                    try {
                        return Files.readAllBytes(imageDir.resolve(name));
                    } catch (IOException e) {
                        return null;
                    }
                }
        return null;
    }
}
