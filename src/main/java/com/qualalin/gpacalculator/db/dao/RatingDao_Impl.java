/*
 * Persists and reads one rating record, kept in the `Rating` table under the fixed id 0, through a
 * Room database. `insertRating` writes the whole record with INSERT OR REPLACE, so it either
 * creates the row or overwrites it. `increaseInitCount` and `increaseShowCount` add one to a
 * counter directly in SQL on row 0, without loading it first. `getRating` reads that row back.
 * Every write runs in its own transaction on the shared `RoomDatabase`. The counter updates change
 * nothing until some insert has created row 0, so an insert has to come first for the counts to
 * start.
 */
package com.qualalin.gpacalculator.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualalin.gpacalculator.db.entities.RatingEntity;

public final class RatingDao_Impl implements RatingDao {
  private final RoomDatabase __db;

  /**
   * Wraps the upsert SQL and the binding of the five entity fields; the adapter keeps the compiled
   * statement for reuse across inserts.
   */
  private final EntityInsertionAdapter<RatingEntity> __insertionAdapterOfRatingEntity;

  /**
   * Each of these shared statements hands out one compiled statement per `acquire`, and it must be
   * handed back with `release` after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncreaseShowCount;

  private final SharedSQLiteStatement __preparedStmtOfIncreaseInitCount;

  public RatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRatingEntity = new EntityInsertionAdapter<RatingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with an existing id overwrite that row: inserting id 0
        // twice leaves exactly one row, holding the second entity's values.
        return "INSERT OR REPLACE INTO `Rating`(`id`,`initCount`,`showCount`,`date`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatingEntity value) {
        // Positions 1 to 5 follow the column order in the query text, so reordering one side
        // without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getInitCount());
        stmt.bindLong(3, value.getShowCount());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.__preparedStmtOfIncreaseShowCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The target id 0 is written into the SQL, so no arguments are bound; if no row 0 exists
        // the update touches zero rows and reports no error.
        final String _query = "Update Rating set showCount = showCount + 1 where id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseInitCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Rating set initCount = initCount + 1 where id = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertRating(final RatingEntity ratingEntity) {
    // If the insert throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRatingEntity.insert(ratingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void increaseShowCount() {
    // The statement is taken before the transaction and given back in the finally block after
    // `endTransaction`, so it is returned even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseShowCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncreaseShowCount.release(_stmt);
    }
  }

  @Override
  public void increaseInitCount() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseInitCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncreaseInitCount.release(_stmt);
    }
  }

  @Override
  public RatingEntity getRating() {
    final String _sql = "Select * from Rating where id = 0";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the row is read; a missing column
      // throws here rather than returning a partial entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "initCount");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final RatingEntity _result;
      // Only the first row is read; the result is null when row 0 has not been inserted yet, so
      // callers must handle null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpInitCount;
        _tmpInitCount = _cursor.getInt(_cursorIndexOfInitCount);
        final int _tmpShowCount;
        _tmpShowCount = _cursor.getInt(_cursorIndexOfShowCount);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new RatingEntity(_tmpId,_tmpInitCount,_tmpShowCount,_tmpDate,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released on every path, including when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
