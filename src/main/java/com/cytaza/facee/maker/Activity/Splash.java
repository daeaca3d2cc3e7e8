/*
 * Shows the splash screen, copies the locally stored ad settings into AdConfig and sends a POST
 * request for remote ad settings whose responses go to SplashStringListener or SplashListener.
 * Whatever the request does, a 3-second timer posted in onResume opens First_Act and closes the
 * splash. onPause, onBackPressed and onDestroy remove every pending callback from the shared
 * handler, so the launch only happens after 3 uninterrupted seconds in the foreground, and each
 * return restarts the full wait.
 */
package com.cytaza.facee.maker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cytaza.facee.maker.R;

import app.listeners.SplashStringListener;
import app.listeners.SplashListener;

import ads.ConfigStore;
import config.AdConfig;
import helper.DbHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Splash extends Activity
{
    public static final int INITIAL_FLAG = 0;
    // Launches made through InterstitialAdManager; from 2 on, each launch goes through the ad dialog.
    public static int navigationCount;
    /**
     * Bound to the main looper so the delayed launch runs on the UI thread and can be cancelled
     * from the lifecycle methods.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public DbHelper dbHelper;

    /**
     * Each row of adview overwrites the same AdConfig fields, so the last row wins, and
     * ConfigStore.readColumns runs once per row; an empty table leaves the fields untouched and
     * never calls it. Reading index 49 needs at least 50 columns, or getString throws.
     */
    public final void loadAdViewData() {
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("select * from adview", null);
        while (cursor.moveToNext()) {
            AdConfig.adviewColumn0=cursor.getString(0);
            AdConfig.adviewColumn1=cursor.getString(1);
            AdConfig.adviewColumn2=cursor.getString(2);
            AdConfig.adviewColumn3=cursor.getString(3);
            AdConfig.adviewColumn4=cursor.getString(4);
            AdConfig.adviewColumn5=cursor.getString(5);
            AdConfig.adviewColumn6=cursor.getString(6);
            AdConfig.adviewColumn7=cursor.getString(7);
            AdConfig.adviewColumn8=cursor.getString(8);
            AdConfig.adviewColumn9=cursor.getString(9);
            AdConfig.adviewColumn10=cursor.getString(10);
            AdConfig.adviewColumn11=cursor.getString(11);
            AdConfig.adviewColumn12=cursor.getString(12);
            AdConfig.adviewColumn13=cursor.getString(13);
            AdConfig.adviewColumn14=cursor.getString(14);
            AdConfig.adviewColumn15=cursor.getString(15);
            AdConfig.adviewColumn16=cursor.getString(16);
            AdConfig.adviewColumn17=cursor.getString(17);
            AdConfig.adviewColumn18=cursor.getString(18);
            AdConfig.adviewColumn19=cursor.getString(19);
            AdConfig.adviewColumn20=cursor.getString(20);
            AdConfig.adviewColumn21=cursor.getString(21);
            AdConfig.adviewColumn22=cursor.getString(22);
            AdConfig.adviewColumn23=cursor.getString(23);
            AdConfig.adviewColumn24=cursor.getString(24);
            AdConfig.adviewColumn25=cursor.getString(25);
            AdConfig.adviewColumn26=cursor.getString(26);
            AdConfig.adviewColumn27=cursor.getString(27);
            AdConfig.adviewColumn28=cursor.getString(28);
            AdConfig.adviewColumn29=cursor.getString(29);
            AdConfig.adviewColumn30=cursor.getString(30);
            AdConfig.adviewColumn31=cursor.getString(31);
            AdConfig.adviewColumn32=cursor.getString(32);
            AdConfig.adviewColumn33=cursor.getString(33);
            AdConfig.adviewColumn34=cursor.getString(34);
            AdConfig.adviewColumn35=cursor.getString(35);
            AdConfig.adviewColumn36=cursor.getString(36);
            AdConfig.adviewColumn37=cursor.getString(37);
            AdConfig.adviewColumn38=cursor.getString(38);
            AdConfig.adviewColumn39=cursor.getString(39);
            AdConfig.adviewColumn40=cursor.getString(40);
            AdConfig.adviewColumn41=cursor.getString(41);
            AdConfig.adviewColumn42=cursor.getString(42);
            AdConfig.adviewColumn43=cursor.getString(43);
            AdConfig.adviewColumn44=cursor.getString(44);
            AdConfig.adviewColumn45=cursor.getString(45);
            AdConfig.adviewColumn46=cursor.getString(46);
            AdConfig.adviewColumn47=cursor.getString(47);
            AdConfig.adviewColumn48=cursor.getString(48);
            cursor.getString(49);
            ConfigStore.readColumns();

        }
        // Closed after the loop.
        cursor.close();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        getWindow().setStatusBarColor(getResources().getColor(R.color.splash));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.splash));
        dbHelper = new DbHelper(Splash.this);
        loadAdViewData();
        StringBuilder builder = new StringBuilder();
        // lookup alphabet: the fixed prefix followed by the characters 161..320
        String alphabet = ")(*&^%$#~!";
        // Adds 160 characters to the 10-character prefix, giving a 170-character alphabet.
        for (int i = 1; i <= 160; i++) {
            alphabet = new StringBuilder().append(alphabet).append((char) (i + 160)).toString();
        }
        String str = "";
        // map each encoded character through the lookup alphabet
        for (int i = 0; i <= 40; i++) {
            int indexOf = alphabet.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00cc\u00bb\u00bd\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9".substring(i, i + 1).charAt(0));
            str = new StringBuilder().append(str).append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_".substring(indexOf, indexOf + 1)).toString();
        }
        // The app's package name is appended after the decoded part.
        StringBuilder url = builder.append(str).append(this.getPackageName());
        // A system property named ad.config.url replaces the built address when it is set; the
        // request is POST and both listeners get this activity.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, System.getProperty("ad.config.url", url.toString()), new SplashStringListener(Splash.this), new SplashListener(Splash.this)));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the pending 3-second launch so backing out does not reopen the app.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the timer when leaving the foreground; onResume will start a full new one.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the 3 seconds always count from the latest return.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Splash.this.startActivity(new Intent(Splash.this, First_Act.class));
                Splash.this.finish();
            }
        }, 3000);
    }
}
