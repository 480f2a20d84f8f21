package app.shop;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.LocalTime;

import java.io.IOException;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Reads and writes LocalTime as "HH:mm:ss" strings, e.g. "14:05:09". The formatter is looked up on
 * each call.
 */
public class LocalTimeAdapter extends TypeAdapter<LocalTime> {
    @Override
    public LocalTime read(JsonReader reader) throws IOException {
        // this is a plain time format, not a date
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss");

        JsonToken token = reader.peek();
        // A JSON string or a JSON null (as write emits for a null value) is accepted. A number
        // throws IllegalArgumentException here.
        switch (token) {
            case NULL:
                reader.nextNull();
                return null;
            case STRING:
                String val = reader.nextString();
                return formatter.parseLocalTime(val);
            default:
                throw new IllegalArgumentException("Expected STRING but was " + token);
        }
    }

    @Override
    public void write(JsonWriter writer, LocalTime value) throws IOException {
        // this is a plain time format, not a date
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss");
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(formatter.print(value));
        }
    }
}
