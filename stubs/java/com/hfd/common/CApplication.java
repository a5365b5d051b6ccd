package com.hfd.common;

import android.app.Application;

/**
 * Stand-in for the application class of the maker's common library (com.hfd.common), which no
 * registry serves. getIsVip() is the billing stand-in and answers unpaid; isShowAd() stands in for
 * the ad configuration, with every placement switched on.
 */
public class CApplication extends Application {
    private static CApplication instance;

    /**
     * Set while away at VipActivity when the gated action may go on; no stand-in sets it.
     */
    public boolean isOne;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Membership as stored under "isVip". No code of the app or of stubs/ writes it, so it stays
     * unpaid.
     */
    public boolean getIsVip() {
        return getSharedPreferences("common", MODE_PRIVATE).getBoolean("isVip", false);
    }

    public boolean isShowAd(String placement) {
        return true;
    }
}
