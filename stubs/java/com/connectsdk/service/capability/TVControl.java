// Stand-in for connectSDK (com.connectsdk), which no registry here serves: channels.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl extends CapabilityMethods {
    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
