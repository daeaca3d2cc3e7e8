/*
 * Click listener for a "no internet" dialog that closes the dialog only once the device reports an
 * active network; otherwise it shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.cytaza.facee.maker.Activity.Video_List_Act;

public class NetworkCheckListener implements View.OnClickListener {
    public final Video_List_Act activity;
    public final Dialog dialog;

    public NetworkCheckListener(Video_List_Act activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network, and a network that is still
        // connecting counts as connected here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            dialog.dismiss();
            return;
        }
        Toast.makeText(activity, "Turn On Internet First..", Toast.LENGTH_SHORT).show();
    }

}
