/*
 * Feeds a grid of promotional entries: each row shows a name and icon taken by position from the
 * two constructor arrays, and tapping a row opens the store link at that same position in
 * storeUrls through an ACTION_VIEW intent. The names array alone sets the row count, so images and
 * storeUrls need at least as many entries as names.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import smart.app.studio.thuglifephotoeditor.R;

public class AppPromoAdapter extends BaseAdapter {
    String[] names;
    int[] images;
    Context context;
    /**
     * Static, so every constructor call overwrites it and all instances inflate rows with the
     * inflater from the most recently built adapter's context.
     */
    private static LayoutInflater inflater = null;

    /**
     * Fourteen store page links matched to rows by index only; reordering this array changes where
     * a tap goes without changing what the row shows.
     */
    public static String storeUrls[] = {
            "https://play.google.com/store/apps/details?id=com.example.tools.backgroundremover",
            "https://play.google.com/store/apps/details?id=com.example.tools.typographyeffects",
            "https://play.google.com/store/apps/details?id=com.example.tools.gangsterphotoeditor",
            "https://play.google.com/store/apps/details?id=com.example.tools.pipcamera",
            "https://play.google.com/store/apps/details?id=com.example.tools.hdplayer",
            "https://play.google.com/store/apps/details?id=com.example.tools.hdvideoplayer",
            "https://play.google.com/store/apps/details?id=com.example.tools.SlowMotionVideo",
            "https://play.google.com/store/apps/details?id=com.example.tools.mantracollection",
            "https://play.google.com/store/apps/details?id=com.example.tools.hanumanchalisa",
            "https://play.google.com/store/apps/details?id=com.example.tools.aarticollection",
            "https://play.google.com/store/apps/details?id=example.tools.photoeffects",
            "https://play.google.com/store/apps/details?id=com.example.tools.pixeleffectphotoeditor",
            "https://play.google.com/store/apps/details?id=com.example.tools.indipendancedayphotoframe",
            "https://play.google.com/store/apps/details?id=com.example.tools.tictoktoi"};

    public AppPromoAdapter(Context context, String[] prgmNameList, int[] prgmImages) {
        names = prgmNameList;
        this.context = context;
        images = prgmImages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the name at it.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        TextView title;
        ImageView icon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so the holder only
        // groups the two views locally and is never stored as a tag.
        ViewHolder holder = new ViewHolder();
        View rowView = inflater.inflate(R.layout.grid_item, null);
        holder.title = (TextView) rowView.findViewById(R.id.textView1);
        holder.icon = (ImageView) rowView.findViewById(R.id.imageView1);
        holder.title.setText(names[position]);
        holder.icon.setImageResource(images[position]);

        // The listener captures the final position, so each row keeps the index it was built for.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no installed activity handles the view intent, startActivity throws
                    // ActivityNotFoundException and a short toast is shown instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrls[position])));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rowView;
    }
}
