/*
 * Robolectric tests of the song list opened by btn_contact_mode and of its practice screen:
 * seeding of six songs, the membership gate on a paid song, and scoring. play turns jianpu numbers
 * into touches on white keys of the PianoKeyBoard. Each run's score appears as a toast, while the
 * best is shown in tv_max_score and kept in the MusicData row. Every test starts from a fresh
 * launch and song list.
 */
package com.zalvito.yiqitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.activity.VipActivity;
import com.zalvito.yiqitan.activity.PracticeActivity;
import com.zalvito.yiqitan.keyBorad.PianoKeyBoard;
import com.zalvito.yiqitan.model.MusicData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongPracticeTest {
    /**
     * 小星星: 35 notes.
     */
    private static final String TWINKLE = "1 1 5 5 6 6 5 4 4 3 3 2 2 1 5 5 4 4 3 3 2 1 1 5 5 6 6 5 4 4 3 3 2 2 1";

    private Activity songs;

    @Before
    public void openSongs() {
        Activity piano = Screens.launch();
        Screens.click(piano, R.id.btn_contact_mode);
        songs = Screens.next(piano);
    }

    @Test
    public void sixSongsAreSeededOnceBesideTheComingSoonRow() {
        assertEquals(6, ((RecyclerView) songs.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        RecyclerView more = songs.findViewById(R.id.rv_list_more);
        assertEquals(1, more.getAdapter().getItemCount());
        assertEquals("敬请期待", ((TextView) more.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Resuming must not seed again: there are still six rows, and the sixth is 生日歌.
        Screens.resume(songs);
        assertEquals(6, LitePal.findAll(MusicData.class).size());
        assertEquals("生日歌", LitePal.findAll(MusicData.class).get(5).getName());
    }

    @Test
    public void playingWithoutAMissScoresAHundredAndKeepsItAsTheBest() {
        // Position 0 is 小星星 and needs no membership.
        Activity practice = practise(0);
        assertEquals("小星星", practice.getTitle().toString());
        assertEquals("最高分：0", maxScore(practice));
        play(practice, TWINKLE);
        // All 35 notes hit: 35 * 100 / 35 = 100.
        assertEquals("得分：100", ShadowToast.getTextOfLatestToast());
        Screens.resume(songs);
        // A freshly opened practice screen reads the stored best.
        assertEquals("最高分：100", maxScore(practise(0)));
        assertEquals(6, LitePal.findAll(MusicData.class).size());
    }

    @Test
    public void aMissLowersTheScoreAndALowerScoreLeavesTheBest() {
        Activity practice = practise(0);
        // Two wrong keys before the first note count as one miss: 34 * 100 / 35.
        play(practice, "7 7 " + TWINKLE);
        assertEquals("得分：97", ShadowToast.getTextOfLatestToast());
        assertEquals("最高分：97", maxScore(practice));
        // One wrong 7 before the start plus a stray -2 (white key 20) in the middle make two
        // misses: 33 * 100 / 35 = 94 in integer division.
        play(practice, "7 " + TWINKLE.replace("3 2 1 1", "3 2 -2 1 1"));
        assertEquals("得分：94", ShadowToast.getTextOfLatestToast());
        // A lower run leaves the best at 97, both on screen and in the row, where it is stored as
        // text.
        assertEquals("最高分：97", maxScore(practice));
        assertEquals("97", LitePal.findAll(MusicData.class).get(0).getMaxSocre());
    }

    @Test
    public void vipSongSendsANonMemberToMembershipAndAMemberToPractice() {
        Screens.clickItem(songs, R.id.rv_list, 1);
        assertTrue(Screens.next(songs) instanceof VipActivity);
        Screens.resume(songs);
        // After returning unpaid, the song list starts nothing more.
        assertNull(shadowOf(songs).getNextStartedActivity());
        Screens.setVip();
        // Once membership is stored, the same row opens practice directly.
        assertEquals("欢乐颂", practise(1).getTitle().toString());
    }

    private Activity practise(int position) {
        Screens.clickItem(songs, R.id.rv_list, position);
        Activity practice = Screens.next(songs);
        assertTrue(practice instanceof PracticeActivity);
        return practice;
    }

    /**
     * Taps the white key of each jianpu number in turn: number n is white key 22 + n.
     */
    private static void play(Activity practice, String jianpu) {
        PianoKeyBoard keyboard = practice.findViewById(R.id.keyboard);
        // The touch point is 90% of the way down the keyboard's height, near its bottom edge.
        float y = keyboard.getHeight() * 0.9f;
        for (String note : jianpu.split(" ")) {
            // Centre of white key 22 + n counted from 0: note 1 gives 23.5 widths, and -2 gives
            // 20.5.
            float x = (22 + Integer.parseInt(note) + 0.5f) * keyboard.getWhiteKeyWidth();
            Screens.touch(keyboard, MotionEvent.ACTION_DOWN, x, y);
            Screens.touch(keyboard, MotionEvent.ACTION_UP, x, y);
        }
    }

    private static String maxScore(Activity practice) {
        return ((TextView) practice.findViewById(R.id.tv_max_score)).getText().toString();
    }
}
