// Stand-in for the treessence file logger (not served from a registry): a Timber tree that appends
// each log line to one file, honouring the builder settings the app passes.
package fr.bipi.tressence.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class FileLoggerTree extends Timber.Tree {
    private static final String[] PRIORITIES = {"", "", "V", "D", "I", "W", "E", "A"};
    private final File file;
    private final long sizeLimit;
    private final int minPriority;

    private FileLoggerTree(File file, long sizeLimit, int minPriority, boolean append) {
        this.file = file;
        this.sizeLimit = sizeLimit;
        this.minPriority = minPriority;
        if (!append) {
            file.delete();
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        // With one file allowed, a full file starts again rather than rolling over to another.
        if (file.length() > sizeLimit) {
            file.delete();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String level = priority >= 0 && priority < PRIORITIES.length ? PRIORITIES[priority] : String.valueOf(priority);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + "/" + (tag == null ? "" : tag) + ": " + message + "\n");
        } catch (IOException e) {
            // A log line that cannot be written is dropped.
        }
    }

    public static final class Builder {
        private String fileName = "log";
        private String dirName = "";
        private long sizeLimit = 1024 * 1024;
        private int minPriority = 2;
        private boolean append = true;

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder withDirName(String dirName) {
            this.dirName = dirName;
            return this;
        }

        public Builder withSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public Builder withFileLimit(int fileLimit) {
            return this;
        }

        public Builder withMinPriority(int minPriority) {
            this.minPriority = minPriority;
            return this;
        }

        public Builder appendToFile(boolean append) {
            this.append = append;
            return this;
        }

        public FileLoggerTree build() throws IOException {
            File dir = new File(dirName);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return new FileLoggerTree(new File(dir, fileName), sizeLimit, minPriority, append);
        }
    }
}
