// Stand-in for connectSDK (com.connectsdk), which no registry here serves: one request that a service
// sends; send() hands it to the service's sendCommand.
package com.connectsdk.service.command;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class ServiceCommand<T extends ResponseListener<?>> {
    public static final String TYPE_GET = "GET";
    public static final String TYPE_POST = "POST";
    public static final String TYPE_PUT = "PUT";
    public static final String TYPE_DEL = "DELETE";

    /**
     * Connect SDK types this as a ServiceCommandProcessor, but this stub accepts only a
     * DeviceService.
     */
    protected DeviceService processor;
    protected String target;
    protected Object payload;
    protected ResponseListener<Object> responseListener;
    protected String httpMethod = TYPE_POST;

    public ServiceCommand(DeviceService processor, String targetURL, Object payload, ResponseListener<Object> listener) {
        this.processor = processor;
        this.target = targetURL;
        this.payload = payload;
        this.responseListener = listener;
    }

    public void send() {
        processor.sendCommand(this);
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public Object getPayload() {
        return payload;
    }

    public String getTarget() {
        return target;
    }

    public ResponseListener<Object> getResponseListener() {
        return responseListener;
    }
}
