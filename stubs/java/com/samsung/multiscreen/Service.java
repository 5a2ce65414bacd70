// Stand-in for the Samsung SmartView / MultiScreen SDK (com.samsung.multiscreen), which no registry
// here serves: a Samsung TV that the search found. The stand-in reports the Samsung TVs that the
// setting names (see standin.StandInTvs); it knows no TV software version, so getVersion() is null.
package com.samsung.multiscreen;

import android.content.Context;
import android.net.Uri;

public class Service {
    private final Uri uri;
    private final String name;
    private final String version;

    Service(Uri uri, String name, String version) {
        this.uri = uri;
        this.name = name;
        this.version = version;
    }

    public static Search search(Context context) {
        return new Search(context);
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name + " " + uri;
    }
}
