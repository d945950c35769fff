/*
 * Creates a CustomViewDialog or CommonAlertDialog for an activity or fragment and runs the
 * caller's configuration block on it. The show variants then display it through the activity's
 * supportFragmentManager or the fragment's childFragmentManager. The build variants only configure
 * and return the dialog, leaving the showing to the caller.
 */
package com.fenvolin.common.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.CustomViewDialog

fun AppCompatActivity.buildCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
    }
}

fun AppCompatActivity.showCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
        show(this@showCustomViewDialog.supportFragmentManager)
    }
}

fun AppCompatActivity.showAlertDialog(block: CommonAlertDialog.() -> Unit): CommonAlertDialog {
    return CommonAlertDialog().apply {
        block()
        // The width is set after the block, so it replaces any width the block chose; 280 dp at
        // density 2.75 is 770 px.
        this.setWidth(280.getPx())
        show(this@showAlertDialog.supportFragmentManager)
    }
}


fun Fragment.buildCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
    }
}

fun Fragment.showCustomViewDialog( block: CustomViewDialog.() -> Unit): CustomViewDialog{
    return CustomViewDialog().apply {
        block()
        show(this@showCustomViewDialog.childFragmentManager)
    }
}

fun Fragment.showAlertDialog( block: CommonAlertDialog.() -> Unit): CommonAlertDialog {
    return CommonAlertDialog().apply {
        block()
        this.setWidth(280.getPx())
        show(this@showAlertDialog.childFragmentManager)
    }
}
