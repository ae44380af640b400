/*
 * Adapts one of three text composables to a plain (Composer, Int) function, chosen by classId: 0
 * shows GeneralText, 1 errorHint, any other value TemplatePreview.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class PrivacyPolicyGeneralTextContent(
  private val classId: Int,
  private val text: String,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(composer: Composer, resourceId: Int): Unit {
    // The lambda is called as a (Composer, Int) function, with changed (lowest bit set) passed
    // through updateChangedFlags.
    val content: @Composable () -> Unit = {
      when (classId) {
        0 -> {
          GeneralText(text)
        }
        1 -> {
          errorHint(text)
        }
        else -> {
          TemplatePreview(text)
        }
      }
    }
    (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 0b0001))
  }
}
