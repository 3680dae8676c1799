/*
 * Stand-in for the Gensee live-class SDK class com.gensee.room.RtSdk, which no registry serves.
 * The real one connects to a Gensee room and streams its media. The stand-in holds a room of its
 * own in memory, in which this user is the only member and nothing is streamed:
 * initWithParam reads the join string of the stand-in RtComp and answers onInit; join answers
 * onJoin, onRoomJoin(0, self), onRoomUserJoin(self), the room's publish state (none, as nobody
 * presents) and the chat, audio and video join confirmations; chat sent is delivered back through
 * the chat callback as a received message; a question asked comes back through the QA callback;
 * camera, microphone, displayed videos, raised hand and data centre are kept as state and reported
 * through their callbacks. Every callback and task answer runs on the main thread, in call order.
 */
package com.gensee.room;

import android.os.Handler;
import android.os.Looper;

import com.gensee.callback.IAsCallBack;
import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.ILodCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.callback.IVoteCallBack;
import com.gensee.entity.ChatMsg;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.IDCInfo;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.LocalVideoView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps everything in fields of one instance, so calls must come in order: initWithParam stores
 * the parsed join string, join needs it and builds this user and the one data centre from it, and
 * the media, chat, hand and QA calls need the joined room. leave clears the room but keeps the
 * join string, so join may follow again; release also drops the join string and the room callback,
 * so initWithParam must come first again.
 */
public class RtSdk {

    private static final int CHAT_PUBLIC = 0;
    private static final int CHAT_PRIVATE = 2;
    private static final int QA_ADDED = 0;
    private static final int SELF_ROLE = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int taskId;

    private Map<String, String> param;
    private boolean joined;
    private UserInfo self;
    private final Map<Long, UserInfo> users = new HashMap<>();
    private final Set<Long> displayed = new HashSet<>();
    private boolean cameraOpen;
    private boolean micOpen;
    private IDCInfo[] idcs = new IDCInfo[0];
    private String curIdc;

    private IRoomCallBack roomCallBack;
    private IVideoCallBack videoCallBack;
    private IAudioCallBack audioCallBack;
    private IChatCallBack chatCallBack;
    private IQACallback qaCallback;
    private ILodCallBack lodCallBack;
    private IVoteCallBack voteCallBack;
    private IAsCallBack asCallBack;
    private GSDocViewGx docView;
    private LocalVideoView localVideoView;

