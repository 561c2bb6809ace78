// Plain stand-in for the Kidoz ads SDK, which no registry here serves.
package com.kidoz.sdk.api.ui_views.kidoz_banner;

public interface KidozBannerListener {

	void onBannerViewAdded();

	void onBannerReady();

	void onBannerError(String errorMsg);

	void onBannerClose();
}
