package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytaza.facee.maker.view.MainActivity;

/** Shows the reloaded folder list, or the "no video" text when it is empty. */
public final class FolderListObserver implements Observer {
    public final MainActivity activity;
    /** The one case this observer has. */
    public final int id;

    public FolderListObserver(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object folders) {
        activity.folderAdapter.notifyDataSetChanged();
        activity.noVideoText.setVisibility(activity.folderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
