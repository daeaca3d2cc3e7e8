package com.cytaza.facee.maker.videoplayforiphone;

import android.net.Uri;
import android.os.Bundle;

import b4.b_2;
import b4.c_2;
import b4.d_2;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.cytaza.facee.maker.R;

import f.f_2;

/**
 * Plays the address passed in the "VURL" intent extra.
 */
public class StrimingDemo1 extends f_2 {

    public VideoView videoView;

    @Override
    public void onBackPressed() {
        // The activity finishes before j.a() runs, and super.onBackPressed is not called.
        StrimingDemo1.this.finish();
        j.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView stays null until onCreate assigns it, so this check matters if pause comes
        // first.
        if (this.videoView != null && this.videoView.a()) {
            this.videoView.b(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.streaming_activity);

        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new d_2() {

            @Override
            public void onPrepared() {
            }
        });

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a "VURL" string. getExtras() returns null when the
        // intent has no extras at all.
        String VideoURL = bundle.getString("VURL");
        videoView.setVideoURI(Uri.parse(VideoURL));

        videoView.setOnCompletionListener(new b_2() {
            @Override
            public void onCompletion() {
            }
        });

        videoView.setOnErrorListener(new c_2() {

            @Override
            public boolean onError(Exception e) {
                // Every playback error is reported as handled.
                return true;
            }
        });
    }
}
