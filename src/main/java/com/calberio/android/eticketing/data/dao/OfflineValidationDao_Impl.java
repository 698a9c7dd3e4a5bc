/*
 * Stores, lists, updates and deletes offline validation rows in the offline_validations table
 * through Room. The constructor builds one insert adapter and two reusable statements. Each write
 * method binds its arguments, runs the statement inside a transaction and then, for the shared
 * statements, releases it. Dates and sync states go through DateConverter and
 * OfflineStateConverter in both directions, so a row written by insertOfflineValidation is read
 * back by findAll with the same conversions. Every public method first asserts that it is not
 * running inside a suspending transaction.
 */
package com.calberio.android.eticketing.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calberio.android.eticketing.data.converters.DateConverter;
import com.calberio.android.eticketing.data.converters.OfflineStateConverter;
import com.calberio.android.eticketing.data.entity.OfflineState;
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OfflineValidationDao_Impl extends OfflineValidationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineValidationEntity> __insertionAdapterOfOfflineValidationEntity;

  private final DateConverter __dateConverter = new DateConverter();

  private final OfflineStateConverter __offlineStateConverter = new OfflineStateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfRegisterFailed;

  public OfflineValidationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineValidationEntity = new EntityInsertionAdapter<OfflineValidationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id and a new row is added.
        // Any other id, for example 5, goes through OR REPLACE and overwrites the row whose id is
        // 5.
        return "INSERT OR REPLACE INTO `offline_validations` (`id`,`contract_id`,`user_id`,`number_validated`,`qrcode`,`validation_timestamp`,`sync_state`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineValidationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContractId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getNumberOfUnitsToBeValidated());
        // A missing QR code tag is stored as SQL NULL rather than an empty string.
        if (value.getQrCodeTagId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQrCodeTagId());
        }
        final Long _tmp;
        // The date becomes a Long before binding; if the converter returns null, the column is set
        // to NULL.
        _tmp = __dateConverter.toTimestamp(value.getValidationTimestamp());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final String _tmp_1;
        // The sync state is stored as the converter's string form and read back through toState in
        // findAll.
        _tmp_1 = __offlineStateConverter.toString(value.getSyncState());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_validations WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRegisterFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offline_validations SET sync_state = ? WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOfflineValidation(final OfflineValidationEntity validation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; for an entity with id 0, that is the id SQLite
      // just assigned.
      long _result = __insertionAdapterOfOfflineValidationEntity.insertAndReturnId(validation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final int offlineValidationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the finally block, so a failure cannot
    // leave it held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The parameters are bound in SQL order, not method order: the validation id fills the first
    // placeholder (id) and userId the second (user_id).
    _stmt.bindLong(_argIndex, offlineValidationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The number of affected rows is ignored, so deleting a row that does not exist, or that
      // belongs to another user, passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int registerFailed(final int userId, final int offlineValidationId,
      final OfflineState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRegisterFailed.acquire();
    int _argIndex = 1;
    final String _tmp;
    // The new state is converted to its string form; a null result is bound as NULL.
    _tmp = __offlineStateConverter.toString(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offlineValidationId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 0 when no row matches both the id and the user, so
      // callers can tell whether anything was updated.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRegisterFailed.release(_stmt);
    }
  }

  @Override
  public List<OfflineValidationEntity> findAll$core_onlineRelease(final int userId) {
    final String _sql = "SELECT * FROM offline_validations WHERE user_id = ?";
    // Acquires a query with room for one bound argument, the user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are looked up once before the loop; a missing column throws instead of
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNumberOfUnitsToBeValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "number_validated");
      final int _cursorIndexOfQrCodeTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
      final int _cursorIndexOfValidationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_timestamp");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      // Sizing the list to the cursor's row count avoids regrowing it while rows are added; with
      // no rows the method returns an empty list, never null.
      final List<OfflineValidationEntity> _result = new ArrayList<OfflineValidationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineValidationEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpContractId;
        _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpNumberOfUnitsToBeValidated;
        _tmpNumberOfUnitsToBeValidated = _cursor.getInt(_cursorIndexOfNumberOfUnitsToBeValidated);
        final String _tmpQrCodeTagId;
        if (_cursor.isNull(_cursorIndexOfQrCodeTagId)) {
          _tmpQrCodeTagId = null;
        } else {
          _tmpQrCodeTagId = _cursor.getString(_cursorIndexOfQrCodeTagId);
        }
        final Long _tmpValidationTimestamp;
        // A NULL timestamp stays null and is handed to toDate as null.
        if (_cursor.isNull(_cursorIndexOfValidationTimestamp)) {
          _tmpValidationTimestamp = null;
        } else {
          _tmpValidationTimestamp = _cursor.getLong(_cursorIndexOfValidationTimestamp);
        }
        final Date _tmpValidationDate;
        _tmpValidationDate = __dateConverter.toDate(_tmpValidationTimestamp);
        final OfflineState _tmpOfflineState;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncState);
        }
        _tmpOfflineState = __offlineStateConverter.toState(_tmp);
        // Each row is rebuilt through the entity constructor, with the fields in the column order
        // used by the insert.
        _item = new OfflineValidationEntity(_tmpId,_tmpContractId,_tmpUserId,_tmpNumberOfUnitsToBeValidated,_tmpQrCodeTagId,_tmpValidationDate,_tmpOfflineState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO has no converters that must be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
