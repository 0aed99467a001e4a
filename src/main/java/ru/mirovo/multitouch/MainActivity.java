/*
 * Starts the app: inflates the layout and requests an ad into its ad view. It then builds the
 * drawing view, controller and model, wires them together and adds the view to the layout. The
 * touch listener is attached to the same view the controller invalidates, so input and redraws
 * target one view.
 */
package ru.mirovo.multitouch;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i("info", "start");
        super.onCreate(savedInstanceState);

        Log.i("info", "start 1");
        setContentView(R.layout.activity_main);
        Log.i("info", "start 2");

        LinearLayout layout = findViewById(R.id.layout);
        Log.i("info", "start 3");

        AdView mAdView = findViewById(R.id.adView);
        Log.i("info", "start 4");
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.i("info", "start 5");
        mAdView.loadAd(adRequest);

        Log.i("info", "start 6");

        Log.i("info", "start 7");
        DrawView v = new DrawView(this);
        if(v == null) Log.w("info", "no v");

        Controller controller = new Controller();
        Model model = new Model();

        // The view and the controller share this single model instance; the controller writes it
        // and the view reads it.
        v.setModel(model);
        controller.setModel(model);
        controller.setView(v);

        v.setOnTouchListener(controller);

        layout.addView(v);

        Log.i("test", "onCreate");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
