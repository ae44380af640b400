/*
 * Empty interface that the application's generated component is cast to.
 */
package com.lanvivo.forwardsms;

public interface ForwardSMSApplication_GeneratedInjector {
}
