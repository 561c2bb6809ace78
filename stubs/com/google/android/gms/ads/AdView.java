// Plain stand-in for Google's mobile ads SDK, which no registry here serves: the banner is a grey
// strip that logs the request it is handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loadAd");
	}
}
