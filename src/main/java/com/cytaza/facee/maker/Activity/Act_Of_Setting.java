/*
 * Settings screen that loads a native ad, styles the toolbar and status bar, and shows two stored
 * preferences as check boxes. Click handling is handed to separate listener classes, and a back
 * press returns a result to the caller instead of only closing.
 */
package com.cytaza.facee.maker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cytaza.facee.maker.R;

import app.listeners.AutoRotateCheckListener;
import app.listeners.AutoRotateToggleListener;
import app.listeners.BaseActivity;
import app.listeners.LastPlayedCheckListener;
import app.listeners.LastPlayedToggleListener;
import app.listeners.ResumeDialogListener;

import ads.NativeAdHelper;

import utils.Prefs;

public class Act_Of_Setting extends BaseActivity {
    public RelativeLayout lastPlayLayout, folderLayout, resumeLayout;
    public CheckBox lastPlayCheck, folderCheck;

    @Override
    public void onBackPressed() {
        Log.d("TAG", "onBackPressed: false");
        // The caller receives RESULT_OK (-1) with extra "a" set to false, because setResult runs
        // before super.onBackPressed finishes the activity.
        Intent i = new Intent();
        i.putExtra("a", false);
        setResult(-1, i);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_setting);
        NativeAdHelper.loadFacebookNativeAd(this);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) this.toolbar.findViewById(R.id.tv_tital)).setText(getResources().getString(R.string.tital_settings));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white_);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // the storage state is read but its result is not acted on
        Environment.getExternalStorageState().equals("mounted");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; without it the status bar color
        // set on the next line has no effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimaryDark));

        lastPlayLayout = (RelativeLayout) findViewById(R.id.last_play);
        folderLayout = (RelativeLayout) findViewById(R.id.folder_layout);
        lastPlayCheck = (CheckBox) findViewById(R.id.last_check);
        folderCheck = (CheckBox) findViewById(R.id.check_folders);
        resumeLayout = (RelativeLayout) findViewById(R.id.resume_layout);

        // The two check boxes read their prefs in opposite senses: last_played is checked unless
        // it equals "0", while AUTO_ROTATED1 is checked only when it equals "0".
        lastPlayCheck.setChecked(!Prefs.getString(getApplicationContext(), "last_played").equals("0"));
        folderCheck.setChecked(Prefs.getString(getApplicationContext(), "AUTO_ROTATED1").equals("0"));

        // Each check box and its surrounding row get separate listener objects, so a tap on either
        // is handled; every listener is built with this activity, through which it can reach the
        // public view fields.
        lastPlayCheck.setOnClickListener(new LastPlayedToggleListener(this));
        lastPlayLayout.setOnClickListener(new LastPlayedCheckListener(this));
        folderCheck.setOnClickListener(new AutoRotateToggleListener(this));
        folderLayout.setOnClickListener(new AutoRotateCheckListener(this));
        resumeLayout.setOnClickListener(new ResumeDialogListener(this));
    }
}
