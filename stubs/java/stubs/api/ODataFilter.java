// Stand-in for the web API's OData $filter handling: parses the expressions that the app's
// OdataFilterBuilder writes and tests them against the JSON objects of a list answer.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Grammar: or-chain of and-chains of terms; a term is `not term`, `( expr )`, `F op lit`
 * (eq ne gt ge lt le), `contains|endswith|startswith(F,lit)`, `F in (lit,..)`, each optionally
 * followed by `eq|ne true|false` (the builder's NotIn is `F in (..) eq false`). Literals: 'text'
 * with '' for a quote, true, false, null, numbers. F is a path whose steps are split on / or .
 * and matched as the models spell them. Text functions ignore case; a malformed filter throws
 * IllegalArgumentException.
 */
final class ODataFilter {
    private final List<String> tokens = new ArrayList<>();
    private int pos;

    static Predicate<JsonObject> parse(String filter) {
        ODataFilter f = new ODataFilter(filter == null ? "" : filter);
        if (f.tokens.isEmpty()) return o -> true;
        Predicate<JsonObject> result = f.or();
        if (f.pos < f.tokens.size()) throw new IllegalArgumentException("Unexpected token in $filter: " + f.peek());
        return result;
    }

    /** String literals become tokens starting with a quote and holding the unescaped text. */
    private ODataFilter(String s) {
        for (int i = 0; i < s.length(); ) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            if (c == '(' || c == ')' || c == ',') { tokens.add(String.valueOf(c)); i++; continue; }
            if (c == '\'') {
                StringBuilder b = new StringBuilder("'");
                for (i++; ; i++) {
                    if (i >= s.length()) throw new IllegalArgumentException("Unterminated string in $filter");
                    if (s.charAt(i) != '\'') b.append(s.charAt(i));
                    else if (i + 1 < s.length() && s.charAt(i + 1) == '\'') b.append(s.charAt(i++));
                    else { i++; break; }
                }
                tokens.add(b.toString());
                continue;
            }
            int j = i;
            while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "(),'".indexOf(s.charAt(j)) < 0) j++;
            tokens.add(s.substring(i, j));
            i = j;
        }
    }

    private String peek() { return pos < tokens.size() ? tokens.get(pos) : ""; }

    private String next() {
        if (pos >= tokens.size()) throw new IllegalArgumentException("Unexpected end of $filter");
        return tokens.get(pos++);
    }

    private boolean eat(String word) {
        if (!peek().equalsIgnoreCase(word)) return false;
        pos++;
        return true;
    }

    private void expect(String word) {
        if (!eat(word)) throw new IllegalArgumentException("Expected '" + word + "' in $filter at '" + peek() + "'");
    }

    private Predicate<JsonObject> or() {
        Predicate<JsonObject> left = and();
        while (eat("or")) left = left.or(and());
        return left;
    }

    private Predicate<JsonObject> and() {
        Predicate<JsonObject> left = term();
        while (eat("and")) left = left.and(term());
        return left;
    }

    private Predicate<JsonObject> term() {
        if (eat("not")) return term().negate();
        Predicate<JsonObject> result = primary();
        while (peek().equalsIgnoreCase("eq") || peek().equalsIgnoreCase("ne")) {
            boolean negated = next().equalsIgnoreCase("ne");
            if (!(literal(next()) instanceof Boolean want)) throw new IllegalArgumentException("Only true or false can follow a condition");
            Predicate<JsonObject> inner = result;
            result = o -> inner.test(o) == (want ^ negated);
        }
        return result;
    }

    private Predicate<JsonObject> primary() {
        if (eat("(")) {
            Predicate<JsonObject> inner = or();
            expect(")");
            return inner;
        }
        String name = next();
        if (eat("(")) {
            String path = next();
            expect(",");
            String needle = String.valueOf(literal(next())).toLowerCase(Locale.ROOT);
            expect(")");
            String fn = name.toLowerCase(Locale.ROOT);
            if (!fn.equals("contains") && !fn.equals("endswith") && !fn.equals("startswith"))
                throw new IllegalArgumentException("Unsupported function in $filter: " + name);
            return o -> {
                JsonElement e = get(o, path);
                if (e == null || !e.isJsonPrimitive()) return false;
                String hay = e.getAsString().toLowerCase(Locale.ROOT);
                return fn.equals("contains") ? hay.contains(needle) : fn.equals("endswith") ? hay.endsWith(needle) : hay.startsWith(needle);
            };
        }
        String op = next().toLowerCase(Locale.ROOT);
        if (op.equals("in")) {
            expect("(");
            List<Object> values = new ArrayList<>();
            if (!eat(")")) {
                do values.add(literal(next())); while (eat(","));
                expect(")");
            }
            return o -> {
                JsonElement e = get(o, name);
                return values.stream().anyMatch(v -> Objects.equals(compare(e, v), 0));
            };
        }
        Object value = literal(next());
        return switch (op) {
            case "eq" -> o -> Objects.equals(compare(get(o, name), value), 0);
            case "ne" -> o -> !Objects.equals(compare(get(o, name), value), 0);
            case "gt" -> o -> { Integer c = compare(get(o, name), value); return c != null && c > 0; };
            case "ge" -> o -> { Integer c = compare(get(o, name), value); return c != null && c >= 0; };
            case "lt" -> o -> { Integer c = compare(get(o, name), value); return c != null && c < 0; };
            case "le" -> o -> { Integer c = compare(get(o, name), value); return c != null && c <= 0; };
            default -> throw new IllegalArgumentException("Unsupported operator in $filter: " + op);
        };
    }

    private static Object literal(String token) {
        if (token.startsWith("'")) return token.substring(1);
        if (token.equalsIgnoreCase("true") || token.equalsIgnoreCase("false")) return Boolean.valueOf(token);
        if (token.equalsIgnoreCase("null")) return null;
        try {
            return new BigDecimal(token);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad literal in $filter: " + token);
        }
    }

    /** Null when the two cannot be compared (so no comparison matches), 0 when equal. */
    private static Integer compare(JsonElement e, Object v) {
        boolean missing = e == null || e.isJsonNull();
        if (v == null || missing) return v == null && missing ? 0 : null;
        if (!e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (v instanceof Boolean b) return p.isBoolean() ? Boolean.compare(p.getAsBoolean(), b) : null;
        if (v instanceof BigDecimal n) {
            try {
                return new BigDecimal(p.getAsString()).compareTo(n);
            } catch (NumberFormatException x) {
                return null;
            }
        }
        return p.getAsString().compareTo((String) v);
    }

    /** Follows a path such as Device/CompanyId or Filter_One.Id, names as the models spell them; null where a step is missing. */
    static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String step : path.split("[/.]")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(step);
        }
        return cur;
    }
}
