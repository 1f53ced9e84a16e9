// Replaces the chart library com.jjoe64.graphview: the registry serves only its 4.x release, which
// has none of the classes this app calls. Written from the app's callers, with only the members
// that they use. A chart View holding its title, its data series and its legend settings.
package com.jjoe64.graphview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain View here, unlike the library's GraphView, which is a LinearLayout holding separate
 * label and chart child views.
 */
public abstract class GraphView extends View {

    /** One point of a series. */
    public static class GraphViewData {
        final double valueX;
        final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }

    /** A named series of points, drawn in its colour, or in the default colour when that is null. */
    public static class GraphViewSeries {
        final String description;
        final Integer color;
        final GraphViewData[] values;

        public GraphViewSeries(String description, Integer color, GraphViewData[] values) {
            this.description = description;
            this.color = color;
            this.values = values;
        }
    }

    protected final String title;
    protected final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
    protected boolean showLegend;
    protected float legendWidth = 120f;

    public GraphView(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void addSeries(GraphViewSeries newSeries) {
        series.add(newSeries);
        invalidate();
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
        invalidate();
    }

    public void setLegendWidth(float legendWidth) {
        this.legendWidth = legendWidth;
        invalidate();
    }
}
