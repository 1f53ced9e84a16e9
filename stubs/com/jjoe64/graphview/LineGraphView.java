// Replaces the chart library com.jjoe64.graphview (see GraphView): a line chart that draws its
// title, each series as a line in its colour with the data scaled to the view, and the legend.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LineGraphView extends GraphView {
    private static final int DEFAULT_COLOR = Color.rgb(0, 119, 204);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphView(Context context, String title) {
        super(context, title);
    }

    /**
     * Draws only the title, each series as straight lines scaled to the data's range, and the
     * legend, with no grid or axis labels, unlike the GraphView library, which also draws those.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 14 * getResources().getDisplayMetrics().density;
        float width = getWidth();
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textSize / 5);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, width / 2, textSize, paint);

        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GraphViewSeries s : series) {
            for (GraphViewData d : s.values) {
                minX = Math.min(minX, d.valueX);
                maxX = Math.max(maxX, d.valueX);
                minY = Math.min(minY, d.valueY);
                maxY = Math.max(maxY, d.valueY);
            }
        }
        double rangeX = maxX > minX ? maxX - minX : 1;
        double rangeY = maxY > minY ? maxY - minY : 1;
        float top = textSize * 2;
        float height = getHeight() - top - textSize;

        for (GraphViewSeries s : series) {
            paint.setColor(s.color != null ? s.color : DEFAULT_COLOR);
            for (int i = 1; i < s.values.length; i++) {
                GraphViewData from = s.values[i - 1], to = s.values[i];
                canvas.drawLine((float) ((from.valueX - minX) / rangeX * width),
                        (float) (top + (maxY - from.valueY) / rangeY * height),
                        (float) ((to.valueX - minX) / rangeX * width),
                        (float) (top + (maxY - to.valueY) / rangeY * height), paint);
            }
        }

        if (showLegend) {
            float left = width - legendWidth;
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, width, top + series.size() * textSize * 1.5f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < series.size(); i++) {
                GraphViewSeries s = series.get(i);
                float rowTop = top + i * textSize * 1.5f + textSize / 4;
                paint.setColor(s.color != null ? s.color : DEFAULT_COLOR);
                canvas.drawRect(left + textSize / 4, rowTop, left + textSize, rowTop + textSize * 0.75f, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(s.description, left + textSize * 1.25f, rowTop + textSize * 0.75f, paint);
            }
        }
    }
}
