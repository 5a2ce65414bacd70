// Stand-in for connectSDK (com.connectsdk), which no registry here serves: one app on the TV.
package com.connectsdk.core;

public class AppInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
