package compat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaza.facee.maker.view.MainActivity;

/** Pull-to-refresh on the folder list: reload the folders; the observers show them and stop the spinner. */
public final class PlaceholderFactory implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;
    /** The one case this listener has. */
    public final int id;

    public PlaceholderFactory(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onRefresh() {
        activity.viewModel.loadFolders();
    }
}
