// Stand-in for the ChatBI "refine" service used by fileparsing in tests and local runs; not the real service.
// The real service asks an LLM to tidy the text of one PPT page. This plain stand-in does no AI work:
// it parses the page object it receives and answers an object with the same keys (so "pageNo" stays)
// whose string values are trimmed with runs of whitespace collapsed to one space, nested objects and
// arrays processed the same way.
// Run (stubs/start.sh compiles it with Json.java): java ChatBiStub [port, default 18083] [a data dir argument is accepted and ignored]
// POST /scrumbi/ppt/refine  {"data":"<JSON text of a page object>"}  ->  {"data":"<JSON text of the refined page>"}
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

public class ChatBiStub {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18083;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ChatBiStub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8)); // the service refines pages four at a time
        server.start();
        System.out.println("ChatBI refine stand-in on port " + port);
    }

    static void handle(HttpExchange ex) {
        int code;
        try {
            if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/scrumbi/ppt/refine")) {
                code = Json.reply(ex, 404, Map.of("message", "no such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()));
            } else {
                Object req = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Object data = req instanceof Map<?, ?> m ? m.get("data") : null;
                Object page = data instanceof String s ? Json.parse(s) : data; // an object sent as-is is accepted too
                if (!(page instanceof Map)) throw new IllegalArgumentException("\"data\" must hold the JSON text of a page object");
                code = Json.reply(ex, 200, Map.of("data", Json.write(refine(page))));
            }
        } catch (IllegalArgumentException e) {
            code = Json.reply(ex, 400, Map.of("message", String.valueOf(e.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
            code = Json.reply(ex, 500, Map.of("message", String.valueOf(e)));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.close();
    }

    /** Same shape back; every string trimmed and its whitespace runs collapsed. */
    static Object refine(Object v) {
        if (v instanceof String s) return s.replaceAll("(?U)\\s+", " ").strip(); // (?U): also non-breaking and ideographic spaces
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, x) -> out.put((String) k, refine(x)));
            return out;
        }
        if (v instanceof List<?> l) return l.stream().map(ChatBiStub::refine).collect(ArrayList::new, ArrayList::add, ArrayList::addAll);
        return v;
    }
}
