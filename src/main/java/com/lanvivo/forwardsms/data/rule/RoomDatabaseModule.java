package com.lanvivo.forwardsms.data.rule;

/**
 * Dagger module of the rule database. Its provider is the static method in
 * ForwardMessageUseCase_Factory; the singleton component holds one instance.
 */
public final class RoomDatabaseModule {
}
