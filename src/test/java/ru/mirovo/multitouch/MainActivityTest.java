package ru.mirovo.multitouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    LinearLayout layout;
    DrawView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout = activity.findViewById(R.id.layout);
        view = (DrawView) layout.getChildAt(1);
    }

    /** Sends one event to the DrawView; xy holds x, y for pointers 0, 1, ... (ids equal indexes). */
    void touch(int action, int... xy) {
        int cnt = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[cnt];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[cnt];
        for (int i = 0; i < cnt; ++i) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cnt, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void assertPoint(int n, int x, int y) {
        assertEquals(x, view.model.getPoint(n).x);
        assertEquals(y, view.model.getPoint(n).y);
    }

    @Test
    public void startJoinsBannerViewControllerAndModel() {
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof AdView);
        touch(MotionEvent.ACTION_DOWN, 30, 40);
        assertEquals(1, view.model.getCount());
        assertPoint(0, 30, 40);
    }
}
