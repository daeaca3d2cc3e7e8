/*
 * Binds each entry of the shared AppState.videos list to a row showing its bucket name and video
 * count. A tap starts Video_List_Act with that folder's videos, its position as a string and its
 * bucket id. The adapter keeps no copy of the list: the item count and every bind read
 * AppState.videos directly.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.Activity.Main_Act;
import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.R;

import models.AlbumItem;
import utils.AppState;

/** Main_Act's grid of video folders (AppState.videos); a tap opens the folder's videos in Video_List_Act. */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
    public final Main_Act activity;

    public AlbumAdapter(Main_Act activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The row index is the index into AppState.videos, so that list's order is the grid's
        // order.
        AlbumItem album = AppState.videos.get(position);
        holder.name.setText(album.bucketName);
        holder.count.setText(album.videos.size() + " videos");
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured at bind time, so a
            // row that moved since binding still opens the folder now shown there.
            int pos = holder.getAdapterPosition();
            AlbumItem item = AppState.videos.get(pos);
            Intent intent = new Intent(activity, Video_List_Act.class);
            intent.putExtra("FilesList", item.videos);
            // The folder position travels as a string, not an int.
            intent.putExtra("group_pos", String.valueOf(pos));
            intent.putExtra("bucket_id", item.bucketId);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return AppState.videos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, count;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.album_name);
            count = view.findViewById(R.id.album_count);
        }
    }
}
