// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the error a command or a
// connection reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    protected int code;
    protected Object payload;

    public ServiceCommandError(String message) {
        super(message);
    }

    public ServiceCommandError(int code, String message, Object payload) {
        super(message, payload instanceof Throwable ? (Throwable) payload : null);
        this.code = code;
        this.payload = payload;
    }

    /** The error for an HTTP status code. */
    public static ServiceCommandError getError(int code) {
        // Every code gets this generic text, whereas the SDK names common statuses, such as 401 as
        // Unauthorized.
        return new ServiceCommandError(code, "HTTP status " + code, null);
    }

    public static ServiceCommandError notSupported() {
        return new ServiceCommandError(503, "not supported", null);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ServiceCommandError(" + code + ", " + getMessage() + ")";
    }
}
