/*
 * Robolectric tests of recording from the launcher screen held in piano. Tapping ll_sound checks
 * the three permissions, then membership, then starts recording with img_open shown; a second tap
 * stops it and opens the 录音 name dialog. The dialog's answer decides whether an AudioData row is
 * saved through LitePal, and the list reached from ll_audio_list plays rows through MediaPlayer.
 * Each test gets a freshly launched piano.
 */
package com.zalvito.yiqitan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.activity.VipActivity;
import com.zalvito.yiqitan.model.AudioData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Order matters: assertArrayEquals compares it element by element, and the results fed back
     * after the request line up with it by position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Activity piano;

    @Before
    public void launch() {
        piano = Screens.launch();
    }

    @Test
    public void withoutPermissionsExplainsAndAsksWithTheTopDialogUp() {
        Screens.click(piano, R.id.ll_sound);
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(explanation).getMessage().toString().startsWith("此功能需要录音"));
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        AlertDialog top = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(top.isShowing());
        assertEquals(101, shadowOf(piano).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(piano).getLastRequestedPermission().requestedPermissions);
        // Feeds back -1, PackageManager.PERMISSION_DENIED, for all three under the same request
        // code, so the top dialog must close and recording must not start.
        piano.onRequestPermissionsResult(101, PERMISSIONS, new int[]{-1, -1, -1});
        assertFalse(top.isShowing());
        assertEquals(View.GONE, piano.findViewById(R.id.img_open).getVisibility());
    }

    @Test
    public void nonMemberIsSentToMembershipAndDoesNotRecord() {
        // Permissions pass here, but getIsVip still answers false because no setVip call ran, so
        // the tap reaches the membership gate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Screens.click(piano, R.id.ll_sound);
        assertTrue(Screens.next(piano) instanceof VipActivity);
        // Coming back from VipActivity does not start recording, because that screen never grants
        // membership.
        Screens.resume(piano);
        assertEquals(View.GONE, piano.findViewById(R.id.img_open).getVisibility());
    }

    @Test
    public void recordingsAreNamedSavedListedAndPlayed() {
        AudioData first = record("第一首", AlertDialog.BUTTON_POSITIVE);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(first.getPath()).exists());
        AudioData second = record("第二首", AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, LitePal.findAll(AudioData.class).size());

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects player shadows in creation order, so indexes 0 and 1 match the first and second
        // tap when each tap makes one player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (AudioData data : new AudioData[]{first, second}) {
            // ShadowMediaPlayer needs media info registered for a data source before it can be
            // set; MediaInfo(300, 0) gives a 300 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(data.getPath()), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        Screens.click(piano, R.id.ll_audio_list);
        Activity list = Screens.next(piano);
        RecyclerView rvList = list.findViewById(R.id.rv_list);
        // Row 1 shows the second recording, so the list keeps saving order.
        assertEquals("第二首", ((TextView) rvList.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        Screens.clickItem(list, R.id.rv_list, 0);
        Screens.clickItem(list, R.id.rv_list, 1);
        assertEquals(DataSource.toDataSource(second.getPath()), players.get(1).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // Tapping the second row while the first plays must release the first player (END) and
        // start the new one.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void cancelledNameSavesNothing() {
        // The negative button leaves the table empty, so record returns null here.
        record("不要", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(LitePal.findAll(AudioData.class).isEmpty());
    }

    @Test
    public void leavingThePianoScreenStopsTheRecording() {
        Screens.setVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Screens.click(piano, R.id.ll_sound);
        // Pausing, stopping and destroying the screen mid-recording must hide img_open and still
        // bring up the 录音 name dialog.
        Screens.leave(piano);
        assertEquals(View.GONE, piano.findViewById(R.id.img_open).getVisibility());
        assertEquals("录音", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Records as a paid member with the permissions granted, then answers the name dialog with
     * the button; returns the last saved recording.
     */
    private AudioData record(String name, int button) {
        // Membership and permissions are set before the first tap, because the tap checks them.
        Screens.setVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Screens.click(piano, R.id.ll_sound);
        assertEquals("开始录音", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, piano.findViewById(R.id.img_open).getVisibility());
        Screens.click(piano, R.id.ll_sound);
        assertEquals(View.GONE, piano.findViewById(R.id.img_open).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("录音", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        Screens.idle();
        List<AudioData> saved = LitePal.findAll(AudioData.class);
        // Null when nothing was saved; otherwise the newest row, since findAll returns rows in id
        // order.
        return saved.isEmpty() ? null : saved.get(saved.size() - 1);
    }
}
