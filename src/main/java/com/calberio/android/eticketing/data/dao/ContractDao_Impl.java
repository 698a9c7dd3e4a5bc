/*
 * Stores, reads and deletes ticket contracts in the eticket_contracts SQLite table through Room,
 * turning each ContractEntity, with its nested ProductEntity and PriceIncludingTaxes, into one
 * flat row of 32 columns and back again. Writes go through statements whose SQL and binders are
 * set up once in the constructor and reused, and each write runs inside its own transaction that
 * commits only if the statement finishes without throwing. Reads bind their arguments into a
 * pooled query, look up every column by name, and rebuild entities field by field through the same
 * converter instances used when writing. Three methods select rows by user id plus a profile id
 * that may be null, compared with IS so that a null profile finds rows stored without one.
 */
package com.calberio.android.eticketing.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calberio.android.eticketing.data.PriceIncludingTaxes;
import com.calberio.android.eticketing.data.ProductType;
import com.calberio.android.eticketing.data.StatusType;
import com.calberio.android.eticketing.data.converters.DateConverter;
import com.calberio.android.eticketing.data.converters.ProductTypeConverter;
import com.calberio.android.eticketing.data.converters.StatusTypeConverter;
import com.calberio.android.eticketing.data.converters.ValidationTypeConverter;
import com.calberio.android.eticketing.data.converters.VerificationTypeConverter;
import com.calberio.android.eticketing.data.entity.ContractEntity;
import com.calberio.android.eticketing.data.entity.ProductEntity;
import com.calberio.android.eticketing.data.entity.ValidationTypeEntity;
import com.calberio.android.eticketing.data.entity.VerificationTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every database method here runs synchronously on the calling thread and first calls Room's
 * assertNotSuspendingTransaction. Row shape is fixed in two places that must agree: the insert
 * binder writes columns by position, and the three readers find them by name. Changing a field of
 * the contract, product or price therefore means editing the INSERT column list, the binder's
 * index numbers and all three readers together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractDao_Impl extends ContractDao {
  // The one database that every adapter and shared statement below is built against; it also
  // supplies the begin, mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Reused by insert and insertAll: it holds the 32-column INSERT text and the binder that copies
  // one ContractEntity into it per execution.
  private final EntityInsertionAdapter<ContractEntity> __insertionAdapterOfContractEntity;

  // Converts creationDate, startDate and the product's dateCreated to Long with toTimestamp when
  // binding and back with toDate when reading; a null it returns while binding is stored as SQL
  // NULL, and a NULL column is handed back to toDate as null.
  private final DateConverter __dateConverter = new DateConverter();

  // Maps the contract status to the text stored in the status column and back with toType; a null
  // string from toString is written as NULL.
  private final StatusTypeConverter __statusTypeConverter = new StatusTypeConverter();

  // Maps the validationMethod column between its stored string and ValidationTypeEntity, in the
  // same way as the status converter.
  private final ValidationTypeConverter __validationTypeConverter = new ValidationTypeConverter();

  // Maps the verificationMethod column between its stored string and VerificationTypeEntity, in
  // the same way as the status converter.
  private final VerificationTypeConverter __verificationTypeConverter = new VerificationTypeConverter();

  // Maps the product's productType column; it is called only when a product is present on write,
  // or when at least one product column is non-NULL on read.
  private final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();

  // Backs delete(ContractEntity); its WHERE clause uses contract_id alone, so the entity's user
  // and profile play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<ContractEntity> __deletionAdapterOfContractEntity;

  // Reused by deleteContractById; acquired and released on every call, so concurrent callers don't
  // share a half-bound statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContractById;

  // Reused by the method that empties the whole table; it has no placeholders to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused by updateStatusForOfflineValidation, which binds the ticket count and the contract id
  // into it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForOfflineValidation;

  // Only attaches SQL text and binders to __db; nothing in the constructor runs a query, so the
  // table need not hold any rows yet.
  public ContractDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractEntity = new EntityInsertionAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that hits a constraint conflict is skipped and the stored row is
        // kept unchanged, so inserting a changed contract a second time does not update it and
        // raises no error. The 32 placeholders follow the column list, and the binder's indexes 1
        // to 32 depend on that order: adding or moving a column means renumbering every bind after
        // it.
        return "INSERT OR IGNORE INTO `eticket_contracts` (`creationDate`,`freeTransferRemaining`,`contract_id`,`user_id`,`profile_id`,`onThisSupport`,`remainingTickets`,`remainingValidations`,`showNotification`,`startDate`,`status`,`validationMethod`,`verificationMethod`,`activeTickets`,`delayBeforeChange`,`qrCode`,`product_id`,`maxNumberOfProduct`,`minNumberOfProduct`,`orderForDisplay`,`description`,`imgUrl`,`label`,`multiValidationEnabled`,`numberOfTickets`,`offlineValidationEnabled`,`productType`,`validationEnabled`,`dateCreated`,`providerId`,`amount`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        // creationDate is converted first; whatever toTimestamp returns as null becomes a NULL
        // column, which toDate later receives back as null.
        final Long _tmp = __dateConverter.toTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers, 1 for true and 0 for false, so this column is never
        // NULL when written here; the readers turn any non-zero value back into true.
        _tmp_1 = value.getFreeTransferRemaining() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // contract_id and user_id come from primitive getters and are always bound as numbers,
        // never NULL.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getUser_id());
        // profile_id may be null; NULL stored here is what a null profileId later matches through
        // the IS comparisons in findAll, findOne and deleteContractById.
        if (value.getProfile_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getProfile_id());
        }
        final int _tmp_2;
        _tmp_2 = value.getOnThisSupport() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // remainingTickets is a plain number here, while remainingValidations just below may be
        // NULL, which the readers keep as a null Integer rather than 0.
        stmt.bindLong(7, value.getRemainingTickets());
        if (value.getRemainingValidations() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRemainingValidations());
        }
        final int _tmp_3;
        _tmp_3 = value.getShowNotification() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final Long _tmp_4 = __dateConverter.toTimestamp(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        // The status, validation method and verification method are each stored as text produced
        // by their own converter, with a null result written as NULL.
        final String _tmp_5 = __statusTypeConverter.toString(value.getStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __validationTypeConverter.toString(value.getValidationMethod());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __verificationTypeConverter.toString(value.getVerificationMethod());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        // activeTickets is always bound as a number; delayBeforeChange after it is the nullable
        // one.
        stmt.bindLong(14, value.getActiveTickets());
        if (value.getDelayBeforeChange() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDelayBeforeChange());
        }
        // qrCode is stored as text, or NULL when the entity has none.
        if (value.getQrCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQrCode());
        }
        // The product has no table of its own here: its fields, and its price's, are flattened
        // into columns 17 to 32 of the same row as the contract.
        final ProductEntity _tmpProduct = value.getProduct();
        if (_tmpProduct != null) {
          // With a product present, product_id, maxNumberOfProduct, minNumberOfProduct,
          // orderForDisplay, numberOfTickets and the three enabled flags are always written as
          // non-NULL numbers, which is what later lets the readers tell a stored product from an
          // absent one.
          stmt.bindLong(17, _tmpProduct.getId());
          stmt.bindLong(18, _tmpProduct.getMaxNumberOfProduct());
          stmt.bindLong(19, _tmpProduct.getMinNumberOfProduct());
          stmt.bindLong(20, _tmpProduct.getOrderForDisplay());
          if (_tmpProduct.getDescription() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpProduct.getDescription());
          }
          if (_tmpProduct.getImgUrl() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpProduct.getImgUrl());
          }
          if (_tmpProduct.getLabel() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpProduct.getLabel());
          }
          final int _tmp_8;
          _tmp_8 = _tmpProduct.getMultiValidationEnabled() ? 1 : 0;
          stmt.bindLong(24, _tmp_8);
          stmt.bindLong(25, _tmpProduct.getNumberOfTickets());
          final int _tmp_9;
          _tmp_9 = _tmpProduct.getOfflineValidationEnabled() ? 1 : 0;
          stmt.bindLong(26, _tmp_9);
          // productType goes through its converter and may end up NULL even though the product
          // itself exists.
          final String _tmp_10 = __productTypeConverter.toString(_tmpProduct.getProductType());
          if (_tmp_10 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_10);
          }
          final int _tmp_11;
          _tmp_11 = _tmpProduct.getValidationEnabled() ? 1 : 0;
          stmt.bindLong(28, _tmp_11);
          // The product's dateCreated uses the same date converter as the contract's own dates.
          final Long _tmp_12 = __dateConverter.toTimestamp(_tmpProduct.getDateCreated());
          if (_tmp_12 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_12);
          }
          if (_tmpProduct.getProviderId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpProduct.getProviderId());
          }
          // The price is nested one level deeper and fills columns 31 and 32. For example a price
          // of amount 250 with a null currency binds 250 and NULL, and reads back as a price of
          // 250 with a null currency.
          final PriceIncludingTaxes _tmpPriceIncludingTaxes = _tmpProduct.getPriceIncludingTaxes();
          if (_tmpPriceIncludingTaxes != null) {
            stmt.bindLong(31, _tmpPriceIncludingTaxes.getAmount());
            if (_tmpPriceIncludingTaxes.getCurrency() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpPriceIncludingTaxes.getCurrency());
            }
          } else {
            // With no price both price columns are NULL, which is exactly the case the readers
            // turn back into a null price.
            stmt.bindNull(31);
            stmt.bindNull(32);
          }
        } else {
          // A null product writes NULL into all 16 product columns, columns 17 to 32 inclusive,
          // and that all-NULL pattern is the only one the readers turn back into a null product.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    this.__deletionAdapterOfContractEntity = new EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on contract_id alone, so a contract with that id is removed whichever user or
        // profile it belongs to.
        return "DELETE FROM `eticket_contracts` WHERE `contract_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        // Only the entity's id is read; every other field of the passed entity is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteContractById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold. profile_id uses IS so that a NULL bound for it matches
        // rows stored with NULL, which plain = would never match. Placeholders run user, profile,
        // contract, the order the method binds them in.
        final String _query = "DELETE FROM eticket_contracts where user_id = ? AND profile_id IS ? AND contract_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every contract of every user and profile is removed.
        final String _query = "DELETE FROM eticket_contracts";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForOfflineValidation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides storing the given remainingTickets, this always sets freeTransferRemaining
        // to 1 (true). Only the row with the given contract_id is touched. An id with no row
        // changes nothing and raises no error.
        final String _query = "UPDATE eticket_contracts SET freeTransferRemaining = 1, remainingTickets = ? WHERE contract_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ContractEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses its one compiled statement, rebinding it for each entity in the list's
      // iteration order.
      __insertionAdapterOfContractEntity.insert(entities);
      // Marking success must come after the insert; if the insert throws, this line is skipped and
      // the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends: it commits when setTransactionSuccessful ran
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ContractEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContractEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is not passed on to the caller.
      __deletionAdapterOfContractEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContractById(final int userId, final Long profileId, final int contractId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and its arguments bound before the transaction starts; the release
    // in finally then hands it back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContractById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null profileId binds NULL, which the IS comparison treats as "stored without a profile"
    // rather than matching nothing.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, profileId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, contractId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement so the next caller can acquire
      // it again; without this the statement would stay held.
      __preparedStmtOfDeleteContractById.release(_stmt);
    }
  }

  @Override
  public void deleteAll$core_onlineRelease() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The given remainingTickets replaces the stored value; it is not added to it. For example, 3
  // leaves remainingTickets = 3 whatever it held before.
  @Override
  public void updateStatusForOfflineValidation(final int remainingTickets, final int contractId) {
    __db.assertNotSuspendingTransaction();
    // Bound in placeholder order: remainingTickets is 1 and contract_id is 2, as they appear in
    // the UPDATE. Swapping the two binds would write the contract id as the ticket count.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForOfflineValidation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, remainingTickets);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contractId);
    __db.beginTransaction();
    try {
      // The number of updated rows is dropped, so the caller cannot tell from this method whether
      // any contract matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusForOfflineValidation.release(_stmt);
    }
  }

  @Override
  public List<ContractEntity> findAll(final int userId, final Long profileId) {
    final String _sql = "Select * from eticket_contracts WHERE user_id= ?  AND profile_id IS ? ORDER BY contract_id ASC";
    // The 2 is the number of arguments the pooled query must hold; the release in the finally
    // block returns the query to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs immediately; the cursor it returns is closed in the finally block whether the
    // mapping below succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once by name before the loop, so SELECT * may return
      // columns in any order; if any of the 32 names is missing, getColumnIndexOrThrow throws here
      // before a single row is read.
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfFreeTransferRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransferRemaining");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfOnThisSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "onThisSupport");
      final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTickets");
      final int _cursorIndexOfRemainingValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingValidations");
      final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfValidationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "validationMethod");
      final int _cursorIndexOfVerificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationMethod");
      final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
      final int _cursorIndexOfDelayBeforeChange = CursorUtil.getColumnIndexOrThrow(_cursor, "delayBeforeChange");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfMaxNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfProduct");
      final int _cursorIndexOfMinNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "minNumberOfProduct");
      final int _cursorIndexOfOrderForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderForDisplay");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMultiValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multiValidationEnabled");
      final int _cursorIndexOfNumberOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTickets");
      final int _cursorIndexOfOfflineValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineValidationEnabled");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "validationEnabled");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      // The list is sized to the cursor's row count; a query with no rows leaves it empty, and the
      // loop body never runs.
      final List<ContractEntity> _result = new ArrayList<ContractEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContractEntity _item;
        final Date _tmpCreationDate;
        final Long _tmp;
        // A NULL creationDate is passed to the converter as null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = __dateConverter.toDate(_tmp);
        final boolean _tmpFreeTransferRemaining;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeTransferRemaining);
        // Any non-zero value reads as true, so a stored 1 gives true and a stored 0 gives false.
        _tmpFreeTransferRemaining = _tmp_1 != 0;
        final int _tmpId;
        // contract_id and user_id are read as plain ints with no NULL check, unlike profile_id
        // just below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpProfileId;
        // A NULL profile_id becomes a null Long, keeping "no profile" distinct from a profile id
        // of 0.
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        final boolean _tmpOnThisSupport;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnThisSupport);
        _tmpOnThisSupport = _tmp_2 != 0;
        final int _tmpRemainingTickets;
        _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
        final Integer _tmpRemainingValidations;
        // remainingValidations stays null when its column is NULL, while remainingTickets above is
        // a plain int.
        if (_cursor.isNull(_cursorIndexOfRemainingValidations)) {
          _tmpRemainingValidations = null;
        } else {
          _tmpRemainingValidations = _cursor.getInt(_cursorIndexOfRemainingValidations);
        }
        final boolean _tmpShowNotification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowNotification);
        _tmpShowNotification = _tmp_3 != 0;
        final Date _tmpStartDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dateConverter.toDate(_tmp_4);
        final StatusType _tmpStatus;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        }
        // Status, validation method and verification method are each read as text, or null, and
        // then handed to the matching converter's toType.
        _tmpStatus = __statusTypeConverter.toType(_tmp_5);
        final ValidationTypeEntity _tmpValidationMethod;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValidationMethod)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfValidationMethod);
        }
        _tmpValidationMethod = __validationTypeConverter.toType(_tmp_6);
        final VerificationTypeEntity _tmpVerificationMethod;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVerificationMethod)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVerificationMethod);
        }
        _tmpVerificationMethod = __verificationTypeConverter.toType(_tmp_7);
        final int _tmpActiveTickets;
        _tmpActiveTickets = _cursor.getInt(_cursorIndexOfActiveTickets);
        final Integer _tmpDelayBeforeChange;
        // delayBeforeChange, like remainingValidations, comes back as a null Integer when its
        // column is NULL.
        if (_cursor.isNull(_cursorIndexOfDelayBeforeChange)) {
          _tmpDelayBeforeChange = null;
        } else {
          _tmpDelayBeforeChange = _cursor.getInt(_cursorIndexOfDelayBeforeChange);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final ProductEntity _tmpProduct;
        // The NULL state of all 16 product columns is read once up front, so both the product test
        // and the price test below can use it.
        final boolean _cursorIndexOfProductIdIsNull = _cursor.isNull(_cursorIndexOfProductId);
        final boolean _cursorIndexOfMaxNumberOfProductIsNull = _cursor.isNull(_cursorIndexOfMaxNumberOfProduct);
        final boolean _cursorIndexOfMinNumberOfProductIsNull = _cursor.isNull(_cursorIndexOfMinNumberOfProduct);
        final boolean _cursorIndexOfOrderForDisplayIsNull = _cursor.isNull(_cursorIndexOfOrderForDisplay);
        final boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
        final boolean _cursorIndexOfImgUrlIsNull = _cursor.isNull(_cursorIndexOfImgUrl);
        final boolean _cursorIndexOfLabelIsNull = _cursor.isNull(_cursorIndexOfLabel);
        final boolean _cursorIndexOfMultiValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfMultiValidationEnabled);
        final boolean _cursorIndexOfNumberOfTicketsIsNull = _cursor.isNull(_cursorIndexOfNumberOfTickets);
        final boolean _cursorIndexOfOfflineValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfOfflineValidationEnabled);
        final boolean _cursorIndexOfProductTypeIsNull = _cursor.isNull(_cursorIndexOfProductType);
        final boolean _cursorIndexOfValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfValidationEnabled);
        final boolean _cursorIndexOfDateCreatedIsNull = _cursor.isNull(_cursorIndexOfDateCreated);
        final boolean _cursorIndexOfProviderIdIsNull = _cursor.isNull(_cursorIndexOfProviderId);
        final boolean _cursorIndexOfAmountIsNull = _cursor.isNull(_cursorIndexOfAmount);
        final boolean _cursorIndexOfCurrencyIsNull = _cursor.isNull(_cursorIndexOfCurrency);
        // A product is rebuilt unless every one of the 16 product columns is NULL. Since the
        // insert binder writes a non-NULL product_id whenever a product exists, a stored product
        // always comes back, and a contract saved with no product comes back with a null product.
        if (_cursorIndexOfProductIdIsNull && _cursorIndexOfMaxNumberOfProductIsNull && _cursorIndexOfMinNumberOfProductIsNull && _cursorIndexOfOrderForDisplayIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfImgUrlIsNull && _cursorIndexOfLabelIsNull && _cursorIndexOfMultiValidationEnabledIsNull && _cursorIndexOfNumberOfTicketsIsNull && _cursorIndexOfOfflineValidationEnabledIsNull && _cursorIndexOfProductTypeIsNull && _cursorIndexOfValidationEnabledIsNull && _cursorIndexOfDateCreatedIsNull && _cursorIndexOfProviderIdIsNull && _cursorIndexOfAmountIsNull && _cursorIndexOfCurrencyIsNull) {
          _tmpProduct = null;
        } else {
          final int _tmpId_1;
          // These product numbers and the three flags below are read with no NULL check, because
          // the insert binder never writes NULL into them while a product exists.
          _tmpId_1 = _cursor.getInt(_cursorIndexOfProductId);
          final int _tmpMaxNumberOfProduct;
          _tmpMaxNumberOfProduct = _cursor.getInt(_cursorIndexOfMaxNumberOfProduct);
          final int _tmpMinNumberOfProduct;
          _tmpMinNumberOfProduct = _cursor.getInt(_cursorIndexOfMinNumberOfProduct);
          final int _tmpOrderForDisplay;
          _tmpOrderForDisplay = _cursor.getInt(_cursorIndexOfOrderForDisplay);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpImgUrl;
          if (_cursor.isNull(_cursorIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final boolean _tmpMultiValidationEnabled;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfMultiValidationEnabled);
          _tmpMultiValidationEnabled = _tmp_8 != 0;
          final int _tmpNumberOfTickets;
          _tmpNumberOfTickets = _cursor.getInt(_cursorIndexOfNumberOfTickets);
          final boolean _tmpOfflineValidationEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineValidationEnabled);
          _tmpOfflineValidationEnabled = _tmp_9 != 0;
          final ProductType _tmpProductType;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfProductType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfProductType);
          }
          // productType can be null inside an existing product; the converter receives that null
          // unchanged.
          _tmpProductType = __productTypeConverter.toType(_tmp_10);
          final boolean _tmpValidationEnabled;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfValidationEnabled);
          _tmpValidationEnabled = _tmp_11 != 0;
          final Date _tmpDateCreated;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDateCreated)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDateCreated);
          }
          _tmpDateCreated = __dateConverter.toDate(_tmp_12);
          final String _tmpProviderId;
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
          final PriceIncludingTaxes _tmpPriceIncludingTaxes;
          // The price is null only when both amount and currency are NULL; amount 250 with a NULL
          // currency still builds a price of 250 with a null currency.
          if (_cursorIndexOfAmountIsNull && _cursorIndexOfCurrencyIsNull) {
            _tmpPriceIncludingTaxes = null;
          } else {
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpPriceIncludingTaxes = new PriceIncludingTaxes(_tmpAmount,_tmpCurrency);
          }
          // The constructor order differs from the column order: the price comes after
          // offlineValidationEnabled and before productType, so the arguments must not be
          // reordered to follow the columns.
          _tmpProduct = new ProductEntity(_tmpId_1,_tmpMaxNumberOfProduct,_tmpMinNumberOfProduct,_tmpOrderForDisplay,_tmpDescription,_tmpImgUrl,_tmpLabel,_tmpMultiValidationEnabled,_tmpNumberOfTickets,_tmpOfflineValidationEnabled,_tmpPriceIncludingTaxes,_tmpProductType,_tmpValidationEnabled,_tmpDateCreated,_tmpProviderId);
        }
        // The product is passed between onThisSupport and remainingTickets, unlike its place at
        // the end of the columns.
        _item = new ContractEntity(_tmpCreationDate,_tmpFreeTransferRemaining,_tmpId,_tmpUserId,_tmpProfileId,_tmpOnThisSupport,_tmpProduct,_tmpRemainingTickets,_tmpRemainingValidations,_tmpShowNotification,_tmpStartDate,_tmpStatus,_tmpValidationMethod,_tmpVerificationMethod,_tmpActiveTickets,_tmpDelayBeforeChange,_tmpQrCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when the mapping throws, so the cursor is always closed and the pooled query
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContractEntity> findAll() {
    final String _sql = "Select * from eticket_contracts ORDER BY contract_id ASC";
    // The 0 says that the query has no arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here on each row is decoded exactly as in findAll(int, Long): the same column
      // lookups, the same NULL rules for the product and price, and the same constructor argument
      // order; a change to the row layout has to be copied into all three readers.
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfFreeTransferRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransferRemaining");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfOnThisSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "onThisSupport");
      final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTickets");
      final int _cursorIndexOfRemainingValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingValidations");
      final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfValidationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "validationMethod");
      final int _cursorIndexOfVerificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationMethod");
      final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
      final int _cursorIndexOfDelayBeforeChange = CursorUtil.getColumnIndexOrThrow(_cursor, "delayBeforeChange");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfMaxNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfProduct");
      final int _cursorIndexOfMinNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "minNumberOfProduct");
      final int _cursorIndexOfOrderForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderForDisplay");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMultiValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multiValidationEnabled");
      final int _cursorIndexOfNumberOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTickets");
      final int _cursorIndexOfOfflineValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineValidationEnabled");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "validationEnabled");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      // Sized to the row count, so reading a large table does not make the list grow repeatedly.
      final List<ContractEntity> _result = new ArrayList<ContractEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContractEntity _item;
        final Date _tmpCreationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = __dateConverter.toDate(_tmp);
        final boolean _tmpFreeTransferRemaining;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeTransferRemaining);
        _tmpFreeTransferRemaining = _tmp_1 != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        final boolean _tmpOnThisSupport;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnThisSupport);
        _tmpOnThisSupport = _tmp_2 != 0;
        final int _tmpRemainingTickets;
        _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
        final Integer _tmpRemainingValidations;
        if (_cursor.isNull(_cursorIndexOfRemainingValidations)) {
          _tmpRemainingValidations = null;
        } else {
          _tmpRemainingValidations = _cursor.getInt(_cursorIndexOfRemainingValidations);
        }
        final boolean _tmpShowNotification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowNotification);
        _tmpShowNotification = _tmp_3 != 0;
        final Date _tmpStartDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dateConverter.toDate(_tmp_4);
        final StatusType _tmpStatus;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __statusTypeConverter.toType(_tmp_5);
        final ValidationTypeEntity _tmpValidationMethod;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValidationMethod)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfValidationMethod);
        }
        _tmpValidationMethod = __validationTypeConverter.toType(_tmp_6);
        final VerificationTypeEntity _tmpVerificationMethod;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVerificationMethod)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVerificationMethod);
        }
        _tmpVerificationMethod = __verificationTypeConverter.toType(_tmp_7);
        final int _tmpActiveTickets;
        _tmpActiveTickets = _cursor.getInt(_cursorIndexOfActiveTickets);
        final Integer _tmpDelayBeforeChange;
        if (_cursor.isNull(_cursorIndexOfDelayBeforeChange)) {
          _tmpDelayBeforeChange = null;
        } else {
          _tmpDelayBeforeChange = _cursor.getInt(_cursorIndexOfDelayBeforeChange);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final ProductEntity _tmpProduct;
        final boolean _cursorIndexOfProductIdIsNull = _cursor.isNull(_cursorIndexOfProductId);
        final boolean _cursorIndexOfMaxNumberOfProductIsNull = _cursor.isNull(_cursorIndexOfMaxNumberOfProduct);
        final boolean _cursorIndexOfMinNumberOfProductIsNull = _cursor.isNull(_cursorIndexOfMinNumberOfProduct);
        final boolean _cursorIndexOfOrderForDisplayIsNull = _cursor.isNull(_cursorIndexOfOrderForDisplay);
        final boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
        final boolean _cursorIndexOfImgUrlIsNull = _cursor.isNull(_cursorIndexOfImgUrl);
        final boolean _cursorIndexOfLabelIsNull = _cursor.isNull(_cursorIndexOfLabel);
        final boolean _cursorIndexOfMultiValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfMultiValidationEnabled);
        final boolean _cursorIndexOfNumberOfTicketsIsNull = _cursor.isNull(_cursorIndexOfNumberOfTickets);
        final boolean _cursorIndexOfOfflineValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfOfflineValidationEnabled);
        final boolean _cursorIndexOfProductTypeIsNull = _cursor.isNull(_cursorIndexOfProductType);
        final boolean _cursorIndexOfValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfValidationEnabled);
        final boolean _cursorIndexOfDateCreatedIsNull = _cursor.isNull(_cursorIndexOfDateCreated);
        final boolean _cursorIndexOfProviderIdIsNull = _cursor.isNull(_cursorIndexOfProviderId);
        final boolean _cursorIndexOfAmountIsNull = _cursor.isNull(_cursorIndexOfAmount);
        final boolean _cursorIndexOfCurrencyIsNull = _cursor.isNull(_cursorIndexOfCurrency);
        // As in the other readers, only an all-NULL set of the 16 product columns yields a null
        // product.
        if (_cursorIndexOfProductIdIsNull && _cursorIndexOfMaxNumberOfProductIsNull && _cursorIndexOfMinNumberOfProductIsNull && _cursorIndexOfOrderForDisplayIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfImgUrlIsNull && _cursorIndexOfLabelIsNull && _cursorIndexOfMultiValidationEnabledIsNull && _cursorIndexOfNumberOfTicketsIsNull && _cursorIndexOfOfflineValidationEnabledIsNull && _cursorIndexOfProductTypeIsNull && _cursorIndexOfValidationEnabledIsNull && _cursorIndexOfDateCreatedIsNull && _cursorIndexOfProviderIdIsNull && _cursorIndexOfAmountIsNull && _cursorIndexOfCurrencyIsNull) {
          _tmpProduct = null;
        } else {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfProductId);
          final int _tmpMaxNumberOfProduct;
          _tmpMaxNumberOfProduct = _cursor.getInt(_cursorIndexOfMaxNumberOfProduct);
          final int _tmpMinNumberOfProduct;
          _tmpMinNumberOfProduct = _cursor.getInt(_cursorIndexOfMinNumberOfProduct);
          final int _tmpOrderForDisplay;
          _tmpOrderForDisplay = _cursor.getInt(_cursorIndexOfOrderForDisplay);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpImgUrl;
          if (_cursor.isNull(_cursorIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final boolean _tmpMultiValidationEnabled;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfMultiValidationEnabled);
          _tmpMultiValidationEnabled = _tmp_8 != 0;
          final int _tmpNumberOfTickets;
          _tmpNumberOfTickets = _cursor.getInt(_cursorIndexOfNumberOfTickets);
          final boolean _tmpOfflineValidationEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineValidationEnabled);
          _tmpOfflineValidationEnabled = _tmp_9 != 0;
          final ProductType _tmpProductType;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfProductType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfProductType);
          }
          _tmpProductType = __productTypeConverter.toType(_tmp_10);
          final boolean _tmpValidationEnabled;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfValidationEnabled);
          _tmpValidationEnabled = _tmp_11 != 0;
          final Date _tmpDateCreated;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDateCreated)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDateCreated);
          }
          _tmpDateCreated = __dateConverter.toDate(_tmp_12);
          final String _tmpProviderId;
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
          final PriceIncludingTaxes _tmpPriceIncludingTaxes;
          // A NULL amount together with a NULL currency is the only case that yields no price.
          if (_cursorIndexOfAmountIsNull && _cursorIndexOfCurrencyIsNull) {
            _tmpPriceIncludingTaxes = null;
          } else {
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpPriceIncludingTaxes = new PriceIncludingTaxes(_tmpAmount,_tmpCurrency);
          }
          _tmpProduct = new ProductEntity(_tmpId_1,_tmpMaxNumberOfProduct,_tmpMinNumberOfProduct,_tmpOrderForDisplay,_tmpDescription,_tmpImgUrl,_tmpLabel,_tmpMultiValidationEnabled,_tmpNumberOfTickets,_tmpOfflineValidationEnabled,_tmpPriceIncludingTaxes,_tmpProductType,_tmpValidationEnabled,_tmpDateCreated,_tmpProviderId);
        }
        _item = new ContractEntity(_tmpCreationDate,_tmpFreeTransferRemaining,_tmpId,_tmpUserId,_tmpProfileId,_tmpOnThisSupport,_tmpProduct,_tmpRemainingTickets,_tmpRemainingValidations,_tmpShowNotification,_tmpStartDate,_tmpStatus,_tmpValidationMethod,_tmpVerificationMethod,_tmpActiveTickets,_tmpDelayBeforeChange,_tmpQrCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContractEntity findOne(final int userId, final Long profileId, final int contractId) {
    final String _sql = "Select * from eticket_contracts where contract_id = ? AND user_id = ? AND profile_id IS ?";
    // Three arguments are reserved, one for each placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // contractId goes to placeholder 1 and userId to 2, the reverse of their order in
    // deleteContractById's statement; each method binds in its own SQL's order.
    _statement.bindLong(_argIndex, contractId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null profileId binds NULL, so with IS only a contract stored without a profile can match.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfFreeTransferRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransferRemaining");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfOnThisSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "onThisSupport");
      final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTickets");
      final int _cursorIndexOfRemainingValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingValidations");
      final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfValidationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "validationMethod");
      final int _cursorIndexOfVerificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationMethod");
      final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
      final int _cursorIndexOfDelayBeforeChange = CursorUtil.getColumnIndexOrThrow(_cursor, "delayBeforeChange");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfMaxNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfProduct");
      final int _cursorIndexOfMinNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "minNumberOfProduct");
      final int _cursorIndexOfOrderForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderForDisplay");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMultiValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multiValidationEnabled");
      final int _cursorIndexOfNumberOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTickets");
      final int _cursorIndexOfOfflineValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineValidationEnabled");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "validationEnabled");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final ContractEntity _result;
      // Only the first row is decoded; if several rows matched, the rest are ignored, and with no
      // ORDER BY the query does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        final Date _tmpCreationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = __dateConverter.toDate(_tmp);
        final boolean _tmpFreeTransferRemaining;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeTransferRemaining);
        _tmpFreeTransferRemaining = _tmp_1 != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        final boolean _tmpOnThisSupport;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnThisSupport);
        _tmpOnThisSupport = _tmp_2 != 0;
        final int _tmpRemainingTickets;
        _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
        final Integer _tmpRemainingValidations;
        if (_cursor.isNull(_cursorIndexOfRemainingValidations)) {
          _tmpRemainingValidations = null;
        } else {
          _tmpRemainingValidations = _cursor.getInt(_cursorIndexOfRemainingValidations);
        }
        final boolean _tmpShowNotification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowNotification);
        _tmpShowNotification = _tmp_3 != 0;
        final Date _tmpStartDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dateConverter.toDate(_tmp_4);
        final StatusType _tmpStatus;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __statusTypeConverter.toType(_tmp_5);
        final ValidationTypeEntity _tmpValidationMethod;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValidationMethod)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfValidationMethod);
        }
        _tmpValidationMethod = __validationTypeConverter.toType(_tmp_6);
        final VerificationTypeEntity _tmpVerificationMethod;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVerificationMethod)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVerificationMethod);
        }
        _tmpVerificationMethod = __verificationTypeConverter.toType(_tmp_7);
        final int _tmpActiveTickets;
        _tmpActiveTickets = _cursor.getInt(_cursorIndexOfActiveTickets);
        final Integer _tmpDelayBeforeChange;
        if (_cursor.isNull(_cursorIndexOfDelayBeforeChange)) {
          _tmpDelayBeforeChange = null;
        } else {
          _tmpDelayBeforeChange = _cursor.getInt(_cursorIndexOfDelayBeforeChange);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final ProductEntity _tmpProduct;
        final boolean _cursorIndexOfProductIdIsNull = _cursor.isNull(_cursorIndexOfProductId);
        final boolean _cursorIndexOfMaxNumberOfProductIsNull = _cursor.isNull(_cursorIndexOfMaxNumberOfProduct);
        final boolean _cursorIndexOfMinNumberOfProductIsNull = _cursor.isNull(_cursorIndexOfMinNumberOfProduct);
        final boolean _cursorIndexOfOrderForDisplayIsNull = _cursor.isNull(_cursorIndexOfOrderForDisplay);
        final boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
        final boolean _cursorIndexOfImgUrlIsNull = _cursor.isNull(_cursorIndexOfImgUrl);
        final boolean _cursorIndexOfLabelIsNull = _cursor.isNull(_cursorIndexOfLabel);
        final boolean _cursorIndexOfMultiValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfMultiValidationEnabled);
        final boolean _cursorIndexOfNumberOfTicketsIsNull = _cursor.isNull(_cursorIndexOfNumberOfTickets);
        final boolean _cursorIndexOfOfflineValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfOfflineValidationEnabled);
        final boolean _cursorIndexOfProductTypeIsNull = _cursor.isNull(_cursorIndexOfProductType);
        final boolean _cursorIndexOfValidationEnabledIsNull = _cursor.isNull(_cursorIndexOfValidationEnabled);
        final boolean _cursorIndexOfDateCreatedIsNull = _cursor.isNull(_cursorIndexOfDateCreated);
        final boolean _cursorIndexOfProviderIdIsNull = _cursor.isNull(_cursorIndexOfProviderId);
        final boolean _cursorIndexOfAmountIsNull = _cursor.isNull(_cursorIndexOfAmount);
        final boolean _cursorIndexOfCurrencyIsNull = _cursor.isNull(_cursorIndexOfCurrency);
        // The same all-NULL rule as in the list readers decides whether the returned contract
        // carries a product.
        if (_cursorIndexOfProductIdIsNull && _cursorIndexOfMaxNumberOfProductIsNull && _cursorIndexOfMinNumberOfProductIsNull && _cursorIndexOfOrderForDisplayIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfImgUrlIsNull && _cursorIndexOfLabelIsNull && _cursorIndexOfMultiValidationEnabledIsNull && _cursorIndexOfNumberOfTicketsIsNull && _cursorIndexOfOfflineValidationEnabledIsNull && _cursorIndexOfProductTypeIsNull && _cursorIndexOfValidationEnabledIsNull && _cursorIndexOfDateCreatedIsNull && _cursorIndexOfProviderIdIsNull && _cursorIndexOfAmountIsNull && _cursorIndexOfCurrencyIsNull) {
          _tmpProduct = null;
        } else {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfProductId);
          final int _tmpMaxNumberOfProduct;
          _tmpMaxNumberOfProduct = _cursor.getInt(_cursorIndexOfMaxNumberOfProduct);
          final int _tmpMinNumberOfProduct;
          _tmpMinNumberOfProduct = _cursor.getInt(_cursorIndexOfMinNumberOfProduct);
          final int _tmpOrderForDisplay;
          _tmpOrderForDisplay = _cursor.getInt(_cursorIndexOfOrderForDisplay);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpImgUrl;
          if (_cursor.isNull(_cursorIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final boolean _tmpMultiValidationEnabled;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfMultiValidationEnabled);
          _tmpMultiValidationEnabled = _tmp_8 != 0;
          final int _tmpNumberOfTickets;
          _tmpNumberOfTickets = _cursor.getInt(_cursorIndexOfNumberOfTickets);
          final boolean _tmpOfflineValidationEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineValidationEnabled);
          _tmpOfflineValidationEnabled = _tmp_9 != 0;
          final ProductType _tmpProductType;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfProductType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfProductType);
          }
          _tmpProductType = __productTypeConverter.toType(_tmp_10);
          final boolean _tmpValidationEnabled;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfValidationEnabled);
          _tmpValidationEnabled = _tmp_11 != 0;
          final Date _tmpDateCreated;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDateCreated)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDateCreated);
          }
          _tmpDateCreated = __dateConverter.toDate(_tmp_12);
          final String _tmpProviderId;
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
          final PriceIncludingTaxes _tmpPriceIncludingTaxes;
          // The same two-column test as elsewhere decides whether the product has a price.
          if (_cursorIndexOfAmountIsNull && _cursorIndexOfCurrencyIsNull) {
            _tmpPriceIncludingTaxes = null;
          } else {
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpPriceIncludingTaxes = new PriceIncludingTaxes(_tmpAmount,_tmpCurrency);
          }
          _tmpProduct = new ProductEntity(_tmpId_1,_tmpMaxNumberOfProduct,_tmpMinNumberOfProduct,_tmpOrderForDisplay,_tmpDescription,_tmpImgUrl,_tmpLabel,_tmpMultiValidationEnabled,_tmpNumberOfTickets,_tmpOfflineValidationEnabled,_tmpPriceIncludingTaxes,_tmpProductType,_tmpValidationEnabled,_tmpDateCreated,_tmpProviderId);
        }
        _result = new ContractEntity(_tmpCreationDate,_tmpFreeTransferRemaining,_tmpId,_tmpUserId,_tmpProfileId,_tmpOnThisSupport,_tmpProduct,_tmpRemainingTickets,_tmpRemainingValidations,_tmpShowNotification,_tmpStartDate,_tmpStatus,_tmpValidationMethod,_tmpVerificationMethod,_tmpActiveTickets,_tmpDelayBeforeChange,_tmpQrCode);
      } else {
        // No matching row gives null here rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the found and the not-found
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO needs no converter instances handed to it from outside,
  // because it creates each of its converters in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
