package com.zalvito.yiqitan.keyBorad;

import android.graphics.RectF;

/**
 * One key of the keyboard, counted from A0.
 */
public class Key {
    /**
     * 0 (A0) to 87 (C8).
     */
    private final int index;

    /**
     * The white key's number counted from A0 (C4 is 23); -1 for a black key.
     */
    private final int whiteIndex;

    final RectF rect = new RectF();

    boolean pressed;

    Key(int index, int whiteIndex) {
        this.index = index;
        this.whiteIndex = whiteIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getWhiteIndex() {
        return whiteIndex;
    }
}
