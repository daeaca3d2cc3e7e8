/*
 * Dialog button handler that opens the system screen for granting this app permission to modify
 * system settings.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cytaza.facee.maker.Activity.Main_Act;

import common.LogBuilder;

public class WriteSettingsDialogListener implements DialogInterface.OnClickListener {
    public final Main_Act activity;

    public WriteSettingsDialogListener(Main_Act activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The "package:" URI with the app's package name limits the settings screen to this app.
        Intent intent2 = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse(LogBuilder.of("package:").append(activity.getPackageName()).toString()));
        intent2.setData(Uri.parse(LogBuilder.of("package:").append(activity.getPackageName()).toString()));
        activity.startActivity(intent2);
    }
}
