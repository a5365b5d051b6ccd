package com.hfd.common.ad.myinterface;

import com.anythink.core.api.AdError;

/**
 * Stand-in for the interstitial callbacks of the maker's common library (com.hfd.common).
 */
public interface IntersititialAdListener {
    void adLoaded();

    void adClose();

    void adLoadFail(AdError adError);
}
