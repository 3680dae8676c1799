/*
 * Supplies the Dialog that a progress subscriber shows and dismisses.
 */
package com.dravadex.zhangtengkeji.net.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    public Dialog getIProgressDialog();
}
