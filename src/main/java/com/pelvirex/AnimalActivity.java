/*
 * Runs a tap-the-animal game screen: onCreate starts Kidoz and Google ads, counts the launch,
 * loads the animal sounds and hooks touches on AnimalView. A press inside the picture plays that
 * animal's sound and blocks touches for 1.5 seconds. After the pause, resetRunnable asks the view
 * for the next animal, and every fifth hit tries an interstitial. The launch count and the rating
 * answer live in the private "SCORE" preferences. onBackPressed reads both to choose between a
 * rating dialog and a normal exit.
 */
package com.pelvirex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kidoz.sdk.api.KidozSDK;
import com.kidoz.sdk.api.ui_views.kidoz_banner.KidozBannerListener;
import com.kidoz.sdk.api.ui_views.new_kidoz_banner.BANNER_POSITION;
import com.kidoz.sdk.api.ui_views.new_kidoz_banner.KidozBannerView;

public class AnimalActivity extends Activity {

	/** 
	 *  constant values 
	 */
	// ad unit id 
	final String adUnitID = "YOUR_AD_UNIT_ID";
	
	/** 
	 * class variables
	 */
	boolean touchable = true;
	/**
	 * Taken from the layout in initialize(), then shared by the touch listener, playSound and
	 * resetRunnable, which read its animal and ask it to redraw.
	 */
	private AnimalView animalView;
	/**
	 * Reassigned on every preference read or write below, and each of them opens the same private
	 * "SCORE" file.
	 */
	SharedPreferences sharedPref;
	
	private InterstitialAd interstitial;
	private boolean mute = false;			// animal sounds muted or not
	private SoundPool soundPool;
	
	/**
	 * Created along with the activity, so both delayed runnables run on the main thread, where
	 * view and ad calls are made.
	 */
	Handler handler = new Handler();
	
	// sound effect fields 
	int elepSound;
	/**
	 * Sound IDs returned by SoundPool.load in initialize(); playSound picks one by the view's
	 * current animal name.
	 */
	int dolpSound;
	int butflySound;
	int hippoSound;
	int turtleSound;
	int pandaSound;
	
	/**
	 * The rating dialog needs a stored play count above this, so it first appears on the third
	 * creation: counts 1 and 2 fail, and 3 > 2 passes.
	 */
	int playRateLimit = 2;
	String appStoreURI;
	String appName = "com.pelvirex";
	
	/****************************** override life-cycle methods *****************************/
	@Override
	protected void onStop(){
	      super.onStop();
	}
	@Override
	protected void onDestroy(){
        super.onDestroy();
        // soundPool is created by initialize() during onCreate, so it is set by the time the
        // activity is destroyed.
        soundPool.release();
	}
	@Override
	protected void onPause() {
	    super.onPause();
	}
	@Override
	protected void onResume() {
	    super.onResume();
	}
	
	/************************************* App rating dialogs *****************************************/
	// get rate choice of previous dialog
	public int getRateChoise(){
		sharedPref = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		// Returns 0 when nothing is stored; the dialog's no button stores 1, yes stores 2 and
		// later stores 0 again.
		return sharedPref.getInt("RATE_TYPE", 0);
	}
	
	// save rate choice for later judgement
	public void setRateChoise(int id){
		sharedPref = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPref.edit();
		edit.putInt("RATE_TYPE", id);
		// commit() writes before it returns, so a read right after sees the new value.
		edit.commit();
	}
	
	// get play count
	public int getPlayCount(){
		sharedPref = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		return sharedPref.getInt("PLAY_COUNT", 0);
	}
	
	// count play count
	public void setPlayCount(){
		sharedPref = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPref.edit();
		// Read-then-write increment, called once per onCreate, so recreating the activity also
		// adds one.
		edit.putInt("PLAY_COUNT", (getPlayCount() + 1));
		edit.commit();
	}
	
	// check play count and rate choise for displaying exit dialog
	@Override
	public void onBackPressed() {
		// The dialog appears only while no yes/no answer is stored and the count is above
		// playRateLimit; otherwise back exits as usual.
		if(getRateChoise() == 0 && getPlayCount() > playRateLimit)
			createAppExitDialog();
		else
			super.onBackPressed();
	}
		
