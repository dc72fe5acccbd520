/*
 * Builds a SOAP 1.1 request from a method name and a map of string parameters, and posts it with
 * ksoap2's HTTP transport to the address that UrlConstant.server derives from url. The reply body
 * comes back as a SoapObject, or null on any failure. Call setOutLog before GetObject for the
 * dumps to exist, because transport.debug is what makes ksoap2 record them.
 */
package com.dorvevan.xiamen.utll;

import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import android.util.Log;

/**
 * Calls a .NET (asmx) web service method with SOAP 1.1. The address goes through
 * UrlConstant.server, so the xiamen.server setting applies to it.
 */
public class WebServiceUtil {

	private static final String TAG = "WebServiceUtil";
	/**
	 * Per instance and false by default, so a new WebServiceUtil logs nothing.
	 */
	private boolean outLog;

	/** With true, the request and the reply are logged. */
	public void setOutLog(boolean outLog) {
		this.outLog = outLog;
	}

	/**
	 * Sends methodName with one parameter per map entry, SOAPAction namespace+methodName. Returns
	 * the response element (<methodNameResponse>), whose property 0 is the <methodNameResult> text;
	 * null when the call fails (no connection, HTTP error, SOAP fault, unreadable reply).
	 */
	public SoapObject GetObject(String url, String namespace, String methodName, Map<String, String> params) {
		SoapObject request = new SoapObject(namespace, methodName);
		// A null map sends the method with no parameters; entries are added in the map's iteration
		// order.
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				request.addProperty(e.getKey(), e.getValue());
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Switches ksoap2 to the encoding that .NET services read.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(UrlConstant.server(url));
		// ksoap2 fills requestDump and responseDump only while debug is true, so the log lines
		// below depend on this.
		transport.debug = outLog;
		try {
			// SOAPAction is namespace and method name joined with nothing between them, so the
			// namespace must carry its own trailing slash.
			transport.call(namespace + methodName, envelope);
			if (outLog) {
				Log.d(TAG, "request: " + transport.requestDump);
				Log.d(TAG, "response: " + transport.responseDump);
			}
			// A SOAP fault is thrown by call and handled below; any bodyIn that is not a
			// SoapObject also yields null.
			return envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
		} catch (Exception e) {
			if (outLog) {
				Log.e(TAG, methodName + " failed: " + e + ", request: " + transport.requestDump + ", response: "
						+ transport.responseDump);
			}
			// Every exception, whether IO, HTTP or XML parsing, turns into the same null, so only
			// the log tells the causes apart.
			return null;
		}
	}
}
