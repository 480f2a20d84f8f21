/*
 * A ConstraintLayout that inflates the scan layout into itself and exposes its camera preview and
 * scan overlay children. Callers can feed a camera preview and draw over it without touching the
 * binding.
 */
package com.welsaza.android.sylarix.wuerthapp.libwuerthscanengine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import app.scan.ScanViewBinding

class ScanPreviewWithOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private var _binding: ScanViewBinding? = ScanViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = _binding!!

    /**
     * Both getters read through the binding on each call.
     */
    val previewView: PreviewView get() = binding.previewView

    val scanOverlay: ScanOverlay get() = binding.scanOverlay
}
