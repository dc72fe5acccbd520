// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes bodyOut as a SOAP 1.1
// request and reads a reply into bodyIn (a SoapObject of the response element) or throws a SoapFault.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * .NET services (asmx) want the parameters in the method's namespace. The app always sets it, so
	 * the method element always declares that namespace as the default one.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** The request document, UTF-8. */
	public byte[] createRequestData() throws IOException {
		if (!(bodyOut instanceof SoapObject)) {
			throw new IOException("no SoapObject to send");
		}
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:xsi=\"").append(XSI).append("\" xmlns:xsd=\"").append(XSD)
				.append("\" xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
		SoapObject body = (SoapObject) bodyOut;
		// The dotNet flag is never read, so the namespace is always declared as the default one;
		// ksoap2 without dotNet puts the method element under a prefixed namespace instead.
		sb.append('<').append(body.getName()).append(" xmlns=\"").append(escape(body.getNamespace())).append("\">");
		writeProperties(sb, body);
		sb.append("</").append(body.getName()).append('>');
		sb.append("</soap:Body></soap:Envelope>");
		return sb.toString().getBytes("UTF-8");
	}

	private static void writeProperties(StringBuilder sb, SoapObject so) {
		for (int i = 0; i < so.getPropertyCount(); i++) {
			String name = so.getPropertyName(i);
			Object value = so.getProperty(i);
			if (value == null) {
				sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
			} else {
				// Every non-null value, a nested SoapObject included, goes out as its toString
				// text with no xsi:type attribute, while ksoap2 types each value and writes nested
				// SoapObjects as child elements.
				sb.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
	}

	private static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Reads a reply envelope. bodyIn becomes the SoapObject of the Body's first element; a Fault is
	 * thrown.
	 */
	public void parseResponse(InputStream in) throws IOException {
		Document doc;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			DocumentBuilder b = f.newDocumentBuilder();
			doc = b.parse(in);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("bad SOAP reply: " + e.getMessage(), e);
		}
		Element env = doc.getDocumentElement();
		Element body = child(env, "Body");
		if (!"Envelope".equals(env.getLocalName()) || body == null) {
			throw new IOException("bad SOAP reply: no Envelope/Body");
		}
		Element content = firstElement(body);
		if (content == null) {
			throw new IOException("bad SOAP reply: empty Body");
		}
		if ("Fault".equals(content.getLocalName()) && ENV.equals(content.getNamespaceURI())) {
			Element code = child(content, "faultcode");
			Element string = child(content, "faultstring");
			throw new SoapFault(code == null ? null : code.getTextContent(),
					string == null ? null : string.getTextContent());
		}
		bodyIn = toSoapObject(content);
	}

	private static SoapObject toSoapObject(Element e) {
		// The element's attributes are dropped, while ksoap2's SoapObject keeps the attributes of
		// a parsed element.
		SoapObject so = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element c = (Element) n;
			if (firstElement(c) != null) {
				so.addProperty(c.getLocalName(), toSoapObject(c));
			} else {
				so.addProperty(c.getLocalName(), c.getTextContent());
			}
		}
		return so;
	}

	private static Element firstElement(Element e) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element child(Element e, String localName) {
		NodeList list = e.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node n = list.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}
}
