/*
 * Binds each MusicData to an item_music row. The image comes from getImageId and the title from
 * getName; the two holder calls chain because each returns the holder.
 */
package com.zalvito.yiqitan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.model.MusicData;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MusicData, BaseViewHolder> {

    public MusicAdapter(List<MusicData> data) {
        super(R.layout.item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicData item) {
        holder.setImageResource(R.id.img_music, item.getImageId())
                .setText(R.id.tv_name, item.getName());
    }
}
