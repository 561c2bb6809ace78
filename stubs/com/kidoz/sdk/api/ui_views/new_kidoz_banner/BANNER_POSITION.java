// Plain stand-in for the Kidoz ads SDK, which no registry here serves.
package com.kidoz.sdk.api.ui_views.new_kidoz_banner;

import android.view.Gravity;

public enum BANNER_POSITION {
	TOP_CENTER(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

	final int gravity;

	BANNER_POSITION(int gravity) {
		this.gravity = gravity;
	}
}
