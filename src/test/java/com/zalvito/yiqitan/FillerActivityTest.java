/*
 * Starts FillerActivity through Screens.start and checks that the first child of the content frame
 * is exactly a FrameLayout.
 */
package com.zalvito.yiqitan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvito.yiqitan.demo.FillerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {

    @Test
    public void opensWithItsLayout() {
        ViewGroup content = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FillerActivity.class)).findViewById(android.R.id.content);
        // The check compares exact classes, so a subclass of FrameLayout as the layout root would
        // fail it.
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
    }
}
