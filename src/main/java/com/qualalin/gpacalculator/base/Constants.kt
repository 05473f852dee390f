/*
 * Holds the app's fixed values as nested singleton objects inside one interface: string keys,
 * integer status and click codes, a list of selectable credit amounts, the three grading-scale
 * names and the letter-grade tables for each scale. Each scale has two grade lists with identical
 * grades, except that the second starts with an extra entry labelled "First" worth 0.0. All lists
 * are mutable ArrayLists held by singletons, so any change made through them is seen by every
 * reader.
 */
package com.qualalin.gpacalculator.base

import com.qualalin.gpacalculator.model.LetterNote

interface Constants {

    /**
     * Three distinct string keys; whatever writes a value and whatever reads it back must use the
     * same constant.
     */
    object IntentName {
        const val SemesterItem = "semester_item"
        const val LessonItem   = "lesson_item"
        const val  WebviewItem   = "webview_item"
    }

    object RatingDialogStatus {
        const val Show        = 0
        const val NeverShow   = 1

    }


    /**
     * Seven distinct codes from 1 to 7; 0 is not among them.
     */
    object ClickType {

        const val SemesterItem   = 1
        const val LessonItemDelete   = 2
        const val LessonItemEdit     = 3
        const val SaveLesson     = 4
        const val EditSemesterItem    = 5
        const val SaveExam               = 6
        const val DateSelect          = 7

    }




    object CreditArray {

        /**
         * Twenty values rising in steps of 0.5, so index i holds (i + 1) * 0.5; for example, index
         * 3 holds 2.0.
         */
        val  creditArray = arrayListOf(
                0.5,
                1.0,
                1.5,
                2.0,
                2.5,
                3.0,
                3.5,
                4.0,
                4.5,
                5.0,
                5.5,
                6.0,
                6.5,
                7.0,
                7.5,
                8.0,
                8.5,
                9.0,
                9.5,
                10.0

        )

    }

    /**
     * Any code can read these names, but only code inside this object can reassign them.
     */
    object CalculateType {
         var AA       = "AA"
             private set
         var A1       = "A1"
             private set
         var Aminus   = "A-"
             private set

        /**
         * Built once when the object is first used, so it copies the names at that moment. The
         * order AA, A1, A- matches the three grade-table families below.
         */
        val list       = arrayListOf<String>(
                 AA, A1, Aminus
        )

    }

    /**
     * Nine grades falling from 4.0 to 0.0 in steps of 0.5, so index i is worth 4.0 - 0.5 * i; for
     * example, CB at index 3 is 2.5.
     */
    object NoteListPresentAA {
          val aa = LetterNote("AA",4.0)
          val ba = LetterNote("BA",3.5)
          val bb = LetterNote("BB",3.0)
          val cb = LetterNote("CB",2.5)
          val cc = LetterNote("CC",2.0)
          val dc = LetterNote("DC",1.5)
          val dd = LetterNote("DD",1.0)
          val fd = LetterNote("FD",0.5)
          val ff = LetterNote("FF",0.0)

        val creditArray = arrayListOf(
                 aa,ba,bb,cb,cc,dc,dd,fd,ff
        )
    }

    /**
     * Same grades as above behind a leading "First" entry, so every grade sits one index later.
     * "First" and FF are both worth 0.0, so the value alone cannot tell them apart.
     */
    object NoteListLastAA{
          val last = LetterNote("First",0.0)
          val aa = LetterNote("AA",4.0)
          val ba = LetterNote("BA",3.5)
          val bb = LetterNote("BB",3.0)
          val cb = LetterNote("CB",2.5)
          val cc = LetterNote("CC",2.0)
          val dc = LetterNote("DC",1.5)
          val dd = LetterNote("DD",1.0)
          val fd = LetterNote("FD",0.5)
          val ff = LetterNote("FF",0.0)

        val creditArray = arrayListOf(
                 last,aa,ba,bb,cb,cc,dc,dd,fd,ff
        )
    }

    /**
     * Steps of 0.25 from 4.0 down to D at 1.75, then F drops straight to 0.0.
     */
    object NoteListPresentA1
    {
          val a1 = LetterNote("A1",4.0)
          val a2 = LetterNote("A2",3.75)
          val a3 = LetterNote("A3",3.5)
          val b1 = LetterNote("B1",3.25)
          val b2 = LetterNote("B2",3.0)
          val b3 = LetterNote("B3",2.75)
          val c1 = LetterNote("C1",2.5)
          val c2 = LetterNote("C2",2.25)
          val c3 = LetterNote("C3",2.0)
          val d  = LetterNote("D" ,1.75)
          val f  = LetterNote("F" ,0.0)


        val creditArray = arrayListOf(
                 a1,a2,a3,b1,b2,b3,c1,c2,c3,d,f
        )

    }

    /**
     * Same as the list above, with "First" at index 0 shifting every grade by one.
     */
    object NoteListLastA1{


          val last = LetterNote("First",0.0)
          val a1 = LetterNote("A1",4.0)
          val a2 = LetterNote("A2",3.75)
          val a3 = LetterNote("A3",3.5)
          val b1 = LetterNote("B1",3.25)
          val b2 = LetterNote("B2",3.0)
          val b3 = LetterNote("B3",2.75)
          val c1 = LetterNote("C1",2.5)
          val c2 = LetterNote("C2",2.25)
          val c3 = LetterNote("C3",2.0)
          val d  = LetterNote("D" ,1.75)
          val f  = LetterNote("F" ,0.0)


        val creditArray = arrayListOf(
                 last,a1,a2,a3,b1,b2,b3,c1,c2,c3,d,f
        )

    }

    /**
     * Steps alternate between 0.3 and 0.4, and A+ and A- sit next to each other with no plain A
     * between them.
     */
    object NoteListPresentAminus
    {
          val aPlus  = LetterNote("A+" ,4.0)
          val aMinus = LetterNote("A-" ,3.7)
          val bPlus =  LetterNote("B+" ,3.3)
          val b      = LetterNote("B",3.0)
          val bMinus =  LetterNote("B-" ,2.7)
          val cPlus  =  LetterNote("C+" ,2.3)
          val c      = LetterNote("C",2.0)
          val cMinus =  LetterNote("C-" ,1.7)
          val dPlus =   LetterNote("D+" ,1.3)
          val d     = LetterNote("D" ,1.0)
          val f     = LetterNote("F" ,0.0)

        val creditArray = arrayListOf(
                 aPlus,aMinus,bPlus,b,bMinus,cPlus,c,cMinus,dPlus,d,f
        )

    }


    /**
     * Same as the list above, with "First" at index 0 shifting every grade by one.
     */
    object NoteListLastAminus
    {
          val last = LetterNote("First",0.0)
          val aPlus  = LetterNote("A+" ,4.0)
          val aMinus = LetterNote("A-" ,3.7)
          val bPlus =  LetterNote("B+" ,3.3)
          val b      = LetterNote("B",3.0)
          val bMinus =  LetterNote("B-" ,2.7)
          val cPlus  =  LetterNote("C+" ,2.3)
          val c      = LetterNote("C",2.0)
          val cMinus =  LetterNote("C-" ,1.7)
          val dPlus =   LetterNote("D+" ,1.3)
          val d     = LetterNote("D" ,1.0)
          val f     = LetterNote("F" ,0.0)


        val creditArray = arrayListOf(
                 last,aPlus,aMinus,bPlus,b,bMinus,cPlus,c,cMinus,dPlus,d,f
        )

    }



}
