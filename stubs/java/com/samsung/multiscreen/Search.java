// Stand-in for the Samsung SmartView / MultiScreen SDK (com.samsung.multiscreen), which no registry
// here serves: the search for Samsung TVs. start() reports each Samsung TV that the setting names
// (see standin.StandInTvs) to the found listener; nothing is sent on the network.
package com.samsung.multiscreen;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import standin.StandInTvs;

public class Search {
    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    public interface OnServiceLostListener {
        void onLost(Service service);
    }

    private OnServiceFoundListener onServiceFoundListener;
    private OnServiceLostListener onServiceLostListener;
    private final List<Service> services = new ArrayList<>();

    Search(Context context) {
    }

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        onServiceFoundListener = listener;
    }

    public void setOnServiceLostListener(OnServiceLostListener listener) {
        onServiceLostListener = listener;
    }

    public void start() {
        services.clear();
        for (StandInTvs.Tv tv : StandInTvs.ofBrand("samsung")) {
            Service service = new Service(Uri.parse("http://" + tv.host + ":" + tv.port + "/api/v2/"), tv.name, null);
            Log.d("Search", "stand-in Samsung TV " + service);
            services.add(service);
            if (onServiceFoundListener != null) {
                onServiceFoundListener.onFound(service);
            }
        }
    }

    /** The services found by the last start(). */
    public List<Service> getServices() {
        return services;
    }

    /** The stand-in search ends within start(), so there is nothing left to stop. */
    public void stop() {
    }
}
