/*
 * Renders a list of text pieces as one paragraph in the body1 style where some pieces act as
 * links. While the string is built, each piece with both a tag and an annotation is wrapped in a
 * string annotation of that tag and coloured with the link colour, and the others are appended
 * plain. A click offset is then matched against those annotations, and each matching piece's
 * onClick receives the annotated range.
 */
package com.lanvivo.forwardsms.ui.linktext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.lanvivo.forwardsms.R

/**
 * One piece of a LinkText. A piece with a tag is a link: annotation is what a click hands to onClick.
 */
data class LinkTextData(
    val text: String,
    val tag: String?,
    val annotation: String?,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)?,
)

@Composable
fun LinkText(linkTextData: List<LinkTextData>, modifier: Modifier = Modifier) {
    val linkColor = colorResource(R.color.link)
    val annotatedString = buildAnnotatedString {
        linkTextData.forEach { data ->
            if (data.tag != null && data.annotation != null) {
                pushStringAnnotation(tag = data.tag, annotation = data.annotation)
                withStyle(SpanStyle(color = linkColor)) { append(data.text) }
                // pop closes the annotation opened above, so the next piece falls outside this
                // link's range.
                pop()
            } else {
                append(data.text)
            }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.body1,
        onClick = { offset ->
            linkTextData.forEach { data ->
                data.tag?.let { tag ->
                    annotatedString.getStringAnnotations(tag, offset, offset).firstOrNull()
                        ?.let { data.onClick?.invoke(it) }
                }
            }
        }
    )
}
