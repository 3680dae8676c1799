/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IAudioCallBack, which no registry
 * serves: the audio events of a room.
 */
package com.gensee.callback;

public interface IAudioCallBack {

    void onAudioJoinConfirm(boolean result);

    void onAudioMicAvailable(boolean available);

    void onAudioMicOpened();

    void onAudioMicClosed();

    void onAudioSpeakerOpened();

    void onAudioSpeakerClosed();

    void onAudioLevel(int level, long userId);
}
