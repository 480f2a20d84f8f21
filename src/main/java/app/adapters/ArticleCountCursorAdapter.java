package app.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import app.style.ListItemView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Passt die Ergebnisliste bei Dübelsuche an
 */
public class ArticleCountCursorAdapter extends SimpleCursorAdapter {
	
	/** Cache für die Bild-Objekte aus den Assets, in denen das Bild jedes Dübels liegt, damit diese nicht immer neu aus dem Asset gelesen werden */
	private Map<String, Object> imageCache = new HashMap<String, Object>();
	
	/** Layout-ID der View für ein Item */
	private int layoutResId;

	private Context context; 

    public ArticleCountCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to, -1);
		this.layoutResId = layout;
		this.context = context; //Kontext in einer Variable speichern
    }

    /**
     * Rows use the same image path and cache scheme as DowelCursorAdapter; only the texts differ.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        // getView casts recycled views to ListItemView, so rows must only be created here.
        return ListItemView.create(context);
    } //newView()

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Aktuelles Item holen
        final Cursor cursor = getCursor();
        // This move must come before the column reads below.
        cursor.moveToPosition(pos);

        ListItemView itemView = (ListItemView) convertView;
        if(itemView == null) {
            itemView = (ListItemView) newView(context, cursor, parent);
        }

        String imageFilePattern = "zentera/dowel_images/" + cursor.getString(cursor.getColumnIndex("bild"));
        Bitmap itemThumbDrawable = null;

        //Bild prüfen, ob es aus dem Chache bereitgestellt werden kann

        if(imageCache.get(imageFilePattern+".png")!=null)
        {
            //Drawable git es schon
			itemThumbDrawable = (Bitmap) imageCache.get(imageFilePattern+".png");
        }
        else
        {
            //Bild aus dem Assets
            AssetManager am = context.getAssets();
            try (InputStream in = am.open(imageFilePattern+".png")) {

				// A null decode result is cached as null, so the next lookup reads the asset
				// again.
				itemThumbDrawable = BitmapFactory.decodeStream(in);
                //Das Bild wird jetzt für spätere Verwendungen aufgehoben
				imageCache.put(imageFilePattern+".png", itemThumbDrawable);
            } catch (IOException e) {
                // The bitmap then stays null, and setMainImage gets a BitmapDrawable wrapping
                // null.
                e.printStackTrace();
            }
        } //else

        /// Textelemente bestücken

        itemView.setTitleText(cursor.getString(cursor.getColumnIndex("name")));
        // Example: numArticles "12" gives "12 Treffer". A null column is concatenated as "null
        // Treffer".
        itemView.setHeaderText(cursor.getString(cursor.getColumnIndex("numArticles"))+" Treffer");

        /// Bild im ImageBlock anzeigen
        itemView.setMainImage(new BitmapDrawable(context.getResources(),itemThumbDrawable));

        return  itemView;
    }
} //ArticleCountCursorAdapter
