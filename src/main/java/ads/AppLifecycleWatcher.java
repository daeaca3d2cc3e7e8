/*
 * An empty lifecycle observer; registering it reacts to no events.
 */
package ads;

import androidx.lifecycle.LifecycleObserver;

public final class AppLifecycleWatcher implements LifecycleObserver {
}
