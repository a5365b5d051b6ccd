package com.zalvito.yiqitan.model;

import java.io.Serializable;

/**
 * An instrument of the picker, handed back to the piano screen as the "data" extra.
 */
public class MusicalInstrumentData implements Serializable {
    private String name;
    private int imageId;
    private int type;//1 钢琴, 2 八音盒, 3 电子琴
    private boolean isVip;

    public MusicalInstrumentData(String name, int imageId, int type, boolean isVip) {
        this.name = name;
        this.imageId = imageId;
        this.type = type;
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public int getType() {
        return type;
    }

    public boolean isVip() {
        return isVip;
    }
}
