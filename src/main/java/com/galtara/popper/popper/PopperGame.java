/*
 * Runs one level at a time. start() fills the grid and resets the level state. tap() pops a group,
 * scores it and collapses the grid, then checks the target and whether moves remain, moving on or
 * restarting when none are left. One undo snapshot is taken before each pop. Hammers and undos
 * live in Preferences, so they carry over between levels and runs. Every change goes through
 * fire() to the listeners in the order they were added.
 */
package com.galtara.popper.popper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.galtara.popper.GameConfig;
import com.galtara.popper.GameName;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.events.PopperEventType;
import com.galtara.popper.events.StartGameEvent;
import com.galtara.util.events.GameEvent;
import com.galtara.util.events.GameEventListener;
import com.galtara.util.events.LevelEvent;
import com.galtara.util.events.ResetScoreEvent;
import com.galtara.util.events.UpdateScoreEvent;

/**
 * A popper level: a grid of coloured bubbles, its score against the target, and the hammers and
 * undos, which persist. It tells its listeners of each change.
 */
public final class PopperGame implements PopperContext {
    public int level;
    public int targetScore;
    public int score;
    /** Colour index (into GameConfig's six colours) by column and row, row 0 at the top; -1 is empty. */
    public final int[][] grid = new int[GameConfig.columnCount][GameConfig.rowCount];
    /**
     * Empty while the constructor runs, so the StartGameEvent of the first start() reaches no
     * listener.
     */
    public final List<GameEventListener> listeners = new ArrayList<GameEventListener>();
    public boolean hammerArmed;
    /**
     * Only tap() checks it; armHammer and undo still work while paused.
     */
    boolean paused;
    /**
     * Keeps REACH_TARGET to one event per level; start() clears it.
     */
    boolean targetReached;
    /**
     * Grid and score before the last pop; null after start() or an undo, so only one step can be
     * taken back.
     */
    int[][] undoGrid;
    int undoScore;
    private final Preferences boosts = Gdx.app.getPreferences("com.galtara.popper.popper.PopperGame");

    public PopperGame(int level) {
        start(level);
    }

    /** Starts the level with a new grid. */
    public void start(int level) {
        this.level = level;
        // The target grows by 10 with each level: 100 at level 1.
        targetScore = 100 + 10 * (level - 1);
        score = 0;
        targetReached = false;
        hammerArmed = false;
        undoGrid = null;
        for (int[] column : grid) {
            for (int row = 0; row < column.length; row++) {
                // random(5) includes both ends, giving colours 0 to 5.
                column[row] = MathUtils.random(5);
            }
        }
        fire(new StartGameEvent(level, targetScore));
    }

    /**
     * Pops the bubble at (column, row) with its group of same-colour neighbours when the group has
     * two or more, or that one bubble when the hammer is armed.
     */
    public void tap(int column, int row) {
        // Column and row must lie inside the grid; an empty cell or a paused game ignores the tap.
        if (paused || grid[column][row] < 0) {
            return;
        }
        boolean[][] group = new boolean[grid.length][grid[0].length];
        // A hammer pop keeps count at 1, so it scores 1 * 0 = 0.
        int count = 1;
        if (hammerArmed) {
            hammerArmed = false;
            // The hammer is spent here; armHammer already checked that one was owned.
            addHammers(-1);
            group[column][row] = true;
        } else if ((count = mark(column, row, grid[column][row], group)) < 2) {
            return;
        }
        // The snapshot is taken only once the pop is certain, so a refused tap keeps the previous
        // undo.
        undoGrid = copy(grid, new int[grid.length][]);
        undoScore = score;
        for (int c = 0; c < grid.length; c++) {
            for (int r = 0; r < grid[c].length; r++) {
                if (group[c][r]) {
                    grid[c][r] = -1;
                }
            }
        }
        collapse();
        // count * (count - 1): a group of 5 gives 20, a pair gives 2.
        score += count * (count - 1);
        fire(new UpdateScoreEvent(score));
        if (!targetReached && score >= targetScore) {
            targetReached = true;
            fire(new GameEvent(PopperEventType.REACH_TARGET));
        }
        // hasMoves looks only for same-colour pairs, so hammers still owned do not count as moves.
        if (!hasMoves()) {
            // At the target the next level opens, now and on the next start; below it the level starts again.
            if (score >= targetScore) {
                PopperGame2.instance.uiManager.setProgress(GameName.POPPER.id, level + 1);
                // The LevelEvent for the finished level fires before start(level + 1) fires its
                // StartGameEvent.
                fire(new LevelEvent(level));
                start(level + 1);
            } else {
                start(level);
            }
        }
    }

