// Stand-in for ksoap2's org.ksoap2.SoapFault: a <soap:Fault> reply, thrown by HttpTransportSE.call.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	private static final long serialVersionUID = 1L;

	public SoapFault(String faultcode, String faultstring) {
		// The code and string survive only inside the message, while ksoap2's SoapFault also keeps
		// them in public faultcode and faultstring fields.
		super(faultcode + ": " + faultstring);
	}
}
