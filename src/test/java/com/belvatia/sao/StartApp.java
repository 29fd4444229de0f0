/*
 * Launches the app as the launcher would, prints the loading dialog's message, waits for the list
 * to fill, then prints the screen title and each row's name. It asserts nothing, so it fails only
 * when a step throws.
 */
package com.belvatia.sao;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app under Robolectric: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = BelvaTiaAppTest.launch();
        System.out.println(Shadows.shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        RecyclerView list = BelvaTiaAppTest.waitForRows(activity);
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.pisaName)).getText());
        }
    }
}
