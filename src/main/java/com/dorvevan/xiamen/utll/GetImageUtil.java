/*
 * Downloads the whole body of a URL into memory and returns it as a byte array. It returns null
 * when the URL is malformed or when opening or reading fails; the error is printed, not thrown.
 */
package com.dorvevan.xiamen.utll;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class GetImageUtil {

	// 获取图片的内容
	public static byte[] getImgBytesInfo(String img_uri) {
		byte[] image = null;
		InputStream in = null;
		try {
			URL url = new URL(img_uri);
			URLConnection uc = url.openConnection();
			in = uc.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			int i;
			// read() on this unbuffered stream yields one byte per call and -1 at the end, so a 50
			// KB image takes 51,200 byte reads plus one final call.
			while ((i = in.read()) != -1) {
				baos.write(i);
			}

			image = baos.toByteArray();
			baos.close();
			in.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// a read that fails partway still closes the stream, which releases the connection
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return image;
	}
}
