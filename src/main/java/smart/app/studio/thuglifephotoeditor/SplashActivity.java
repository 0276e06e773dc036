/*
 * Splash screen that shows its layout for 3500 ms while an interstitial ad loads, then opens
 * MainActivity, shows the ad if it has loaded, fades out and finishes. The delayed launch is one
 * Runnable posted on a Handler: onStop cancels it, onRestart posts it again with the full delay,
 * and back cancels it and ends the process.
 */
package smart.app.studio.thuglifephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

	Handler handler; // create handler
	Runnable launchMain; // create runnable
	/**
	 * 3500 ms, so the splash lasts 3.5 seconds before MainActivity opens.
	 */
	private static int SPLASH_DELAY_MS = 3500; // delay time

	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		

		// Any failure while creating or loading the ad is swallowed, so the splash still moves on
		// to MainActivity.
		try {

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.full));

			AdRequest adRequest = new AdRequest.Builder()
			.build();
			interstitialAd.loadAd(adRequest);

		} catch (Exception e) {

		}

		handler = new Handler();
		launchMain = new Runnable() {
			public void run() {
				Intent intent = new Intent(SplashActivity.this,
						MainActivity.class);
				startActivity(intent);

				try {
					// The ad is shown only if it loaded within the splash delay, and it is shown
					// after MainActivity has been started.
					if (interstitialAd.isLoaded()) {

						interstitialAd.show();

					}
				} catch (Exception e) {
				}

				// Called right after startActivity so the alpha animation applies to both the
				// entering and the leaving screen.
				overridePendingTransition(R.anim.alpha, R.anim.alpha);

				finish();
			}
		}; // Runnable

		handler.postDelayed(launchMain, SPLASH_DELAY_MS); // delay the
															// launchMain runnable
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The launch that onStop cancelled waits its full delay again.
		handler.postDelayed(launchMain, SPLASH_DELAY_MS);
	}

	@Override
	protected void onStop() {
		// A user who has left the splash is not taken to MainActivity.
		handler.removeCallbacks(launchMain);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// Reset
																				// the
																				// screen
																				// flag
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		try {
			handler.removeCallbacks(launchMain);// cancel launch runnable
		} catch (Exception e) {
		}

		finish();
		// Ends the whole process after finishing, so leaving with back from the splash closes the
		// app.
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		// Only a request to the garbage collector; the runtime may ignore it.
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}
}
