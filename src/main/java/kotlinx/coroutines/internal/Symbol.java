/*
 * Holds a string in symbol whose use depends on the classId chosen at construction. Id 0 prints it
 * in angle brackets, and id 5 serializes it as a debugToken JSON field while other ids use
 * playIntegrityToken. As an emoji callback, it flags a rasterizer when the matched span equals
 * symbol. The message-only constructor sets id 4 and prefixes the process UID and PID, and logInfo
 * uses symbol as the prefix of PlayCore info logs.
 */
package kotlinx.coroutines.internal;

import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.EmojiProcessor$EmojiProcessCallback;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import java.util.IllegalFormatException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class Symbol implements EmojiProcessor$EmojiProcessCallback {
    public final int classId;
    public String symbol;

    public Symbol(int i) {
        this.classId = i;
    }

    /**
     * With no args the message is used unformatted. For example, prefix "P", message "x=%d" and
     * args {5} give "P : x=5". With args {"a"}, formatting fails, the error is logged, and the
     * result is "P : x=%d [a]".
     */
    public static String formatLogMessage(String prefix, String message, Object... args) {
        if (args.length > 0) {
            String format;
            try {
                format = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(message);
                stringBuilder.append(" [");
                stringBuilder.append(TextUtils.join(", ", args));
                stringBuilder.append("]");
                format = stringBuilder.toString();
            }
            message = format;
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(prefix);
        stringBuilder2.append(" : ");
        stringBuilder2.append(message);
        return stringBuilder2.toString();
    }

    @Override
    public final Object getResult() {
        // Returns this object itself, so the caller reads any result from this instance.
        return this;
    }

    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer typefaceEmojiRasterizer) {
        // Returning true lets processing go on past a span that differs from symbol; a match marks
        // the rasterizer and returns false to stop.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.symbol)) {
            return true;
        }
        // Keeps the low two bits and sets bit 4; for example, a cache of 11 becomes (11 & 3) | 4 =
        // 7.
        typefaceEmojiRasterizer.mCache = (typefaceEmojiRasterizer.mCache & 3) | 4;
        return false;
    }

    public final String toJsonString() throws JSONException {
        switch (this.classId) {
            case 5:
                JSONObject debugJson = new JSONObject();
                debugJson.put("debugToken", this.symbol);
                return debugJson.toString();
            default:
                JSONObject integrityJson = new JSONObject();
                integrityJson.put("playIntegrityToken", this.symbol);
                return integrityJson.toString();
        }
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder("<");
                stringBuilder.append(this.symbol);
                stringBuilder.append('>');
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    public final void logInfo(String message, Object... args) {
        // Level 4 is Log.INFO, so nothing is formatted unless the PlayCore tag is loggable at info
        // level.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", Symbol.formatLogMessage(this.symbol, message, args));
        }
    }

    public Symbol(String symbol, int i) {
        this.classId = i;
        this.symbol = symbol;
    }

    public Symbol(String message) {
        this.classId = 4;
        StringBuilder stringBuilder = new StringBuilder("UID: [");
        stringBuilder.append(android.os.Process.myUid());
        stringBuilder.append("]  PID: [");
        stringBuilder.append(android.os.Process.myPid());
        stringBuilder.append("] ");
        stringBuilder.append(message);
        this.symbol = stringBuilder.toString();
    }
}
