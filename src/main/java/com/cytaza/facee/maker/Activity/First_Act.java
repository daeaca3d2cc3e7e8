/*
 * Start screen that loads a banner ad, requests storage permissions and routes taps on start,
 * rate, share and privacy through one onClick switch. Start hands a Second_Act intent to an
 * InterstitialAdManager, while the other cases build an intent that is launched at the end of the
 * switch. A back press builds a full-screen exit dialog, stores it in a static field and begins
 * loading a native ad for it; the static populateNativeAd fills that dialog, so it depends on the
 * dialog existing first.
 */
package com.cytaza.facee.maker.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.cytaza.facee.maker.R;

import app.listeners.NativeAdErrorListener;
import app.listeners.NativeAdShowTask;

import common.LogBuilder;
import config.AdConfig;
import ads.BannerAdLoader;
import ads.InterstitialAdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class First_Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so the static populateNativeAd and the dialog's button listeners can reach it; it is
     * null until the first back press and replaced by a new dialog on each one.
     */
    public static Dialog exitDialog;
    /**
     * Hold the latest native ad and the views it was bound to; onBackPressed creates a new ad each
     * time and populateNativeAd sets the two layouts.
     */
    public static NativeAd nativeAd;
    public static NativeAdLayout nativeAdLayout;
    public static LinearLayout nativeAdView;
    public InterstitialAdManager startNavigator;
    public TextView startButton;

    @Override
    @SuppressLint({"ShowToast"})
    public void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.fulldialog);
        exitDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // -1 is MATCH_PARENT for both width and height, so the dialog covers the whole window.
        exitDialog.getWindow().setLayout(-1, -1);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dia);
        exitDialog.setCanceledOnTouchOutside(false);
        nativeAd = new NativeAd(this, AdConfig.nativePlacementId);
        NativeAdErrorListener nativeAdErrorListener = new NativeAdErrorListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdErrorListener).build());
        // The delay is 900000 ms, that is 15 minutes, before NativeAdShowTask runs on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new NativeAdShowTask(this), 900000L);
        ((Button) exitDialog.findViewById(R.id.ivNo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                First_Act.exitDialog.dismiss();
            }
        });
        ((Button) exitDialog.findViewById(R.id.ivYes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                First_Act.exitDialog.dismiss();
                First_Act.this.finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Cases that set intent break to the single startActivity at the end; the rate success path
     * and the start case return early because they launch on their own, and unknown ids do
     * nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.pp:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_zoom));
                intent = new Intent(this, Web_View.class);
                break;
            case R.id.rate:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_zoom));
                try {
                    // Tries the store app first through a market URI; if no activity can handle
                    // it, the catch builds a web URL for the same package, which is started after
                    // the switch.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(LogBuilder.of("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString()));
                    break;
                }
            case R.id.share:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_zoom));
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                // The app logo is decoded and written as a PNG to image.png in the external cache
                // directory, replacing any earlier copy; a write failure propagates out of onClick
                // as a RuntimeException.
                File file = new File(getExternalCacheDir() + "/image.png");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.TEXT", LogBuilder.of("Download Latest Hd Video Player app for entertainment and share with your friend https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                // From API 23 the file is shared through FileProvider with the authority package
                // name plus ".provider", which must match a declared provider; older versions pass
                // a plain file URI.
                intent2.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file) : Uri.fromFile(file));
                intent = Intent.createChooser(intent2, "Share Image using");
                break;
            case R.id.start:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_zoom));
                // The intent is handed to startNavigator rather than started here, so whether and
                // when Second_Act opens is up to InterstitialAdManager.
                startNavigator.launchWithInterstitial(new Intent(this, Second_Act.class));
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.first_act);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.splash));
        new BannerAdLoader((RelativeLayout) findViewById(R.id.adMobView11), this).loadFacebookBanner();
        startNavigator = new InterstitialAdManager(this);
        startButton = (TextView) findViewById(R.id.start);
        LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
        LinearLayout share = (LinearLayout) findViewById(R.id.share);
        LinearLayout pp = (LinearLayout) findViewById(R.id.pp);
        startButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top));
        // 0 is PERMISSION_GRANTED, so on API 23 or later the request runs if either storage
        // permission is missing; code 2000 routes the answer to the matching branch of
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0)) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2000);
        }
        TextView textView = (TextView) findViewById(R.id.start);
        this.startButton = textView;
        textView.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.rate)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.share)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.pp)).setOnClickListener(this);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 4 path: a granted first result ends handling, otherwise READ_EXTERNAL_STORAGE alone
        // is requested again under code 1.
        if (requestCode == 4) {
            if (grantResults[0] == 0) {
                return;
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        } else if (requestCode == 2000) {
            // Both permissions start at 0 (granted) and entries from the result overwrite them, so
            // only a permission that came back denied trips the check below.
            HashMap hashMap = new HashMap();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            hashMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
            // An empty grantResults array, which the system delivers when the request is
            // interrupted, skips all handling.
            if (grantResults.length > 0) {
                for (int i2 = 0; i2 < permissions.length; i2++) {
                    hashMap.put(permissions[i2], Integer.valueOf(grantResults[i2]));
                }
                // Example: permissions {READ, WRITE} with results {0, -1} leaves WRITE at -1, so
                // the denial path below is taken.
                if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() != 0 || ((Integer) hashMap.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() != 0) {
                    // The rationale check is true when the user denied without choosing never to
                    // be asked again; then an explanation dialog is shown, otherwise a toast
                    // points to the system settings.
                    if ((Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") : false) || (Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") : false)) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // -1 is DialogInterface.BUTTON_POSITIVE, so this shared listener
                                // acts on OK only and Cancel just closes the dialog.
                                if (i != -1) {
                                    return;
                                }
                                First_Act activity = First_Act.this;
                                int writePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                                int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
                                // Re-checks at click time and re-requests only the permissions
                                // still missing, under code 2000 again so the answer comes back
                                // through this same branch.
                                ArrayList<String> missing = new ArrayList<>();
                                if (writePermission != 0) {
                                    missing.add("android.permission.WRITE_EXTERNAL_STORAGE");
                                }
                                if (readPermission != 0) {
                                    missing.add("android.permission.READ_EXTERNAL_STORAGE");
                                }
                                if (!missing.isEmpty()) {
                                    ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), 2000);
                                }
                            }
                        };
                        new AlertDialog.Builder(this).setMessage("Permission required for this app").setPositiveButton("OK", listener).setNegativeButton("Cancel", listener).create().show();
                        return;
                    }
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    /**
     * Fills the exit dialog's placeholder with an inflated fb_native layout bound to the given ad;
     * exitDialog must already be built and contain fl_adplaceholder and ad_choices_container. The
     * ad is unregistered first so it is not still bound to views from an earlier call.
     */
    public static void populateNativeAd(NativeAd nativeAd2, Activity activity) {
        nativeAd2.unregisterView();
        nativeAdLayout = (NativeAdLayout) exitDialog.findViewById(R.id.fl_adplaceholder);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate((int) R.layout.fb_native, nativeAdLayout, false);
        nativeAdView = linearLayout;
        nativeAdLayout.addView(linearLayout);
        LinearLayout linearLayout2 = (LinearLayout) exitDialog.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd2, nativeAdLayout);
        // The choices container is cleared before the options view goes in at index 0, so it holds
        // one AdOptionsView after each call.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView mediaView2 = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd2.getAdvertiserName());
        textView3.setText(nativeAd2.getAdBodyText());
        textView2.setText(nativeAd2.getAdSocialContext());
        // 0 is VISIBLE and 4 is INVISIBLE, so an ad without a call to action hides the button but
        // keeps its space in the layout.
        button.setVisibility(nativeAd2.hasCallToAction() ? 0 : 4);
        button.setText(nativeAd2.getAdCallToAction());
        textView4.setText(nativeAd2.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately to registerViewForInteraction.
        ArrayList arrayList = new ArrayList();
        arrayList.add(textView);
        arrayList.add(button);
        nativeAd2.registerViewForInteraction(nativeAdView, mediaView2, mediaView, arrayList);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // RESULT_OK (-1) from the activity started with request code 101 closes this screen as
        // well.
        if (i2 == -1 && i == 101) {
            finish();
        }
    }
}
