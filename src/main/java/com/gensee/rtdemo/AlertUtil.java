package com.gensee.rtdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 提示框工具类
 */
public class AlertUtil {

    /**
     * A message dialog with an OK button, and a cancel button when cancelListener is given. It
     * closes only through its buttons.
     */
    public static void showDialog(Context context, String msg, DialogInterface.OnClickListener okListener,
                                  DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", okListener);
        if (cancelListener != null) {
            builder.setNegativeButton("取消", cancelListener);
        }
        builder.show();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
