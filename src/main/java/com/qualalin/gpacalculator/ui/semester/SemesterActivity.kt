/*
 * Shows the user's semesters in a list and lets them add, edit, swipe-delete and open each one to
 * see its lessons. onCreate runs the setup steps in a fixed order, and the list steps cast the
 * RecyclerView's adapter to SemesterListAdapter, so initAdapter must run before getList and before
 * any swipe. The view model holds the database and the rating state that ratingDialogControl and
 * showRatingDialog read and change. Database writes run off the main thread through doAsync, and
 * the list is redrawn only when semesterItemList emits.
 */
package com.qualalin.gpacalculator.ui.semester

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseActivity
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.databinding.ActivitySemesterBinding
import com.qualalin.gpacalculator.db.entities.RatingEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.model.SemesterItem
import com.qualalin.gpacalculator.model.WebviewItem
import com.qualalin.gpacalculator.ui.lesson.LessonActivity
import com.qualalin.gpacalculator.ui.semester.semesterList.SemesterListAdapter
import com.qualalin.gpacalculator.ui.settings.SettingsActivity
import com.qualalin.gpacalculator.ui.webview.WebviewActivity
import com.qualalin.gpacalculator.utils.callback.SwipeToDeleteCallback

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.coroutines.experimental.bg
import org.jetbrains.anko.doAsync

