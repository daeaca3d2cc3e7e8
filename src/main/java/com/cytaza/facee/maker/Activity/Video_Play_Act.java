/*
 * Plays a playlist of VideoItem entries full screen through one MediaPlayer drawn on a resizable
 * SurfaceView, choosing the list from the intent's "type" extra. onCreate builds the player and a
 * five-band Equalizer on its audio session, surfaceCreated loads the current item (possibly
 * through a resume dialog), and onPrepared starts it. onCompletion and the error dialog step
 * playlistPosition forward. Touches on the activity drive brightness, volume, seeking and pinch
 * resizing, while a handler refreshes the time labels and both seek bars. Positions go to Prefs
 * under keys suffixed with the playlist index, and the views and player sit in static fields that
 * the static methods read.
 */
package com.cytaza.facee.maker.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.videoplayforiphone.Extra1.ResizeSurfaceView1;
import com.cytaza.facee.maker.view.VerticalSeekBar1;

import app.listeners.BackPressListener;
import app.listeners.ControlTouchListener;
import app.listeners.ToggleControlsListener;
import app.listeners.FullScreenToggleListener;
import app.listeners.HideControlsRunnable;
import listeners.LayoutTouchListener;
import app.listeners.PlaybackModeToggleListener;
import app.listeners.NextVideoListener;
import app.listeners.PlayPauseListener;
import app.listeners.PresetSelectedListener;
import app.listeners.NextVideoListener2;
import app.listeners.VideoSeekBarListener;
import listeners.ProgressTask;
import app.listeners.ResizeModeListener;
import app.listeners.RepeatToggleListener;

import models.VideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.IllegalFormatConversionException;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import utils.TimeUtils;

import utils.AppState;
import utils.Prefs;

import androidx.core.content.ContextCompat;

/**
 * Implements the player, surface, seek-bar and Runnable callbacks itself, so one instance is both
 * the MediaPlayer's listener and the equalizer bars' listener; onProgressChanged tells the bars
 * apart by view id.
 */
public class Video_Play_Act extends Activity  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, Runnable, SeekBar.OnSeekBarChangeListener{

  /**
   * Static, so every instance shares these fields and the latest onCreate's views replace any
   * earlier ones. The brightness bar shows the raw system brightness (0 to 255) and the volume bar
   * the stream volume index.
   */
  public static   SeekBar brightnessSeekBar, volumeSeekBar;
    public static ImageView unlockButton;
    public static RelativeLayout transparentView;
    public Spinner equalizerSpinner;
    /**
     * Shows the target time of a horizontal seek swipe, set by seekForward and seekBackward
     * through formatTime; it is visible only while a seek gesture is under way.
     */
    public static TextView forwardText;
    public TextView currentTimeText2,totalTimeText2;
    public  TextView zoomText,currentTimeText,totalTimeText,titleText;
    /**
     * Pointer position at ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    public int downX, downY;
    /**
     * Pointer position at the previous touch event. Each ACTION_MOVE measures its delta from here
     * and then stores the new position, so brightness, volume and seek changes are made per event,
     * not per whole gesture.
     */
    public float lastTouchX, lastTouchY;
    /**
     * Display size in pixels, read once in onCreate. screenWidth/2 splits brightness swipes (left
     * half) from volume swipes, screenHeight scales the volume step, and screenWidth is the 100%
     * reference for the pinch zoom label.
     */
    public float screenWidth;
    public float screenHeight;
    public static ImageView brightnessIcon,volumeIcon;
    public AudioManager audioManager;
    public GestureDetector gestureDetector;
    public static RelativeLayout forwardLayout;
    public String sourceType = null;
    /**
     * Static lock flag, cleared in every onCreate. While it is true, single taps leave the
     * controls alone and onResume installs no orientation listener. setLocked only changes views
     * and does not write this flag.
     */
    public static boolean screenLocked;
    public static LinearLayout bottomControl;
    public  LinearLayout previousLayout,nextLayout,scaleLayout,equalizerToggleLayout;
    /**
     * Posted to uiHandler 3000 ms after toggleControls shows the controls. Each show first removes
     * the pending copy, so only the latest timer runs; setLocked removes it and posts nothing new.
     */
    public static Runnable hideControlsTask;
    public static RelativeLayout  titleContainer;
    /**
     * Holds the SurfaceView's own layout params, fetched in surfaceCreated for non-URL items;
     * onScale writes the pinched width and height into that same object.
     */
    public static FrameLayout.LayoutParams surfaceLayoutParams;
    public static   LinearLayout equalizerLayout,fullscreenLayout;
    public ImageView nextButton,ratioButton, fullscreenButton,backButton,previousButton;
    /**
     * Set true by onVideoSizeChanged for a video at least as wide as it is tall; that method never
     * sets it back to false. The orientation listener uses it to choose which sensor positions to
     * follow.
     */
    public  boolean isLandscape = false;
    public FrameLayout parentLayout, mainLayout;
    /**
     * The playlist, indexed by playlistPosition. Depending on the source type it is a list built
     * here or, for "lastplay", the very list held in AppState.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    public String selectedList;
    public static ImageView playButton,lockButton;
    public static ResizeSurfaceView1 surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Defaults to "0"; "folder" and "lastplay" replace it from the "group" extra, and onPause
     * saves it as LAST_GROUP_POSITON1.
     */
    public String groupId = "0";
    /**
     * Gesture modes. All three are true between gestures. The first qualifying ACTION_MOVE keeps
     * one and clears the other two, so the gesture stays in that mode; ACTION_UP sets all back to
     * true, and a pinch clears all three.
     */
    public boolean isBrightnessMode = true, isVolumeSwipeAllowed = true, isSeekMode = true;
    /**
     * Cleared by any movement between down and up, and set back to true after each ACTION_UP.
     */
    public boolean isTapCandidate=true;
    public String groupPosition;
    public int dataIndex;
    public ProgressBar loadingBar;
    /**
     * The single static player. It is released and set to null in onBackPressed and at the end of
     * the playlist in onCompletion, which is why updatePlayButton, savePosition, the seek methods
     * and surfaceCreated test it for null first.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Both bars count milliseconds: their max is the item's duration and their progress the
     * current position, so a 90,000 ms clip gives max 90000.
     */
    public static SeekBar mainSeekBar ,secondSeekBar;
     /**
      * Index of the current item in videoList, first taken from the "position" extra. onCompletion
      * and the error dialog add one to it, and it is the suffix of every per-item Prefs key, e.g.
      * "minute2" for index 2.
      */
     public int playlistPosition = 0;
    public  ArrayList<VideoItem> selectedVideos = new ArrayList<VideoItem>();
   /**
    * Set in onCreate; the brightness methods take the window to change from here.
    */
   public static Activity currentActivity;
    public String logTag = "video_view_activity";
    public double zoomLevel;

    /**
     * A Handler made without a Looper binds to the thread that constructed the activity, so the
     * view updates in mediaPlayerMonitor run there. Any message, whatever its what or content,
     * triggers one refresh.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            mediaPlayerMonitor();
        }
    };
    /**
     * Copies the position and duration in milliseconds into both time-label pairs through
     * TimeUtils.formatDuration and into both seek bars, then refreshes the play icon. When the
     * player is null or paused nothing changes, so labels and bars hold their last values. Only
     * IllegalFormatConversionException is caught; any other exception propagates out of
     * handleMessage.
     */
    private void mediaPlayerMonitor() {
        try
        {

            if (mediaPlayer != null&& mediaPlayer.isPlaying()) {
                mediaPlayer.getDuration();
                int currentPosition = mediaPlayer.getCurrentPosition();
                Log.d(logTag,"mediaPlayerMonitor: "+ mediaPlayer.getDuration());
                currentTimeText.setText(TimeUtils.formatDuration(mediaPlayer.getCurrentPosition()));
                totalTimeText.setText(TimeUtils.formatDuration(mediaPlayer.getDuration()));
                currentTimeText2.setText(TimeUtils.formatDuration(mediaPlayer.getCurrentPosition()));
                totalTimeText2.setText(TimeUtils.formatDuration(mediaPlayer.getDuration()));
                // Progress and max share the millisecond scale, e.g. 30,000 ms into a 120,000 ms
                // video fills a quarter of each bar.
                mainSeekBar.setProgress(currentPosition);
                secondSeekBar.setProgress(currentPosition);
                updatePlayButton();
            }
        } catch (IllegalFormatConversionException illegalformatconversionexception) {

        }
    }
    /**
     * Sensor bucket of the last reading. It is -1 before the first reading, so the first reading
     * always counts as a change.
     */
    public int lastOrientation = -1;
    public  int presetIndex = 0;

