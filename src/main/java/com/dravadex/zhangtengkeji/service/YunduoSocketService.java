/*
 * Keeps one socket.io client connection per process through a lazily created singleton. It logs
 * connect, disconnect, error and timeout events, and on the server's front_logout event it asks
 * the main activity to show its exit dialog on the UI thread. startSocket tears down any previous
 * socket before storing the new URL and registering listeners. endSocket removes them, clears the
 * URL and drops the socket, so the next getmSocket call builds a fresh client from the current
 * URL.
 */
package com.dravadex.zhangtengkeji.service;

import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 使用socket 进行监听:连接,断开,连接错误,强制登出(异地登录)
 */
public class YunduoSocketService {
    String TAG = getClass().getSimpleName();
    String SOCKET_SERVER_URL = "";
    private Socket mSocket;
    private static YunduoSocketService instance;
    private static final String KEY_EXIT = "front_logout";
    MainActivity mainActivity;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static YunduoSocketService getInstance() {
        if (CheckUtil.isEmpty(instance)) {
            instance = new YunduoSocketService();
        }
        return instance;
    }

    /**
     * Builds the client from SOCKET_SERVER_URL only when none is held; if IO.socket throws, the
     * error is logged and the unset field is returned, which toOn and toOff treat as nothing to
     * do.
     */
    private Socket getmSocket() {
        if (CheckUtil.isEmpty(mSocket)) {
            try {
                mSocket = IO.socket(SOCKET_SERVER_URL);
            } catch (Exception e) {
                Logger.t(TAG).e(e, "create socket failed");
            }
        }
        return mSocket;
    }

    public void startSocket(String socketServerUrl) {
        // Ending first removes listeners from any previous socket and clears mSocket, so toOn
        // creates a client for the new URL instead of reusing the old one.
        endSocket();
        SOCKET_SERVER_URL = socketServerUrl;
        toOn();
    }

    public void endSocket() {
        toOff();
        SOCKET_SERVER_URL = "";
        mSocket = null;
    }

    /**
     * Listeners are attached before connect() so early connect or error events reach them; a
     * timeout is handled by the same listener as a connection error.
     */
    private void toOn() {
        if (CheckUtil.isEmpty(getmSocket())) {
            return;
        }
        getmSocket().on(Socket.EVENT_CONNECT, onConnect);
        getmSocket().on(Socket.EVENT_DISCONNECT, onDisconnect);
        getmSocket().on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        getmSocket().on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        getmSocket().on(KEY_EXIT, exitListener);
        getmSocket().connect();
    }

    private void toOff() {
        if (CheckUtil.isEmpty(getmSocket())) {
            return;
        }
        // off() must receive the same listener objects that were passed to on(), which is why they
        // are kept in fields.
        getmSocket().disconnect();
        getmSocket().off(Socket.EVENT_CONNECT, onConnect);
        getmSocket().off(Socket.EVENT_DISCONNECT, onDisconnect);
        getmSocket().off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        getmSocket().off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        getmSocket().off(KEY_EXIT, exitListener);
    }

    private Emitter.Listener onConnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            Logger.t(TAG).d("onConnect");
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            Logger.t(TAG).d("onDisconnect");
        }
    };

    private Emitter.Listener onConnectError = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            Logger.t(TAG).d("onConnectError");
        }
    };

    private Emitter.Listener exitListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // 强制登出时弹出退出提示
            toLoginAgain();
        }
    };
    ConfirmDialog exitDialog;

    /**
     * Listener callbacks run on the socket client's thread, so the dialog is posted through
     * runOnUiThread; when no main activity is available, the logout event is ignored.
     */
    private void toLoginAgain() {
        mainActivity = YunApplation.getMaiActivity();
        if (CheckUtil.isNotEmpty(mainActivity)) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.showExitDialog();
                }
            });

        }
    }


}
