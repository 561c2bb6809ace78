// Plain stand-in for the Kidoz ads SDK, which no registry here serves: it logs its calls and
// hands out a banner view.
package com.kidoz.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.kidoz.sdk.api.ui_views.new_kidoz_banner.KidozBannerView;

public class KidozSDK {

	public static void setLoggingEnabled(boolean enabled) {
		Log.d("KidozSDK", "setLoggingEnabled " + enabled);
	}

	public static void initialize(Activity activity, String publisherId, String securityToken) {
		Log.d("KidozSDK", "initialize " + publisherId);
	}

	public static KidozBannerView getKidozBanner(Activity activity) {
		return new KidozBannerView(activity);
	}
}
