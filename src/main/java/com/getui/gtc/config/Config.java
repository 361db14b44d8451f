package com.getui.gtc.config;

/**
 * GTC配置, h 为 clientid
 */
public final class Config {
    public volatile String h;

    public static final class a {
        private static final Config a = new Config();

        public static Config a() {
            return a;
        }
    }
}
