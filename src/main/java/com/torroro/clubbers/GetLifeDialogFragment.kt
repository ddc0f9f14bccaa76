/*
 * A modal dialog that offers Watch or Cancel. Watch runs the callback and then dismisses; Cancel
 * only dismisses. Back press and outside touches cannot close it, so one of the two buttons must
 * be used. onViewCreated removes the title and the window background.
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
 * The callback comes through the constructor and is not saved in instance state. The fragment
 * manager recreates the dialog through the no-arg constructor, where Watch only closes it.
 */
@SuppressLint("ValidFragment")
class GetLifeDialogFragment: DialogFragment {
    val onWatchClick: () -> Unit

    constructor(onWatchClick: () -> Unit): super() {
        this.onWatchClick = onWatchClick
    }

    /**
     * Delegating with an empty lambda lets the callback field stay a non-null val on both paths.
     */
    constructor(): this({ })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.getlife_dialog_fragment, container, false)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btnWatch = view.findViewById<Button>(Resources.Ids.getlife_watch_btn)
        btnWatch.setOnClickListener {
            onWatchClick()
            dialog.dismiss()
        }

        val btnCancel = view.findViewById<Button>(Resources.Ids.getlife_cancel_btn)
        btnCancel.setOnClickListener {
            // Cancel never calls onWatchClick, so nothing that callback does happens on this path.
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

        this@GetLifeDialogFragment.setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
