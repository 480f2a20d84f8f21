/*
 * Converts between raw data and Base64 text with android.util.Base64 and its DEFAULT flag, which
 * adds line breaks to long output. It also supplies the Base64 form of a bundled image.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.contracts.StringTransformer;
import resources.NotificationResources;

import java.io.ByteArrayOutputStream;
import javax.inject.Inject;

public class ImageEncoder implements StringTransformer {

    private Context context;

    @Inject
    public ImageEncoder(Context context){
        this.context = context;
    }

    @Override
    public String bytesToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public String createId(){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Decodes the NotificationResources.image drawable, re-encodes it as JPEG at quality 100,
        // and returns that byte stream as Base64 text.
        Bitmap resultBitmap = BitmapFactory.decodeResource(context.getResources(), NotificationResources.image);
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        String id = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        return id;
    }

    @Override
    public String digest(String text) {
        // Decodes the Base64 input and builds a String with the platform default charset. Input
        // that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        String newString = new String(Base64.decode(text, Base64.DEFAULT));
        return newString;
    }
}
