package app.listeners;

import com.cytaza.facee.maker.Activity.Splash;

import m2.p_2.a_2;

/**
 * Keeps the Splash activity passed in for its callback.
 */
public class SplashListener implements a_2 {
    public final Splash splash;

    public SplashListener(Splash splash) {
        this.splash = splash;
    }

}
