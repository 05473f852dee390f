/*
 * Stores, deletes and reads semesters together with their lessons through a Room database.
 * `insertSemester` upserts a `Semester` row and `deleteItem` removes one by id, each inside its
 * own transaction. The two read methods return `LiveData` that re-runs its query whenever the
 * `Semester` or `Lesson` table changes. Each run makes two passes over the semester cursor. The
 * first pass collects the distinct semester ids into a `LongSparseArray` of empty lists, and the
 * private fetch helper fills those lists with matching `Lesson` rows in batched IN queries. The
 * second pass then builds one `SemesterItem` per row from the entity and its list.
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

import com.qualalin.gpacalculator.db.entities.LessonEntity;
import com.qualalin.gpacalculator.db.entities.SemesterEntity;
import com.qualalin.gpacalculator.model.SemesterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SemesterDao_Impl implements SemesterDao {
  private final RoomDatabase __db;

  /**
   * The insert adapter upserts all nine columns; the deletion adapter below matches on the `id`
   * column alone.
   */
  private final EntityInsertionAdapter<SemesterEntity> __insertionAdapterOfSemesterEntity;

  private final EntityDeletionOrUpdateAdapter<SemesterEntity> __deletionAdapterOfSemesterEntity;

  public SemesterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSemesterEntity = new EntityInsertionAdapter<SemesterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row with the same id instead of failing. A null id is
        // bound as SQL NULL, so the table's own key definition decides what id the new row gets.
        return "INSERT OR REPLACE INTO `Semester`(`id`,`name`,`currentCGPA`,`gpa`,`totalCGPA`,`currentCredit`,`semesterCredit`,`totalCredit`,`noteType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SemesterEntity value) {
        // Each boxed field is checked for null and bound as SQL NULL when it is null, because
        // `bindLong` and `bindDouble` take primitives and unboxing a null would throw
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCurrentCGPA() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getCurrentCGPA());
        }
        if (value.getGpa() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getGpa());
        }
        if (value.getTotalCGPA() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTotalCGPA());
        }
        if (value.getCurrentCredit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCurrentCredit());
        }
        if (value.getSemesterCredit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getSemesterCredit());
        }
        if (value.getTotalCredit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalCredit());
        }
        if (value.getNoteType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNoteType());
        }
      }
    };
    this.__deletionAdapterOfSemesterEntity = new EntityDeletionOrUpdateAdapter<SemesterEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared; the other fields of the passed entity play no part in which row
        // is deleted.
        return "DELETE FROM `Semester` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SemesterEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity
        // without an id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertSemester(final SemesterEntity semesterEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSemesterEntity.insert(semesterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final SemesterEntity semesterEntity) {
    __db.beginTransaction();
    try {
      // The affected-row count that `handle` returns is discarded, so deleting a row that does not
      // exist passes silently.
      __deletionAdapterOfSemesterEntity.handle(semesterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SemesterItem>> getSemesterItems() {
    final String _sql = "Select * from Semester";
    // The statement is acquired once, when the method is called, and reused on every re-run of the
    // callable; it is released only in `finalize` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are listed, so editing a lesson re-emits the list as well, because each
    // item embeds its lessons.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Lesson","Semester"}, new Callable<List<SemesterItem>>() {
      @Override
      public List<SemesterItem> call() throws Exception {
        // Runs once for each emission: once on first observation and again after each invalidation
        // of either table.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrentCGPA = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCGPA");
          final int _cursorIndexOfGpa = CursorUtil.getColumnIndexOrThrow(_cursor, "gpa");
          final int _cursorIndexOfTotalCGPA = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCGPA");
          final int _cursorIndexOfCurrentCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCredit");
          final int _cursorIndexOfSemesterCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterCredit");
          final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCredit");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
          // The map goes from semester id to lesson list. The first pass creates one empty list
          // per distinct non-null id, so duplicate ids share one list and the helper knows which
          // ids to query.
          final LongSparseArray<ArrayList<LessonEntity>> _collectionLessons = new LongSparseArray<ArrayList<LessonEntity>>();
          while(_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionLessons.get(_tmpKey) == null) {
                _collectionLessons.put(_tmpKey, new ArrayList<LessonEntity>());
              }
            }
          }
          // Rewinds to before the first row so that the second `moveToNext` loop starts again at
          // row 0.
          _cursor.moveToPosition(-1);
          // The helper fills the lists in place, so after this call every list held in the map
          // contains that semester's lessons.
          __fetchRelationshipLessonAscomQualalinGpacalculatorDbEntitiesLessonEntity(_collectionLessons);
          // Sized to the row count, since the loop below adds exactly one item per cursor row.
          final List<SemesterItem> _result = new ArrayList<SemesterItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SemesterEntity _tmpSemester;
            // The entity is null only when all nine columns are NULL; a row with any single
            // non-null column, such as only a name, still yields an entity with the other fields
            // null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCurrentCGPA) && _cursor.isNull(_cursorIndexOfGpa) && _cursor.isNull(_cursorIndexOfTotalCGPA) && _cursor.isNull(_cursorIndexOfCurrentCredit) && _cursor.isNull(_cursorIndexOfSemesterCredit) && _cursor.isNull(_cursorIndexOfTotalCredit) && _cursor.isNull(_cursorIndexOfNoteType))) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpName;
              // Text columns need no null check, because `getString` is stored straight into a
              // nullable String.
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final Double _tmpCurrentCGPA;
              if (_cursor.isNull(_cursorIndexOfCurrentCGPA)) {
                _tmpCurrentCGPA = null;
              } else {
                _tmpCurrentCGPA = _cursor.getDouble(_cursorIndexOfCurrentCGPA);
              }
              final Double _tmpGpa;
              if (_cursor.isNull(_cursorIndexOfGpa)) {
                _tmpGpa = null;
              } else {
                _tmpGpa = _cursor.getDouble(_cursorIndexOfGpa);
              }
              final Double _tmpTotalCGPA;
              if (_cursor.isNull(_cursorIndexOfTotalCGPA)) {
                _tmpTotalCGPA = null;
              } else {
                _tmpTotalCGPA = _cursor.getDouble(_cursorIndexOfTotalCGPA);
              }
              final Double _tmpCurrentCredit;
              if (_cursor.isNull(_cursorIndexOfCurrentCredit)) {
                _tmpCurrentCredit = null;
              } else {
                _tmpCurrentCredit = _cursor.getDouble(_cursorIndexOfCurrentCredit);
              }
              final Double _tmpSemesterCredit;
              if (_cursor.isNull(_cursorIndexOfSemesterCredit)) {
                _tmpSemesterCredit = null;
              } else {
                _tmpSemesterCredit = _cursor.getDouble(_cursorIndexOfSemesterCredit);
              }
              final Double _tmpTotalCredit;
              if (_cursor.isNull(_cursorIndexOfTotalCredit)) {
                _tmpTotalCredit = null;
              } else {
                _tmpTotalCredit = _cursor.getDouble(_cursorIndexOfTotalCredit);
              }
              final String _tmpNoteType;
              _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
              _tmpSemester = new SemesterEntity(_tmpId,_tmpName,_tmpCurrentCGPA,_tmpGpa,_tmpTotalCGPA,_tmpCurrentCredit,_tmpSemesterCredit,_tmpTotalCredit,_tmpNoteType);
            }  else  {
              _tmpSemester = null;
            }
            // A row with a null id gets a fresh empty list instead of null. A row with an id
            // always finds the list made in the first pass, which is empty if the semester has no
            // lessons.
            ArrayList<LessonEntity> _tmpLessonsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLessonsCollection = _collectionLessons.get(_tmpKey_1);
            }
            if (_tmpLessonsCollection == null) {
              _tmpLessonsCollection = new ArrayList<LessonEntity>();
            }
            // Each item pairs the possibly null entity with its lesson list.
            final SemesterItem _item = new SemesterItem(_tmpSemester,_tmpLessonsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, which ties
      // the statement's lifetime to the `LiveData` that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SemesterItem> getSemesterItemById(final int id) {
    final String _sql = "Select * from Semester where id = ?";
    // The id is bound once, when the method is called, so every re-run of this `LiveData` queries
    // that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Lesson","Semester"}, new Callable<SemesterItem>() {
      @Override
      public SemesterItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrentCGPA = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCGPA");
          final int _cursorIndexOfGpa = CursorUtil.getColumnIndexOrThrow(_cursor, "gpa");
          final int _cursorIndexOfTotalCGPA = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCGPA");
          final int _cursorIndexOfCurrentCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCredit");
          final int _cursorIndexOfSemesterCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterCredit");
          final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCredit");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
          // This uses the same two-pass scheme as the list query. With the id filter at most a few
          // rows match, and the helper runs a single IN query for them.
          final LongSparseArray<ArrayList<LessonEntity>> _collectionLessons = new LongSparseArray<ArrayList<LessonEntity>>();
          while(_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionLessons.get(_tmpKey) == null) {
                _collectionLessons.put(_tmpKey, new ArrayList<LessonEntity>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLessonAscomQualalinGpacalculatorDbEntitiesLessonEntity(_collectionLessons);
          final SemesterItem _result;
          // Only the first matching row becomes the result; when no semester has the given id the
          // callable returns null, and that null is what the `LiveData` emits.
          if(_cursor.moveToFirst()) {
            final SemesterEntity _tmpSemester;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCurrentCGPA) && _cursor.isNull(_cursorIndexOfGpa) && _cursor.isNull(_cursorIndexOfTotalCGPA) && _cursor.isNull(_cursorIndexOfCurrentCredit) && _cursor.isNull(_cursorIndexOfSemesterCredit) && _cursor.isNull(_cursorIndexOfTotalCredit) && _cursor.isNull(_cursorIndexOfNoteType))) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final Double _tmpCurrentCGPA;
              if (_cursor.isNull(_cursorIndexOfCurrentCGPA)) {
                _tmpCurrentCGPA = null;
              } else {
                _tmpCurrentCGPA = _cursor.getDouble(_cursorIndexOfCurrentCGPA);
              }
              final Double _tmpGpa;
              if (_cursor.isNull(_cursorIndexOfGpa)) {
                _tmpGpa = null;
              } else {
                _tmpGpa = _cursor.getDouble(_cursorIndexOfGpa);
              }
              final Double _tmpTotalCGPA;
              if (_cursor.isNull(_cursorIndexOfTotalCGPA)) {
                _tmpTotalCGPA = null;
              } else {
                _tmpTotalCGPA = _cursor.getDouble(_cursorIndexOfTotalCGPA);
              }
              final Double _tmpCurrentCredit;
              if (_cursor.isNull(_cursorIndexOfCurrentCredit)) {
                _tmpCurrentCredit = null;
              } else {
                _tmpCurrentCredit = _cursor.getDouble(_cursorIndexOfCurrentCredit);
              }
              final Double _tmpSemesterCredit;
              if (_cursor.isNull(_cursorIndexOfSemesterCredit)) {
                _tmpSemesterCredit = null;
              } else {
                _tmpSemesterCredit = _cursor.getDouble(_cursorIndexOfSemesterCredit);
              }
              final Double _tmpTotalCredit;
              if (_cursor.isNull(_cursorIndexOfTotalCredit)) {
                _tmpTotalCredit = null;
              } else {
                _tmpTotalCredit = _cursor.getDouble(_cursorIndexOfTotalCredit);
              }
              final String _tmpNoteType;
              _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
              _tmpSemester = new SemesterEntity(_tmpId,_tmpName,_tmpCurrentCGPA,_tmpGpa,_tmpTotalCGPA,_tmpCurrentCredit,_tmpSemesterCredit,_tmpTotalCredit,_tmpNoteType);
            }  else  {
              _tmpSemester = null;
            }
            ArrayList<LessonEntity> _tmpLessonsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLessonsCollection = _collectionLessons.get(_tmpKey_1);
            }
            if (_tmpLessonsCollection == null) {
              _tmpLessonsCollection = new ArrayList<LessonEntity>();
            }
            _result = new SemesterItem(_tmpSemester,_tmpLessonsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends lessons to the lists already held in `_map`, keyed by `semesterId`. It mutates the
   * caller's lists rather than returning anything, so callers read the results back from their own
   * map.
   */
  private void __fetchRelationshipLessonAscomQualalinGpacalculatorDbEntitiesLessonEntity(
      final LongSparseArray<ArrayList<LessonEntity>> _map) {
    // Returns early for an empty map, which also avoids building an `IN ()` clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the keys are split into chunks and each chunk is fetched by
    // a recursive call. With N = MAX_BIND_PARAMETER_CNT and 2N+5 keys, the chunks hold N, N and
    // then 5 keys. No chunk exceeds N, so each recursive call goes straight to the query path.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<LessonEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _mapIndexSize = _map.size();
      int _tmpIndexInner = 0;
      while (_tmpIndex < _mapIndexSize) {
        // The chunk stores the same ArrayList objects as `_map`, so lessons added while a chunk is
        // processed appear in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        _tmpIndexInner++;
        if (_tmpIndexInner == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLessonAscomQualalinGpacalculatorDbEntitiesLessonEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LessonEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndexInner = 0;
        }
      }
      // Fetches the final partial chunk; when the key count is an exact multiple of the limit,
      // `_tmpIndexInner` is already 0 and this is skipped.
      if (_tmpIndexInner > 0) {
        __fetchRelationshipLessonAscomQualalinGpacalculatorDbEntitiesLessonEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`semesterId`,`name`,`credit`,`isFirst`,`firstNote`,`note`,`noteType` FROM `Lesson` WHERE `semesterId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, so three semester ids give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which matches the placeholders one for one starting
    // at position 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If `semesterId` is not among the result columns, the method returns and the lists stay
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "semesterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final int _cursorIndexOfFirstNote = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNote");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      while(_cursor.moveToNext()) {
        // Lessons whose `semesterId` is NULL are skipped, and so is any row whose key has no list
        // in the map; every other lesson is attached to its semester's list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<LessonEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LessonEntity _item_1;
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
            // The flag is stored as an integer: NULL maps to null, 0 to false and any other value
            // to true, so both 1 and 2 give true.
            _tmpIsFirst = _tmp == null ? null : _tmp != 0;
            final String _tmpFirstNote;
            _tmpFirstNote = _cursor.getString(_cursorIndexOfFirstNote);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpNoteType;
            _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
            _item_1 = new LessonEntity(_tmpId,_tmpSemesterId,_tmpName,_tmpCredit,_tmpIsFirst,_tmpFirstNote,_tmpNote,_tmpNoteType);
            // The lesson is added to the list shared with the caller's map, so the caller sees it
            // in the matching `SemesterItem`.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
