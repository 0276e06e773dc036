/*
 * Shows the photo from the static resultBitmap inside a frame and opens StickerGridActivity for a
 * result. On RESULT_OK it loads the picked image into a new StickerView2 laid over the photo. The
 * image's path comes from AppState.stickerFolder and TextHelper.selectedStickerName, both static
 * fields. selectedSticker keeps at most one sticker in edit mode. Done takes every sticker out of
 * edit mode and draws the whole frame into a new bitmap. That bitmap replaces resultBitmap before
 * Show starts.
 */
package smart.app.studio.thuglifephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.StickerView2;
import unnamed.TextHelper;

/**
 * The sticker stage: stickers picked in StickerGridActivity are placed on the photo, and Next
 * hands the composed photo on to Show.
 */
public class MyStickerActivity extends Activity {

	/** The photo being edited, handed between the screens. */
	public static Bitmap resultBitmap;

	/**
	 * Request code matched in onActivityResult.
	 */
	static final int PICK_STICKER = 7;

	FrameLayout frame;
	ImageView image;
	/**
	 * Every sticker added and not yet deleted, kept so Done can reach each one.
	 */
	private final ArrayList<StickerView2> stickers = new ArrayList<StickerView2>();
	private StickerView2 selectedSticker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_sticker);
		frame = (FrameLayout) findViewById(R.id.frame);
		image = (ImageView) findViewById(R.id.image);
		image.setImageBitmap(resultBitmap);

		findViewById(R.id.btn_stickers).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MyStickerActivity.this,
						StickerGridActivity.class), PICK_STICKER);
			}
		});

		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (StickerView2 sticker : stickers) {
					// Cleared first so borders and handles are not drawn into the composed image.
					sticker.setInEdit(false);
				}
				// The bitmap has the frame's size, so the photo and all stickers are captured at
				// their on-screen positions.
				Bitmap composed = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
						Bitmap.Config.ARGB_8888);
				frame.draw(new Canvas(composed));
				resultBitmap = composed;
				startActivity(new Intent(MyStickerActivity.this, Show.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_STICKER || resultCode != RESULT_OK) {
			return;
		}
		final StickerView2 sticker = new StickerView2(this, 0);
		try (InputStream in = getAssets().open(AppState.stickerFolder + "/image/"
				+ TextHelper.selectedStickerName)) {
			sticker.setBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			e.printStackTrace();
			// With no image, the sticker is never added to the frame or the list.
			return;
		}
		sticker.setOperationListener(new StickerView2.OperationListener() {
			@Override
			public void onDelete() {
				// Removing it from both the list and the frame keeps Done from touching a deleted
				// sticker.
				stickers.remove(sticker);
				frame.removeView(sticker);
			}

			@Override
			public void onUpdate(StickerView2 stickerView) {
				// StickerView2 sends onUpdate when a sticker not in edit mode is touched, which
				// makes it the selected one.
				select(stickerView);
			}

			@Override
			public void onFocus(StickerView2 stickerView) {
			}
		});
		// Each sticker view gets the image view's size, so its bitmap is first centred within a
		// box of that size.
		frame.addView(sticker, new FrameLayout.LayoutParams(image.getWidth(), image.getHeight()));
		stickers.add(sticker);
		select(sticker);
	}

	/**
	 * The previous sticker leaves edit mode before this one enters it, so handles show on one
	 * sticker at most.
	 */
	private void select(StickerView2 sticker) {
		if (selectedSticker != null) {
			selectedSticker.setInEdit(false);
		}
		selectedSticker = sticker;
		sticker.setInEdit(true);
	}
}
