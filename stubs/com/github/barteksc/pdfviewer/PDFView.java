/*
 * Stand-in for the PDF renderer's view, written for this project: it renders nothing. load() reads
 * the whole stream and shows a plain page with the number of bytes that arrived; a null stream
 * shows nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only fromStream exists here; the real view also takes files, assets, bytes and URIs, and its
     * Configurator offers options such as defaultPage and onLoad.
     */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {

        private final InputStream stream;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            if (stream == null) {
                return;
            }
            long bytes = 0;
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    bytes += n;
                }
                stream.close();
            } catch (IOException e) {
                // Shows what arrived before the failure.
            }
            setBackgroundColor(Color.WHITE);
            setTextColor(Color.BLACK);
            setText("PDF page: " + bytes + " bytes");
        }
    }
}
