/*
 * Shows the exams of one lesson and writes every edit back to the database. The lesson arrives in
 * the intent, but only its id is used to observe the stored lesson; each emission refreshes the
 * list, the view model's lesson and the average. Swipe-delete, save, date picks and the add menu
 * all write through the exam DAO off the main thread and never edit the list directly. The list
 * changes only when the observed lesson emits again. The add menu sets the view model's isNewItem
 * flag, which the observer reads once to scroll and then clears.
 */
package com.qualalin.gpacalculator.ui.exam

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.qualalin.gpacalculator.GpaCalculatorApplication
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseActivity
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.databinding.ActivityExamBinding
import com.qualalin.gpacalculator.db.AppDatabase
import com.qualalin.gpacalculator.db.entities.ExamEntity
import com.qualalin.gpacalculator.ui.exam.examList.ExamListAdapter
import com.qualalin.gpacalculator.utils.DateUtils
import com.qualalin.gpacalculator.utils.callback.SwipeToDeleteCallback
import org.jetbrains.anko.doAsync
import java.util.Calendar
import javax.inject.Inject

class ExamActivity : BaseActivity<ExamActivityViewModel, ActivityExamBinding>(ExamActivityViewModel::class.java) {

    @Inject lateinit var db: AppDatabase

    override fun getLayoutRes() = R.layout.activity_exam
    /**
     * Injection runs first. The adapter must be set before initIntent because the observer casts
     * the RecyclerView's adapter to ExamListAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GpaCalculatorApplication).component.inject(this)
        initAdapter()
        initIntent()
        initToolbar()
        initSwipeDelete()
    }

    private fun initSwipeDelete() {
        // The callback gets the swiped view holder, and its adapter position selects the entity to
        // remove.
        val item = ItemTouchHelper(SwipeToDeleteCallback {
            val adapter = mBinding.rvExamList.adapter as ExamListAdapter
            val entity = adapter.getItemFromPosition(it.adapterPosition)
            // The delete goes through the view model's db, not this activity's injected field. It
            // runs on a background thread, and the row leaves the list when the observed lesson
            // emits again.
            doAsync { mBinding.viewModel?.db?.examDao()?.deleteItem(entity) }
        })

        item.attachToRecyclerView( mBinding.rvExamList)
    }

    private fun initToolbar() {
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun initViewModel(viewModel: ExamActivityViewModel) {
        mBinding.viewModel = viewModel
    }

    private fun initAdapter() {
        val adapter = ExamListAdapter(this)
        mBinding.rvExamList.adapter = adapter
        mBinding.rvExamList.setEmptyView(mBinding.emptyLayout)
    }

    private fun initIntent() {
        // The parcelled lesson only supplies the id to observe; the first emission replaces it
        // with the stored copy.
        mBinding.viewModel?.lessonItem?.set(intent.getParcelableExtra(Constants.IntentName.LessonItem))
        mBinding.viewModel?.lessonItem?.get()?.let { item ->
            mBinding.viewModel?.db?.lessonDao()?.getLessonItemById(mBinding.viewModel?.lessonItem?.get()?.lesson?.id!!)?.observe(this, Observer { item ->
                val adapter = mBinding.rvExamList.adapter as ExamListAdapter
                adapter.submitList(item.exams)
                mBinding.viewModel?.lessonItem?.set(item)
                mBinding.rvExamList.setLoadingFinished(true)
                // This must follow set(item), since the average is computed from the view model's
                // current lessonItem.
                mBinding.viewModel?.calculateAvarageofExams()

                // Only an add from the menu sets this flag. Clearing it keeps later emissions,
                // such as saves or date changes, from scrolling again.
                if (mBinding.viewModel?.isNewItem!!) {
                    mBinding.rvExamList.smoothScrollToPosition(item.exams?.size!!)
                    mBinding.viewModel?.isNewItem = false
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_exam, menu)
        return true
    }

    /**
     * Returns true for every item, so every selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_add_exam -> {
                mBinding.viewModel?.isNewItem = true
                mBinding.viewModel?.addEmptyExam()
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onClick(item: Any?, type: Int?) {
        when(type) {
            // Edits made in a list row are written back with insertExam on a background thread.
            Constants.ClickType.SaveExam -> doAsync { mBinding.viewModel?.db?.examDao()?.insertExam(item as ExamEntity) }
            Constants.ClickType.DateSelect -> onDateSelect(item as ExamEntity)
        }
        super.onClick(item, type)
    }

    private fun onDateSelect(item: ExamEntity) {
        // The picker always opens on today's date, not the exam's stored date. Calendar.MONTH and
        // the picker's month are both zero-based.
        val calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            doAsync { mBinding.viewModel?.db?.examDao()?.insertExam(item.copy(date = DateUtils.getDateFromPicker(dayOfMonth, monthOfYear, year))) }
        }, mYear, mMonth, mDay)
        datePickerDialog.show()
    }
}
