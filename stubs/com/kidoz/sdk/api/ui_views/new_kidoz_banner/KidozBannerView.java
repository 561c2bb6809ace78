// Plain stand-in for the Kidoz ads SDK, which no registry here serves: the banner is a solid
// strip that is ready as soon as it loads and is put on the activity at its position when shown.
package com.kidoz.sdk.api.ui_views.new_kidoz_banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kidoz.sdk.api.ui_views.kidoz_banner.KidozBannerListener;

public class KidozBannerView extends View {

	private static final String TAG = "KidozBannerView";
	private final Activity activity;
	private BANNER_POSITION position = BANNER_POSITION.TOP_CENTER;
	private KidozBannerListener listener;

	public KidozBannerView(Activity activity) {
		super(activity);
		this.activity = activity;
		setBackgroundColor(Color.rgb(255, 200, 0));
	}

	public void setBannerPosition(BANNER_POSITION position) {
		this.position = position;
	}

	public void setKidozBannerListener(KidozBannerListener listener) {
		this.listener = listener;
	}

	public void load() {
		Log.d(TAG, "load");
		listener.onBannerReady();
	}

	public void show() {
		Log.d(TAG, "show");
		float density = getResources().getDisplayMetrics().density;
		activity.addContentView(this, new FrameLayout.LayoutParams(
				(int) (300 * density), (int) (50 * density), position.gravity));
		listener.onBannerViewAdded();
	}
}
