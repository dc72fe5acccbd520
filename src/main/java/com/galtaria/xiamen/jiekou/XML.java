/*
 * Walks a jdom tree depth first: toJSONObject parses the text and hands the root to add, which
 * calls itself for each child before it decides how its own element is stored. The returned object
 * therefore has exactly one key, the root element's name. Any parse or jdom failure reaches the
 * caller as a JSONException.
 */
package com.galtaria.xiamen.jiekou;

import java.io.StringReader;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

/**
 * XML text to JSONObject, for the .asmx replies (Android's org.json has no XML class), parsed with
 * jdom as Global.JiexiXmlGetBody does. Each element becomes a key of its parent. An element that
 * holds only text becomes that text ("" when empty); one with attributes or child elements becomes
 * an object whose keys are its attribute names, its child names and "content" for the text it
 * holds. A name met more than once among siblings becomes a JSONArray of the values in document
 * order, so two &lt;Table&gt; rows give an array and a single one an object. Values stay strings
 * ("007" stays "007").
 */
public class XML {

	public static JSONObject toJSONObject(String string) throws JSONException {
		// Null is refused before parsing; empty or malformed text fails inside build and is
		// rethrown as a JSONException below.
		if (string == null) {
			throw new JSONException("no XML text");
		}
		JSONObject result = new JSONObject();
		try {
			SAXBuilder builder = new SAXBuilder();
			//不解析外部实体
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// For example <r><a>1</a><a>2</a></r> gives {"r":{"a":["1","2"]}}.
			add(result, builder.build(new InputSource(new StringReader(string))).getRootElement());
		} catch (JSONException e) {
			// Rethrown as it is, so errors from accumulate keep their own message and are not
			// wrapped a second time.
			throw e;
		} catch (Exception e) {
			// valueOf turns a null message into the text "null" rather than passing null on.
			throw new JSONException(String.valueOf(e.getMessage()));
		}
		return result;
	}

	/** Adds element's value to parent under its name. */
	private static void add(JSONObject parent, Element element) throws JSONException {
		JSONObject object = new JSONObject();
		for (Object attribute : element.getAttributes()) {
			object.put(((Attribute) attribute).getName(), ((Attribute) attribute).getValue());
		}
		// Children are added before the text test, so an element with children is never stored as
		// bare text.
		for (Object child : element.getChildren()) {
			add(object, (Element) child);
		}
		// Only this element's own text, trimmed, so whitespace between child elements gives "" and
		// adds no "content" key.
		String content = element.getTextTrim();
		// An empty object means no attributes and no children, so the text itself is stored, ""
		// for <a/>.
		if (object.length() == 0) {
			// accumulate turns a second sibling of the same name into a JSONArray and appends any
			// later ones to it.
			parent.accumulate(element.getName(), content);
		} else {
			if (content.length() > 0) {
				// accumulate rather than put: if an attribute or child is already named content,
				// it and the text become an array.
				object.accumulate("content", content);
			}
			parent.accumulate(element.getName(), object);
		}
	}
}
