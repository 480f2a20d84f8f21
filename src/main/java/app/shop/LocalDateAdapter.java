/*
 * Gson adapter that converts Joda LocalDate values to and from "yyyy-MM-dd" strings, with JSON
 * null read as null and a null value written as JSON null; each read and write builds its own
 * formatter.
 */
package app.shop;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.IOException;

/**
 * Reads and writes LocalDate as "yyyy-MM-dd" strings, e.g. "2024-03-01".
 */
public class LocalDateAdapter extends TypeAdapter<LocalDate> {
    @Override
    public LocalDate read(JsonReader reader) throws IOException {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");

        JsonToken token = reader.peek();
        switch (token) {
            case STRING:
                // parseLocalDate throws IllegalArgumentException when the string does not fit the
                // pattern, e.g. "01.03.2024".
                return formatter.parseLocalDate(reader.nextString());
            case NULL:
                // The null token has to be consumed, or the reader would stay on it.
                reader.nextNull();
                return null;
            default:
                // Any other token, such as a number, fails instead of being skipped.
                throw new IllegalArgumentException("Expected STRING but was " + token);
        }
    }

    @Override
    public void write(JsonWriter writer, LocalDate value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(DateTimeFormat.forPattern("yyyy-MM-dd").print(value));
        }
    }
}
