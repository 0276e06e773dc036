package smart.app.studio.thuglifephotoeditor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ActiveIndexHolder;

/**
 * Shows one image file: the one just saved (index 0) or the one picked from the saved images (1).
 */
public class Image_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Index 0 shows the image Show saved last. Any other value shows the one picked among the
		// saved images.
		String path = ActiveIndexHolder.currentIndex == 0 ? Show.lastSavedPath
				: Save_Images_ShowActivity.selectedImagePath;
		ImageView image = new ImageView(this);
		// decodeFile gives null for a missing or unreadable file, which leaves the view empty.
		image.setImageBitmap(BitmapFactory.decodeFile(path));
		setContentView(image);
	}
}
