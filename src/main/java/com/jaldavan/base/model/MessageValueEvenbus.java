package com.jaldavan.base.model;

/**
 * The one EventBus event of the app: a message name and its value.
 */
public class MessageValueEvenbus {
    public String message;
    public String value;

    /**
     * A new event each time, so a sticky event already posted is never changed afterwards.
     */
    public static MessageValueEvenbus getInstance(String message, String value) {
        MessageValueEvenbus event = new MessageValueEvenbus();
        event.message = message;
        event.value = value;
        return event;
    }
}
