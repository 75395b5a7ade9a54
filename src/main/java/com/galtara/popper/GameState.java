/*
 * Holds the single app-wide record of the active screen and the current level and stage indices.
 * It is created lazily on the first getInstance as the main menu at level 0, stage 0.
 */
package com.galtara.popper;

public final class GameState {
    public Screen screen;
    private int levelIndex;
    private int stageIndex;
    private static GameState instance;


    private GameState(Screen screen) {
        this.screen = screen;
        this.levelIndex = 0;
        this.stageIndex = 0;
    }


    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState(Screen.MAIN_MENU);
        }

        return instance;
    }


    /**
     * Overwrites all three values together, so callers pass the indices even when only the screen
     * changes.
     */
    public final void setState(Screen screen, int levelIndex, int stageIndex) {
        this.screen = screen;
        this.levelIndex = levelIndex;
        this.stageIndex = stageIndex;
    }


    public enum Screen {
        MAIN_MENU("main menu"),
        OTHER("other"),
        PUZZLE("puzzle"),
        ARCADE("arcade"),
        CLASSIC("classic"),
        BLASTER("blaster"),
        POPPER("popper");

        public String label;


        Screen(String label) {
            this.label = label;
        }
    }
}
