package com.lanvivo.forwardsms.domain;

import _COROUTINE.ArtificialStackFrames;

import android.content.Context;

import androidx.compose.ui.window.PopupLayoutHelperImpl;
import androidx.room.Room;
import androidx.room.RoomDatabase$Builder;
import androidx.transition.Transition$1;

import com.lanvivo.forwardsms.R;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabaseKt;
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase;
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabaseKt;

import dagger.internal.Provider;

import kotlin.Result$Companion;
import kotlin.ULong$Companion;

/**
 * Static providers for the app's Room databases. Each one builds its database on first use and
 * stores it in that class's INSTANCE.
 */
public abstract class ForwardMessageUseCase_Factory implements Provider {
    public static PendingMessagesRoomDatabase providePendingMessagesRoomDatabase(PopupLayoutHelperImpl popupLayoutHelperImpl, Context context) {
        popupLayoutHelperImpl.getClass();
        Transition$1 companion = PendingMessagesRoomDatabase.Companion;
        PendingMessagesRoomDatabase pendingMessagesRoomDatabase = PendingMessagesRoomDatabase.INSTANCE;
        // The check outside the lock skips synchronization once a database exists.
        if (pendingMessagesRoomDatabase == null) {
            synchronized (companion) {
                // The application context keeps the database from holding an Activity. The file
                // name comes from a string resource, so changing it opens a different, empty
                // database.
                RoomDatabase$Builder builderDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), PendingMessagesRoomDatabase.class, context.getString(R.string.pending_message_database_key));
                // A missing migration on upgrade, or any downgrade, recreates the database and
                // discards stored pending messages instead of throwing.
                builderDatabaseBuilder.mRequireMigration = false;
                builderDatabaseBuilder.mAllowDestructiveMigrationOnDowngrade = true;
                pendingMessagesRoomDatabase = (PendingMessagesRoomDatabase) builderDatabaseBuilder.build();
                PendingMessagesRoomDatabase.INSTANCE = pendingMessagesRoomDatabase;
            }
        }
        return pendingMessagesRoomDatabase;
    }
    public static PhoneNotificationsRoomDatabase providePhoneNotificationsRoomDatabase(PopupLayoutHelperImpl popupLayoutHelperImpl, Context context) {
        popupLayoutHelperImpl.getClass();
        ULong$Companion companion = PhoneNotificationsRoomDatabase.Companion;
        PhoneNotificationsRoomDatabase phoneNotificationsRoomDatabase = PhoneNotificationsRoomDatabase.INSTANCE;
        if (phoneNotificationsRoomDatabase == null) {
            synchronized (companion) {
                RoomDatabase$Builder builderDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), PhoneNotificationsRoomDatabase.class, context.getString(R.string.phone_notifications_database_key));
                // Only the 1-to-2 migration is registered. Room fails to open a version with no
                // registered path.
                builderDatabaseBuilder.addMigrations(PhoneNotificationsRoomDatabaseKt.MIGRATION_1_2);
                phoneNotificationsRoomDatabase = (PhoneNotificationsRoomDatabase) builderDatabaseBuilder.build();
                PhoneNotificationsRoomDatabase.INSTANCE = phoneNotificationsRoomDatabase;
            }
        }
        return phoneNotificationsRoomDatabase;
    }
    public static RuleRoomDatabase provideRoomDatabase(ArtificialStackFrames artificialStackFrames, Context context) {
        artificialStackFrames.getClass();
        Result$Companion companion = RuleRoomDatabase.Companion;
        RuleRoomDatabase ruleRoomDatabase = RuleRoomDatabase.INSTANCE;
        if (ruleRoomDatabase == null) {
            synchronized (companion) {
                RoomDatabase$Builder builderDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), RuleRoomDatabase.class, context.getString(R.string.rule_database_key));
                // Only the 1-to-2 migration is registered. Room fails to open a version with no
                // registered path.
                builderDatabaseBuilder.addMigrations(RuleRoomDatabaseKt.MIGRATION_1_2);
                ruleRoomDatabase = (RuleRoomDatabase) builderDatabaseBuilder.build();
                RuleRoomDatabase.INSTANCE = ruleRoomDatabase;
            }
        }
        return ruleRoomDatabase;
    }
}
