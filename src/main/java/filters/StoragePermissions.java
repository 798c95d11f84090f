/*
 * Reports whether the device has an active network whose transport is Wi-Fi, cellular, Ethernet,
 * Bluetooth or VPN.
 */
package filters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class StoragePermissions {
    public static boolean isNetworkAvailable(Context context) {
        // Get the ConnectivityManager system service
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check if the network is available
        boolean networkAvailable = false;
        // With no active network, the method returns false without querying any capabilities.
        Network network = connectivityManager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // The capabilities can be null, for example if the network has just gone away; that
            // case also yields false.
            if (networkCapabilities != null) {
                // Check if the network is connected to Wi-Fi, cellular network, Ethernet, Bluetooth or VPN
                networkAvailable = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }

        // True if any one of the listed transports is present; every other transport type counts
        // as unavailable.
        return networkAvailable;
    }

}
