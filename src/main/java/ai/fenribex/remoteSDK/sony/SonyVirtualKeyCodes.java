/*
 * Maps each Sony remote button the SDK exposes to the command-name string stored with it, which
 * getCode returns unchanged. For many constants the string differs from the constant's name, so
 * name() and getCode() give different results; for example, BACK yields RETURN. The enum holds no
 * other state.
 */
package ai.fenribex.remoteSDK.sony;

public enum SonyVirtualKeyCodes {

    NUMBER_0("NUM0"),
    NUMBER_1("NUM1"),
    NUMBER_2("NUM2"),
    NUMBER_3("NUM3"),
    NUMBER_4("NUM4"),
    NUMBER_5("NUM5"),
    NUMBER_6("NUM6"),
    NUMBER_7("NUM7"),
    NUMBER_8("NUM8"),
    NUMBER_9("NUM9"),

    /**
     * There is no NUMBER_10, and NUMBER_12's string is mixed case, Num12, unlike the others.
     */
    NUMBER_11("NUM11"),
    NUMBER_12("Num12"),

    ENTER("ENTER"),
    GUIDE("GGUIDE"),
    HOME("HOME"),
    EXIT("EXIT"),
    THREED("MODE3D"),
    MANUAL("IMANUAL"),

    TELE_TEXT("TELETEXT"),
    WAKE_UP("WAKE_UP"),
    TV_ANTENNA_CABLE("TVANTENNACABLE"),
    TV_SATELLITE("TVSATELLITE"),
    TV_RADIO("TV_RADIO"),
    VIDEO1("VIDEO1"),
    VIDEO2("VIDEO2"),
    ANALOGRGB1("ANALOGRGB1"),
    COMPONENT1("COMPONENT1"),
    COMPONENT2("COMPONENT2"),
    TV("TV"),
    TV_INPUT("TVINPUT"),
    /**
     * SOURCE is sent as INPUT, which is a different string from TV_INPUT's TVINPUT.
     */
    SOURCE("INPUT"),
    ANALOG("ANALOG"),
    ANALOG2("ANALOG2"),
    TVANALOG("TVANALOG"),
    DIGITAL("DIGITAL"),

    HDMI1("HDMI1"),
    HDMI2("HDMI2"),
    HDMI3("HDMI3"),
    HDMI4("HDMI4"),

    PICTURE_MODE("PICTURE_MODE"),
    CONFIRM("CONFIRM"),

    /**
     * This string contains a space, and AD_STAR's below starts with an asterisk; getCode returns
     * both exactly as written.
     */
    CLOSED_CAPTION("CLOSED CAPTION"),
    WIDE("WIDE"),

    EPG("EPG"),

    PAP("PAP"),
    TEN_KEY("TENKEY"),

    BSCS("BSCS"),
    DDATA("DDATA"),
    SHOPREMOTECONTROLFORCEDDYNAMIC("SHOPREMOTECONTROLFORCEDDYNAMIC"),
    CS("CS"),
    BS("BS"),
    DOT("DOT"),
    MEDIA_AUDIO_TRACK("MEDIAAUDIOTRACK"),
    AUDIO("AUDIO"),

    SLEEP("SLEEP"),
    SLEEP_TIMER("SLEEPTIMER"),

    DISPLAY("DISPLAY"),
    JUMP("JUMP"),
    PICOFF("PICOFF"),
    PICTUREOFF("PICTUREOFF"),
    FLASHPLUS("FLASHPLUS"),
    FLASHMINUS("FLASHMINUS"),
    DEMOMODE("DEMOMODE"),
    DIGITALTOGGLE("DIGITALTOGGLE"),
    DEMOSURROUND("DEMOSURROUND"),
    AD_STAR("*AD"),
    AUDIOMIXUP("AUDIOMIXUP"),
    AUDIOMIXDOWN("AUDIOMIXDOWN"),
    PHOTOFRAME("PHOTOFRAME"),
    SYNC_MENU("SYNC_MENU"),
    TOP_MENU("TOP_MENU"),
    POPUP_MENU("POPUPMENU"),
    ONETOUCHTIMEREC("ONETOUCHTIMEREC"),
    ONETOUCHVIEW("ONETOUCHVIEW"),
    DUX("DUX"),
    FOOTBALLMODE("FOOTBALLMODE"),
    ASSISTS("ASSISTS"),
    ACTIONMENU("ACTIONMENU"),
    HELP("HELP"),
    WIRELESSSUBWOOFER("WIRELESSSUBWOOFER"),
    ANDROIDMENU("ANDROIDMENU"),

    FEATUREDAPPVOD("FEATUREDAPPVOD"),
    NETFLIX("NETFLIX"),
    YOUTUBE("YOUTUBE"),
    FEATUREDAPP("FEATUREDAPP"),
    GOOGLEPLAY("GOOGLEPLAY"),


    STOP("STOP"),
    PLAY("PLAY"),
    PAUSE("PAUSE"),
    REWIND("REWIND"),
    /**
     * Several media keys use short strings: FAST_FORWARD gives FORWARD, RECORD gives REC, and BACK
     * gives RETURN.
     */
    FAST_FORWARD("FORWARD"),
    RECORD("REC"),
    BACK("RETURN"),
    SUBTITLE("SUBTITLE"),
    OPTIONS("OPTIONS"),
    MEDIA("MEDIA"),

    SKIP_FORWARD("NEXT"),
    SKIP_BACKWARD("PREV"),

    VOLUME_UP("VOLUMEUP"),
    VOLUME_DOWN("VOLUMEDOWN"),
    MUTE("MUTE"),

    CHANNEL_UP("CHANNELUP"),
    CHANNEL_DOWN("CHANNELDOWN"),

    BLUE("BLUE"),
    GREEN("GREEN"),
    RED("RED"),
    YELLOW("YELLOW"),

    /**
     * POWER_ON maps to TVPOWER while POWER maps to POWEROFF, so the two constants carry different
     * commands.
     */
    POWER_ON("TVPOWER"),
    POWER("POWEROFF"),

    KEY_LEFT("LEFT"),
    KEY_RIGHT("RIGHT"),
    KEY_UP("UP"),
    KEY_DOWN("DOWN"),
    DPAD_CENTER("DPADCENTER"),

    /**
     * These CURSOR strings are separate from the plain LEFT, RIGHT, UP and DOWN strings used by
     * the KEY_ constants above.
     */
    KEY_CURSOR_LEFT("CURSORLEFT"),
    KEY_CURSOR_RIGHT("CURSORRIGHT"),
    KEY_CURSOR_UP("CURSORUP"),
    KEY_CURSOR_DOWN("CURSORDOWN");

    /**
     * Fixed at construction; no setter changes it.
     */
    private final String code;

    SonyVirtualKeyCodes(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
