// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the error half of every
// command listener.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ErrorListener {
    void onError(ServiceCommandError error);
}
