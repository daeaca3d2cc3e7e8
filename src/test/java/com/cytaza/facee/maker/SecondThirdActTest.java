/*
 * Follows Second_Act's 4K and 3GP buttons to Third_Act and on to Main_Act. Each click shows a
 * progress dialog that closes before the next screen starts, and Third_Act's text follows the
 * choice. The run's third launch waits through the interstitial step.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytaza.facee.maker.Activity.Main_Act;
import com.cytaza.facee.maker.Activity.Second_Act;
import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Activity.Third_Act;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecondThirdActTest {

    /**
     * The dialog must show right after the click and be gone after 1.5 s of main-looper time, and
     * only then is the started intent read.
     */
    private Intent waitAndGetStarted(android.app.Activity from) {
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(hud.isShowing());
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void fourKAnd3gpLeadThroughThirdScreenToTheAlbums() {
        // Counting from zero, four_k is launch 1, three_gp is launch 2 and enter is launch 3, the
        // one with the interstitial.
        Splash.navigationCount = 0;
        Second_Act second = Robolectric.buildActivity(Second_Act.class).setup().get();
        second.findViewById(R.id.four_k).performClick();
        Intent fourK = waitAndGetStarted(second);
        assertEquals(Third_Act.class.getName(), fourK.getComponent().getClassName());
        second.findViewById(R.id.three_gp).performClick();
        Intent threeGp = waitAndGetStarted(second);
        // The 3GP choice is told apart by the extra A1 = 2.
        assertEquals(2, threeGp.getIntExtra("A1", 0));

        Third_Act third = Robolectric.buildActivity(Third_Act.class, fourK).setup().get();
        assertEquals("Enter Window To 4k Video Player\nAnd Lot's of Fun...", ((TextView) third.findViewById(R.id.aj)).getText().toString());
        Third_Act third3gp = Robolectric.buildActivity(Third_Act.class, threeGp).setup().get();
        assertEquals("Enter Window To 3Gp Video Player\nAnd Lot's of Fun...", ((TextView) third3gp.findViewById(R.id.aj)).getText().toString());
        // The third launch of the run comes with the interstitial step (a 2 s wait, then the screen).
        third3gp.findViewById(R.id.enter).performClick();
        // 4 s of looper time covers the 2 s wait with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Main_Act.class.getName(), shadowOf(third3gp).getNextStartedActivity().getComponent().getClassName());
    }
}
