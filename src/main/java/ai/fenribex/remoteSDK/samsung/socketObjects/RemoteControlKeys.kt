/*
 * String constants for remote-control key codes, held in the companion object of RemoteControlKeys
 * so callers read them as RemoteControlKeys.mute and so on, with no instance needed. Each value is
 * a plain string that begins with "KEY_", and the property name is only a readable alias for it.
 * The class has no other members and no state, so reading any constant has no side effects and
 * needs no order of calls. Code that sends or compares key codes should pass these exact strings
 * along, because the value, not the name, is what gets matched.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

/**
 * RemoteControlKeys has no instance members, so constructing it yields an empty object and all
 * useful access goes through the companion.
 */
class RemoteControlKeys {
    /**
     * These are plain val properties, not const val, so Kotlin callers see them as properties
     * while Java callers reach them through the Companion getters, for example
     * RemoteControlKeys.Companion.getMute(). They also can't be used where a compile-time constant
     * is required, such as annotation arguments or when-branches that need constants.
     */
    companion object {
        /**
         * Channel and volume step keys come first. Their values shorten the words, so channelDown
         * maps to "KEY_CHDOWN", not a spelled-out form.
         */
        val channelDown: String = "KEY_CHDOWN"
        val channelUp: String = "KEY_CHUP"
        val mute: String = "KEY_MUTE"
        val powerToggle: String = "KEY_POWER"
        val volumeDown: String = "KEY_VOLDOWN"
        val volumeUp: String = "KEY_VOLUP"
        /**
         * Directional keys and enter use the bare direction word after the prefix, for example
         * left maps to "KEY_LEFT".
         */
        val down: String = "KEY_DOWN"
        val left: String = "KEY_LEFT"
        val right: String = "KEY_RIGHT"
        val up: String = "KEY_UP"
        val enter: String = "KEY_ENTER"
        /**
         * Digit keys key0 to key9 map one-to-one onto "KEY_0" to "KEY_9", so a digit d can be sent
         * as the constant keyd, which is the same string as "KEY_" followed by d.
         */
        val key0: String = "KEY_0"
        val key1: String = "KEY_1"
        val key2: String = "KEY_2"
        val key3: String = "KEY_3"
        val key4: String = "KEY_4"
        val key5: String = "KEY_5"
        val key6: String = "KEY_6"
        val key7: String = "KEY_7"
        val key8: String = "KEY_8"
        val key9: String = "KEY_9"
        /**
         * The property returnBack holds "KEY_RETURN"; the name differs from the value, so searches
         * by value should look for RETURN.
         */
        val returnBack: String = "KEY_RETURN"
        val exit: String = "KEY_EXIT"
        val entertainment: String = "KEY_ENTERTAINMENT"
        val guide: String = "KEY_GUIDE"
        /**
         * hdmi cycles through inputs as its own key, separate from the numbered hdmi1 to hdmi4,
         * which each name one input in their value.
         */
        val hdmi: String = "KEY_HDMI"
        val hdmi1: String = "KEY_HDMI1"
        val hdmi2: String = "KEY_HDMI2"
        val hdmi3: String = "KEY_HDMI3"
        val hdmi4: String = "KEY_HDMI4"
        val home: String = "KEY_HOME"
        val info: String = "KEY_INFO"
        val menu: String = "KEY_MENU"
        val source: String = "KEY_SOURCE"
        val tools: String = "KEY_TOOLS"
        /**
         * The value of panelCHDown3D has no 3D part, so the name and value don't line up word for
         * word; copy the value as written.
         */
        val panelCHDown3D: String = "KEY_PANNEL_CHDOWN"
        val ad: String = "KEY_AD"
        val addDel: String = "KEY_ADDDEL"
        val alternateMHP: String = "KEY_ALT_MHP"
        val analogTV: String = "KEY_ANTENA"
        val angle: String = "KEY_ANGLE"
        val anyView: String = "KEY_ANYVIEW"
        val anyNet: String = "KEY_ANYNET"
        val applicationList: String = "KEY_APP_LIST"
        /**
         * The arc-prefixed properties all carry the longer "KEY_AUTO_ARC_" prefix in their values,
         * for example arcReset maps to "KEY_AUTO_ARC_RESET".
         */
        val arcAntennaAir: String = "KEY_AUTO_ARC_ANTENNA_AIR"
        val arcAntennaCable: String = "KEY_AUTO_ARC_ANTENNA_CABLE"
        val arcAntennaSatellite: String = "KEY_AUTO_ARC_ANTENNA_SATELLITE"
        val arcAnynetAutoStart: String = "KEY_AUTO_ARC_ANYNET_AUTO_START"
        val arcAnynetModeOK: String = "KEY_AUTO_ARC_ANYNET_MODE_OK"
        val arcAutocolorFail: String = "KEY_AUTO_ARC_AUTOCOLOR_FAIL"
        val arcAutocolorSuccess: String = "KEY_AUTO_ARC_AUTOCOLOR_SUCCESS"
        val arcCForceAging: String = "KEY_AUTO_ARC_C_FORCE_AGING"
        val arcCaptionENG: String = "KEY_AUTO_ARC_CAPTION_ENG"
        val arcCaptionKOR: String = "KEY_AUTO_ARC_CAPTION_KOR"
        val arcCaptionOff: String = "KEY_AUTO_ARC_CAPTION_OFF"
        val arcCaptionOn: String = "KEY_AUTO_ARC_CAPTION_ON"
        val arcJackIdent: String = "KEY_AUTO_ARC_JACK_IDENT"
        val arcLNAOff: String = "KEY_AUTO_ARC_LNA_OFF"
        val arcLNAOn: String = "KEY_AUTO_ARC_LNA_ON"
        val arcReset: String = "KEY_AUTO_ARC_RESET"
        val arcUSBJackInspect: String = "KEY_AUTO_ARC_USBJACK_INSPECT"
        val aspectRatio: String = "KEY_ASPECT"
        /**
         * Aspect-ratio names use an underscore where a colon would sit, and the values keep that
         * form: aspectRatio16_9 maps to "KEY_16_9".
         */
        val aspectRatio16_9: String = "KEY_16_9"
        val aspectRatio4_3: String = "KEY_4_3"
        val autoFormat: String = "KEY_AUTO_FORMAT"
        val autoProgram: String = "KEY_AUTO_PROGRAM"
        val av1: String = "KEY_AV1"
        val av2: String = "KEY_AV2"
        val av3: String = "KEY_AV3"
        val backMHP: String = "KEY_BACK_MHP"
        val cyan: String = "KEY_CYAN"
        val bookmark: String = "KEY_BOOKMARK"
        val callerID: String = "KEY_CALLER_ID"
        val caption: String = "KEY_CAPTION"
        val catvMode: String = "KEY_CATV_MODE"
        val channelList: String = "KEY_CH_LIST"
        val clear: String = "KEY_CLEAR"
        val clockDisplay: String = "KEY_CLOCK_DISPLAY"
        val component1: String = "KEY_COMPONENT1"
        val component2: String = "KEY_COMPONENT2"
        val contents: String = "KEY_CONTENTS"
        val convergence: String = "KEY_CONVERGENCE"
        val convertAudioMainSub: String = "KEY_CONVERT_AUDIO_MAINSUB"
        val deviceConnect: String = "KEY_DEVICE_CONNECT"
        val digitalTV: String = "KEY_DTV"
        val discMenu: String = "KEY_DISC_MENU"
        val dma: String = "KEY_DMA"
        val dnet: String = "KEY_DNET"
        val dnie: String = "KEY_DNIe"
        val dnse: String = "KEY_DNSe"
        val door: String = "KEY_DOOR"
        val dssMode: String = "KEY_DSS_MODE"
        val dtvLink: String = "KEY_DTV_LINK"
        val dtvSignal: String = "KEY_DTV_SIGNAL"
        val dvdMode: String = "KEY_DVD_MODE"
        val dvi: String = "KEY_DVI"
        val dvr: String = "KEY_DVR"
        val dvrMenu: String = "KEY_DVR_MENU"
        val energySaving: String = "KEY_ESAVING"
        /**
         * The ext properties zero-pad to two digits but the values don't: ext09 maps to "KEY_EXT9"
         * and ext10 to "KEY_EXT10". A value built by formatting the number with padding would not
         * match any constant here.
         */
        val ext01: String = "KEY_EXT1"
        val ext02: String = "KEY_EXT2"
        val ext03: String = "KEY_EXT3"
        val ext04: String = "KEY_EXT4"
        val ext05: String = "KEY_EXT5"
        val ext06: String = "KEY_EXT6"
        val ext07: String = "KEY_EXT7"
        val ext08: String = "KEY_EXT8"
        val ext09: String = "KEY_EXT9"
        val ext10: String = "KEY_EXT10"
        val ext11: String = "KEY_EXT11"
        val ext12: String = "KEY_EXT12"
        val ext13: String = "KEY_EXT13"
        val ext14: String = "KEY_EXT14"
        val ext15: String = "KEY_EXT15"
        val ext16: String = "KEY_EXT16"
        val ext17: String = "KEY_EXT17"
        val ext18: String = "KEY_EXT18"
        val ext19: String = "KEY_EXT19"
        val ext20: String = "KEY_EXT20"
        val ext21: String = "KEY_EXT21"
        val ext22: String = "KEY_EXT22"
        val ext23: String = "KEY_EXT23"
        val ext24: String = "KEY_EXT24"
        val ext25: String = "KEY_EXT25"
        val ext26: String = "KEY_EXT26"
        val ext27: String = "KEY_EXT27"
        val ext28: String = "KEY_EXT28"
        val ext29: String = "KEY_EXT29"
        val ext30: String = "KEY_EXT30"
        val ext31: String = "KEY_EXT31"
        val ext32: String = "KEY_EXT32"
        val ext33: String = "KEY_EXT33"
        val ext34: String = "KEY_EXT34"
        val ext35: String = "KEY_EXT35"
        val ext36: String = "KEY_EXT36"
        val ext37: String = "KEY_EXT37"
        val ext38: String = "KEY_EXT38"
        val ext39: String = "KEY_EXT39"
        val ext40: String = "KEY_EXT40"
        val ext41: String = "KEY_EXT41"
        val fastForward: String = "KEY_FF"
        val favoriteChannels: String = "KEY_FAVCH"
        val fmRadio: String = "KEY_FM_RADIO"
        val green: String = "KEY_GREEN"
        val help: String = "KEY_HELP"
        val idInput: String = "KEY_ID_INPUT"
        val idSetup: String = "KEY_ID_SETUP"
        val instantReplay: String = "KEY_INSTANT_REPLAY"
        /**
         * key11 and key12 extend the digit set with two-digit codes; they are not part of the 0 to
         * 9 run above, so a loop over key0..key9 won't reach them.
         */
        val key11: String = "KEY_11"
        val key12: String = "KEY_12"
        val key3Speed: String = "KEY_3SPEED"
        val keyFactory: String = "KEY_FACTORY"
        val keyRSURF: String = "KEY_RSURF"
        val link: String = "KEY_LINK"
        val live: String = "KEY_LIVE"
        val magicBright: String = "KEY_MAGIC_BRIGHT"
        val magicChannel: String = "KEY_MAGIC_CHANNEL"
        val mdc: String = "KEY_MDC"
        val mic: String = "KEY_MIC"
        val more: String = "KEY_MORE"
        val ms: String = "KEY_MS"
        val mts: String = "KEY_MTS"
        /**
         * The value of nineSeparate is spelled differently from its property name, so match on the
         * value exactly as written here.
         */
        val nineSeparate: String = "KEY_NINE_SEPERATE"
        val open: String = "KEY_OPEN"
        /**
         * Panel keys share the "KEY_PANNEL_" prefix in their values, a spelling that differs from
         * the property names. panelVolumeDown ends in "VOLDOW", so its value can't be rebuilt from
         * the name or from volumeDown's value.
         */
        val panelChannelUp: String = "KEY_PANNEL_CHUP"
        val panelEnter: String = "KEY_PANNEL_ENTER"
        val panelMenu: String = "KEY_PANNEL_MENU"
        val panelPower: String = "KEY_PANNEL_POWER"
        val panelSource: String = "KEY_PANNEL_SOURCE"
        val panelVolumeDown: String = "KEY_PANNEL_VOLDOW"
        val panelVolumeUp: String = "KEY_PANNEL_VOLUP"
        val pause: String = "KEY_PAUSE"
        val pcMode: String = "KEY_PCMODE"
        /**
         * perfectFocus also holds a value whose spelling differs from its name; use the constant
         * rather than retyping the string.
         */
        val perfectFocus: String = "KEY_PERPECT_FOCUS"
        /**
         * The picture-mode properties group by name only. Apart from pictureMode itself, their
         * values drop any picture-mode prefix, for example pictureModeGame maps to "KEY_GAME".
         */
        val pictureMode: String = "KEY_PMODE"
        val pictureModeCustom: String = "KEY_CUSTOM"
        val pictureModeDynamic: String = "KEY_DYNAMIC"
        val pictureModeGame: String = "KEY_GAME"
        val pictureModeMovie: String = "KEY_MOVIE1"
        val pictureModePanorama: String = "KEY_PANORAMA"
        val pictureModeStandard: String = "KEY_STANDARD"
        val pictureSize: String = "KEY_PICTURE_SIZE"
        /**
         * Picture-in-picture keys mix two value prefixes. pipChannelChange, pipDouble, pipLarge,
         * the four corners, pipSmall, pipSourceChange and pipWide use "KEY_AUTO_ARC_PIP_", while
         * pipChannelDown, pipChannelUp, pipOnOff, pipScan, pipSize and pipSwap use "KEY_PIP_".
         */
        val pipChannelChange: String = "KEY_AUTO_ARC_PIP_CH_CHANGE"
        val pipChannelDown: String = "KEY_PIP_CHDOWN"
        val pipChannelUp: String = "KEY_PIP_CHUP"
        val pipDouble: String = "KEY_AUTO_ARC_PIP_DOUBLE"
        val pipLarge: String = "KEY_AUTO_ARC_PIP_LARGE"
        val pipLeftBottom: String = "KEY_AUTO_ARC_PIP_LEFT_BOTTOM"
        val pipLeftTop: String = "KEY_AUTO_ARC_PIP_LEFT_TOP"
        val pipOnOff: String = "KEY_PIP_ONOFF"
        val pipRightBottom: String = "KEY_AUTO_ARC_PIP_RIGHT_BOTTOM"
        val pipRightTop: String = "KEY_AUTO_ARC_PIP_RIGHT_TOP"
        val pipScan: String = "KEY_PIP_SCAN"
        val pipSize: String = "KEY_PIP_SIZE"
        val pipSmall: String = "KEY_AUTO_ARC_PIP_SMALL"
        val pipSourceChange: String = "KEY_AUTO_ARC_PIP_SOURCE_CHANGE"
        val pipSwap: String = "KEY_PIP_SWAP"
        val pipWide: String = "KEY_AUTO_ARC_PIP_WIDE"
        val play: String = "KEY_PLAY"
        val plus100: String = "KEY_PLUS100"
        /**
         * powerOff and powerOn are separate values from powerToggle's "KEY_POWER", so code that
         * wants a known end state picks one of these rather than the toggle.
         */
        val powerOff: String = "KEY_POWEROFF"
        val powerOn: String = "KEY_POWERON"
        val previousChannel: String = "KEY_PRECH"
        val print: String = "KEY_PRINT"
        val program: String = "KEY_PROGRAM"
        val quickReplay: String = "KEY_QUICK_REPLAY"
        val record: String = "KEY_REC"
        val red: String = "KEY_RED"
        val repeat: String = "KEY_REPEAT"
        val reserved1: String = "KEY_RESERVED1"
        /**
         * rewind and rewind_ hold two distinct values that differ only by a trailing underscore,
         * so neither can stand in for the other when matched as strings.
         */
        val rewind: String = "KEY_REWIND"
        val rewind_: String = "KEY_REWIND_"
        val rss: String = "KEY_RSS"
        val svideo1: String = "KEY_SVIDEO1"
        val svideo2: String = "KEY_SVIDEO2"
        val svideo3: String = "KEY_SVIDEO3"
        val scale: String = "KEY_SCALE"
        val setupClockTimer: String = "KEY_SETUP_CLOCK_TIMER"
        val sleepTimer: String = "KEY_SLEEP"
        val soundEffect: String = "KEY_SEFFECT"
        val srs: String = "KEY_SRS"
        val stbMode: String = "KEY_STB_MODE"
        val stillPicture: String = "KEY_STILL_PICTURE"
        val stop: String = "KEY_STOP"
        val subtitle: String = "KEY_SUB_TITLE"
        /**
         * The teletext properties spell the word out in the name, but their values use the short
         * "KEY_TTX_" prefix.
         */
        val teletextMix: String = "KEY_TTX_MIX"
        val teletextSubface: String = "KEY_TTX_SUBFACE"
        val topMenu: String = "KEY_TOPMENU"
        val turbo: String = "KEY_TURBO"
        val tv: String = "KEY_TV"
        val tvMode: String = "KEY_TV_MODE"
        val vChip: String = "KEY_VCHIP"
        val vcrMode: String = "KEY_VCR_MODE"
        val wLink: String = "KEY_W_LINK"
        val wheelLeft: String = "KEY_WHEEL_LEFT"
        val wheelRight: String = "KEY_WHEEL_RIGHT"
        val yellow: String = "KEY_YELLOW"
        /**
         * Zoom keys come in two forms: numbered ones such as zoom1, and named actions under
         * "KEY_ZOOM_" such as zoomIn and zoomOut.
         */
        val zoom1: String = "KEY_ZOOM1"
        val zoom2: String = "KEY_ZOOM2"
        val zoomIn: String = "KEY_ZOOM_IN"
        val zoomMove: String = "KEY_ZOOM_MOVE"
        val zoomOut: String = "KEY_ZOOM_OUT"
    }
}
