/*
 * Editing screen that shows MyStickerActivity.resultBitmap, lets the user place sticker images or
 * text over it, and saves the composed layout as a JPEG. Tapping a category in the horizontal list
 * records currentCategory and starts GridActivity for a result. onActivityResult then opens the
 * text dialog for "font", or decodes the picked asset into a new StickerView2 added to
 * frameLayout. State travels through static fields: TextHelper holds the stickers, the picked
 * name, the font and colour indexes and the measured size, and the save path is published in
 * lastSavedPath. SaveImageTask shows a dialog, draws frameLayout into a bitmap, writes it to the
 * app folder, and opens Image_Activity.
 */
package smart.app.studio.thuglifephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.ActiveIndexHolder;
import unnamed.FrameImageAdapter;
import unnamed.StickerView2;
import unnamed.TextHelper;

public class Show extends Activity {

	DraggableImageView galleryImage;

	ImageButton nextButton, backButton, deleteButton;

	HorizontalListView itemList;
	String[] items;

	int imageWidth, imageHeight;

	Bitmap baseBitmap;

	/**
	 * Read by the screen opened after a save, which is told by ActiveIndexHolder.currentIndex = 0
	 * to use this path.
	 */
	public static String lastSavedPath;

	RelativeLayout frameLayout;
	public static Bitmap lastSavedBitmap;
	RelativeLayout imageArea;

	public Typeface fontTypeface;

	String currentCategory;

	File savedFile;
	
	/**
	 * Stacking order of the stickers placed here; onFocus moves a sticker to the end and onDelete
	 * removes it.
	 */
	private ArrayList<View> stickerViews;
	private StickerView2 selectedSticker;
	private Bitmap currentBitmap;
	private int selectedIndex;
	private HorizontalListView fontList; 
	private AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * Sent with the GridActivity request and checked in onActivityResult, so results of any other
	 * request are ignored.
	 */
	final int requestCode = 5656;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Restored here because onActivityResult needs the category even when the activity was
		// recreated while GridActivity was open.
		if (savedInstanceState != null) {
			currentCategory = savedInstanceState.getString("currentCategory");
		}
		
		setContentView(R.layout.show);

		galleryImage = (DraggableImageView) findViewById(R.id.img_gallary);
		itemList = (HorizontalListView) findViewById(R.id.hlvSimpleList);

		loadInterstitialAd();

		// The bitmap comes from a static field, so MyStickerActivity must have set it before this
		// screen starts.
		baseBitmap = MyStickerActivity.resultBitmap;

		getGalleryImage().setImageBitmap(baseBitmap);
		setCurrentBitmap(baseBitmap);

		stickerViews = new ArrayList<View>();
		
		// Reset on each create so stickers from an earlier visit are not turned out of edit mode
		// by the background tap or the save.
		TextHelper.stickers = new ArrayList<StickerView2>();
		
