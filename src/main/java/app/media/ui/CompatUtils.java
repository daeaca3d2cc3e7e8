/*
 * Static wrappers that forward View and NotificationManager calls from newer API levels.
 */
package app.media.ui;

import android.app.NotificationManager;
import android.view.View;

/** Wrappers for platform calls from newer API levels. */
public abstract class CompatUtils {
  public static void applyTransitionVisibility(int visibility, View view) {
    view.setTransitionVisibility(visibility);
  }

  public static void setGmsNotificationDelegate(NotificationManager manager) {
    // Lets the com.google.android.gms package post notifications for this app. The method below
    // clears that delegate again.
    manager.setNotificationDelegate("com.google.android.gms");
  }

  public static void clearNotificationDelegate(NotificationManager manager) {
    manager.setNotificationDelegate(null);
  }
}
