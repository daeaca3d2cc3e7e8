/*
 * Click handler for the stream-URL dialog that checks connectivity on every click. When online, it
 * opens StrimingDemo1 with the typed URL; when offline, it shows a full-screen internet dialog
 * that can only be closed through NetworkCheckListener once a network is available.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.videoplayforiphone.StrimingDemo1;

import utils.NetworkStatus;

public class StreamUrlClickListener implements View.OnClickListener {
    public final Video_List_Act activity;
    public final EditText urlInput;
    public final Dialog dialog;

    public StreamUrlClickListener(Video_List_Act activity, EditText urlInput, Dialog dialog) {
        this.activity = activity;
        this.urlInput = urlInput;
        this.dialog = dialog;
    }

        @Override
        public void onClick(View v) {
            // The NetworkStatus object and its result are stored on the activity's fields rather
            // than in locals.
            activity.storage = new NetworkStatus(activity.getApplicationContext());
            activity.hasData = activity.storage.isConnected();
            if (activity.hasData) {
                String url = urlInput.getText().toString();
                // An empty URL only shows a toast, and the input dialog stays open so the user can
                // correct it.
                if (url.equals("")) {
                    Toast.makeText(activity.appContext, "Invalid", Toast.LENGTH_SHORT).show();
                } else {
                    // The URL goes in the "VURL" extra with type "URL", and the activity is
                    // started with request code 0 before the input dialog is dismissed.
                    Intent intent3 = new Intent(activity.appContext, StrimingDemo1.class);
                    intent3.putExtra("VURL", url);
                    intent3.putExtra("type", "URL");
                    activity.startActivityForResult(intent3, 0);
                    dialog.dismiss();
                    return;
                }
                return;
            }

            // This local dialog hides the field of the same name; the input dialog stays open
            // underneath it.
            final Dialog dialog = new Dialog(activity, R.style.fulldialog);
            View dview = activity.getLayoutInflater().inflate(R.layout.internet_dia, null);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(-1, -1);
            dialog.setContentView(dview);
            // Neither touching outside nor the back key can close this dialog, so its exit button
            // is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ((Button) dview.findViewById(R.id.exit)).setOnClickListener(new NetworkCheckListener(activity, dialog));
            dialog.show();
        }
    }
