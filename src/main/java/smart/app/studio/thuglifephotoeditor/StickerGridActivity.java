/*
 * Shows a grid of sticker thumbnails for one asset category, starting with cap, and lets buttons
 * switch the category. Each switch sets the static AppState.stickerFolder, the title,
 * currentCategory and currentPath, then starts a LoadStickersTask with this activity and the
 * "<folder>/thumb" path. onCreate must call bindViews after setContentView, because every button
 * and the grid are looked up from that layout. The activity is the click listener for all eight
 * buttons and dispatches on the view id.
 */
package smart.app.studio.thuglifephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;

import unnamed.AppState;
import unnamed.LoadStickersTask;

@SuppressLint("NewApi")
public class StickerGridActivity extends Activity implements View.OnClickListener {

	public GridView tattooGrid;
	
	public String[] assetNames;
	public String currentCategory;

	ImageButton backButton, capButton, punjabiButton, rajasthaniButton,
			beardButton, gogglesButton, mustacheButton, hairButton;
	TextView titleView;
	String currentPath;

	private void bindViews() {

		tattooGrid = (GridView) findViewById(R.id.tattooGrid);

		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.txt_title);
		capButton = (ImageButton) findViewById(R.id.btn_cap);
		punjabiButton = (ImageButton) findViewById(R.id.btn_punjabi);
		rajasthaniButton = (ImageButton) findViewById(R.id.btn_rajsthani);
		beardButton = (ImageButton) findViewById(R.id.btn_beard);
		gogglesButton = (ImageButton) findViewById(R.id.btn_gogles);
		mustacheButton = (ImageButton) findViewById(R.id.btn_mustach);
		hairButton = (ImageButton) findViewById(R.id.btn_hair);
	}

	private String[] assetList;

	/**
	 * On an IOException this returns the list from the previous successful call, or null if there
	 * was none.
	 */
	public String[] listAssets(String assetPath) {
		try {
			assetList = getAssets().list(assetPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return assetList;

	}

	private void loadThumbs(String path) {
		// From API 11 the task runs on the thread pool rather than the default serial executor;
		// older devices use execute.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new LoadStickersTask(StickerGridActivity.this, path)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load");
		else
			new LoadStickersTask(StickerGridActivity.this, path)
					.execute("load");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnBack:
			onBackPressed();
			break;

		// The Beard button loads the "wedding" folder, so its thumbnails come from "wedding/thumb"
		// while the title reads "Beard".
		case R.id.btn_beard:
			AppState.stickerFolder = "wedding";
			currentPath = "wedding" + "/thumb";
			titleView.setText("Beard");
			currentCategory = "wedding";
			loadThumbs(currentPath);
			break;
		case R.id.btn_cap:
			// The folder is stored in the static AppState.stickerFolder before loading, and the
			// category and title are kept in step with it.
			AppState.stickerFolder = "cap";
			currentPath = "cap" + "/thumb";
			titleView.setText("Cap");
			currentCategory = "cap";
			loadThumbs(currentPath);
			break;
		case R.id.btn_gogles:
			AppState.stickerFolder = "goggles";
			currentPath = "goggles" + "/thumb";
			titleView.setText("Goggles");
			currentCategory = "goggles";
			loadThumbs(currentPath);
			break;
		case R.id.btn_hair:
			AppState.stickerFolder = "hair";
			currentPath = "hair" + "/thumb";
			titleView.setText("Hair");
			currentCategory = "hair";
			loadThumbs(currentPath);
			break;
		case R.id.btn_mustach:
			AppState.stickerFolder = "mustache";
			currentPath = "mustache" + "/thumb";
			titleView.setText("Mustache");
			currentCategory = "mustache";
			loadThumbs(currentPath);
			break;
		case R.id.btn_punjabi:
			AppState.stickerFolder = "punjabi";
			currentPath = "punjabi" + "/thumb";
			titleView.setText("Punjabi");
			currentCategory = "punjabi";
			loadThumbs(currentPath);

			break;
		case R.id.btn_rajsthani:
			AppState.stickerFolder = "rajsthani";
			currentPath = "rajsthani" + "/thumb";
			titleView.setText("Rajsthani");
			currentCategory = "rajsthani";
			loadThumbs(currentPath);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_tattoo_grid);

		// Must run after setContentView, because each lookup needs the layout to exist.
		bindViews();

		// The cap category is loaded on open, before any button can be pressed.
		currentPath = "cap" + "/thumb";
		AppState.stickerFolder = "cap";
		titleView.setText("Cap");
		currentCategory = "cap";
		loadThumbs(currentPath);

		// One listener serves all eight buttons; onClick tells them apart by view id.
		backButton.setOnClickListener(this);
		capButton.setOnClickListener(this);
		punjabiButton.setOnClickListener(this);
		rajasthaniButton.setOnClickListener(this);
		beardButton.setOnClickListener(this);
		gogglesButton.setOnClickListener(this);
		mustacheButton.setOnClickListener(this);
		hairButton.setOnClickListener(this);

	}

}
