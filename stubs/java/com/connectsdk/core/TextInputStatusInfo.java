// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the TV keyboard's state
// (passed through only).
package com.connectsdk.core;

public class TextInputStatusInfo {
}
