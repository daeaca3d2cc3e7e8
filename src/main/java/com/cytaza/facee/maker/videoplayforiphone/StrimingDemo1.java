/*
 * Plays one streamed video whose URL arrives as the "VURL" intent extra, using an ExoMedia
 * VideoView from the streaming_activity layout. Playback pauses when the activity pauses, and
 * nothing here starts it again. The prepared and completion listeners are empty, and the error
 * listener returns true without acting.
 */
package com.cytaza.facee.maker.videoplayforiphone;

import android.net.Uri;
import android.os.Bundle;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.cytaza.facee.maker.R;

import androidx.appcompat.app.AppCompatActivity;

public class StrimingDemo1 extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onBackPressed() {
        // The activity finishes before the back dispatcher runs.
        StrimingDemo1.this.finish();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a view that exists and is playing; no other method in this class resumes it
        // when the user returns.
        if (this.videoView != null && this.videoView.isPlaying()) {
            this.videoView.pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.streaming_activity);

        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared() {
            }
        });

        // The launching intent must carry extras with a "VURL" string; with no extras, getExtras
        // returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String VideoURL = bundle.getString("VURL");
        videoView.setVideoURI(Uri.parse(VideoURL));

        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });

        videoView.setOnErrorListener(new OnErrorListener() {

            @Override
            public boolean onError(Exception e) {
                // Returns true after doing nothing, so this activity gives the error no handling
                // or message.
                return true;
            }
        });
    }
}
