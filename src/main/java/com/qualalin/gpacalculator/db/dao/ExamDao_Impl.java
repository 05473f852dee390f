/*
 * Reads and writes exam rows in a Room database. The constructor builds two statement adapters
 * once: an insert-or-replace adapter that binds all six ExamEntity fields, and a delete adapter
 * that matches on examId. Each write method wraps one adapter call in its own transaction. The
 * read method returns LiveData that reruns a full-table query whenever the Exam table changes and
 * maps each row to an ExamEntity.
 */
package com.qualalin.gpacalculator.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualalin.gpacalculator.db.entities.ExamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamDao_Impl implements ExamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExamEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExamEntity;

  public ExamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose examId already exists is overwritten rather than
    // rejected. Unlike the lesson adapter, the id is bound as given, so the caller's examId value
    // is what gets written.
    this.__insertionAdapterOfExamEntity = new EntityInsertionAdapter<ExamEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Exam`(`examId`,`lessonId`,`name`,`slice`,`note`,`date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamEntity value) {
        // Parameter positions 1 to 6 follow the column list in createQuery. Only name and date can
        // be null, and they get bindNull; the other four values are primitives.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLessonId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindDouble(4, value.getSlice());
        stmt.bindDouble(5, value.getNote());
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
      }
    };
    // Only examId is bound, so the other fields of the entity passed in have no effect on which
    // row is deleted.
    this.__deletionAdapterOfExamEntity = new EntityDeletionOrUpdateAdapter<ExamEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Exam` WHERE `examId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertExamList(final List<ExamEntity> examList) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back. For a list, this means either every row is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExamEntity.insert(examList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertExam(final ExamEntity exam) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfExamEntity.insert(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final ExamEntity exam) {
    __db.beginTransaction();
    try {
      // An entity whose examId has no matching row deletes nothing and raises no error.
      __deletionAdapterOfExamEntity.handle(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ExamEntity>> getExamList() {
    final String _sql = "Select * from Exam";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the Exam table, and call reruns on each change while there are
    // observers. Every rerun builds a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Exam"}, new Callable<List<ExamEntity>>() {
      @Override
      public List<ExamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up once by name, so the column order of SELECT * does not matter.
          // getColumnIndexOrThrow fails if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<ExamEntity> _result = new ArrayList<ExamEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLessonId;
            _tmpLessonId = _cursor.getLong(_cursorIndexOfLessonId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpSlice;
            _tmpSlice = _cursor.getDouble(_cursorIndexOfSlice);
            final double _tmpNote;
            _tmpNote = _cursor.getDouble(_cursorIndexOfNote);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item = new ExamEntity(_tmpId,_tmpLessonId,_tmpName,_tmpSlice,_tmpNote,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building an entity throws.
          _cursor.close();
        }
      }

      // The same pooled statement is reused on every rerun of call. It is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
