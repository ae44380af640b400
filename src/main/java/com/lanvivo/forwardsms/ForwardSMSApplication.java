/*
 * Sets up app-wide logging when the process starts. After the injection base class runs, it plants
 * a console debug tree and then a file tree that appends to forward-sms.log in the app's files
 * directory, recording DEBUG and above. If building the file tree throws, the error goes to
 * Crashlytics and logging continues on the console tree alone.
 */
package com.lanvivo.forwardsms;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.bipi.tressence.file.FileLoggerTree;

import timber.log.Timber;

public final class ForwardSMSApplication extends Hilt_ForwardSMSApplication {

    @Override
    public final void onCreate() {
        // Must run first so the base class resolves the dependency component before any logging
        // setup.
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        Context context = this.getApplicationContext();
        Timber.v(context.getFilesDir().getAbsolutePath());
        try {
            Timber.plant(new FileLoggerTree.Builder()
                    .withFileName("forward-sms.log")
                    .withDirName(context.getFilesDir().getAbsolutePath())
                    .withSizeLimit(20000)
                    .withFileLimit(1)
                    .withMinPriority(Log.DEBUG)
                    .appendToFile(true)
                    .build()
            );
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("File Logger not set");
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.d("Exception while setting file logger " + e);
        }
    }
}
