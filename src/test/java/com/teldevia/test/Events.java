/*
 * Records, as strings in order, the message of each MessageValueEvenbus the app posts after
 * record() registers a new instance on the default EventBus.
 */
package com.teldevia.test;

import com.jaldavan.base.model.MessageValueEvenbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the EventBus messages the app posts from now on. */
public final class Events {
    /**
     * Synchronized, because EventBus delivers on the posting thread, which need not be the test's.
     */
    public final List<String> posted = Collections.synchronizedList(new ArrayList<>());

    public static Events record() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    @Subscribe
    public void on(MessageValueEvenbus event) {
        posted.add(event.message);
    }
}
