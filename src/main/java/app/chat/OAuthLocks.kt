package app.chat

import kotlinx.coroutines.sync.Mutex

/** Lets one OAuth token refresh run at a time across every refresher of the process. */
val oauthRefreshMutex = Mutex()

/** Guards the check-then-save of a refreshed token against a session change in between. */
val oauthSessionLock = Any()
