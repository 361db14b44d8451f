/*
 * Holds one shared Logger, a LoggerDefault at first. setLogger swaps it for every later getLogger
 * caller.
 */
package com.jaldavan.home.views.photoview.log;

public final class LogManager {

    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
