/*
 * Runs a full-screen video player over a list of VideoItem records passed in through the launching
 * intent. onCreate copies the list, start index and folder name into VideoPlayerViewModel and
 * attaches PlaybackObserver and PlayerStateObserver instances to its LiveData fields. It then
 * builds one ExoPlayer fed by a single concatenated source that holds one progressive source per
 * item, and seeks to the start index. onClick and onTouch mostly act by writing to view-model
 * fields or to the player. The lock, more-menu and control-hiding helpers change the visibility of
 * the same four bars together: app bar, bottom icons, icon list and progress layout.
 */
package com.cytaza.facee.maker.view;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videolist.FolderIconAdapter;
import app.videolist.PlayerIconListener;
import app.videolist.VideoAdapter;

import com.cytaza.facee.maker.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.VideoItem;

import player.OkClickListener;
import app.media.ui.PlatformUtils;
import app.media.ui.PlayListBottomSheet;
import player.PlaybackObserver;
import app.media.ui.PlayerGestureListener;
import player.PlayerStateObserver;
import player.ScaleGestureListener;

import util.PlaylistException;
import util.ScaleMode;

import viewmodel.VideoPlayerViewModel;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, PlayerIconListener {
    /**
     * Set elsewhere while a gesture runs. onTouch treats 0 as "no gesture" on finger-up and puts
     * it back to 0 after handling one.
     */
    public int gestureMode;
    public AppBarLayout appBar;
    public AudioManager audioManager;
    public LinearLayout bottomIcons;
    public int brightness;
    public TextView brightnessText;
    public ImageView brightnessIcon;
    public ProgressBar brightnessProgress;
    public LinearLayout brightnessProgressContainer;
    public ContentResolver contentResolver;
    /**
     * Pixel width of the default display, read once in onCreate.
     */
    public int deviceWidth;
    public long startTime;
    public long endTime;
    public FrameLayout equalizerFrame;
    public ExoPlayer player;
    public String folderName;
    public GestureDetectorCompat gestureHelper;
    public RecyclerView iconRecyclerView;
    public ImageView lockImage;
    /**
     * Raw list from the intent. onCreate expects every element to be a VideoItem and indexes it
     * directly by position.
     */
    public ArrayList mediaFiles;
    public LinearLayout moreMenuOptions;
    public View nightModeView;
    public PlaybackParameters playerListener;
    public ImageView pauseButton;
    public PictureInPictureParams.Builder pipParamsBuilder;
    public FolderIconAdapter iconAdapter;
    public ImageView playButton;
    /**
     * Playlist index from the intent extra, 1 when the extra is absent. The properties dialog also
     * uses it to pick its item.
     */
    public int position;
    public RelativeLayout progressLayout;
    public ScaleGestureDetector scaleDetector;
    public ImageView screenScalingImage;
    public long playbackPosition;
    public StyledPlayerView playerView;
    public TextView swipeStatusText;
    public SwitchCompat videoDisplaySwitch;
    public VideoPlayerViewModel viewModel;
    public TextView videoTitle;
    public ImageView volumeIcon;
    public ProgressBar volumeProgress; // volume progress bar
    public LinearLayout volumeProgressContainer;
    public TextView volumeText;
    /**
     * When false, onTouch never hides the controller on finger-up, even if hideControllerRequest
     * is TRUE.
     */
    public boolean autoHideControls = true;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 111 || Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (!Settings.System.canWrite(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Not granted", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then the player is stopped if it is playing.
        super.onBackPressed();
        if (player.isPlaying()) {
            player.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Every click listener set in onCreate points at this
        // method.
        int viewId = v.getId();
        if (viewId == R.id.exo_nextAABBCC) {
            try {
                // Any PlaylistException from the view model is shown as a toast instead of
                // propagating.
                viewModel.playNext();
            } catch (PlaylistException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        else if (viewId == R.id.exo_pauseAABBCC) {
            // Pausing only clears playWhenReady, so position and buffer are kept. The two buttons
            // swap so that just one of them is visible.
            player.setPlayWhenReady(false);
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.exo_playAABBCC) {
            player.setPlayWhenReady(true);
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
        else if (viewId == R.id.exo_prevAABBCC) {
            try {
                // Previous only decrements currentPosition in the view model, which the observer
                // created with 2 watches. At index 0 it throws locally so that the same toast path
                // as next is reused.
                MutableLiveData currentPosition = this.viewModel.currentPosition;
                if (((Integer) currentPosition.getValue()).intValue() > 0) {
                    currentPosition.setValue(((Integer) currentPosition.getValue()).intValue() - 1);
                } else {
                    throw new PlaylistException("No previous videos in playlist");
                }
            } catch (PlaylistException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        else if (viewId == R.id.lock_imgAABBCC) {
            // The lock icon restores all four bars and hides itself. The unlock branch below does
            // the exact reverse, so the two icons work as a pair.
            appBar.setVisibility(View.VISIBLE);
            bottomIcons.setVisibility(View.VISIBLE);
            iconRecyclerView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.INVISIBLE);
        } else if (viewId == R.id.play_back_imgAABBCC) {

            // The player is released here, before finish, rather than waiting for the activity to
            // be destroyed.
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            finish();
        } else if (viewId == R.id.play_list_imgAABBCC) {
            // The bottom sheet receives the folder name and list that came in through the intent,
            // under the same keys.
            PlayListBottomSheet playListSheet = new PlayListBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("folder_name", this.folderName);
            bundle.putParcelableArrayList("media_files", this.mediaFiles);
            playListSheet.setArguments(bundle);
            playListSheet.show(getSupportFragmentManager(), playListSheet.getTag());
        } else if (viewId == R.id.properties_tv) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Properties");
            // The item is looked up at this.position, the start index from the intent, in the view
            // model's list.
            String path = ((VideoItem) ((ArrayList) this.viewModel.mediaFiles.getValue()).get(this.position)).path;
            // The shown path is everything before the last slash; for example,
            // /sdcard/Movies/a.mp4 gives /sdcard/Movies.
            int lastIndexOf = path.lastIndexOf("/");
            // Duration is stored as a string, parsed as a double and truncated to long before
            // formatting; for example, "12345.0" becomes 12345.
            long duration = (long) Double.parseDouble(((VideoItem) ((ArrayList) this.viewModel.mediaFiles.getValue()).get(this.position)).duration);
            String lengthText = "Length: " + VideoAdapter.formatDuration(duration);
            String displayName = ((VideoItem) ((ArrayList) this.viewModel.mediaFiles.getValue()).get(this.position)).displayName;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(((VideoItem) ((ArrayList) this.viewModel.mediaFiles.getValue()).get(this.position)).path);
            String videoHeight = mediaMetadataRetriever.extractMetadata(19);

            // Format is the text after the last dot of the display name, so clip.mkv gives mkv.
            // With no dot, lastIndexOf returns -1 and the whole name is used. Size is parsed from
            // a string as a byte count. Resolution joins the two extracted metadata values with an
            // x.
            String message = "File: " + ((VideoItem) ((ArrayList) this.viewModel.mediaFiles.getValue()).get(this.position)).displayName + "\n\nPath: " + path.substring(0, lastIndexOf) + "\n\nSize: " + Formatter.formatFileSize(this, Long.parseLong(((VideoItem) ((ArrayList) this.viewModel.mediaFiles.getValue()).get(this.position)).size)) + "\n\n" + lengthText + "\n\nFormat: " + displayName.substring(displayName.lastIndexOf(".") + 1) + "\n\nResolution: " + mediaMetadataRetriever.extractMetadata(18) + "x" + videoHeight;
            try {
                // Release can throw IOException. That is ignored because the message text is
                // already complete.
                mediaMetadataRetriever.release();
            } catch (IOException ignored) {
            }
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton("Ok", OkClickListener.INSTANCE);
            // The more menu is closed, and the bars restored, before the dialog appears.
            toggleMoreMenu(false);
            dialogBuilder.create().show();

        } else if (viewId == R.id.screen_scaling_imgAABBCC) {
            MutableLiveData scalingMode = this.viewModel.scalingMode;
            // Cycles the scaling mode through 0, 1 and 2; for example, 2 becomes (2+1)%3 = 0. The
            // observer created with 1 receives the new value.
            scalingMode.setValue((((Integer) scalingMode.getValue()).intValue() + 1) % 3);
        } else if (viewId == R.id.unlock_imgAABBCC) {
            appBar.setVisibility(View.INVISIBLE);
            bottomIcons.setVisibility(View.INVISIBLE);
            iconRecyclerView.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            lockImage.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.video_displayAABBCC) {
            // The switch state is read after the click has toggled it. Checked shows the video
            // surface, and unchecked removes it from layout while the player keeps running.
            if (videoDisplaySwitch.isChecked()) {
                playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
            } else {
                playerView.getVideoSurfaceView().setVisibility(View.GONE);
            }
        } else if (viewId == R.id.video_more_imgAABBCC) {
            toggleMoreMenu(true);
        }


    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_player);
        this.position = getIntent().getIntExtra("position", 1);
        this.folderName = getIntent().getStringExtra("folder_name");
        // mediaFiles must be non-null and hold a VideoItem at position, because the title lookup
        // below indexes it directly.
        this.mediaFiles = getIntent().getParcelableArrayListExtra("media_files");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarAABBCC);
        setSupportActionBar(toolbar);
        this.playerView = (StyledPlayerView) findViewById(R.id.exoplayer_viewAABBCC);
        this.videoTitle = (TextView) findViewById(R.id.video_title_txtAABBCC);
        this.lockImage = (ImageView) findViewById(R.id.lock_imgAABBCC);
        this.playButton = (ImageView) findViewById(R.id.exo_playAABBCC);
        this.pauseButton = (ImageView) findViewById(R.id.exo_pauseAABBCC);
        this.appBar = (AppBarLayout) findViewById(R.id.app_barAABBCC);
        this.bottomIcons = (LinearLayout) findViewById(R.id.bottom_iconsAABBCC);
        this.iconRecyclerView = (RecyclerView) findViewById(R.id.icon_rvAABBCC);
        this.progressLayout = (RelativeLayout) findViewById(R.id.progressAABBCC);
        this.screenScalingImage = (ImageView) findViewById(R.id.screen_scaling_imgAABBCC);
        this.nightModeView = findViewById(R.id.night_modeAABBCC);
        this.equalizerFrame = (FrameLayout) findViewById(R.id.eq_frameAABBCC);
        this.volumeText = (TextView) findViewById(R.id.vol_textAABBCC);
        this.brightnessText = (TextView) findViewById(R.id.brt_textAABBCC);
        this.volumeProgress = (ProgressBar) findViewById(R.id.vol_progressAABBCC);
        this.brightnessProgress = (ProgressBar) findViewById(R.id.brt_progressAABBCC);
        this.volumeProgressContainer = (LinearLayout) findViewById(R.id.vol_progress_containerAABBCC);
        this.brightnessProgressContainer = (LinearLayout) findViewById(R.id.brt_progress_containerAABBCC);
        this.volumeIcon = (ImageView) findViewById(R.id.vol_iconAABBCC);
        this.brightnessIcon = (ImageView) findViewById(R.id.brt_iconAABBCC);
        this.swipeStatusText = (TextView) findViewById(R.id.swipe_status_tvAABBCC);
        this.moreMenuOptions = (LinearLayout) findViewById(R.id.more_menu_optionsAABBCC);
        this.videoDisplaySwitch = (SwitchCompat) findViewById(R.id.video_displayAABBCC);
        this.videoTitle.setText(((VideoItem) this.mediaFiles.get(this.position)).displayName);
        // The view model is seeded from the intent before any observer is attached, so each
        // observer's first callback sees these values.
        VideoPlayerViewModel playerViewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        this.viewModel = playerViewModel;
        ArrayList folders = this.mediaFiles;
        Integer startPosition = this.position;
        playerViewModel.mediaFiles.setValue(folders);
        playerViewModel.currentPosition.setValue(startPosition);
        playerViewModel.scalingMode.setValue(ScaleMode.INITIAL);
        playerViewModel.controlsHidden.setValue(Boolean.FALSE);
        ArrayList files = new ArrayList();
        playerViewModel.iconList.setValue(files);
        // iconList needs a list before populateIcons runs. The icon adapter below is built on that
        // same list object.
        playerViewModel.populateIcons();
        // The integer given to PlaybackObserver selects its source: 2 for currentPosition, 1 for
        // scalingMode, 0 for controlsHidden and 3 for mediaInfo.
        this.viewModel.currentPosition.observe(this, new PlaybackObserver(this, 2));
        this.viewModel.scalingMode.observe(this, new PlaybackObserver(this, 1));
        this.viewModel.controlsHidden.observe(this, new PlaybackObserver(this, 0));
        this.viewModel.playerState.observe(this, new PlayerStateObserver(this));
        this.viewModel.mediaInfo.observe(this, new PlaybackObserver(this, 3));
        findViewById(R.id.play_back_imgAABBCC).setOnClickListener(this);
        findViewById(R.id.play_list_imgAABBCC).setOnClickListener(this);
        findViewById(R.id.video_more_imgAABBCC).setOnClickListener(this);
        findViewById(R.id.unlock_imgAABBCC).setOnClickListener(this);
        findViewById(R.id.exo_nextAABBCC).setOnClickListener(this);
        findViewById(R.id.exo_prevAABBCC).setOnClickListener(this);
        this.lockImage.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.pauseButton.setOnClickListener(this);
        this.screenScalingImage.setOnClickListener(this);
        this.videoDisplaySwitch.setOnClickListener(this);
        findViewById(R.id.properties_tv).setOnClickListener(this);
        // Picture-in-picture parameters are only built on API 26 and later.
        if (Build.VERSION.SDK_INT >= 26) {
            this.pipParamsBuilder = PlatformUtils.newPictureInPictureBuilder();
        }
        this.iconAdapter = new FolderIconAdapter((ArrayList) this.viewModel.iconList.getValue(), this, 1);
        // Horizontal layout with reverseLayout set to true, so icons are laid out starting from
        // the end.
        this.iconRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        this.iconRecyclerView.setAdapter(this.iconAdapter);
        // Orientation is chosen from the current item's frame before the player exists. It reads
        // currentPosition, so it must come after the view-model seeding above.
        setOrientationFromVideo();
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        // Seek-back and seek-forward steps are both 10 seconds.
        playerBuilder.setSeekBackIncrementMs(10000L);
        playerBuilder.setSeekForwardIncrementMs(10000L);
        ExoPlayer exoPlayer = playerBuilder.build();
        this.player = exoPlayer;




        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        // All items go into one concatenating source, whose windows follow mediaFiles order. An
        // index into mediaFiles therefore works as a window index for seekTo below.
        ConcatenatingMediaSource playlistSource = new ConcatenatingMediaSource();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // Build one media source per file and append it to the playlist source
        for (VideoItem videoItem : (ArrayList<VideoItem>) this.mediaFiles) {
            Uri uri = Uri.parse(videoItem.uriString);
            MediaItem mediaItem = MediaItem.fromUri(uri);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
            playlistSource.addMediaSource(mediaSource);
        }

        this.playerView.setPlayer(this.player);
        this.playerView.setKeepScreenOn(true);
        this.player.setPlaybackParameters(this.playerListener);
        ExoPlayer playlistPlayer = this.player;
        List singletonList = Collections.singletonList(playlistSource);
        // The single concatenated source is wrapped in a one-element list.
        playlistPlayer.setMediaSources(singletonList);
        this.player.prepare();
        // Starts at the same index the intent supplied, at its default position.
        this.player.seekTo(this.position, C.TIME_UNSET);
        this.player.setPlayWhenReady(true);

        // Display width is read once here; later rotations do not update it in this class.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.deviceWidth = displayMetrics.widthPixels;
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.gestureHelper = new GestureDetectorCompat(this, new PlayerGestureListener(this));
        // Touches on the player view go to onTouch, which feeds both detectors created here.
        this.playerView.setOnTouchListener(this);
        this.scaleDetector = new ScaleGestureDetector(this, new ScaleGestureListener(this));
        this.contentResolver = getContentResolver();

    }

    @Override
    public final void onDestroy() {
        // However the screen closes, the player lets go of its decoder, threads and audio focus.
        super.onDestroy();
        player.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // playWhenReady is first cleared. On API 24 and later it is then set to whether the
        // activity is in picture-in-picture, so playback continues only in that mode.
        player.setPlayWhenReady(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            player.setPlayWhenReady(isInPictureInPictureMode());
        } else {
            Log.wtf("Not Oreo", "Yes");
        }
    }


    @Override
    public final void onPictureInPictureModeChanged(boolean isPip, Configuration configuration) {
        super.onPictureInPictureModeChanged(isPip, configuration);
        if (isPip) {
            this.playerView.hideController();
        } else {
            this.playerView.showController();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming always asks the player to play, even if it was paused before the activity left
        // the foreground.
        this.player.setPlayWhenReady(true);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The scale detector sees every event first. While a pinch is in progress, the event is
        // consumed and the tap and scroll detector is skipped.
        this.scaleDetector.onTouchEvent(motionEvent);
        if (this.scaleDetector.isInProgress()) {
            return true;
        }
        boolean onTouchEvent = this.gestureHelper.onTouchEvent(motionEvent);
        // Finger-up ends a gesture. If gestureMode is still 0, no gesture was started, so the
        // event is consumed without touching overlays or flags.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (this.gestureMode == 0) {
                return true;
            }
            hideOverlays();
            // Both request flags are created lazily with FALSE. A TRUE togglePlayRequest flips
            // playWhenReady once and is reset to FALSE, so each request toggles playback only
            // once.
            Boolean valueOf = Boolean.TRUE;
            VideoPlayerViewModel playerViewModel = this.viewModel;
            if (playerViewModel.togglePlayRequest == null) {
                (playerViewModel.togglePlayRequest = new MutableLiveData<>()).setValue(Boolean.FALSE);
            }
            if (valueOf.equals(playerViewModel.togglePlayRequest.getValue())) {
                ExoPlayer exoPlayer = this.player;
                exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
                VideoPlayerViewModel currentViewModel = this.viewModel;
                if (currentViewModel.togglePlayRequest == null) {
                    currentViewModel.togglePlayRequest = new MutableLiveData<>();
                }
                currentViewModel.togglePlayRequest.setValue(Boolean.FALSE);
            }
            VideoPlayerViewModel currentViewModel = this.viewModel;
            if (currentViewModel.hideControllerRequest == null) {
                (currentViewModel.hideControllerRequest = new MutableLiveData<>()).setValue(Boolean.FALSE);
            }
            // Unlike togglePlayRequest, this flag is read but not reset here.
            if (valueOf.equals(currentViewModel.hideControllerRequest.getValue()) && autoHideControls) {
                this.playerView.hideController();
            }
            this.gestureMode = 0;
        }
        return onTouchEvent;
    }



    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied every time focus returns. Where no insets controller is
        // available, a legacy system UI visibility value is set instead.
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat insets = ViewCompat.getWindowInsetsController(decorView);
            if (insets == null) {
                decorView.setSystemUiVisibility(5894);
            } else {
                insets.hide(WindowInsetsCompat.Type.systemBars());
                insets.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }

    /**
     * Clears the swipe feedback views. The properties item and video switch stay visible while the
     * more menu is open, since they belong to it.
     */
    public final void hideOverlays() {
        this.volumeProgressContainer.setVisibility(View.GONE);
        this.brightnessProgressContainer.setVisibility(View.GONE);
        if (this.moreMenuOptions.getVisibility() != View.VISIBLE) {
            findViewById(R.id.properties_tv).setVisibility(View.GONE);
            videoDisplaySwitch.setVisibility(View.GONE);
        }
        this.swipeStatusText.setVisibility(View.GONE);
    }

    /**
     * keepProgress leaves the progress layout visible while the other bars hide. The controller is
     * shown at the end in both cases.
     */
    public final void hideControls(boolean keepProgress) {
        // Bars are only hidden when the controller is not fully showing.
        if (!this.playerView.isControllerFullyVisible()) {
            this.appBar.setVisibility(4);
            this.bottomIcons.setVisibility(4);
            this.iconRecyclerView.setVisibility(4);
            if (!keepProgress) {
                this.progressLayout.setVisibility(4);
            }
            this.viewModel.setControlsHidden(true);
        }

        this.playerView.showController();
    }

    /**
     * Takes a frame from the item at currentPosition and compares its width and height. A
     * 1920x1080 frame requests orientation 0, while a 1080x1920 or square frame requests 1. Any
     * failure, such as a null frame or an unreadable URI, is printed and the orientation is left
     * as it was.
     */
    public final void setOrientationFromVideo() {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this, Uri.parse(((VideoItem) this.mediaFiles.get(((Integer) this.viewModel.currentPosition.getValue()).intValue())).uriString));
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
            mediaMetadataRetriever.release();
            if (frameAtTime.getWidth() > frameAtTime.getHeight()) {
                setRequestedOrientation(0);
            } else {
                setRequestedOrientation(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing the menu hides the four bars and sets the controller timeout to 0, so the controller
     * stays up. Hiding it restores the bars and reloads the timeout from a string resource, which
     * must parse as an integer.
     */
    public final void toggleMoreMenu(boolean show) {
        if (show) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.player_more_move_in);
            this.moreMenuOptions.setVisibility(View.VISIBLE);
            this.appBar.setVisibility(4);
            this.bottomIcons.setVisibility(4);
            this.iconRecyclerView.setVisibility(4);
            this.progressLayout.setVisibility(4);
            findViewById(R.id.properties_tv).setVisibility(View.VISIBLE);
            videoDisplaySwitch.setVisibility(View.VISIBLE);
            this.moreMenuOptions.startAnimation(loadAnimation);
            this.playerView.setControllerShowTimeoutMs(0);
            return;
        }
        this.moreMenuOptions.startAnimation(AnimationUtils.loadAnimation(this, R.anim.player_more_move_out));
        this.appBar.setVisibility(View.VISIBLE);
        this.bottomIcons.setVisibility(View.VISIBLE);
        this.iconRecyclerView.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.moreMenuOptions.setVisibility(View.GONE);
        this.playerView.setControllerShowTimeoutMs(Integer.parseInt(getResources().getString(R.string.show_timeoutAABBCC)));
    }



}
