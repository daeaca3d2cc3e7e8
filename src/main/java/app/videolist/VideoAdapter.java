package app.videolist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.cytaza.facee.maker.R;

import f7.q_2;
import f7.u_2;
import f7.z_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.VideoItem;

/**
 * Two modes in one adapter. In viewType 0, items holds VideoItem rows and context is a Context. In
 * viewType 1, context holds the String[] speed labels and items holds the float[] speeds. Always
 * check viewType before casting either field.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    public Object items;
    public final Object listener;
    public final Object context;
    /**
     * In mode 0, any non-zero value hides the more menu on every row. In mode 1, it is the index
     * of the highlighted row.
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

    public VideoAdapter(z_2 listener, String[] speeds, float[] playbackSpeed) {
        viewType = 1;
        this.listener = listener;
        context = speeds;
        this.items = playbackSpeed;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            default:
                // Mode 1 counts the label array, not the float array, so the two arrays need the
                // same length.
                return ((String[]) context).length;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new VideoViewHolder(this, LayoutInflater.from((Context) context)
                        .inflate(R.layout.activity_video_item, parent, false));
            default:
                final View v = LayoutInflater.from(((z_2) listener).getContext())
                        .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
                return new u_2(v);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoItem vd = (VideoItem) ((ArrayList) items).get(position);
                try {
                    // The thumbnail and texts are set only when a context exists. A
                    // NullPointerException is caught below, and the row keeps whatever it showed
                    // before.
                    if (context == null) {

                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    } else {
                        o_2 requestManager = com.bumptech.glide.b_2.b((Context) context).h.c((Context) context);
                        Uri uri = Uri.parse(vd.path);
                        new m_2(requestManager.c, requestManager, Drawable.class, requestManager.d).v(uri)
                                .t(videoViewHolder.thumbnail);
                        videoViewHolder.nameView.setText(vd.displayName);
                        // vd.size must be a whole byte count written as digits.
                        videoViewHolder.sizeView.setText(Formatter.formatFileSize((Context) context, Long.parseLong(vd.size)));
                        // Duration is a millisecond string that may carry decimals, e.g. "90500.0"
                        // becomes 90500 and shows "00:01:30".
                        videoViewHolder.durationView.setText(formatDuration((long) Double.parseDouble(vd.duration)));
                    }
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }

                if (selectedPosition != 0)
                    videoViewHolder.moreMenu.setVisibility(View.GONE);
                break;
            default:
                u_2 subtitleView = (u_2) holder;
                // A position past the label array leaves the text unset.
                if (position < ((String[]) context).length)
                    subtitleView.c.setText(((String[]) context)[position]);
                if (position == selectedPosition) {
                    subtitleView.itemView.setSelected(true);
                    subtitleView.d.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.itemView.setSelected(false);
                    subtitleView.d.setVisibility(View.INVISIBLE);
                }
                // A new listener is attached on each bind so that it carries this row's current
                // position.
                subtitleView.itemView.setOnClickListener(new q_2(this, position));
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
