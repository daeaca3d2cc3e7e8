/*
 * Holds one video row's views and forwards taps to the adapter's listener, which must implement
 * VideoItemListener. The whole row and its more-menu icon both use this holder as their click
 * listener, so onClick tells them apart by view id.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final ImageView moreMenu;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView durationView;
    public final VideoAdapter adapter;

    public VideoViewHolder(VideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        thumbnail = view.findViewById(R.id.thumbnailAABBCC);
        moreMenu = view.findViewById(R.id.video_menu_moreAABBCC);
        nameView = view.findViewById(R.id.video_nameAABBCC);
        sizeView = view.findViewById(R.id.video_sizeAABBCC);
        durationView = view.findViewById(R.id.video_durationAABBCC);
        moreMenu.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on the more icon reaches only onMoreClick, because the icon handles it itself. The
        // position is read at click time, so it reflects moves since binding, and it is
        // NO_POSITION (-1) if the row has been removed.
        if (v.getId() == R.id.video_menu_moreAABBCC)
            ((VideoItemListener) adapter.listener).onMoreClick(getAbsoluteAdapterPosition());
        else
            ((VideoItemListener) adapter.listener).onItemClick(getAbsoluteAdapterPosition());
    }
}
