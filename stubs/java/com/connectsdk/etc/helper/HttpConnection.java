// Stand-in for connectSDK (com.connectsdk), which no registry here serves: one real HTTP request
// (java.net.HttpURLConnection), as the own Sony and Panasonic services send them.
package com.connectsdk.etc.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpConnection {
    public enum Method {
        GET, POST, PUT, DELETE
    }

    private final URI uri;
    private Method method = Method.GET;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String payload;
    private int responseCode;
    private String responseString;
    private HttpURLConnection connection;

    private HttpConnection(URI uri) {
        this.uri = uri;
    }

    public static HttpConnection newInstance(URI uri) {
        return new HttpConnection(uri);
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void execute() throws IOException {
        connection = (HttpURLConnection) uri.toURL().openConnection();
        connection.setRequestMethod(method.name());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (payload != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getBytes(StandardCharsets.UTF_8));
            }
        }
        responseCode = connection.getResponseCode();
        InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in != null) {
            try (InputStream body = in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = body.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                responseString = bytes.toString("UTF-8");
            }
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseHeader(String name) {
        return connection == null ? null : connection.getHeaderField(name);
    }

    public String getResponseString() {
        return responseString;
    }
}
