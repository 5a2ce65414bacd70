// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: one action that a service
// offers.
package org.fourthline.cling.model.meta;

public class Action {
    private final String name;

    public Action(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
