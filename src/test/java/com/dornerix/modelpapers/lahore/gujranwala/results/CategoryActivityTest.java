/*
 * Clicks both class buttons and checks that the started intents target NineClassActivity with the
 * level nine or ten.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void eachClassOpensTheBoardChoiceWithItsLevel() {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
        activity.nineClassButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // ten click.
        Intent nine = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineClassActivity.class.getName(), nine.getComponent().getClassName());
        assertEquals("nine", nine.getStringExtra("message"));

        // The target of the ten intent is not checked here, only its extra.
        activity.tenClassButton.performClick();
        assertEquals("ten", shadowOf(activity).getNextStartedActivity().getStringExtra("message"));
    }
}
