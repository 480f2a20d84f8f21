package app.shop;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Boolean from JSON true/false, from a number (0 is false, any other is true) or from a
 * string ("true" or "1" is true). JSON null reads as null. Writes plain true or false.
 */
public class FlexibleBooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
        if (aBoolean == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(aBoolean);
        }
    }

    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        switch (token) {
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NUMBER:
                return jsonReader.nextDouble() != 0;
            case STRING:
                String value = jsonReader.nextString().trim();
                return "true".equalsIgnoreCase(value) || "1".equals(value);
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                throw new IllegalStateException("Expected BOOLEAN, NUMBER or STRING but was " + token);
        }
    }
}
