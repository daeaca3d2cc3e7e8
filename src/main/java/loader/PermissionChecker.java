package loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cytaza.facee.maker.GetFileList1;

import java.util.ArrayList;

import models.AlbumItem;

/**
 * The album loader: its constructor starts reading the device's video folders (GetFileList1's media
 * store queries) on a background thread and hands the albums to {@link #callback} on the main thread.
 */
public class PermissionChecker {
    public ResultCallback callback;
    public final Activity activity;

    public PermissionChecker(Activity activity, int mode) {
        this.activity = activity;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList<AlbumItem> albums = GetFileList1.loadVideoFolders(activity.getApplicationContext());
            handler.post(() -> {
                if (callback != null && !activity.isFinishing()) {
                    callback.onResult(albums);
                }
            });
        }).start();
    }
}
