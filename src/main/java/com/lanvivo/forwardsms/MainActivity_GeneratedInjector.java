/*
 * Empty interface that the activity's generated component is cast to.
 */
package com.lanvivo.forwardsms;

public interface MainActivity_GeneratedInjector {
}
