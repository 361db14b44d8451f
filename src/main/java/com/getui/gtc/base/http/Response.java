/*
 * Carries a successful response's headers and full body bytes. writeTo copies the body into a file
 * in 1 KB chunks, overwriting it. toString decodes the body with the charset named in the
 * content-type header, or UTF-8 when there is none.
 */
package com.getui.gtc.base.http;

import com.getui.gtc.base.util.io.IOUtils;
import com.getui.gtc.base.util.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * HTTP响应
 */
public final class Response {
	public Map<String, List<String>> headers; // 响应头
	public byte[] body; // 响应body

	int contentLength; // 响应数据长度

	Response() {
	}

	public final void writeTo(File file) throws IOException {
		ByteArrayInputStream bis = null;
		FileOutputStream fos = null;

		try {
			bis = new ByteArrayInputStream(this.body);
			fos = new FileOutputStream(file);

			byte[] buffer = new byte[1024];
			int length = 0;

			while ( (length = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, length);
			}
		} catch (IOException e) {
			Logger.error(e.toString());
			throw e;
		} finally {
			IOUtils.closeQuietly(bis);
			IOUtils.closeQuietly(fos);
		}
	}

	@Override
	public final String toString() {
		List<String> contentTypes = headers.get("content-type");
		String charsetName = "utf-8";

		if (contentTypes != null) {
			// All content-type values are joined and split on semicolons, and the last charset=
			// part wins; for example, "text/html; charset=GBK" decodes as GBK.
			for (String part : String.join(";", contentTypes).split(";")) {
				if (part.trim().toLowerCase().startsWith("charset=")) {
					charsetName = part.trim().substring("charset=".length());
				}
			}
		}

		// Charset.forName throws for a charset name it does not recognise.
		return new String(this.body, Charset.forName(charsetName));
	}
}
