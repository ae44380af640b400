package com.lanvivo.forwardsms.data.phoneNotifications;

/**
 * Dagger module of the phone-notifications database. Its provider is the static method in
 * ForwardMessageUseCase_Factory; the singleton component holds one instance.
 */
public final class PhoneNotificationsDatabaseModule {
}
