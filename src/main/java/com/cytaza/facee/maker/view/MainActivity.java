/*
 * Lists folders from a FolderViewModel in a vertical RecyclerView, with native and banner ads
 * loaded on creation. onCreate asks the view model to load, observes both its folders and
 * folderUpdates LiveData, and wires swipe-to-refresh to a listener object. The options menu offers
 * a manual refresh and sharing of the app's store link. Any other menu item, including the up
 * arrow, closes the screen.
 */
package com.cytaza.facee.maker.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaza.facee.maker.R;

import compat.FolderChangeObserver;
import compat.PlaceholderFactory;

import java.util.ArrayList;

import ads.BannerAdLoader;
import ads.InterstitialAdManager;
import ads.NativeAdHelper;

import app.videolist.FolderIconAdapter;
import app.videolist.FolderListener;

import observers.FolderListObserver;

import viewmodel.FolderViewModel;

public class MainActivity extends AppCompatActivity implements FolderListener {
    public FolderIconAdapter folderAdapter;
    public RecyclerView foldersRecyclerView;
    public TextView noVideoText;
    public FolderViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public InterstitialAdManager interstitialAdManager;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_folders);
        NativeAdHelper.loadFacebookNativeAd(this);
        new BannerAdLoader(findViewById(R.id.adMobView11), this).startBannerFlow();
        // The up arrow's press reaches onOptionsItemSelected and falls into the finish branch
        // there.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.foldersRecyclerView = (RecyclerView) findViewById(R.id.folders_rvAABBCC);
        this.noVideoText = (TextView) findViewById(R.id.no_video_txtAABBCC);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_foldersAABBCC);
        this.viewModel = (FolderViewModel) new ViewModelProvider(this).get(FolderViewModel.class);
        // Loading is started before the observers are attached; LiveData still delivers the latest
        // value once they are registered.
        this.viewModel.loadFolders();
        this.viewModel.folders.observe(this, new FolderListObserver(this, 19));
        this.viewModel.folderUpdates.observe(this, new FolderChangeObserver(this, 21));
        this.refreshLayout.setOnRefreshListener(new PlaceholderFactory(this, 23));
        // The adapter receives whatever list the LiveData holds at this moment, which is null if
        // no value has been set yet.
        this.folderAdapter = new FolderIconAdapter((ArrayList) this.viewModel.folders.getValue(), this, 0);
        // 1 is RecyclerView.VERTICAL and false keeps the normal, non-reversed order.
        this.foldersRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.foldersRecyclerView.setAdapter(this.folderAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_refresh) {
            // The spinner is shown and cleared within this one call, around loadFolders and a full
            // redraw of the adapter's current list.
            this.refreshLayout.setRefreshing(true);
            this.viewModel.loadFolders();
            this.folderAdapter.notifyDataSetChanged();
            this.refreshLayout.setRefreshing(false);
            return true;
        } else if (itemId != R.id.share_app) {
            finish();
            return super.onOptionsItemSelected(menuItem);
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            StringBuilder aegisRuntimeAdapter = new StringBuilder();
            // The link is built from the running package name, so it always points at the
            // installed application id.
            aegisRuntimeAdapter.append("https://play.google.com/store/apps/details?id=");
            aegisRuntimeAdapter.append(getPackageName());
            intent.putExtra("android.intent.extra.TEXT", "Check this app via\n" + aegisRuntimeAdapter.toString());
            // createChooser shows the picker each time, even when the user has a default app for
            // sharing text.
            startActivity(Intent.createChooser(intent, "Share App via"));
            return true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
