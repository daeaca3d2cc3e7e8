/*
 * Binds video rows: each item's file path feeds a Glide thumbnail, and its size and duration
 * strings are parsed and formatted for display. Taps are forwarded by VideoViewHolder to the
 * listener given to the constructor. viewType is always 0, so binding has a single branch.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytaza.facee.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.VideoItem;

/**
 * The video rows (viewType 0): items holds VideoItem rows and context is a Context.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Typed as Object but cast to ArrayList at each use; the field is public and not final, so the
     * list can be replaced, after which the adapter must be notified for the rows to change.
     */
    public Object items;
    public final Object listener;
    public final Object context;
    /**
     * Any non-zero value hides the more menu on every row.
     */
    public int selectedPosition;
    public final int viewType;

    public VideoAdapter(ArrayList items, Context context, VideoItemListener listener, int posVar) {
        viewType = 0;
        this.items = items;
        this.context = context;
        this.listener = listener;
        selectedPosition = posVar;
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(this, LayoutInflater.from((Context) context)
                .inflate(R.layout.activity_video_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoItem vd = (VideoItem) ((ArrayList) items).get(position);
                try {
                    // With no context nothing is loaded; the exception thrown here is caught below
                    // and printed, so the row's views keep whatever they showed before.
                    if (context == null) {

                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    } else {
                        Uri uri = Uri.fromFile(new File(vd.path));
                        Glide.with((Context) context).load(uri).into(videoViewHolder.thumbnail);
                        videoViewHolder.nameView.setText(vd.displayName);
                        // size holds a byte count as a decimal string, which formatFileSize turns
                        // into a readable unit.
                        videoViewHolder.sizeView.setText(Formatter.formatFileSize((Context) context, Long.parseLong(vd.size)));
                        // duration is parsed as a double and truncated to whole milliseconds, so
                        // "12345.9" becomes 12345 ms and shows as 00:00:12.
                        videoViewHolder.durationView.setText(formatDuration((long) Double.parseDouble(vd.duration)));
                    }
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }

                // Runs after the try block, so it applies even when loading the row failed.
                if (selectedPosition != 0)
                    videoViewHolder.moreMenu.setVisibility(View.GONE);
                break;
        }

    }

    @SuppressLint({"DefaultLocal", "SimpleDateFormat"})
    public static String formatDuration(long milliseconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1));
    }
}
