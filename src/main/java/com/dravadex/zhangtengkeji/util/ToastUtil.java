package com.dravadex.zhangtengkeji.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * One shared toast, so a new message replaces the one still showing instead of queuing behind
     * it. Use it only from the UI thread, since access is not synchronized.
     */
    private static Toast toast = null;

    /**
     * 只关闭toast，不杀进程
     * Only turn off the toast, do not kill the process
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    // 先取消上一个Toast，再显示新的Toast
    // Cancel the previous toast before showing the new one
    public static void showMessage(Context act, String msg, int len) {
        if (toast != null) {
            toast.cancel();
        }

        // len goes straight through as the Toast duration. The overloads without a time pass 0,
        // which is Toast.LENGTH_SHORT.
        toast = Toast.makeText(act, msg, len);
        // 居中显示
        // display in center
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @param context    上下文对象
     * @param showtime   显示时间的长短
     * @param Stringid   要显示字符串的id
     * @param object     格式化字符的内容
     *                   The context object
     *                   Length of the display time
     *                   Id to display the string
     *                   Format the content of characters
     */
    public static void showToast(Context context, int showtime, int Stringid,
                                 Object... object) {
        showMessage(context, StringUtils.getStringByKey(context, Stringid, object),
                showtime);
    }

    /**
     * @param context  上下文对象
     * @param Stringid 要显示字符串的id
     * @param object   格式化字符的内容
     *                 The context object
     *                 Id to display the string
     *                 Format the content of characters
     */
    public static void showToast(Context context, int Stringid, Object... object) {
        showMessage(context, StringUtils.getStringByKey(context, Stringid, object),
                0);
    }

    /**
     * @param context    上下文对象
     * @param showtime   显示时间的长短
     * @param showstring 要显示的字符串
     *                   The context object
     *                   Length of the display time
     *                   The string to display
     */
    public static void showStringToast(Context context, int showtime,
                                       String showstring) {
        showMessage(context, showstring,
                showtime);
    }

    /**
     * @param context    上下文对象
     * @param showstring 要显示的字符串
     *                   The context object
     *                   The string to display
     */
    public static void showStringToast(Context context, String showstring) {
        showMessage(context, showstring, 0);
    }

}
