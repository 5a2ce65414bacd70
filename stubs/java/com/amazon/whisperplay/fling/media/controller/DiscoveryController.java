// Stand-in for Amazon WhisperPlay Fling (com.amazon.whisperplay.fling), which no registry here
// serves: Fire TV discovery. start() reports each Fire TV that the setting names (see
// standin.StandInTvs) as a player whose unique identifier is its host; nothing is sent on the
// network.
package com.amazon.whisperplay.fling.media.controller;

import android.content.Context;
import android.util.Log;

import standin.StandInTvs;

public class DiscoveryController {
    public interface IDiscoveryListener {
        void playerDiscovered(RemoteMediaPlayer player);

        void playerLost(RemoteMediaPlayer player);

        void discoveryFailure();
    }

    public DiscoveryController(Context context) {
    }

    public void start(IDiscoveryListener listener) {
        for (StandInTvs.Tv tv : StandInTvs.ofBrand("firetv")) {
            RemoteMediaPlayer player = new RemoteMediaPlayer(tv.host, tv.name);
            Log.d("DiscoveryController", "stand-in Fire TV " + player);
            listener.playerDiscovered(player);
        }
    }
}
