/*
 * Opens NineClassActivity with a level in the message extra and checks three things: the board
 * buttons send level plus board as the key for SubjectActivity, the year buttons open
 * BoardActivity with a fade, and an unknown level opens nothing.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NineClassActivityTest {

    private NineClassActivity open(String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineClassActivity.class)
                .putExtra("message", level);
        return Robolectric.buildActivity(NineClassActivity.class, intent).setup().get();
    }

    @Test
    public void boardsSendTheirKeyForEachLevel() {
        // Each pass builds a new activity; for example, nine gives ninelahore and ninegujrawala.
        for (String level : new String[]{"nine", "ten"}) {
            NineClassActivity activity = open(level);
            activity.lahoreButton.performClick();
            Intent lahore = shadowOf(activity).getNextStartedActivity();
            assertEquals(SubjectActivity.class.getName(), lahore.getComponent().getClassName());
            assertEquals(level + "lahore", lahore.getStringExtra("message"));
            activity.gujranwalaButton.performClick();
            // The Gujranwala key is spelled gujrawala, the same form that GridviewActivity keys
            // such as tengujrawalaphy use.
            assertEquals(level + "gujrawala", shadowOf(activity).getNextStartedActivity().getStringExtra("message"));
        }
    }

    @Test
    public void yearsOpenTheBoardWithTheFade() {
        NineClassActivity activity = open("nine");
        activity.firstYearButton.performClick();
        // Both taps come first; the shadow queues started activities in order, so the loop reads
        // first year, then second.
        activity.secondYearButton.performClick();
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(BoardActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(R.anim.fadein, started.options.getInt("android:activity.animEnterRes"));
        }
    }

    @Test
    public void anotherLevelOpensNothing() {
        // Only nine and ten are recognised, so both board taps start nothing.
        NineClassActivity activity = open("eleven");
        activity.lahoreButton.performClick();
        activity.gujranwalaButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
