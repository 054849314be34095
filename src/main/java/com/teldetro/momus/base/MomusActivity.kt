/*
 * Base dialog-styled activity that takes its theme and data-bound layout from subclass hooks and
 * reacts to rating events from its listener interface. A chosen rating is forwarded to Momus and
 * flagged, while finishing without one sends a zero rating instead. Rate results can launch
 * Desk360 support or the app's store page.
 */
package com.teldetro.momus.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.momus.Momus
import com.teldetro.momus.data.model.MomusScreenType
import com.teldetro.momus.event.MomusListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class MomusActivity<VDB : ViewDataBinding> : AppCompatActivity(), MomusListener {

  abstract fun provideLayoutId(): Int
  abstract fun dialogTheme(): Int
  abstract fun momusType(): MomusScreenType

  var binding: VDB? = null

  /**
   * Set once a rating is chosen, so finish skips the zero-rating reset.
   */
  private var rateSelected = false

  override fun onMomusError(error: String) {
    super.onMomusError(error)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  override fun registerAttributionListener() {
    super.registerAttributionListener()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  override fun unRegisterAttributionListener() {
    super.unRegisterAttributionListener()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so the window is created with it.
    setTheme(dialogTheme())
    super.onCreate(savedInstanceState)
    lifecycle.run {
      addObserver(this@MomusActivity)
    }
    binding = DataBindingUtil.setContentView(this, provideLayoutId())
  }

  override fun onMomusRateResult(isCompleted: Boolean, actions: List<String>?) {
    super.onMomusRateResult(isCompleted, actions)
    // Null actions mean nothing more to do; desk360 is chosen when both actions are present.
    actions ?: return
    if (actions.contains("desk360")) {
      try {
        Desk360SDK.start()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else if (actions.contains("store")) {
      openStore()
    }
  }

  private fun openStore() {
    try {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
      startActivity(
          Intent(
              Intent.ACTION_VIEW, Uri.parse(

              "https://play.google.com/store/apps/details?id=$packageName"
          )
          )
      )
    }
  }

  override fun onMomusRateSelected(selectedRating: Int) {
    super.onMomusRateSelected(selectedRating)
    GlobalScope.launch {
      rateSelected = true
      Momus.changeRatingBarRequest(selectedRating)
    }
  }

  override fun finish() {
    // The rating bar is reset to zero before finishing only when no rating was chosen.
    if (!rateSelected) {
      GlobalScope.launch {
        rateSelected = false
        Momus.changeRatingBarRequest(0)
      }
    }
    super.finish()
  }
}
