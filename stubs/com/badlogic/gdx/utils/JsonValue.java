// Stand-in for the engine's JSON tree: written from the game's and the skin's calls; parses standard JSON.
package com.badlogic.gdx.utils;

public class JsonValue {
    private enum Kind {
        OBJECT, ARRAY, STRING, NUMBER, BOOLEAN, NULL
    }

    /** The member name inside an object, else null. */
    public String name;
    /** First element or member. */
    public JsonValue child;
    /** Next sibling. */
    public JsonValue next;
    private final Kind kind;
    /** The text of a string, number or boolean. */
    private final String text;

    private JsonValue(Kind kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public static JsonValue parse(String json) {
        Parser parser = new Parser(json);
        JsonValue value = parser.value();
        parser.skipSpace();
        if (parser.at < json.length()) {
            throw parser.error("unexpected text after the value");
        }
        return value;
    }

    /** The member with this name, or null. */
    public JsonValue get(String name) {
        for (JsonValue member = child; member != null; member = member.next) {
            // Names are matched exactly here, whereas libGDX's get ignores case, so a lookup of
            // "Width" does not find a member named "width" in this stub.
            if (name.equals(member.name)) {
                return member;
            }
        }
        return null;
    }

    public String asString() {
        if (kind == Kind.OBJECT || kind == Kind.ARRAY) {
            throw new IllegalStateException("Not a single value: " + describe());
        }
        return text;
    }

    public float asFloat() {
        // A boolean value throws here, unlike libGDX, which gives 1 or 0 for true or false.
        return Float.parseFloat(number());
    }

    public int asInt() {
        // The text goes through double and is truncated, so the string "2.7" gives 2 here, whereas
        // libGDX parses a string value with Integer.parseInt and throws on it. A boolean also
        // throws here, unlike libGDX, which gives 1 or 0.
        return (int) Double.parseDouble(number());
    }

    public boolean isArray() {
        return kind == Kind.ARRAY;
    }

    public boolean isObject() {
        return kind == Kind.OBJECT;
    }

    public boolean isNumber() {
        return kind == Kind.NUMBER;
    }

    public boolean isString() {
        return kind == Kind.STRING;
    }

    public boolean isNull() {
        return kind == Kind.NULL;
    }

    private String number() {
        if (kind == Kind.NUMBER || kind == Kind.STRING) {
            return text.trim();
        }
        throw new IllegalStateException("Not a number: " + describe());
    }

    private String describe() {
        return (name == null ? "" : name + " = ") + kind.name().toLowerCase();
    }

    private static final class Parser {
        private final String json;
        private int at;

        Parser(String json) {
            this.json = json;
        }

        JsonValue value() {
            skipSpace();
            if (at >= json.length()) {
                throw error("value expected");
            }
            char c = json.charAt(at);
            if (c == '{') {
                return members();
            }
            if (c == '[') {
                return elements();
            }
            if (c == '"') {
                return new JsonValue(Kind.STRING, string());
            }
            if (c == '-' || (c >= '0' && c <= '9')) {
                return number();
            }
            if (json.startsWith("true", at)) {
                at += 4;
                return new JsonValue(Kind.BOOLEAN, "true");
            }
            if (json.startsWith("false", at)) {
                at += 5;
                return new JsonValue(Kind.BOOLEAN, "false");
            }
            if (json.startsWith("null", at)) {
                at += 4;
                return new JsonValue(Kind.NULL, null);
            }
            throw error("value expected");
        }

        private JsonValue members() {
            JsonValue object = new JsonValue(Kind.OBJECT, null);
            at++;
            JsonValue last = null;
            skipSpace();
            if (peek() == '}') {
                at++;
                return object;
            }
            while (true) {
                skipSpace();
                if (peek() != '"') {
                    throw error("member name expected");
                }
                String memberName = string();
                skipSpace();
                expect(':');
                JsonValue member = value();
                member.name = memberName;
                if (last == null) {
                    object.child = member;
                } else {
                    last.next = member;
                }
                last = member;
                skipSpace();
                if (peek() == ',') {
                    at++;
                } else {
                    expect('}');
                    return object;
                }
            }
        }

        private JsonValue elements() {
            JsonValue array = new JsonValue(Kind.ARRAY, null);
            at++;
            JsonValue last = null;
            skipSpace();
            if (peek() == ']') {
                at++;
                return array;
            }
            while (true) {
                JsonValue element = value();
                if (last == null) {
                    array.child = element;
                } else {
                    last.next = element;
                }
                last = element;
                skipSpace();
                if (peek() == ',') {
                    at++;
                } else {
                    expect(']');
                    return array;
                }
            }
        }

        private String string() {
            at++;
            StringBuilder out = new StringBuilder();
            while (true) {
                if (at >= json.length()) {
                    throw error("unterminated string");
                }
                char c = json.charAt(at++);
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                if (at >= json.length()) {
                    throw error("unterminated string");
                }
                char escaped = json.charAt(at++);
                switch (escaped) {
                    case '"', '\\', '/' -> out.append(escaped);
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'n' -> out.append('\n');
                    case 'r' -> out.append('\r');
                    case 't' -> out.append('\t');
                    case 'u' -> {
                        if (at + 4 > json.length()) {
                            throw error("bad \\u escape");
                        }
                        out.append((char) Integer.parseInt(json.substring(at, at + 4), 16));
                        at += 4;
                    }
                    default -> throw error("bad escape \\" + escaped);
                }
            }
        }

        private JsonValue number() {
            int start = at;
            if (peek() == '-') {
                at++;
            }
            while (at < json.length() && "0123456789.eE+-".indexOf(json.charAt(at)) >= 0) {
                at++;
            }
            String number = json.substring(start, at);
            try {
                Double.parseDouble(number);
            } catch (NumberFormatException ex) {
                at = start;
                throw error("bad number " + number);
            }
            return new JsonValue(Kind.NUMBER, number);
        }

        private void expect(char c) {
            if (peek() != c) {
                throw error("'" + c + "' expected");
            }
            at++;
        }

        private char peek() {
            return at < json.length() ? json.charAt(at) : '\0';
        }

        void skipSpace() {
            while (at < json.length() && Character.isWhitespace(json.charAt(at))) {
                at++;
            }
        }

        IllegalArgumentException error(String problem) {
            return new IllegalArgumentException("JSON: " + problem + " at offset " + at);
        }
    }
}
