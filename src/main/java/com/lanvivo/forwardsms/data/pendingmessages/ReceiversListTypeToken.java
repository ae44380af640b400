/*
 * Captures the generic type List<? extends EmailReceiverPayload> so Gson can deserialize the
 * receivers JSON column.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import com.lanvivo.forwardsms.data.email.EmailReceiverPayload;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ReceiversListTypeToken extends TypeToken<List<? extends EmailReceiverPayload>> {
}