class SemesterActivity :
  BaseActivity<SemesterActivityViewModel, ActivitySemesterBinding>(SemesterActivityViewModel::class.java) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initToolbar()
    initAdapter()
    getList()
    initSwipeDelete()
    ratingDialogControl()
  }

  /**
   * Decides on each launch whether to ask for a rating. The bg block reads the rating row in the
   * background, and await blocks until it is done. On the launch that inserts the first row,
   * ratingEntity stays null, so none of the checks below pass. A prompt is only possible while the
   * status is Show and showCount is below 4.
   */
  private fun ratingDialogControl() {
    runBlocking {
      bg {
        mBinding.viewModel?.ratingEntity = mBinding.viewModel?.db?.ratingDao()?.getRating()

        if (mBinding.viewModel?.ratingEntity == null) {
          mBinding.viewModel?.db?.ratingDao()?.insertRating(
            RatingEntity(0)
          )
        }
      }.await()

      if (mBinding.viewModel?.ratingEntity?.status == Constants.RatingDialogStatus.Show &&
        mBinding.viewModel?.ratingEntity!!.showCount < 4
      ) {

        // The launch count goes up before the check below. For example, with initCount at 3 and
        // date still 0, the first prompt is shown.
        mBinding.viewModel?.increaseInitCount()

        if (mBinding.viewModel?.ratingEntity!!.initCount > 2 &&
          mBinding.viewModel?.ratingEntity?.date == 0L
        ) {
          showRatingDialog()
        } else if (mBinding.viewModel?.ratingEntity!!.date != 0L) {
          val currentTimeMillis = System.currentTimeMillis()
          val dialogShowTime = mBinding.viewModel?.ratingEntity!!.date

          // Show again once ten minutes have passed since the last time
          if (currentTimeMillis - dialogShowTime > 600000) {
            showRatingDialog()
          }
        }
      }
    }
  }

  @SuppressLint("InflateParams")
  fun showRatingDialog() {
    // Records the show time and count before the dialog appears, so the ten-minute wait in
    // ratingDialogControl starts from this show.
    mBinding.viewModel?.ratingEntity?.date = System.currentTimeMillis()
    mBinding.viewModel?.increaseShowCount()

    val dialogView = layoutInflater.inflate(R.layout.dialog_rating, null)
    val dialog = AlertDialog.Builder(this).create()
    val btnLater = dialogView.findViewById<TextView>(R.id.btn_rating_later)
    val btnNever = dialogView.findViewById<TextView>(R.id.btn_rating_never)
    val ratingBar = dialogView.findViewById<RatingBar>(R.id.ratingBar)
    dialog.setView(dialogView)

    // Later only closes the dialog, so the status stays Show and the prompt can come back.
    btnLater.setOnClickListener {
      dialog.dismiss()
    }
    btnNever.setOnClickListener {
      mBinding.viewModel?.ratingEntity?.status = Constants.RatingDialogStatus.NeverShow
      mBinding.viewModel?.insertRatingEntity()
      dialog.dismiss()
    }
    // Both branches set NeverShow and save it through insertRatingEntity. Any rating other than
    // these whole numbers matches no branch and leaves the dialog open.
    ratingBar.setOnRatingBarChangeListener { ratingBar, _, _ ->
      when (ratingBar.rating) {
        1F, 2F, 3F, 4F -> {
          dialog.dismiss()
          mBinding.viewModel?.ratingEntity?.status = Constants.RatingDialogStatus.NeverShow
          mBinding.viewModel?.insertRatingEntity()
          dialog.dismiss()
          Toast.makeText(this, getString(R.string.rating_thanks), Toast.LENGTH_LONG).show()
        }
        // Only a full five-star rating sends the user to the store page.
        5F -> {
          mBinding.viewModel?.ratingEntity?.status = Constants.RatingDialogStatus.NeverShow
          mBinding.viewModel?.insertRatingEntity()

          dialog.dismiss()
          goToStoreAppPage()
        }
      }
    }

    try {
      Thread.sleep(100)
    } catch (e: InterruptedException) {
      e.printStackTrace()
    }
    // The transparent window background lets the inflated layout's own shape show through.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.show()
  }


  /**
   * Tries the store app's market scheme first. If no activity can handle it,
   * ActivityNotFoundException sends the user to the web page instead.
   */
  private fun goToStoreAppPage() {

    val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)

    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    var launchStore = Intent(
      Intent.ACTION_VIEW,
      Uri.parse("market://details?id=com.example.app")
    )
    launchStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
      startActivity(launchStore)
    } catch (e: ActivityNotFoundException) {
      startActivity(myAppLinkToMarket)
    }
  }

  /**
   * Swiping a row deletes that semester from the database. The adapter is not changed here, so the
   * row goes away only when the observed list emits again.
   */
  private fun initSwipeDelete() {
    ItemTouchHelper(SwipeToDeleteCallback { viewHolder ->

      val adapter = mBinding.rvSemester.adapter as SemesterListAdapter
      // The position is read when the swipe fires, so the item deleted is the one under the swiped
      // view.
      val semester = adapter.getItemFromPosition(viewHolder.adapterPosition).semester
      doAsync {
        mBinding.viewModel?.db?.semesterDao()?.deleteItem(semester!!)
      }
    }).attachToRecyclerView(mBinding.rvSemester)
  }

  private fun getList() {

    // Each emission replaces the adapter's list and marks loading as finished, so the empty view
    // can show when a list has no items.
    mBinding.viewModel?.semesterItemList?.observe(this, Observer { list ->
      (mBinding.rvSemester.adapter as SemesterListAdapter).submitList(list)
      mBinding.rvSemester.setLoadingFinished(true)
    })
  }

  private fun initAdapter() {
    val adapter = SemesterListAdapter(this)
    mBinding.rvSemester.adapter = adapter
    // emptyLayout is what the list shows when it has no rows.
    mBinding.rvSemester.setEmptyView(mBinding.emptyLayout)
  }

  private fun initToolbar() {
    setSupportActionBar(mBinding.toolBar)
    supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  override fun initViewModel(viewModel: SemesterActivityViewModel) {
    mBinding.viewModel = viewModel
  }

  override fun getLayoutRes(): Int = R.layout.activity_semester

  override fun onClick(item: Any?, type: Int?) {
    // Only a semester item click opens the lessons. Every type is still passed on to the base
    // class.
    if (type == Constants.ClickType.SemesterItem)
      onSemesterItemClick(item as SemesterItem)
    super.onClick(item, type)
  }

  override fun onLongClick(item: Any?, type: Int?) {
    // A long click on an EditSemesterItem opens the same dialog used for adding, filled with that
    // item's semester.
    if (type == Constants.ClickType.EditSemesterItem)
      showAddSemesterDialog((item as SemesterItem).semester)
    super.onLongClick(item, type)
  }

  private fun onSemesterItemClick(semesterItem: SemesterItem) {
    val intent = Intent(this, LessonActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra(Constants.IntentName.SemesterItem, semesterItem)
    startActivity(intent)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.main_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {

    // Returns true for every item, including ids not listed here.
    when (item?.itemId) {
      R.id.menu_item_add -> showAddSemesterDialog(null)
      R.id.menu_item_settings -> {
        val intent = Intent(this, SettingsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
      }

      R.id.menu_item_help -> {
        val intent = Intent(this, WebviewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(
          Constants.IntentName.WebviewItem,
          WebviewItem(getString(R.string.help), "file:///android_asset/gpa.html")
        )
        startActivity(intent)
      }
    }
    return true
  }

  @SuppressLint("InflateParams")
  private fun showAddSemesterDialog(item: SemesterEntity?) {
    // Editing works on a copy, so the original entity is left unchanged unless Save is pressed. A
    // null item starts a new semester.
    val semester: SemesterEntity = item?.copy() ?: SemesterEntity()

    val builder = AlertDialog.Builder(this)
    val dialogView = layoutInflater.inflate(R.layout.dialog_add_semester, null)
    builder.setView(dialogView)

    val spinner = dialogView.findViewById<AppCompatSpinner>(R.id.sp_note_system)
    val noteList = Constants.CalculateType.list
    val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, noteList)
    spinner.adapter = adapter
    // The spinner starts on the semester's current note type, found by its position in
    // Constants.CalculateType.list.
    spinner.setSelection(noteList.indexOf(semester.noteType))

    val editTextCC = dialogView.findViewById<EditText>(R.id.et_current_credit)
    val editTextCGPA = dialogView.findViewById<EditText>(R.id.et_current_cgpa)
    val editTextName = dialogView.findViewById<EditText>(R.id.et_name)


    if (item != null) {
      editTextCC.setText(item.currentCredit.toString())
      editTextCGPA.setText(item.currentCGPA.toString())
      editTextName.setText(item.name)
      // When editing, the note system is locked, so only credit, CGPA and name can change.
      spinner.isEnabled = false

    }

    // The buttons get null listeners here and real ones in the show listener. That way this code,
    // not the dialog, decides when the dialog closes.
    builder.setPositiveButton(getString(R.string.save), null)
    builder.setNegativeButton(getString(R.string.cancel), null)
    val dialog = builder.create()

    dialog.setOnShowListener {
      val btnPositive: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
      btnPositive.setOnClickListener {
        // Input that does not parse becomes 0.0. For example, "3.5" gives 3.5, while "3,5" or an
        // empty field gives 0.0.
        val currentCGPA = editTextCGPA.text.toString().toDoubleOrNull()
        val currentCredit = editTextCC.text.toString().toDoubleOrNull()
        semester.currentCGPA = currentCGPA ?: 0.0
        semester.currentCredit = currentCredit ?: 0.0
        semester.noteType = spinner.selectedItem.toString()
        semester.name = editTextName.text.toString()

        doAsync {
          // The same insertSemester call saves both new and edited semesters, and it runs in the
          // background.
          mBinding.viewModel?.db?.semesterDao()?.insertSemester(semester)
        }

        dialog.dismiss()
      }


      val btnNegative: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
      btnNegative.setOnClickListener {
        dialog.dismiss()
      }
    }
    dialog.show()
  }

}