    public void initWithParam(String url, String rtParam, IRoomCallBack callBack) {
        roomCallBack = callBack;
        param = parse(rtParam);
        final boolean ok = param != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onInit(ok);
                }
            }
        });
    }

    public void join(OnTaskRet ret) {
        if (param == null || joined) {
            answer(ret, false, param == null ? "not initialised" : "already joined");
            return;
        }
        joined = true;
        self = new UserInfo(Long.parseLong(param.get("uid")), param.get("nickname"), SELF_ROLE, true);
        users.put(self.getId(), self);
        String domain = param.get("domain");
        idcs = new IDCInfo[]{new IDCInfo(domain, domain)};
        curIdc = domain;
        final UserInfo me = self;
        answer(ret, true, "join");
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onJoin(true);
                    roomCallBack.onRoomJoin(0, me, false);
                    roomCallBack.onRoomUserJoin(me);
                    roomCallBack.onRoomPublish(State.S_NONE);
                }
                if (chatCallBack != null) {
                    chatCallBack.onChatJoinConfirm(true);
                }
                if (audioCallBack != null) {
                    audioCallBack.onAudioJoinConfirm(true);
                }
                if (videoCallBack != null) {
                    videoCallBack.onVideoJoinConfirm(true);
                }
            }
        });
    }

    /** Leaves the room (reason 0 to onRoomLeave); with release true the SDK is released as well. */
    public void leave(boolean release, OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        clearRoom();
        final IRoomCallBack callBack = roomCallBack;
        answer(ret, true, "leave");
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onRoomLeave(0);
                }
            }
        });
        if (release) {
            release(null);
        }
    }

    /** Forgets the join string and the room callback; initWithParam starts again. */
    public void release(OnTaskRet ret) {
        clearRoom();
        param = null;
        roomCallBack = null;
        answer(ret, true, "release");
    }

    private void clearRoom() {
        joined = false;
        self = null;
        users.clear();
        displayed.clear();
        cameraOpen = false;
        micOpen = false;
        idcs = new IDCInfo[0];
        curIdc = null;
    }

    public void setVideoCallBack(IVideoCallBack callBack) {
        videoCallBack = callBack;
    }

    public void setAudioCallback(IAudioCallBack callBack) {
        audioCallBack = callBack;
    }

    public void setChatCallback(IChatCallBack callBack) {
        chatCallBack = callBack;
    }

    public void setQACallback(IQACallback callBack) {
        qaCallback = callBack;
    }

    public void setLodCallBack(ILodCallBack callBack) {
        lodCallBack = callBack;
    }

    public void setVoteCallback(IVoteCallBack callBack) {
        voteCallBack = callBack;
    }

    public void setAsCallBack(IAsCallBack callBack) {
        asCallBack = callBack;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
    }

    public void setLocalVideoView(LocalVideoView view) {
        localVideoView = view;
    }

    public UserInfo getSelfUserInfo() {
        return self;
    }

    /**
     * Only records the id and reports onVideoDisplay, and only for a known member. No frames ever
     * follow, unlike the real SDK, which streams the displayed user's video.
     */
    public void displayVideo(final long userId, OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        displayed.add(userId);
        final UserInfo user = users.get(userId);
        answer(ret, true, "displayVideo");
        post(new Runnable() {
            @Override
            public void run() {
                if (user != null && videoCallBack != null) {
                    videoCallBack.onVideoDisplay(user);
                }
            }
        });
    }

    public void unDisplayVideo(final long userId, OnTaskRet ret) {
        final boolean removed = displayed.remove(userId);
        answer(ret, removed, "unDisplayVideo");
        post(new Runnable() {
            @Override
            public void run() {
                if (removed && videoCallBack != null) {
                    videoCallBack.onVideoUndisplay(userId);
                }
            }
        });
    }

    public void videoActive(long userId, final boolean active, OnTaskRet ret) {
        final UserInfo user = users.get(userId);
        if (!joined || user == null) {
            answer(ret, false, "no such user");
            return;
        }
        answer(ret, true, "videoActive");
        post(new Runnable() {
            @Override
            public void run() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoActived(user, active);
                }
            }
        });
    }

    /** Needs the room and a local video view; opens no real camera. */
    public void videoOpenCamera(OnTaskRet ret) {
        if (!joined || localVideoView == null) {
            answer(ret, false, "no room or no local video view");
            return;
        }
        final boolean changed = !cameraOpen;
        cameraOpen = true;
        answer(ret, true, "videoOpenCamera");
        post(new Runnable() {
            @Override
            public void run() {
                if (changed && videoCallBack != null) {
                    videoCallBack.onVideoCameraOpened();
                }
            }
        });
    }

    public void videoCloseCamera(OnTaskRet ret) {
        final boolean changed = cameraOpen;
        cameraOpen = false;
        answer(ret, joined, "videoCloseCamera");
        post(new Runnable() {
            @Override
            public void run() {
                if (changed && videoCallBack != null) {
                    videoCallBack.onVideoCameraClosed();
                }
            }
        });
    }

    public void audioOpenMic(OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        final boolean changed = !micOpen;
        micOpen = true;
        answer(ret, true, "audioOpenMic");
        post(new Runnable() {
            @Override
            public void run() {
                if (changed && audioCallBack != null) {
                    audioCallBack.onAudioMicOpened();
                }
            }
        });
    }

    public void audioCloseMic(OnTaskRet ret) {
        final boolean changed = micOpen;
        micOpen = false;
        answer(ret, joined, "audioCloseMic");
        post(new Runnable() {
            @Override
            public void run() {
                if (changed && audioCallBack != null) {
                    audioCallBack.onAudioMicClosed();
                }
            }
        });
    }

    public void roomHandup(final String data, OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        final long id = self.getId();
        answer(ret, true, "roomHandup");
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onRoomHandup(id, data);
                }
            }
        });
    }

    /**
     * Puts this user's hand down. handdownAll asks for every raised hand; in the stand-in room
     * this user is the only one, so both come to the same.
     */
    public void roomHanddown(boolean handdownAll, OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        final long id = self.getId();
        answer(ret, true, "roomHanddown");
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onRoomHanddown(id);
                }
            }
        });
    }

    public void roomRollcallAck(OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        final long id = self.getId();
        answer(ret, true, "roomRollcallAck");
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onRoomRollcallAck(id);
                }
            }
        });
    }

    public void chatWithPublic(ChatMsg msg, OnTaskRet ret) {
        if (!joined || msg == null) {
            answer(ret, false, "not joined");
            return;
        }
        deliver(msg, CHAT_PUBLIC, ret);
    }

    /** The receiver must be a member of the room; here that is only this user. */
    public void chatWithPersion(ChatMsg msg, OnTaskRet ret) {
        if (!joined || msg == null || !users.containsKey(msg.getReceiverId())) {
            answer(ret, false, "no such receiver");
            return;
        }
        deliver(msg, CHAT_PRIVATE, ret);
    }

    private void deliver(final ChatMsg msg, int type, OnTaskRet ret) {
        msg.setChatMsgType(type);
        msg.setSenderId(self.getId());
        msg.setSender(self.getName());
        msg.setSenderRole(self.getRole());
        answer(ret, true, "chat");
        post(new Runnable() {
            @Override
            public void run() {
                if (chatCallBack != null) {
                    chatCallBack.onChatMessage(msg);
                }
            }
        });
    }

    public void qaAddQuestion(String content, OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, "not joined");
            return;
        }
        final QaQuestion question = new QaQuestion(UUID.randomUUID().toString(), self.getName(), content);
        answer(ret, true, "qaAddQuestion");
        post(new Runnable() {
            @Override
            public void run() {
                if (qaCallback != null) {
                    qaCallback.onQaQuestion(question, QA_ADDED);
                }
            }
        });
    }

    /** The data centres of the room: once joined, the one its domain names. */
    public IDCInfo[] getIDCs() {
        return idcs.clone();
    }

    public String getCurIDC() {
        return curIdc;
    }

    public void setCurIDC(String idcId, OnTaskRet ret) {
        for (IDCInfo info : idcs) {
            if (info.getId().equals(idcId)) {
                curIdc = idcId;
                answer(ret, true, "setCurIDC");
                return;
            }
        }
        answer(ret, false, "no such IDC");
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private void answer(final OnTaskRet ret, final boolean ok, final String desc) {
        final int id = ++taskId;
        if (ret == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                ret.onTaskRet(ok, id, desc);
            }
        });
    }

    /** Reads the join string of the stand-in RtComp; null when it is not one. */
    private static Map<String, String> parse(String rtParam) {
        if (rtParam == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            for (String pair : rtParam.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            Long.parseLong(map.get("uid"));
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            return null;
        }
        if (map.get("domain") == null || map.get("number") == null || map.get("nickname") == null) {
            return null;
        }
        return map;
    }
}
