/*
 * Lists font files by name and renders each row as the word TEXT in that font, loaded from the
 * fontfile asset folder, with a colour picked by position from TextHelper.colors. Rows are
 * recycled through a ViewHolder stored as the view tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import smart.app.studio.thuglifephotoeditor.R;

public class FontListAdapter extends BaseAdapter {

    Context context;

    ArrayList<String> fontFiles;

    LayoutInflater inflater;

    /**
     * Overwritten on every getView call, so it only ever holds the typeface of the row drawn last.
     */
    Typeface typeface;

    public Object getItem(int position) {

        return getFontName(position);
    }

    class ViewHolder{

        TextView label;

    }

    public FontListAdapter(Context context, ArrayList<String> fonts) {

        this.context = context;

        this.fontFiles = fonts;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        return fontFiles.size();
    }

    public String getFontName(int position){

        return fontFiles.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            holder=new ViewHolder();

            convertView = inflater.inflate(R.layout.font_item, null);

            holder.label=(TextView)convertView.findViewById(R.id.text_font);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // A new Typeface is created from assets on each bind with no caching between rows, e.g.
        // name a.ttf loads fontfile/a.ttf.
        typeface = Typeface.createFromAsset(context.getAssets(), "fontfile/"+fontFiles.get(position));
        holder.label.setText("TEXT");
        // Indexed by list position, so TextHelper.colors needs at least as many entries as
        // fontFiles.
        holder.label.setTextColor(TextHelper.colors[position]);
        holder.label.setTypeface(typeface);
        return convertView;
    }
}
