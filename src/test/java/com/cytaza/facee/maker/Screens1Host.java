package com.cytaza.facee.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cytaza.facee.maker.host.DeviceMedia;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the screens tests: device media, FileProvider's roots, and waiting for work on other threads. */
final class Screens1Host {
    private Screens1Host() {
    }

    /** Movies: a.3gp (2 KB, 60 s), b.mp4 (1 KB, 70 s), c.mkv (3 KB, 80 s); Camera: d.mp4. */
    static void installMedia(File root) throws Exception {
        File movies = new File(root, "Movies"), camera = new File(root, "Camera");
        DeviceMedia.createVideos(movies, "b.mp4", "a.3gp", "c.mkv");
        DeviceMedia.createVideos(camera, "d.mp4");
        DeviceMedia.install(movies, camera);
    }

    /** FileProvider keeps the storage folders of the first test that used it, and each test has its own: forgets them. */
    static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Runs the main looper until the condition holds (background threads post their results to it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
