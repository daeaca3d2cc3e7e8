/*
 * Shows the user's video albums in a three-column grid, with a toolbar search box that offers
 * every video as a suggestion and plays the chosen one. onCreate builds the toolbar and banner ad,
 * then either starts a PermissionChecker with this activity as its callback or asks for the
 * missing storage and phone-state permissions first, and onRequestPermissionsResult starts it once
 * the first permission is granted. onResult receives the albums, stores them in AppState.videos,
 * attaches the grid adapter and rebuilds the flat list that feeds the search adapter. toggleSearch
 * switches the toolbar between title mode and search mode and is shared by the icon, the back
 * arrow, a long press and the home menu item.
 */
package com.cytaza.facee.maker.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.ClearableAutoCompleteTextView;

import app.listeners.BaseActivity;
import app.listeners.ResumeLastClickListener;
import app.listeners.WriteSettingsDialogListener;

import androidx.core.content.ContextCompat;

import ads.BannerAdLoader;

import adapter.AlbumAdapter;
import adapter.SearchAdapter;

import models.AlbumItem;
import models.VideoItem;

import utils.AppState;

import loader.PermissionChecker;
import loader.ResultCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Implements ResultCallback so that the album list arrives through onResult.
 */
public class Main_Act extends BaseActivity implements ResultCallback {

    /**
     * Made anew each time onCreate runs.
     */
    public AlbumAdapter albumAdapter;
    /**
     * Three-column grid; its adapter is attached only in onResult, so the grid stays empty until
     * albums arrive.
     */
    public RecyclerView albumRecyclerView;
    public Toolbar toolbar;
    public ClearableAutoCompleteTextView searchBox;
    public SearchAdapter searchAdapter;
    /**
     * Every video of every album in one flat list, made anew on each onResult; it is empty from
     * onCreate until then.
     */
    public ArrayList<VideoItem> searchResults;
    public ImageView searchIcon;
    public TextView titleText;
    /**
     * What is handed to the player; cleared and refilled on every suggestion click.
     */
    public ArrayList<VideoItem> selectedItems;
    /**
     * Set to this activity in onCreate and used for the grid's layout manager.
     */
    public Context context;
    public LinearLayout lastPlayLayout;


    /**
     * Must run after setContentView, because every view is found with findViewById; the title is a
     * string resource id, and isShowHomeAsUpEnabled sets the three home-button flags (onCreate
     * passes false).
     */
    public void setupToolbar(int title, boolean isShowHomeAsUpEnabled)
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (TextView) toolbar.findViewById(R.id.tv_tital);
        titleText .setText(getResources().getString(title));
        setSupportActionBar(toolbar);
        toolbar.setOverflowIcon(getDrawable(R.drawable.ic_overflow));

        searchIcon = (ImageView) toolbar.findViewById(R.id.search_icon);
        searchBox = (ClearableAutoCompleteTextView) toolbar.findViewById(R.id.search_box);
        // The search box starts hidden; only the search icon opens it, through
        // toggleSearch(false).
        searchBox.setVisibility(View.GONE);

        searchBox.setOnClearListener(new ClearableAutoCompleteTextView.OnClearListener() {
            @Override
            public void onClear() {
                searchBox.setText("");
            }
        });

