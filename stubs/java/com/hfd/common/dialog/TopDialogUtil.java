package com.hfd.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

/**
 * Stand-in for the top dialog of the maker's common library (com.hfd.common): a text shown in a
 * dialog at the top of the screen.
 */
public class TopDialogUtil {
    private static final TopDialogUtil instance = new TopDialogUtil();

    private AlertDialog dialog;

    public static TopDialogUtil getInstance() {
        return instance;
    }

    public void showTopDialog(String text, Context context) {
        dialog = new AlertDialog.Builder(context).setMessage(text).create();
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.show();
    }

    public void dimissTopDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
