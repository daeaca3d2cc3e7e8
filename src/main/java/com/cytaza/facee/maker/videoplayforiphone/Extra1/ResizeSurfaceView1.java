/*
 * A SurfaceView for the video player that resizes its surface buffer and the shared layout params
 * held by Video_Play_Act and PlayerViews. setAspectRatio picks a target size for the given mode
 * from the real display size, the parent size or the video size, compared against the stored
 * aspectRatio. ScaleListener rescales from the surface's size at the start of a pinch and hides
 * the player controls. onMeasure takes the parent's specs directly, so the view's size follows its
 * layout params while setFixedSize changes only the buffer.
 */
package com.cytaza.facee.maker.videoplayforiphone.Extra1;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

import playerui.PlayerViews;

public class ResizeSurfaceView1 extends SurfaceView {

    /**
     * Filled by setAspectRatio with the media player's video height.
     */
    public int videoHeight;
    public Context context;
    /**
     * Despite its name, setAspectRatio stores the media player's video width here.
     */
    public int scaleMode;
    /**
     * Target width-to-height ratio read by setAspectRatio; that method leaves it unchanged and
     * treats values at or below 0.01 as 0.
     */
    public float aspectRatio = 0.0f;


    public ResizeSurfaceView1(Context _context, AttributeSet attrs) {

        super(_context, attrs);

        context = _context;

        getHolder().setFormat(PixelFormat.TRANSPARENT);

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        final int width = context.getResources().getDisplayMetrics().widthPixels;
        final int height = context.getResources().getDisplayMetrics().heightPixels;
        final float density = context.getResources().getDisplayMetrics().density;

        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        GestureDetector gestureDetector = new GestureDetector(context, new GestureListener());

    }


