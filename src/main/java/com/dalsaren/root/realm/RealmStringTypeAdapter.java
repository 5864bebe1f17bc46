/*
 * Gson adapter that writes a StringRealm as a bare JSON string and reads one back into a new,
 * unmanaged StringRealm instance.
 */
package com.dalsaren.root.realm;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RealmStringTypeAdapter extends TypeAdapter<StringRealm> {
    @Override
    public void write(JsonWriter out, StringRealm value) throws IOException {
        out.value(value.getValue());
    }

    @Override
    public StringRealm read(JsonReader in) throws IOException {
        StringRealm stringRealm = new StringRealm();
        // nextString also accepts a number token, returning its text; a JSON null or any other
        // token makes it throw.
        stringRealm.setValue(in.nextString());
        return stringRealm;
    }
}
