/*
 * Launches the app under Robolectric from its manifest's launcher activity, then follows each
 * activity that finishes after starting another, such as a splash screen handing off. After idling
 * the main looper it prints the visible view tree of the last screen, with texts, hints and ids,
 * for a person to read.
 */
package com.renmeza.hotel.roomandant_hotel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: launches the manifest's launcher activity under Robolectric, with App as the
 * Application, against the backend given by -Droomandant.api.url, follows the screens it opens, and prints
 * what the screen shows. Run by name only (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if the manifest has no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<?> cls = Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
        System.out.println("launched " + cls.getName() + " (application " + activity.getApplication().getClass().getName() + ")");
        Intent next;
        // Moves on only while the current activity is finishing and has started another; an
        // activity that stays open ends the loop even if it started something.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("opened " + activity.getClass().getName());
        }
        // The sleep gives background network replies time to post, and idle then runs what they
        // queued on the main thread.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== screen: " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are dropped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of 0 or below, such as View.NO_ID, are skipped since they have no resource entry
        // name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + " \"" + text.getText() + "\"" + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        } else if (!id.isEmpty() && !id.startsWith("action_bar") && !id.equals("content")) {
            // Non-text views print only when they carry an id outside the action bar and the
            // content frame, which keeps framework containers out of the output.
            System.out.println(indent + view.getClass().getSimpleName() + " #" + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
