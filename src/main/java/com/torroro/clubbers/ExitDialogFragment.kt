/*
 * A modal exit confirmation with two buttons, each running its callback and then dismissing the
 * dialog. onCreateView inflates the layout and wires the buttons. Back press and outside touches
 * cannot close it, so only a button choice ends it. onViewCreated then removes the title and makes
 * the window background transparent so only the layout is drawn.
 */
package com.torroro.clubbers

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

/**
 * The callbacks come through the constructor and are not saved in instance state. The fragment
 * manager recreates the dialog through the no-arg constructor, where Yes finishes the screen.
 */
@SuppressLint("ValidFragment")
class ExitDialogFragment: DialogFragment {
    val onYesClick: () -> Unit
    val onNoClick: () -> Unit

    constructor(onYesClick: () -> Unit, onNoClick: () -> Unit): super() {
        this.onYesClick = onYesClick
        this.onNoClick = onNoClick
    }

    constructor(): super() {
        // `activity` is read when Yes is clicked, so it finishes whichever activity hosts the
        // recreated dialog at that moment.
        this.onYesClick = { activity.finish() }
        this.onNoClick = { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.exit_dialog_fragment, container, false)

        // Without these two calls the dialog could close without either callback running.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btnNo = view.findViewById<Button>(Resources.Ids.exit_btn_no)
        btnNo.setOnClickListener {
            // The callback runs before dismiss, while the dialog and its host are still attached.
            onNoClick()
            dialog.dismiss()
        }

        val btnYes = view.findViewById<Button>(Resources.Ids.exit_btn_yes)
        btnYes.setOnClickListener {
            onYesClick()
            dialog.dismiss()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        this@ExitDialogFragment.setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
