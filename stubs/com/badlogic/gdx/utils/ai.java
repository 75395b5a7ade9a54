/* Stand-in: the recovered code's short name for libGDX's Timer: a(task, delay) schedules. */
package com.badlogic.gdx.utils;

public final class ai extends Timer {
    public Task a(Task task, float delaySeconds) { return scheduleTask(task, delaySeconds); }
}
