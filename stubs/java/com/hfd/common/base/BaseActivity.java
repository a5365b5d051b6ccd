package com.hfd.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the screen base class of the maker's common library (com.hfd.common): sets the
 * layout, then calls setView, setData and setClick.
 */
public abstract class BaseActivity extends Activity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    protected abstract String getPlacementName();

    /**
     * Shows the action bar's up arrow, which finishes the screen.
     */
    protected void setBack() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected <T extends View> T fvbi(int id) {
        return findViewById(id);
    }

    protected void toClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void toClass(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    protected void toClass(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Would close the waiting dialog of an ad load; no ad network shows one here, so there is
     * none to close.
     */
    protected void dissmiss() {
    }
}
