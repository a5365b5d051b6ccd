/*
 * Shows the song list as a horizontal row read from the local LitePal database, plus a one-item
 * placeholder row. The main list is rebuilt on every onResume, and on first run six songs are
 * seeded into the empty table. Tapping a song opens PracticeActivity with the tapped index,
 * possibly after a detour through VipActivity for entries whose isVip() is 2. Two flags carry
 * state across leaving and returning: isBackVip resumes a pending practice launch, and isBack
 * loads an interstitial after returning from practice.
 */
package com.zalvito.yiqitan.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.AdError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.adapter.MusicAdapter;
import com.zalvito.yiqitan.model.MusicData;
import com.hfd.common.CApplication;
import com.hfd.common.activity.VipActivity;
import com.hfd.common.ad.myinterface.IntersititialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PianoListActivity extends BaseActivity {

    /**
     * 列表
     */
    private RecyclerView rvList;

    /**
     * 敬请期待
     */
    private RecyclerView rvListMore;

    /**
     * Index of the last tapped song, passed to PracticeActivity as the "position" extra. It is the
     * list index, not a database id.
     */
    private int position;

    /**
     * isBack is set when PracticeActivity is opened; isBackVip is set when VipActivity is opened
     * for a gated song.
     */
    private boolean isBack, isBackVip;

    @Override
    protected void setView() {
        setBack();
        setTitle("曲目");
        rvList = fvbi(R.id.rv_list);
        rvListMore = fvbi(R.id.rv_list_more);
    }

    @Override
    protected void setData() {
        initAdapterMore();
        // Loads an interstitial on entry. The base class's dissmiss runs on both load and failure.
        InterstitialAdUtil.getInstance().loadAd(PianoListActivity.this, "插屏2", new IntersititialAdListener() {
            @Override
            public void adLoaded() {
                dissmiss();
                InterstitialAdUtil.getInstance().showAd();
            }

            @Override
            public void adClose() {

            }

            @Override
            public void adLoadFail(AdError adError) {
                dissmiss();
            }
        });
    }

    @Override
    protected void setClick() {

    }

    private void initAdapter() {
        // Reads every saved song; an empty table means this is the first run.
        List<MusicData> dataList = LitePal.findAll(MusicData.class);
        if (dataList.size() == 0) {
            // Each entry holds a name, an image, a space-separated note string, a "0" field and a
            // gate value. The gate value is 1 for the first song and 2 for the rest.
            dataList.add(new MusicData("小星星", R.mipmap.icon_piano_list_1_bg, "1 1 5 5 6 6 5 4 4 3 3 2 2 1 5 5 4 4 3 3 2 1 1 5 5 6 6 5 4 4 3 3 2 2 1", "0", 1));
            dataList.add(new MusicData("欢乐颂", R.mipmap.icon_piano_list_2_bg, "3 3 4 5 5 4 3 2 1 1 2 3 3 2 2 3 3 4 5 5 4 3 2 1 1 2 3 2 1 1", "0", 2));
            dataList.add(new MusicData("粉刷匠", R.mipmap.icon_piano_list_3_bg, "5 3 5 3 5 3 1 2 4 3 2 5 5 3 5 3 5 3 1 2 4 3 2 1 2 2 4 4 3 2 5 2 4 3 2 5 5 3 5 3 5 3 1 2 4 3 2 1", "0", 2));
            dataList.add(new MusicData("两只老虎", R.mipmap.icon_piano_list_4_bg, "1 2 3 1 1 2 3 1 3 4 5 3 4 5 5 6 5 4 3 1 5 6 5 4 3 1 2 -2 1 2 -2 1", "0", 2));
            dataList.add(new MusicData("送别", R.mipmap.icon_piano_list_6_bg, "5 3 5 8 6 8 5 5 1 2 3 2 1 2 5 3 5 8 7 6 8 5 5 2 3 4 0 1", "0", 2));
            dataList.add(new MusicData("生日歌", R.mipmap.icon_piano_list_5_bg, "5 5 6 5 8 7 5 5 6 5 9 8 5 5 12 10 8 7 6 4 4 10 8 9 8", "0", 2));
            // Saved so that later calls find rows in the table instead of seeding again.
            for (MusicData data : dataList) {
                data.save();
            }
        }
        MusicAdapter adapter = new MusicAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PianoListActivity.this.position = position;
                if (CApplication.getInstance().getIsVip()) {
                    toPractice();
                } else {
                    // Only entries with value 2 are gated, so the first seeded song, which has 1,
                    // goes straight to practice.
                    if (dataList.get(position).isVip() == 2) {
                        if (CApplication.getInstance().isShowAd("激励视频")) {
                            isBackVip = true;
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isShow", true);
                            toClass(VipActivity.class, bundle);
                        } else {
                            toPractice();
                        }
                    } else {
                        toPractice();
                    }
                }
            }
        });
    }

    private void initAdapterMore() {
        List<MusicData> dataList = new ArrayList<>();
        // A single placeholder item with an empty note string. No click listener is set on this
        // adapter, so taps do nothing.
        dataList.add(new MusicData("敬请期待", R.mipmap.icon_piano_list_more_bg, "", "0", 1));
        MusicAdapter adapter = new MusicAdapter(dataList);
        rvListMore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvListMore.setAdapter(adapter);
    }

    private void toPractice() {
        // Tells onResume to load an ad when the user comes back from practice.
        isBack = true;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        toClass(PracticeActivity.class, bundle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pending practice launch from the VIP detour. isOne is cleared so that one set flag opens
        // practice once.
        if (isBackVip) {
            isBackVip = false;
            if (CApplication.getInstance().isOne) {
                CApplication.getInstance().isOne = false;
                toPractice();
            }
        }
        if (isBack) {
            isBack = false;
            InterstitialAdUtil.getInstance().loadAd(PianoListActivity.this, "插屏2", new IntersititialAdListener() {
                @Override
                public void adLoaded() {
                    dissmiss();
                    InterstitialAdUtil.getInstance().showAd();
                }

                @Override
                public void adClose() {

                }

                @Override
                public void adLoadFail(AdError adError) {
                    dissmiss();
                }
            });
        }
        // Runs on every resume, so the list reflects the current table. It creates a new adapter
        // and click listener each time.
        initAdapter();
    }


    @Override
    protected String getPlacementName() {
        return "热启动开屏1";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_piano_list;
    }


}
