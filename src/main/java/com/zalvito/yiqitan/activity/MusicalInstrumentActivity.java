/*
 * Shows the three instruments in a list and returns the tapped one to the screen that started this
 * one. MusicalInstrumentData is Serializable, so the whole object travels in the result Intent
 * under the "data" key with RESULT_OK, and the activity finishes at once.
 */
package com.zalvito.yiqitan.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.adapter.MusicalInstrumentAdapter;
import com.zalvito.yiqitan.model.MusicalInstrumentData;
import com.hfd.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Instrument picker: a tap hands the instrument back to the piano screen as "data".
 */
public class MusicalInstrumentActivity extends BaseActivity {

    private RecyclerView rvList;

    @Override
    protected void setView() {
        setBack();
        setTitle("乐器");
        rvList = fvbi(R.id.rv_list);
    }

    @Override
    protected void setData() {
        // The order fixes the list positions: 0 is the piano (type 1), 1 the music box (type 2)
        // and 2 the electronic organ (type 3), the only one flagged VIP. The tests pick
        // instruments by these positions.
        List<MusicalInstrumentData> dataList = new ArrayList<>();
        dataList.add(new MusicalInstrumentData("钢琴", R.mipmap.icon_musical_instrument_1_bg, 1, false));
        dataList.add(new MusicalInstrumentData("八音盒", R.mipmap.icon_musical_instrument_2_bg, 2, false));
        dataList.add(new MusicalInstrumentData("电子琴", R.mipmap.icon_musical_instrument_3_bg, 3, true));
        MusicalInstrumentAdapter adapter = new MusicalInstrumentAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This screen returns a VIP pick without checking membership; the caller decides
                // what to do with it.
                setResult(RESULT_OK, new Intent().putExtra("data", dataList.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void setClick() {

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
