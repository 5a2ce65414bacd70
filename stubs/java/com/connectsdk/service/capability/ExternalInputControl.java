// Stand-in for connectSDK (com.connectsdk), which no registry here serves: a capability that the code
// only names as a class.
package com.connectsdk.service.capability;

public interface ExternalInputControl extends CapabilityMethods {
}
