/*
 * Runs one HTTP request over HttpURLConnection with shared static settings: 5-second connect and
 * read timeouts, redirects followed, no cache, and an optional SSL socket factory for https. The
 * singleton's dispatcher schedules asynchronous calls, while the static execute does the blocking
 * work on both paths. Only a 200 response yields a Response, which holds the headers and the whole
 * body in memory. Any other status, and every failure, is logged and rethrown.
 */
package com.getui.gtc.base.http;

import com.getui.gtc.base.util.io.IOUtils;
import com.getui.gtc.base.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * 提供HTTP客户端功能实现
 */
public final class HttpClient {
	private static int connectTimeout = 5000; // 链接超时

	private static int readTimeout = 5000; // 读取超时

	private static boolean followRedirects = true; // 是否支持重定向

	private static boolean useCaches = false; // 请求是否使用缓存

	private static SSLSocketFactory sslSocketFactory; // SSL工厂

	Dispatcher dispatcher = new Dispatcher(); // 请求分发器

	public static HttpClient getInstance() {
		return Holder.instance;
	}

	public final Call newCall(Request request) {
		return new RealCall(this, request);
	}

	/**
	 * 执行HTTP请求并返回response
	 */
	public static Response execute(Call call) throws IOException {
		Response response = new Response();

		HttpURLConnection connection = null;
		InputStream is = null;
		ByteArrayOutputStream bos = null;
		OutputStream os = null;

		try {
			Request request = call.request();

			// openConnection does not connect yet, so every setting below must come before
			// connect().
			connection = (HttpURLConnection) request.url.openConnection();

			// HTTPS
			if ("https".equals(connection.getURL().getProtocol()) && sslSocketFactory != null) {
				((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
			}

			// 请求
			connection.setRequestMethod(request.method);
			// Output is enabled only for POST, so a body on any other method is never written.
			if ("POST".equals(connection.getRequestMethod().toUpperCase())) {
				connection.setDoOutput(true);
			}
			connection.setDoInput(true);
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setUseCaches(useCaches);
			connection.setInstanceFollowRedirects(followRedirects);
			// Set before the request's own headers, so a caller's Content-Type header replaces
			// this default.
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			Map<String, List<String>> headers = request.headers;

			if (headers != null && headers.size() > 0) {
				for (String k : headers.keySet()) {
					List<String> list = headers.get(k);
					Iterator<String> iterator = list.iterator();
					StringBuilder buffer = new StringBuilder();

					while (iterator.hasNext()) {
						String contentType = iterator.next();

						// Several values for one header are joined with commas; for example, the
						// values a and b are sent as "a,b".
						if (buffer.length() > 0) {
							buffer.append(",");
						}

						buffer.append(contentType);
					}

					connection.setRequestProperty(k, buffer.toString());
				}
			}

			// 开始连接写入内容
			connection.connect();

			if (connection.getDoOutput() && request.body != null) {
				os = connection.getOutputStream();
				os.write(request.body);
			}

			// getResponseCode completes the exchange, sending the written body and reading the
			// status line.
			int responseCode = connection.getResponseCode();
			// Any status other than 200, such as 204 or 404, goes to the exception below.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				is = connection.getInputStream();

				// 判断返回数据长度
				if (connection.getContentLength() >= Integer.MAX_VALUE) {
					throw new Exception("response body is too large to byte[]");
				} else {
					bos = new ByteArrayOutputStream();

					IOUtils.copy(is, bos);

					response.headers = connection.getHeaderFields();
					response.body = bos.toByteArray();
					// getContentLength is -1 when the server sends no Content-Length, even though
					// the body was read in full.
					response.contentLength = connection.getContentLength();
				}
			} else {
				throw new Exception("http response code = " + responseCode);
			}
		} catch (Exception e) {
			Logger.error(e.toString());

			// Rethrows the original exception unwrapped, whether checked or not; the
			// RuntimeException return type only lets the throw statement compile.
			throw sneakyThrow(e);
		} finally {
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(os);

			// HTTP断开连接
			if (connection != null) {
				// Runs after the streams are closed, and on failure as well as success.
				connection.disconnect();
			}

			IOUtils.closeQuietly(bos);
		}

		return response;
	}

	// 不声明地重新抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Holder idiom: the instance is created when getInstance first touches this class, and class
	 * initialization makes that thread-safe.
	 */
	static final class Holder {
		private static HttpClient instance = new HttpClient();
	}
}
