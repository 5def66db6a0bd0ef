/*
 * Holds a tab's title, which can be changed in place because it is a var.
 */
package com.calrelin.taicalendar.domain.data

data class ItemTab(
    var title: String
)
