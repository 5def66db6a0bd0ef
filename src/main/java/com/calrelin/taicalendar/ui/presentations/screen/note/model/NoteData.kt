package com.calrelin.taicalendar.ui.presentations.screen.note.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

/**
 * A note stored in Realm. creationDate is the day key the note screens build with
 * Helper.convertLocalDateFormat ("dd-MM-yyyy").
 */
class NoteData : RealmObject {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var title: String = ""
    var content: String = ""
    var creationDate: String = ""
    var timestamp: Long = System.currentTimeMillis()
}