    /**
     * Runs once per activity instance: reads the extras into videoList, binds the views, creates
     * the player and equalizer, starts the progress ticker and attaches the click and touch
     * listeners. No data source is set here; loading waits for surfaceCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_videoplay);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only logs the type name of the first connected network; nothing below depends on it.
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if(networks != null) {
                for(int index = 0; index < networks.length; ++index) {
                    if(networks[index].getState() == NetworkInfo.State.CONNECTED) {
                        Log.d("Network", "NETWORKnAME: " + networks[index].getTypeName());
                        break;
                    }
                }
            }
        }
        screenLocked = false;
        videoList = new ArrayList<>();
        loadingBar = findViewById(R.id.app_video_loading);
        // getExtras() must not be null; a missing "position" key gives 0.
        playlistPosition = getIntent().getExtras().getInt("position");
        this.sourceType = getIntent().getExtras().getString("type");
        // The "type" extra picks how the playlist is built. "folder" takes the serialized "Data"
        // list, the two selection types pick items by index, "file" copies the "data" list,
        // "lastplay" uses a group list from AppState, and "URL" wraps one address. A type matching
        // none of them leaves videoList empty.
        if (this.sourceType.equalsIgnoreCase("folder") && this.sourceType != null) {
            this.groupId = getIntent().getExtras().getString("group");
            this.videoList = (ArrayList) getIntent().getExtras().getSerializable("Data");
        } else if (this.sourceType.equalsIgnoreCase("file_selected")&& this.sourceType != null) {
            this.selectedList = getIntent().getExtras().getString("list");
            // The "list" extra is colon separated, so "2:5" gives "2" and "5". Each is parsed and
            // looked up in turn, so the order and any repeats in the string carry over into the
            // playlist.
            String []ids = this.selectedList.split(":");
            for (String id : ids) {
                this.selectedVideos.add(this.videoList.get(Integer.parseInt(id)));
            }
            // clear() empties the earlier list object, and the assignment then makes videoList and
            // selectedVideos the same list, so a change made through either name shows in both.
            this.videoList.clear();
            this.videoList = this.selectedVideos;
        } else if (this.sourceType.equalsIgnoreCase("group_file_selected")&& this.sourceType != null) {
            this.selectedList = getIntent().getExtras().getString("list");
            this.groupPosition = getIntent().getExtras().getString("pos");
            String[] ids = this.selectedList.split(":");
            for (String id : ids) {
                // Indices refer to the videos of group "pos" in AppState.videos. Both values are
                // parsed as integers, and a non-number throws.
                this.selectedVideos.add(AppState.videos.get(Integer.parseInt(this.groupPosition)).videos.get(Integer.parseInt(id)));
            }
            this.videoList.clear();
            this.videoList = this.selectedVideos;
        } else if (this.sourceType.equalsIgnoreCase("file")&& this.sourceType != null) {
            this.groupPosition = getIntent().getExtras().getString("pos");
            ArrayList<VideoItem> videos = new ArrayList<>();
            // The key here is lowercase "data", against "Data" for folders. The items are copied
            // one by one in order, and dataIndex, a field, is left equal to the list's size.
            videos = (ArrayList<VideoItem>) getIntent().getSerializableExtra("data");
            for (dataIndex = 0; dataIndex < videos.size(); dataIndex++) {
                selectedVideos.add(videos.get(dataIndex));
            }
            videoList.clear();
            videoList = selectedVideos;
        } else if (this.sourceType.equalsIgnoreCase("lastplay")&& this.sourceType != null) {
            this.groupId = getIntent().getExtras().getString("group");
            this.videoList = new ArrayList();
            // The field reference is taken directly, so videoList is the same list object AppState
            // holds for that group, and a change to one is seen by the other. The ArrayList made
            // just before is dropped.
            this.videoList = AppState.videos.get(Integer.parseInt(this.groupId)).videos;
        } else if (this.sourceType.equalsIgnoreCase("URL")&& this.sourceType != null) {
            // A one-item playlist whose path and title are both the address from "VURL". The
            // loading bar shown here is hidden in onPrepared.
            String url = getIntent().getStringExtra("VURL");
            VideoItem videoModel1 = new VideoItem();
            videoModel1.path = url;
            videoModel1.title = url;
            videoList = new ArrayList<>();
            videoList.add(videoModel1);
            loadingBar.setVisibility(View.VISIBLE);
        }


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        currentActivity = this;
        // The surface callbacks registered here make surfaceCreated, not onCreate, the point where
        // the first item is loaded.
        surfaceView = findViewById(R.id.SurfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        forwardLayout = findViewById(R.id.forward);
        forwardText = findViewById(R.id.forward_text);
        forwardText.setVisibility(View.GONE);
        forwardLayout.setVisibility(View.GONE);
        playButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        mainSeekBar = findViewById(R.id.progress);
        secondSeekBar = findViewById(R.id.progress1);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        currentTimeText2 = findViewById(R.id.current1);
        totalTimeText2 = findViewById(R.id.total1);
        bottomControl = findViewById(R.id.bottom_control);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        parentLayout = findViewById(R.id.parentview);
        titleContainer = findViewById(R.id.title_container);
        lockButton = findViewById(R.id.lock_view);
        unlockButton = findViewById(R.id.ivunlock_view);
        transparentView = findViewById(R.id.rel_transpernt_view);
        previousButton = findViewById(R.id.btn_pre);
        nextButton = findViewById(R.id.btnNext);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both detectors receive events only from onTouchEvent, which passes each event to the
        // gesture detector first and the scale detector second.
        scaleDetector  = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getApplicationContext(), new GestureListener());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        ImageView forwardButton = (ImageView) findViewById(R.id.btn_forward);
        ImageView backwardButton = (ImageView) findViewById(R.id.btn_backword);
        Log.e("TAG", "init: " + screenWidth+" >>> "+screenHeight);
        fullscreenLayout = findViewById(R.id.fullscreeen_layout);
        previousLayout = findViewById(R.id.previous_layout);
        LinearLayout playLayout = findViewById(R.id.play_layout);
        nextLayout = findViewById(R.id.next_layout);
        scaleLayout = findViewById(R.id.scale_layout);
        equalizerToggleLayout = findViewById(R.id.lin_equalizer);
        equalizerLayout = findViewById(R.id.layout_equilizer);
        zoomText = findViewById(R.id.zoom_percentage);
        zoomText.setVisibility(View.GONE);
        previousButton.setEnabled(true);
        nextButton.setEnabled(true);
        mainLayout = findViewById(R.id.main_layout);
        brightnessIcon = (ImageView) findViewById(R.id.brightness);
        brightnessSeekBar = (SeekBar) findViewById(R.id.broght_seek);
        // Removing the thumb leaves the bars as plain progress strips; each gets 5 px padding on
        // every side.
        mainSeekBar.setThumb(null);
        mainSeekBar.setPadding(5, 5, 5, 5);
        brightnessSeekBar.setThumb(null);
        brightnessSeekBar.setPadding(5, 5, 5, 5);
        secondSeekBar.setThumb(null);
        secondSeekBar.setPadding(5, 5, 5, 5);
        volumeIcon = findViewById(R.id.volume);
        volumeSeekBar = findViewById(R.id.volume_seek);
        volumeSeekBar.setThumb(null);
        volumeSeekBar.setPadding(5, 5, 5, 5);
        equalizerBand1 = findViewById(R.id.equilizer_Band1);
        equalizerBand2 = findViewById(R.id.equilizer_Band2);
        equalizerBand3 = findViewById(R.id.equilizer_Band3);
        equalizerBand4 = findViewById(R.id.equilizer_Band4);
        equalizerBand5 = findViewById(R.id.equilizer_Band5);
        // A fresh player with no data source. The activity is registered for each listener it
        // uses, so completion, error, preparation and size changes all arrive in this class.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        bandValues = new int[5];
        // A device that cannot make the equalizer plays on without it: the bars stay unattached.
        try {

            // Equalizer(0, session) attaches at priority 0 to the player's audio session. Levels
            // are in millibels, and each bar's range is shifted so that progress 0 means the
            // lowest level: with a range of -1500 to 1500 the max is 3000, and a band at 300 shows
            // progress 1800. Bands 0 to 4 are read, so a device with fewer bands throws into the
            // catch.
            equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            equalizer.setEnabled(true);
            equalizer.getNumberOfBands();
            minBandLevel = equalizer.getBandLevelRange()[0];
            maxBandLevel = equalizer.getBandLevelRange()[1];
            equalizerBand1.setMax(maxBandLevel - minBandLevel);
            equalizerBand1.setProgress(equalizer.getBandLevel((short) 0) - minBandLevel);

            equalizerBand2.setMax(maxBandLevel - minBandLevel);
            equalizerBand2.setProgress(equalizer.getBandLevel((short) 1) - minBandLevel);


            equalizerBand3.setMax(maxBandLevel - minBandLevel);
            equalizerBand3.setProgress(equalizer.getBandLevel((short) 2) - minBandLevel);

            equalizerBand4.setMax(maxBandLevel - minBandLevel);
            equalizerBand4.setProgress(equalizer.getBandLevel((short) 3) - minBandLevel);

            equalizerBand5.setMax(maxBandLevel - minBandLevel);
            equalizerBand5.setProgress(equalizer.getBandLevel((short) 4) - minBandLevel);

            // Listeners are attached after setMax and setProgress, which fire onProgressChanged, so
            // the bars show the band levels and write none of them back.
            equalizerBand1.setOnSeekBarChangeListener(this);

            equalizerBand2.setOnSeekBarChangeListener(this);
            equalizerBand3.setOnSeekBarChangeListener(this);
            equalizerBand4.setOnSeekBarChangeListener(this);
            equalizerBand5.setOnSeekBarChangeListener(this);
        }catch(Exception e){

        }


        // Filled after the try, so bandBars holds the five bar views even when the equalizer could
        // not be built.
        bandBars[0] = equalizerBand1;
        bandBars[1] = equalizerBand2;
        bandBars[2] = equalizerBand3;
        bandBars[3] = equalizerBand4;
        bandBars[4] = equalizerBand5;



        equalizerSpinner = findViewById(R.id.spinnergo);
        // The spinner lists the ten presetNames entries in array order; a choice goes to
        // PresetSelectedListener.
        ArrayAdapter<String> adapter = new ArrayAdapter(getApplicationContext(), R.layout.item_spinner, this.presetNames);
        adapter.setDropDownViewResource(R.layout.drop_item);

        equalizerSpinner.setAdapter(adapter);
        equalizerSpinner.setOnItemSelectedListener(new PresetSelectedListener(this));

        ratioButton = findViewById(R.id.ratio);
        // One worker thread. With a fixed delay, ProgressTask first runs 200 ms from now and then
        // 1000 ms after each run ends, off the main thread.
        ticker = Executors.newScheduledThreadPool(1);
        ticker.scheduleWithFixedDelay(new ProgressTask(this), 200L, 1000L, TimeUnit.MILLISECONDS);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(
                ContextCompat.getColor(
                        getApplicationContext(), R.color.black_de));
        // setLocked(false) a few lines below sets the bottom bar, the fullscreen toggle and the
        // title back to VISIBLE, so the controls show when the screen opens.
        bottomControl.setVisibility(View.INVISIBLE);
        titleContainer.setVisibility(View.INVISIBLE);
        fullscreenLayout.setVisibility(View.INVISIBLE);
        hideControlsTask = new HideControlsRunnable();
        // screenLocked was set to false earlier in this method, so this call takes the unlocked
        // branch.
        setLocked(screenLocked);
        lockButton.setOnClickListener(new PlaybackModeToggleListener(this));
        unlockButton.setOnClickListener(new RepeatToggleListener(this));
        this.mainSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        this.fullscreenLayout.setOnClickListener(new FullScreenToggleListener(this));
        this.backButton.setOnClickListener(new BackPressListener(this));
        this.nextLayout.setOnClickListener(new NextVideoListener(this));
        this.previousLayout.setOnClickListener(new NextVideoListener2(this));
        this.playButton.setOnClickListener(new PlayPauseListener(this));
        this.scaleLayout.setOnClickListener(new ResizeModeListener(this));
        this.equalizerToggleLayout.setOnClickListener(new ToggleControlsListener(this));
        this.bottomControl.setOnTouchListener(new ControlTouchListener(this));
        this.mainLayout.setOnTouchListener(new LayoutTouchListener(this));
    }

    /**
     * Applies a lock state to the views only. Locking shows the unlock button and the transparent
     * overlay, hides the bottom bar and fullscreen toggle, and slides the title up by its height;
     * unlocking does the reverse. It cancels any pending auto-hide and schedules none, so after
     * unlocking the controls stay until toggleControls hides them.
     */
    public final void setLocked(boolean locked) {
        int visibility = View.VISIBLE;
        TranslateAnimation animation;
        if (locked) {
            unlockButton.setVisibility(View.VISIBLE);
            transparentView.setVisibility(View.VISIBLE);
            Video_Play_Act.updatePlayButton();
            visibility = View.INVISIBLE;
            bottomControl.setVisibility(View.INVISIBLE);
            fullscreenLayout.setVisibility(View.GONE);
            // Before the first layout the title's height is 0, so the slide moves it nowhere and
            // only the visibility change is seen.
            animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) (-titleContainer.getHeight()));
        } else {
            transparentView.setVisibility(View.GONE);
            unlockButton.setVisibility(View.GONE);
            Video_Play_Act.updatePlayButton();
            playButton.setVisibility(View.VISIBLE);
            bottomControl.setVisibility(View.VISIBLE);
            fullscreenLayout.setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(0.0F, 0.0F, (float) (-titleContainer.getHeight()), 0.0F);
        }
        animation.setDuration(500L);
        // setFillAfter keeps the view at the animation's end offset once the 500 ms run finishes.
        animation.setFillAfter(true);
        titleContainer.startAnimation(animation);
        titleContainer.setVisibility(visibility);
        uiHandler.removeCallbacks(hideControlsTask);
    }

    /**
     * Saves the current item's position while the player still exists, then releases it.
     * setResult(-1) is RESULT_OK, and portrait is requested before the activity closes.
     */
    @Override
    public void onBackPressed() {
        setResult(-1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("TAG", "intentData_12: "+ playlistPosition);
        // Must come before release: savePosition reads the position from the player and writes
        // only while it is playing.
        savePosition(playlistPosition);

        if (mediaPlayer != null) {
            // Clearing the static field after release lets every other method see that the player
            // is gone.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onBackPressed();
    }
    /**
     * Static, so the static toggleControls can call it. It shows the pause icon while playing and
     * the play icon otherwise, and does nothing once the player is null.
     */
    public static void updatePlayButton() {
        if (mediaPlayer == null ) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24);
        } else {
            playButton.setImageResource(R.drawable.ic_baseline_play_circle_outline_24);
        }
    }
    /**
     * Called at the end of each item. playlistPosition is advanced first, so with three items,
     * finishing index 2 makes it 3; the size check then fails, and the activity saves, releases
     * and closes.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("TAG", "onCompletion: "+ playlistPosition);

        playlistPosition++;

        // The next item plays here only while AppState.isNexclicked is false. Otherwise, or once
        // the list is exhausted, the activity finishes.
        if (videoList.size() > playlistPosition&& !AppState.isNexclicked) { // If any more episode left to play then playlistPosition < videoList.size()
            try {
                savePosition(playlistPosition-1);
                // reset returns the same player to its idle state so a new source can be set.
                // prepare here is synchronous and start follows at once, and both seek bars are
                // then rescaled to the new duration.
                mp.reset();
                mp.setDataSource(videoList.get(playlistPosition).path);
                mp.prepare();
                mp.start();
                titleText.setText(videoList.get(playlistPosition).title);
                surfaceView.requestFocus();
                mainSeekBar.setProgress(0);
                mainSeekBar.setMax(mp.getDuration());
                secondSeekBar.setProgress(0);
                secondSeekBar.setMax(mp.getDuration());
                titleText.setText(videoList.get(playlistPosition).title);
                new Thread(this).start();
                Log.e("abcabcabc", playlistPosition+ "   >>   "+videoList.size());
            } catch (Exception e) {
                // A failure loading the next item opens the error dialog, whose buttons step on to
                // the item after it.
                Log.e("TAG", "onCompletion:>>> "+e.getMessage() );
                showPlayError();
            }
        } else {
            try {
                savePosition(playlistPosition-1);
            }catch (Exception e){

            }
            // A released player cannot be used again, so the static field is cleared for the
            // callbacks that follow.
            mp.release();
            mediaPlayer = null;

            finish();
        }
    }

    /**
     * Only logs. Returning false makes MediaPlayer call onCompletion next, so an error moves
     * playback on to the next item, or closes the screen at the end of the list.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.v("CUSTOM_VIDEO_PLAYER", "Media Error, Server Died " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.v("CUSTOM_VIDEO_PLAYER", "Media Error, Error Unknown " + extra);
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        // Info events are not handled; false reports that.
        return false;
    }

    /**
     * Runs after each prepare. It sets both bars to the new duration, hides the loading bar for a
     * URL and starts playback. surfaceCreated and the dialog buttons prepare without calling
     * start, leaving the start to this method.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        int mVideoWidth = mp.getVideoWidth();
        int mVideoHeight = mp.getVideoHeight();
        mainSeekBar.setMax(mp.getDuration());
        secondSeekBar.setMax(mp.getDuration());
        // mp is the player that was prepared, so this normally stores the object the field already
        // holds.
        mediaPlayer = mp;
        // The session stays the player's across items, so the equalizer made in onCreate, enabled
        // and moved by the bars, goes on; one is made here only if that failed.
        try {
            if (equalizer == null)
                equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        } catch (Exception e) {
        }
        // Only the "URL" source shows the loading bar, so only that source hides it here.
        if (sourceType.equalsIgnoreCase("URL"))
            loadingBar.setVisibility(View.GONE);
        surfaceView.requestFocus();
        mp.start();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    /**
     * Picks the screen orientation from the frame size. 720x1280 requests portrait (1), while
     * 1920x1080 or a square frame requests landscape (0) and switches the fullscreen icon.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width < height) {
            setRequestedOrientation(1);

        } else {


            isLandscape = true;
            fullscreenButton.setImageResource(R.drawable.full_scree);

            setRequestedOrientation(0);


        }

    }

    /**
     * Loads the current item each time the surface is created, including a return to the screen
     * after the surface was torn down; with no player it closes the activity. A "URL" item is
     * prepared at once. For other items, when SHOW_RESUME1 is "0", the saved position is compared
     * with the saved length, and either the item is prepared from the start or the resume dialog
     * decides. Any other SHOW_RESUME1 value prepares from the start without asking.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        Log.e("TAG:", "surfaceCreated: ");
        if (mediaPlayer != null) {
            // Attaches the new surface; the dialogs attach the stored surfaceHolder again because
            // they run later.
            mediaPlayer.setDisplay(surfaceholder);
            surfaceHolder = surfaceholder;
            // A network source gets no resume check; its loading bar stays until onPrepared.
            if (sourceType.equalsIgnoreCase("URL")) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    Log.d(logTag, "playfunction: " + videoList.get(playlistPosition).path);
                    mediaPlayer.setDataSource(videoList.get(playlistPosition).path);
                    mediaPlayer.prepare();

                } catch (Exception e) {
                    Log.v("CUSTOM_VIDEO_PLAYER", e.getMessage());
                    showPlayError();
                }

            }else {
                Log.e("TAG", "playfunction: ");

                try {
                    titleText.setText(videoList.get(playlistPosition).title);
                    surfaceLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The params object is the view's own, so onScale's writes to it change the
                    // surface's layout values in place.
                    surfaceLayoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    // The comparison is at whole-second precision. A saved 0:12:30 against a total
                    // of 0:12:30 counts as finished and restarts at 0, while 0:05:10 against
                    // 0:12:30 opens the resume dialog.
                    if (Prefs.getString(getApplicationContext(), "SHOW_RESUME1").equals("0")) {

                        Log.e(logTag, "playfunction:== " + Prefs.getInt(getApplicationContext(), "second" + playlistPosition) + "     " + Prefs.getInt(getApplicationContext(), "minute" + playlistPosition));

                        // The saved position equals the saved total length: the video was watched to the end
                        if (Prefs.getInt(getApplicationContext(), "hour" + playlistPosition) == Prefs.getInt(getApplicationContext(), "total_hour" + playlistPosition)
                                && Prefs.getInt(getApplicationContext(), "second" + playlistPosition) == Prefs.getInt(getApplicationContext(), "total_second" + playlistPosition)
                                && Prefs.getInt(getApplicationContext(), "minute" + playlistPosition) == Prefs.getInt(getApplicationContext(), "total_minute" + playlistPosition)) {

                            try {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                Log.d(logTag, "playfunction: " + videoList.get(playlistPosition).path);
                                mediaPlayer.setDataSource(videoList.get(playlistPosition).path);
                                mediaPlayer.prepare();

                            } catch (Exception e) {
                                Log.e("TAG", "playfunction:Exception " + e.getMessage());
                                Log.v("CUSTOM_VIDEO_PLAYER", e.getMessage());
                                showPlayError();
                            }

                            new Thread(this).start();
                        } else {
                            showResumeDialog();
                        }


                    } else {
                        mediaPlayer.reset();

                        mediaPlayer.setDataSource(videoList.get(playlistPosition).path);
                        Log.e("TAG", "playfunction:>>>> " + videoList.get(playlistPosition).path);
                        mediaPlayer.prepare();

                    }
                    updatePlayButton();
                }catch (Exception e){
                    // Any failure in this branch, including a bad index or a failed prepare, opens
                    // the error dialog.
                    showPlayError();
                }
            }
        } else
            finish();
    }

    /**
     * Shows a dialog titled with the current item. OK and cancel both move playlistPosition one on
     * and, if an item is left, load and prepare it on the stored surface; past the end nothing is
     * loaded but the bars are still reset. OK also swallows IndexOutOfBoundsException, while
     * cancel does not.
     */
    public void showPlayError() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(videoList.get(playlistPosition).title);
            builder.setMessage("This VideoPlayer can't play");
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        playlistPosition++;
                        // With 4 items and the failure at index 3, the position becomes 4 and
                        // nothing new loads.
                        if (playlistPosition < videoList.size()) {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(videoList.get(playlistPosition).path);
                            Log.d(logTag, "intentData: " + playlistPosition + "     " + videoList.get(playlistPosition).path);
                            // Reuses the surface stored in surfaceCreated.
                            mediaPlayer.setDisplay(surfaceHolder);
                            mediaPlayer.prepare();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException io) {

                    }
                    surfaceView.requestFocus();
                    mainSeekBar.setProgress(0);
                    secondSeekBar.setProgress(0);
                    mainSeekBar.setMax(mediaPlayer.getDuration());
                    secondSeekBar.setMax(mediaPlayer.getDuration());
                    new Thread(Video_Play_Act.this).start();
                    updatePlayButton();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    try {
                        playlistPosition++;
                        if (playlistPosition < videoList.size()) { // If any more episode left to play then playlistPosition < videoList.size()
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(videoList.get(playlistPosition).path);
                            Log.d(logTag, "intentData: " + playlistPosition + "     " + videoList.get(playlistPosition).path);
                            mediaPlayer.setDisplay(surfaceHolder);
                            mediaPlayer.prepare();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    surfaceView.requestFocus();
                    mainSeekBar.setProgress(0);
                    secondSeekBar.setProgress(0);
                    mainSeekBar.setMax(mediaPlayer.getDuration());
                    secondSeekBar.setMax(mediaPlayer.getDuration());
                    new Thread(Video_Play_Act.this).start();

                    updatePlayButton();
                }
            });
            builder.show();
        }
        catch (Exception e){
            // A failure building the dialog, such as an index past the list when the title is
            // read, is only logged.
            Log.e(logTag, "cannotplay: "+e.getMessage() );
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

    }

    /**
     * Stops sensor orientation updates and pauses the player, then stores the current item's
     * title, bucket, index, group and path in Prefs. Resume positions are not written here; this
     * class calls savePosition only from onBackPressed and onCompletion.
     */
    @Override
    public void onPause() {
        if (orientationListener != null)
            orientationListener.disable();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (videoList != null) {
            try {
                Log.e("pause", playlistPosition+ "   == "+videoList.size());
                // Past the last item, which happens after onCompletion advances beyond the end,
                // the previous item is stored as last played.
                if (videoList.size() > playlistPosition) {
                    Prefs.putString(getApplicationContext(), "last_played_video", videoList.get(playlistPosition).title);
                    Prefs.putString(getApplicationContext(), "last_bucket", videoList.get(playlistPosition).bucketName);
                    // The bucket name itself is the key here, so each bucket keeps the title of
                    // its own last played item.
                    Prefs.putString(getApplicationContext(), videoList.get(playlistPosition).bucketName, videoList.get(playlistPosition).title);
                    // Stored as a string, e.g. index 4 becomes "4".
                    Prefs.putString(getApplicationContext(), "LAST_POSITON1", String.valueOf(playlistPosition));
                    Prefs.putString(getApplicationContext(), "LAST_GROUP_POSITON1", String.valueOf(groupId));
                    Prefs.putString(getApplicationContext(), "LAST_VIDEO_PATH1", videoList.get(playlistPosition).path);


                }else if (playlistPosition >= 0){
                    Prefs.putString(getApplicationContext(), "last_played_video", videoList.get(playlistPosition-1).title);
                    Prefs.putString(getApplicationContext(), "last_bucket", videoList.get(playlistPosition-1).bucketName);
                    Prefs.putString(getApplicationContext(), videoList.get(playlistPosition-1).bucketName, videoList.get(playlistPosition-1).title);
                    Prefs.putString(getApplicationContext(), "LAST_POSITON1", String.valueOf(playlistPosition-1));
                    Prefs.putString(getApplicationContext(), "LAST_GROUP_POSITON1", groupId);
                    Prefs.putString(getApplicationContext(), "LAST_VIDEO_PATH1", videoList.get(playlistPosition-1).path);
                }

                // This log runs after the Prefs writes. When the index is past the end and get
                // throws, the catch absorbs it with the values already saved.
                Log.e(logTag, "onPause:--------------- "+videoList.get(playlistPosition).path );
            } catch (Exception e) {
            }
        }
        // super.onPause comes last, after the player is paused and the values are stored.
        super.onPause();
    }

    /**
     * shutdown cancels further periodic runs of ProgressTask; a run already under way is not
     * interrupted.
     */
    @Override
    public void onDestroy() {
        // The ticker and the equalizer end with the screen; the player is released where it closes.
        ticker.shutdown();
        if (equalizer != null)
            equalizer.release();
        super.onDestroy();
    }

    /**
     * Stores the player's position and length for playlist index p as separate hour, minute and
     * second ints, plus the raw position in milliseconds under "duration"+p, which the resume
     * dialog seeks to. It writes only while the player is playing, and any exception is swallowed.
     */
    public void savePosition( int p) {

        try {
            Log.v("mediaplayer1234", String.valueOf(surfaceView!=null));
            if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
                int duration = mediaPlayer.getDuration(); // Total duration

                int currentPosition = mediaPlayer.getCurrentPosition(); // Current position

                // Splits milliseconds into fields. 3,723,456 ms gives 3723456 / 3600000 = 1 hour,
                // 123456 / 60000 = 2 minutes and 3456 / 1000 = 3 seconds, i.e. 1:02:03.
                int allhours = (duration) / (1000 * 60 * 60);
                int allminutes = (duration % (1000 * 60 * 60)) / (1000 * 60);
                int allseconds = (duration % (1000 * 60)) / 1000;

                int hours = (currentPosition) / (1000 * 60 * 60);
                int minutes = (currentPosition % (1000 * 60 * 60)) / (1000 * 60);
                int seconds = (currentPosition % (1000 * 60)) / 1000;

                Log.e("positionofpre",String.valueOf(p));
                // Debug output only; the hour field is printed only for videos of an hour or more.
                if (allhours > 0) {
                    System.out.print(" 1 = "+p+String.format("%02d:%02d:%02d/%02d:%02d:%02d",
                            hours, minutes, seconds, allhours, allminutes, allseconds));
                } else {
                    System.out.print(" 1 = "+p+String.format("%02d:%02d/%02d:%02d",
                            minutes, seconds, allminutes, allseconds));
                }

                Prefs.putInt(getApplicationContext(), "hour"+p, hours);
                Prefs.putInt(getApplicationContext(), "minute"+p, minutes);
                Prefs.putInt(getApplicationContext(), "second"+p, seconds);


                Prefs.putInt(getApplicationContext(), "total_hour"+p, allhours);
                Prefs.putInt(getApplicationContext(), "total_minute"+p, allminutes);
                Prefs.putInt(getApplicationContext(), "total_second"+p, allseconds);

                // The value is the current position in milliseconds, read again from the player.
                Prefs.putInt(getApplicationContext(), "duration"+p, mediaPlayer.getCurrentPosition());
            }
        }
        catch (Exception e){


        }
    }

    /**
     * Reads the system brightness setting (0 to 255, or 0 if unset), shows it on the brightness
     * bar and returns it.
     */
    public  int getScreenBrightness() {

        brightnessSeekBar.setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        Log.d("getCurrentBrightness: ", String.valueOf(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0)));
        return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /**
     * Writes the value to the system setting, which needs the write-settings permission granted or
     * putInt throws SecurityException. It then applies the value to this window as a fraction, so
     * 128 becomes 128 / 255 ≈ 0.50, and sets the bar from the setting read back.
     */
    public void setScreenBrightness(Window window, int bright) {

        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = (float) bright / 255.0f;
        window.setAttributes(layoutParams);
        brightnessSeekBar.setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    /**
     * Formats milliseconds for the seek label: 75,500 ms gives "01:15" and 3,723,456 ms gives
     * "1:02:03". Hours appear only from one hour up, and the hour field is the only unpadded one.
     */
    public static String formatTime(int timeInMills) {
        final int hours = timeInMills / (1000 * 60 * 60);
        final int minutes = (timeInMills % (1000 * 60 * 60)) / (1000 * 60);
        final int seconds = (timeInMills % (1000 * 60)) / 1000;
        StringBuilder formatBuilder = new StringBuilder();
        // The Formatter uses the default locale, so the digits follow that locale.
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        String time;

        formatBuilder.setLength(0);
        if (hours > 0)
            time = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        else
            time = formatter.format("%02d:%02d", minutes, seconds).toString();
        return time;

    }

    /**
     * Asks whether to restart or resume the current item. setCancelable(false) keeps the back key
     * and outside touches from dismissing it, so one of the two buttons is chosen. Start over
     * prepares the item from 0. Resume prepares it and seeks to the millisecond position stored
     * under "duration" plus the index, e.g. 310000 resumes at 5:10.
     */
    public final void showResumeDialog() {
        try {
            Log.d(logTag, "intentData: " + playlistPosition + "  >>>size " + videoList.size() + "     " + videoList.get(playlistPosition).path);
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(videoList.get(playlistPosition).title);
            builder.setPositiveButton(R.string.start_over, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {

                        // setDataSource is only allowed in the idle state, which reset gives
                        // whatever the player held before.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(videoList.get(playlistPosition).path);

                        Log.d(logTag, "intentData: "+playlistPosition+"     "+videoList.get(playlistPosition).path);
                        mediaPlayer.setDisplay(surfaceHolder);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        Log.e("TAG", "intentData:IOException "+e.getMessage() );
                        // A load failure here hands over to the error dialog, which moves on to
                        // the next item.
                        showPlayError();
                        e.printStackTrace();
                    }
                    surfaceView.requestFocus();
                    mainSeekBar.setProgress(0);
                    secondSeekBar.setProgress(0);

                    mainSeekBar.setMax(mediaPlayer.getDuration());
                    secondSeekBar.setMax(mediaPlayer.getDuration());
                    new Thread(Video_Play_Act.this).start();
                    updatePlayButton();
                }
            });
            builder.setNegativeButton(R.string.resume, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {


                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(videoList.get(playlistPosition).path);
                            mediaPlayer.setDisplay(surfaceHolder);
                            Log.d(logTag, "intentData: "+playlistPosition+"     "+videoList.get(playlistPosition).path);
                            mediaPlayer.prepare();

                        }
                        surfaceView.requestFocus();
                        mainSeekBar.setProgress(Prefs.getInt(getApplicationContext(),"duration"+playlistPosition));
                        secondSeekBar.setProgress(Prefs.getInt(getApplicationContext(),"duration"+playlistPosition));

                        // The seek follows prepare because seekTo needs a prepared player; the
                        // same stored value positions both bars.
                        mediaPlayer.seekTo(Prefs.getInt(getApplicationContext(),"duration"+playlistPosition));
                        mainSeekBar.setMax(mediaPlayer.getDuration());
                        secondSeekBar.setMax(mediaPlayer.getDuration());
                        new Thread(Video_Play_Act.this).start();
                        updatePlayButton();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.e("dialogcancle", "dialogcancle");
                    finish();
                }
            });

            builder.show();
        }
        catch (Exception e){

        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Turns a band bar's progress back into millibels by adding minBandLevel, so with a minimum of
     * -1500, progress 1800 sets the band to 300. It runs for user drags and also for setProgress
     * calls made in code. Bars with other ids pass through the switch unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.equilizer_Band1:
                // Narrowed to short for the Equalizer API; bar values stay within
                // getBandLevelRange, so the sum fits.
                equalizer.setBandLevel((short) 0, (short) (minBandLevel + progress));
                break;
            case R.id.equilizer_Band2:

                equalizer.setBandLevel((short) 1, (short) (minBandLevel + progress));
                break;
            case R.id.equilizer_Band3:

                equalizer.setBandLevel((short) 2, (short) (minBandLevel + progress));
                break;
            case R.id.equilizer_Band4:

                equalizer.setBandLevel((short) 3, (short) (minBandLevel + progress));
                break;
            case R.id.equilizer_Band5:

                equalizer.setBandLevel((short) 4, (short) (minBandLevel + progress));
                break;
        }
    }
    @Override
    public void run() {

    }


    /**
     * Fed by onTouchEvent; its ScaleListener resizes the surface on a pinch.
     */
    public ScaleGestureDetector scaleDetector; // Gesture detector for pinch zoom


    /**
     * Shared static handler on which toggleControls and setLocked post and cancel
     * hideControlsTask.
     */
    public static Handler uiHandler = new Handler();
    /**
     * Spinner positions 0 to 9 follow this order.
     */
    public String[] presetNames = {"Normal", "Classic", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
    public int bandProgressOffset = 3000;
    public int[] bandValues;


    /**
     * Pinch handling. onScaleBegin sets scaledWidth and scaledHeight to the surface's current
     * size, and each step multiplies them by that step's scale factor, so the size compounds
     * across the gesture.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        public int scaledHeight;
        public int scaledWidth;
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // A pinch turns off all three swipe modes until ACTION_UP restores them, so the
            // fingers' movement does not also change brightness, volume or position.
            isBrightnessMode = false;
            isVolumeSwipeAllowed = false;
            isSeekMode = false;
            brightnessIcon.setVisibility(View.GONE);
            brightnessSeekBar.setVisibility(View.GONE);
            volumeIcon.setVisibility(View.GONE);
            volumeSeekBar.setVisibility(View.GONE);
            forwardLayout.setVisibility(View.GONE);
            forwardText.setVisibility(View.GONE);
            zoomText.setVisibility(View.VISIBLE);
            scaledWidth = surfaceView.getWidth();
            scaledHeight = surfaceView.getHeight();
            Log.d("onScaleBegin", "scale=" + detector.getScaleFactor()+", w="+ scaledWidth+", h="+scaledHeight);
            return true;
        }
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            try {

                isBrightnessMode = false;
                isVolumeSwipeAllowed = false;
                isSeekMode = false;
                brightnessIcon.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                volumeIcon.setVisibility(View.GONE);
                volumeSeekBar.setVisibility(View.GONE);
                forwardLayout.setVisibility(View.GONE);
                forwardText.setVisibility(View.GONE);
                zoomText.setVisibility(View.VISIBLE);
                // Each step truncates to int, so 1080 × 1.1 gives 1188 and a further 1.1 gives
                // 1306.
                scaledWidth = (int) (scaledWidth * detector.getScaleFactor());
                scaledHeight = (int) (scaledHeight * detector.getScaleFactor());

                // Below 300 px wide, the pinch falls back to the surface's present size. From 300
                // to 9999 px it is applied. At 10000 or more nothing is applied, but the enlarged
                // values carry into the next step.
                if (scaledWidth < 300) {

                    scaledWidth = surfaceView.getWidth();
                    scaledHeight = surfaceView.getHeight();
                } else if (scaledWidth < 10000) {
                    surfaceView.setVideoSize(scaledWidth, scaledHeight);
                    surfaceLayoutParams.height = scaledHeight;
                    surfaceLayoutParams.width = scaledWidth;
                    surfaceView.invalidate();
                    zoomLevel *= detector.getScaleFactor();
                    zoomLevel = Math.max(scaledWidth, Math.min(zoomLevel, 8.0));
                    // Zoom is shown against the screen width read in onCreate, so 1188 px on a
                    // 1080 px screen reads "110%".
                    zoomText.setText(Math.round(100.0 * scaledWidth / screenWidth) + "%");

                }

            } catch (Exception e) {

            }

            return true;
        }
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.d("onScaleEnd", "scale=" + detector.getScaleFactor()+", w="+ scaledWidth+", h="+scaledHeight);
        }
    }

    /**
     * Tap handling for the touches that onTouchEvent passes on.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * Fires only after the double-tap timeout passes without a second tap, so a double tap,
         * consumed by onDoubleTap, never toggles the controls. It also closes the equalizer panel
         * when open, even while locked.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!screenLocked)
                toggleControls();
            if (equalizerLayout.getVisibility()==View.VISIBLE)
                equalizerLayout.setVisibility(View.GONE);



            Log.d(logTag, "onSingleTapConfirmed: ");

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return true;
        }

    }

    /**
     * Receives touches that reach the activity and feeds both detectors before its own swipe
     * logic. ACTION_DOWN stores the anchor, ACTION_MOVE compares each event with the previous one,
     * and ACTION_UP restores the modes and hides the overlays. Every path returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();

        scaleDetector.onTouchEvent(event);
        // getAction is not masked, so a second finger's pointer-down and pointer-up events match
        // no case and only reach the detectors.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = x;
                lastTouchY = y;
                downX = (int) x;
                downY = (int) y;
                break; }
            case MotionEvent.ACTION_UP:
                isBrightnessMode = true;
                isVolumeSwipeAllowed = true;
                isSeekMode = true;
                zoomText.setVisibility(View.GONE);
                brightnessIcon.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                volumeIcon.setVisibility(View.GONE);
                volumeSeekBar.setVisibility(View.GONE);
                forwardLayout.setVisibility(View.GONE);
                forwardText.setVisibility(View.GONE);
                float dxAct = Math.abs(x - downX);
                float dyAct = Math.abs(y - downY);
                float slop = 0;
                // With the slop at 0, a single pixel of travel between down and up makes the
                // gesture a drag.
                if(dxAct>slop || dyAct>slop) isTapCandidate = false;
                lastTouchX=0;
                lastTouchY=0;
                downX=0;
                boolean wasTap = isTapCandidate;
                isTapCandidate = true;
                if (wasTap) {

                    // The tap flag is already reset for the next gesture; the break below also
                    // ends in return true.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;

                float absDx = Math.abs(dx);
                float absDy = Math.abs(dy);
                float slopResumeUpDown = 0;
                // vertical swipes change brightness or volume, horizontal ones seek
                boolean isSwipe = false;
                // With the threshold at 0, the move counts as vertical when both deltas are
                // nonzero and |dy| exceeds |dx|. For example, dx 3, dy 12 is vertical, while dx
                // 12, dy 3 is horizontal.
                if((absDx>slopResumeUpDown && absDy>slopResumeUpDown) ) {
                    if( absDx<absDy) {
                        isSwipe = true;}
                }else if(absDx<slopResumeUpDown && absDy>slopResumeUpDown){
                    isSwipe = true;
                }else if(absDx>slopResumeUpDown && absDy<slopResumeUpDown){
                    isSwipe = false;

                }
                else isSwipe =  false;
                if(isSwipe)
                {
                    // A vertical move on the left half adjusts brightness while brightness mode is
                    // still allowed; otherwise it adjusts volume. Because the first choice clears
                    // the other flags, a gesture that starts as volume stays volume even if it
                    // crosses to the left half.
                    if(x<(screenWidth /2) && isBrightnessMode) {

                        if (bottomControl.getVisibility() == View.VISIBLE || titleContainer.getVisibility() == View.VISIBLE) {
                            updatePlayButton();
                            bottomControl.setVisibility(View.INVISIBLE);
                            titleContainer.setVisibility(View.INVISIBLE);
                        }
                        zoomText.setVisibility(View.GONE);
                        brightnessIcon.setVisibility(View.VISIBLE);
                        brightnessSeekBar.setVisibility(View.VISIBLE);
                        volumeIcon.setVisibility(View.GONE);
                        volumeSeekBar.setVisibility(View.GONE);
                        forwardLayout.setVisibility(View.GONE);
                        forwardText.setVisibility(View.GONE);
                        fullscreenLayout.setVisibility(View.GONE);
                        // Keeping only this flag set locks the rest of the gesture to brightness.
                        isBrightnessMode = true;
                        isVolumeSwipeAllowed = false;
                        isSeekMode = false;
                        // Screen y grows downward, so dragging down darkens. Each move event
                        // changes brightness by a fixed 10, whatever the distance.
                        if (dy > 0)
                            decreaseBrightness();
                        else if (dy < 0)
                            increaseBrightness();


                    }else if(isVolumeSwipeAllowed) {
                        if (bottomControl.getVisibility() == View.VISIBLE || titleContainer.getVisibility() == View.VISIBLE) {
                            updatePlayButton();
                            bottomControl.setVisibility(View.INVISIBLE);
                            titleContainer.setVisibility(View.INVISIBLE);
                        }
                        zoomText.setVisibility(View.GONE);
                        volumeIcon.setVisibility(View.VISIBLE);
                        volumeSeekBar.setVisibility(View.VISIBLE);
                        brightnessIcon.setVisibility(View.GONE);
                        brightnessSeekBar.setVisibility(View.GONE);
                        forwardLayout.setVisibility(View.GONE);
                        forwardText.setVisibility(View.GONE);
                        fullscreenLayout.setVisibility(View.GONE);
                        isBrightnessMode = false;
                        isVolumeSwipeAllowed = true;
                        isSeekMode = false;
                        // Unlike brightness, the volume step grows with the distance moved in this
                        // event.
                        if (dy > 0)
                            decreaseVolume(absDy);
                        else if (dy < 0)
                            increaseVolume(absDy);

                    }
                }else if(isSeekMode){
                    // Horizontal moves seek while seek mode is allowed. As in the other two modes,
                    // the bottom bar and title are hidden first if either shows.
                    if (bottomControl.getVisibility() == View.VISIBLE || titleContainer.getVisibility() == View.VISIBLE) {
                        updatePlayButton();
                        bottomControl.setVisibility(View.INVISIBLE);
                        titleContainer.setVisibility(View.INVISIBLE);
                    }
                    zoomText.setVisibility(View.GONE);
                    brightnessIcon.setVisibility(View.GONE);
                    brightnessSeekBar.setVisibility(View.GONE);
                    volumeIcon.setVisibility(View.GONE);
                    volumeSeekBar.setVisibility(View.GONE);
                    forwardLayout.setVisibility(View.VISIBLE);
                    forwardText.setVisibility(View.VISIBLE);
                    fullscreenLayout.setVisibility(View.GONE);
                    isBrightnessMode = false;
                    isVolumeSwipeAllowed = false;
                    isSeekMode = true;
                    // Rightward movement seeks forward and leftward backward, each by the pixels
                    // moved since the last event.
                    if (dx > 0)
                        seekForward(absDx);
                    else if (dx < 0)
                        seekBackward(absDx);
                }

                lastTouchX = x;
                lastTouchY = y;

                break;

        }

        return true;
    }


    /**
     * Seeks 50 ms per pixel from the player's current position, so a 20 px move jumps 1000 ms.
     * Fractional pixels count because the cast comes after multiplying by 100: 20.5 px gives 2050
     * / 2 = 1025 ms. The target also goes to the second bar and the label.
     */
    public void seekForward(float dx) {
        if (mediaPlayer != null) {
            int currentPos = mediaPlayer.getCurrentPosition();
            int forwardByTime = (int) (100 * dx) / 2;
            int seekedPos = currentPos + forwardByTime;
            forwardText.setText(formatTime(seekedPos));

            Log.d("TAG", "forward: "+currentPos+" +  "+forwardByTime + " ==== "+seekedPos+ " ------------- "+dx+ " ---- "+mediaPlayer.getDuration());
            secondSeekBar.setProgress(seekedPos);
            mediaPlayer.seekTo(seekedPos);
        }
    }

    /**
     * Mirrors seekForward, so a 20 px move moves 1000 ms earlier.
     */
    public void seekBackward(float dx) {
        if (mediaPlayer != null) {
            int currentPos = mediaPlayer.getCurrentPosition();
            int backwardByTime = (int) (100 * dx) / 2;

            int backwardPos = currentPos - backwardByTime;
            forwardText.setText(formatTime(backwardPos));

            Log.d("TAG", "forward: "+currentPos+" +  "+backwardByTime + " ==== "+backwardPos+ " ------------- "+dx);
            secondSeekBar.setProgress(backwardPos);
            mediaPlayer.seekTo(backwardPos);
        }
    }

    /**
     * Hides the controls only when both the bottom bar and the title are visible. In any other
     * state, such as just one visible, it shows them all and schedules hideControlsTask for 3000
     * ms later, first removing any earlier pending copy.
     */
    public static void toggleControls() {
        if (bottomControl.getVisibility() == View.VISIBLE && titleContainer.getVisibility() == View.VISIBLE) {
            Video_Play_Act.updatePlayButton();
            int visibility1 = View.GONE;
            // The bottom bar is hidden with GONE here, while swipes and locking use INVISIBLE;
            // both fail the VISIBLE test above.
            bottomControl.setVisibility(visibility1);
            fullscreenLayout.setVisibility(visibility1);
            Animation animation1 = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) (-titleContainer.getHeight()));
            int visibility = View.INVISIBLE;
            animation1.setDuration(500L);
            animation1.setFillAfter(true);
            titleContainer.startAnimation(animation1);
            titleContainer.setVisibility(visibility);

        } else {
            Video_Play_Act.updatePlayButton();
            playButton.setVisibility(View.VISIBLE);
            bottomControl.setVisibility(View.VISIBLE);
            fullscreenLayout.setVisibility(View.VISIBLE);
            Animation animation1 = new TranslateAnimation(0.0F, 0.0F, (float) (-titleContainer.getHeight()), 0.0F);
            int visibility = View.VISIBLE;
            animation1.setDuration(500L);
            animation1.setFillAfter(true);
            titleContainer.startAnimation(animation1);
            titleContainer.setVisibility(visibility);
            uiHandler.removeCallbacks(hideControlsTask);
            uiHandler.postDelayed(hideControlsTask, 3000L);
        }
    }

    /**
     * Created once, on the first onResume that qualifies. Each such onResume enables it, and
     * onPause disables it.
     */
    public OrientationEventListener orientationListener;

    /**
     * Re-binds the surface callbacks. Then, when the screen is unlocked and AUTO_ROTATED1 is "0",
     * it enables a sensor listener that steers the requested orientation. super.onResume is called
     * last.
     */
    @Override
    public void onResume() {
        surfaceView = findViewById(R.id.SurfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        if (!screenLocked) {
            if (Prefs.getString(getApplicationContext(), "AUTO_ROTATED1").equals("0")) {
                if (orientationListener == null) {
                    // The listener gets sensor updates at the normal rate and changes the
                    // orientation request only when the bucket changes.
                    orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                        @Override
                        public void onOrientationChanged(int orientation) {
                            // lastOrientation buckets: 1 portrait, 2 upside down, 3 and 4 the two landscape sides
                            int previousOrientation = lastOrientation;
                            // Degree ranges: 315 to 359 and 0 to 44 give bucket 1, 225 to 314
                            // bucket 3, 135 to 224 bucket 2, and 45 to 134 bucket 4. A flat device
                            // reports -1, which is below 45 and so counts as bucket 1.
                            if (orientation >= 315 || orientation < 45) {
                                if (previousOrientation != 1) {
                                    lastOrientation = 1;
                                }

                            } else if (orientation < 315 && orientation >= 225) {
                                if (previousOrientation != 3) {
                                    lastOrientation = 3;
                                }

                            } else if (orientation < 225 && orientation >= 135) {
                                if (previousOrientation != 2) {
                                    lastOrientation = 2;
                                }
                            } else {
                                if (previousOrientation != 4) {
                                    lastOrientation = 4;
                                }

                            }
                            // react only when the bucket changed
                            if (previousOrientation != lastOrientation) {
                                // A landscape video follows the sensor only when the device turns
                                // to one of the two landscape sides; upright or upside-down
                                // readings leave the request unchanged.
                                if (isLandscape) {
                                    if (lastOrientation != 3 && lastOrientation != 4) {
                                        return;
                                    }
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                } else {
                                    // A portrait video requests sensor portrait when upright or
                                    // upside down; sideways readings are ignored.
                                    if (lastOrientation != 1) {
                                        if (lastOrientation == 2) {
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                            Log.v("CameraActivity", "Orientation = 270");
                                        }
                                        return;

                                    }
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                }
                            }
                        }
                    };
                }
                if (orientationListener.canDetectOrientation()) {
                    orientationListener.enable();
                }
            }
        }
        super.onResume();
    }



    /**
     * Lowers brightness by 10 only if the result stays above 0. So 15 becomes 5, while 10 or less
     * stays as it is.
     */
    public final void decreaseBrightness() {
        int currentBright = getScreenBrightness();
        if (currentBright - 10 > 0) {
            int new_bright = currentBright - 10;
            setScreenBrightness(currentActivity.getWindow(), new_bright);
            Log.d("touch", "volumeDown: " + new_bright);

        }
    }


    /**
     * Raises brightness by 10 up to 255. So 245 becomes 255, while 250 stays, as 260 is out of
     * range.
     */
    public final void increaseBrightness() {

        int currentBright = getScreenBrightness();
        int new_bright = currentBright + 10;
        if (new_bright <= 255) {
            Log.e("activityheight1234", String.valueOf(new_bright));
            setScreenBrightness(currentActivity.getWindow(), new_bright);
            Log.d("touch", "volumeUp: " + new_bright);
        }
    }


    /**
     * The step is the move's share of the screen height, times three, times the stream maximum,
     * truncated. On a 2000 px screen with a maximum of 15, a 50 px move gives 1.125, so one step
     * down, while 40 px gives 0.9 and no change. The result is clamped at 0 and mirrored on the
     * bar and icon.
     */
    public final void decreaseVolume(float deltaY) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volumeStep = (int) ((deltaY / screenHeight)*max * 3);
        int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - volumeStep  ;

        if (newVolume < 0) newVolume = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);

        Log.d("TAG", "volumeUp: " + newVolume);
        volumeIcon.setImageResource(newVolume == 0 ? R.drawable.volume_off : R.drawable.volume_on);
        volumeSeekBar.setProgress(newVolume);
        // mediaPlayer is used without a null check here, so this needs a live player.
        mediaPlayer.setVolume((float) newVolume, (float) newVolume);

    }

  /**
   * Uses the same step rule as decreaseVolume, clamped at the stream maximum instead of 0.
   */
  public final   void increaseVolume(float deltaY) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int volumeStep = (int) ((deltaY / screenHeight)*max * 3);
        int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + volumeStep  ;

        if (newVolume > max) newVolume = max;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);

        Log.d("TAG", "volumeUp: " + newVolume);

        volumeSeekBar.setProgress(newVolume);
        volumeIcon.setImageResource(newVolume == 0 ? R.drawable.volume_off : R.drawable.volume_on);
        mediaPlayer.setVolume((float) newVolume, (float) newVolume);

    }

    /**
     * Built in onCreate, or in onPrepared if that failed, and released in onDestroy.
     */
    public Equalizer equalizer;
    /** Runs ProgressTask each second until the screen is destroyed. */
    public ScheduledExecutorService ticker;
    /**
     * Static bars for bands 0 to 4, bound in onCreate.
     */
    public static VerticalSeekBar1  equalizerBand1, equalizerBand2, equalizerBand3, equalizerBand4, equalizerBand5;
    /**
     * Millibel limits from getBandLevelRange; they stay 0 if the equalizer could not be built.
     */
    public short minBandLevel, maxBandLevel;
    /**
     * The same five bars, indexed by band.
     */
    public final SeekBar[] bandBars = new SeekBar[5];

}
