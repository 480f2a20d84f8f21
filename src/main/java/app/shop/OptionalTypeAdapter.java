/*
 * Lets Gson read and write Guava Optional values: JSON null maps to an absent Optional, and
 * anything else goes through the adapter of the wrapped type. The factory is registered with Gson
 * and builds one adapter per Optional<X>, looking up X's adapter from the same Gson instance.
 */
package app.shop;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// Serialize and deserialize com.google.common.base.Optional
public class OptionalTypeAdapter<E> extends TypeAdapter<Optional<E>> {
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                    // Returning null tells Gson this factory does not handle the type, so other
                    // factories are tried.
                    if (typeToken.getRawType() != Optional.class) {
                        return null;
                    }

                    Type type = typeToken.getType();
                    // Needs a parameterized Optional<X>; a raw Optional type is not a
                    // ParameterizedType and the cast would fail.
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
                    return new OptionalTypeAdapter(elementAdapter);
                }
            };

    private final TypeAdapter<E> elementAdapter;

    public OptionalTypeAdapter(TypeAdapter<E> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public Optional<E> read(JsonReader reader) throws IOException {
        // Only a JSON null token becomes absent, and the null token is consumed so the reader
        // moves past it.
        if (reader.peek() != JsonToken.NULL) {
            return Optional.of(elementAdapter.read(reader));
        }
        reader.nextNull();
        return Optional.absent();
    }

    @Override
    public void write(JsonWriter writer, Optional<E> value) throws IOException {
        // An absent value is written as JSON null, which read maps back to absent.
        if (value.isPresent()) {
            elementAdapter.write(writer, value.get());
        } else {
            writer.nullValue();
        }
    }
}
