package com.hfd.common.ad.util;

import android.app.Activity;

import com.anythink.core.api.AdError;
import com.hfd.common.ad.myinterface.IntersititialAdListener;

/**
 * Stand-in for the interstitial helper of the maker's common library (com.hfd.common). There is
 * no ad network here, so every load fails at once and nothing is shown.
 */
public class InterstitialAdUtil {
    private static final InterstitialAdUtil instance = new InterstitialAdUtil();

    public static InterstitialAdUtil getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String placement, IntersititialAdListener listener) {
        listener.adLoadFail(new AdError());
    }

    public void showAd() {
    }
}
