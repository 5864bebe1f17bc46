package com.dalsaren.root.network.typedFactory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This wrapper to handle deserialization of the typed objects
 */
public abstract class CustomizedTypeAdapterFactory<C> implements TypeAdapterFactory {

    private final Class<C> customizedClass;

    public CustomizedTypeAdapterFactory(Class<C> customizedClass) {
        this.customizedClass = customizedClass;
    }

    /**
     * A Gson factory that takes over reading and writing of exactly one class and hands the JSON
     * tree to the subclass.
     */
    @SuppressWarnings("unchecked") // we use a runtime check to guarantee that 'C' and 'T' are equal
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only an exact raw-class match is handled. Subclasses get null, so Gson falls back to
        // other factories.
        return type.getRawType() == customizedClass
                ? (TypeAdapter<T>) customizeMyClassAdapter(gson, (TypeToken<C>) type)
                : null;
    }

    private TypeAdapter<C> customizeMyClassAdapter(Gson gson, TypeToken<C> type) {
        // The delegate skips this factory, so subclasses can call it for default parsing without
        // looping.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);
                CustomizedTypeAdapterFactory.this.beforeWrite(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                // The whole value is read as a tree first, so deserialize can inspect keys the
                // default mapping ignores.
                JsonElement tree = elementAdapter.read(in);
                return deserialize(tree, gson);
            }
        };
    }

    /**
     * Override this to modify {@code tree} before it is written to
     * the outgoing JSON stream.
     */
    protected void beforeWrite(C customizedObject, JsonElement tree) {
    }

    /**
     * Override this to customize deserialization
     */
    abstract C deserialize(JsonElement jsonElement, Gson ctx);
}
