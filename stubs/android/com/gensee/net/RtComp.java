/*
 * Stand-in for the Gensee live-class SDK class com.gensee.net.RtComp, which no registry serves.
 * The real one asks the Gensee site for a room's join parameters. The stand-in contacts nothing:
 * it checks the InitParam and hands back a join string built from it (read by the stand-in
 * RtSdk.initWithParam), on the main thread, through Callback.onInited, or an error code through
 * Callback.onErr: -100 no domain, -106 no service type, -107 no room number.
 */
package com.gensee.net;

import android.content.Context;
import android.os.Handler;

import com.gensee.entity.InitParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RtComp {

    public interface Callback {

        void onInited(String rtParam);

        void onErr(int errCode);
    }

    private final Handler handler;
    private Callback callback;

    public RtComp(Context context, Callback callback) {
        this.handler = new Handler(context.getMainLooper());
        this.callback = callback;
    }

    /** A null callback drops the answer of a pending initWithGensee. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void initWithGensee(InitParam p) {
        final int err;
        final String rtParam;
        if (p == null || isEmpty(p.getNumber())) {
            err = -107;
            rtParam = null;
        } else if (isEmpty(p.getDomain())) {
            err = -100;
            rtParam = null;
        } else if (p.getServiceType() == null) {
            err = -106;
            rtParam = null;
        } else {
            err = 0;
            rtParam = "domain=" + encode(p.getDomain())
                    + "&number=" + encode(p.getNumber())
                    + "&uid=" + p.getUserId()
                    + "&nickname=" + encode(p.getNickName() == null ? "" : p.getNickName())
                    + "&service=" + p.getServiceType().name();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Callback cb = callback;
                if (cb == null) {
                    return;
                }
                if (rtParam != null) {
                    cb.onInited(rtParam);
                } else {
                    cb.onErr(err);
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
