// Stand-in for connectSDK (com.connectsdk), which no registry here serves: playback of what the TV
// shows.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

/**
 * Connect SDK also names Stop, Seek and more, but this stub declares only three capability names.
 */
public interface MediaControl extends CapabilityMethods {
    String Play = "MediaControl.Play";
    String Pause = "MediaControl.Pause";
    String PlayState = "MediaControl.PlayState";

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    /**
     * This stub answers with a plain Object, where Connect SDK passes a PlayStateStatus.
     */
    interface PlayStateListener extends ResponseListener<Object> {
    }

    MediaControl getMediaControl();

    CapabilityPriorityLevel getMediaControlCapabilityLevel();

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void previous(ResponseListener<Object> listener);

    void next(ResponseListener<Object> listener);

    void instantReplay(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
