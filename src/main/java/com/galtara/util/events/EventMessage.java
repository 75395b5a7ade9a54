/*
 * An event whose getType names its kind; the type is an Object, so games can use their own types.
 */
package com.galtara.util.events;

/** A message to the game's listeners; its type is a GameEventType or a game's own event type. */
public interface EventMessage {
    Object getType();
}
