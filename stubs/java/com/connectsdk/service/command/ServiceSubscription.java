// Stand-in for connectSDK (com.connectsdk), which no registry here serves: a subscription to a
// service's updates (the own services return none).
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
}
