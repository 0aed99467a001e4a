/*
 * Robolectric tests that start MainActivity, take its DrawView and feed it synthetic MotionEvents
 * through touch, then check the points stored in the view's model, the canvas calls made when
 * drawing, and the options-menu results. The @Before method builds a fresh activity for every
 * test, so model state never carries from one test to the next.
 */
package ru.mirovo.multitouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    LinearLayout layout;
    DrawView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout = activity.findViewById(R.id.layout);
        // Index 1 is used because index 0 holds the AdView banner, as the first test asserts.
        view = (DrawView) layout.getChildAt(1);
    }

    /** Sends one event to the DrawView; xy holds x, y for pointers 0, 1, ... (ids equal indexes). */
    void touch(int action, int... xy) {
        // A trailing odd value is dropped by the integer division. For example, 22 ints give 11
        // pointers.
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
        // Both times are zero and the x and y precision are 1. Meta state, buttons, device, edge
        // flags, source and flags are all zero.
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

    @Test
    public void touchesRewriteSlotsUntilFewerPointersAndDownClears() {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        // The pointer index 1 is shifted into the action bits, so this event is a second finger
        // going down while the first stays at 10,20.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 50, 60);
        touch(MotionEvent.ACTION_MOVE, 11, 21, 51, 61);
        assertEquals(2, view.model.getCount());
        assertPoint(0, 11, 21);
        assertPoint(1, 51, 61);

        // After the second finger lifts, the test expects a one-pointer move to leave both slots
        // unchanged. The count stays 2 and point 0 keeps 11,21 rather than becoming 99,99.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 11, 21, 51, 61);
        touch(MotionEvent.ACTION_MOVE, 99, 99);
        assertEquals(2, view.model.getCount());
        assertPoint(0, 11, 21);

        // A fresh ACTION_DOWN is expected to shrink the model back to one point, so slot 1 reads
        // null.
        touch(MotionEvent.ACTION_DOWN, 5, 6);
        assertEquals(1, view.model.getCount());
        assertPoint(0, 5, 6);
        assertNull(view.model.getPoint(1));

        // Eleven pointers, all at 0,0, check that the model keeps only ten points.
        int[] eleven = new int[22];
        touch(MotionEvent.ACTION_MOVE, eleven);
        assertEquals(10, view.model.getCount());
        assertNull(view.model.getPoint(10));
    }

    @Test
    public void drawsCountInMiddleAndDotInRingAtEachPoint() {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 50, 60);
        List<String> calls = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                calls.add("text " + text + " " + x + " " + y);
            }

            @Override
            public void drawCircle(float x, float y, float r, Paint paint) {
                calls.add("circle " + x + " " + y + " " + r);
            }
        });
        // The count is drawn at the centre of the 200x300 bitmap, at 100,150. Each point then gets
        // two circles, with radius 10 and then 20.
        assertEquals(List.of("text 2 100.0 150.0",
                "circle 10.0 20.0 10.0", "circle 10.0 20.0 20.0",
                "circle 50.0 60.0 10.0", "circle 50.0 60.0 20.0"), calls);
    }

    @Test
    public void menuIsNotShownAndSettingsItemIsConsumed() {
        // Returning false means no menu is shown. Settings is consumed, while home is passed on.
        assertFalse(activity.onCreateOptionsMenu(new RoboMenu()));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }
}
