/*
 * Fills a ViewPager2 with three onboarding pages and a row of dot indicators, then gates entry to
 * First_Act on media read permission. The grant button asks for READ_EXTERNAL_STORAGE below API 33
 * and READ_MEDIA_VIDEO from 33 on, or continues at once if it is already held. The result handler
 * continues on a grant. After a denial it shows a settings dialog when no rationale can be shown.
 * The page callback and updateIndicators keep the active dot and the button label in step. Every
 * path to First_Act goes through launchStartScreen, which hands the intent to an interstitial ad
 * manager.
 */
package com.cytaza.facee.maker.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.Activity.First_Act;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import ads.BannerAdLoader;
import ads.InterstitialAdManager;

import app.media.ui.DialogActionListener;
import app.media.ui.OnboardingAdapter;
import app.media.ui.OnboardingItem;

import listeners.PagerButtonListener;

import onboarding.OnboardingPageCallback;

/**
 * Three-page onboarding that asks for media read access before opening the start screen (First_Act).
 */
public class AllowAccessActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int FIRST_PAGE = 0;
    /**
     * Its item count sets both the number of indicator dots and the last page index that switches
     * the label to Start.
     */
    public OnboardingAdapter pagerAdapter;
    public LinearLayout indicatorsLayout;
    public MaterialButton nextButton;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.grant_accessAABBCC) {
            if (Build.VERSION.SDK_INT < 33) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the permission
                // still has to be requested.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // 123 is the request code that onRequestPermissionsResult matches before
                    // acting.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 123);
                } else {
                    launchStartScreen();
                }
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO"}, 123);
            } else {
                launchStartScreen();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_allow_access);
        new BannerAdLoader(findViewById(R.id.adMobView11), this).startBannerFlow();
        ((Button) findViewById(R.id.grant_accessAABBCC)).setOnClickListener(this);
        this.indicatorsLayout = (LinearLayout) findViewById(R.id.layoutOnboardingIndicatorsAABBCC);
        this.nextButton = (MaterialButton) findViewById(R.id.buttonOnboardingActionAABBCC);
        OnboardingAdapter onboardingAdapter = new OnboardingAdapter();
        ArrayList arrayList = new ArrayList();
        OnboardingItem onboardingItem = new OnboardingItem();
        onboardingItem.title = "Welcome to the App!";
        StringBuilder aegisRuntimeAdapter = new StringBuilder();
        aegisRuntimeAdapter.append("Stunning, beautifully crafted ");
        aegisRuntimeAdapter.append((Object) "HD Video Player");
        aegisRuntimeAdapter.append(" app for android packed with powerful features.");
        onboardingItem.description = aegisRuntimeAdapter.toString();
        onboardingItem.imageRes = R.drawable.mw1;
        OnboardingItem onboardingItem2 = new OnboardingItem();
        onboardingItem2.title = "Our app Contain a lot of Features!!";
        onboardingItem2.description = "Play HD, Full HD, Ultra HD, 4k, 1080p, and all types of video files smoothly in " + ((Object) "HD Video Player");
        onboardingItem2.imageRes = R.drawable.mw2;
        OnboardingItem onboardingItem3 = new OnboardingItem();
        onboardingItem3.title = "We need some access!";
        onboardingItem3.description = "To play video, audio & subtitle, we need access to all files on your device.";
        onboardingItem3.imageRes = R.drawable.mw3;
        arrayList.add(onboardingItem);
        arrayList.add(onboardingItem2);
        arrayList.add(onboardingItem3);
        onboardingAdapter.items = arrayList;
        this.pagerAdapter = onboardingAdapter;
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.onboardingViewPager);
        viewPager2.setAdapter(this.pagerAdapter);
        // One dot per item, three here. Each dot starts inactive and uses WRAP_CONTENT sizing with
        // 8-pixel side margins, from one shared params object.
        ImageView[] imageViewArr = new ImageView[this.pagerAdapter.items.size()];
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(8, 0, 8, 0);
        for (int i = 0; i < imageViewArr.length; i++) {
            imageViewArr[i] = new ImageView(getApplicationContext());
            imageViewArr[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onvboarding_indicator_inactive));
            imageViewArr[i].setLayoutParams(layoutParams);
            this.indicatorsLayout.addView(imageViewArr[i]);
        }
        // Page 0 becomes the active dot, and since 0 is not the last index (2), the button reads
        // Next.
        updateIndicators(0);
        viewPager2.registerOnPageChangeCallback(new OnboardingPageCallback(this));
        this.nextButton.setOnClickListener(new PagerButtonListener(this, viewPager2, 2));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 123) {
            // Only the first result is checked. If the request was cancelled both arrays are
            // empty, neither branch matches, and nothing happens.
            if (iArr.length > 0 && iArr[0] == 0) {
                launchStartScreen();
            } else if (Build.VERSION.SDK_INT >= 23 && strArr.length > 0 && !shouldShowRequestPermissionRationale(strArr[0])
                    && (strArr.length < 2 || !shouldShowRequestPermissionRationale(strArr[1]))) {
                AlertDialog.Builder createAlertDialogBuilder = new AlertDialog.Builder(this);
                createAlertDialogBuilder.setTitle("Change Permissions in Settings");
                createAlertDialogBuilder.setMessage("Click SETTINGS to Manually Set\n\nPermission needed for use this app");
                // With cancel disabled and only a positive button, the dialog closes only through
                // SETTINGS.
                createAlertDialogBuilder.setCancelable(false);
                createAlertDialogBuilder.setPositiveButton("SETTINGS", new DialogActionListener(this, 0));
                createAlertDialogBuilder.create().show();
            }
        }
    }

    public final void launchStartScreen() {
        // A new InterstitialAdManager is created on each call and receives the First_Act intent to
        // launch.
        new InterstitialAdManager(this).launchWithInterstitial(new Intent(this, First_Act.class));
    }

    /**
     * Shows the active drawable only on the dot at index i and the inactive one on the rest; an i
     * outside 0 to count-1 leaves every dot inactive. For example, i = 2 with three items equals
     * size - 1, so the button reads Start, while i = 0 or 1 gives Next.
     */
    public final void updateIndicators(int i) {
        int childCount = this.indicatorsLayout.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            ImageView imageView = (ImageView) this.indicatorsLayout.getChildAt(i2);
            if (i2 == i) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_indicator_active));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onvboarding_indicator_inactive));
            }
        }
        if (i == this.pagerAdapter.items.size() - 1) {
            this.nextButton.setText("Start");
        } else {
            this.nextButton.setText("Next");
        }
    }
}
