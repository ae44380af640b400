package com.lanvivo.forwardsms.data.urltarget;

/**
 * Dagger module of the URL-target database. The singleton switching provider builds the
 * database itself; the singleton component holds one instance.
 */
public final class URLTargetDatabaseModule {
}
