package com.galtaria.xiamen.jiekou;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XML text to JSONObject, for the .asmx replies (Android's org.json has no XML class).
 * Each element becomes a key of its parent. An element that holds only text becomes that text
 * ("" when empty); one with attributes or child elements becomes an object whose keys are its
 * attribute names, its child names and "content" for the text it holds. A name met more than once
 * among siblings becomes a JSONArray of the values in document order, so two &lt;Table&gt; rows give
 * an array and a single one an object. Values stay strings ("007" stays "007"). Comments,
 * processing instructions and DOCTYPE are skipped; CDATA counts as text; the five named entities
 * and numeric character references are decoded.
 */
public class XML {

	private final String text;
	/** Index of the next character to read. */
	private int pos;

	private XML(String text) {
		this.text = text;
	}

	public static JSONObject toJSONObject(String string) throws JSONException {
		if (string == null) {
			throw new JSONException("no XML text");
		}
		JSONObject result = new JSONObject();
		new XML(string).readNodes(result, null);
		return result;
	}

	/**
	 * Reads child elements into parent, up to the end tag of open (to the end of the text when
	 * open is null), and returns the trimmed text found between them.
	 */
	private String readNodes(JSONObject parent, String open) throws JSONException {
		StringBuilder chars = new StringBuilder();
		while (pos < text.length()) {
			if (text.startsWith("<!--", pos)) {
				pos = indexAfter("-->");
			} else if (text.startsWith("<![CDATA[", pos)) {
				int start = pos + "<![CDATA[".length();
				pos = indexAfter("]]>");
				chars.append(text, start, pos - 3);
			} else if (text.startsWith("<!", pos)) {
				skipDeclaration();
			} else if (text.startsWith("<?", pos)) {
				pos = indexAfter("?>");
			} else if (text.startsWith("</", pos)) {
				pos += 2;
				String name = readName();
				skipSpaces();
				expect('>');
				if (!name.equals(open)) {
					throw error("</" + name + "> closes " + (open == null ? "nothing" : "<" + open + ">"));
				}
				return chars.toString().trim();
			} else if (text.charAt(pos) == '<') {
				pos++;
				readElement(parent);
			} else if (text.charAt(pos) == '&') {
				chars.append(readEntity());
			} else {
				chars.append(text.charAt(pos++));
			}
		}
		if (open != null) {
			throw error("<" + open + "> is not closed");
		}
		return chars.toString().trim();
	}

	/** Reads one element, its "<" already read, and adds its value to parent under its name. */
	private void readElement(JSONObject parent) throws JSONException {
		String name = readName();
		JSONObject element = new JSONObject();
		while (true) {
			skipSpaces();
			if (text.startsWith("/>", pos)) {
				pos += 2;
				parent.accumulate(name, element.length() == 0 ? "" : element);
				return;
			}
			if (pos < text.length() && text.charAt(pos) == '>') {
				pos++;
				break;
			}
			String attribute = readName();
			skipSpaces();
			expect('=');
			skipSpaces();
			element.put(attribute, readQuoted());
		}
		String content = readNodes(element, name);
		if (element.length() == 0) {
			parent.accumulate(name, content);
		} else {
			if (content.length() > 0) {
				element.accumulate("content", content);
			}
			parent.accumulate(name, element);
		}
	}

	private String readName() throws JSONException {
		int start = pos;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (Character.isWhitespace(c) || c == '>' || c == '/' || c == '=' || c == '<') {
				break;
			}
			pos++;
		}
		if (pos == start) {
			throw error("a name is missing");
		}
		return text.substring(start, pos);
	}

	private String readQuoted() throws JSONException {
		if (pos >= text.length() || (text.charAt(pos) != '"' && text.charAt(pos) != '\'')) {
			throw error("an attribute value must be quoted");
		}
		char quote = text.charAt(pos++);
		StringBuilder value = new StringBuilder();
		while (pos < text.length() && text.charAt(pos) != quote) {
			if (text.charAt(pos) == '&') {
				value.append(readEntity());
			} else {
				value.append(text.charAt(pos++));
			}
		}
		expect(quote);
		return value.toString();
	}

	/** Decodes the reference at pos; an unknown one is kept as written. */
	private String readEntity() {
		int end = text.indexOf(';', pos);
		if (end > pos + 1 && end - pos <= 10) {
			String name = text.substring(pos + 1, end);
			String value = null;
			if (name.equals("lt")) {
				value = "<";
			} else if (name.equals("gt")) {
				value = ">";
			} else if (name.equals("amp")) {
				value = "&";
			} else if (name.equals("quot")) {
				value = "\"";
			} else if (name.equals("apos")) {
				value = "'";
			} else if (name.startsWith("#")) {
				try {
					int code = name.startsWith("#x") || name.startsWith("#X")
							? Integer.parseInt(name.substring(2), 16)
							: Integer.parseInt(name.substring(1));
					value = new String(Character.toChars(code));
				} catch (IllegalArgumentException e) {
					value = null;
				}
			}
			if (value != null) {
				pos = end + 1;
				return value;
			}
		}
		pos++;
		return "&";
	}

	/** Skips "<!DOCTYPE ...>" and the like, with any internal subset in brackets. */
	private void skipDeclaration() throws JSONException {
		int depth = 0;
		while (pos < text.length()) {
			char c = text.charAt(pos++);
			if (c == '[') {
				depth++;
			} else if (c == ']') {
				depth--;
			} else if (c == '>' && depth <= 0) {
				return;
			}
		}
		throw error("a declaration is not closed");
	}

	private int indexAfter(String end) throws JSONException {
		int at = text.indexOf(end, pos);
		if (at < 0) {
			throw error("missing " + end);
		}
		return at + end.length();
	}

	private void skipSpaces() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private void expect(char c) throws JSONException {
		if (pos >= text.length() || text.charAt(pos) != c) {
			throw error("'" + c + "' expected");
		}
		pos++;
	}

	private JSONException error(String message) {
		return new JSONException(message + " at character " + pos);
	}
}
