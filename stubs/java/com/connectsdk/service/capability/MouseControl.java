// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the pointer.
package com.connectsdk.service.capability;

import android.graphics.PointF;

public interface MouseControl extends CapabilityMethods {
    String Connect = "MouseControl.Connect";
    String Disconnect = "MouseControl.Disconnect";
    String Click = "MouseControl.Click";
    String Move = "MouseControl.Move";
    String Scroll = "MouseControl.Scroll";

    MouseControl getMouseControl();

    CapabilityPriorityLevel getMouseControlCapabilityLevel();

    void connectMouse();

    void disconnectMouse();

    void click();

    void move(double dx, double dy);

    void move(PointF distance);

    void scroll(double dx, double dy);

    void scroll(PointF distance);
}
