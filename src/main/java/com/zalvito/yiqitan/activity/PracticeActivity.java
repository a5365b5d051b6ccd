package com.zalvito.yiqitan.activity;

import android.widget.TextView;

import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.keyBorad.Key;
import com.zalvito.yiqitan.keyBorad.PianoKeyBoard;
import com.zalvito.yiqitan.model.MusicData;
import com.zalvito.yiqitan.sound.SoundPlayUtils;
import com.zalvito.yiqitan.view.InterceptingHorizontalScrollView;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ToastUtil;

import org.litepal.LitePal;

/**
 * Practice of one song: its jianpu notes are played in order on the keyboard. The score is the
 * notes hit at the first try * 100 / the notes; a score above the best is saved.
 */
public class PracticeActivity extends BaseActivity {

    private PianoKeyBoard keyBoard;

    private InterceptingHorizontalScrollView hsvContent;

    private TextView tvJianpu, tvMaxScore;

    private MusicData musicData;

    private String[] notes;

    /**
     * The next note to play.
     */
    private int index;

    /**
     * Notes hit at the first try so far.
     */
    private int hits;

    /**
     * Whether a wrong key was pressed for the next note.
     */
    private boolean missed;

    @Override
    protected void setView() {
        setBack();
        keyBoard = fvbi(R.id.keyboard);
        hsvContent = fvbi(R.id.hsv_content);
        tvJianpu = fvbi(R.id.tv_jianpu);
        tvMaxScore = fvbi(R.id.tv_max_score);
    }

    @Override
    protected void setData() {
        SoundPlayUtils.init(this);
        musicData = LitePal.findAll(MusicData.class).get(getIntent().getIntExtra("position", 0));
        setTitle(musicData.getName());
        notes = musicData.getJianpu().split(" ");
        showNext();
    }

    @Override
    protected void setClick() {
        keyBoard.setKeyListener(new PianoKeyBoard.KeyListener() {
            @Override
            public void onKeyPressed(Key key) {
                if (key.getWhiteIndex() != nextWhiteKey()) {
                    missed = true;
                    return;
                }
                if (!missed) {
                    hits++;
                }
                missed = false;
                index++;
                if (index == notes.length) {
                    finishSong();
                }
                showNext();
            }

            @Override
            public void onKeyUp(Key key) {

            }

            @Override
            public void currentFirstKeyPosition(int position) {

            }
        });
    }

    /**
     * Shows the score, keeps it when it beats the best, and starts the song again.
     */
    private void finishSong() {
        int score = hits * 100 / notes.length;
        ToastUtil.showShortToast("得分：" + score);
        if (score > Integer.parseInt(musicData.getMaxSocre())) {
            musicData.setMaxSocre(String.valueOf(score));
            musicData.save();
        }
        index = 0;
        hits = 0;
    }

    /**
     * Marks the next note in the jianpu and scrolls its key into the middle of the view.
     */
    private void showNext() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < notes.length; i++) {
            text.append(i == index ? "[" + notes[i] + "]" : notes[i]).append(' ');
        }
        tvJianpu.setText(text);
        tvMaxScore.setText("最高分：" + musicData.getMaxSocre());
        int scrollX = (int) (keyBoard.getWhiteKeyWidth() * (nextWhiteKey() - 5));
        hsvContent.post(new Runnable() {
            @Override
            public void run() {
                hsvContent.scrollTo(scrollX, 0);
            }
        });
    }

    /**
     * The white key of the next note: jianpu number n is white key 22 + n, so 1 is C4.
     */
    private int nextWhiteKey() {
        return 22 + Integer.parseInt(notes[index]);
    }

    @Override
    protected String getPlacementName() {
        return "热启动开屏1";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_practice;
    }
}
