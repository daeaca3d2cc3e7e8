/*
 * Shows a message chosen by the A1 extra from Second_Act and, when the enter button is tapped,
 * shows a "Please wait" spinner for 1.5 seconds and then opens Main_Act through
 * InterstitialAdManager. A native ad is loaded when the screen opens.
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

public class Third_Act extends AppCompatActivity {
    public InterstitialAdManager navigator;
    public TextView enterText;
    public TextView ajText;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_act);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.splash));
        enterText = (TextView)findViewById(R.id.enter);
        ajText = (TextView)findViewById(R.id.aj);

        // getExtras() must not be null, so this screen expects to be opened with A1; any value
        // other than 1 or 2 leaves the layout's own text.
        int rcvData = getIntent().getExtras().getInt("A1");
        if(rcvData == 1)
        {
            ajText.setText("Enter Window To 4k Video Player\nAnd Lot's of Fun...");
        }
        else if(rcvData == 2)
        {
            ajText.setText("Enter Window To 3Gp Video Player\nAnd Lot's of Fun...");
        }
        // Made after the text is set and used only by the enter button.
        navigator = new InterstitialAdManager(Third_Act.this);
        NativeAdHelper.loadFacebookNativeAd(Third_Act.this);

        enterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(AnimationUtils.loadAnimation(Third_Act.this, R.anim.click_zoom));
                final KProgressHUD pd = KProgressHUD.create(Third_Act.this);
                pd.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                pd.setLabel("Please wait");
                pd.setMaxProgress(100);
                pd.show();
                Handler handler = new Handler();
                // After 1500 ms the spinner closes and the ad manager performs the launch of
                // Main_Act.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Intent intent = new Intent(Third_Act.this, Main_Act.class);
                        navigator.launchWithInterstitial(intent);

                    }
                }, 1500);

            }
        });

    }
}
