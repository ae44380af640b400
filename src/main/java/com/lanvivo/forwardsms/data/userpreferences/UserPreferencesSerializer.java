/*
 * Stores UserPreferences for AndroidX DataStore as UTF-8 JSON, using kotlinx.serialization's
 * default Json instance. readFrom buffers the whole stream, decodes it, and falls back to a fresh
 * UserPreferences when the JSON cannot be decoded. writeTo encodes the object and writes the bytes
 * in one call. Both methods do their work on the calling thread and return the result directly
 * instead of suspending on the Continuation.
 */
package com.lanvivo.forwardsms.data.userpreferences;

import androidx.datastore.core.Serializer;

import com.lanvivo.forwardsms.models.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class UserPreferencesSerializer implements Serializer<UserPreferences> {
    /**
     * Shared single instance: the class keeps no state, so one object can serve every DataStore.
     */
    public static final UserPreferencesSerializer INSTANCE = new UserPreferencesSerializer();

    @Override  // androidx.datastore.core.Serializer
    public Object readFrom(InputStream input, Continuation<? super UserPreferences> continuation) {
        try {
            UserPreferences userPreferences;
            try {
                Json.Default json = Json.Default;
                KSerializer serializer = UserPreferences.Companion.serializer();
                // Read the whole stream into memory before decoding it as JSON
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
                byte[] chunk = new byte[8192];
                // Copies up to 8192 bytes per pass until read returns -1 at the end of the stream.
                for (int read = input.read(chunk); read >= 0; read = input.read(chunk)) {
                    buffer.write(chunk, 0, read);
                }
                byte[] bytes = buffer.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                userPreferences = (UserPreferences) json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
            } catch (SerializationException e) {
                // Malformed or mismatched JSON is logged and replaced by default preferences
                // instead of failing the read. I/O errors are not caught here and pass to the
                // outer handler.
                e.printStackTrace();
                userPreferences = new UserPreferences();
            }
            return userPreferences;
        } catch (Throwable thrown) {
            // Passes any other failure, such as an IOException from the stream, to DataStore
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override  // androidx.datastore.core.Serializer
    public UserPreferences getDefaultValue() {
        return new UserPreferences();
    }

    @Override  // androidx.datastore.core.Serializer
    public Object writeTo(UserPreferences userPreferences, OutputStream output, Continuation<? super Unit> continuation) {
        Json.Default json = Json.Default;
        SerializationStrategy strategy = UserPreferences.Companion.serializer();
        String encoded = json.encodeToString(strategy, userPreferences);
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        try {
            // A failed write is rethrown as it is, so DataStore sees the original IOException.
            output.write(bytes);
        } catch (IOException e) {
            throw rethrow(e);
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
