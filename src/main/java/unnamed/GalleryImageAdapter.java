/*
 * Backs a gallery grid whose rows show preview images from a thumb subfolder of an assets folder,
 * loaded asynchronously by Universal Image Loader. The constructor configures the process-wide
 * ImageLoader singleton through initImageLoader, so getView can pass each recycled ImageView and
 * an assets URI straight to displayImage. getItem and getPath return the bare file name, without
 * the folder or thumb prefix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

import smart.app.studio.thuglifephotoeditor.R;

public class GalleryImageAdapter extends BaseAdapter {

    Context context;

    LayoutInflater inflater;

    ArrayList<String> paths;
    String folder;

    final int thumbSize = 110;

    public Object getItem(int position) {

        return getPath(position);
    }

    class ViewHolder{

        ImageView thumb;

    }

    public GalleryImageAdapter(Context context, ArrayList<String> paths, String folder) {

        this.context = context;

        this.paths = paths;
        this.folder = folder;

        // Called before any getView, because displayImage needs the singleton configured; it runs
        // again for each new adapter.
        initImageLoader(context);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        return paths.size();
    }

    public String getPath(int position){

        return paths.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // New rows are inflated once and tagged with their holder; recycled rows reuse it and only
        // receive a new image.
        if (convertView == null) {

            holder=new ViewHolder();

            convertView = inflater.inflate(R.layout.custom_gallery_grid_item, null);

            holder.thumb=(ImageView)convertView.findViewById(R.id.grid_item);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage("assets://"+folder+"/thumb/"+paths.get(position), holder.thumb);
        return convertView;
    }

    public static void initImageLoader(Context context) {

        new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(android.R.drawable.stat_sys_download)
                .showImageForEmptyUri(android.R.drawable.ic_dialog_alert)
                .showImageOnFail(android.R.drawable.stat_notify_error)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        // NORM_PRIORITY - 2, which is 3, keeps loading below normal threads; disk cache files are
        // named by the MD5 of the URI; only one in-memory size is kept per URI; and LIFO ordering
        // loads the rows most recently requested first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(null)
                .build();

        ImageLoader.getInstance().init(config);
    }
}
