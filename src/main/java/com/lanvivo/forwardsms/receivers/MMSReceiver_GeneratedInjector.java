/*
 * Empty marker interface that the receiver base casts the MMS receiver's component to.
 */
package com.lanvivo.forwardsms.receivers;

public interface MMSReceiver_GeneratedInjector {
}
