/*
 * Taps every CSS list row in turn and checks that the key sent matches paperKeys and that
 * GridviewActivity resolves it to a PDF URL.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CSSPapersTest {

    @Test
    public void eachEntryOpensAPaperThatTheViewerFinds() {
        CSSPapers activity = Robolectric.setupActivity(CSSPapers.class);
        ListView list = activity.paperList;
        assertEquals(52, list.getCount());
        assertEquals(52, activity.paperKeys.length);
        for (int i = 0; i < list.getCount(); i++) {
            // Passes position i and id i; the listener needs no row view.
            list.performItemClick(null, i, i);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(activity.paperKeys[i], intent.getStringExtra("message"));
            // Only create() runs, which is enough for pdfUrl to be set from the extra; the key
            // serves as the failure message.
            GridviewActivity viewer = Robolectric.buildActivity(GridviewActivity.class, intent).create().get();
            assertNotNull(intent.getStringExtra("message"), viewer.pdfUrl);
        }
    }
}
