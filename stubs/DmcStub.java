// Stand-in for the DMC document centre used by fileparsing in tests and local runs; not the real service.
// It keeps uploaded files on disk and answers the calls DmcService makes (login, upload, share,
// preview url, download/preview, rename). Files whose expireDate has passed are treated as gone.
// Run (stubs/start.sh compiles it with Json.java): java DmcStub [port, default 18081] [dataDir, default <tmp>/fileparsing-dmc-stub]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DmcStub {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String V2 = "/api/dmc/v2/";
    static Path dir;
    static Map<String, Object> files = new LinkedHashMap<>(), shares = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        dir = Path.of(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/fileparsing-dmc-stub");
        Files.createDirectories(dir.resolve("files"));
        Path index = dir.resolve("index.json");
        if (Files.exists(index)) {
            Map<String, Object> saved = Json.map(Json.parse(Files.readString(index)));
            files = Json.map(saved.get("files"));
            shares = Json.map(saved.get("shares"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", DmcStub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("DMC stand-in on port " + port + ", data in " + dir + " (" + files.size() + " files)");
    }

    static void handle(HttpExchange ex) {
        int code = 500;
        try {
            code = route(ex, ex.getRequestMethod(), ex.getRequestURI().getRawPath());
        } catch (IllegalArgumentException e) {
            code = Json.reply(ex, 400, err(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            code = Json.reply(ex, 500, err(String.valueOf(e)));
        } finally {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.close();
        }
    }

    static synchronized int route(HttpExchange ex, String method, String path) throws Exception {
        String[] seg = path.split("/");
        String base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host"))
                .orElse("localhost:" + ex.getLocalAddress().getPort());
        Matcher m;
        if (method.equals("POST") && path.equals("/api/dmc/v1/auth/login")) {
            Map<String, Object> body = Json.map(Json.parse(body(ex)));
            if (blank(body.get("username"))) return Json.reply(ex, 401, err("username is required"));
            String token = hex(sha256(body.get("tenantId") + "\n" + body.get("username") + "\n" + body.get("pwdhash")));
            return Json.reply(ex, 200, Json.obj("userToken", "dmc-" + token.substring(0, 32)));
        }
        if (method.equals("POST") && path.matches("/api/dmc/v2/file/[^/]+/upload")) return upload(ex);
        if (method.equals("POST") && path.matches("/api/dmc/v2/file/[^/]+/share")) return share(ex, base);
        if (method.equals("POST") && path.matches("/api/dmc/v2/fileinfo/[^/]+/rename")) {
            Map<String, Object> body = Json.map(Json.parse(body(ex)));
            Map<String, Object> f = live(str(body.get("id")));
            if (f == null || blank(body.get("fileName")))
                return Json.reply(ex, 200, Json.obj("success", false, "data", null, "message", f == null ? "file not found: " + body.get("id") : "fileName is required"));
            f.put("fileName", str(body.get("fileName")));
            save();
            return Json.reply(ex, 200, ok(Json.obj("id", f.get("id"), "fileName", f.get("fileName"))));
        }
        if (method.equals("GET") && (m = Pattern.compile(V2 + "file/[^/]+/online/preview/url/([^/]+)").matcher(path)).matches()) {
            Map<String, Object> f = live(dec(m.group(1)));
            if (f == null) return Json.reply(ex, 404, err("file not found: " + dec(m.group(1))));
            return Json.reply(ex, 200, ok(Json.obj("previewUrl", base + "/preview/" + enc(str(f.get("id"))), "fileId", f.get("id"))));
        }
        if (method.equals("GET") && (m = Pattern.compile(V2 + "file/[^/]+/(?:download|preview)/([^/]+)").matcher(path)).matches())
            return bytes(ex, live(dec(m.group(1))));
        if (method.equals("GET") && seg.length >= 3 && seg[1].equals("preview")) return bytes(ex, live(dec(seg[2])));
        if (method.equals("GET") && seg.length >= 3 && seg[1].equals("share")) {
            Map<String, Object> s = Json.map(shares.get(dec(seg[2])));
            if (s.isEmpty() || expired(s.get("expireDate"))) return Json.reply(ex, 404, err("share not found or expired"));
            return bytes(ex, live(str(s.get("fileId"))));
        }
        return Json.reply(ex, 404, err("no such endpoint: " + method + " " + path));
    }

    static int upload(HttpExchange ex) throws Exception {
        Map<String, Map<String, Object>> parts = multipart(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> file = parts.get("file");
        if (file == null) throw new IllegalArgumentException("multipart part 'file' is missing");
        Map<String, Object> info = new LinkedHashMap<>();
        if (parts.containsKey("fileInfo")) {
            Object parsed = Json.parse(new String((byte[]) parts.get("fileInfo").get("bytes"), StandardCharsets.UTF_8));
            info = Json.map(parsed instanceof String s ? Json.parse(s) : parsed); // tolerate a JSON string holding the JSON
        }
        if (!blank(info.get("expireDate"))) parseDate(info.get("expireDate"));
        String id = UUID.randomUUID().toString();
        String original = str(file.get("filename"));
        String name = !blank(info.get("fileName")) ? str(info.get("fileName")) : !blank(original) ? original : id;
        Files.write(dir.resolve("files").resolve(id), (byte[]) file.get("bytes"));
        Map<String, Object> rec = Json.obj("id", id, "fileName", name, "originalName", original, "displayName", info.get("displayName"),
                "description", info.get("description"), "tenantId", info.get("tenantId"), "size", ((byte[]) file.get("bytes")).length,
                "createDate", LocalDateTime.now().format(DATE), "expireDate", blank(info.get("expireDate")) ? null : info.get("expireDate"));
        files.put(id, rec);
        save();
        return Json.reply(ex, 200, ok(rec));
    }

    static int share(HttpExchange ex, String base) throws Exception {
        Map<String, Object> body = Json.map(Json.parse(body(ex)));
        String fileId = str(body.get("fileId"));
        Map<String, Object> f = live(fileId);
        if (f == null) return Json.reply(ex, 404, err("file not found: " + fileId));
        if (!blank(body.get("expireDate"))) parseDate(body.get("expireDate"));
        Object deleteFile = body.containsKey("deleteFile") ? body.get("deleteFile") : Boolean.TRUE; // the request bean defaults to true
        // With deleteFile the given expiry also ends the file itself; otherwise it only ends this link.
        if (Boolean.TRUE.equals(deleteFile) && !blank(body.get("expireDate"))) f.put("expireDate", body.get("expireDate"));
        Object expire = !blank(body.get("expireDate")) ? body.get("expireDate") : f.get("expireDate");
        String shareId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String leaf = str(f.get("fileName")).replaceAll(".*[/\\\\]", "");
        Map<String, Object> s = Json.obj("url", base + "/share/" + shareId + "/" + enc(leaf), "shareId", shareId, "fileId", fileId,
                "fileName", f.get("fileName"), "createDate", LocalDateTime.now().format(DATE), "expireDate", expire, "deleteFile", deleteFile);
        shares.put(shareId, s);
        save();
        return Json.reply(ex, 200, ok(s));
    }

    /** The stored record of a file that exists and has not expired; expired files are removed. */
    static Map<String, Object> live(String id) throws Exception {
        Map<String, Object> f = Json.map(files.get(id));
        if (f.isEmpty()) return null;
        if (expired(f.get("expireDate"))) {
            files.remove(id);
            Files.deleteIfExists(dir.resolve("files").resolve(id));
            save();
            return null;
        }
        return f;
    }

    static int bytes(HttpExchange ex, Map<String, Object> f) throws Exception {
        if (f == null) return Json.reply(ex, 404, err("file not found or expired"));
        byte[] b = Files.readAllBytes(dir.resolve("files").resolve(str(f.get("id"))));
        String name = str(f.get("fileName")).replaceAll(".*[/\\\\]", "");
        String ext = (name.contains(".") ? name : str(f.get("originalName"))).replaceAll(".*\\.", "").toLowerCase();
        ex.getResponseHeaders().set("Content-Type", switch (ext) {
            case "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "ppt" -> "application/vnd.ms-powerpoint";
            case "xls" -> "application/vnd.ms-excel";
            case "doc" -> "application/msword";
            case "pdf" -> "application/pdf";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "txt", "md", "csv" -> "text/plain; charset=UTF-8";
            default -> "application/octet-stream";
        });
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + enc(name));
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        return 200;
    }

    /** Splits a multipart/form-data body into parts: name -> {filename, bytes}. */
    static Map<String, Map<String, Object>> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(contentType));
        if (!String.valueOf(contentType).toLowerCase().startsWith("multipart/") || !bm.find())
            throw new IllegalArgumentException("expected multipart/form-data with a boundary");
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Map<String, Object>> parts = new LinkedHashMap<>();
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) throw new IllegalArgumentException("truncated multipart body");
            String head = new String(body, start + 2, headEnd - start - 2, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(head.replace("\r\n", ";"));
            Matcher fn = Pattern.compile("(?i)filename\\*=(?:UTF-8'[^']*')?([^;\\r\\n]+)").matcher(head);
            Matcher fq = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            String filename = fn.find() ? dec(fn.group(1).trim()) : fq.find() ? mimeWord(fq.group(1)) : null;
            if (name.find()) parts.put(name.group(1), Json.obj("filename", filename, "bytes", Arrays.copyOfRange(body, headEnd + 4, next)));
            pos = next + 2;
        }
        return parts;
    }

    static String mimeWord(String s) { // "=?UTF-8?B?...?=" as some clients encode non-ASCII names
        Matcher m = Pattern.compile("=\\?([^?]+)\\?([BbQq])\\?([^?]*)\\?=").matcher(s);
        if (!m.matches()) return s;
        if (m.group(2).equalsIgnoreCase("B")) return new String(Base64.getDecoder().decode(m.group(3)), java.nio.charset.Charset.forName(m.group(1)));
        return dec(m.group(3).replace("_", " ").replace("=", "%"));
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void save() throws Exception {
        Path tmp = dir.resolve("index.json.tmp");
        Files.writeString(tmp, Json.write(Json.obj("files", files, "shares", shares)));
        Files.move(tmp, dir.resolve("index.json"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static LocalDateTime parseDate(Object s) {
        try { return LocalDateTime.parse(str(s), DATE); }
        catch (Exception e) { throw new IllegalArgumentException("expireDate must be yyyy-MM-dd HH:mm:ss, got: " + s); }
    }
    static boolean expired(Object date) { return !blank(date) && parseDate(date).isBefore(LocalDateTime.now()); }
    static Map<String, Object> ok(Object data) { return Json.obj("success", true, "data", data); }
    static Map<String, Object> err(String msg) { return Json.obj("success", false, "data", null, "message", msg); }
    static boolean blank(Object o) { return o == null || o.toString().isBlank(); }
    static String str(Object o) { return o == null ? null : o.toString(); }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }
    static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
    static byte[] sha256(String s) throws Exception { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)); }
    static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }
    static String body(HttpExchange ex) throws Exception { return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8); }
}
