/*
 * Reads and writes lesson rows in a Room database and builds LessonItem values that pair each
 * lesson with its exams. Writes work like the exam writes: an insert-or-replace adapter and a
 * delete-by-id adapter, each called inside a transaction. Both reads return LiveData that watches
 * the Lesson and Exam tables and runs each pass inside a transaction. A read first scans the
 * lesson cursor to collect lesson ids as keys of a LongSparseArray holding empty lists, then
 * rewinds. The private fetch method then fills those lists from Exam rows whose lessonId is among
 * the keys. A second scan builds the items, taking each lesson's list from the map.
 */
package com.qualalin.gpacalculator.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualalin.gpacalculator.db.entities.ExamEntity;
import com.qualalin.gpacalculator.db.entities.LessonEntity;
import com.qualalin.gpacalculator.model.LessonItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDao_Impl implements LessonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLessonEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLessonEntity;

  public LessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonEntity = new EntityInsertionAdapter<LessonEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0 and keeps any other id. For example, id
        // 0 becomes NULL and id 7 stays 7. INSERT OR REPLACE then overwrites any existing row that
        // has the same id.
        return "INSERT OR REPLACE INTO `Lesson`(`id`,`semesterId`,`name`,`credit`,`isFirst`,`firstNote`,`note`,`noteType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonEntity value) {
        stmt.bindLong(1, value.getId());
        // Every field except id is boxed and may be null. A null field gets bindNull at its
        // position; otherwise the value gets the typed bind.
        if (value.getSemesterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSemesterId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCredit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCredit());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null becomes
        // NULL. The read path maps any nonzero value back to true.
        _tmp = value.isFirst() == null ? null : (value.isFirst() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getFirstNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstNote());
        }
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        if (value.getNoteType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteType());
        }
      }
    };
    this.__deletionAdapterOfLessonEntity = new EntityDeletionOrUpdateAdapter<LessonEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Lesson` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonEntity value) {
        // Only id is bound, so the row deleted is chosen by id alone.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertLessonList(final List<LessonEntity> lessonList) {
    // A failure partway through the list skips setTransactionSuccessful, so endTransaction rolls
    // back every row in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonEntity.insert(lessonList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLesson(final LessonEntity lesson) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonEntity.insert(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final LessonEntity lesson) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLessonEntity.handle(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LessonItem>> getLessonItemListForSemester(final int id) {
    // Results are ordered by ascending id, so the item list follows lesson id order.
    final String _sql = "Select * from Lesson where semesterId = ? order by id asc";
    // The single placeholder is bound once here, and that bound statement is reused each time the
    // LiveData reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The Exam table is observed too, so adding or deleting an exam also reruns the query and
    // refreshes the attached exam lists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Exam","Lesson"}, new Callable<List<LessonItem>>() {
      @Override
      public List<LessonItem> call() throws Exception {
        // The lesson query, the exam fetch and the mapping all run in one transaction, so the
        // lessons and their exams come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
            final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
            final int _cursorIndexOfFirstNote = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNote");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
            // This map goes from lesson id to that lesson's exam list. It is filled with empty
            // lists in the first pass and populated by the fetch method.
            final LongSparseArray<ArrayList<ExamEntity>> _collectionExamList = new LongSparseArray<ArrayList<ExamEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              // A row with a NULL id gets no key, so it ends up with an empty exam list.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ExamEntity> _tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity = _collectionExamList.get(_tmpKey);
                // Repeated ids share a single list instead of creating another one.
                if (_tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity == null) {
                  _tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity = new ArrayList<ExamEntity>();
                  _collectionExamList.put(_tmpKey, _tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity);
                }
              }
            }
            // Rewinding to position -1 lets the second pass's moveToNext start again at the first
            // row.
            _cursor.moveToPosition(-1);
            // The lists are filled in place, so this call must come before the second pass reads
            // them.
            __fetchRelationshipExamAscomQualalinGpacalculatorDbEntitiesExamEntity(_collectionExamList);
            final List<LessonItem> _result = new ArrayList<LessonItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LessonItem _item;
              final LessonEntity _tmpLesson;
              // A LessonEntity is built unless every column in the row is NULL. In that case the
              // lesson is null, but an item is still added with an empty exam list.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSemesterId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfIsFirst) && _cursor.isNull(_cursorIndexOfFirstNote) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfNoteType))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Integer _tmpSemesterId;
                if (_cursor.isNull(_cursorIndexOfSemesterId)) {
                  _tmpSemesterId = null;
                } else {
                  _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final Double _tmpCredit;
                if (_cursor.isNull(_cursorIndexOfCredit)) {
                  _tmpCredit = null;
                } else {
                  _tmpCredit = _cursor.getDouble(_cursorIndexOfCredit);
                }
                final Boolean _tmpIsFirst;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsFirst)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
                }
                // For example, a stored 1 gives true, 0 gives false, and NULL gives null.
                _tmpIsFirst = _tmp == null ? null : _tmp != 0;
                final String _tmpFirstNote;
                _tmpFirstNote = _cursor.getString(_cursorIndexOfFirstNote);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final String _tmpNoteType;
                _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
                _tmpLesson = new LessonEntity(_tmpId,_tmpSemesterId,_tmpName,_tmpCredit,_tmpIsFirst,_tmpFirstNote,_tmpNote,_tmpNoteType);
              }  else  {
                _tmpLesson = null;
              }
              ArrayList<ExamEntity> _tmpExamList = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // This returns the same list object that the fetch method filled, not a copy.
                _tmpExamList = _collectionExamList.get(_tmpKey_1);
              }
              // Falling back to an empty list means a LessonItem is never given a null exam list.
              if (_tmpExamList == null) {
                _tmpExamList = new ArrayList<ExamEntity>();
              }
              _item = new LessonItem(_tmpLesson,_tmpExamList);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped. On any
            // exception, the finally blocks close the cursor and end the transaction without
            // committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // This releases the statement bound with the semester id once the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LessonItem> getLessonItemById(final long id) {
    final String _sql = "Select * from Lesson where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Both tables are observed here as well, so changes to this lesson's exams trigger a new
    // emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Exam","Lesson"}, new Callable<LessonItem>() {
      @Override
      public LessonItem call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
            final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
            final int _cursorIndexOfFirstNote = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNote");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
            final LongSparseArray<ArrayList<ExamEntity>> _collectionExamList = new LongSparseArray<ArrayList<ExamEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ExamEntity> _tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity = _collectionExamList.get(_tmpKey);
                if (_tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity == null) {
                  _tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity = new ArrayList<ExamEntity>();
                  _collectionExamList.put(_tmpKey, _tmpExamAscomQualalinGpacalculatorDbEntitiesExamEntity);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipExamAscomQualalinGpacalculatorDbEntitiesExamEntity(_collectionExamList);
            final LessonItem _result;
            // Only the first row is used. If no lesson has this id, the result is null, and the
            // LiveData emits null.
            if(_cursor.moveToFirst()) {
              final LessonEntity _tmpLesson;
              // The lesson is null only when every column of the row is NULL. An item is still
              // returned in that case.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSemesterId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfIsFirst) && _cursor.isNull(_cursorIndexOfFirstNote) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfNoteType))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Integer _tmpSemesterId;
                if (_cursor.isNull(_cursorIndexOfSemesterId)) {
                  _tmpSemesterId = null;
                } else {
                  _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final Double _tmpCredit;
                if (_cursor.isNull(_cursorIndexOfCredit)) {
                  _tmpCredit = null;
                } else {
                  _tmpCredit = _cursor.getDouble(_cursorIndexOfCredit);
                }
                final Boolean _tmpIsFirst;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsFirst)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
                }
                // As in the list query, any nonzero stored value reads as true and NULL stays
                // null.
                _tmpIsFirst = _tmp == null ? null : _tmp != 0;
                final String _tmpFirstNote;
                _tmpFirstNote = _cursor.getString(_cursorIndexOfFirstNote);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final String _tmpNoteType;
                _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
                _tmpLesson = new LessonEntity(_tmpId,_tmpSemesterId,_tmpName,_tmpCredit,_tmpIsFirst,_tmpFirstNote,_tmpNote,_tmpNoteType);
              }  else  {
                _tmpLesson = null;
              }
              ArrayList<ExamEntity> _tmpExamList = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpExamList = _collectionExamList.get(_tmpKey_1);
              }
              if (_tmpExamList == null) {
                _tmpExamList = new ArrayList<ExamEntity>();
              }
              _result = new LessonItem(_tmpLesson,_tmpExamList);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement that was bound to this lesson id.
        _statement.release();
      }
    });
  }

  // Builds an IN query with one placeholder per key in the map, binds the keys, and appends each
  // matching exam to the list stored under its lessonId. The lists are mutated in place, so
  // callers see the results through their own map.
  private void __fetchRelationshipExamAscomQualalinGpacalculatorDbEntitiesExamEntity(LongSparseArray<ArrayList<ExamEntity>> _map) {
    // With no keys there is nothing to fetch, and no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: fetch in batches of at most the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Worked example: with a limit of 3 and 7 keys, keys 1 to 3 are fetched, then 4 to 6, and
      // after the loop the leftover key 7 is fetched alone.
      LongSparseArray<ArrayList<ExamEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ExamEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so exams added during a
        // batch show up in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipExamAscomQualalinGpacalculatorDbEntitiesExamEntity(_tmpInnerMap);
          // After each full batch, a new map is started and the counter is reset, so the next
          // batch begins empty.
          _tmpInnerMap = new LongSparseArray<ArrayList<ExamEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This fetches the final partial batch. When the key count is an exact multiple of the
      // limit, the counter is 0 here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipExamAscomQualalinGpacalculatorDbEntitiesExamEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `examId`,`lessonId`,`name`,`slice`,`note`,`date` FROM `Exam` WHERE `lessonId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma-separated; for example, 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order, starting at parameter 1, so parameter count and placeholder
    // count always match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 rather than throwing when the column is missing. In that case
      // the method returns and leaves the lists as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lessonId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      while(_cursor.moveToNext()) {
        // Exam rows with a NULL lessonId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ExamEntity> _tmpRelation = _map.get(_tmpKey);
          // Rows whose lessonId is not a key in this map are ignored. This matters when a batch
          // map holds only part of the keys.
          if (_tmpRelation != null) {
            final ExamEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfExamId);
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
            _item_1 = new ExamEntity(_tmpId,_tmpLessonId,_tmpName,_tmpSlice,_tmpNote,_tmpDate);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
