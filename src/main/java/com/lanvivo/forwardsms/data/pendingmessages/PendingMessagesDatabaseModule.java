package com.lanvivo.forwardsms.data.pendingmessages;

/**
 * Dagger module of the pending-message database. Its provider is the static method in
 * ForwardMessageUseCase_Factory; the singleton component holds one instance.
 */
public final class PendingMessagesDatabaseModule {
}
