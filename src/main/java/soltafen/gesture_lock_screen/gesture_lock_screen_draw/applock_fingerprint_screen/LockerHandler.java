/*
 * Base for lock-screen handlers: it keeps the owning Locker, and each subclass defines through
 * setLocked how its views show or hide.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

abstract class LockerHandler {
    final Locker owner;

    private LockerHandler(final Locker locker)
    {
        owner = locker;
    }

    // Package-level entry point to the private constructor
    LockerHandler(final Locker locker, final byte ignored)
    {
        this(locker);
    }

    abstract void setLocked(boolean locked);
}
