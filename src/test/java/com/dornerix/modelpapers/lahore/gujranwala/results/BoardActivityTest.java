/*
 * Launches BoardActivity under Robolectric and checks the stub banner, the visible action bar and
 * the board name text.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

    @Test
    public void opensWithItsNameBannerAndActionBar() {
        BoardActivity activity = Robolectric.setupActivity(BoardActivity.class);
        RelativeLayout admob = activity.findViewById(R.id.admob);
        // The AdView stub shows the text Ad only after loadAd, so this proves the banner was added
        // and loaded.
        assertEquals("Ad", ((TextView) admob.getChildAt(0)).getText().toString());
        assertTrue(activity.getSupportActionBar().isShowing());
        // Assumes the name TextView is the first child of the view that holds the admob container.
        TextView name = (TextView) ((ViewGroup) admob.getParent()).getChildAt(0);
        assertEquals(activity.getString(R.string.board_text), name.getText().toString());
    }
}
