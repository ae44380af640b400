/*
 * Empty marker interface that the job service base casts its service component to.
 */
package com.lanvivo.forwardsms.services;

public interface NetworkConnectivityJobService_GeneratedInjector {
}
