/*
 * Room database implementation for the Exam, Lesson, Semester and Rating tables. createOpenHelper
 * wraps a schema-version-1 delegate in a RoomOpenHelper; the delegate creates, drops and validates
 * those tables, and on open it stores the database and starts invalidation tracking.
 * createInvalidationTracker watches the same four tables. Each DAO accessor lazily builds a single
 * instance with double-checked locking. clearAllTables deletes every row in one transaction, then
 * checkpoints the WAL and vacuums.
 */
package com.qualalin.gpacalculator.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.qualalin.gpacalculator.db.dao.ExamDao;
import com.qualalin.gpacalculator.db.dao.ExamDao_Impl;
import com.qualalin.gpacalculator.db.dao.LessonDao;
import com.qualalin.gpacalculator.db.dao.LessonDao_Impl;
import com.qualalin.gpacalculator.db.dao.RatingDao;
import com.qualalin.gpacalculator.db.dao.RatingDao_Impl;
import com.qualalin.gpacalculator.db.dao.SemesterDao;
import com.qualalin.gpacalculator.db.dao.SemesterDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO fields are volatile so the unlocked first read in each accessor sees a fully built
     * instance published by another thread.
     */
    private volatile ExamDao _examDao;

    private volatile LessonDao _lessonDao;

    private volatile SemesterDao _semesterDao;

    private volatile RatingDao _ratingDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string passed after the delegate is the same value createAllTables writes into
        // room_master_table; both must stay in step when the schema changes.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Exam has no AUTOINCREMENT key, so examId is supplied by the caller. Lesson's
                // name is its only NOT NULL column besides id. Semester's id is autoincrement but
                // declared without NOT NULL. Every Rating column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Exam` (`examId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `name` TEXT, `slice` REAL NOT NULL, `note` REAL NOT NULL, `date` TEXT, PRIMARY KEY(`examId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Lesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `semesterId` INTEGER, `name` TEXT NOT NULL, `credit` REAL, `isFirst` INTEGER, `firstNote` TEXT, `note` TEXT, `noteType` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Semester` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `currentCGPA` REAL, `gpa` REAL, `totalCGPA` REAL, `currentCredit` REAL, `semesterCredit` REAL, `totalCredit` REAL, `noteType` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Rating` (`id` INTEGER NOT NULL, `initCount` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `date` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps room_master_table to a single row even
                // if table creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"53466aee0a4b84049a6670b896c229f3\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four entity tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Exam`");
                _db.execSQL("DROP TABLE IF EXISTS `Lesson`");
                _db.execSQL("DROP TABLE IF EXISTS `Semester`");
                _db.execSQL("DROP TABLE IF EXISTS `Rating`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, hence the guard in both
                // onCreate and onOpen.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, so both can already use the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // For each table, builds the expected TableInfo and compares it with what
            // TableInfo.read finds on disk. The checks run in the order Exam, Lesson, Semester,
            // Rating, and the first mismatch throws an IllegalStateException that carries both
            // descriptions.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsExam = new HashMap<String, TableInfo.Column>(6);
                // Column arguments are name, type, not-null flag and primary-key position; 1 marks
                // the first key column and 0 a column outside the key.
                _columnsExam.put("examId", new TableInfo.Column("examId", "INTEGER", true, 1));
                _columnsExam.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 0));
                _columnsExam.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsExam.put("slice", new TableInfo.Column("slice", "REAL", true, 0));
                _columnsExam.put("note", new TableInfo.Column("note", "REAL", true, 0));
                _columnsExam.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExam = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExam = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExam = new TableInfo("Exam", _columnsExam, _foreignKeysExam, _indicesExam);
                final TableInfo _existingExam = TableInfo.read(_db, "Exam");
                if (! _infoExam.equals(_existingExam)) {
                    throw new IllegalStateException("Migration didn't properly handle Exam(com.qualalin.gpacalculator.db.entities.ExamEntity).\n"
                            + " Expected:\n" + _infoExam + "\n"
                            + " Found:\n" + _existingExam);
                }
                final HashMap<String, TableInfo.Column> _columnsLesson = new HashMap<String, TableInfo.Column>(8);
                _columnsLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLesson.put("semesterId", new TableInfo.Column("semesterId", "INTEGER", false, 0));
                _columnsLesson.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsLesson.put("credit", new TableInfo.Column("credit", "REAL", false, 0));
                _columnsLesson.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0));
                _columnsLesson.put("firstNote", new TableInfo.Column("firstNote", "TEXT", false, 0));
                _columnsLesson.put("note", new TableInfo.Column("note", "TEXT", false, 0));
                _columnsLesson.put("noteType", new TableInfo.Column("noteType", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLesson = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLesson = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLesson = new TableInfo("Lesson", _columnsLesson, _foreignKeysLesson, _indicesLesson);
                final TableInfo _existingLesson = TableInfo.read(_db, "Lesson");
                if (! _infoLesson.equals(_existingLesson)) {
                    throw new IllegalStateException("Migration didn't properly handle Lesson(com.qualalin.gpacalculator.db.entities.LessonEntity).\n"
                            + " Expected:\n" + _infoLesson + "\n"
                            + " Found:\n" + _existingLesson);
                }
                final HashMap<String, TableInfo.Column> _columnsSemester = new HashMap<String, TableInfo.Column>(9);
                // Example: Semester.id is not-null false with key position 1, matching the CREATE
                // statement, where id has AUTOINCREMENT but no NOT NULL; adding NOT NULL to only
                // one side would fail validation.
                _columnsSemester.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsSemester.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSemester.put("currentCGPA", new TableInfo.Column("currentCGPA", "REAL", false, 0));
                _columnsSemester.put("gpa", new TableInfo.Column("gpa", "REAL", false, 0));
                _columnsSemester.put("totalCGPA", new TableInfo.Column("totalCGPA", "REAL", false, 0));
                _columnsSemester.put("currentCredit", new TableInfo.Column("currentCredit", "REAL", false, 0));
                _columnsSemester.put("semesterCredit", new TableInfo.Column("semesterCredit", "REAL", false, 0));
                _columnsSemester.put("totalCredit", new TableInfo.Column("totalCredit", "REAL", false, 0));
                _columnsSemester.put("noteType", new TableInfo.Column("noteType", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSemester = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSemester = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSemester = new TableInfo("Semester", _columnsSemester, _foreignKeysSemester, _indicesSemester);
                final TableInfo _existingSemester = TableInfo.read(_db, "Semester");
                if (! _infoSemester.equals(_existingSemester)) {
                    throw new IllegalStateException("Migration didn't properly handle Semester(com.qualalin.gpacalculator.db.entities.SemesterEntity).\n"
                            + " Expected:\n" + _infoSemester + "\n"
                            + " Found:\n" + _existingSemester);
                }
                final HashMap<String, TableInfo.Column> _columnsRating = new HashMap<String, TableInfo.Column>(5);
                _columnsRating.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRating.put("initCount", new TableInfo.Column("initCount", "INTEGER", true, 0));
                _columnsRating.put("showCount", new TableInfo.Column("showCount", "INTEGER", true, 0));
                _columnsRating.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
                _columnsRating.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRating = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRating = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRating = new TableInfo("Rating", _columnsRating, _foreignKeysRating, _indicesRating);
                final TableInfo _existingRating = TableInfo.read(_db, "Rating");
                if (! _infoRating.equals(_existingRating)) {
                    throw new IllegalStateException("Migration didn't properly handle Rating(com.qualalin.gpacalculator.db.entities.RatingEntity).\n"
                            + " Expected:\n" + _infoRating + "\n"
                            + " Found:\n" + _existingRating);
                }
            }
        }, "53466aee0a4b84049a6670b896c229f3", "4133c0e75c209f32e2900e3199f93c0e");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow tables or views are declared; only the four entity
        // tables are tracked for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Exam","Lesson","Semester","Rating");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // No foreign keys are declared on any table, so the order of these deletes does not
            // matter.
            _db.execSQL("DELETE FROM `Exam`");
            _db.execSQL("DELETE FROM `Lesson`");
            _db.execSQL("DELETE FROM `Semester`");
            _db.execSQL("DELETE FROM `Rating`");
            super.setTransactionSuccessful();
        } finally {
            // Running in finally ends the transaction even if a delete throws; in that case
            // setTransactionSuccessful was never reached, so the deletes roll back.
            super.endTransaction();
            // The full checkpoint moves WAL content into the main file before VACUUM; the returned
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // from the caller is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ExamDao examDao() {
        // Fast path without the lock; the second null check inside synchronized makes two racing
        // threads end up sharing one instance. lessonDao, semesterDao and ratingDao follow the
        // same pattern.
        if (_examDao != null) {
            return _examDao;
        } else {
            synchronized(this) {
                if(_examDao == null) {
                    _examDao = new ExamDao_Impl(this);
                }
                return _examDao;
            }
        }
    }

    @Override
    public LessonDao lessonDao() {
        if (_lessonDao != null) {
            return _lessonDao;
        } else {
            synchronized(this) {
                if(_lessonDao == null) {
                    _lessonDao = new LessonDao_Impl(this);
                }
                return _lessonDao;
            }
        }
    }

    @Override
    public SemesterDao semesterDao() {
        if (_semesterDao != null) {
            return _semesterDao;
        } else {
            synchronized(this) {
                if(_semesterDao == null) {
                    _semesterDao = new SemesterDao_Impl(this);
                }
                return _semesterDao;
            }
        }
    }

    @Override
    public RatingDao ratingDao() {
        if (_ratingDao != null) {
            return _ratingDao;
        } else {
            synchronized(this) {
                if(_ratingDao == null) {
                    _ratingDao = new RatingDao_Impl(this);
                }
                return _ratingDao;
            }
        }
    }
}
