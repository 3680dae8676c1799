package com.dravadex.zhangtengkeji.view.zs.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat messages of the live room, in arrival order, for the whole process. A message whose id
 * is already held is not added again: a message sent here is added when the send succeeds and
 * then comes back from the room with the same id.
 */
public class PublicChatManager {

    private static final PublicChatManager INSTANCE = new PublicChatManager();

    private final List<PublicChatMessage> mMsgs = new ArrayList<>();

    private PublicChatManager() {
    }

    public static PublicChatManager getIns() {
        return INSTANCE;
    }

    public synchronized void addMsg(PublicChatMessage msg) {
        if (msg == null || contains(msg.getId())) {
            return;
        }
        mMsgs.add(msg);
    }

    /**
     * A copy of the messages held, oldest first.
     */
    public synchronized List<PublicChatMessage> getMsgs() {
        return new ArrayList<>(mMsgs);
    }

    public synchronized void clearAll() {
        mMsgs.clear();
    }

    private boolean contains(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (PublicChatMessage m : mMsgs) {
            if (id.equals(m.getId())) {
                return true;
            }
        }
        return false;
    }
}
