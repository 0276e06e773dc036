/*
 * Builds a three-column grid from the int extra "pos". Positions below the category count list the
 * file names in that category's thumb asset folder, and any higher position lists the font files.
 * A tap stores the chosen name, or the chosen position as both font and colour index, in
 * TextHelper's static fields and finishes with RESULT_OK. The caller therefore reads the pick from
 * those fields, not from the result intent.
 */
package smart.app.studio.thuglifephotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FontListAdapter;
import unnamed.GalleryImageAdapter;
import unnamed.TextHelper;

/**
 * Lets the user pick a sticker of the category at the "pos" extra (0 to 6), or a font (7).
 */
public class GridActivity extends Activity {

	/** The asset folders in the order of Show's items row. */
	static final String[] CATEGORIES = { "mask", "punjabi", "my", "rajsthani", "cap", "goggles",
			"mustache" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int pos = getIntent().getIntExtra("pos", 0);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		// names also marks the mode, null meaning the font grid. There are seven categories, so
		// pos 7 gives null.
		final ArrayList<String> names = pos < CATEGORIES.length ? new ArrayList<String>() : null;
		if (names != null) {
			try {
				names.addAll(Arrays.asList(getAssets().list(CATEGORIES[pos] + "/thumb")));
			} catch (IOException e) {
				// On failure the list stays empty and the sticker grid shows nothing.
				e.printStackTrace();
			}
			grid.setAdapter(new GalleryImageAdapter(this, names, CATEGORIES[pos]));
		} else {
			grid.setAdapter(new FontListAdapter(this, new ArrayList<String>(Arrays
					.asList(TextHelper.fontFiles))));
		}
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (names != null) {
					TextHelper.selectedStickerName = names.get(position);
				} else {
					TextHelper.fontIndex = position;
					// One position indexes both tables, so font 1 is paired with
					// TextHelper.colors[1].
					TextHelper.colorIndex = position;
				}
				setResult(RESULT_OK);
				finish();
			}
		});
		setContentView(grid);
	}
}
