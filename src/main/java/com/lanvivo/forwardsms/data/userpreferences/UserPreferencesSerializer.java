package com.lanvivo.forwardsms.data.userpreferences;

import androidx.compose.animation.core.Animation$_CC;
import androidx.compose.ui.node.IntStack;
import androidx.datastore.core.Serializer;

import com.lanvivo.forwardsms.models.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json$Default;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

import okio.Buffer$outputStream$1;

/**
 * DataStore serializer that stores UserPreferences as UTF-8 JSON. Use the single shared INSTANCE.
 */
public final class UserPreferencesSerializer implements Serializer {
    public static final UserPreferencesSerializer INSTANCE = new UserPreferencesSerializer();

    @Override  // androidx.datastore.core.Serializer
    public Object readFrom(FileInputStream input) {
        try {
            UserPreferences userPreferences;
            try {
                Json$Default json = Json$Default.Default;
                KSerializer serializer = UserPreferences.Companion.serializer();
                // Read the whole stream into memory before decoding it as JSON
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
                // The initial capacity is 8192 bytes, or available() if that is larger, so a
                // typical file needs no regrowth.
                byte[] chunk = new byte[8192];
                // read returns -1 at end of stream, which ends the loop. Each chunk is copied only
                // up to the byte count actually read.
                for (int read = input.read(chunk); read >= 0; read = input.read(chunk)) {
                    buffer.write(chunk, 0, read);
                }
                byte[] bytes = buffer.toByteArray();
                ResultKt.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                userPreferences = (UserPreferences) json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
            } catch (SerializationException e) {
                e.printStackTrace();
                // Keep these arguments identical to getDefaultValue so a corrupt file and a
                // missing file give the same state.
                userPreferences = new UserPreferences(false, false, null, null, 0, null, null, null, null, false, 1023, null);
            }
            return userPreferences;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override  // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        // Must match the fallback built in readFrom.
        return new UserPreferences(false, false, null, null, 0, null, null, null, null, false, 1023, null);
    }

    @Override  // androidx.datastore.core.Serializer
    public void writeTo(Object value, Buffer$outputStream$1 output) throws IOException {
        UserPreferences userPreferences = (UserPreferences) value;
        Json$Default json = Json$Default.Default;
        SerializationStrategy strategy = UserPreferences.Companion.serializer();
        json.getClass();
        ResultKt.checkNotNullParameter(strategy, "serializer");
        IntStack stack = new IntStack(7, 0);
        String encoded;
        try {
            // The stack is read before release, and the finally block releases it even when
            // serialize throws.
            strategy.serialize(new StreamingJsonEncoder(stack, json,
                    new StreamingJsonEncoder[Animation$_CC.values(4).length]), userPreferences);
            encoded = stack.toString();
        } finally {
            stack.release();
        }
        ResultKt.checkNotNullParameter(encoded, "<this>");
        // UTF-8 here matches the charset readFrom decodes with.
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        ResultKt.checkNotNullExpressionValue(bytes, "getBytes(...)");
        output.write(bytes);
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
