/*
 * Stand-in for the Gensee live-class SDK class com.gensee.view.GSDocViewGx, which no registry
 * serves: the document view handed to RtSdk.setGSDocViewGx. Everything it does is in GSDocView.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.pdu.GSDocView;

public class GSDocViewGx extends GSDocView {

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
