/*
 * Opens SubjectActivity for the Gujranwala tenth class and checks that every subject button sends
 * the board key plus its subject suffix, which GridviewActivity must resolve to a PDF URL.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {

    @Test
    public void eachSubjectOpensItsPaperAfterTheInterstitial() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("message", "tengujrawala");
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, start).setup().get();
        // The interstitial takes the first tap: nothing starts until its dialog is dismissed.
        activity.bioButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // Buttons and suffixes are paired by index, so their orders must match.
        ImageView[] buttons = {activity.bioButton, activity.chemButton, activity.engButton, activity.islamButton,
                activity.mathButton, activity.phyButton, activity.urduButton, activity.pakButton, activity.comButton};
        String[] suffixes = {"bio", "chem", "eng", "islam", "math", "phy", "urdu", "pak", "com"};
        for (int i = 0; i < buttons.length; i++) {
            // After the dismissal each tap starts its activity at once; for example, the phy
            // button sends tengujrawalaphy.
            buttons[i].performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("tengujrawala" + suffixes[i], intent.getStringExtra("message"));
            // create() alone sets pdfUrl; a null URL fails with the suffix as the message.
            GridviewActivity viewer = Robolectric.buildActivity(GridviewActivity.class, intent).create().get();
            assertNotNull(suffixes[i], viewer.pdfUrl);
        }
    }
}
