/*
 * Drives the app's screens under Robolectric: the launcher activity's loading dialog and list, row
 * taps and drags, the player screen and its search button, the floating button and the menu.
 * Helpers launch the activity the manifest marks as launcher and pump the main looper until rows
 * appear. Another helper opens a started Intent as a real activity after checking that it targets
 * the expected class. Tests chain screens by taking the Intent one screen started from its shadow
 * and building the next activity from it, so extras set by one screen are read by the next.
 */
package com.belvatia.sao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BelvaTiaAppTest {

    /** Starts the launcher activity that the manifest names, as the home screen would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolves ACTION_MAIN with CATEGORY_LAUNCHER inside the app's own package, so no activity
        // class is hard-coded; with no launcher declared, resolveActivity gives null and the next
        // line throws NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, and the activity receives
        // the same main Intent as its launch Intent.
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** Idles the main looper until the ten-second loading has filled the list, or 20 seconds pass. */
    static RecyclerView waitForRows(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.pisaList);
        // The real sleep lets other threads run, while idleFor runs main-looper messages due
        // within each 100 ms step, so a message delayed ten seconds comes due after about 100
        // rounds; an empty list is still returned for the caller's assertions to catch.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list;
    }

    static String[] names() {
        // Names come from the string-array resource, so the tests follow whatever the app ships
        // instead of fixed strings.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.nama);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The started Intent must name this class; an implicit Intent has no component and throws
        // NullPointerException here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the view receiving the event, and both down time and event
        // time are the current uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void mainScreenLoadsThenListsEveryName() throws Exception {
        Activity activity = launch();
        // The dialog must already be showing straight after setup(), before any looper idling,
        // which is why this check comes before waitForRows.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage());

        RecyclerView list = waitForRows(activity);
        String[] names = names();
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.pisaName)).getText());
        }
        assertFalse(loading.isShowing());
    }

    @Test
    public void rotatingWhileLoadingLeavesTheOldScreenAlone() throws Exception {
        ActivityController<BelvaTiaMainActivity> main = Robolectric.buildActivity(BelvaTiaMainActivity.class).setup();
        BelvaTiaMainActivity old = main.get();
        // recreate() destroys the old activity and builds a new one in the same controller, so the
        // old dialog must already be hidden and main.get() now gives the new instance.
        main.recreate();
        assertFalse(old.loadingDialog.isShowing());

        assertEquals(names().length, waitForRows(main.get()).getChildCount());
        // Only the new activity may receive the loaded rows; the old list must never get an
        // adapter.
        assertNull(((RecyclerView) old.findViewById(R.id.pisaList)).getAdapter());
    }

    @Test
    public void tappingARowOpensThePlayerWithItsText() throws Exception {
        Activity activity = launch();
        RecyclerView list = waitForRows(activity);
        View row = list.getChildAt(1);
        // Aims at the centre of the second row in list coordinates; a row with top 100 and height
        // 50 gives y = 125.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Down and up at one point, with no move and no looper time passing, form a single tap
        // rather than a long press.
        touch(list, MotionEvent.ACTION_UP, x, y);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The id extra is the position as a string, which is why asset 1.txt is checked below.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals(names()[1], intent.getStringExtra("name"));
        PisaPlayerMusic player = open(PisaPlayerMusic.class, intent);
        assertEquals(names()[1], player.getTitle());
        try (InputStream text = player.getAssets().open("1.txt")) {
            assertEquals(new String(text.readAllBytes(), StandardCharsets.UTF_8),
                    ((TextView) player.findViewById(R.id.pisaText)).getText().toString());
        }
    }

    @Test
    public void draggingAcrossRowsOpensNothing() throws Exception {
        Activity activity = launch();
        RecyclerView list = waitForRows(activity);
        float x = list.getChildAt(0).getWidth() / 2f;
        // The gesture runs from 2 px above row 0's bottom to 2 px above row 2's bottom, the height
        // of rows 1 and 2 together and far past touch slop, so the detector sees a scroll and
        // nothing may start.
        touch(list, MotionEvent.ACTION_DOWN, x, list.getChildAt(0).getBottom() - 2);
        touch(list, MotionEvent.ACTION_MOVE, x, list.getChildAt(2).getBottom() - 2);
        touch(list, MotionEvent.ACTION_UP, x, list.getChildAt(2).getBottom() - 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playerButtonSearchesForTheName() {
        String name = names()[2];
        // Builds the player straight from the extras a row tap would set, skipping the main
        // screen.
        Intent play = new Intent().putExtra("id", "2").putExtra("name", name);
        PisaPlayerMusic player = Robolectric.buildActivity(PisaPlayerMusic.class, play).setup().get();
        player.findViewById(R.id.pisaButton).performClick();

        Intent intent = shadowOf(player).getNextStartedActivity();
        // The web screen receives the name under the key id, not name.
        assertEquals(name, intent.getStringExtra("id"));
        WebView web = open(BelvaTiaWebView.class, intent).findViewById(R.id.pisaWeb);
        // The URL must match exactly as concatenated, with its spaces left unencoded.
        assertEquals("https://soundcloud.com/search?q=Sword art Online - " + name,
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void floatingButtonOpensTheMusicLink() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.fab).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The floating button must open the Music string resource through ACTION_VIEW instead of
        // an in-app screen.
        assertEquals(activity.getString(R.string.Music), intent.getDataString());
    }

    @Test
    public void menuOpensMoreAppWithUpArrow() throws Exception {
        Activity activity = launch();
        // clickMenuItem returns the activity's result for the selection, so the tentangku item
        // must be handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.tentangku));

        MoreApp more = open(MoreApp.class, shadowOf(activity).getNextStartedActivity());
        assertTrue((more.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio&hl=in",
                shadowOf((WebView) more.findViewById(R.id.about)).getLastLoadedUrl());
    }
}
