/*
 * Stand-in for the Gensee live-class SDK class com.gensee.rtlib.ChatResource, which no registry
 * serves: it loads the emotion images of the SDK's chat. The stand-in ships no emotion images
 * (ChatEditText shows an avatar by its name, or by a drawable id the caller passes), so there is
 * nothing to load and the call does nothing.
 */
package com.gensee.rtlib;

import android.content.Context;

public class ChatResource {

    public static void initChatResource(Context context) {
    }
}
