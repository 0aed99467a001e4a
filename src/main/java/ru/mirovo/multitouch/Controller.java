/*
 * Copies every pointer's id and coordinates from each touch event into the shared Model and
 * invalidates the view so it redraws. setModel and setView must be called first; without a model
 * every event is consumed and ignored.
 */
package ru.mirovo.multitouch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

// процессор событий
public class Controller implements View.OnTouchListener {
    Model model;
    View view;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int mask = event.getActionMasked();
        int idx = event.getActionIndex();
        int cnt = event.getPointerCount();

        if(model == null) return true;

        Log.i("info", "mask="+mask+", idx="+idx+", cnt="+cnt);

        boolean invalidate = false;
        switch(mask) {

            // первое прикосновение
            case MotionEvent.ACTION_DOWN:
                // No break: the first touch clears the model, then falls through so its pointer is
                // recorded like a move.
                model.reset();

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:

                // Records only while the pointer count is not below the stored count, so once a
                // finger lifts the old points stay shown until the next first touch resets.
                if(cnt >= model.getCount()) { // сколько всего нажатий
                    for(int i=0;i<cnt;++i) {
                        Log.i("info", i+" id="+event.getPointerId(i)+" x="+event.getX(i)+" y="+event.getY(i));
                        model.addTouch(i, event.getPointerId(i), (int)event.getX(i), (int)event.getY(i));
                        invalidate = true;
                    }
                }

                break;
        }

        // обновление контрола
        if(invalidate) view.invalidate();

        return true;
    }

    protected void setModel(Model _model) {
        model = _model;
    }

    protected void setView(View _view) {
        view = _view;
    }

}
