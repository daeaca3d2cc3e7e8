/*
 * Static forwarders for calls from newer API levels: MediaPlayer seeking, picture-in-picture and
 * receiver registration. Picture-in-picture params are made with the builder helpers and then
 * passed to enterPipMode.
 */
package app.media.ui;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.util.Rational;

import com.cytaza.facee.maker.view.VideoPlayerActivity;

/** Wrappers for platform calls from newer API levels. */
public abstract class PlatformUtils {

    public static void seekClosest(MediaPlayer player, long timeUs) {
        // SEEK_CLOSEST goes to the frame nearest the given time, not to the nearest sync frame.
        player.seekTo(timeUs, MediaPlayer.SEEK_CLOSEST);
    }

    public static void enterPipMode(VideoPlayerActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    /**
     * RECEIVER_NOT_EXPORTED, from API 33, accepts broadcasts only from this app or the system.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void setPipAspectRatio(PictureInPictureParams.Builder builder, Rational aspectRatio) {
        // The ratio is width over height. When the params are used, the platform rejects ratios
        // too far from square.
        builder.setAspectRatio(aspectRatio);
    }
}
