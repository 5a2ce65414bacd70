package com.amazon.frank.devicecontrol.rpc;

/**
 * enum representing post action options for a recorded show
 * NO_POST_ACTION - no action taken
 * TRANSCODE_FOR_MOBILE - transcode the recording for playback on a mobile device
 * SKIP_FOR_AUTO_DELETE - mark this recording to not be auto-deleted
 */
public enum PostActionEnum {
    NO_POST_ACTION(0),
    TRANSCODE_FOR_MOBILE(1),
    SKIP_FOR_AUTO_DELETE(2);

    private final int value;

    PostActionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any number without a constant, for example 3 or -1, so callers must check
     * for null.
     */
    public static PostActionEnum findByValue(int value) {
        switch (value) {
            case 0:
                return NO_POST_ACTION;
            case 1:
                return TRANSCODE_FOR_MOBILE;
            case 2:
                return SKIP_FOR_AUTO_DELETE;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive; unknown names and null return null.
     */
    public static PostActionEnum findByName(String name) {
        if ("NO_POST_ACTION".equals(name)) {
            return NO_POST_ACTION;
        } else if ("TRANSCODE_FOR_MOBILE".equals(name)) {
            return TRANSCODE_FOR_MOBILE;
        } else if ("SKIP_FOR_AUTO_DELETE".equals(name)) {
            return SKIP_FOR_AUTO_DELETE;
        }
        return null;
    }
}
