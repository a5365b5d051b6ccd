/*
 * Binds each AudioData to the platform's one-line list row and shows only its name in text1. The
 * path is not shown here; the list screen's click handler reads it.
 */
package com.zalvito.yiqitan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvito.yiqitan.model.AudioData;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<AudioData, BaseViewHolder> {

    public AudioAdapter(List<AudioData> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioData item) {
        holder.setText(android.R.id.text1, item.getName());
    }
}
