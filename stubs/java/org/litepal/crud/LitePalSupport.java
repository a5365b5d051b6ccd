package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base class (org.litepal), which no registry here serves. baseObjId
 * is the row id: 0 until the model is stored, set by LitePal on save and on findAll.
 */
public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }
}
