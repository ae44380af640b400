/*
 * Empty marker interface that the receiver base casts the missed-call receiver's component to.
 */
package com.lanvivo.forwardsms.receivers;

public interface MissedCallReceiver_GeneratedInjector {
}
