/*
 * Serves at most two files, the media and its picture, which setFile and setFilePicture can swap
 * at any moment. Both fields are volatile because NanoHTTPD answers requests on its own threads.
 * Anything after the path prefix is ignored, so every /media/ request gets the current file
 * whatever name it asks for.
 */
package ai.fenribex.remoteSDK.samsung.localhttp;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;

import javax.inject.Inject;

import fi.iki.elonen.NanoHTTPD;

/**
 * The HTTP server on this phone that a TV fetches the cast file from: /media/... answers with the
 * file, /picture/... with its thumbnail. It listens on a port the system picks when it starts.
 */
public class TelevisionHTTPD extends NanoHTTPD {
    private static final String MEDIA_PATH = "/media/";
    private static final String PICTURE_PATH = "/picture/";

    private final Application app;
    private volatile File file;
    private volatile File filePicture;

    @Inject
    public TelevisionHTTPD(Application app) {
        // Port 0 lets the system choose a free port, so getListeningPort is meaningful only after
        // start.
        super(0);
        this.app = app;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePicture(File filePicture) {
        this.filePicture = filePicture;
    }

    /**
     * The address of the file set last, on this phone's Wi-Fi address (the loopback address when
     * there is no Wi-Fi). Valid once the server has started.
     */
    public String getFileUrl() {
        // Needs setFile first. Uri.encode escapes the name, so "my clip.mp4" becomes
        // "my%20clip.mp4".
        return "http://" + getIpAddress() + ":" + getListeningPort() + MEDIA_PATH + Uri.encode(file.getName());
    }

    private String getIpAddress() {
        WifiManager wifiManager = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiManager gives the address as an int, 0 when there is no Wi-Fi connection;
        // Formatter.formatIpAddress turns it into dotted form.
        int ip = wifiManager != null ? wifiManager.getConnectionInfo().getIpAddress() : 0;
        return ip != 0 ? Formatter.formatIpAddress(ip) : InetAddress.getLoopbackAddress().getHostAddress();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        File served = uri.startsWith(PICTURE_PATH) ? filePicture : uri.startsWith(MEDIA_PATH) ? file : null;
        // A file that is unset, missing or deleted gets a 404 here instead of an error while the
        // stream opens.
        if (served == null || !served.isFile()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        try {
            // Passing the length makes NanoHTTPD send a fixed Content-Length and read exactly that
            // many bytes from the stream.
            return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(served.getName()),
                    new FileInputStream(served), served.length());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }
}
