/*
 * Initializes LitePal once the base CApplication start-up has run, and holds the instrument type
 * that SoundPlayUtils reads to choose which sound set plays.
 */
package com.zalvito.yiqitan;

import com.hfd.common.CApplication;

import org.litepal.LitePal;

public class QYApplication extends CApplication {
    /**
     * The instrument in use: 1 钢琴, 2 八音盒, 3 电子琴.
     */
    public int musicalInstrumentType = 1;

    public boolean isUseScroll;

    public static QYApplication getInstance() {
        return (QYApplication) CApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
