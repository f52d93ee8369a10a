/*
 * Delegates all Job behavior to a wrapped job and adds the user id to toString.
 */
package app.chat2

import app.notify.Job

class UserChildJob(
  private val userId: String,
  private val delegate: Job,
) : Job by delegate {

  override fun toString() =
    "UserChildJob(userId='$userId')"
}