    /**
     * Tracks the size across one pinch: onScaleBegin seeds width and height from the surface, and
     * each onScale multiplies them by that step's factor.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        public int width, height;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            PlayerViews.edit1.setVisibility(View.GONE);
            PlayerViews.imgvolupbtn.setVisibility(View.GONE);
            PlayerViews.imgvoldownbtn.setVisibility(View.GONE);
            PlayerViews.imgvolmutebtn.setVisibility(View.GONE);
            PlayerViews.myScrollViewnext.setVisibility(View.GONE);

            // Each step truncates to int, so rounding loss builds up over a pinch; for example
            // 1080 × 1.05 = 1134, then 1134 × 0.95 = 1077.3, which is stored as 1077.
            width = (int) (width * detector.getScaleFactor());
            height = (int) (height * detector.getScaleFactor());

            // Shrinking below 100 pixels wide snaps both sides back to the surface's current size;
            // for example 400 × 0.2 = 80, so width and height reset.
            if (width < 100) {
                width = PlayerViews.surface.getWidth();
                height = PlayerViews.surface.getHeight();
            }

            Log.d("onScale", "scale=" + detector.getScaleFactor() + ", w=" + width + ", h=" + height);

            // The new size goes to the surface buffer and to the shared PlayerViews.relParams.
            setVideoSize(width, height);
            PlayerViews.relParams.height = (int) height;
            PlayerViews.relParams.width = (int) width;
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            PlayerViews.edit1.setVisibility(View.GONE);
            PlayerViews.imgvolupbtn.setVisibility(View.GONE);
            PlayerViews.imgvoldownbtn.setVisibility(View.GONE);
            PlayerViews.imgvolmutebtn.setVisibility(View.GONE);
            PlayerViews.myScrollViewnext.setVisibility(View.GONE);

            width = PlayerViews.surface.getWidth();
            height = (int) PlayerViews.surface.getHeight();

            Log.d("onScaleBegin", "scale=" + detector.getScaleFactor() + ", w=" + width + ", h=" + height);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.d("onScaleEnd", "scale=" + detector.getScaleFactor() + ", w=" + width + ", h=" + height);
        }
    }

    /**
     * onDown returns true so the detector keeps the gesture; a double tap only logs where it
     * landed.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            return true;
        }

        // event when double tap occurs
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            float x = e.getX();
            float y = e.getY();
            Log.d("Double Tap", "Tapped at: (" + x + "," + y + ")");
            return true;
        }
    }

    public void setAspectRatio(int mode) {

        float currentAspectRatio = this.aspectRatio;

        // Real metrics include areas such as system bars, which the plain display metrics leave
        // out.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        display.getRealMetrics(metrics);
        int displayWidth;
        int displayHeight;

        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        Pair pair = new Pair(displayWidth, displayHeight);

        int originalDisplayWidth = ((Integer) pair.first).intValue();
        int originalDisplayHeight = ((Integer) pair.second).intValue();
        float originalDisplayAspectRatio = ((float) originalDisplayWidth) / ((float) originalDisplayHeight);

        // A near-zero ratio counts as unset
        float displayAspectRatio = currentAspectRatio;
        if (displayAspectRatio <= 0.01f) {
            displayAspectRatio = 0.0f;
        }

        // Video_Play_Act.mediaPlayer must be non-null here, since both sizes are read from it.
        videoHeight = Video_Play_Act.mediaPlayer.getVideoHeight();
        scaleMode = Video_Play_Act.mediaPlayer.getVideoWidth();

        // Mode 0 applies only to a video smaller than the display in both dimensions; it keeps the
        // video height and derives the width from the target ratio, so a height of 360 at 16:9
        // gives a width of 640. A mode 0 call with a larger video falls through to the last
        // branch.
        if (mode == 0 && scaleMode < originalDisplayWidth && videoHeight < originalDisplayHeight) {

            Video_Play_Act.surfaceLayoutParams.width = (int) (videoHeight * displayAspectRatio);
            Video_Play_Act.surfaceLayoutParams.height = videoHeight;

        } else if (mode == 3) {

            // Mode 3 covers the display and lets the rest overflow: on a 1080×2340 display (ratio
            // about 0.46) with a 16:9 target, the width becomes 2340 × 16/9 = 4160 and the height
            // 2340.
            Video_Play_Act.surfaceLayoutParams.width = originalDisplayAspectRatio > displayAspectRatio ? originalDisplayWidth : (int) (originalDisplayHeight * displayAspectRatio);
            Video_Play_Act.surfaceLayoutParams.height = originalDisplayAspectRatio >= displayAspectRatio ? (int) (originalDisplayWidth / displayAspectRatio) : originalDisplayHeight;

        } else if (mode == 4) {

            ViewGroup viewParent = (ViewGroup) getParent();
            float parentAspectRatio = (float) viewParent.getWidth() / viewParent.getHeight();
            // Mode 4 fits inside the parent: a 1080×600 parent (ratio 1.8) with a 16:9 target gets
            // width round(600 × 16/9) = 1067 and height 600.
            Video_Play_Act.surfaceLayoutParams.width = parentAspectRatio < displayAspectRatio ? viewParent.getWidth() : Math.round(viewParent.getHeight() * displayAspectRatio);
            Video_Play_Act.surfaceLayoutParams.height = parentAspectRatio > displayAspectRatio ? viewParent.getHeight() : Math.round(viewParent.getWidth() / displayAspectRatio);

        } else {

            // Mode 2 fills the whole display; any other mode fits the target ratio inside it, so a
            // 1080×2340 display at 16:9 gets width 1080 and height 1080 × 9/16 = 607.
            boolean surfaceViewShouldFill = mode == 2;
            Video_Play_Act.surfaceLayoutParams.width = !surfaceViewShouldFill && !(originalDisplayAspectRatio < displayAspectRatio) ? (int) (originalDisplayHeight * displayAspectRatio) : originalDisplayWidth;
            Video_Play_Act.surfaceLayoutParams.height = !surfaceViewShouldFill && originalDisplayAspectRatio <= displayAspectRatio ? (int) (originalDisplayWidth / displayAspectRatio) : originalDisplayHeight;

        }

        // The buffer is set to the computed size and then reset just below to the video's own
        // size, so the last setFixedSize call wins and the computed size remains only in
        // surfaceLayoutParams.
        setVideoSize(Video_Play_Act.surfaceLayoutParams.width, Video_Play_Act.surfaceLayoutParams.height);
        invalidate();
        getHolder().setFixedSize(scaleMode, videoHeight);
        // Writes back the value read at entry, so the stored ratio ends up unchanged.
        this.aspectRatio = currentAspectRatio;

    }

    /**
     * Sets only the buffer size through the holder; the view's on-screen size is left to its
     * layout params.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {

        getHolder().setFixedSize(videoWidth, videoHeight);
    }

    /**
     * Returns 0 both for a missing setting and for the lowest brightness, so callers cannot tell
     * the two apart.
     */
    public int getCurrentBrightness() {
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
        return brightness;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
