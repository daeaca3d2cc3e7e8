package app.listeners;

import com.cytaza.facee.maker.Activity.Splash;

import m2.p_2.b_2;

/**
 * Keeps the Splash activity passed in for its callback.
 */
public class SplashStringListener implements b_2<String> {
    public final Splash splash;

    public SplashStringListener(Splash splash) {
        this.splash = splash;
    }

}
