/*
 * Shows a list of video items handed over in the launching Intent in a single-column RecyclerView,
 * under a toolbar with a banner ad and a label giving the first item's folder. The options menu
 * changes how that list looks and is ordered. A fields dialog stores the chosen field indexes as a
 * colon-joined preference, and SaveFieldsTask turns them into per-field settings before refreshing
 * the adapter. A sort dialog stores its index and sorts the same `files` list the adapter was
 * built with, in place. The other menu items open a stream-URL dialog or the settings screen.
 */
package com.cytaza.facee.maker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.ClearableAutoCompleteTextView;

import app.listeners.BaseActivity;
import app.listeners.DismissDialogListener;
import app.listeners.PlayFirstClickListener;
import app.listeners.StreamUrlClickListener;

import ads.BannerAdLoader;

import adapters.VideoListAdapter;

import utils.AppState;

import models.VideoItem;

import sorting.VideoComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import utils.NetworkStatus;
import utils.Prefs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class Video_List_Act extends BaseActivity {
    /**
     * Static, so the instance created by the latest onCreate is the one every caller reaches;
     * onCreate, the sort callback and SaveFieldsTask all refresh the list through it.
     */
    public static VideoListAdapter adapter;
    /**
     * Replaced by the "FilesList" extra in onCreate; it stays the empty list if reading the extras
     * throws.
     */
    public ArrayList<VideoItem> files = new ArrayList();
    /**
     * Must hold a decimal integer string, because onCreate passes it to Integer.valueOf for the
     * adapter.
     */
    public String groupPos = "0";
    public Boolean hasData = Boolean.valueOf(false);
    public RecyclerView imageRecyclerView;
    public Context appContext;
    public NetworkStatus storage;
    public Toolbar toolbar;
    public ImageView searchIcon;
    public ClearableAutoCompleteTextView searchBox;
    /**
     * All six flags start false (Java's default for the first five). The fields menu clears them,
     * and SaveFieldsTask sets one for each stored index it finds.
     */
    public boolean thumbnailSelected, lengthSelected, extensionSelected, resolutionSelected, locationSelected, sizeSelected = false;
    public TextView locationText;
    public LinearLayout lastPlayLayout;

    public void onBackPressed() {
        adapter.getClass();
        // Moves the shared back-press state from 0 to 1 and leaves any other value as it is; the
        // normal back handling then runs.
        if (AppState.backPressState == 0)
            AppState.backPressState = 1;
        super.onBackPressed();

    }

    public void onCreate(Bundle Bundle1) {
        super.onCreate(Bundle1);
        setContentView(R.layout.playlist_act);
        //Ads

        RelativeLayout adContainerView = (RelativeLayout)findViewById(R.id.adMobView11);
        BannerAdLoader adLoader = new BannerAdLoader(adContainerView, this);
        adLoader.loadFacebookBanner();

        appContext = getApplicationContext();
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView mTitle = this.toolbar.findViewById(R.id.tv_tital);
        setSupportActionBar(this.toolbar);
        this.toolbar.setOverflowIcon(getDrawable(R.drawable.ic_overflow));
        this.searchIcon = (ImageView) this.toolbar.findViewById(R.id.search_icon);
        this.searchBox = (ClearableAutoCompleteTextView) this.toolbar.findViewById(R.id.search_box);
        this.searchIcon.setVisibility(View.GONE);
        this.searchBox.setVisibility(View.GONE);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white_);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        locationText = findViewById(R.id.location);
        lastPlayLayout = findViewById(R.id.lin_last_play);
        this.imageRecyclerView = findViewById(R.id.Image_recyclerview2);
        imageRecyclerView.setVisibility(View.GONE);
        this.storage = new NetworkStatus(getApplicationContext());

        // Holds the connectivity result from NetworkStatus; no other line in this file reads it.
        hasData = storage.isConnected();
        ArrayList mArrayList = new ArrayList();
        try {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                files = new ArrayList<>();
                // The intent has to carry a non-empty "FilesList", because files.size() below and
                // files.get(0) further down read it.
                files = (ArrayList<VideoItem>) mBundle.getSerializable("FilesList");
                groupPos = mBundle.getString("group_pos");
                mBundle.getString("bucket_id");
            }
        } catch (Exception e) {
        }
        Log.e("TAG", "lin_video_cutter: " + files.size() + " ?? " + groupPos);
        mArrayList.size();
        // A grid with a span count of 1 lays items out as a plain vertical list.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(appContext, 1));
        adapter = new VideoListAdapter(this, appContext, files, Integer.valueOf(groupPos));
        this.imageRecyclerView.setAdapter(adapter);
        this.imageRecyclerView.setVisibility(View.VISIBLE);

        // Shows the parent directory of the first item's path, e.g. "/sdcard/Movies/a.mp4" gives
        // "/sdcard/Movies".
        this.locationText.setText(new File(files.get(0).path).getParent());
        // SaveFieldsTask passes 4 to Prefs.saveLocation under this key when the location field is
        // chosen and 50 when it isn't. So the label is visible only while location is among the
        // chosen fields, and onPostExecute repeats this check.
        if(Prefs.getFieldSetting(appContext,"location") == 4) this.locationText.setVisibility(View.VISIBLE);
        else this.locationText.setVisibility(View.GONE);

        lastPlayLayout.setOnClickListener(new PlayFirstClickListener(this));

        Log.e("TAG", "run: " + new Random().nextInt(3));
    }

    public boolean onOptionsItemSelected(MenuItem menuitem) {
        Integer[] selectedIndexes;
        // Every case breaks out to the superclass call at the end, so each handled item is still
        // passed on.
        switch (menuitem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.fields:
                // The flags are cleared before the dialog so that SaveFieldsTask, which only ever
                // sets them to true, starts from a clean state for the new selection.
                thumbnailSelected = false;
                lengthSelected = false;
                extensionSelected = false;
                resolutionSelected = false;
                locationSelected = false;
                sizeSelected = false;

                // The selection is saved as indexes joined by ":", e.g. "0:2:4" parses to {0, 2,
                // 4}, which then preselects those rows.
                String[] savedIndexArray = Prefs.getString(getApplicationContext(), "multiselected_index").split(":");
                selectedIndexes = new Integer[savedIndexArray.length];
                for (int i = 0; i < savedIndexArray.length; i++) {
                    if (savedIndexArray[i] != null)
                        selectedIndexes[i] = Integer.parseInt(savedIndexArray[i]);
                }

                MaterialDialog.Builder fieldsDialog = new MaterialDialog.Builder(this);
                fieldsDialog.title("Fields");
                fieldsDialog.items(R.array.fields);

                // Accepts every change but the one that leaves no field chosen (an empty selection
                // would not parse back) and stores nothing itself; Ok stores the selection.
                MaterialDialog.ListCallbackMultiChoice multipleSelectionListener = new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        return which.length > 0;
                    }

                };

                fieldsDialog.itemsCallbackMultiChoice(selectedIndexes, multipleSelectionListener);

                fieldsDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The selection is stored under "multiselected_index", which SaveFieldsTask
                        // rereads. The task runs before the dialog closes, and its result updates
                        // the list in onPostExecute.
                        Prefs.put(appContext, "multiselected_index", TextUtils.join(":", dialog.getSelectedIndices()));
                        new SaveFieldsTask().execute();
                        dialog.dismiss();
                    }
                });

                fieldsDialog.cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // User cancelled the dialog
                    }
                });


                // Makes the multi-choice callback run on every tap rather than only on Ok, so the
                // check that rejects an empty selection applies to each change.
                fieldsDialog.alwaysCallMultiChoiceCallback();

                fieldsDialog.positiveText("Ok");
                fieldsDialog.negativeText("Cancle");

                fieldsDialog.show();
                break;

            case R.id.NetworkStream:
                final Dialog dialoguess = new Dialog(this);
                final View textOK;
                final TextView textCancel;

                // A transparent window background lets the inflated layout's own shape show as the
                // dialog.
                dialoguess.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View dialogView = getLayoutInflater().inflate(R.layout.stream_nework, null);
                dialoguess.setContentView(R.layout.stream_nework);
                Rect displayRectangle = new Rect();
                Window n_window = getWindow();
                n_window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                // Widens the content to 90% of the visible window frame, e.g. 972 px on a 1080 px
                // wide frame.
                dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                dialoguess.setContentView(dialogView);
                // Touching outside or pressing back cannot close it, so it closes only through the
                // two buttons' listeners.
                dialoguess.setCanceledOnTouchOutside(false);
                dialoguess.setCancelable(false);
                TextView msg = dialogView.findViewById(R.id.text);


                EditText hint = dialogView.findViewById(R.id.et_url);
                textOK = dialogView.findViewById(R.id.dialogButtonOK);
                textCancel = dialogView.findViewById(R.id.dialogButtonCancel);

                // The listener gets both the URL field and the dialog, so it can read the entered
                // address and close the dialog.
                textOK.setOnClickListener(new StreamUrlClickListener(this, hint, dialoguess));

                textCancel.setOnClickListener(new DismissDialogListener(this, dialoguess));
                dialoguess.show();
                break;

            case R.id.settings:
                // onActivityResult passes every result straight to the superclass, so request code
                // 100 causes no handling in this class.
                startActivityForResult(new Intent(getApplicationContext(), Act_Of_Setting.class), 100);
                break;

            case R.id.sort_by:
                MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(this);
                mBuilder.title("Sort by");
                mBuilder.items(R.array.sort_by);
                // Preselects the last saved sort choice.
                int selectedIndex = Prefs.getInt(appContext, "selected_index");
                MaterialDialog.ListCallbackSingleChoice singleSelectionListener = new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // The choice is committed synchronously to "ConnectPreferences" before the
                        // branches below reread it through Prefs.getInt.
                        SharedPreferences sp = appContext.getSharedPreferences("ConnectPreferences", 0);
                        Log.e("Utils1", "Saving:" + "selected_index" + ":" + which);
                        SharedPreferences.Editor editor1 = sp.edit();
                        editor1.putInt("selected_index", which);
                        editor1.commit();

                        // Indexes 0 to 6 pick SORT_FIRST to SORT_SEVENTH in order, so choosing row
                        // 2 sorts with SORT_THIRD. Any other index leaves the order as it is and
                        // only refreshes. Returning true accepts the selection.
                        if (Prefs.getInt(appContext, "selected_index") == 0) {
                            Collections.sort(files, VideoComparators.SORT_FIRST);
                        } else if (Prefs.getInt(appContext, "selected_index") == 1) {
                            Collections.sort(files, VideoComparators.SORT_SECOND);
                        } else if (Prefs.getInt(appContext, "selected_index") == 2) {
                            Collections.sort(files, VideoComparators.SORT_THIRD);
                        } else if (Prefs.getInt(appContext, "selected_index") == 3) {
                            Collections.sort(files, VideoComparators.SORT_FOURTH);
                        } else if (Prefs.getInt(appContext, "selected_index") == 4) {
                            Collections.sort(files, VideoComparators.SORT_FIFTH);
                        } else if (Prefs.getInt(appContext, "selected_index") == 5) {
                            Collections.sort(files, VideoComparators.SORT_SIXTH);
                        } else if (Prefs.getInt(appContext, "selected_index") == 6) {
                            Collections.sort(files, VideoComparators.SORT_SEVENTH);
                        } else {
                            imageRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            return true;
                        }
                        imageRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                };
                mBuilder.itemsCallbackSingleChoice(selectedIndex, singleSelectionListener);           //selected_index
                mBuilder.show();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(menuitem);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops the items from being added a second time if the menu is built
        // again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_filie_list_settings, menu);
        // Makes the my_move group visible; the items shown depend on that group in the menu
        // resource.
        menu.setGroupVisible(R.id.my_move, true);
        return super.onCreateOptionsMenu(menu);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void onResume() {
        super.onResume();
    }


    /**
     * Reads the colon-joined field indexes and stores one setting per field. A chosen field stores
     * its own index, 0 to 5, and sets its flag. Every field not chosen stores a fixed value: 10,
     * 20, 30, 40, 50 or 60 for thumbnail, length, extension, resolution, location and size. For
     * example, "0:4" stores thumbnail 0 and location 4, and length 20, extension 30, resolution 40
     * and size 60. The flags are fields of the activity and are written from the background
     * thread.
     */
    public class SaveFieldsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            String[] savedIndexArray = Prefs.getString(appContext, "multiselected_index").split(":");
            Integer[] selectedIndexes = new Integer[savedIndexArray.length];
            for (int i = 0; i < savedIndexArray.length; i++) {
                if (savedIndexArray[i] != null) {
                    selectedIndexes[i] = Integer.parseInt(savedIndexArray[i]);
                    if (selectedIndexes[i] == 0) {
                        Prefs.saveThumbnail(appContext, "thumbnail", selectedIndexes[i]);
                        thumbnailSelected = true;
                    } else if (selectedIndexes[i] == 1) {
                        lengthSelected = true;
                        Prefs.saveLength(appContext, "length", selectedIndexes[i]);
                    } else if (selectedIndexes[i] == 2) {
                        extensionSelected = true;
                        Prefs.saveFileExtension(appContext, "file_extention", selectedIndexes[i]);
                    } else if (selectedIndexes[i] == 3) {
                        resolutionSelected = true;
                        Prefs.saveResolution(appContext, "resolution", selectedIndexes[i]);
                    } else if (selectedIndexes[i] == 4) {
                        locationSelected = true;
                        Prefs.saveLocation(appContext, "location", selectedIndexes[i]);
                    } else if (selectedIndexes[i] == 5) {
                        sizeSelected = true;
                        Prefs.saveSize(appContext, "size", selectedIndexes[i]);
                    }
                }
            }
            // These fallbacks run only after the loop, so a field gets a fixed value only when
            // none of the stored indexes named it.
            if (!thumbnailSelected) {
                Prefs.saveThumbnail(appContext, "thumbnail", 10);
            }
            if (!lengthSelected) {
                Prefs.saveLength(appContext, "length", 20);
            }
            if (!extensionSelected) {
                Prefs.saveFileExtension(appContext, "file_extention", 30);
            }
            if (!resolutionSelected) {
                Prefs.saveResolution(appContext, "resolution", 40);
            }
            if (!locationSelected) {
                Prefs.saveLocation(appContext, "location", 50);
            }
            if (!sizeSelected) {
                Prefs.saveSize(appContext, "size", 60);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void s) {
            super.onPostExecute(s);
            Toast.makeText(getApplicationContext(), "Data Change", Toast.LENGTH_SHORT).show();
            if (Prefs.getFieldSetting(appContext,"location") == 4)
                locationText.setVisibility(View.VISIBLE);
            else locationText.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
