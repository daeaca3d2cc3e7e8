/*
 * Offers two choices, and each one shows a "Please wait" spinner for 1.5 seconds and then opens
 * Third_Act through InterstitialAdManager, passing A1 as 1 or 2. A native ad is loaded when the
 * screen opens, and Third_Act chooses its text from that A1 value.
 */
package com.cytaza.facee.maker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cytaza.facee.maker.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;
import ads.NativeAdHelper;

import com.kaopiz.kprogresshud.KProgressHUD;

public class Second_Act extends AppCompatActivity {
    /**
     * Created once in onCreate and shared by both click handlers.
     */
    public InterstitialAdManager navigator;
    /**
     * Tapping it sends A1 = 1.
     */
    public TextView fourKText;
    /**
     * Tapping it sends A1 = 2.
     */
    public TextView threeGpText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_second);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.splash));
        NativeAdHelper.loadFacebookNativeAd(Second_Act.this);

        navigator = new InterstitialAdManager(Second_Act.this);

        fourKText = (TextView)findViewById(R.id.four_k);
        threeGpText = (TextView)findViewById(R.id.three_gp);

        fourKText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The zoom animation is only visual; the delayed launch does not wait for it to
                // finish.
                view.startAnimation(AnimationUtils.loadAnimation(Second_Act.this, R.anim.click_zoom));
                final KProgressHUD pd = KProgressHUD.create(Second_Act.this);
                pd.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                pd.setLabel("Please wait");
                pd.setMaxProgress(100);
                pd.show();
                Handler handler = new Handler();
                // After 1500 ms the spinner closes and the launch is handed to the ad manager
                // instead of a plain startActivity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Intent intent = new Intent(Second_Act.this, Third_Act.class);
                        // Third_Act reads A1 to pick its text; 1 gives the 4K wording.
                        intent.putExtra("A1",1);
                        navigator.launchWithInterstitial(intent);

                    }
                }, 1500);

            }
        });

        threeGpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Second_Act.this, R.anim.click_zoom));
                final KProgressHUD pd = KProgressHUD.create(Second_Act.this);
                pd.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                pd.setLabel("Please wait");
                pd.setMaxProgress(100);
                pd.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Intent intent = new Intent(Second_Act.this, Third_Act.class);
                        // 2 gives the 3GP wording in Third_Act.
                        intent.putExtra("A1",2);
                        navigator.launchWithInterstitial(intent);
                    }
                }, 1500);
            }
        });

    }

}
