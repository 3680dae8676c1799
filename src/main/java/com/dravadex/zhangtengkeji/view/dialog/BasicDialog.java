package com.dravadex.zhangtengkeji.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the app's own dialogs: a dialog without the system title, whose content the subclass
 * sets.
 */
public class BasicDialog extends Dialog {

    public BasicDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
