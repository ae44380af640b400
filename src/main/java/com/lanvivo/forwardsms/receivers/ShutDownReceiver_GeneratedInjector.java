/*
 * Empty marker interface that the receiver base casts the shutdown receiver's component to.
 */
package com.lanvivo.forwardsms.receivers;

public interface ShutDownReceiver_GeneratedInjector {
}
