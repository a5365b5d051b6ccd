/*
 * A single music entry stored through LitePal, holding a name, its numbered-notation text, an int
 * image id, a top score kept as text and an int membership flag. It is also Serializable, so it
 * can be passed in an Android Bundle or Intent.
 */
package com.zalvito.yiqitan.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MusicData extends LitePalSupport implements Serializable {
    private String name;//名称
    private String jianpu;//简谱
    private int imageId;//图片
    private String maxSocre;//最大评分
    private int isVip;//会员课

    /**
     * Leaves both strings null and both ints zero until the setters fill them.
     */
    public MusicData(){}

    /**
     * The parameters run in a different order from the fields, with the image id second and the
     * notation third, so positional calls must follow this order.
     */
    public MusicData(String name, int imageId,String jianpu,String maxSocre,int isVip){
        this.name = name;
        this.jianpu = jianpu;
        this.imageId = imageId;
        this.maxSocre = maxSocre;
        this.isVip = isVip;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * Returns the raw int flag, not a boolean. Nothing limits its values, so any nonzero value
     * passes through unchanged.
     */
    public int isVip() {
        return isVip;
    }

    public void setVip(int vip) {
        isVip = vip;
    }

    public String getJianpu() {
        return jianpu;
    }

    public void setJianpu(String jianpu) {
        this.jianpu = jianpu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The score is kept as a String, so numeric comparison needs parsing first.
     */
    public String getMaxSocre() {
        return maxSocre;
    }

    public void setMaxSocre(String maxSocre) {
        this.maxSocre = maxSocre;
    }
}
