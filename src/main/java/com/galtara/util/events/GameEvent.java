/*
 * Base event that carries only its type, fixed at construction; subclasses add their own data.
 */
package com.galtara.util.events;

public class GameEvent implements EventMessage {
    private final Object type;

    public GameEvent(Object type) {
        this.type = type;
    }

    @Override
    public Object getType() {
        return type;
    }
}
