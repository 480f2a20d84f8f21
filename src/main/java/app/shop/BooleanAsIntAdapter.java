/*
 * Writes a true Boolean as the JSON number 1 and false as JSON null; reading comes from
 * FlexibleBooleanAdapter.
 */
package app.shop;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAsIntAdapter extends FlexibleBooleanAdapter {

    @Override
    public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
        if (aBoolean) {
            jsonWriter.value(1L);
        } else {
            jsonWriter.nullValue();
        }
    }
}
