package app.media.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.util.Rational;

import com.cytaza.facee.maker.view.VideoPlayerActivity;

import i.f0_2;

/** Wrappers for platform calls from newer API levels. */
public abstract class PlatformUtils {

    /**
     * seekTo reads the position in milliseconds. SEEK_CLOSEST may stop between sync frames, not
     * only on them.
     */
    public static void seekClosest(MediaPlayer player, long timeUs) {
        player.seekTo(timeUs, MediaPlayer.SEEK_CLOSEST);
    }

    public static void enterPipMode(VideoPlayerActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    /**
     * LOW importance posts without sound.
     */
    public static NotificationChannel createOfflineChannel() {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Returns null until a channel with this ID has been created; createFcmFallbackChannel uses
     * the same ID.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String title) {
        return new NotificationChannel("fcm_fallback_notification_channel", title, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void hideChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /**
     * RECEIVER_NOT_EXPORTED, from API 33, accepts broadcasts only from this app or the system. The
     * overloads below differ only in receiver type.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverCompat(Context context, s7.f0_2 receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverCompat2(Context context, f0_2 receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * enterPictureInPictureMode rejects ratios outside 1:2.39 to 2.39:1 with
     * IllegalArgumentException.
     */
    public static void setPipAspectRatio(PictureInPictureParams.Builder builder, Rational aspectRatio) {
        builder.setAspectRatio(aspectRatio);
    }
}
