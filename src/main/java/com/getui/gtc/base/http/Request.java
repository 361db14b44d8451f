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
	public URL a_4;
	String b;
	Map<String, List<String>> c;
	byte[] d;

	private Request() {
	}

	private Request(Builder builder) {
		this.a_4 = builder.a_4;
		this.b = builder.b;
		this.c = builder.c;
		this.d = builder.d;
	}

	public static final class Builder {
	    URL a_4;
	    
	    public String b = "GET";
	    Map<String, List<String>> c = new HashMap<>();
	    
		public byte[] d;

		public final Builder a(String url) {
		    if (url == null) {
                throw new NullPointerException("url == null");
            }
		    
            try {
                this.a_4 = new URL(url);
            } catch (MalformedURLException e) {
                Logger.b(e.toString());
                throw new IllegalArgumentException("unexpected url: " + url, e);
            }

			return this;
		}

		public final Builder a(String name, String value) {
			List<String> list = c.get(name);

			if (list == null) {
				list = new ArrayList<>();

				c.put(name, list);
			}

			list.add(value);

			return this;
		}

		public final Request a() {
		    return new Request(this);
		}
	}
}
