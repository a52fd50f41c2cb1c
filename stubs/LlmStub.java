// Plain stand-in for the LLM chat endpoint fileparsing calls (GPT_CLIENT); not a model, and it
// understands nothing but the two table prompts of the report push. It reads the last user message
// of a POST /chat {"model", "messages": [{"role", "content"}, ...], ...} and answers, as GPT_CLIENT
// reads it, {"code":"0","data":"{\"ddl\":\"CREATE TABLE ...\"}"}:
//  - CreateDDL: the user message is JSON {tableName, columns, samples}; every column gets a type
//    chosen from its sample values (BIGINT, DECIMAL(p,s), DATE, DATETIME, else VARCHAR(255)).
//  - ReCreateDDL: the user message holds the failed DDL ("### Original DDL:" then a ``` sql block);
//    the same table and columns come back, every column VARCHAR(255).
// Any other request gets 400 {"code":"1","data":"<why>"}.
// Run (stubs/start.sh compiles it with Json.java): java LlmStub [port, default 18084]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LlmStub {
    static final Pattern INTEGER = Pattern.compile("-?(0|[1-9]\\d{0,17})");
    static final Pattern DECIMAL = Pattern.compile("-?(0|[1-9]\\d{0,19})\\.(\\d{1,10})");
    static final Pattern DATE = Pattern.compile("\\d{4}[-/](0?[1-9]|1[0-2])[-/](0?[1-9]|[12]\\d|3[01])");
    static final Pattern DATETIME = Pattern.compile(DATE.pattern() + "[ T]([01]?\\d|2[0-3]):[0-5]\\d(:[0-5]\\d)?");
    static final Pattern DDL_BLOCK = Pattern.compile("### Original DDL:\\s*```\\s*sql\\s*\\n(.*?)\\n```", Pattern.DOTALL);
    static final Pattern CREATE = Pattern.compile("^\\s*CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?(`(?:[^`]|``)+`|\\w+)\\s*\\(",
            Pattern.CASE_INSENSITIVE);
    static final Pattern COMMENT = Pattern.compile("COMMENT\\s+'((?:[^'\\\\]|''|\\\\.)*)'", Pattern.CASE_INSENSITIVE);
    static final Set<String> NOT_COLUMNS = Set.of("PRIMARY", "KEY", "INDEX", "UNIQUE", "CONSTRAINT", "FULLTEXT", "FOREIGN", "CHECK", "SPATIAL");

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18084;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", LlmStub::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("LLM stand-in on port " + port + " (POST /chat)");
    }

    static void handle(HttpExchange ex) {
        int code = 500;
        try {
            if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/chat")) {
                code = Json.reply(ex, 404, answer("1", "no such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()));
            } else {
                String user = lastUserMessage(Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                code = Json.reply(ex, 200, answer("0", Json.write(Map.of("ddl", ddlFor(user)))));
            }
        } catch (IllegalArgumentException e) {
            code = Json.reply(ex, 400, answer("1", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            code = Json.reply(ex, 500, answer("1", String.valueOf(e)));
        } finally {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.close();
        }
    }

    static String lastUserMessage(Object request) {
        String user = null;
        if (request instanceof Map<?, ?> m && m.get("messages") instanceof List<?> messages)
            for (Object o : messages)
                if (o instanceof Map<?, ?> msg && "user".equals(msg.get("role")) && msg.get("content") instanceof String s) user = s;
        if (user == null) throw new IllegalArgumentException("no user message in the request");
        return user;
    }

    static String ddlFor(String user) {
        Matcher block = DDL_BLOCK.matcher(user);
        if (block.find()) return rebuild(block.group(1));
        Object parsed;
        try { parsed = Json.parse(user.trim()); } catch (IllegalArgumentException e) { parsed = null; }
        if (parsed instanceof Map<?, ?> m && m.get("tableName") instanceof String table && m.get("columns") instanceof List<?> columns)
            return create(table, columns, m.get("samples") instanceof List<?> samples ? samples : List.of());
        throw new IllegalArgumentException("the user message is neither a table request nor a failed DDL");
    }

    /** CREATE TABLE with a type per column chosen from the sample values of that column. */
    static String create(String table, List<?> columns, List<?> samples) {
        List<String> defs = new ArrayList<>();
        for (int c = 0; c < columns.size(); c++) {
            List<String> values = new ArrayList<>();
            for (Object row : samples)
                if (row instanceof List<?> cells && c < cells.size() && cells.get(c) != null && !cells.get(c).toString().isBlank())
                    values.add(cells.get(c).toString().trim());
            String name = String.valueOf(columns.get(c));
            defs.add(quote(name) + " " + typeOf(values) + " COMMENT " + literal(name));
        }
        return "CREATE TABLE " + quote(table) + " (\n  " + String.join(",\n  ", defs) + "\n) DEFAULT CHARSET=utf8mb4";
    }

    static String typeOf(List<String> values) {
        if (values.isEmpty()) return "VARCHAR(255)";
        if (values.stream().allMatch(v -> INTEGER.matcher(v).matches())) return "BIGINT";
        if (values.stream().allMatch(v -> INTEGER.matcher(v).matches() || DECIMAL.matcher(v).matches())) {
            int integerDigits = 1, scale = 0;
            for (String v : values) {
                String[] parts = v.replace("-", "").split("\\.");
                integerDigits = Math.max(integerDigits, parts[0].length());
                if (parts.length > 1) scale = Math.max(scale, parts[1].length());
            }
            // room for values larger than the samples
            return "DECIMAL(" + Math.min(38, Math.max(integerDigits + 6, 18) + scale) + "," + scale + ")";
        }
        if (values.stream().allMatch(v -> DATE.matcher(v).matches())) return "DATE";
        if (values.stream().allMatch(v -> DATE.matcher(v).matches() || DATETIME.matcher(v).matches())) return "DATETIME";
        return "VARCHAR(255)";
    }

    /** The table and columns of a CREATE TABLE again, every column VARCHAR(255), comments kept. */
    static String rebuild(String ddl) {
        Matcher create = CREATE.matcher(ddl);
        if (!create.find()) throw new IllegalArgumentException("the original DDL is no CREATE TABLE");
        List<String> defs = new ArrayList<>();
        for (String part : splitTopLevel(ddl, create.end())) {
            String p = part.trim();
            String name;
            int end;
            if (p.startsWith("`")) {
                end = 1;
                while (end < p.length() && (p.charAt(end) != '`' || (end + 1 < p.length() && p.charAt(end + 1) == '`')))
                    end += p.charAt(end) == '`' ? 2 : 1;
                name = p.substring(1, Math.min(end, p.length())).replace("``", "`");
            } else {
                Matcher w = Pattern.compile("^\\w+").matcher(p);
                if (!w.find() || NOT_COLUMNS.contains(w.group().toUpperCase(Locale.ROOT))) continue;
                name = w.group();
            }
            Matcher comment = COMMENT.matcher(p);
            defs.add(quote(name) + " VARCHAR(255)" + (comment.find() ? " COMMENT '" + comment.group(1) + "'" : ""));
        }
        if (defs.isEmpty()) throw new IllegalArgumentException("the original DDL names no column");
        return "CREATE TABLE " + create.group(1) + " (\n  " + String.join(",\n  ", defs) + "\n) DEFAULT CHARSET=utf8mb4";
    }

    /** The comma-separated parts between the opening parenthesis at from and its closing one. */
    static List<String> splitTopLevel(String s, int from) {
        List<String> parts = new ArrayList<>();
        int depth = 0, start = from;
        char quote = 0;
        for (int i = from; i < s.length(); i++) {
            char c = s.charAt(i);
            if (quote != 0) {
                if (c == '\\' && quote == '\'') i++;
                else if (c == quote) quote = 0;
            } else if (c == '\'' || c == '`' || c == '"') quote = c;
            else if (c == '(') depth++;
            else if (c == ')' && depth-- == 0) { parts.add(s.substring(start, i)); return parts; }
            else if (c == ',' && depth == 0) { parts.add(s.substring(start, i)); start = i + 1; }
        }
        throw new IllegalArgumentException("the original DDL has no closing parenthesis");
    }

    static String quote(String name) { return "`" + name.replace("`", "``") + "`"; }
    static String literal(String text) { return "'" + text.replace("\\", "\\\\").replace("'", "''") + "'"; }
    static Map<String, Object> answer(String code, String data) { return Json.obj("code", code, "data", data); }
}
