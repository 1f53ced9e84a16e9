/*
 * Robolectric tests that open the amortize screen with a loan in its Intent, draw each of its two
 * chart views onto a canvas that records what is drawn, and check the titles, the number and
 * colour of the line segments and where each balance point sits. Positions are never compared in
 * pixels: each point is taken as a fraction of the span between the first and last point, so the
 * checks hold for any view size.
 */
package com.syralor.autocalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmortizeTest {

    /** A canvas that keeps the lines and texts drawn on it. */
    static class RecordingCanvas extends Canvas {
        final List<float[]> lines = new ArrayList<float[]>();
        final List<String> texts = new ArrayList<String>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // The paint colour is kept as a fifth float so linesIn can pick out one series; the
            // comparison there converts the int colour to float the same way, so equal colours
            // still match.
            lines.add(new float[] {startX, startY, stopX, stopY, paint.getColor()});
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        List<float[]> linesIn(int color) {
            List<float[]> found = new ArrayList<float[]>();
            for (float[] line : lines) {
                if (line[4] == color) found.add(line);
            }
            return found;
        }
    }

    /**
     * The chart is the first child of the layout container, and its size must be positive, since
     * at zero width or height every point lands in one place and the position checks would prove
     * nothing.
     */
    private static RecordingCanvas drawChart(amortize screen, int layoutId) {
        View chart = ((ViewGroup) screen.findViewById(layoutId)).getChildAt(0);
        assertTrue(chart.getWidth() > 0 && chart.getHeight() > 0);
        RecordingCanvas canvas = new RecordingCanvas();
        chart.draw(canvas);
        return canvas;
    }

    @Test
    public void drawsTheChartsOfTheLoanInTheIntent() {
        amortize screen = ScreensTest.open(amortize.class);

        RecordingCanvas payments = drawChart(screen, R.id.graph1);
        assertEquals("Principal/Interest Per Monthly Payment of $456.07", payments.texts.get(0));
        assertTrue(payments.texts.contains("Interest"));
        List<float[]> principal = payments.linesIn(Color.rgb(90, 250, 0));
        List<float[]> interest = payments.linesIn(Color.rgb(200, 50, 0));
        // 48 monthly payments give 48 points, joined by 47 segments in each series.
        assertEquals(47, principal.size());
        assertEquals(47, interest.size());
        // The principal part of each payment grows while the interest part shrinks (y grows downwards).
        assertTrue(principal.get(46)[3] < principal.get(0)[1]);
        // Index 1 is a segment's start y and index 3 its end y, so these compare the last point
        // with the first.
        assertTrue(interest.get(46)[3] > interest.get(0)[1]);

        RecordingCanvas balance = drawChart(screen, R.id.graph2);
        assertEquals("Principal Value (Amount Financed) Remaining", balance.texts.get(0));
        assertEquals(47, balance.lines.size());
        // Each of the 48 points sits where the balance after that many payments puts it.
        double r = 0.00375, pay = 20000 * r / (1 - Math.pow(1 + r, -48));
        // pay is the level payment on 20000 at 0.00375 a month over 48 months, about 456.07 as in
        // the title; the balance after i payments is 20000(1+r)^i less pay((1+r)^i - 1)/r, and
        // first and last are that balance after 0 and 47 payments.
        double first = 20000, last = 20000 * Math.pow(1 + r, 47) - pay * (Math.pow(1 + r, 47) - 1) / r;
        float top = balance.lines.get(0)[1], bottom = balance.lines.get(46)[3];
        for (int i = 1; i < 48; i++) {
            double owed = 20000 * Math.pow(1 + r, i) - pay * (Math.pow(1 + r, i) - 1) / r;
            // Balance and y are both scaled to 0 at the first point and 1 at the last, so a linear
            // mapping from balance to height makes the two fractions equal.
            assertEquals((owed - first) / (last - first), (balance.lines.get(i - 1)[3] - top) / (bottom - top), 1e-4);
        }
    }

    @Test
    public void zeroRateSplitsTheAmountEvenly() {
        Intent loan = new Intent(RuntimeEnvironment.getApplication(), amortize.class)
                .putExtra("Amount", 20000.0).putExtra("Months", 48.0).putExtra("Interest", 0.0);
        amortize screen = Robolectric.buildActivity(amortize.class, loan).setup().get();

        assertEquals("Principal/Interest Per Monthly Payment of $416.67", drawChart(screen, R.id.graph1).texts.get(0));
        // The balance falls by the same 416.67 each month.
        List<float[]> balance = drawChart(screen, R.id.graph2).lines;
        float top = balance.get(0)[1], bottom = balance.get(46)[3];
        for (int i = 1; i < 48; i++) {
            // With a straight-line fall the point after i payments sits i/47 of the way from the
            // top point to the bottom one.
            assertEquals(i / 47.0, (balance.get(i - 1)[3] - top) / (bottom - top), 1e-4);
        }
    }
}
