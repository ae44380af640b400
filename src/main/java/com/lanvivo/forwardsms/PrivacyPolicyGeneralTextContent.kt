package com.lanvivo.forwardsms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class PrivacyPolicyGeneralTextContent(
  private val classId: Int,
  private val text: String,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, resourceId: Int): Unit {
    // Any classId other than 0 or 1 renders TemplatePreview.
    when (classId) {
      0 -> {
        // The lowest bit is always set on the incoming changed flags before passing them on.
        GeneralText(text, composer, updateChangedFlags(changed or 0b0001))
      }
      1 -> {
        errorHint(text, composer, updateChangedFlags(changed or 0b0001))
      }
      else -> {
        TemplatePreview(text, composer, updateChangedFlags(changed or 0b0001))
      }
    }
  }
}
