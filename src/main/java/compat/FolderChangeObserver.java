package compat;

import androidx.lifecycle.Observer;

import com.cytaza.facee.maker.view.MainActivity;

/** A finished folder load stops the pull-to-refresh spinner. */
public final class FolderChangeObserver implements Observer {
    public final MainActivity activity;
    /** The one case this observer has. */
    public final int id;

    public FolderChangeObserver(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object updated) {
        activity.refreshLayout.setRefreshing(false);
    }
}
