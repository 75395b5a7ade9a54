/*
 * POPPER's id, 1, makes its UiManager progress key "progress_1".
 */
package com.galtara.popper;

/** The games of this app, by the id that their saved progress is kept under. */
public enum GameName {
    POPPER(1);

    public final int id;

    GameName(int id) {
        this.id = id;
    }
}
