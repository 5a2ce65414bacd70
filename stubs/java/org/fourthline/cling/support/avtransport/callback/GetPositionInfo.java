// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the AVTransport action
// GetPositionInfo; the answer's TrackDuration and RelTime reach received() as a PositionInfo.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import java.util.Collections;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) {
        super(new ActionInvocation<>(service, "GetPositionInfo", Collections.singletonMap("InstanceID", "0")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo(ModelUtil.fromTimeString(invocation.getOutput("TrackDuration")),
                ModelUtil.fromTimeString(invocation.getOutput("RelTime"))));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
