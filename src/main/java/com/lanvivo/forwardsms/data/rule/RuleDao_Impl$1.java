/*
 * Turns entity objects into rows for one of four tables: createQuery supplies the INSERT text and
 * bind fills its placeholders from one entity, both switching on the same classId fixed at
 * construction. Room's EntityInsertionAdapter prepares the statement from createQuery and then
 * calls bind for each entity it inserts. Nullable text columns get NULL, enums become fixed
 * strings, booleans become 1 or 0, and nested lists and objects become JSON text through Gson or
 * RuleListConvertor. The owner must be the DAO type that a case casts it to, so pairing a classId
 * with the wrong owner fails with ClassCastException during bind.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivo.forwardsms.data.urltarget.URLTargetDao_Impl;
import com.lanvivo.forwardsms.domain.ForwardMessageType;
import com.lanvivo.forwardsms.models.PendingMessage;
import com.lanvivo.forwardsms.models.PhoneNotifications;
import com.lanvivo.forwardsms.models.Rule;
import com.lanvivo.forwardsms.models.URLTarget;
import com.google.gson.Gson;

// Insertion adapter shared by several DAOs; classId selects the entity and table it handles.
public final class RuleDao_Impl$1 extends EntityInsertionAdapter {
  /**
   * Chooses the table: 0 is rule_table, 1 is pending-message_table, 2 is phone-notifications_table
   * and any other value is url-target_table. createQuery and bind must agree on it, because each
   * bind case fills exactly the placeholders of its own query.
   */
  public final int classId;
  /**
   * Only the rule case and the default case read this field: the rule case casts it to
   * RuleDao_Impl and the default case casts it to URLTargetDao_Impl, to reach their enum
   * converters.
   */
  public final Object owner;

  public RuleDao_Impl$1(Object owner, RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        // nullif turns a bound id of 0 into NULL so the table supplies the key, and OR IGNORE
        // skips a row that would break a constraint instead of failing the insert.
        return "INSERT OR IGNORE INTO `rule_table` (`id`,`name`,`type`,`receivers`,`senders`,`templates`,`settings`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR IGNORE INTO `pending-message_table` (`id`,`receiversList`,`message`,`subject`,`receivedDate`,`senderDetail`,`type`,`ruleId`,`retries`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      case 2:
        // Unlike the other three queries, the id has no nullif, so 0 is stored as is, and OR
        // REPLACE overwrites an existing row that has the same key.
        return "INSERT OR REPLACE INTO `phone-notifications_table` (`id`,`canSendMissedCall`,`canSendLowBattery`,`canSendPhoneShutDown`,`canSendPhoneBootUp`,`contact`) VALUES (?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `url-target_table` (`id`,`method`,`hintName`,`url`,`body`) VALUES (nullif(?, 0),?,?,?,?)";
    }
  }

  /**
   * Placeholders are 1-based and follow the column order of the matching createQuery string; for
   * example, index 8 of the rule case is status.
   */
  public void bind(SupportSQLiteStatement stmt, Object entity) {
    switch (classId) {
      case 0: {
        Rule value = (Rule) entity;
        RuleDao_Impl dao = (RuleDao_Impl) owner;
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // The owner's converter writes Basic or Advanced, and the reader accepts only those
          // exact strings back.
          stmt.bindString(3, dao.__RuleType_enumToString(value.getType()));
        }

        String _tmp;
        // Receivers go through RuleListConvertor, while senders, templates and settings are written
        // as Gson JSON. Reading uses the matching RuleListConvertor.stringTo functions.
        _tmp = RuleListConvertor.receiversListToString(value.getReceivers());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        String _tmp_1;
        _tmp_1 = new Gson().toJson(value.getSenders());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }

        String _tmp_2;
        _tmp_2 = new Gson().toJson(value.getTemplates());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }

        String _tmp_3;
        _tmp_3 = new Gson().toJson(value.getSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }

        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, dao.__RuleStatus_enumToString(value.getStatus()));
        }
        return;
      }
      case 1: {
        PendingMessage value = (PendingMessage) entity;
        stmt.bindLong(1, value.getId());
        String _tmp;
        _tmp = new Gson().toJson(value.getReceiversList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }

        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }

        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }

        if (value.getReceivedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceivedDate());
        }

        if (value.getSenderDetail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderDetail());
        }

        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          // The type is written by ordinal through the helper below rather than through the owner,
          // so the stored text depends on the order of the enum constants.
          stmt.bindString(7, forwardMessageTypeToString(value.getType()));
        }

        stmt.bindLong(8, value.getRuleId());
        stmt.bindLong(9, value.getRetries());
        return;
      }
      case 2: {
        PhoneNotifications value = (PhoneNotifications) entity;
        stmt.bindLong(1, value.getId());
        // Each flag is stored as 1 for true and 0 for false.
        stmt.bindLong(2, value.getCanSendMissedCall() ? 1 : 0);
        stmt.bindLong(3, value.getCanSendLowBattery() ? 1 : 0);
        stmt.bindLong(4, value.getCanSendPhoneShutDown() ? 1 : 0);
        stmt.bindLong(5, value.getCanSendPhoneBootUp() ? 1 : 0);
        String _tmp;
        _tmp = new Gson().toJson(value.getContact());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        return;
      }
      default: {
        URLTarget value = (URLTarget) entity;
        stmt.bindLong(1, value.getId());
        if (value.getMethod() == null) {
          stmt.bindNull(2);
        } else {
          // The static helper takes the owner cast to URLTargetDao_Impl, so this case needs that
          // DAO as its owner.
          stmt.bindString(2, URLTargetDao_Impl.urlMethodToString((URLTargetDao_Impl) owner, value.getMethod()));
        }

        if (value.getHintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHintName());
        }

        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }

        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        return;
      }
    }
  }

  /**
   * Maps by ordinal; for example, ordinal 2 gives LowBattery, so reordering ForwardMessageType
   * changes what gets stored. A null type returns null, and an ordinal above 4 throws
   * IllegalArgumentException.
   */
  private static String forwardMessageTypeToString(ForwardMessageType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value.ordinal()) {
      case 0: return "SMS";
      case 1: return "MissedCall";
      case 2: return "LowBattery";
      case 3: return "ShutDown";
      case 4: return "BootUp";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }
}
