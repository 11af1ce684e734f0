/*
 * Holds the events gathered for one sync. EventManager passes it a copy of its queue, so later
 * logging does not change it.
 */
package com.dorlebex.events;

import java.util.List;

/**
 * The events sent in one sync.
 */
public class EventBulk {

    public final List<Event> events;

    public EventBulk(List<Event> events) {
        this.events = events;
    }
}
