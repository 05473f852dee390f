/*
 * Shows the lessons of one semester in a list and lets the user add, edit, swipe or tap to delete,
 * and see a warning when lesson credits exceed the semester's current credit. Setup reads the
 * semester from the intent into the view model first, because both LiveData queries are keyed by
 * its id. Writes go to the lesson DAO on a background thread. The screen then refreshes only
 * through the observers of the lesson list and the semester item, never by editing the adapter
 * directly.
 */
package com.qualalin.gpacalculator.ui.lesson

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.qualalin.gpacalculator.GpaCalculatorApplication
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseActivity
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.databinding.ActivityLessonBinding
import com.qualalin.gpacalculator.db.AppDatabase
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.model.LessonItem
import com.qualalin.gpacalculator.model.SemesterItem
import com.qualalin.gpacalculator.ui.exam.ExamActivity
import com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListAdapter
import com.qualalin.gpacalculator.utils.callback.SwipeToDeleteCallback
import javax.inject.Inject
import org.jetbrains.anko.doAsync

/**
 * Receives item clicks through onClick and shares its semester state with LessonActivityViewModel
 * through mBinding.viewModel.
 */
class LessonActivity : BaseActivity<LessonActivityViewModel, ActivityLessonBinding>(LessonActivityViewModel::class.java) {

    /**
     * Injected in onCreate and used only by onLessonItemDelete; the swipe and save paths go
     * through the view model's own database instance.
     */
    @Inject
    lateinit var db: AppDatabase

    /**
     * Built in initSnackbar and shown or hidden by currentCreditControl on each semester emission.
     */
    lateinit var snackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GpaCalculatorApplication).component.inject(this)
        initAdapter()
        initIntent()
        initSwipeDelete()
        // This runs after initIntent, yet the snackbar is ready in time, because lifecycle-bound
        // LiveData only delivers once the activity is started.
        initSnackbar()
    }

    /**
     * With LENGTH_INDEFINITE the warning stays up until its cancel action or currentCreditControl
     * dismisses it.
     */
    private fun initSnackbar() {
        snackbar = Snackbar.make(
            mBinding.root,
            getString(R.string.current_credit_error),
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(getString(R.string.cancel)) {
            snackbar.dismiss()
        }

        val sbView = snackbar.view
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun initSwipeDelete() {
        ItemTouchHelper(SwipeToDeleteCallback { viewHolder ->
            val adapter = mBinding.rvLesson.adapter as LessonListAdapter
            // Deleting the row in the database is enough to update the list, because the observed
            // lesson LiveData re-emits.
            val lesson = adapter.getItemFromPosition(viewHolder.adapterPosition).lesson
            doAsync {
                mBinding.viewModel?.db?.lessonDao()?.deleteItem(lesson!!)
            }
        }).attachToRecyclerView(mBinding.rvLesson)
    }

    private fun initIntent() {
        mBinding.viewModel?.semester?.let {
            // Stores only the SemesterEntity part of the passed SemesterItem.
            it.set((intent.getParcelableExtra(Constants.IntentName.SemesterItem) as SemesterItem).semester)
        }
        // The queries, observers and toolbar are set up only when a semester was stored, since the
        // queries need its id.
        mBinding.viewModel?.semester?.get()?.let {
            getList()
            getSemesterItem()
            initToolbar()
        }
    }

    private fun getSemesterItem() {
        mBinding.viewModel?.getSemesterItem()?.observe(this, Observer { semesterItem ->
            mBinding.viewModel?.semester?.set(semesterItem.semester)
            currentCreditControl(semesterItem)
        })
    }

    /**
     * Sums the credit of every lesson whose firstNote is not "First" and compares the sum with the
     * semester's currentCredit. For example, credits 3 and 4 plus a "First" lesson of 5 give 7. A
     * currentCredit of 6 then shows the warning, while 8 hides it and refreshes the toolbar text.
     */
    private fun currentCreditControl(semesterItem: SemesterItem?) {
        val list = semesterItem?.lessons?.filter { it.firstNote != "First" }
        var tempCredit = 0.0

        // A semester with no lesson list counts as zero credit, so the warning is hidden.
        if (list == null) tempCredit = 0.0
        else {
            for (element in list) {
                tempCredit += element.credit!!
            }
        }
        // The comparison is strict, so a sum exactly equal to currentCredit is allowed.
        if (semesterItem?.semester?.currentCredit!! < tempCredit) {
            if (!snackbar.isShown)
                snackbar.show()
        } else {
            if (snackbar.isShown)
                snackbar.dismiss()
            // The toolbar GPA text is only refreshed while credits fit.
            mBinding.viewModel?.setSemesterToolbarText()
        }
    }

    private fun getList() {
        mBinding.viewModel?.getLessonItemList()?.observe(this, Observer { list ->
            (mBinding.rvLesson.adapter as LessonListAdapter).submitList(list)
            mBinding.rvLesson.setLoadingFinished(true)
            // After an add from the menu, this scrolls to the end so the new lesson is visible. The
            // flag is cleared so later saves, such as each keystroke of a name, don't scroll.
            if (mBinding.viewModel?.isNewItem!!) {
                mBinding.rvLesson.smoothScrollToPosition(list.size)
                mBinding.viewModel?.isNewItem = false
            }
        })
    }

    private fun initAdapter() {
        val adapter = LessonListAdapter(this)
        mBinding.rvLesson.adapter = adapter
        // The empty layout is handed to the list, which can show it when there are no lessons.
        mBinding.rvLesson.setEmptyView(mBinding.emptyLayout)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_lesson
    }

    private fun initToolbar() {
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun initViewModel(viewModel: LessonActivityViewModel) {
        mBinding.viewModel = viewModel
    }

    /**
     * Routes adapter clicks by type; any other type is ignored.
     */
    override fun onClick(item: Any?, type: Int?) {
        when (type) {
            Constants.ClickType.LessonItemEdit -> {
                onLessonItemEdit(item as LessonItem)
            }

            Constants.ClickType.LessonItemDelete -> {
                onLessonItemDelete(item as LessonItem)
            }

            Constants.ClickType.SaveLesson -> {
                onSaveLesson(item as LessonEntity)
            }
        }
    }

    private fun onLessonItemEdit(lessonItem: LessonItem) {
        val intent = Intent(this, ExamActivity::class.java)
        intent.putExtra(Constants.IntentName.LessonItem, lessonItem)
        // Opens the exam screen for the chosen lesson.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun onLessonItemDelete(lessonItem: LessonItem) {
        doAsync {
            db.lessonDao().deleteItem(lessonItem.lesson!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_lesson, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.item_add_lesson) {
            // The flag is set before the insert so the list emission caused by this insert scrolls
            // to the new row.
            mBinding.viewModel?.isNewItem = true
            onSaveLesson(
                LessonEntity(
                    semesterId = mBinding.viewModel?.semester?.get()?.id,
                    noteType = mBinding.viewModel?.semester?.get()?.noteType
                )
            )
        } else if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns the superclass result even when the item was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Serves both menu adds and SaveLesson clicks from the list.
     */
    private fun onSaveLesson(lesson: LessonEntity) {
        doAsync {
            mBinding.viewModel?.db?.lessonDao()?.insertLesson(lesson)
        }
    }
}
