/*
 * Handles a tap on annotated text by opening the first "URL" annotation covering the tapped index
 * through the UriHandler; taps outside any link do nothing.
 */
package com.lanvivo.forwardsms

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

private class PrivacyPolicyViewLinkClick(
  private val annotatedString: AnnotatedString,
  private val uriHandler: UriHandler
) : Function1<Int, Unit> {
  public override fun invoke(index: Int): Unit {
    annotatedString.getStringAnnotations("URL", index, index).firstOrNull()?.let {
      uriHandler.openUri(it.item)
    }
  }
}
