package com.hfd.common.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.hfd.common.myinterface.PublicEditInterface;

/**
 * Stand-in for the edit dialog of the maker's common library (com.hfd.common): a title and one
 * text field; 确定 hands on the typed text, 取消 cancels.
 */
public class PublicEditDialog {
    private final AlertDialog dialog;

    public PublicEditDialog(Context context, String title, PublicEditInterface listener) {
        EditText editText = new EditText(context);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.enter(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancle();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