    /** Arms the hammer for the next tap; false when there is no hammer. */
    public boolean armHammer() {
        // With no hammers left this also disarms a hammer that was armed.
        hammerArmed = getHammers() > 0;
        return hammerArmed;
    }

    /** Takes back the last pop, spending an undo; false when there is no undo. */
    public boolean undo() {
        if (getUndos() <= 0) {
            return false;
        }
        // With no snapshot, true is still returned but no undo is spent.
        if (undoGrid != null) {
            copy(undoGrid, grid);
            score = undoScore;
            undoGrid = null;
            addUndos(-1);
            fire(new ResetScoreEvent(score));
        }
        return true;
    }

    public int getHammers() {
        // Stored as longs; the cast assumes the counts stay within int.
        return (int) boosts.getLong("hammers", 0);
    }

    public int getUndos() {
        return (int) boosts.getLong("undos", 0);
    }

    public void addHammers(int count) {
        // Read, add and flush; a negative count spends, and each change is written at once.
        boosts.putLong("hammers", getHammers() + count).flush();
    }

    public void addUndos(int count) {
        boosts.putLong("undos", getUndos() + count).flush();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    private void fire(Object event) {
        for (GameEventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * Depth-first flood fill over the four neighbours. Marking a cell before recursing stops
     * revisits, and the return is the group's size; cells outside the grid, already marked or of
     * another colour add 0.
     */
    private int mark(int column, int row, int colour, boolean[][] group) {
        if (column < 0 || row < 0 || column >= grid.length || row >= grid[column].length
                || group[column][row] || grid[column][row] != colour) {
            return 0;
        }
        group[column][row] = true;
        return 1 + mark(column + 1, row, colour, group) + mark(column - 1, row, colour, group)
                + mark(column, row + 1, colour, group) + mark(column, row - 1, colour, group);
    }

    /** Lets the bubbles fall to the bottom and closes up the empty columns to the left. */
    private void collapse() {
        // The next column slot to fill. It never passes the column being read, so writing
        // grid[kept] only replaces a column already read.
        int kept = 0;
        for (int[] column : grid) {
            int[] fallen = new int[column.length];
            int bottom = column.length;
            for (int row = column.length - 1; row >= 0; row--) {
                if (column[row] >= 0) {
                    // Copying bottom-up keeps the order: rows [-1, 2, -1, 3] become [-1, -1, 2,
                    // 3].
                    fallen[--bottom] = column[row];
                }
            }
            for (int row = 0; row < bottom; row++) {
                fallen[row] = -1;
            }
            // Columns left with no bubble are dropped here, so the columns after them shift left.
            if (bottom < column.length) {
                // Whole column arrays are swapped in, so a column reference held from before a pop
                // no longer matches the grid.
                grid[kept++] = fallen;
            }
        }
        // Freed slots on the right are refilled with new empty columns.
        for (; kept < grid.length; kept++) {
            grid[kept] = new int[grid[0].length];
            Arrays.fill(grid[kept], -1);
        }
    }

    private boolean hasMoves() {
        for (int c = 0; c < grid.length; c++) {
            for (int r = 0; r < grid[c].length; r++) {
                // Checking right and down covers every adjacent pair once, since adjacency works
                // both ways.
                if (grid[c][r] >= 0 && ((c + 1 < grid.length && grid[c + 1][r] == grid[c][r])
                        || (r + 1 < grid[c].length && grid[c][r + 1] == grid[c][r]))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int[][] copy(int[][] from, int[][] to) {
        for (int c = 0; c < from.length; c++) {
            // Columns are cloned, so the snapshot shares no array with the live grid; copying back
            // into grid replaces its columns.
            to[c] = from[c].clone();
        }
        return to;
    }
}
