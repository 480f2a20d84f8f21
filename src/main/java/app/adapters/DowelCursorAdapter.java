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
public class DowelCursorAdapter extends SimpleCursorAdapter {
	
	/** Cache für die Bild-Objekte aus den Assets, in denen das Bild jedes Dübels liegt, damit diese nicht immer neu aus dem Asset gelesen werden */
	private Map<String, Object> imageCache = new HashMap<String, Object>();
	
	/** Layout-ID der View für ein Item */
	private int layoutResId;

	private Context context; 

    /**
     * The context is kept for creating rows and reading assets in getView.
     */
    public DowelCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to, -1);
		this.layoutResId = layout;
		this.context = context; //Kontext in einer Variable speichern
    }
    	
    /**
	 * Erzeugt den String, der zur optischen Darstellung der Maße verwendet wird
	 */
	private String buildSizeText(Cursor c)
	{
        // Example: durchmesser "8", anbauteildicke 10, laenge 50 gives "8 x 10 / 50". If either
        // number is 0, only "8" is returned, and a null diameter gives "".
        String sizeText = "";

        //Ohne Durchmesser bleibt der Text leer; ist Anbauteildicke oder Länge 0, wird nur der Durchmesser angezeigt
        if (c.getString(c.getColumnIndex("durchmesser")) != null) {
            // Comparing the string with "0" amounts to testing the int for zero.
            if (Integer.valueOf(c.getInt(c.getColumnIndex("anbauteildicke"))).toString().equals("0")
                    || Integer.valueOf(c.getInt(c.getColumnIndex("laenge"))).toString().equals("0")) {
                sizeText = c.getString(c.getColumnIndex("durchmesser"));
            } else {
                sizeText += c.getString(c.getColumnIndex("durchmesser"));
                sizeText += " x ";
                sizeText += Integer.valueOf(c.getInt(c.getColumnIndex("anbauteildicke"))).toString();
                sizeText += " / ";
                sizeText += Integer.valueOf(c.getInt(c.getColumnIndex("laenge"))).toString();
            }
        }
				
		return sizeText;
	} //buildSizeText()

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
        // Column reads below refer to the row at pos only after this move.
        cursor.moveToPosition(pos);
        ListItemView itemView = (ListItemView) convertView;

        if(itemView == null) {
            itemView = (ListItemView) newView(context, cursor, parent);
        }

        // The image is the bild column plus ".png" under zentera/dowel_images/. That full path
        // is also the cache key, and cached bitmaps stay for the adapter's lifetime.
        String imageFilePattern = "zentera/dowel_images/" + cursor.getString(cursor.getColumnIndex("bild"));
        Bitmap dowelDrawable = null;

        //Bild prüfen, ob es aus dem Chache bereitgestellt werden kann

        if(imageCache.get(imageFilePattern+".png")!=null)
        {
            //Drawable git es schon
            dowelDrawable = (Bitmap) imageCache.get(imageFilePattern+".png");
        }
        else
        {
            //Bild aus dem Assets
            AssetManager am = context.getAssets();
            try (InputStream in = am.open(imageFilePattern+".png")) {

            // If decodeStream returns null, null is cached, and the null check above sends the
            // next call back to the asset.
            dowelDrawable = BitmapFactory.decodeStream(in);
                //Das Bild wird jetzt für spätere Verwendungen aufgehoben
            imageCache.put(imageFilePattern+".png", dowelDrawable);
            } catch (IOException e) {
                // When the asset cannot be opened, the bitmap stays null and the row gets a
                // BitmapDrawable wrapping null.
                e.printStackTrace();
            }
        } //else

        /// Textelemente bestücken

        itemView.setTitleText(cursor.getString(cursor.getColumnIndex("name")));
        itemView.setHeaderText(cursor.getString(cursor.getColumnIndex("nummer")));
        itemView.setFooterText(buildSizeText(cursor));

        /// Bild im ImageBlock anzeigen
        itemView.setMainImage(new BitmapDrawable(context.getResources(),dowelDrawable));

        return itemView;
    }
} //DowelCursorAdapter
