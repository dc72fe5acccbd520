/*
 * Downloads one image over HTTP on its own thread and passes the response stream and an outcome
 * code to a callback. startTask sets the state to LOADOK before the thread starts, and
 * readInputStreamFromInternet lowers it to LOADERROR when no stream was obtained, so the callback
 * sees LOADERROR after a non-200 reply or any exception and LOADOK otherwise. getStates returns
 * INIT only until startTask, which tells a queue whether the task has begun.
 */
package com.dorvevan.xiamen.http;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetImgLoadTask extends Thread {
	public static final int INIT = 0;
	public static final int LOADOK = 1;
	public static final int LOADERROR = -1;
	private int state = INIT;
	private String url;
	private ImgLoadBack imgLoadBack;

	public interface ImgLoadBack {
		public void loadImg(InputStream inputStream,int state);
	}

	public void setImgLoadBack(ImgLoadBack imgLoadBack) {
		this.imgLoadBack = imgLoadBack;
	}

	public void addLoadUrl(String url) {
		this.url = url;
	}

	public int getStates() {
		return state;
	}

	@Override
	public void run() {
		super.run();
		InputStream inputStream = readInputStreamFromInternet(url);
		if(imgLoadBack!=null){
			imgLoadBack.loadImg(inputStream,state);
		}
	}

	/**
	 * A Thread can be started once only, so a second call throws IllegalThreadStateException.
	 */
	public void startTask() {
		state = LOADOK;
		this.start();
	}

	private InputStream readInputStreamFromInternet(String url) {
		InputStream inputStream = null;
		try {
			HttpGet get = new HttpGet(url);
			HttpParams params = new BasicHttpParams();
			// Connect and read timeouts are 15000 ms each.
			HttpConnectionParams.setConnectionTimeout(params, 15000);
			HttpConnectionParams.setSoTimeout(params, 15000);
			HttpClient client = new DefaultHttpClient(params);
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				inputStream = response.getEntity().getContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (inputStream == null) {
			state=LOADERROR;
		}
		return inputStream;
	}
}
