/*
 * Subclasses Gson's TypeToken to capture PhoneNotificationsContact as a runtime Type that Gson can
 * deserialize into.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import com.lanvivo.forwardsms.models.PhoneNotificationsContact;
import com.google.gson.reflect.TypeToken;

public final class PhoneNotificationsConvertor$stringToContact$listType$1 extends TypeToken<PhoneNotificationsContact> {
}
