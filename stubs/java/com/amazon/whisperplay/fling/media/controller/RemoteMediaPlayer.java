// Stand-in for Amazon WhisperPlay Fling (com.amazon.whisperplay.fling), which no registry here
// serves: a Fire TV that discovery found (see DiscoveryController).
package com.amazon.whisperplay.fling.media.controller;

import java.util.concurrent.Future;

public class RemoteMediaPlayer {
    public interface FutureListener<T> {
        void futureIsNow(Future<T> future);
    }

    private final String uniqueIdentifier;
    private final String name;

    RemoteMediaPlayer(String uniqueIdentifier, String name) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.name = name;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (" + uniqueIdentifier + ")";
    }
}