        // The back arrow in the toolbar closes search mode rather than leaving the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSearch(true);

            }
        });

        // The action bar's own title is hidden because titleText in the custom toolbar layout
        // shows it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white_);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(isShowHomeAsUpEnabled);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isShowHomeAsUpEnabled);
        getSupportActionBar().setDisplayShowHomeEnabled(isShowHomeAsUpEnabled);


        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSearch(false);
            }
        });

        // Returning false leaves the long press unconsumed, so the box's own long-press handling
        // still runs after search is closed.
        searchBox.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                toggleSearch(true);
                return false;
            }
        });


        searchBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("positionofsearch",""+searchResults);
                searchAdapter.getFilter();
                // position indexes filteredItems, the adapter's current filtered list, so it
                // matches the tapped dropdown row rather than searchResults.
                VideoItem videoItem = searchAdapter.filteredItems.get(position);
                selectedItems.clear();
                selectedItems.add(videoItem);

                // add the items that occur more than once in the filtered list
                HashSet<VideoItem> duplicates = new HashSet<>();
                // Relies on VideoItem equality: for filtered [A, B, A], seen takes A and B, the
                // second A fails to add, so duplicates is {A} and selectedItems becomes [tapped
                // item, A].
                HashSet<VideoItem> seen = new HashSet<>();
                for (VideoItem item : searchAdapter.filteredItems) {
                    if (!seen.add(item)) {
                        duplicates.add(item);
                    }
                }
                selectedItems.addAll(duplicates);

                Intent intent = new Intent(Main_Act.this, Video_Play_Act.class);
                // pos is the dropdown position; data carries selectedItems, whose first element is
                // the tapped video; request code 200 is not handled in onActivityResult.
                intent.putExtra("pos",position);
                intent.putExtra("data",selectedItems);
                intent.putExtra("type","file");
                startActivityForResult(intent,200);

                AppState.playerStarted=true;

                // Returns the toolbar to title mode by hand instead of calling toggleSearch, so
                // the home-button flags are left as they are.
                searchBox.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                searchBox.setText("");
            }
        });
    }
    /**
     * The order matters: the layout before setupToolbar, and the two lists before any search
     * listener can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RelativeLayout adMobView11 = (RelativeLayout) findViewById(R.id.adMobView11);
        BannerAdLoader ad = new BannerAdLoader(adMobView11, Main_Act.this);
        ad.loadFacebookBanner();
        context=Main_Act.this;
        // Only logs the type name of the first connected network it finds; nothing else depends on
        // this loop.
        ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();

            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.d("Network", "NETWORKnAME: " + networkInfo[i].getTypeName());
                        break;
                    }
                }
            }
        }
        setupToolbar(R.string.app_name, false);
        searchResults = new ArrayList<>();
        selectedItems= new ArrayList<>();

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lin_fab_button);
        lastPlayLayout = (LinearLayout) findViewById(R.id.lin_last_play);

        albumRecyclerView = (RecyclerView)findViewById(R.id.album_recyclerview);
        // Three columns per row.
        albumRecyclerView.setLayoutManager(new GridLayoutManager(context,3));


        lastPlayLayout.setOnClickListener(new ResumeLastClickListener(Main_Act.this));

        // Made here but attached to the grid in onResult.
        albumAdapter = new AlbumAdapter(this);
        // Video storage access is READ_MEDIA_VIDEO from API 33; WRITE_EXTERNAL_STORAGE grants nothing from API 30.
        String storagePermission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_VIDEO" : Build.VERSION.SDK_INT >= 30 ? android.Manifest.permission.READ_EXTERNAL_STORAGE : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Before Marshmallow, permissions are granted at install, so the loader starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            new PermissionChecker(Main_Act.this, 3).callback = this;
        } else if (ContextCompat.checkSelfPermission(getApplicationContext(), storagePermission) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Both permissions are already granted, so no request is needed.
            new PermissionChecker(Main_Act.this, 3).callback = this;
        } else {
            // mPermissionList gathers the permissions still missing; listPermissionsNeeded gathers
            // a label for each one where addMissingPermission returned false, meaning no rationale
            // is due.
            List<String> mPermissionList = new ArrayList<>();
            final List<String> listPermissionsNeeded = new ArrayList<>();
            if (!addMissingPermission(mPermissionList, storagePermission)) {
                listPermissionsNeeded.add("Read Storage");
            }
            if (!addMissingPermission(mPermissionList, android.Manifest.permission.READ_PHONE_STATE)) {
                listPermissionsNeeded.add("Phone state");
            }
            // Both branches send the same request with code 1; for example, with storage missing
            // on a first launch its label is added and the first branch asks, while if every
            // missing permission wants a rationale the labels stay empty and the second branch
            // asks.
            if (mPermissionList.size() > 0) {

                if (listPermissionsNeeded.size() > 0) {


                    // The loop body runs exactly once.
                    for (int i = 0; i < 1; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 1);
                        }
                    }
                    return;
                }
                Log.e("outsiceforloop0", "forloop");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 1);
                }

                return;
            }


        }

    }
    /**
     * Only the first result is checked: for [storage, phone] with storage granted and phone
     * denied, the loader still starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestcode",""+grantResults);
        // The length check avoids indexing empty arrays, which a cancelled request delivers.
        if (permissions.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new PermissionChecker(Main_Act.this, 3).callback = this;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Runs whatever the permission outcome: if system-settings writing is not allowed, a
            // dialog asks for it.
            if(!Settings.System.canWrite(Main_Act.this))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(Main_Act.this);

                builder.setTitle("Important!");
                // Not cancelable, so only the OK button, handled by WriteSettingsDialogListener,
                // dismisses it.
                builder.setCancelable(false);

                builder.setMessage("Need write setting permission to set screen brightnes, screen rotation, sound profile in VideoPlayer plyer & cutter");
                WriteSettingsDialogListener writeSettingsDialogListener=new WriteSettingsDialogListener(Main_Act.this);
                builder.setPositiveButton("OK", writeSettingsDialogListener);

                AlertDialog alertDialog=builder.create();
                alertDialog.show();
            }

        }
    }

    public Main_Act() {
        new ArrayList<>();
    }



    /** The album loader's result: the albums become AppState.videos, fill the grid and feed the search box. */
    @Override
    public void onResult(ArrayList<AlbumItem> albums) {
        // AppState.videos is replaced, not appended to, so a repeated result does not pile up
        // albums.
        AppState.videos.clear();
        AppState.videos.addAll(albums);
        // The adapter goes on only after AppState.videos holds the new albums.
        albumRecyclerView.setAdapter(albumAdapter);
        albumAdapter.notifyDataSetChanged();
        // For two albums holding 3 and 2 videos, searchResults gets 5 items, and a new
        // SearchAdapter replaces the old one.
        searchResults = new ArrayList<>();
        for (AlbumItem album : albums) {
            searchResults.addAll(album.videos);
        }
        searchAdapter = new SearchAdapter(this, searchResults);
        searchBox.setAdapter(searchAdapter);
    }

    /**
     * Returns true when nothing needs asking (pre-Marshmallow, or already granted); otherwise adds
     * the permission to the list and returns whether a rationale should be shown, so false means
     * missing on a first request or after the user chose not to be asked again.
     */
    public final boolean addMissingPermission(List<String> mPermissionList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) !=
                PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * reset true closes search: it clears the text, restores the title and icon and hides the
     * keyboard; false opens it and shows the keyboard.
     */
    public void toggleSearch(boolean reset) {
        if (reset) {
            // hide search box and show search icon
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            searchBox.setText("");
            titleText.setVisibility(View.VISIBLE);
            searchBox.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);

        } else {
            // show search box and hide search icon
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            searchIcon.setVisibility(View.GONE);
            searchBox.setVisibility(View.VISIBLE);
            // Focus comes before showSoftInput, since the keyboard attaches to the focused view.
            searchBox.requestFocus();
            titleText.setVisibility(View.GONE);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Only calls super, so results from request codes 100 and 200 take no further action here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



    }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from doubling when the menu is built again.
        menu.clear();

        getMenuInflater().inflate(R.menu.menu_album_list_settings, menu);
        menu.setGroupVisible(R.id.my_move, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Closes search, then also turns the home button off, which toggleSearch alone leaves
        // enabled.
        if (id == android.R.id.home) {
            toggleSearch(true);
            this.searchBox.clearComposingText();
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        if (id == R.id.settings) {
            // Opens settings with request code 100.
            startActivityForResult(new Intent(getApplicationContext(), Act_Of_Setting.class),100);
        }







        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
