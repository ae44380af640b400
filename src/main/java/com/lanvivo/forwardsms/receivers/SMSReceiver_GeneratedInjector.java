/*
 * Empty marker interface that the receiver base casts the SMS receiver's component to.
 */
package com.lanvivo.forwardsms.receivers;

public interface SMSReceiver_GeneratedInjector {
}
