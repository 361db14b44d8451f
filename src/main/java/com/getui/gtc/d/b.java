package com.getui.gtc.d;

/**
 * GTC配置, h 为 clientid
 */
public final class b {
    public volatile String h;

    public static final class a {
        private static final b a = new b();

        public static b a() {
            return a;
        }
    }
}
