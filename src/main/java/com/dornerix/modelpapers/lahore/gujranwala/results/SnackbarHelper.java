/*
 * Shows a message in a Snackbar that stays until its red OK action is tapped, with yellow text of
 * up to five lines.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

public class SnackbarHelper {

    public static void showSnackbar( Context context, View view, String message) {

        // LENGTH_INDEFINITE keeps the Snackbar shown until it is dismissed, which the OK listener
        // does.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // The message TextView is found by the design library's snackbar_text id so that it can be
        // recolored.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        textView.setMaxLines(5);
        snackbar.show();
    }
}
