/*
 * The start button opens the system image picker. The chosen photo is decoded into
 * MyStickerActivity's static resultBitmap before that activity starts. The creations button opens
 * Save_Images_ShowActivity, and the grid adapter pairs the promo_apps string array with the icon
 * table.
 */
package smart.app.studio.thuglifephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppPromoAdapter;

/**
 * The home screen: picks a photo to edit, opens the saved images and lists the promoted apps.
 */
public class MainActivity extends Activity {

	static final int PICK_IMAGE = 1;

	/**
	 * Handed to the adapter together with the promo_apps strings.
	 */
	static final int[] PROMO_ICONS = { R.drawable.promo_0, R.drawable.promo_1, R.drawable.promo_2,
			R.drawable.promo_3, R.drawable.promo_4, R.drawable.promo_5, R.drawable.promo_6,
			R.drawable.promo_7, R.drawable.promo_8, R.drawable.promo_9, R.drawable.promo_10,
			R.drawable.promo_11, R.drawable.promo_12, R.drawable.promo_13 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			}
		});

		findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Save_Images_ShowActivity.class));
			}
		});

		((GridView) findViewById(R.id.promoGrid)).setAdapter(new AppPromoAdapter(this,
				getResources().getStringArray(R.array.promo_apps), PROMO_ICONS));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, a cancelled pick or a missing intent start nothing and leave
		// resultBitmap as it was.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			// try-with-resources closes the stream after decoding, also on error. An IOException
			// is only printed, and the editor is not opened.
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				// Set before startActivity, so the bitmap is in place when MyStickerActivity
				// creates its view.
				MyStickerActivity.resultBitmap = BitmapFactory.decodeStream(in);
				startActivity(new Intent(this, MyStickerActivity.class));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
