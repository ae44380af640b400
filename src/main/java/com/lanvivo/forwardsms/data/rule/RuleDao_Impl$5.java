/*
 * Runs a prepared rule_table query and maps its cursor rows back into Rule objects, either every
 * row as a list or only the first row. Column positions are looked up by name once per call. Text
 * columns are decoded to enums through RuleDao_Impl's static converters, and the list and object
 * columns go through RuleListConvertor. Each call opens its own cursor and closes it in a finally
 * block, so the cursor is released even when a converter throws. The query itself stays usable
 * across calls until finalize releases it.
 */
package com.lanvivo.forwardsms.data.rule;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvivo.forwardsms.models.ReceiversList;
import com.lanvivo.forwardsms.models.Rule;
import com.lanvivo.forwardsms.models.RuleSettings;
import com.lanvivo.forwardsms.models.RuleStatus;
import com.lanvivo.forwardsms.models.RuleTemplates;
import com.lanvivo.forwardsms.models.RuleType;
import com.lanvivo.forwardsms.models.SendersList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Reads rule_table rows: classId 0 returns all rules, otherwise the first matching rule or null.
public final class RuleDao_Impl$5 implements Callable {
  public final int classId;
  public final RuleDao_Impl owner;
  /**
   * The query's arguments are already bound by the time call runs; call only executes it, and
   * finalize returns it to Room.
   */
  public final RoomSQLiteQuery statement;

  public RuleDao_Impl$5(RuleDao_Impl owner, RoomSQLiteQuery statement, int classId) {
    this.classId = classId;
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public Object call() {
    // The database is taken from the owning DAO, so the query runs on the same database that the
    // DAO's adapters write to.
    RoomDatabase database = this.owner.__db;
    switch (classId) {
      case 0: {
        // false asks DBUtil for the cursor as is rather than a copy, and null means there is no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(database, this.statement, false, null);

        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the query leaves out any of
          // these columns, so the SELECT must return all eight columns under these names.
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          int _cursorIndexOfReceivers = CursorUtil.getColumnIndexOrThrow(_cursor, "receivers");
          int _cursorIndexOfSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "senders");
          int _cursorIndexOfTemplates = CursorUtil.getColumnIndexOrThrow(_cursor, "templates");
          int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the row count; no rows gives an empty list, never null.
          List<Rule> _result = new ArrayList<>(_cursor.getCount());

          while(_cursor.moveToNext()) {
            int id;
            id = _cursor.getInt(_cursorIndexOfId);
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            RuleType _tmpType;
            String _tmp;
            // Type and status skip the isNull check and go straight to the converter, which throws
            // IllegalArgumentException for any text other than the enum names that the adapters
            // write.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RuleDao_Impl.__RuleType_stringToEnum(_tmp);
            ReceiversList _tmpReceivers;
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceivers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReceivers);
            }

            // This decodes the form written by RuleListConvertor.receiversListToString in the adapters.
            _tmpReceivers = RuleListConvertor.stringToReceiverList(_tmp_1);
            SendersList _tmpSenders;
            String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSenders)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSenders);
            }

            // Senders, templates and settings are each null-checked first, so a NULL column
            // reaches RuleListConvertor as null rather than as text.
            _tmpSenders = RuleListConvertor.stringToSenders(_tmp_2);
            RuleTemplates _tmpTemplates;
            String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplates)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplates);
            }

            _tmpTemplates = RuleListConvertor.stringToTemplates(_tmp_3);
            RuleSettings _tmpSettings;
            String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSettings);
            }

            _tmpSettings = RuleListConvertor.stringToSettings(_tmp_4);
            RuleStatus _tmpStatus;
            String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = RuleDao_Impl.__RuleStatus_stringToEnum(_tmp_5);
            // The constructor arguments follow the column order of rule_table, with id first and
            // status last.
            Rule _item = new Rule(id, _tmpName, _tmpType, _tmpReceivers, _tmpSenders, _tmpTemplates, _tmpSettings, _tmpStatus);
            _result.add(_item);
          }

          return _result;
        } finally {
          _cursor.close();
        }
      }
      default: {
        Cursor _cursor = DBUtil.query(database, this.statement, false, null);

        try {
          // These are the same lookups as in the list case, so both branches must change together
          // if a column is added.
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          int _cursorIndexOfReceivers = CursorUtil.getColumnIndexOrThrow(_cursor, "receivers");
          int _cursorIndexOfSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "senders");
          int _cursorIndexOfTemplates = CursorUtil.getColumnIndexOrThrow(_cursor, "templates");
          int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Stays null when the query matches nothing, and that null is what call then returns.
          Rule _result = null;

          // Only the first row is read; if three rows match, the other two are ignored.
          if (_cursor.moveToFirst()) {
            int id;
            id = _cursor.getInt(_cursorIndexOfId);
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            RuleType _tmpType;
            String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = RuleDao_Impl.__RuleType_stringToEnum(_tmp);
            ReceiversList _tmpReceivers;
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceivers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReceivers);
            }

            _tmpReceivers = RuleListConvertor.stringToReceiverList(_tmp_1);
            SendersList _tmpSenders;
            String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSenders)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSenders);
            }

            _tmpSenders = RuleListConvertor.stringToSenders(_tmp_2);
            RuleTemplates _tmpTemplates;
            String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplates)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplates);
            }

            _tmpTemplates = RuleListConvertor.stringToTemplates(_tmp_3);
            RuleSettings _tmpSettings;
            String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSettings);
            }

            _tmpSettings = RuleListConvertor.stringToSettings(_tmp_4);
            RuleStatus _tmpStatus;
            String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = RuleDao_Impl.__RuleStatus_stringToEnum(_tmp_5);
            _result = new Rule(id, _tmpName, _tmpType, _tmpReceivers, _tmpSenders, _tmpTemplates, _tmpSettings, _tmpStatus);
          }

          return _result;
        } finally {
          _cursor.close();
        }
      }
    }
  }

  @Override
  public void finalize() {
    // The query is returned to Room only when the garbage collector finalizes this object, so the
    // timing of the release cannot be predicted.
    this.statement.release();
  }
}
