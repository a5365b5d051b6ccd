/*
 * Lists every AudioData row that LitePal has stored and plays the tapped recording's file through
 * a single MediaPlayer field. BaseActivity drives the set-up: setView finds the list, setData
 * loads the rows and binds the adapter, and onDestroy frees the player.
 */
package com.zalvito.yiqitan.activity;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.adapter.AudioAdapter;
import com.zalvito.yiqitan.model.AudioData;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ToastUtil;

import org.litepal.LitePal;

import java.io.IOException;
import java.util.List;

/**
 * Saved recordings: a tap plays the file, one at a time.
 */
public class AudioListActivity extends BaseActivity {

    private RecyclerView rvList;

    /**
     * At most one player exists at a time; play releases the previous one before creating the
     * next, so a new tap stops the recording already sounding.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void setView() {
        setBack();
        setTitle("录音");
        rvList = fvbi(R.id.rv_list);
    }

    @Override
    protected void setData() {
        // findAll reads the whole table once, and the list is not refreshed while the screen stays
        // open; the click handler indexes into this same list by position.
        List<AudioData> dataList = LitePal.findAll(AudioData.class);
        AudioAdapter adapter = new AudioAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                play(dataList.get(position).getPath());
            }
        });
    }

    /**
     * prepare runs synchronously on the thread of the click. An IOException from setDataSource or
     * prepare shows a toast and leaves the new, unprepared player in the field, where the next
     * call or onDestroy releases it.
     */
    private void play(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            ToastUtil.showShortToast("播放失败");
        }
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is still null if no recording was ever tapped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected String getPlacementName() {
        return "热启动开屏1";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }
}
