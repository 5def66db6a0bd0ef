/*
 * Keeps the notes stored in a Realm database and hands them to the UI as state flows. Adding and
 * deleting run inside a Realm write in viewModelScope and then reload the whole list into notes,
 * so observers see the change only after the write ends. Date lookups publish to findNoteByDate,
 * timestamp lookups answer through a callback, and hasNoteForDate queries directly on the caller's
 * thread. The Realm is closed when the view model is cleared, so no call may follow that.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrelin.taicalendar.ui.presentations.screen.note.model.NoteData
import com.calrelin.taicalendar.utils.Helper
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

class NoteViewModel (private val realm: Realm) : ViewModel() {
    private val _notes = MutableStateFlow<List<NoteData>>(emptyList())
    val notes: StateFlow<List<NoteData>> = _notes

    private val _findNoteByDate = MutableStateFlow<List<NoteData>>(emptyList())
    val findNoteByDate: StateFlow<List<NoteData>> = _findNoteByDate

    private val _hasNoteAtDate = MutableStateFlow<Boolean>(false)
    val hasNoteAtDate: StateFlow<Boolean> = _hasNoteAtDate

    init {
        loadNotes()
    }

    private fun loadNotes() {
        viewModelScope.launch {
            // Reads every note and replaces the published list wholesale.
            val results = realm.query<NoteData>().find()
            _notes.value = results
        }
    }

    fun addNote(title: String, content: String, localDate: String) {
        viewModelScope.launch {
            realm.write {
                copyToRealm(NoteData().apply {
                    this.title = title
                    this.content = content
                    this.creationDate = localDate
                })
            }
            // Notes is not updated by the write itself, so the list is reloaded here.
            loadNotes()
        }
    }

    fun deleteNote(id: String) {
        viewModelScope.launch {
            realm.write {
                // When no note has this id, first() yields null and nothing is deleted.
                val note = query<NoteData>("id == $0", id).first().find()
                note?.let { delete(it) }
            }
            loadNotes()
        }
    }

    fun findNoteByDate(queryDate: String) {
        viewModelScope.launch {
            // Matching is exact on the string, so queryDate must use the same format creationDate
            // was saved with.
            val results = realm.query<NoteData>("creationDate == $0", queryDate).find()
            _findNoteByDate.value = results
        }
    }

    fun findNoteByTimestamp(queryTimestamp: Long, onResult: (List<NoteData>) -> Unit) {
        viewModelScope.launch {
            val results = realm.query<NoteData>("timestamp == $0", queryTimestamp).find()
            // The callback runs inside the coroutine, not before this method returns.
            onResult(results)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun hasNoteForDate(dayofMonth: Int, month: Int, year: Int): Boolean {
        // The same key the note screens save and look up under ("dd-MM-yyyy").
        val date = Helper.convertLocalDateFormat(Helper.convertLocalToDate(LocalDate.of(year, month, dayofMonth)))

        // Print every stored creation date
        realm.query<NoteData>().find().forEach { println("Stored creationDate: ${it.creationDate}") }

        val results = realm.query<NoteData>("creationDate == $0", date).find()
        println("Query result: $results")

        // True when at least one note is stored under this date key.
        return results.isNotEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }
}
