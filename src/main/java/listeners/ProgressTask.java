package listeners;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

/**
 * Runs on the player's ticker thread each second and asks the UI thread to refresh the times and
 * bars; it touches no view itself.
 */
public class ProgressTask implements Runnable {
    public final Video_Play_Act activity;

    public ProgressTask(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHandler.sendEmptyMessage(0);
    }
}
