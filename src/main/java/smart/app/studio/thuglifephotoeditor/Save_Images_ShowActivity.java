/*
 * Lists the files in an external-storage folder named after the app's name string, shows them as
 * thumbnails in a grid, and opens Image_Activity for the one tapped. onCreate first configures the
 * shared Universal Image Loader, then starts LoadImagesTask. The task shows a progress dialog,
 * reads the folder on a worker thread through loadImagePaths, and fills the grid on the UI thread.
 * The chosen path leaves through the static selectedImagePath together with
 * ActiveIndexHolder.currentIndex. Back, from the button or the system, leads to Show, after the
 * interstitial ad when one has loaded.
 */
package smart.app.studio.thuglifephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActiveIndexHolder;
import unnamed.GalleryThumbnailAdapter;

public class Save_Images_ShowActivity extends Activity {
	/**
	 * Static, and set just before Image_Activity starts and this activity finishes, so the value
	 * outlives this instance.
	 */
	public static String selectedImagePath;
	ImageButton back;
	File[] files;
	private AdView adView;

	/**
	 * loadImagePaths appends to this list and returns the same object, so the task's images and
	 * this field share one list.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();
	DisplayImageOptions displayOptions;
	private InterstitialAd interstitialAd;

	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		initImageLoader(getApplicationContext());

		// RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving thumbnail memory;
		// images are cached both in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				.showImageForEmptyUri(0xff00ff00)
				.showImageOnFail(0xff000000)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		setContentView(R.layout.activity_save__images__show);

		// Admob ad ========================================

		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);

		loadInterstitialAd();

		back = (ImageButton) findViewById(R.id.btn_back_image);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// From API 11 the task runs on the thread pool instead of the default serial executor;
		// older devices use execute. The "load" argument is never read.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new LoadImagesTask().executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, "load");
		else
			new LoadImagesTask().execute("load");

	}

	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full));

		AdRequest adRequest = new AdRequest.Builder()
		.build();

		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Configures the shared loader behind ImageLoader.getInstance() before any thumbnail is requested; onCreate calls
	 * it before the grid exists.
	 */
	public static void initImageLoader(Context context) {

		// Runs decoding at priority NORM_PRIORITY - 2 (3) and keeps one size per image in memory.
		// LIFO order loads the most recently requested thumbnails first, and disk-cache files are
		// named by MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();

		ImageLoader.getInstance().init(config);
	}

	class LoadImagesTask extends AsyncTask<String, String, String> {
		ArrayList<String> images;
		private String loadTag = "load";

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... params) {
			return loadInBackground(params);
		}

		@Override
		protected void onPostExecute(String result) {
		
			showGrid(result);
		}

		@Override
		protected void onProgressUpdate(String... values) {
			updateProgress(values);
		}

		protected String loadInBackground(String... params) {
			try {
				// Runs on the worker thread; the resulting list is read only later, in showGrid on
				// the UI thread.
				images = loadImagePaths();
			} catch (Exception e) {
				images.clear();
			}

			return loadTag;
		}

		protected void showGrid(String result) {

			// A screen destroyed meanwhile has already lost its dialog and grid.
			if (isDestroyed()) {
				return;
			}
			progressDialog.dismiss();
			// An empty folder leaves the grid without an adapter, but the dialog above has already
			// been dismissed.
			if (images.size() > 0) {

				GridView imagegrid = (GridView) findViewById(R.id.gridView1);

				imagegrid
						.setAdapter(new GalleryThumbnailAdapter(
								Save_Images_ShowActivity.this, images));

				imagegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {

						Intent intent = new Intent(getApplicationContext(),
								Image_Activity.class);

						GalleryThumbnailAdapter gia = new GalleryThumbnailAdapter(
								getApplicationContext(), loadImagePaths());

						// Show.addToGallery sets 0 together with lastSavedPath before opening the
						// same activity; this 1 goes with selectedImagePath.
						ActiveIndexHolder.currentIndex = 1;
						selectedImagePath = gia.getPath(position);

						startActivity(intent);
						// Finishing removes this screen, so back in Image_Activity does not return
						// to this grid.
						finish();
					}
				});
			}
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(Save_Images_ShowActivity.this,
					ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
		}

		protected void updateProgress(String... values) {

		}

	}

	@Override
	public void onBackPressed() {

		// The listener is attached right after show(); navigation waits for the ad's close
		// callback, which also loads a fresh ad for later.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();

					loadInterstitialAd();
					Intent intent = new Intent(getApplicationContext(),
							Show.class);
					startActivity(intent);
					finish();

				}
			});
		} else {
			startActivity(new Intent(getApplicationContext(), Show.class));
			finish();
		}

	}

	public ArrayList<String> loadImagePaths() {
		try {

			// The folder is created when missing, so a first run lists an empty directory instead
			// of failing.
			File file = new File(Environment.getExternalStorageDirectory(),
					getResources().getString(R.string.app_name));

			if (!file.exists()) {
				file.mkdirs();
			}

			if (file.isDirectory()) {
				// If listFiles returns null, the loop throws and the catch below empties the list,
				// so the caller gets an empty list rather than an exception.
				files = file.listFiles();

				for (int i = 0; i < files.length; i++) {
					imagePaths.add(files[i].getAbsolutePath());

				}
			}
		} catch (Exception e) {
			imagePaths.clear();
		}
		return imagePaths;
	}

	@Override
	protected void onDestroy() {

		// The banner is paused in onStop and resumed in onResume, and it is destroyed before the
		// activity goes away.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		if (adView != null) {
			adView.pause();
		}
		super.onStop();
	}

}
