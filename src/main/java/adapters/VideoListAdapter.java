/*
 * Binds each VideoItem of one folder to a row of title, thumbnail, length, extension, resolution
 * and size. It then shows or hides five of those views by comparing each one's stored setting from
 * Prefs with a fixed index. A tap starts Video_Play_Act for a result with request code 200. It
 * passes the whole folder list, the folder's position as a string and the tapped row's current
 * position.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.Activity.Video_Play_Act;
import com.cytaza.facee.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import models.VideoItem;
import utils.Prefs;

/**
 * Video_List_Act's rows. A row field shows when its stored setting is its index in R.array.fields
 * (thumbnail 0, length 1, file_extention 2, resolution 3, size 5). A tap plays the folder from that
 * video in Video_Play_Act.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    public final Video_List_Act activity;
    public final Context context;
    public final ArrayList<VideoItem> files;
    public final int groupPos;

    public VideoListAdapter(Video_List_Act activity, Context context, ArrayList<VideoItem> files, int groupPos) {
        this.activity = activity;
        this.context = context;
        this.files = files;
        this.groupPos = groupPos;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem item = files.get(position);
        holder.title.setText(item.title);
        // Without a thumbnail path, the bundled video drawable is shown.
        if (item.thumbnailPath != null) holder.thumbnail.setImageURI(Uri.fromFile(new File(item.thumbnailPath)));
        else holder.thumbnail.setImageResource(R.drawable.ic_video_thumb);
        // Milliseconds are truncated to whole seconds. For example, 125500 ms gives 125 s, shown
        // as "02:05". Minutes do not roll over into hours, so 3725 s shows as "62:05".
        long seconds = item.duration / 1000;
        holder.length.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        // The extension is the text after the last dot, uppercased, so "clip.mp4" gives "MP4".
        // With no dot, lastIndexOf returns -1, the substring starts at 0 and the whole path is
        // shown uppercased.
        holder.extension.setText(item.path.substring(item.path.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT));
        holder.resolution.setText(item.resolution);
        // size holds a byte count as a string. It is parsed and turned into a readable unit, and a
        // null size leaves the view empty.
        holder.size.setText(item.size == null ? "" : Formatter.formatFileSize(context, Long.parseLong(item.size)));
        // The settings are read again on every bind, so a changed setting appears as rows are
        // rebound. No field here uses index 4.
        show(holder.thumbnail, "thumbnail", 0);
        show(holder.length, "length", 1);
        show(holder.extension, "file_extention", 2);
        show(holder.resolution, "resolution", 3);
        show(holder.size, "size", 5);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, Video_Play_Act.class);
            intent.putExtra("type", "folder");
            intent.putExtra("Data", files);
            intent.putExtra("group", String.valueOf(groupPos));
            // As in the folder grid, the position is read at tap time so a moved row plays the
            // video now shown there.
            intent.putExtra("position", holder.getAdapterPosition());
            activity.startActivityForResult(intent, 200);
        });
    }

    /**
     * A view is visible only when its setting equals its own index. For example, the size view
     * shows only when getFieldSetting returns 5 for "size"; any other value gives GONE, so the
     * view takes no space.
     */
    private void show(View view, String key, int index) {
        view.setVisibility(Prefs.getFieldSetting(context, key) == index ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title, length, extension, resolution, size;

        public Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_thumb);
            title = view.findViewById(R.id.video_title);
            length = view.findViewById(R.id.video_length);
            extension = view.findViewById(R.id.video_extension);
            resolution = view.findViewById(R.id.video_resolution);
            size = view.findViewById(R.id.video_size);
        }
    }
}
