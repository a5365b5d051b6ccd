package com.hfd.common.util;

import android.widget.Toast;

import com.hfd.common.CApplication;

/**
 * Stand-in for the toast helper of the maker's common library (com.hfd.common).
 */
public class ToastUtil {

    public static void showShortToast(String text) {
        Toast.makeText(CApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
