package app.migration

/**
 * Entry point of the app component; callers cast what they get to SingletonComponentImpl.
 */
interface RealmCallback
