/*
 * Follows a cold start: the package's launch intent resolves to Splash, which opens First_Act
 * after a delay and finishes itself. The two idles bound that delay: nothing has started after 2
 * s, and First_Act has by 3.5 s.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Adsutil.ApplicationClassSAQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherStartsSplashWhichOpensFirstActAfterItsDelay() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationClassSAQ);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        // Built from the launch intent itself, as the launcher would start it.
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Splash is finishing after the start, so it does not stay under First_Act in the back
        // stack.
        assertEquals(First_Act.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
