/*
 * Robolectric tests of the piano screen: the keyboard's width and starting scroll, multi-touch
 * playing and highlighting, paging by the arrow buttons, the scroll-lock switch and the settings
 * popup. Touches go to the scroller in its own coordinates, so content positions have the scroll
 * offset subtracted. Colours are read back by drawing the keyboard into a bitmap.
 */
package com.zalvito.yiqitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hfd.common.activity.VipActivity;
import com.zalvito.yiqitan.activity.PianoActivity;
import com.zalvito.yiqitan.dialog.RightSlidePopup;
import com.zalvito.yiqitan.keyBorad.PianoKeyBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {
    private PianoActivity activity;
    private PianoKeyBoard keyboard;
    private View scroller;
    private float keyWidth;

    @Before
    public void launch() {
        activity = (PianoActivity) Screens.launch();
        keyboard = activity.findViewById(R.id.keyboard);
        scroller = activity.findViewById(R.id.hsv_content);
        keyWidth = keyboard.getWhiteKeyWidth();
    }

    @Test
    public void opensWithTheKeyboardNineteenWhiteKeysIn() {
        // The measured width must equal 52 white keys within one pixel, which allows for the
        // float-to-int cast in onMeasure.
        assertEquals(52 * keyboard.getWhiteKeyWidth(), keyboard.getWidth(), 1);
        // The screen opens scrolled by 19 white keys, so white key 19 sits at the left edge.
        assertEquals((int) (keyWidth * 19), scroller.getScrollX());
    }

    @Test
    public void twoFingersPlayTheirKeysAndShowThemHeld() throws Exception {
        ShadowSoundPool sounds = Screens.sounds();
        sounds.clearPlayed();
        // White keys 20 (G3, key 34) and 23 (C4, key 39), low enough to miss the black keys.
        float g3 = 20.5f * keyboard.getWhiteKeyWidth(), c4 = 23.5f * keyboard.getWhiteKeyWidth(), y = keyboard.getHeight() * 0.9f;
        // Subtracting the scroll offset turns content x into scroller coordinates; the scroller
        // passes the touches to the keyboard, which sees them shifted back by the offset.
        float left = scroller.getScrollX();
        scroller.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, y, g3 - left));
        // The action carries pointer index 1 in its high bits, so PianoKeyBoard reads the second
        // finger's position and presses only C4 with it.
        scroller.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, y, g3 - left, c4 - left));
        assertTrue(sounds.wasResourcePlayed(R.raw.piano_34));
        assertTrue(sounds.wasResourcePlayed(R.raw.piano_39));
        // piano_36 is A3, white key 21, which lies between the two fingers and was not touched.
        assertFalse(sounds.wasResourcePlayed(R.raw.piano_36));
        // A held key is drawn orange, so the pixel under it is no longer white.
        assertNotEquals(Color.WHITE, colorAt(g3, y));
        assertNotEquals(Color.WHITE, colorAt(c4, y));
        // Lifting pointer id 1 releases only C4, because keys are tracked by pointer id; G3 stays
        // held until the final ACTION_UP.
        scroller.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, y, g3 - left, c4 - left));
        assertNotEquals(Color.WHITE, colorAt(g3, y));
        assertEquals(Color.WHITE, colorAt(c4, y));
        scroller.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, y, g3 - left));
        assertEquals(Color.WHITE, colorAt(g3, y));
    }

    @Test
    public void leftAndRightPageBySevenWhiteKeys() {
        // Each step: the button, then the white keys scrolled past. Every press moves a page, from
        // the start (0) through 5, 12, ... to 40, where right stops.
        for (String step : "R26 R33 L26 L19 R26 R33 R40 R40 L33 L26 L19 L12 L5 L0 L0 R5 R12".split(" ")) {
            Screens.click(activity, step.charAt(0) == 'R' ? R.id.btn_rihgt : R.id.btn_left);
            // The step string is the assertion message, so a failure names its step; the expected
            // offset is cast to int to match getScrollX.
            assertEquals(step, (int) (keyWidth * Integer.parseInt(step.substring(1))), scroller.getScrollX());
        }
    }

    @Test
    public void switchTogglesWhetherADragScrolls() {
        TextView tvSwitch = activity.findViewById(R.id.tv_switch);
        // The first tap turns drag scrolling on and shows "滚动"; the second turns it off and shows
        // "固定", after which a drag leaves the offset where it was.
        Screens.click(activity, R.id.ll_switch);
        assertEquals("滚动", tvSwitch.getText().toString());
        drag();
        // The finger moves 300 pixels to the left, which scrolls the content right, past 19 keys.
        assertTrue(scroller.getScrollX() > keyWidth * 19);
        int scrolled = scroller.getScrollX();
        Screens.click(activity, R.id.ll_switch);
        assertEquals("固定", tvSwitch.getText().toString());
        drag();
        assertEquals(scrolled, scroller.getScrollX());
    }

    @Test
    public void settingsOpenFromTheRightAndLeadToMembership() {
        Screens.click(activity, R.id.img_to_set);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof RightSlidePopup && popup.isShowing());
        ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void drag() {
        // At 90% of the height the touch misses the black keys, which cover only the top 60%.
        float y = keyboard.getHeight() * 0.9f;
        for (int i = 0; i <= 5; i++) {
            // Six events at x 400, 340, 280, 220, 160 and 100: a down, four moves, then an up.
            Screens.touch(scroller, i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 400 - 60 * i, y);
        }
    }

    private int colorAt(float x, float y) {
        // The whole keyboard is drawn on each call, so x is in content coordinates and is not
        // adjusted for scroll.
        Bitmap bitmap = Bitmap.createBitmap(keyboard.getWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888);
        keyboard.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    /**
     * A touch event with one finger at each x, pointer ids 0, 1, ...
     */
    private static MotionEvent fingers(int action, float y, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; precision is 1, and meta state, buttons, device,
        // edge flags, source and flags are all 0.
        return MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
