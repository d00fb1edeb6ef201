// Stand-in for Play services' Task (an AAR only): work that has already ended.
package com.google.android.gms.tasks

class Task<T>(val isSuccessful: Boolean) {
    /**
     * Calls the listener at once; Play services posts it to the main thread.
     */
    fun addOnCompleteListener(listener: (Task<T>) -> Unit) = apply { listener(this) }
}
