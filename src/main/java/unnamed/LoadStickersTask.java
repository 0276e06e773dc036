/*
 * doInBackground lists the asset path through the activity and stores the names in the activity's
 * assetNames field. onPostExecute runs later on the UI thread; it reads that field and sets the
 * grid's adapter and tap listener. The shared field is the hand-off between the two steps.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;

import smart.app.studio.thuglifephotoeditor.StickerGridActivity;

/**
 * Lists a category's thumbnails off the UI thread and fills the activity's grid with them; a tap
 * picks that sticker.
 */
public class LoadStickersTask extends AsyncTask<String, String, String> {

    private final StickerGridActivity activity;
    private final String assetPath;

    public LoadStickersTask(StickerGridActivity activity, String assetPath) {
        this.activity = activity;
        this.assetPath = assetPath;
    }

    @Override
    protected String doInBackground(String... params) {
        activity.assetNames = activity.listAssets(assetPath);
        // Returns its first argument unchanged, so execute needs at least one argument.
        return params[0];
    }

    @Override
    protected void onPostExecute(String result) {
        final String[] names = activity.assetNames;
        activity.tattooGrid.setAdapter(new GalleryImageAdapter(activity,
                new ArrayList<String>(Arrays.asList(names)), activity.currentCategory));
        activity.tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names is captured when the listener is set, so a tap at position 2 picks the
                // third listed name.
                TextHelper.selectedStickerName = names[position];
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}
