/*
 * Creates the app's three Room databases (pending messages, phone notifications and rules), each
 * as a process-wide singleton held in that database class's INSTANCE field. Every method follows
 * the same double-checked path. It reads INSTANCE without a lock, then locks the class's Companion
 * object and checks again. If the database is still missing, it builds one from the application
 * context, named by a string resource. The databases differ only in upgrade handling: the
 * pending-messages one is rebuilt from scratch on a schema change, while the other two carry a
 * version 1 to 2 migration.
 */
package com.lanvivo.forwardsms.domain;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanvivo.forwardsms.R;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesDatabaseModule;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsDatabaseModule;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabaseKt;
import com.lanvivo.forwardsms.data.rule.RoomDatabaseModule;
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase;
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabaseKt;

import dagger.internal.Provider;

public abstract class ForwardMessageUseCase_Factory implements Provider<ForwardMessageUseCase> {
    public static PendingMessagesRoomDatabase providePendingMessagesRoomDatabase(PendingMessagesDatabaseModule pendingMessagesDatabaseModule, Context context) {
        // Calling getClass on the module throws NullPointerException when it is null; the module
        // supplies nothing else.
        pendingMessagesDatabaseModule.getClass();
        Object companion = PendingMessagesRoomDatabase.Companion;
        // Fast path: once built, the instance is returned without taking the lock.
        PendingMessagesRoomDatabase pendingMessagesRoomDatabase = PendingMessagesRoomDatabase.INSTANCE;
        if (pendingMessagesRoomDatabase == null) {
            // Locking on the Companion object keeps concurrent first calls from building two
            // databases.
            synchronized (companion) {
                // Another thread may have built it while this one waited for the lock.
                if (PendingMessagesRoomDatabase.INSTANCE != null) return PendingMessagesRoomDatabase.INSTANCE;
                // The application context is used so the database does not hold on to the possibly
                // shorter-lived context passed in.
                RoomDatabase.Builder<PendingMessagesRoomDatabase> builderDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), PendingMessagesRoomDatabase.class, context.getString(R.string.pending_message_database_key));
                // With no migrations, a schema version change makes Room drop and recreate the
                // tables, so stored pending messages are lost.
                builderDatabaseBuilder.fallbackToDestructiveMigration();
                pendingMessagesRoomDatabase = (PendingMessagesRoomDatabase) builderDatabaseBuilder.build();
                PendingMessagesRoomDatabase.INSTANCE = pendingMessagesRoomDatabase;
            }
        }
        return pendingMessagesRoomDatabase;
    }
    public static PhoneNotificationsRoomDatabase providePhoneNotificationsRoomDatabase(PhoneNotificationsDatabaseModule phoneNotificationsDatabaseModule, Context context) {
        phoneNotificationsDatabaseModule.getClass();
        Object companion = PhoneNotificationsRoomDatabase.Companion;
        PhoneNotificationsRoomDatabase phoneNotificationsRoomDatabase = PhoneNotificationsRoomDatabase.INSTANCE;
        if (phoneNotificationsRoomDatabase == null) {
            synchronized (companion) {
                // Another thread may have built it while this one waited for the lock.
                if (PhoneNotificationsRoomDatabase.INSTANCE != null) return PhoneNotificationsRoomDatabase.INSTANCE;
                RoomDatabase.Builder<PhoneNotificationsRoomDatabase> builderDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), PhoneNotificationsRoomDatabase.class, context.getString(R.string.phone_notifications_database_key));
                // Only the version 1 to 2 path is supplied. Opening a database that needs any
                // other upgrade makes Room throw instead of wiping data.
                builderDatabaseBuilder.addMigrations(PhoneNotificationsRoomDatabaseKt.MIGRATION_1_2);
                phoneNotificationsRoomDatabase = (PhoneNotificationsRoomDatabase) builderDatabaseBuilder.build();
                PhoneNotificationsRoomDatabase.INSTANCE = phoneNotificationsRoomDatabase;
            }
        }
        return phoneNotificationsRoomDatabase;
    }
    public static RuleRoomDatabase provideRoomDatabase(RoomDatabaseModule roomDatabaseModule, Context context) {
        roomDatabaseModule.getClass();
        Object companion = RuleRoomDatabase.Companion;
        RuleRoomDatabase ruleRoomDatabase = RuleRoomDatabase.INSTANCE;
        if (ruleRoomDatabase == null) {
            synchronized (companion) {
                // Another thread may have built it while this one waited for the lock.
                if (RuleRoomDatabase.INSTANCE != null) return RuleRoomDatabase.INSTANCE;
                RoomDatabase.Builder<RuleRoomDatabase> builderDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), RuleRoomDatabase.class, context.getString(R.string.rule_database_key));
                // Same upgrade rule as the notifications database: rules survive the 1 to 2
                // upgrade, and any other version jump fails at open.
                builderDatabaseBuilder.addMigrations(RuleRoomDatabaseKt.MIGRATION_1_2);
                ruleRoomDatabase = (RuleRoomDatabase) builderDatabaseBuilder.build();
                RuleRoomDatabase.INSTANCE = ruleRoomDatabase;
            }
        }
        return ruleRoomDatabase;
    }
}
