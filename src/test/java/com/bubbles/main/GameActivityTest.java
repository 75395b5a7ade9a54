package com.bubbles.main;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void starts() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertNotNull(activity.getWindow().getDecorView());
    }
}
