/*
 * Holds the rule DAO's shared state: the database, an insertion adapter and an update adapter both
 * built with classId 0 and this object as owner, and the prepared delete by id. Its four
 * converters map RuleType and RuleStatus to and from fixed text. Each pair is symmetric; for
 * example, Paused becomes "Paused" on write and turns back into Paused on read.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.RoomDatabase;

import com.lanvivo.forwardsms.models.RuleStatus;
import com.lanvivo.forwardsms.models.RuleType;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RuleDao_Impl {
  public final RoomDatabase __db;

  public final RuleDao_Impl$1 __insertionAdapterOfRule;

  public final RuleListConvertor __ruleListConvertor = new RuleListConvertor();

  public final RuleDao_Impl$2 __updateAdapterOfRule;

  public final RuleDao_Impl$3 __preparedStmtOfDeleteRuleById;

  public RuleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Passing this object as owner lets the adapter cast it back to RuleDao_Impl to reach the enum
    // converters below.
    this.__insertionAdapterOfRule = new RuleDao_Impl$1(this, __db, 0);
    this.__updateAdapterOfRule = new RuleDao_Impl$2(this, __db, 0);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteRuleById = new RuleDao_Impl$3(__db);
  }

  public String __RuleType_enumToString(RuleType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case Basic: return "Basic";
      case Advanced: return "Advanced";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  public String __RuleStatus_enumToString(RuleStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case Active: return "Active";
      case Paused: return "Paused";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Matching is exact and case sensitive, so "basic" throws IllegalArgumentException, while null
   * maps to null.
   */
  public static RuleType __RuleType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "Basic": return RuleType.Basic;
      case "Advanced": return RuleType.Advanced;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Follows the same rule as above: only the text Active or Paused is accepted.
   */
  public static RuleStatus __RuleStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "Active": return RuleStatus.Active;
      case "Paused": return RuleStatus.Paused;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
