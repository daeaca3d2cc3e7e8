package com.cytaza.facee.maker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cytaza.facee.maker.R;

import f.f_2;

import helper.StartNavigator;
import helper.ThemeHelper;

import r8.e_2;

/**
 * Reached from Second_Act with A1 set to 1 or 2. Enter opens Main_Act after 1500 ms, and each tap
 * posts its own launch.
 */
public class Third_Act extends f_2 {
    public StartNavigator navigator;
    public TextView enterText;
    public TextView ajText;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_act);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.splash));
        enterText = (TextView)findViewById(R.id.enter);
        ajText = (TextView)findViewById(R.id.aj);

        // getExtras() is null when the Intent has no extras, and that throws here. A missing A1
        // reads as 0 and leaves the layout's text unchanged.
        int rcvData = getIntent().getExtras().getInt("A1");
        if(rcvData == 1)
        {
            ajText.setText("Enter Window To 4k Video Player\nAnd Lot's of Fun...");
        }
        else if(rcvData == 2)
        {
            ajText.setText("Enter Window To 3Gp Video Player\nAnd Lot's of Fun...");
        }
        navigator = new StartNavigator(Third_Act.this);
        ThemeHelper.apply(Third_Act.this);

        enterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(AnimationUtils.loadAnimation(Third_Act.this, R.anim.click_zoom));
                final e_2 pd = new e_2(Third_Act.this);
                pd.c(1);
                pd.b("Please wait");
                pd.f = 100;
                pd.d();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pd.a();
                        Intent intent = new Intent(Third_Act.this, Main_Act.class);
                        navigator.start(intent);

                    }
                }, 1500);

            }
        });

    }
}
