// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a small SOAP 1.1 client with only
// what the app calls. SoapEnvelope holds the outgoing and incoming bodies.
package org.ksoap2;

public class SoapEnvelope {

	/** SOAP 1.1, the only version this client speaks. */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/** The request body (a SoapObject). */
	public Object bodyOut;

	/** The reply body: the response element as a SoapObject (a fault reply is thrown instead). */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		// Any other version throws here, while ksoap2 also accepts its SOAP 1.0 and 1.2 envelope
		// versions.
		if (version != VER11) {
			throw new IllegalArgumentException("only SOAP 1.1 is supported: " + version);
		}
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
