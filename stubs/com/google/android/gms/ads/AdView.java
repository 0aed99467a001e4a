// Stand-in for the Google Mobile Ads SDK's banner, which is an ad service not served here:
// a plain grey strip that the layout inflates; loadAd takes the request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
        // no ad service here: nothing is shown
    }
}