	// initialize dialog window
	public void createAppExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_quit_title)
			.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					setRateChoise(1);
					// Storing 1 makes getRateChoise nonzero, so later back presses skip the
					// dialog.
					finish();
				}
			})
			.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Storing 2 also stops the dialog, then the app's store page opens while this
					// activity stays open behind it.
					setRateChoise(2);
    				Intent intent = new Intent();
    				intent.setAction(Intent.ACTION_VIEW);
    				intent.setData(Uri.parse(appStoreURI+appName));
    				startActivity(intent);
				}
			})
			.setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Keeping the choice at 0 lets the next back press ask again.
					setRateChoise(0);
					finish();
				}
 
			});
		builder.create().show();
	}
	
	// app store check
	private void checkGooglePlayInstalled(){

		try
		{
			// Throws when the Play Store package is not installed, which makes the catch choose
			// the web URL.
			getPackageManager().getPackageInfo("com.android.vending", 0);
			appStoreURI = "market://details?id=";
		}
		catch (Exception e)
		{
			appStoreURI = "https://play.google.com/store/apps/details?id=";
		}
	}
	
	/*********************************** ad methods ***************************************/
	// Interstitial Intializations
	public void createInterstitial(){
		// Create an ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adUnitID);
		
		/*** Set AdListener ***/
		interstitial.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
				// Requesting a new ad after each close keeps one loading for the next
				// displayInterstitial call.
				loadInterstitial();
		    }
		});
		
		loadInterstitial();
	}
	
	public void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		
		interstitial.loadAd(adRequest);
	}
	
	public void displayInterstitial() {
		// If no ad has finished loading, nothing shows this time and a new load is started for a
		// later call.
		if (interstitial.isLoaded())
			interstitial.show();
		else
			loadInterstitial();
	}
	
	/*********************************** Initialization method ***************************************/
	public void initialize(){
		// initialize available sounds 
		soundPool = new  SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// maxStreams is 1, so only one sound plays at once; the IDs stored here are what play()
		// later takes.
		elepSound = soundPool.load(this, R.raw.elephant, 1);
		dolpSound = soundPool.load(this, R.raw.dolphine, 1);
		butflySound = soundPool.load(this, R.raw.butterfly, 1);
		hippoSound = soundPool.load(this, R.raw.hippopotamus, 1);
		turtleSound = soundPool.load(this, R.raw.turtle, 1);
		pandaSound = soundPool.load(this, R.raw.panda, 1);
		
		// Animal View Intialize
		animalView = findViewById(R.id.animalView);
		// AnimalView.onDraw draws nothing until this flag is set.
		animalView.initialized = true;
	}
	
	public void playSound(){
		if(!mute){
			// Stays 0 if the view's animal matches none of the six names.
			int currentAnimal = 0;
			
			// The name still belongs to the tapped picture here, because the view only moves to
			// the next animal on the redraw that resetRunnable triggers.
			if(animalView.animal == "elephant")
				currentAnimal = elepSound;
			else if(animalView.animal == "dolphin")
				currentAnimal = dolpSound;
			else if(animalView.animal == "butterfly")
				currentAnimal = butflySound;
			else if(animalView.animal == "hippopotamus")
				currentAnimal = hippoSound;
			else if(animalView.animal == "turtle")
				currentAnimal = turtleSound;
			else if(animalView.animal == "panda")
				currentAnimal = pandaSound;
			
			// Plays at full volume on both sides, priority 0, with no loop and at normal rate.
			soundPool.play(currentAnimal, 1.f, 1.f, 0, 0, 1.f);
		}
	}

	/*********************************** Activity Create method ***************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below and in initialize().
		setContentView(R.layout.activity_animal);
		
		KidozSDK.setLoggingEnabled(true);
		KidozSDK.initialize(this, "YOUR_PUBLISHER_ID", "YOUR_SECURITY_TOKEN");
		
		// setup banner, shown once it is ready
		kidozBannerView = KidozSDK.getKidozBanner(this);
		kidozBannerView.setBannerPosition(BANNER_POSITION.TOP_CENTER);
		kidozBannerView.setKidozBannerListener(new KidozBannerListener() {
			
			@Override
			public void onBannerViewAdded() {
				Log.d("sample","onBannerViewAdded()");
			}
			
			@Override
			public void onBannerReady() {
				Log.d("sample","onBannerReady()");
				// The banner is shown only once the SDK reports it ready; loading is started by
				// loadBannerRunnable.
				kidozBannerView.show();
			}
			
			@Override
			public void onBannerError(String errorMsg) {
				Log.d("sample","onBannerError("+errorMsg+")");
			}
			
			@Override
			public void onBannerClose() {
				Log.d("sample","onBannerClose()");
			}
		});
		// Starts the banner load one second later, after the listener above is attached.
		handler.postDelayed(loadBannerRunnable, 1000L);
		
		/*********************** Ad launch section *****************************/
		// Google Ad
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		createInterstitial();
		
		// app store link and play count for the rating dialog
		checkGooglePlayInstalled();
		setPlayCount();
		/**********************************************************************/
		
		//initialize sound, bitmap and touch listener
		initialize();
		
		// The listener needs animalView, so it is attached only after initialize().
		animalView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a press starts a hit check, and none while touchable is false during the
				// pause after a hit.
				if(touchable && event.getAction() == MotionEvent.ACTION_DOWN){
			    	float x = event.getX();
			        float y = event.getY();
			        
			        // check click judgement
			        if(animalView.checkTargetHit(x,y)){
		                touchable = false;
		                // The sound plays right away, while touch stays off until resetRunnable
		                // runs 1.5 seconds later.
		                handler.postDelayed(resetRunnable, 1500L);
						playSound();
					}
			    }
				// Consuming every event keeps the view receiving the rest of each gesture.
				return true;
			}
		});
	}
	
	/**************************** click action ****************************/
	// re-enable touch, draw the next animal and show an interstitial every few hits
    final Runnable resetRunnable  = new Runnable(){
    	@Override
		public void run() {
    		touchable = true;
			animalView.drawNewAnimal();
			// count only grows with hits, so with limit 5 an interstitial is tried after hits 5,
			// 10, 15 and so on.
			count++;
			
			if(count%limit == 0)
				displayInterstitial();
		}
	};
	
	// options launch
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.animal, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.about_button:
	        	Intent intent = new Intent(this, AboutActivity.class);
	            startActivity(intent);
	            break;
	    }
		return super.onOptionsItemSelected(item);
	}
	
	// Kidoz Banner
	int count = 0;
	int limit = 5;
	/**
	 * Assigned in onCreate before loadBannerRunnable is posted; the runnable and the banner
	 * listener both use it.
	 */
	KidozBannerView kidozBannerView = null;
	final Runnable loadBannerRunnable  = new Runnable(){
		@Override
        public void run() {
			kidozBannerView.load();
        }
    };
}
