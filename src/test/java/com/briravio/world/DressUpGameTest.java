/*
 * Checks the app's behaviour through AppLauncher: each test launches the title activity, mostly
 * taps next to reach the dress-up screen, then clicks views and inspects what changed. A listener
 * set before each test records every MediaPlayer created, and assertClickPlayed consumes that
 * record, so tests clear it after setup clicks they do not check. Images are compared by resource
 * entry name through shown, and views that must not change by drawable identity.
 */
package com.briravio.world;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The jobs of shared/JOBS.md, run through the app as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class DressUpGameTest {
    /**
     * Filled by the create listener; emptied by assertClickPlayed or directly by tests.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordPlayers() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Exactly one player was made since the last check, for the click, and it was started. */
    private void assertClickPlayed() {
        // Exactly one: two clicks since the last clear, or a click with no sound, fail here.
        assertEquals(1, players.size());
        assertEquals(AppLauncher.CLICK, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Clearing makes the next check count only players created after this one.
        players.clear();
    }

    private Activity tapNext() throws Exception {
        Activity title = AppLauncher.launch();
        title.findViewById(R.id.next).performClick();
        // Starts the activity the next click asked for, as the launcher flow would.
        return AppLauncher.start(shadowOf(title).getNextStartedActivity());
    }

    /** The drawable entry an ImageView shows, so that an id that R.java and the package disagree on fails. */
    private static String shown(ImageView view) {
        // getCreatedFromResId gives the id the drawable was loaded from; its entry name, e.g.
        // "outfit3", is compared rather than the id.
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launcherOpensTitleScreenWithNext() throws Exception {
        Activity title = AppLauncher.launch();
        assertTrue(title instanceof SandysFashionExpressActivity);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, title.getRequestedOrientation());
        assertEquals("Next", ((Button) title.findViewById(R.id.next)).getText().toString());
    }

    @Test
    public void nextPlaysClickAndOpensDressUpScreenFullScreenWithoutTitle() throws Exception {
        // With checking on, starting an activity missing from the manifest throws, so the menu's
        // declaration is tested.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity menu = tapNext();
        assertClickPlayed();
        assertTrue(menu instanceof SandysMenu);
        assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The fullscreen flag is one bit of the window flags, so it is tested by mask.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, menu.getRequestedOrientation());
        assertNotNull(menu.findViewById(R.id.horizontalScrollView1));
    }

    @Test
    public void outfitThumbnailsDressTheDollAndLeaveTheBase() throws Exception {
        Activity menu = tapNext();
        // Drops the player from the next tap so only the thumbnail's click is counted.
        players.clear();
        ImageView base = menu.findViewById(R.id.IVdisplay);
        ImageView outfit = menu.findViewById(R.id.IVdisplay2);
        Drawable baseBefore = base.getDrawable();
        menu.findViewById(R.id.IVL2image3).performClick();
        // Kept before assertClickPlayed clears the list, to check its state after playback.
        ShadowMediaPlayer click = players.get(0);
        assertClickPlayed();
        assertEquals("outfit3", shown(outfit));
        // Advancing 40 ms matches the 40 ms duration registered for the click in launch, so
        // playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals("the click's player is released once it has played", ShadowMediaPlayer.State.END, click.getState());
        menu.findViewById(R.id.IVL2image12).performClick();
        assertEquals("outfit12", shown(outfit));
        // Same object, not just same resource: the outfit taps never touched the base view.
        assertSame(baseBefore, base.getDrawable());
    }

    @Test
    public void baseThumbnailsChangeTheBaseAndLeaveTheOutfit() throws Exception {
        Activity menu = tapNext();
        ImageView base = menu.findViewById(R.id.IVdisplay);
        ImageView outfit = menu.findViewById(R.id.IVdisplay2);
        // Picks an outfit first so there is a known outfit drawable to compare later.
        menu.findViewById(R.id.IVL2image5).performClick();
        Drawable outfitBefore = outfit.getDrawable();
        // Cleared after the outfit tap so only the base tap's player is checked.
        players.clear();
        menu.findViewById(R.id.IVimage7).performClick();
        assertClickPlayed();
        assertEquals("base7", shown(base));
        menu.findViewById(R.id.IVimage1).performClick();
        assertEquals("base1", shown(base));
        assertSame(outfitBefore, outfit.getDrawable());
    }

    @Test
    public void moreGamesPlaysClickAndOpensTheStoreSearch() throws Exception {
        Activity menu = tapNext();
        players.clear();
        menu.findViewById(R.id.moregamesbutton).performClick();
        assertClickPlayed();
        // The more-games click's intent is not resolved by the app; the shadow only records it.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://search?q=examplestudio&c=apps"), started.getData());
    }
}
