/*
 * Reuses the item_music row layout to show each instrument's picture and name.
 */
package com.zalvito.yiqitan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.model.MusicalInstrumentData;

import java.util.List;

public class MusicalInstrumentAdapter extends BaseQuickAdapter<MusicalInstrumentData, BaseViewHolder> {

    public MusicalInstrumentAdapter(List<MusicalInstrumentData> data) {
        super(R.layout.item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicalInstrumentData item) {
        // A VIP instrument gets " VIP" appended to its label, so the electronic organ row reads
        // "电子琴 VIP"; every other name shows as stored.
        holder.setImageResource(R.id.img_music, item.getImageId())
                .setText(R.id.tv_name, item.isVip() ? item.getName() + " VIP" : item.getName());
    }
}
