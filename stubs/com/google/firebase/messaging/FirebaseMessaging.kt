// Stand-in for Firebase Cloud Messaging (an AAR only): keeps the topics subscribed to.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

object FirebaseMessaging {
    val topics = mutableSetOf<String>()

    fun getInstance() = this

    fun subscribeToTopic(topic: String): Task<Void> {
        topics += topic
        // Succeeds at once; the real call subscribes over the network.
        return Task(true)
    }
}
