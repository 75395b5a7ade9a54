/*
 * Receives any game event; implementers check the event's class, as PopperScreen does.
 */
package com.galtara.util.events;

public interface GameEventListener {
    void onEvent(Object event);
}
