/*
 * Holds the Room database handle with the insert adapter, delete statement and receivers converter
 * that the repository and query callable use, and decodes stored type strings.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import androidx.room.RoomDatabase;

import com.lanvivo.forwardsms.data.rule.RuleDao_Impl$1;
import com.lanvivo.forwardsms.domain.ForwardMessageType;

@SuppressWarnings("unchecked")
public final class PendingMessagesDao_Impl {
  public final RoomDatabase __db;

  public final RuleDao_Impl$1 __insertionAdapterOfPendingMessage;

  public final PendingMessageDeleteStatement __preparedStmtOfDeletePendingMessage;

  public final ReceiversListConvertor __receiversListConvertor = new ReceiversListConvertor();

  public PendingMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingMessage = new RuleDao_Impl$1(this, __db, 1);
    this.__preparedStmtOfDeletePendingMessage = new PendingMessageDeleteStatement(this, __db);
  }

  /**
   * Null passes through as null; any other string must match one of the five names exactly, case
   * included, so "Sms" throws IllegalArgumentException.
   */
  public ForwardMessageType __ForwardMessageType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ShutDown":
        return ForwardMessageType.ShutDown;
      case "SMS":
        return ForwardMessageType.SMS;
      case "LowBattery":
        return ForwardMessageType.LowBattery;
      case "MissedCall":
        return ForwardMessageType.MissedCall;
      case "BootUp":
        return ForwardMessageType.BootUp;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
