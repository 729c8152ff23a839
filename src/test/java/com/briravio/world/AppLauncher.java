/*
 * Runs the app under Robolectric from its launcher entry point and saves a picture of the screen
 * it reaches. launch registers the click sound with the MediaPlayer shadow, resolves the
 * MAIN/LAUNCHER activity and passes it to start, which builds and sets up whatever activity an
 * intent resolves to. The start test then clicks the ids from the taps property in order,
 * following each activity a click starts when the app resolves it, and finally draws the window to
 * a PNG.
 */
package com.briravio.world;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: runs the app in Robolectric, its host here, as a phone's launcher would, taps the views
 * named in -Dtaps (ids, comma-separated) and writes what the screen then shows to target/screen.png.
 * Not a test (surefire's default names leave it out): mvn test -Dtest=AppLauncher -Dtaps=next,IVimage3
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Tests compare each created player's data source with this value, and launch registers it.
     */
    static final DataSource CLICK = DataSource.toDataSource("android.resource://com.briravio.world/" + R.raw.click);

    /** Resolves the intent among the manifest's activities, as startActivity does, and starts that one. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT; if nothing
        // resolves, info is null and the next line throws NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // setup() drives the activity through creation to resumed and visible before it is
        // returned.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, as a launcher does. */
    static Activity launch() throws ClassNotFoundException {
        // Host setup: Robolectric's MediaPlayer returns a player only for a data source it is told of.
        ShadowMediaPlayer.addMediaInfo(CLICK, new ShadowMediaPlayer.MediaInfo(40, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.briravio.world");
        // Flags 0, because a launcher activity need not declare CATEGORY_DEFAULT.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Naming the class makes the intent explicit, so start's MATCH_DEFAULT_ONLY lookup still
        // finds the activity.
        return start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // With no property the split yields one empty string; "next,,IVimage3" taps next, skips
        // the blank, then taps IVimage3.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            // An unknown name gives identifier 0, findViewById returns null and performClick
            // throws.
            screen.findViewById(screen.getResources().getIdentifier(tap, "id", screen.getPackageName())).performClick();
            // Takes the intent that click recorded, or null if it started nothing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) continue;
            // Only intents the package manager resolves are started here; others, such as a view
            // intent, are printed.
            if (screen.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY) != null) screen = start(next);
            else System.out.println("started outside the app: " + next.toUri(0));
        }
        // Runs work the clicks posted to the main thread so the drawing shows its effects.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // NATIVE graphics mode makes the draw below produce real pixels at the decor view's
        // laid-out size.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
