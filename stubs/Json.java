// Shared by the stand-ins of stubs/ (DmcStub, AdqStub, ChatBiStub, LlmStub): a minimal JSON reader and
// writer and the JSON reply of the HTTP handlers. stubs/start.sh compiles them together.
import com.sun.net.httpserver.HttpExchange;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long or BigDecimal. */
final class Json {
    final String s; int i;
    Json(String s) { this.s = s; }
    static Object parse(String text) {
        Json p = new Json(text);
        try {
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw p.fail("trailing text");
            return v;
        } catch (IndexOutOfBoundsException e) { throw p.fail("unexpected end"); }
    }
    IllegalArgumentException fail(String why) { return new IllegalArgumentException("bad JSON: " + why + " at " + i); }
    void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    char next() { ws(); if (i >= s.length()) throw fail("unexpected end"); return s.charAt(i); }
    void expect(char c) { if (next() != c) throw fail("expected '" + c + "'"); i++; }
    Object value() {
        char c = next();
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>(); i++;
            if (next() == '}') { i++; return m; }
            do { String k = string(); expect(':'); m.put(k, value()); } while (next() == ',' && ++i > 0);
            expect('}'); return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); i++;
            if (next() == ']') { i++; return l; }
            do { l.add(value()); } while (next() == ',' && ++i > 0);
            expect(']'); return l;
        }
        if (c == '"') return string();
        for (String w : new String[] {"true", "false", "null"})
            if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
        // Numbers with leading zeros such as 007 are accepted here and read as 7, while the JSON
        // standard does not allow them.
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?").matcher(s).region(i, s.length());
        if (!m.lookingAt()) throw fail("unexpected character");
        i = m.end();
        return m.group(1) == null && m.group(2) == null && m.group().length() < 19 ? Long.valueOf(m.group()) : new BigDecimal(m.group());
    }
    String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i >= s.length()) throw fail("unterminated string");
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            // Control characters such as a raw newline are kept as they stand inside a string
            // here, while the JSON standard requires them to be escaped.
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            // An escape that the JSON standard does not define, such as \x, gives the bare
            // character here instead of an error.
            switch (e) {
                case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                default -> b.append(e);
            }
        }
    }
    static String write(Object o) { StringBuilder b = new StringBuilder(); write(o, b); return b.toString(); }
    static void write(Object o, StringBuilder b) {
        if (o == null) b.append("null");
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map<?, ?> m) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) { b.append(sep); write(String.valueOf(e.getKey()), b); b.append(':'); write(e.getValue(), b); sep = ","; }
            b.append('}');
        } else if (o instanceof Collection<?> c) {
            b.append('['); String sep = "";
            for (Object x : c) { b.append(sep); write(x, b); sep = ","; }
            b.append(']');
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n"); else if (c == '\r') b.append("\\r"); else if (c == '\t') b.append("\\t");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        if (o == null) return new LinkedHashMap<>();
        if (o instanceof Map) return (Map<String, Object>) o;
        throw new IllegalArgumentException("expected a JSON object");
    }
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int reply(HttpExchange ex, int code, Object body) {
        try {
            byte[] b = Json.write(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(code, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        } catch (Exception e) { e.printStackTrace(); }
        return code;
    }
}
