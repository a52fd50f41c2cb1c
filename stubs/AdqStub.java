// Stand-in for the ADQ agile-data-query storage used by fileparsing in tests and local runs; not the real service.
// It stores PPT rows (ppt/save, list, get, delete, setDefaultSystemPpt) and file rows (file/save, get,
// delete) in memory and mirrors them to <dataDir>/adq.json so a restart keeps them.
// The system template is one shared row (dataType "system"). Its file is uploaded on first need to
// the DMC stand-in from stubs/system-template.pptx. Each user keeps one default template. In
// ppt/list the system row counts as a user's default only while that user has no default template
// of their own.
// Run (stubs/start.sh compiles it with Json.java): java AdqStub [port, default 18082] [dataDir, default <tmp>/fileparsing-adq-stub]
//                              [path of system-template.pptx] [DMC url, else env DMC_URL, else http://localhost:18081]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AdqStub {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String PREFIX = "/restful/service/agiledataquery/";
    static final String TEMPLATE = "system-template.pptx";
    static final Map<String, Map<String, Object>> ppts = new LinkedHashMap<>(), files = new LinkedHashMap<>();
    static Path store;
    static String templateArg, dmcUrl;
    static boolean systemChecked; // the system row's DMC file was seen to download in this run

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18082;
        Path dir = Path.of(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/fileparsing-adq-stub");
        templateArg = args.length > 2 ? args[2] : null;
        dmcUrl = args.length > 3 ? args[3] : Optional.ofNullable(System.getenv("DMC_URL")).orElse("http://localhost:18081");
        Files.createDirectories(dir);
        store = dir.resolve("adq.json");
        if (Files.exists(store)) {
            Map<String, Object> saved = Json.map(Json.parse(Files.readString(store)));
            for (Object r : (List<?>) saved.get("ppts")) ppts.put(str(Json.map(r).get("pptId")), Json.map(r));
            for (Object r : (List<?>) saved.get("files")) files.put(str(Json.map(r).get("dmcId")), Json.map(r));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", AdqStub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("ADQ stand-in on port " + port + ", rows in " + store + ", DMC at " + dmcUrl);
    }

    static void handle(HttpExchange ex) {
        int code = 500;
        try {
            code = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
        } catch (IllegalArgumentException e) {
            code = Json.reply(ex, 400, Json.obj("status", 400, "response", null, "message", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            code = Json.reply(ex, 500, Json.obj("status", 500, "response", null, "message", String.valueOf(e)));
        } finally {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.close();
        }
    }

    static synchronized int route(HttpExchange ex, String call) throws Exception {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Map<String, Object> body = call.startsWith("POST") ? Json.map(Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))) : Map.of();
        switch (call.replace(PREFIX, "")) {
            case "POST ppt/save": {
                String id = blank(body.get("pptId")) ? UUID.randomUUID().toString() : str(body.get("pptId"));
                Map<String, Object> old = ppts.get(id), row = new LinkedHashMap<>(old == null ? Map.of() : old);
                if (old == null && (blank(body.get("tenantId")) || blank(body.get("userId"))))
                    throw new IllegalArgumentException("tenantId and userId are required for a new PPT");
                body.forEach((k, v) -> { if (v != null) row.put(k, v); }); // a null field leaves the stored value alone
                row.put("pptId", id);
                row.putIfAbsent("createDate", now());
                row.put("defaultPpt", bool(row.get("defaultPpt")));
                row.putIfAbsent("dataType", "user");
                if (old != null && "system".equals(old.get("dataType"))) // the shared row keeps its identity
                    for (String k : List.of("dataType", "tenantId", "userId", "pptType", "defaultPpt")) row.put(k, old.get(k));
                else if ("template".equals(row.get("pptType")) && (Boolean) row.get("defaultPpt"))
                    for (Map<String, Object> r : ppts.values()) // one default template per user
                        if (!id.equals(r.get("pptId")) && "template".equals(r.get("pptType")) && owned(r, row.get("tenantId"), row.get("userId")))
                            r.put("defaultPpt", false);
                ppts.put(id, row);
                save();
                return Json.reply(ex, 200, ok(Json.obj("data", view(row, row.get("tenantId"), row.get("userId")))));
            }
            case "POST ppt/list": {
                Object tenant = body.get("tenantId"), user = body.get("userId"), type = body.get("pptType"), dflt = body.get("defaultPpt");
                if (blank(type) || "template".equals(type)) {
                    try { system(); } catch (Exception e) { System.out.println("system template unavailable: " + e); }
                }
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> r : ppts.values()) {
                    Map<String, Object> v = view(r, tenant, user);
                    if ((isSystem(r) || owned(r, tenant, user)) && (blank(type) || type.equals(r.get("pptType")))
                            && (dflt == null || bool(dflt) == (Boolean) v.get("defaultPpt"))) out.add(0, v); // newest first
                }
                return Json.reply(ex, 200, ok(out));
            }
            case "GET ppt/setDefaultSystemPpt": {
                Map<String, Object> sys;
                try { sys = system(); } catch (Exception e) {
                    return Json.reply(ex, 503, Json.obj("status", 503, "response", null, "message", "system template unavailable: " + e.getMessage()));
                }
                return Json.reply(ex, 200, ok(view(sys, ex.getRequestHeaders().getFirst("routerKey"), null)));
            }
            case "GET ppt/get": {
                Map<String, Object> r = ppts.get(q.get("pptId"));
                return Json.reply(ex, 200, ok(r == null ? null : view(r, null, null)));
            }
            case "POST ppt/delete": {
                Map<String, Object> r = ppts.get(str(body.get("pptId")));
                if (r == null) return Json.reply(ex, 404, Json.obj("status", 404, "response", null, "message", "no PPT " + body.get("pptId")));
                if (isSystem(r)) return Json.reply(ex, 403, Json.obj("status", 403, "response", null, "message", "the system template cannot be deleted"));
                ppts.remove(str(body.get("pptId")));
                save();
                // This stand-in never touches DMC, so the caller expires the DMC file itself.
                return Json.reply(ex, 200, ok(Json.obj("pptId", r.get("pptId"), "pptDocId", r.get("pptDocId"), "dmcDeleted", false)));
            }
            case "POST file/save": {
                if (blank(body.get("dmcId"))) throw new IllegalArgumentException("dmcId is required");
                Map<String, Object> old = files.get(str(body.get("dmcId"))), row = new LinkedHashMap<>(old == null ? Map.of() : old);
                body.forEach((k, v) -> { if (v != null) row.put(k, v); });
                row.putIfAbsent("id", UUID.randomUUID().toString());
                row.putIfAbsent("createDate", now());
                files.put(str(row.get("dmcId")), row);
                save();
                return Json.reply(ex, 200, ok(row));
            }
            case "GET file/get":
                return Json.reply(ex, 200, ok(files.get(q.get("dmcId"))));
            case "POST file/delete": {
                boolean removed = files.values().removeIf(r -> (!blank(body.get("dmcId")) && body.get("dmcId").equals(r.get("dmcId")))
                        || (!blank(body.get("id")) && body.get("id").equals(r.get("id"))));
                if (removed) save();
                return Json.reply(ex, 200, ok(removed));
            }
            default:
                return Json.reply(ex, 404, Json.obj("status", 404, "response", null, "message", "no such endpoint: " + call));
        }
    }

    /** A row as sent back: pptContent always as JSON text (the caller's field is a String). */
    static Map<String, Object> view(Map<String, Object> r, Object tenant, Object user) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        if (v.get("pptContent") != null && !(v.get("pptContent") instanceof String)) v.put("pptContent", Json.write(v.get("pptContent")));
        if (isSystem(r) && user != null)
            v.put("defaultPpt", ppts.values().stream().noneMatch(o -> owned(o, tenant, user) && "template".equals(o.get("pptType")) && bool(o.get("defaultPpt"))));
        return v;
    }

    static boolean isSystem(Map<String, Object> r) { return "system".equals(r.get("dataType")); }
    static boolean owned(Map<String, Object> r, Object tenant, Object user) {
        return !isSystem(r) && tenant != null && tenant.equals(r.get("tenantId")) && user != null && user.equals(r.get("userId"));
    }

    /** The system template row; its file is uploaded to DMC when the row is missing or its file no longer downloads. */
    static Map<String, Object> system() throws Exception {
        Map<String, Object> sys = ppts.values().stream().filter(AdqStub::isSystem).findFirst().orElse(null);
        HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
        if (sys != null && (systemChecked || http.send(HttpRequest.newBuilder(URI.create(dmcUrl + "/api/dmc/v2/file/asada/download/" + sys.get("pptDocId"))).build(),
                HttpResponse.BodyHandlers.discarding()).statusCode() == 200)) {
            systemChecked = true;
            return sys;
        }
        Path file = findTemplate();
        byte[] pptx = Files.readAllBytes(file);
        String boundary = "adq-stub-" + UUID.randomUUID();
        ByteArrayOutputStream mp = new ByteArrayOutputStream();
        mp.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"fileInfo\"\r\nContent-Type: application/json\r\n\r\n"
                + Json.write(Json.obj("fileName", TEMPLATE, "displayName", TEMPLATE, "description", "system default PPT template", "tenantId", "system"))
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + TEMPLATE + "\"\r\n"
                + "Content-Type: application/vnd.openxmlformats-officedocument.presentationml.presentation\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        mp.writeBytes(pptx);
        mp.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        Map<String, Object> up = dmc(http, HttpRequest.newBuilder(URI.create(dmcUrl + "/api/dmc/v2/file/asada/upload"))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary).POST(HttpRequest.BodyPublishers.ofByteArray(mp.toByteArray())));
        Object docId = up.get("id");
        Map<String, Object> share = dmc(http, HttpRequest.newBuilder(URI.create(dmcUrl + "/api/dmc/v2/file/asada/share")).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(Json.write(Json.obj("fileId", docId, "deleteFile", false)))));
        Map<String, Object> preview = dmc(http, HttpRequest.newBuilder(URI.create(dmcUrl + "/api/dmc/v2/file/asada/online/preview/url/" + docId + "?Time=0")));
        int slides = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pptx))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) if (e.getName().matches("ppt/slides/slide\\d+\\.xml")) slides++;
        }
        sys = sys != null ? sys : Json.obj("pptId", UUID.randomUUID().toString(), "createDate", now());
        sys.putAll(Json.obj("pptName", TEMPLATE, "pptDocId", docId, "pptUrl", share.get("url"), "pptPreviewUrl", preview.get("previewUrl"),
                "pptType", "template", "defaultPpt", true, "dataType", "system", "tenantId", "system", "userId", "system",
                "deleteFile", "false", "pptPageSize", String.valueOf(slides), "modifyPPT", false));
        ppts.put(str(sys.get("pptId")), sys);
        save();
        systemChecked = true;
        System.out.println("system template " + file + " stored in DMC as " + docId);
        return sys;
    }

    static Map<String, Object> dmc(HttpClient http, HttpRequest.Builder req) throws Exception {
        HttpResponse<String> res = http.send(req.build(), HttpResponse.BodyHandlers.ofString());
        Object data = res.statusCode() == 200 ? Json.map(Json.parse(res.body())).get("data") : null;
        if (!(data instanceof Map)) throw new IllegalStateException("DMC answered " + res.statusCode() + ": " + res.body());
        return Json.map(data);
    }

    static Path findTemplate() {
        List<Path> tries = new ArrayList<>();
        if (templateArg != null) tries.add(Path.of(templateArg));
        tries.add(Path.of("stubs", TEMPLATE));
        tries.add(Path.of(TEMPLATE));
        ProcessHandle.current().info().arguments().ifPresent(a -> { // the folder of this source file
            for (String s : a) if (s.endsWith("AdqStub.java")) tries.add(Path.of(s).toAbsolutePath().resolveSibling(TEMPLATE));
        });
        return tries.stream().filter(Files::isRegularFile).findFirst()
                .orElseThrow(() -> new IllegalStateException(TEMPLATE + " not found (tried " + tries + ")"));
    }

    static void save() throws Exception {
        Path tmp = store.resolveSibling("adq.json.tmp");
        Files.writeString(tmp, Json.write(Json.obj("ppts", ppts.values(), "files", files.values())));
        Files.move(tmp, store, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static String now() { return LocalDateTime.now().format(DATE); }
    static Map<String, Object> ok(Object response) { return Json.obj("status", 200, "response", response); }
    static boolean bool(Object o) { return o instanceof Boolean b ? b : "true".equalsIgnoreCase(String.valueOf(o)); }
    static boolean blank(Object o) { return o == null || o.toString().isBlank(); }
    static String str(Object o) { return o == null ? null : o.toString(); }
}
