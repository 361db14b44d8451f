/*
 * Holds an HTTP request assembled by its Builder, which defaults to GET with no headers and no
 * body. build copies the builder's references, so the header map is shared rather than copied.
 */
package com.getui.gtc.base.http;

import com.getui.gtc.base.util.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP请求
 */
public final class Request {
	public URL url;
	String method;
	Map<String, List<String>> headers;
	byte[] body;

	private Request() {
	}

	private Request(Builder builder) {
		this.url = builder.url;
		this.method = builder.method;
		this.headers = builder.headers;
		this.body = builder.body;
	}

	public static final class Builder {
	    URL url;
	    
	    public String method = "GET";
	    Map<String, List<String>> headers = new HashMap<>();
	    
		public byte[] body;

		public final Builder url(String url) {
		    // Rejects null up front; a string that is not a valid URL becomes an
		    // IllegalArgumentException that keeps the original cause.
		    if (url == null) {
                throw new NullPointerException("url == null");
            }
		    
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                Logger.error(e.toString());
                throw new IllegalArgumentException("unexpected url: " + url, e);
            }

			return this;
		}

		/**
		 * A repeated name keeps every value in order; for example, adding Accept a and then b
		 * gives [a, b], which is later sent as "a,b".
		 */
		public final Builder addHeader(String name, String value) {
			List<String> list = headers.get(name);

			if (list == null) {
				list = new ArrayList<>();

				headers.put(name, list);
			}

			list.add(value);

			return this;
		}

		public final Request build() {
		    return new Request(this);
		}
	}
}
