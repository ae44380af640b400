/*
 * Writes changed entity fields back to an existing row: createQuery gives an UPDATE for rule_table
 * (classId 0) or url-target_table (any other value), and bind fills its placeholders from one
 * entity. The SET columns are bound exactly as in RuleDao_Impl$1, and then one extra trailing
 * placeholder receives the entity id for the WHERE clause. The owner is cast to RuleDao_Impl or
 * URLTargetDao_Impl to reach their enum converters.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivo.forwardsms.data.urltarget.URLTargetDao_Impl;
import com.lanvivo.forwardsms.models.Rule;
import com.lanvivo.forwardsms.models.URLTarget;
import com.google.gson.Gson;

// Update adapter shared by the rule and URL target DAOs; classId selects the entity it handles.
public final class RuleDao_Impl$2 extends EntityInsertionAdapter {
  public final int classId;
  public final Object owner;

  public RuleDao_Impl$2(Object owner, RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        // SET id and WHERE id both take getId, so the key never changes. OR ABORT makes a
        // constraint violation abort this statement, and an id with no matching row updates
        // nothing.
        return "UPDATE OR ABORT `rule_table` SET `id` = ?,`name` = ?,`type` = ?,`receivers` = ?,`senders` = ?,`templates` = ?,`settings` = ?,`status` = ? WHERE `id` = ?";
      default:
        return "UPDATE OR ABORT `url-target_table` SET `id` = ?,`method` = ?,`hintName` = ?,`url` = ?,`body` = ? WHERE `id` = ?";
    }
  }

  public void bind(SupportSQLiteStatement stmt, Object entity) {
    switch (classId) {
      case 0: {
        Rule value = (Rule) entity;
        RuleDao_Impl dao = (RuleDao_Impl) owner;
        // Placeholder 1 is the SET id, and the same value is bound again at 9 for the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, dao.__RuleType_enumToString(value.getType()));
        }

        String _tmp;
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

        // The ninth placeholder selects the row; for example, id 7 updates only the rule_table row
        // whose id is 7.
        stmt.bindLong(9, value.getId());
        return;
      }
      default: {
        URLTarget value = (URLTarget) entity;
        stmt.bindLong(1, value.getId());
        if (value.getMethod() == null) {
          stmt.bindNull(2);
        } else {
          // This case needs a URLTargetDao_Impl owner; a rule DAO here would fail the cast.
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

        // The sixth placeholder is the WHERE id, matching the SET id bound first.
        stmt.bindLong(6, value.getId());
        return;
      }
    }
  }
}
