package com.lanvivo.forwardsms.data.pendingmessages;

/**
 * Type converter of the pending-message DAO. The receivers column is read with
 * ReceiversListTypeToken and written with Gson, so no member is needed here.
 */
public final class ReceiversListConvertor {
}
