/*
 * Takes the first chosen file as a SubRip subtitle. It rebuilds the player's playlist from
 * activity.mediaFiles, attaching the subtitle only to the item at the player's current index. The
 * player then reloads that playlist at the same index and playback position.
 */
package app.media.ui;

import android.net.Uri;

import com.cytaza.facee.maker.view.VideoPlayerActivity;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.VideoItem;

/** The subtitle picker's choice (icon 9): the picked .srt is shown over the current video, which goes on from where it was. */
public final class SubtitleFileListener implements DialogSelectionListener {
    public final VideoPlayerActivity activity;

    public SubtitleFileListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {
        // An empty selection changes nothing; of several files only the first is used.
        if (files.length == 0) return;
        // The index and position are read before setMediaItems replaces the playlist.
        int index = activity.player.getCurrentMediaItemIndex();
        MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(new File(files[0])))
                .setMimeType(MimeTypes.APPLICATION_SUBRIP).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
        List<MediaItem> items = new ArrayList<>();
        // The playlist is rebuilt from mediaFiles, so its order must match the player's for the
        // index to point at the same video. Every other item loses any subtitle it had.
        for (Object item : activity.mediaFiles) {
            items.add(MediaItem.fromUri(((VideoItem) item).uriString));
        }
        items.set(index, items.get(index).buildUpon().setSubtitleConfigurations(Collections.singletonList(subtitle)).build());
        activity.player.setMediaItems(items, index, activity.player.getCurrentPosition());
    }
}
