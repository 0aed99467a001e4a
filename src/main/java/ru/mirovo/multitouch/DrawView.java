/*
 * Custom view that paints the Model's state: the number of stored touches in large outlined text
 * at the centre, and a filled dot with an outline ring at each stored point. setModel must be
 * called before the first draw, because onDraw reads the model without a null check.
 */
package ru.mirovo.multitouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

public class DrawView extends View {
    protected Model model;
    protected Paint fillPaint = new Paint();
    protected Paint strokePaint = new Paint();
    protected Color color1, color2 , textColor;
    protected Paint textPaint;

    public DrawView(Context context) {
        super(context);
    }

    // вывод
    @Override
    protected void onDraw(Canvas canvas) {
        int cnt, i;

        fillPaint.setColor(Color.rgb(40, 20, 5));
        fillPaint.setStrokeWidth(4.0f);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.rgb(37, 22, 3));
        strokePaint.setStrokeWidth(3.0f);

        cnt = model.getCount();

        Log.i("info", "onDraw cnt="+cnt);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(360);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.rgb(120, 70, 8));
        textPaint.setTextAlign(Paint.Align.CENTER);

        int xPos = canvas.getWidth() / 2;
        int yPos = canvas.getHeight() / 2;
        textPaint.getFontMetrics();

        // The count text is centred horizontally at half the width, with its baseline at half the
        // height.
        canvas.drawText("" + model.getCount(), xPos, yPos, textPaint);

        for(i=0;i<cnt;++i) {
            Point p = model.getPoint(i);
            // getPoint returns null for an index out of range, and such slots are logged and
            // skipped.
            if(p == null) {
                Log.w("info", "Point not found");
                continue;
            }
            // A filled dot of radius 10 sits inside a ring of radius 20.
            canvas.drawCircle(p.x, p.y, 10, fillPaint);
            canvas.drawCircle(p.x, p.y, 20, strokePaint);
        }

    }

    // параметры модели
    public void setModel(Model _model) {
        model = _model;
    }

}
