/*
 * Reads rows of the pending-message table through a prepared Room query and turns each into a
 * PendingMessage, either as a full list or as one first row, chosen by queryType. The DAO supplies
 * the database handle, the type-string decoder and the receivers converter. The query statement
 * belongs to this callable until it is finalized. call() can run many times on the same statement,
 * which is how the repository's flow re-reads the table, and each run opens and closes its own
 * cursor.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvivo.forwardsms.data.email.EmailReceiverPayload;
import com.lanvivo.forwardsms.domain.ForwardMessageType;
import com.lanvivo.forwardsms.models.PendingMessage;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class PendingMessagesQueryCallable implements Callable {
    // 0 loads every matching row, any other value loads only the first row
    public final int queryType;
    /**
     * Source of the database handle, the enum decoder and the receivers-list converter used while
     * mapping rows.
     */
    public final PendingMessagesDao_Impl dao;
    /**
     * Prepared query run by every call; it is released back to Room only in finalize.
     */
    public final RoomSQLiteQuery statement;

    public PendingMessagesQueryCallable(PendingMessagesDao_Impl pendingMessagesDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryType = i;
        this.dao = pendingMessagesDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Picks the mapping by queryType: 0 gives an ArrayList of PendingMessage, any other value
     * gives one PendingMessage or null.
     */
    public final Object call() {
        switch (queryType) {
            case 0:
                return call0();
            default:
                return call1();
        }
    }

    private final Object call0() {
        RoomDatabase roomDatabase = this.dao.__db;
        // false tells Room not to copy the cursor into memory first, and null supplies no
        // cancellation signal.
        Cursor __cursor = DBUtil.query(roomDatabase, this.statement, false, null);
        try {
            // Column positions are looked up by name once per call; getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column, so a schema mismatch fails before any
            // row is mapped. The body comes from the column named message.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
            int _cursorIndexOfReceiversList = CursorUtil.getColumnIndexOrThrow(__cursor, "receiversList");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(__cursor, "message");
            int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(__cursor, "subject");
            int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(__cursor, "receivedDate");
            int _cursorIndexOfSenderDetail = CursorUtil.getColumnIndexOrThrow(__cursor, "senderDetail");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(__cursor, "type");
            int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(__cursor, "ruleId");
            int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(__cursor, "retries");
            // Sized to the row count so the list needs no regrowth; an empty table yields an empty
            // list, not null.
            ArrayList _result = new ArrayList(__cursor.getCount());
            while (__cursor.moveToNext()) {
                int _tmpId;
                _tmpId = __cursor.getInt(_cursorIndexOfId);
                List<EmailReceiverPayload> _tmpReceiversList;
                String _tmp;
                if (__cursor.isNull(_cursorIndexOfReceiversList)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(_cursorIndexOfReceiversList);
                }
                // getClass() only dereferences the converter, so a null converter would throw
                // NullPointerException here; the conversion itself is written inline below.
                this.dao.__receiversListConvertor.getClass();
                // A NULL receivers column becomes an empty list rather than null; otherwise the
                // stored JSON is parsed, and malformed JSON makes Gson throw, which ends the whole
                // call after the cursor is closed.
                if (_tmp == null) {
                    _tmpReceiversList = CollectionsKt.emptyList();
                } else {
                    // The TypeToken subclass keeps the element type, so Gson builds
                    // EmailReceiverPayload objects instead of generic maps; a new Gson is made for
                    // each row.
                    Type _listType = new ReceiversListTypeToken().getType();
                    Intrinsics.checkNotNullExpressionValue(_listType, "getType(...)");
                    _tmpReceiversList = (List<EmailReceiverPayload>) new Gson().fromJson(_tmp, _listType);
                }
                final String _tmpBody;
                if (__cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = __cursor.getString(_cursorIndexOfBody);
                }
                final String _tmpSubject;
                if (__cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = __cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpReceivedDate;
                if (__cursor.isNull(_cursorIndexOfReceivedDate)) {
                    _tmpReceivedDate = null;
                } else {
                    _tmpReceivedDate = __cursor.getString(_cursorIndexOfReceivedDate);
                }
                final String _tmpSenderDetail;
                if (__cursor.isNull(_cursorIndexOfSenderDetail)) {
                    _tmpSenderDetail = null;
                } else {
                    _tmpSenderDetail = __cursor.getString(_cursorIndexOfSenderDetail);
                }
                final ForwardMessageType _tmpType;
                final String _tmp_1;
                // The type column is read without an isNull check; a NULL there comes back as null
                // and stays null after decoding, while an unknown name makes the decoder throw.
                _tmp_1 = __cursor.getString(_cursorIndexOfType);
                _tmpType = this.dao.__ForwardMessageType_stringToEnum(_tmp_1);
                final int _tmpRuleId;
                _tmpRuleId = __cursor.getInt(_cursorIndexOfRuleId);
                final int _tmpRetries;
                _tmpRetries = __cursor.getInt(_cursorIndexOfRetries);
                // Argument order must match the PendingMessage constructor: id, receivers, body,
                // subject, received date, sender detail, type, rule id, retries.
                final PendingMessage _item = new PendingMessage(_tmpId,_tmpReceiversList,_tmpBody,_tmpSubject,_tmpReceivedDate,_tmpSenderDetail,_tmpType,_tmpRuleId,_tmpRetries);
                _result.add(_item);
            }
            return _result;
        } finally {
            __cursor.close();
        }
    }

    /**
     * Same mapping as call0 for a single row: with three matching rows only the first in cursor
     * order is returned, and with none the result is null.
     */
    private final Object call1() {
        RoomDatabase roomDatabase = this.dao.__db;
        Cursor __cursor = DBUtil.query(roomDatabase, this.statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
            int _cursorIndexOfReceiversList = CursorUtil.getColumnIndexOrThrow(__cursor, "receiversList");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(__cursor, "message");
            int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(__cursor, "subject");
            int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(__cursor, "receivedDate");
            int _cursorIndexOfSenderDetail = CursorUtil.getColumnIndexOrThrow(__cursor, "senderDetail");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(__cursor, "type");
            int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(__cursor, "ruleId");
            int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(__cursor, "retries");
            final PendingMessage _result;
            if (__cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = __cursor.getInt(_cursorIndexOfId);
                final List<EmailReceiverPayload> _tmpReceiversList;
                final String _tmp;
                if (__cursor.isNull(_cursorIndexOfReceiversList)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(_cursorIndexOfReceiversList);
                }
                this.dao.__receiversListConvertor.getClass();
                if (_tmp == null) {
                    _tmpReceiversList = CollectionsKt.emptyList();
                } else {
                    Type _listType = new ReceiversListTypeToken().getType();
                    Intrinsics.checkNotNullExpressionValue(_listType, "getType(...)");
                    _tmpReceiversList = (List<EmailReceiverPayload>) new Gson().fromJson(_tmp, _listType);
                }
                final String _tmpBody;
                if (__cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = __cursor.getString(_cursorIndexOfBody);
                }
                final String _tmpSubject;
                if (__cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = __cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpReceivedDate;
                if (__cursor.isNull(_cursorIndexOfReceivedDate)) {
                    _tmpReceivedDate = null;
                } else {
                    _tmpReceivedDate = __cursor.getString(_cursorIndexOfReceivedDate);
                }
                final String _tmpSenderDetail;
                if (__cursor.isNull(_cursorIndexOfSenderDetail)) {
                    _tmpSenderDetail = null;
                } else {
                    _tmpSenderDetail = __cursor.getString(_cursorIndexOfSenderDetail);
                }
                final ForwardMessageType _tmpType;
                final String _tmp_1;
                _tmp_1 = __cursor.getString(_cursorIndexOfType);
                _tmpType = this.dao.__ForwardMessageType_stringToEnum(_tmp_1);
                final int _tmpRuleId;
                _tmpRuleId = __cursor.getInt(_cursorIndexOfRuleId);
                final int _tmpRetries;
                _tmpRetries = __cursor.getInt(_cursorIndexOfRetries);
                _result = new PendingMessage(_tmpId,_tmpReceiversList,_tmpBody,_tmpSubject,_tmpReceivedDate,_tmpSenderDetail,_tmpType,_tmpRuleId,_tmpRetries);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            __cursor.close();
        }
    }

    /**
     * Runs when the garbage collector finalizes this callable; both branches release the statement
     * to Room's query pool, so it stays usable for every call until then.
     */
    public final void finalize() {
        switch (queryType) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
