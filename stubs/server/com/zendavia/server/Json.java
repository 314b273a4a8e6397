// Stand-in for the platform's web server (test side): a tiny JSON reader/writer for its replies and catalogue.
package com.zendavia.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes maps, lists, strings, numbers, booleans and null; reads JSON text into the same types (numbers as Double). */
final class Json {
	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	static String write(Object o) {
		StringBuilder b = new StringBuilder();
		write(b, o);
		return b.toString();
	}

	private static void write(StringBuilder b, Object o) {
		if (o == null || o instanceof Number || o instanceof Boolean) {
			b.append(o);
		} else if (o instanceof Map) {
			b.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				if (b.charAt(b.length() - 1) != '{') b.append(',');
				write(b, String.valueOf(e.getKey()));
				b.append(':');
				write(b, e.getValue());
			}
			b.append('}');
		} else if (o instanceof List) {
			b.append('[');
			for (Object v : (List<?>) o) {
				if (b.charAt(b.length() - 1) != '[') b.append(',');
				write(b, v);
			}
			b.append(']');
		} else {
			b.append('"');
			for (char c : o.toString().toCharArray()) {
				if (c == '"' || c == '\\') b.append('\\').append(c);
				else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
			b.append('"');
		}
	}

	static Object parse(String text) {
		Json p = new Json(text);
		Object v = p.value();
		p.ws();
		if (p.i != text.length()) throw p.error();
		return v;
	}

	private Object value() {
		ws();
		if (i >= s.length()) throw error();
		char c = s.charAt(i);
		if (c == '{') {
			Map<String, Object> m = new LinkedHashMap<>();
			i++;
			ws();
			if (s.charAt(i) == '}') { i++; return m; }
			do {
				ws();
				String k = string();
				ws();
				expect(':');
				m.put(k, value());
				ws();
			} while (s.charAt(i++) == ',');
			if (s.charAt(i - 1) != '}') throw error();
			return m;
		}
		if (c == '[') {
			List<Object> l = new ArrayList<>();
			i++;
			ws();
			if (s.charAt(i) == ']') { i++; return l; }
			do {
				l.add(value());
				ws();
			} while (s.charAt(i++) == ',');
			if (s.charAt(i - 1) != ']') throw error();
			return l;
		}
		if (c == '"') return string();
		for (String w : new String[] {"true", "false", "null"}) {
			if (s.startsWith(w, i)) {
				i += w.length();
				return w.equals("null") ? null : Boolean.valueOf(w);
			}
		}
		int start = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
		if (start == i) throw error();
		return Double.valueOf(s.substring(start, i));
	}

	private String string() {
		expect('"');
		StringBuilder b = new StringBuilder();
		for (char c; (c = s.charAt(i++)) != '"';) {
			if (c == '\\') {
				c = s.charAt(i++);
				switch (c) {
				case 'n': b.append('\n'); break;
				case 't': b.append('\t'); break;
				case 'r': b.append('\r'); break;
				case 'b': b.append('\b'); break;
				case 'f': b.append('\f'); break;
				case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
				default: b.append(c);
				}
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

	private void expect(char c) {
		if (i >= s.length() || s.charAt(i) != c) throw error();
		i++;
	}

	private void ws() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
	}

	private IllegalArgumentException error() {
		return new IllegalArgumentException("bad JSON at " + i);
	}
}
