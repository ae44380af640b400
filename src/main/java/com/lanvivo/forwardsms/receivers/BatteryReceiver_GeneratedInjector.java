/*
 * Empty marker interface that the receiver base casts the battery receiver's component to.
 */
package com.lanvivo.forwardsms.receivers;

public interface BatteryReceiver_GeneratedInjector {
}
