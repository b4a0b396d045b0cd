// Stand-in for the web API's data side: companies, users, devices with readers and relays,
// person filters, persons with their access rights, and the device sync bookkeeping, all kept in
// memory from a seed JSON and answered in the shapes of the app's webApi/Models.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Not thread-safe: ApiServer calls it under one lock. */
final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final int SUCCESS = 0, ERROR = 1, VALIDATION = 2, NOT_FOUND = 3;
    // PersonDataSyncUpdateTypeEnum
    static final int NEW = 0, CARD = 1, STATE = 2, ACCESS = 3, DELETED = 4;
    private static final String[] FILTERS = {"One", "Two", "Three", "Four"};

    final JsonObject appVersion;
    final String apkPath;
    final int tokenMinutes;
    final List<JsonObject> companies, users, devices, readers, relays, filters, persons, deviceStates, syncStates, mobileDevices;
    /** Persons removed while sync rows may still name them. */
    private final Map<Integer, JsonObject> deletedPersons = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    Store(JsonObject seed) {
        companies = list(seed, "Companies");
        users = list(seed, "Users");
        devices = list(seed, "Devices");
        readers = list(seed, "Readers");
        relays = list(seed, "Relays");
        filters = list(seed, "Filters");
        persons = list(seed, "Persons");
        deviceStates = list(seed, "DeviceStates");
        syncStates = list(seed, "SyncStates");
        mobileDevices = list(seed, "MobileDevices");
        appVersion = seed.getAsJsonObject("AppVersion");
        apkPath = seed.has("ApkPath") ? s(seed, "ApkPath") : "/LatestRelease.apk";
        tokenMinutes = seed.has("TokenExpireMinutes") ? i(seed, "TokenExpireMinutes") : 60;
        for (JsonObject p : persons)
            for (JsonElement a : arr(p, "PersonAccessReaders")) {
                seen("Access", i(a.getAsJsonObject(), "Id"));
                for (JsonElement r : arr(a.getAsJsonObject(), "PersonAccessReaderRelays")) seen("AccessRelay", i(r.getAsJsonObject(), "Id"));
            }
    }

    private List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> { l.add(e.getAsJsonObject()); seen(key, i(e.getAsJsonObject(), "Id")); });
        return l;
    }

    private void seen(String key, int id) { lastIds.merge(key, id, Math::max); }

    private int nextId(String key) { return lastIds.merge(key, 1, Integer::sum); }

    // ---------------------------------------------------------------- small JSON helpers

    static int i(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }

    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    static boolean b(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    static JsonArray arr(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

    static String trim(String v) { return v == null ? "" : v.trim(); }

    static JsonObject byId(List<JsonObject> l, int id) {
        for (JsonObject o : l) if (i(o, "Id") == id) return o;
        return null;
    }

    static String now() { return LocalDateTime.now().format(DATE); }

    static JsonObject rm(int type, Object data, Errors errors) {
        JsonObject o = new JsonObject();
        o.addProperty("ResultType", type);
        o.add("Data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement e ? e : new com.google.gson.JsonPrimitive((Boolean) data));
        o.add("ModelErrors", errors == null ? new JsonArray() : errors.json());
        return o;
    }

    static JsonObject ok(Object data) { return rm(SUCCESS, data, null); }

    static JsonObject notFound() { return rm(NOT_FOUND, null, null); }

    /** ModelErrors: one ResponseModelError per field name, its messages in order. */
    static final class Errors {
        private final Map<String, List<String>> byField = new LinkedHashMap<>();

        void add(String field, String message) { byField.computeIfAbsent(field, f -> new ArrayList<>()).add(message); }

        boolean any() { return !byField.isEmpty(); }

        JsonArray json() {
            JsonArray a = new JsonArray();
            byField.forEach((field, messages) -> {
                JsonObject e = new JsonObject();
                e.addProperty("ErrorName", field);
                JsonArray m = new JsonArray();
                messages.forEach(m::add);
                e.add("Errors", m);
                a.add(e);
            });
            return a;
        }
    }

    // ---------------------------------------------------------------- users and scope

    /** The caller behind a token: its user, companies and permissions. */
    record Ctx(JsonObject user, String token, Set<Integer> companies) {
        /** Permissions: {"ManageDevices":["Mobile_List",..]}, "*" standing for any system or action. */
        boolean can(String system, String action) {
            JsonObject perms = user.getAsJsonObject("Permissions");
            if (perms == null || system == null || action == null) return false;
            for (String key : new String[]{system, "*"})
                for (JsonElement a : arr(perms, key))
                    if (a.getAsString().equals(action) || a.getAsString().equals("*")) return true;
            return false;
        }
    }

    Ctx ctx(JsonObject user, String token) {
        Set<Integer> ids = new LinkedHashSet<>();
        arr(user, "CompanyIds").forEach(e -> ids.add(e.getAsInt()));
        return new Ctx(user, token, ids);
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (trim(s(u, "Email")).equalsIgnoreCase(trim(email))) return u;
        return null;
    }

    JsonObject firstData(Ctx c, JsonObject mobile) {
        JsonObject info = new JsonObject();
        info.addProperty("Id", i(c.user(), "Id"));
        info.addProperty("Email", s(c.user(), "Email"));
        JsonArray companyList = new JsonArray();
        for (JsonObject co : companies) if (c.companies().contains(i(co, "Id"))) companyList.add(co.deepCopy());
        JsonObject data = new JsonObject();
        data.add("UserInfo", info);
        data.add("CompanyLists", companyList);
        data.add("AppVersionInfo", appVersion == null ? JsonNull.INSTANCE : appVersion.deepCopy());
        data.add("MobileDeviceInfo", registerMobile(c, mobile));
        return ok(data);
    }

    /** One MobileDeviceDto per user and phone serial, refreshed on every login. */
    private JsonObject registerMobile(Ctx c, JsonObject in) {
        int userId = i(c.user(), "Id");
        String serial = trim(s(in, "DeviceSerialNumber"));
        JsonObject m = null;
        for (JsonObject o : mobileDevices) if (i(o, "UserId") == userId && trim(s(o, "DeviceSerialNumber")).equals(serial)) m = o;
        if (m == null) {
            m = new JsonObject();
            m.addProperty("Id", nextId("MobileDevices"));
            m.addProperty("UserId", userId);
            mobileDevices.add(m);
        }
        for (String k : new String[]{"DeviceIMEI", "DeviceSerialNumber", "DeviceMake", "DeviceModel", "LastPushToken", "AppVersionCode"})
            if (in.has(k) && !in.get(k).isJsonNull()) m.addProperty(k, s(in, k));
        m.addProperty("LastActiveDate", now());
        return m.deepCopy();
    }

    private JsonObject scopedDevice(Ctx c, int id) {
        JsonObject d = byId(devices, id);
        return d != null && c.companies().contains(i(d, "CompanyId")) ? d : null;
    }

    private JsonObject scopedChild(Ctx c, List<JsonObject> l, int id) {
        JsonObject o = byId(l, id);
        return o != null && scopedDevice(c, i(o, "DeviceId")) != null ? o : null;
    }

    private JsonObject scopedCompany(Ctx c, List<JsonObject> l, int id) {
        JsonObject o = byId(l, id);
        return o != null && c.companies().contains(i(o, "CompanyId")) ? o : null;
    }

    /** The list answer: DTOs of the caller's companies that pass the $filter. */
    private static JsonArray query(Ctx c, List<JsonObject> dtos, Predicate<JsonObject> filter, String companyPath) {
        JsonArray out = new JsonArray();
        for (JsonObject o : dtos) {
            JsonElement company = ODataFilter.get(o, companyPath);
            if (company != null && !company.isJsonNull() && c.companies().contains(company.getAsInt()) && filter.test(o)) out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- devices, readers, relays

    private JsonObject deviceBase(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", i(d, "Id"));
        o.addProperty("CompanyId", i(d, "CompanyId"));
        o.addProperty("Name", s(d, "Name"));
        return o;
    }

    /** DeviceReaderDto or DeviceRelayDto: the stored row plus its Device. */
    private JsonObject withDevice(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.add("Device", deviceBase(byId(devices, i(row, "DeviceId"))));
        return o;
    }

    JsonArray deviceBases(Ctx c, Predicate<JsonObject> f) {
        return query(c, devices.stream().map(this::deviceBase).toList(), f, "CompanyId");
    }

    JsonArray mainScreenDevices(Ctx c, Predicate<JsonObject> f) {
        List<JsonObject> dtos = new ArrayList<>();
        for (JsonObject d : devices) {
            JsonObject o = d.deepCopy();
            o.addProperty("Device_BlueTooth_Is_Connected", false);
            o.addProperty("Device_Process_Layout_Expanded", false);
            JsonArray rel = new JsonArray();
            relays.stream().filter(r -> i(r, "DeviceId") == i(d, "Id")).sorted(Comparator.comparingInt(r -> i(r, "RelayNumber")))
                    .forEach(r -> { JsonObject x = r.deepCopy(); x.addProperty("RelayIsOpened", false); rel.add(x); });
            o.add("DeviceRelays", rel);
            dtos.add(o);
        }
        return query(c, dtos, f, "CompanyId");
    }

    JsonArray readerList(Ctx c, Predicate<JsonObject> f) { return query(c, readers.stream().map(this::withDevice).toList(), f, "Device/CompanyId"); }

    JsonArray relayList(Ctx c, Predicate<JsonObject> f) { return query(c, relays.stream().map(this::withDevice).toList(), f, "Device/CompanyId"); }

    JsonObject getDevice(Ctx c, int id) { JsonObject d = scopedDevice(c, id); return d == null ? notFound() : ok(d.deepCopy()); }

    JsonObject getReader(Ctx c, int id) { JsonObject r = scopedChild(c, readers, id); return r == null ? notFound() : ok(withDevice(r)); }

    JsonObject getRelay(Ctx c, int id) { JsonObject r = scopedChild(c, relays, id); return r == null ? notFound() : ok(withDevice(r)); }

    JsonObject updateLastConnectionDate(Ctx c, int id) {
        JsonObject d = scopedDevice(c, id);
        if (d == null) return notFound();
        d.addProperty("LastConnectionDate", now());
        return ok(true);
    }

    /** POST and PUT /odata/Device. Model, production date and company are fixed once created. */
    JsonObject saveDevice(Ctx c, JsonObject in, boolean add) {
        JsonObject old = add ? null : scopedDevice(c, i(in, "Id"));
        if (!add && old == null) return notFound();
        int company = add ? i(in, "CompanyId") : i(old, "CompanyId");
        if (add && !c.companies().contains(company)) throw new ApiServer.ApiException(403, null);
        int self = add ? 0 : i(old, "Id");
        Errors e = new Errors();
        String name = trim(s(in, "Name"));
        if (name.isEmpty() || name.length() > 50) e.add("Name", "Device name must be 1 to 50 characters.");
        else if (devices.stream().anyMatch(d -> i(d, "Id") != self && i(d, "CompanyId") == company && trim(s(d, "Name")).equalsIgnoreCase(name)))
            e.add("Name", "Another device of this company is already named " + name + ".");
        String serial = checkSerial(c, e, in, old);
        String mac = trim(s(in, "DeviceMacAddress")).toUpperCase(Locale.ROOT);
        if (!mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}")) e.add("DeviceMacAddress", "MAC address must look like AA:BB:CC:DD:EE:FF.");
        else if (devices.stream().anyMatch(d -> i(d, "Id") != self && trim(s(d, "DeviceMacAddress")).equalsIgnoreCase(mac)))
            e.add("DeviceMacAddress", "MAC address " + mac + " is already registered.");
        int capacity = i(in, "DeviceCardCapacity");
        if (capacity < 1 || capacity > 100000) e.add("DeviceCardCapacity", "Card capacity must be between 1 and 100000.");
        if (add && i(in, "Model") != 1) e.add("Model", "Unknown device model.");
        checkBuzzers(e, in);
        if (e.any()) return rm(VALIDATION, false, e);
        JsonObject d = old != null ? old : new JsonObject();
        if (add) {
            d.addProperty("Id", nextId("Devices"));
            d.addProperty("CompanyId", company);
            d.addProperty("Model", 1);
            d.addProperty("ProductionDate", s(in, "ProductionDate") != null ? s(in, "ProductionDate") : now());
            devices.add(d);
        }
        d.addProperty("Name", name);
        d.addProperty("DeviceCardCapacity", capacity);
        d.addProperty("DeviceMacAddress", mac);
        d.addProperty("SerialNumber", serial);
        d.addProperty("Buzzer_Ok_Time_Ms", i(in, "Buzzer_Ok_Time_Ms"));
        d.addProperty("Buzzer_Alarm_Time_Ms", i(in, "Buzzer_Alarm_Time_Ms"));
        return ok(true);
    }

    /** A 10-character, unique serial; changing an existing one needs its own permission. */
    private String checkSerial(Ctx c, Errors e, JsonObject in, JsonObject old) {
        String serial = trim(s(in, "SerialNumber"));
        int self = old == null ? 0 : i(old, "Id");
        if (old != null && !serial.equals(s(old, "SerialNumber")) && !c.can("ManageDevices", "Mobile_Change_Device_Serial_Number"))
            e.add("SerialNumber", "You are not allowed to change the serial number.");
        else if (!serial.matches("[A-Za-z0-9]{10}")) e.add("SerialNumber", "Serial number must be 10 letters or digits.");
        else if (devices.stream().anyMatch(d -> i(d, "Id") != self && trim(s(d, "SerialNumber")).equalsIgnoreCase(serial)))
            e.add("SerialNumber", "Serial number " + serial + " is already registered.");
        return serial;
    }

    private static void checkBuzzers(Errors e, JsonObject in) {
        for (String k : new String[]{"Buzzer_Ok_Time_Ms", "Buzzer_Alarm_Time_Ms"})
            if (i(in, k) < 0 || i(in, k) > 10000) e.add(k, "Buzzer time must be between 0 and 10000 ms.");
    }

    /** PUT /odata/Device/UpdateDeviceSetting: buzzer times, serial number and relay open times. */
    JsonObject updateDeviceSetting(Ctx c, JsonObject in) {
        JsonObject d = scopedDevice(c, i(in, "Id"));
        if (d == null) return notFound();
        Errors e = new Errors();
        String serial = checkSerial(c, e, in, d);
        checkBuzzers(e, in);
        Map<JsonObject, Integer> times = new LinkedHashMap<>();
        for (JsonElement x : arr(in, "DeviceRelays")) {
            JsonObject r = x.getAsJsonObject(), relay = byId(relays, i(r, "Id"));
            if (relay == null || i(relay, "DeviceId") != i(d, "Id")) e.add("DeviceRelays", "Relay " + i(r, "Id") + " does not belong to this device.");
            else if (i(r, "RelayTimeMs") < 0 || i(r, "RelayTimeMs") > 60000) e.add("RelayTimeMs", "Relay time of " + s(relay, "RelayName") + " must be between 0 and 60000 ms.");
            else times.put(relay, i(r, "RelayTimeMs"));
        }
        if (e.any()) return rm(VALIDATION, false, e);
        d.addProperty("SerialNumber", serial);
        d.addProperty("Buzzer_Ok_Time_Ms", i(in, "Buzzer_Ok_Time_Ms"));
        d.addProperty("Buzzer_Alarm_Time_Ms", i(in, "Buzzer_Alarm_Time_Ms"));
        times.forEach((relay, ms) -> relay.addProperty("RelayTimeMs", ms));
        return ok(true);
    }

    /**
     * AddReader/UpdateReader (relay=false) and AddRelay/UpdateRelay (relay=true). Readers are
     * numbered 1-2 and relays 1-24 per device, as the panel's card command has those slots.
     */
    JsonObject saveDeviceChild(Ctx c, JsonObject in, boolean add, boolean relay) {
        List<JsonObject> rows = relay ? relays : readers;
        String kind = relay ? "Relay" : "Reader";
        JsonObject old = add ? null : scopedChild(c, rows, i(in, "Id"));
        if (!add && old == null) return notFound();
        int deviceId = add ? i(in, "DeviceId") : i(old, "DeviceId"), self = add ? 0 : i(old, "Id");
        Errors e = new Errors();
        if (add && scopedDevice(c, deviceId) == null) e.add("DeviceId", "Device not found.");
        int number = i(in, kind + "Number"), max = relay ? 24 : 2;
        if (number < 1 || number > max) e.add(kind + "Number", kind + " number must be between 1 and " + max + ".");
        else if (rows.stream().anyMatch(r -> i(r, "Id") != self && i(r, "DeviceId") == deviceId && i(r, kind + "Number") == number))
            e.add(kind + "Number", "This device already has " + kind.toLowerCase(Locale.ROOT) + " number " + number + ".");
        String name = trim(s(in, kind + "Name"));
        if (name.isEmpty() || name.length() > 50) e.add(kind + "Name", kind + " name must be 1 to 50 characters.");
        if (relay) {
            if (i(in, "RelayType") < 0 || i(in, "RelayType") > 2) e.add("RelayType", "Unknown relay type.");
            if (i(in, "RelayTimeMs") < 0 || i(in, "RelayTimeMs") > 60000) e.add("RelayTimeMs", "Relay time must be between 0 and 60000 ms.");
        } else if (i(in, "Direction") < 1 || i(in, "Direction") > 3) e.add("Direction", "Unknown reader direction.");
        if (e.any()) return rm(VALIDATION, false, e);
        JsonObject r = old != null ? old : new JsonObject();
        if (add) {
            r.addProperty("Id", nextId(relay ? "Relays" : "Readers"));
            r.addProperty("DeviceId", deviceId);
            rows.add(r);
        }
        r.addProperty(kind + "Number", number);
        r.addProperty(kind + "Name", name);
        if (relay) {
            r.addProperty("RelayType", i(in, "RelayType"));
            r.addProperty("RelayTimeMs", i(in, "RelayTimeMs"));
        } else r.addProperty("Direction", i(in, "Direction"));
        return ok(true);
    }

    // ---------------------------------------------------------------- person filters

    JsonArray filterList(Ctx c, Predicate<JsonObject> f) { return query(c, filters.stream().map(JsonObject::deepCopy).toList(), f, "CompanyId"); }

    JsonObject getFilter(Ctx c, int id) { JsonObject f = scopedCompany(c, filters, id); return f == null ? notFound() : ok(f.deepCopy()); }

    private long filterUse(int filterId, int type, Set<Integer> exceptPersons) {
        String field = "Filter_" + FILTERS[type - 1] + "_Id";
        return persons.stream().filter(p -> i(p, field) == filterId && !exceptPersons.contains(i(p, "Id"))).count();
    }

    /** POST and PUT /odata/Filter. Type and company are fixed once created. */
    JsonObject saveFilter(Ctx c, JsonObject in, boolean add) {
        JsonObject old = add ? null : scopedCompany(c, filters, i(in, "Id"));
        if (!add && old == null) return notFound();
        int company = add ? i(in, "CompanyId") : i(old, "CompanyId"), type = add ? i(in, "FilterDataType") : i(old, "FilterDataType");
        if (add && !c.companies().contains(company)) throw new ApiServer.ApiException(403, null);
        int self = add ? 0 : i(old, "Id");
        Errors e = new Errors();
        if (type < 1 || type > 4) e.add("FilterDataType", "Filter type must be 1 to 4.");
        String name = trim(s(in, "Name"));
        if (name.isEmpty() || name.length() > 50) e.add("Name", "Filter name must be 1 to 50 characters.");
        else if (filters.stream().anyMatch(f -> i(f, "Id") != self && i(f, "CompanyId") == company && i(f, "FilterDataType") == type && trim(s(f, "Name")).equalsIgnoreCase(name)))
            e.add("Name", "A filter named " + name + " already exists.");
        int capacity = i(in, "Capacity");
        boolean ignore = b(in, "IgnoreCapacityControl");
        if (capacity < 0) e.add("Capacity", "Capacity cannot be negative.");
        else if (!add && !ignore && type >= 1 && type <= 4 && filterUse(self, type, Set.of()) > capacity)
            e.add("Capacity", filterUse(self, type, Set.of()) + " persons already use this filter; capacity cannot be lower.");
        if (e.any()) return rm(VALIDATION, false, e);
        JsonObject f = old != null ? old : new JsonObject();
        if (add) {
            f.addProperty("Id", nextId("Filters"));
            f.addProperty("CompanyId", company);
            f.addProperty("FilterDataType", type);
            filters.add(f);
        }
        f.addProperty("Name", name);
        f.addProperty("Capacity", capacity);
        f.addProperty("IgnoreCapacityControl", ignore);
        return ok(true);
    }

    // ---------------------------------------------------------------- persons

    private static JsonObject personBase(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", i(p, "Id"));
        o.addProperty("CompanyId", i(p, "CompanyId"));
        o.addProperty("State", b(p, "State"));
        return o;
    }

    JsonArray personList(Ctx c, Predicate<JsonObject> f) {
        List<JsonObject> dtos = new ArrayList<>();
        for (JsonObject p : persons) {
            JsonObject o = personBase(p);
            for (String k : new String[]{"EmCardId", "NameSurName", "PlateNumber", "EmailAddress", "PhoneNumber", "Description"}) o.addProperty(k, s(p, k));
            for (String n : FILTERS) {
                JsonObject filter = byId(filters, i(p, "Filter_" + n + "_Id"));
                o.add("Filter_" + n, filter == null ? JsonNull.INSTANCE : filter.deepCopy());
            }
            dtos.add(o);
        }
        return query(c, dtos, f, "CompanyId");
    }

    /** PersonAccessReaderDto list, with Reader and DeviceRelay filled; only one device's if given. */
    private JsonArray accessOf(JsonObject p, Integer deviceId) {
        JsonArray out = new JsonArray();
        for (JsonElement x : arr(p, "PersonAccessReaders")) {
            JsonObject a = x.getAsJsonObject(), reader = byId(readers, i(a, "ReaderId"));
            if (reader == null || deviceId != null && i(reader, "DeviceId") != deviceId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", i(a, "Id"));
            o.addProperty("PersonId", i(p, "Id"));
            o.add("Person", personBase(p));
            o.addProperty("ReaderId", i(reader, "Id"));
            o.add("Reader", withDevice(reader));
            JsonArray rel = new JsonArray();
            for (JsonElement y : arr(a, "PersonAccessReaderRelays")) {
                JsonObject r = y.getAsJsonObject(), relay = byId(relays, i(r, "DeviceRelayId"));
                if (relay == null) continue;
                JsonObject ro = new JsonObject();
                ro.addProperty("Id", i(r, "Id"));
                ro.addProperty("PersonAccessReaderId", i(a, "Id"));
                ro.addProperty("DeviceRelayId", i(relay, "Id"));
                ro.add("DeviceRelay", withDevice(relay));
                rel.add(ro);
            }
            o.add("PersonAccessReaderRelays", rel);
            out.add(o);
        }
        return out;
    }

    JsonObject getPerson(Ctx c, int id) {
        JsonObject p = scopedCompany(c, persons, id);
        if (p == null) return notFound();
        JsonObject o = p.deepCopy();
        o.add("PersonAccessReaders", accessOf(p, null));
        return ok(o);
    }

    JsonArray accessReaders(Ctx c, int id) {
        JsonObject p = scopedCompany(c, persons, id);
        if (p == null) throw new ApiServer.ApiException(404, null);
        return accessOf(p, null);
    }

    /** PersonDeviceDataStateDto: the readers the person's card was last written to, and when. */
    JsonArray deviceStatesOf(Ctx c, int id) {
        JsonObject p = scopedCompany(c, persons, id);
        if (p == null) throw new ApiServer.ApiException(404, null);
        JsonArray out = new JsonArray();
        for (JsonObject st : deviceStates) {
            JsonObject reader = byId(readers, i(st, "ReaderId"));
            if (i(st, "PersonId") != id || reader == null) continue;
            JsonObject o = st.deepCopy();
            o.add("Person", personBase(p));
            o.add("Reader", withDevice(reader));
            out.add(o);
        }
        return out;
    }

    /** Card numbers are 1..4294967295 (8 hex digits on the panel) and compared as numbers. */
    private static long cardNumber(String card) {
        if (card == null || !card.trim().matches("\\d{1,10}")) return -1;
        long v = Long.parseLong(card.trim());
        return v >= 1 && v <= 0xFFFFFFFFL ? v : -1;
    }

    private JsonObject cardOwner(int company, long card, int exceptPerson) {
        for (JsonObject p : persons)
            if (i(p, "CompanyId") == company && i(p, "Id") != exceptPerson && cardNumber(s(p, "EmCardId")) == card) return p;
        return null;
    }

    /** Each Filter_X_Id must be a company filter of type X with room for `adding` more persons. */
    private void checkFilters(Errors e, JsonObject in, int company, int exceptPerson, int adding) {
        for (int t = 1; t <= 4; t++) {
            String field = "Filter_" + FILTERS[t - 1] + "_Id";
            JsonObject f = byId(filters, i(in, field));
            if (f == null || i(f, "CompanyId") != company || i(f, "FilterDataType") != t) e.add(field, "Select a valid filter " + t + ".");
            else if (!b(f, "IgnoreCapacityControl") && filterUse(i(f, "Id"), t, Set.of(exceptPerson)) + adding > i(f, "Capacity"))
                e.add(field, "Filter " + s(f, "Name") + " is full (capacity " + i(f, "Capacity") + ").");
        }
    }

    /** The stored form of PersonAccessReaders; Ids of rows the person already had are kept. */
    private JsonArray parseAccess(Errors e, JsonObject in, int company, JsonObject old) {
        Map<Integer, JsonObject> before = new HashMap<>();
        if (old != null) arr(old, "PersonAccessReaders").forEach(x -> before.put(i(x.getAsJsonObject(), "ReaderId"), x.getAsJsonObject()));
        JsonArray out = new JsonArray();
        Set<Integer> seenReaders = new HashSet<>();
        for (JsonElement x : arr(in, "PersonAccessReaders")) {
            JsonObject a = x.getAsJsonObject();
            int readerId = i(a, "ReaderId");
            JsonObject reader = byId(readers, readerId), device = reader == null ? null : byId(devices, i(reader, "DeviceId"));
            if (device == null || i(device, "CompanyId") != company) { e.add("PersonAccessReaders", "Reader " + readerId + " not found."); continue; }
            if (!seenReaders.add(readerId)) { e.add("PersonAccessReaders", "Reader " + s(reader, "ReaderName") + " is listed twice."); continue; }
            JsonObject prev = before.get(readerId);
            Map<Integer, Integer> prevRelayIds = new HashMap<>();
            if (prev != null) arr(prev, "PersonAccessReaderRelays").forEach(r -> prevRelayIds.put(i(r.getAsJsonObject(), "DeviceRelayId"), i(r.getAsJsonObject(), "Id")));
            JsonObject row = new JsonObject();
            row.addProperty("Id", prev != null ? i(prev, "Id") : nextId("Access"));
            row.addProperty("ReaderId", readerId);
            JsonArray rel = new JsonArray();
            Set<Integer> seenRelays = new HashSet<>();
            for (JsonElement y : arr(a, "PersonAccessReaderRelays")) {
                int relayId = i(y.getAsJsonObject(), "DeviceRelayId");
                JsonObject relay = byId(relays, relayId);
                if (relay == null || i(relay, "DeviceId") != i(device, "Id")) e.add("PersonAccessReaders", "Relay " + relayId + " is not on the device of reader " + s(reader, "ReaderName") + ".");
                else if (seenRelays.add(relayId)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("Id", prevRelayIds.containsKey(relayId) ? prevRelayIds.get(relayId) : nextId("AccessRelay"));
                    r.addProperty("DeviceRelayId", relayId);
                    rel.add(r);
                }
            }
            row.add("PersonAccessReaderRelays", rel);
            out.add(row);
        }
        return out;
    }

    /** Validated stored form of a PersonCreateEditDto, or null with the reasons in e. */
    private JsonObject validatePerson(Errors e, JsonObject in, int company, JsonObject old) {
        int self = old == null ? 0 : i(old, "Id");
        String card = trim(s(in, "EmCardId"));
        long number = cardNumber(card);
        JsonObject owner = number < 0 ? null : cardOwner(company, number, self);
        if (number < 0) e.add("EmCardId", "Card number must be a number from 1 to 4294967295.");
        else if (owner != null) e.add("EmCardId", "Card " + card + " already belongs to " + s(owner, "NameSurName") + ".");
        String name = trim(s(in, "NameSurName"));
        if (name.isEmpty() || name.length() > 100) e.add("NameSurName", "Name must be 1 to 100 characters.");
        String email = trim(s(in, "EmailAddress"));
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.add("EmailAddress", "E-mail address is not valid.");
        checkFilters(e, in, company, self, 1);
        JsonArray access = parseAccess(e, in, company, old);
        if (e.any()) return null;
        JsonObject p = new JsonObject();
        p.addProperty("Id", self);
        p.addProperty("CompanyId", company);
        p.addProperty("EmCardId", card);
        p.addProperty("NameSurName", name);
        for (String k : new String[]{"PlateNumber", "PhoneNumber", "EmailAddress", "Description"}) p.addProperty(k, trim(s(in, k)));
        p.addProperty("State", b(in, "State"));
        for (String n : FILTERS) p.addProperty("Filter_" + n + "_Id", i(in, "Filter_" + n + "_Id"));
        p.add("PersonAccessReaders", access);
        return p;
    }

    private static Map<Integer, Set<Integer>> accessMap(JsonObject p) {
        Map<Integer, Set<Integer>> m = new LinkedHashMap<>();
        for (JsonElement x : arr(p, "PersonAccessReaders")) {
            Set<Integer> rel = new HashSet<>();
            arr(x.getAsJsonObject(), "PersonAccessReaderRelays").forEach(r -> rel.add(i(r.getAsJsonObject(), "DeviceRelayId")));
            m.put(i(x.getAsJsonObject(), "ReaderId"), rel);
        }
        return m;
    }

    /** Records one PersonDeviceDataSyncState row: what a reader's panel must add or remove. */
    private void sync(JsonObject p, int readerId, int type, boolean addToDevice, String card) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", nextId("SyncStates"));
        row.addProperty("PersonId", i(p, "Id"));
        row.addProperty("ReaderId", readerId);
        row.addProperty("DataSyncUpdateType", type);
        row.addProperty("EmCardId", card);
        row.addProperty("AddToDevice", addToDevice);
        syncStates.add(row);
    }

    /** An inactive person's card is not put on panels, so new records sync only when active. */
    private void syncNew(JsonObject p) {
        if (b(p, "State")) for (int readerId : accessMap(p).keySet()) sync(p, readerId, NEW, true, s(p, "EmCardId"));
    }

    JsonObject addPerson(Ctx c, JsonObject in) {
        int company = i(in, "CompanyId");
        if (!c.companies().contains(company)) throw new ApiServer.ApiException(403, null);
        Errors e = new Errors();
        JsonObject p = validatePerson(e, in, company, null);
        if (p == null) return rm(VALIDATION, false, e);
        p.addProperty("Id", nextId("Persons"));
        persons.add(p);
        syncNew(p);
        return ok(true);
    }

    /**
     * Sync rows per reader: a removed reader or an old card is taken off (AddToDevice false), then
     * a new card, a state change or changed relays put the person (back) on, if active.
     */
    JsonObject updatePerson(Ctx c, JsonObject in) {
        JsonObject old = scopedCompany(c, persons, i(in, "Id"));
        if (old == null) return notFound();
        Errors e = new Errors();
        JsonObject p = validatePerson(e, in, i(old, "CompanyId"), old);
        if (p == null) return rm(VALIDATION, false, e);
        Map<Integer, Set<Integer>> before = accessMap(old), after = accessMap(p);
        String oldCard = s(old, "EmCardId"), card = s(p, "EmCardId");
        boolean cardChanged = cardNumber(oldCard) != cardNumber(card), wasActive = b(old, "State"), active = b(p, "State");
        for (int readerId : before.keySet())
            if (!after.containsKey(readerId)) sync(old, readerId, ACCESS, false, oldCard);
        for (Map.Entry<Integer, Set<Integer>> en : after.entrySet()) {
            int readerId = en.getKey();
            if (!before.containsKey(readerId)) { if (active) sync(p, readerId, ACCESS, true, card); }
            else if (cardChanged) {
                sync(p, readerId, CARD, false, oldCard);
                if (active) sync(p, readerId, CARD, true, card);
            } else if (wasActive != active) sync(p, readerId, STATE, active, card);
            else if (active && !before.get(readerId).equals(en.getValue())) sync(p, readerId, ACCESS, true, card);
        }
        old.entrySet().clear();
        p.entrySet().forEach(en -> old.add(en.getKey(), en.getValue()));
        return ok(true);
    }

    JsonObject deletePerson(Ctx c, int id) {
        JsonObject p = scopedCompany(c, persons, id);
        if (p == null) return notFound();
        for (int readerId : accessMap(p).keySet()) sync(p, readerId, DELETED, false, s(p, "EmCardId"));
        persons.remove(p);
        deletedPersons.put(id, p);
        return ok(true);
    }

    /** Creates one person per card of the range, named after the card; leading zeros are kept. */
    JsonObject addMultiPerson(Ctx c, JsonObject in) {
        int company = i(in, "CompanyId");
        if (!c.companies().contains(company)) throw new ApiServer.ApiException(403, null);
        Errors e = new Errors();
        String startText = trim(s(in, "EmCardId_Start")), endText = trim(s(in, "EmCardId_End"));
        long start = cardNumber(startText), end = cardNumber(endText);
        if (start < 0) e.add("EmCardId_Start", "Card number must be a number from 1 to 4294967295.");
        if (end < 0) e.add("EmCardId_End", "Card number must be a number from 1 to 4294967295.");
        long count = start > 0 && end > 0 ? end - start + 1 : 0;
        if (start > 0 && end > 0) {
            if (start >= end) e.add("EmCardId_Start_End", "The first card number must be lower than the last.");
            else if (end - start > 500) e.add("EmCardId_Start_End", "At most 501 cards can be added at once.");
            else {
                List<String> used = new ArrayList<>();
                for (JsonObject p : persons) {
                    long n = cardNumber(s(p, "EmCardId"));
                    if (i(p, "CompanyId") == company && n >= start && n <= end) used.add(s(p, "EmCardId"));
                }
                if (!used.isEmpty()) e.add("EmCardId_Start_End", "Cards already registered: " + String.join(", ", used.subList(0, Math.min(10, used.size()))) + (used.size() > 10 ? ", ..." : ""));
            }
        }
        checkFilters(e, in, company, 0, (int) Math.max(count, 1));
        JsonArray access = parseAccess(e, in, company, null);
        if (e.any()) return rm(VALIDATION, false, e);
        for (long n = start; n <= end; n++) {
            String card = String.format("%0" + startText.length() + "d", n);
            JsonObject p = new JsonObject();
            p.addProperty("Id", nextId("Persons"));
            p.addProperty("CompanyId", company);
            p.addProperty("EmCardId", card);
            p.addProperty("NameSurName", card);
            for (String k : new String[]{"PlateNumber", "PhoneNumber", "EmailAddress", "Description"}) p.addProperty(k, "");
            p.addProperty("State", b(in, "State"));
            for (String f : FILTERS) p.addProperty("Filter_" + f + "_Id", i(in, "Filter_" + f + "_Id"));
            JsonArray own = access.deepCopy();
            for (JsonElement a : own) {
                a.getAsJsonObject().addProperty("Id", nextId("Access"));
                for (JsonElement r : arr(a.getAsJsonObject(), "PersonAccessReaderRelays")) r.getAsJsonObject().addProperty("Id", nextId("AccessRelay"));
            }
            p.add("PersonAccessReaders", own);
            persons.add(p);
            syncNew(p);
        }
        return ok(true);
    }

    // ---------------------------------------------------------------- device sync

    private int companyOfReader(int readerId) {
        JsonObject r = byId(readers, readerId), d = r == null ? null : byId(devices, i(r, "DeviceId"));
        return d == null ? -1 : i(d, "CompanyId");
    }

    private Set<Integer> readerIdsOf(int deviceId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject r : readers) if (i(r, "DeviceId") == deviceId) ids.add(i(r, "Id"));
        return ids;
    }

    /** PersonSyncDataDto per person with pending rows on the device's readers, rows in order. */
    JsonArray personSyncData(Ctx c, int deviceId) {
        if (scopedDevice(c, deviceId) == null) throw new ApiServer.ApiException(404, null);
        Set<Integer> readerIds = readerIdsOf(deviceId);
        Map<Integer, JsonArray> rowsByPerson = new LinkedHashMap<>();
        syncStates.stream().filter(r -> readerIds.contains(i(r, "ReaderId"))).sorted(Comparator.comparingInt(r -> i(r, "Id")))
                .forEach(r -> rowsByPerson.computeIfAbsent(i(r, "PersonId"), k -> new JsonArray()).add(r));
        JsonArray out = new JsonArray();
        rowsByPerson.forEach((personId, rows) -> {
            JsonObject p = byId(persons, personId);
            boolean deleted = p == null;
            if (deleted) p = deletedPersons.get(personId);
            if (p == null) return;
            JsonObject o = personBase(p);
            for (String k : new String[]{"EmCardId", "NameSurName", "PlateNumber"}) o.addProperty(k, s(p, k));
            o.add("PersonAccessReaders", deleted ? new JsonArray() : accessOf(p, deviceId));
            JsonArray states = new JsonArray();
            for (JsonElement x : rows) {
                JsonObject st = x.getAsJsonObject().deepCopy();
                st.add("Person", personBase(p));
                st.add("Reader", withDevice(byId(readers, i(st, "ReaderId"))));
                states.add(st);
            }
            o.add("PersonDeviceSyncStates", states);
            out.add(o);
        });
        return out;
    }

    /**
     * Applies the written rows in order (an added card becomes a device data state dated now, a
     * removed one drops it) and clears them. Data tells whether every id was known.
     */
    JsonObject setSyncDataSuccess(Ctx c, JsonArray ids) {
        boolean allKnown = true;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement x : ids) {
            JsonObject row = byId(syncStates, x.getAsInt());
            if (row == null || !c.companies().contains(companyOfReader(i(row, "ReaderId")))) allKnown = false;
            else rows.add(row);
        }
        rows.sort(Comparator.comparingInt(r -> i(r, "Id")));
        String sent = LocalDateTime.now(ZoneOffset.UTC).format(DATE);
        for (JsonObject row : rows) {
            int personId = i(row, "PersonId"), readerId = i(row, "ReaderId");
            deviceStates.removeIf(st -> i(st, "PersonId") == personId && i(st, "ReaderId") == readerId);
            if (b(row, "AddToDevice")) {
                JsonObject st = new JsonObject();
                st.addProperty("Id", nextId("DeviceStates"));
                st.addProperty("PersonId", personId);
                st.addProperty("ReaderId", readerId);
                st.addProperty("DataSendDateUtc", sent);
                deviceStates.add(st);
            }
            syncStates.remove(row);
        }
        deletedPersons.keySet().removeIf(id -> syncStates.stream().noneMatch(r -> i(r, "PersonId") == id));
        return ok(allKnown);
    }

    /** For a panel wiped clean: forget what it held and queue every active person with access. */
    boolean clearAndPopulate(Ctx c, int deviceId) {
        JsonObject d = scopedDevice(c, deviceId);
        if (d == null) return false;
        Set<Integer> readerIds = readerIdsOf(deviceId);
        deviceStates.removeIf(st -> readerIds.contains(i(st, "ReaderId")));
        syncStates.removeIf(r -> readerIds.contains(i(r, "ReaderId")));
        for (JsonObject p : persons)
            if (i(p, "CompanyId") == i(d, "CompanyId") && b(p, "State"))
                for (int readerId : accessMap(p).keySet())
                    if (readerIds.contains(readerId)) sync(p, readerId, NEW, true, s(p, "EmCardId"));
        return true;
    }
}
