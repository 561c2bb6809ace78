package com.pelvirex;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: shows what the game is and how to play it.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
