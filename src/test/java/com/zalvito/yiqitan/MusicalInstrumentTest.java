/*
 * Drives the instrument picker from the piano screen and checks what the choice changes: the
 * label, the other-controls row, the scroll lock and position, the sound set, and the membership
 * gate on the VIP organ. Each test starts from a fresh launch, and pick plays out the
 * activity-result round trip by hand.
 */
package com.zalvito.yiqitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hfd.common.CApplication;
import com.hfd.common.activity.VipActivity;
import com.zalvito.yiqitan.activity.PianoActivity;
import com.zalvito.yiqitan.keyBorad.PianoKeyBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicalInstrumentTest {
    private PianoActivity piano;
    private TextView tvInstrument;
    private View scroller;
    /**
     * The white key width, used to turn scroll offsets into counts of keys.
     */
    private float keyWidth;

    @Before
    public void launch() {
        piano = (PianoActivity) Screens.launch();
        tvInstrument = piano.findViewById(R.id.tv_select_musical_instrument);
        scroller = piano.findViewById(R.id.hsv_content);
        keyWidth = ((PianoKeyBoard) piano.findViewById(R.id.keyboard)).getWhiteKeyWidth();
    }

    @Test
    public void otherInstrumentPinsTheKeyboardAndPlaysItsOwnSounds() throws Exception {
        Screens.click(piano, R.id.btn_rihgt);
        Screens.click(piano, R.id.ll_switch);
        pick(1);
        assertEquals("八音盒", tvInstrument.getText().toString());
        assertEquals(View.VISIBLE, piano.findViewById(R.id.ll_other).getVisibility());
        assertEquals("固定", ((TextView) piano.findViewById(R.id.tv_switch)).getText().toString());
        assertEquals((int) (keyWidth * 19), scroller.getScrollX());
        Screens.click(piano, R.id.btn_rihgt);
        Screens.click(piano, R.id.ll_switch);
        assertEquals((int) (keyWidth * 19), scroller.getScrollX());
        assertEquals("固定", ((TextView) piano.findViewById(R.id.tv_switch)).getText().toString());
        Screens.sounds().clearPlayed();
        // In scroller coordinates, x = 4.5 widths lands on white key 19 + 4 = 23, which is key 39
        // (C4), so the music box plays music_box_39.
        Screens.touch(scroller, MotionEvent.ACTION_DOWN, 4.5f * keyWidth, scroller.getHeight() * 0.9f);
        assertTrue(Screens.sounds().wasResourcePlayed(R.raw.music_box_39));

        // Picking the piano again hides the other row, and paging works again, reaching 26.
        pick(0);
        assertEquals(View.GONE, piano.findViewById(R.id.ll_other).getVisibility());
        Screens.click(piano, R.id.btn_rihgt);
        assertEquals((int) (keyWidth * 26), scroller.getScrollX());
    }

    @Test
    public void vipInstrumentSendsANonMemberToMembershipAndKeepsTheInstrument() {
        pick(2);
        Activity vip = Screens.next(piano);
        assertTrue(vip instanceof VipActivity);
        ((ViewGroup) ((ViewGroup) vip.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("支付不可用，未开通会员", ShadowToast.getTextOfLatestToast());
        assertFalse(CApplication.getInstance().getIsVip() || CApplication.getInstance().isOne);
        Screens.resume(piano);
        assertEquals("钢琴", tvInstrument.getText().toString());
        assertEquals(1, QYApplication.getInstance().musicalInstrumentType);
    }

    @Test
    public void memberGetsTheVipInstrumentAtOnce() {
        // With membership set through Screens, the organ applies at once and musicalInstrumentType
        // becomes 3.
        Screens.setVip();
        pick(2);
        assertEquals("电子琴", tvInstrument.getText().toString());
        assertEquals(3, QYApplication.getInstance().musicalInstrumentType);
    }

    /**
     * Opens the picker from the piano screen, taps the instrument and hands its result back.
     */
    private void pick(int position) {
        // The started intent is peeked, not consumed, so it can be paired with the picker's result
        // below.
        Screens.click(piano, R.id.ll_select_musical_instrument);
        Intent request = shadowOf(piano).peekNextStartedActivity();
        Activity picker = Screens.next(piano);
        Screens.clickItem(picker, R.id.rv_list, position);
        assertTrue(picker.isFinishing());
        // receiveResult hands the picker's result code and intent back to the piano screen, and
        // idle lets any work the piano posts in response run before the asserts.
        shadowOf(piano).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }
}
