/*
 * Holds one folder row and, when tapped, opens the video list for that folder through the hosting
 * main activity.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.MainActivity;
import com.cytaza.facee.maker.view.VideoActivity;

import java.util.ArrayList;
import java.util.Map;

import ads.InterstitialAdManager;

public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView folderName;
    public final TextView videoCount;
    public final FolderIconAdapter adapter;

    public FolderViewHolder(FolderIconAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        folderName = view.findViewById(R.id.folder_nameAABBCC);
        videoCount = view.findViewById(R.id.no_of_videosAABBCC);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The adapter host must be a MainActivity that also implements FolderListener, or
        // these casts throw ClassCastException.
        FolderListener listener = (FolderListener) adapter.host;
        // The folder name extra is the text shown in the row, not a value read from the data list.
        String name = folderName.getText().toString();
        int position = getAbsoluteAdapterPosition();
        MainActivity activity = (MainActivity) listener;
        // A fresh manager is created on every click and stored on the activity before it launches
        // the intent.
        activity.interstitialAdManager = new InterstitialAdManager(activity);
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("folder_name", name);
        // Path and files are read from the activity's view model folder list at this position, so
        // that list must be in the same order as the adapter's items.
        intent.putExtra("folder_path",
                (String) ((Map.Entry) ((ArrayList) activity.viewModel.folders.getValue()).get(position)).getKey());
        // putParcelableArrayListExtra requires every element of the media list to be Parcelable.
        intent.putParcelableArrayListExtra("media_files",
                (ArrayList) ((Map.Entry) ((ArrayList) activity.viewModel.folders.getValue()).get(position)).getValue());
        activity.interstitialAdManager.launchWithInterstitial(intent);
    }
}
