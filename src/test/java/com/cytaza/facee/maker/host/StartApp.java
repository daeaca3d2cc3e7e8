package com.cytaza.facee.maker.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.AdConfigServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app in Robolectric as a device would. The Application starts, then the
 * launcher from the manifest (or -Dactivity=.Activity.Main_Act with -Dextras=name=text,count:int=3),
 * and each screen the app opens by itself, the main looper running 4 s at each. It prints the screen
 * that shows, with the texts of its visible views, and writes it to target/start/NAME.png.
 * -Dmedia=FOLDER makes that folder's video files known to the device's media store and media player,
 * and grants the storage permissions as a user would. -Dclick=id1,id2 clicks the views of those
 * resource id names in turn on the screen that shows, each screen a click opens followed the same way.
 * Splash's config request goes to the stand-in of the ad-config server (stubs/configserver).
 * Run: mvn -B test -Dtest=StartApp [-Dactivity=...] [-Dextras=...] [-Dmedia=...] [-Dclick=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // lifecycle-process's initializer runs as on a device (Robolectric makes providers only when asked)
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        String media = System.getProperty("media", "");
        if (!media.isEmpty()) {
            DeviceMedia.install(new File(media));
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_PHONE_STATE");
        }
        String name = System.getProperty("activity", "");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!name.isEmpty()) {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.isEmpty()) continue;
                String[] kv = extra.split("=", 2);
                if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        HttpServer configServer = AdConfigServer.start();
        String closedPort = System.setProperty("ad.config.url", AdConfigServer.CONFIG_URL);
        Iterator<String> clicks = Arrays.stream(System.getProperty("click", "").split(",")).filter(id -> !id.isEmpty()).iterator();
        Activity screen = null;
        try {
            for (int i = 0; i < 20 && (intent != null || clicks.hasNext()); i++) {
                if (intent != null) {
                    screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().get();
                    System.out.println("Started: " + screen.getClass().getName());
                } else {
                    String id = clicks.next();
                    View view = screen.findViewById(screen.getResources().getIdentifier(id, "id", app.getPackageName()));
                    if (view == null) throw new IllegalArgumentException("No view " + id + " on " + screen.getClass().getName());
                    System.out.println("Clicked: " + id);
                    view.performClick();
                }
                // 4 s in step with the clock, as on a device: replies of other threads (the config request) arrive meanwhile
                for (int step = 0; step < 40; step++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(100);
                }
                intent = shadowOf(app).getNextStartedActivity();
                // what a device answers outside the app (a permission request, a chooser) is printed, not followed
                while (intent != null && intent.getComponent() == null) {
                    System.out.println("Asked: " + intent.getAction());
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            configServer.stop(0);
            System.setProperty("ad.config.url", closedPort);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Showing: " + screen.getClass().getName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof WebView) {
            System.out.println("  WebView: " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
