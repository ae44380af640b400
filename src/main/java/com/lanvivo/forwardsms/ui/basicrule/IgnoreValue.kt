/*
 * Callback that takes a value and discards it; classId 0 expects a nullable ContactType and any
 * other classId a Boolean.
 */
package com.lanvivo.forwardsms.ui.basicrule

import com.lanvivo.forwardsms.models.ContactType

internal class IgnoreValue(private val classId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> invoke(p1 as ContactType?)
            else -> invoke(p1 as Boolean)
        }
    }
    
    private fun invoke(selectedTextFieldOption: ContactType?) = Unit
    
    private fun invoke(isDropDownExpanded: Boolean) = Unit
    
    companion object {
        val INSTANCE = IgnoreValue(0)
        val INSTANCE1 = IgnoreValue(1)
    }
}
