// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE: POSTs a SOAP 1.1 envelope with
// java.net.HttpURLConnection and reads the reply into the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

	private final String url;

	/** When true, requestDump and responseDump keep the last exchange. */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * Sends the envelope's bodyOut and fills its bodyIn. Throws SoapFault for a fault reply and
	 * IOException for a failed connection, an HTTP error without a SOAP body, or an unreadable reply.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		// A plain SoapEnvelope fails this cast with a ClassCastException, while ksoap2's call
		// takes any SoapEnvelope.
		SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
		byte[] request = env.createRequestData();
		if (debug) {
			requestDump = new String(request, "UTF-8");
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", soapAction);
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream os = conn.getOutputStream();
			os.write(request);
			os.close();
			int status = conn.getResponseCode();
			InputStream is = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] reply = is == null ? new byte[0] : readAll(is);
			if (debug) {
				responseDump = new String(reply, "UTF-8");
			}
			// SOAP 1.1 sends faults with status 500; any other error has no envelope to read.
			if (status >= 400 && (status != 500 || reply.length == 0)) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			env.parseResponse(new ByteArrayInputStream(reply));
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream is) throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			return bos.toByteArray();
		} finally {
			is.close();
		}
	}
}
