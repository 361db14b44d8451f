/*
 * Process-wide configuration singleton; clientId is volatile, so a value written by a receiver is
 * seen by other threads.
 */
package com.getui.gtc.config;

/**
 * GTC配置
 */
public final class Config {
    public volatile String clientId;

    public static final class Holder {
        private static final Config instance = new Config();

        public static Config getInstance() {
            return instance;
        }
    }
}
