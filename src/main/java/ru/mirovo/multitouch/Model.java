/*
 * Stores up to ten touches as id, x, y triples in a flat array, plus a count of used slots.
 */
package ru.mirovo.multitouch;

import android.graphics.Point;
import android.util.Log;

// модель
public class Model {
    // данные по текущим точкам
    // 10 пальцев - 30 ячеек
    int count = 0;
    /**
     * Slot n occupies indices 3n to 3n+2. For example, slot 2 holds id, x and y at 6, 7 and 8.
     */
    int[] points = new int[30];

    protected int getCount() {
        return count;
    }

    protected void reset() {
        count = 0;
        Log.i("info", "reset");
    }

    protected void addTouch(int n, int id, int x, int y) {
        if(n >= 10) return;
        points[n*3  ] = id;
        points[n*3+1] = x;
        points[n*3+2] = y;
        // The count only grows, to one past the highest slot written; only reset lowers it.
        if(count <= n) count = n+1;
        Log.i("info", "model "+count);
    }

    protected Point getPoint(int n) {
        if((n < 0) || (n >= 10) || (n >= count)) return null;
        Log.i("info", "get point "+n);
        return new Point(points[n*3+1], points[n*3+2]);
    }

    protected int getIndex(int id) {
        if((id < 1) || (id > 10) || (id > count)) return -1;
        return points[id*3];
    }

}
