package com.getui.gtc.a.b;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP请求
 */
public final class f {
	public URL a_4;
	String b;
	Map<String, List<String>> c;
	byte[] d;

	private f() {
	}

	private f(a builder) {
		this.a_4 = builder.a_4;
		this.b = builder.b;
		this.c = builder.c;
		this.d = builder.d;
	}

	public static final class a {
	    URL a_4;
	    
	    public String b = "GET";
	    Map<String, List<String>> c = new HashMap<>();
	    
		public byte[] d;

		public final a a(String url) {
		    if (url == null) {
                throw new NullPointerException("url == null");
            }
		    
            try {
                this.a_4 = new URL(url);
            } catch (MalformedURLException e) {
                com.getui.gtc.a.c.d.a.b(e.toString());
                throw new IllegalArgumentException("unexpected url: " + url, e);
            }

			return this;
		}

		public final a a(String name, String value) {
			List<String> list = c.get(name);

			if (list == null) {
				list = new ArrayList<>();

				c.put(name, list);
			}

			list.add(value);

			return this;
		}

		public final f a() {
		    return new f(this);
		}
	}
}
