/*
 * Shows image files from file-system paths as square 128-pixel thumbnails in a grid, decoding each
 * file synchronously inside getView. Rows are recycled through a ViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import smart.app.studio.thuglifephotoeditor.R;

public class GalleryThumbnailAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    /**
     * The constructor replaces this empty list with the caller's list, which it stores rather than
     * copies.
     */
    ArrayList<String> paths = new ArrayList<String>();

    final int thumbSize = 128;

    public Object getItem(int position) {
        return getPath(position);
    }

    class ViewHolder {
        ImageView thumb;
        TextView title;
    }

    public GalleryThumbnailAdapter(Context context, ArrayList<String> paths) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
        this.paths = paths;
    }

    @Override
	public int getCount() {
        return paths.size();
    }

    public String getPath(int position){
        return paths.get(position);
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder=new ViewHolder();

            convertView = inflater.inflate(R.layout.custom_gallery_grid, null);
            holder.title=(TextView)convertView.findViewById(R.id.title);
            holder.thumb=(ImageView)convertView.findViewById(R.id.grid_item);
            holder.thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The whole file is decoded at full size on every bind, on the thread that calls getView;
        // decodeFile returns null for a path it cannot decode.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
        Bitmap bm;

        try {
            // Scales and centre-crops to 128 by 128. On an exception the trace is printed and
            // setImageBitmap is skipped, so a recycled row keeps showing another path's image.
            bm = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, thumbSize);
            holder.thumb.setImageBitmap(bm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
