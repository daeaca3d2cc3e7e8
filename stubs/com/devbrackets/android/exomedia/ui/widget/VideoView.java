// Stand-in for ExoMedia's com.devbrackets.android.exomedia.ui.widget.VideoView, not served here:
// hands on to the platform android.widget.VideoView, with a MediaController as its playback controls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends RelativeLayout {
    public final android.widget.VideoView videoView;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new android.widget.VideoView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(videoView, params);
        MediaController controls = new MediaController(context);
        controls.setAnchorView(this);
        videoView.setMediaController(controls);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        videoView.setOnPreparedListener(mp -> listener.onPrepared());
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        videoView.setOnCompletionListener(mp -> listener.onCompletion());
    }

    /**
     * Errors arrive as a plain Exception holding the MediaPlayer what and extra codes; if the
     * listener returns false, android.widget.VideoView shows its own error dialog.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        videoView.setOnErrorListener((mp, what, extra) -> listener.onError(new Exception("MediaPlayer error " + what + ", " + extra)));
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void pause() {
        videoView.pause();
    }
}
