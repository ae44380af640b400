/*
 * Empty marker interface that the receiver base casts the boot receiver's component to.
 */
package com.lanvivo.forwardsms.receivers;

public interface BootUpReceiver_GeneratedInjector {
}