		frameLayout = (RelativeLayout) findViewById(R.id.frm_img);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		backButton = (ImageButton) findViewById(R.id.btnback);
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);

		imageArea = (RelativeLayout) findViewById(R.id.rl_img);

		try {
			items = listAssets("items");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		fontList = (HorizontalListView) findViewById(R.id.hlvSimpleList1);
		
		// Each thumbnail is an asset from the "items" folder; its list position picks the category
		// in the click handler below.
		FrameImageAdapter frameAdapter = new FrameImageAdapter(
				getApplicationContext(), new ArrayList<String>(
						Arrays.asList(items)), "items");

		itemList.setAdapter(frameAdapter);

		itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				fontList.setVisibility(View.VISIBLE);
				
				// Positions map in order to mask, punjabi, my, rajsthani, cap, goggles, mustache
				// and font; position 5, for example, sets "goggles". Any other position keeps the
				// previous category.
				switch (position) {

				case 0:
					currentCategory = "mask";
					break;

				case 1:
					currentCategory = "punjabi";

					break;

				case 2:
					currentCategory = "my";

					break;

				case 3:
					currentCategory = "rajsthani";

					break;
				case 4:
					currentCategory = "cap";

					break;
				case 5:
					currentCategory = "goggles";

					break;
				case 6:
					currentCategory = "mustache";

					break;
				case 7:
					currentCategory = "font";

					break;

				default:
					break;
				}

				Intent intent = new Intent(getApplicationContext(),
						GridActivity.class);

				// GridActivity receives the position to choose its category and reports the pick
				// through TextHelper.selectedStickerName.
				intent.putExtra("pos", position);
				startActivityForResult(intent, requestCode);
			}
		});

		imageArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on the image area outside the stickers takes every sticker out of edit
				// mode.
				for (int i = 0; i < TextHelper.stickers.size(); i++) {
					TextHelper.stickers.get(i).setInEdit(false);
				}
			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					new SaveImageTask().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, "load");
				else
					new SaveImageTask().execute("load");
			}
		});
		
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getGalleryImage().deleteItem();
				getGalleryImage().invalidate();

				if (TextHelper.selectedIndex == 0) {
					deleteButton.setVisibility(View.GONE);
				}

			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				onBackPressed();
			}
		});
		
		
		// Before layout the view reports width and height as 0, so the size is read 500 ms later.
		// It is stored here and in TextHelper and later used as each new sticker's size.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				imageHeight = galleryImage.getHeight();
				imageWidth = galleryImage.getWidth();
				TextHelper.screenHeight=imageHeight;
				TextHelper.screenWidth=imageWidth;
				
			}
		}, 500);
		
		
		
		
	}

	public void loadInterstitialAd() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full));

		AdRequest adRequest = new AdRequest.Builder()

		.build();

		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Called by the dialog opened for the "font" category; empty text adds nothing.
	 */
	TextHelper.TextListener fontListener = new TextHelper.TextListener() {

		@Override
		public void onTextEntered(String text) {

			if (text.length() != 0) {
				// The font file comes from assets/fontfile, indexed by TextHelper.fontIndex; the
				// colour index was stored by setSelectedIndex just before the dialog opened.
				fontTypeface = Typeface
						.createFromAsset(getAssets(), "fontfile/"
								+ TextHelper.fontFiles[TextHelper.fontIndex]);

				TextHelper.addTextSticker(text, getSelectedIndex(),
						fontTypeface, Show.this);

				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	};
	/**
	 * Passed as the layer argument to each StickerView2 created in onActivityResult.
	 */
	int stickerLayer = 0;

	@Override
	public void onBackPressed() {
		
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();

					loadInterstitialAd();
					Intent intent = new Intent(getApplicationContext(), MyStickerActivity.class);
					startActivity(intent);

					finish();

				}
			});
		} else {
			startActivity(new Intent(getApplicationContext(), MyStickerActivity.class));
			finish();
		}
		
		
	}

	public void setCurrentBitmap(Bitmap bitmap) {
		this.currentBitmap = bitmap;
	}

	public DraggableImageView getGalleryImage() {
		return galleryImage;
	}

	private String[] listAssets(String assetpath) throws IOException {
		return getAssets().list(assetpath);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// currentCategory is set by the item click that made this request, and kept in the saved
		// state when the activity is recreated meanwhile.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			// For "font" the category list is hidden and the text dialog takes over; the sticker
			// is added later by fontListener.
			if (currentCategory.equals("font")) {
				fontList.setVisibility(View.INVISIBLE);
				setSelectedIndex(TextHelper.colorIndex);
				TextHelper.showTextDialog(fontListener, this);
			} else {
				// The sticker is put in TextHelper.stickers and, below, in the layout even when no
				// name was picked or the asset fails to open; in those cases it simply gets no
				// bitmap here.
				final StickerView2 sticker = new StickerView2(
						getApplicationContext(), stickerLayer);
				
				TextHelper.stickers.add(sticker);
				try {
					if (TextHelper.selectedStickerName != null
							&& TextHelper.selectedStickerName.length() > 0) {
						
						// The asset path is "<category>/image/<name>", for example "cap/image/" +
						// selectedStickerName.
						InputStream is = getAssets().open(
									currentCategory + "/image/"
											+ TextHelper.selectedStickerName);
						
						stickerBitmap = BitmapFactory.decodeStream(is);
						is.close();
						sticker.setBitmap(stickerBitmap);
						sticker.setOperationListener(new StickerView2.OperationListener() {
							@Override
							public void onDelete() {
								stickerViews.remove(sticker);
								frameLayout.removeView(sticker);
							}

							@Override
							public void onUpdate(StickerView2 stickerView) {
								// Moves edit mode from the previously selected sticker to the
								// updated one, so only one is in edit at a time.
								selectedSticker.setInEdit(false);
								selectedSticker = stickerView;
								selectedSticker.setInEdit(true);
							}

							@Override
							public void onFocus(StickerView2 stickerView) {
								// Moves the focused sticker to the end of stickerViews only; for
								// [a, b, c], focusing a gives [b, c, a], while frameLayout's child
								// order is unchanged.
								int index = stickerViews.indexOf(stickerView);
								if (index != stickerViews.size() - 1) {
									StickerView2 stickerView1 = (StickerView2) stickerViews
											.remove(index);
									stickerViews.add(stickerViews.size(),
											stickerView1);
								}
							}
						});
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Sized to the image area measured by the delayed handler in onCreate.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						imageWidth, imageHeight);
				frameLayout.addView(sticker, params);
				stickerViews.add(sticker);
				// The newest sticker becomes the one in edit mode and the previous one leaves it.
				selectSticker(sticker);
				
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("currentCategory", currentCategory);
	}

	/**
	 * Holds the most recently decoded sticker image and is replaced on each pick.
	 */
	Bitmap stickerBitmap;
	private void selectSticker(StickerView2 sticker) {
		if (selectedSticker != null) {
			selectedSticker.setInEdit(false);
		}
		selectedSticker = sticker;
		selectedSticker.setInEdit(true);
	}

	// ======= Save Image in app folder here ======================
	
	
	private void saveCollage() {

		// ===== Save Image in app folder here =============

		String root = Environment.getExternalStorageDirectory().toString();

		File myDir = new File(root + "/"
				+ getResources().getString(R.string.app_name));

		if (!myDir.exists()) {
			myDir.mkdirs();
		}

		Random generator = new Random();
		// The name is drawn at random from 0–9999; a name already taken moves on to the next free
		// number, so no earlier image is replaced.
		int n = generator.nextInt(10000);
		String fname = "Image-" + n + ".jpg";

		savedFile = new File(myDir, fname);

		while (savedFile.exists()) {
			savedFile = new File(myDir, "Image-" + ++n + ".jpg");
		}

		try {

			// The previous save's bitmap is recycled before a new capture so two full-size copies
			// are not kept.
			if (lastSavedBitmap != null) {
				lastSavedBitmap.recycle();
				lastSavedBitmap = null;
			}

			// The drawing cache captures frameLayout as drawn, stickers included; SaveImageTask
			// has already taken every sticker out of edit mode.
			frameLayout.setDrawingCacheEnabled(true);
			frameLayout.refreshDrawableState();
			frameLayout.buildDrawingCache();

			lastSavedBitmap = Bitmap.createBitmap(frameLayout.getWidth(),
					frameLayout.getHeight(), Bitmap.Config.RGB_565);

			lastSavedBitmap = Bitmap.createBitmap(frameLayout
					.getDrawingCache());

			FileOutputStream out = new FileOutputStream(savedFile);

			try {
				// JPEG at quality 100, the highest; the inner finally closes the stream even when
				// compress or flush throws.
				lastSavedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing is shown or opened for a write that failed.
			savedFile = null;
		} finally {
			// Runs on success and failure alike, so the layout never stays with its drawing cache
			// enabled.
			frameLayout.setDrawingCacheEnabled(false);
		}
	}
	
	private void addToGallery(File savedFile) {

		try {

			// Index 0 together with lastSavedPath tells the viewer to show the image just saved.
			ActiveIndexHolder.currentIndex = 0;
			lastSavedPath = savedFile.getAbsoluteFile().toString();

			Intent intent = new Intent(getApplicationContext(),
					Image_Activity.class);

			startActivity(intent);

			ContentValues image = new ContentValues();
			// Registers the file with MediaStore so gallery apps can list it. Newer media stores
			// refuse the DATA column and throw, so this comes after the viewer has opened.
			image.put(MediaStore.Images.Media.DATA, savedFile.getAbsolutePath());
			image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

			getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					image);

		} catch (Exception e) {

		}
	}

	class SaveImageTask extends AsyncTask<String, String, String> {
		private String loadTag = "load";

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... params) {
			return saveInBackground(params);
		}

		@Override
		protected void onPostExecute(String result) {
		
			finishSave(result);
		}

		@Override
		protected void onProgressUpdate(String... values) {
			updateProgress(values);
		}

		/**
		 * Returns loadTag without doing any work; the save itself happens in finishSave on the UI
		 * thread.
		 */
		protected String saveInBackground(String... params) {

			return loadTag;
		}

		protected void finishSave(String result) {

			// Runs on the UI thread, the only one that may draw the layout into the saved image.
			// A failed write leaves savedFile null.
			saveCollage();
			// Dismissed whether or not the write succeeded; the toast and the viewer follow only
			// when savedFile is non-null.
			progressDialog.dismiss();
			try {
				if (savedFile != null) {
					Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
					addToGallery(savedFile);
				}
			} catch (Exception e) {

			}

		}

		@Override
		protected void onPreExecute() {


			try {
				// Every sticker leaves edit mode before the capture, so the saved image shows the
				// stickers as placed.
				for (int i = 0; i < TextHelper.stickers.size(); i++) {
					TextHelper.stickers.get(i).setInEdit(false);
				}


			} catch (Exception e) {
			}

			progressDialog = new ProgressDialog(Show.this,
					ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setMessage("Saving...");
			progressDialog.show();

		}

		protected void updateProgress(String... values) {

		}

	}

	@Override
	protected void onDestroy() {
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
