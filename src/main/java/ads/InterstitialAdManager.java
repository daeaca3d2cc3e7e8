/*
 * Drives the interstitial chain and the navigation that waits on it. The constructor records the
 * host Activity in a static field and, when Splash.navigationCount is 2, starts loading the
 * Facebook main id. The listeners then move on through the other Facebook ids, the AdMob units and
 * finally AppLovin. launchWithInterstitial stores the target Intent, which the listeners start on
 * dismissal. At count 2 it shows a blocking dialog and posts a DeferredAction; otherwise it starts
 * the Intent at once.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.Activity.Splash;

import config.AdConfig;
import tasks.DeferredAction;

public final class InterstitialAdManager {

    public InterstitialAd facebookInterstitial;

    public InterstitialAd facebookInterstitialMain;

    public InterstitialAd facebookInterstitialFallback;

    /**
     * InterstitialLoadCallback stores the ad from admobInterstitialId in
     * googleInterstitialSecondary, the ad from admobInterstitialId2 in googleInterstitialTertiary,
     * and the ad from admobInterstitialId3 in this field.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialPrimary;

    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialSecondary;

    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialTertiary;

    public Dialog loadingDialog;

    public static MaxInterstitialAd appLovinInterstitial;

    /**
     * Static, so listeners reach it without a manager reference. Each launchWithInterstitial call
     * overwrites it.
     */
    public static Intent pendingIntent;

    /**
     * Static and overwritten by every constructor call, so all managers and listeners use the
     * newest manager's Activity.
     */
    public static Activity activity;



    public InterstitialAdManager(Activity host) {
        activity = host;


        if (Splash.navigationCount == 2) {
            Activity current = activity;
            InterstitialAdManager interstitialAdManager = this;




            if (!AdConfig.facebookInterstitialId.isEmpty()) {

                interstitialAdManager.facebookInterstitialMain = new InterstitialAd(current, AdConfig.facebookInterstitialId);

                InterstitialAdListener2 interstitialAdListener2 = new InterstitialAdListener2(interstitialAdManager, current, 0);
                interstitialAdManager.facebookInterstitialMain.loadAd(interstitialAdManager.facebookInterstitialMain.buildLoadAdConfig().withAdListener(interstitialAdListener2).build());

            } else {
                interstitialAdManager.loadGoogleInterstitial();
            }
        }
    }

    /**
     * Last step of the interstitial chain, also gated on navigationCount being 2. The new ad
     * replaces the static appLovinInterstitial, and it loads for any switch value except "STOP".
     */
    public static void loadAppLovinInterstitial(Activity activity) {

        // "STOP" turns the AppLovin fallback off
        if (Splash.navigationCount == 2 && !AdConfig.appLovinSwitch.equals("STOP")) {
            if (!AdConfig.appLovinSwitch.isEmpty()) {
                String[] split = AdConfig.appLovinSwitch.split("");
                try {
                    String zero = split[0];
                    String check = split[1];
                    String last = split[2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                appLovinInterstitial = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", activity);
                appLovinInterstitial.setListener(new AppLovinInterstitialListener(activity));
                appLovinInterstitial.loadAd();
            } else {

                appLovinInterstitial = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", activity);
                appLovinInterstitial.setListener(new AppLovinInterstitialListener(activity));
                appLovinInterstitial.loadAd();
            }
        }
    }

    public final void launchWithInterstitial(Intent intent) {
        // The flag is added before the Intent is stored, so a later start from a dismissal
        // listener carries it as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pendingIntent = intent;
        Activity current = InterstitialAdManager.activity;
        if (Splash.navigationCount == 2) {
            this.loadingDialog = new Dialog(current);
            this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View inflate = InterstitialAdManager.activity.getLayoutInflater().inflate(R.layout.dialod_ads, null);
            Rect rect = new Rect();
            InterstitialAdManager.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            this.loadingDialog.setContentView(inflate);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.show();

            // After 2000 ms the DeferredAction runs with this manager, 17 and the Activity
            // captured above. This path leaves navigationCount unchanged.
            new Handler().postDelayed(new DeferredAction(this, 17, current), 2000);
        } else {
            InterstitialAdManager.activity.startActivity(intent);
            // The count rises only on this direct path, so once it reaches 2 every later launch
            // takes the dialog path.
            Splash.navigationCount++;
        }
    }

    /**
     * Start of the AdMob part of the chain, reached when a Facebook id is empty or fails. An empty
     * first AdMob id skips straight to AppLovin.
     */
    public final void loadGoogleInterstitial() {

        if (!AdConfig.admobInterstitialId.isEmpty()) {

            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(InterstitialAdManager.activity, AdConfig.admobInterstitialId, adRequest, new InterstitialLoadCallback(this, 0));
        } else {
            InterstitialAdManager.loadAppLovinInterstitial(InterstitialAdManager.activity);
        }
    }
}
