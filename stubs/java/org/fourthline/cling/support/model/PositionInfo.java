// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the play position that
// GetPositionInfo receives.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long trackDurationSeconds;
    private final long trackElapsedSeconds;

    public PositionInfo(long trackDurationSeconds, long trackElapsedSeconds) {
        this.trackDurationSeconds = trackDurationSeconds;
        this.trackElapsedSeconds = trackElapsedSeconds;
    }

    public long getTrackDurationSeconds() {
        return trackDurationSeconds;
    }

    public long getTrackElapsedSeconds() {
        return trackElapsedSeconds;
    }
}
