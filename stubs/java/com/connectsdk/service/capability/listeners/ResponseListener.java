// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the answer to one command.
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
