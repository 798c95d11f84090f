package app.watchdog;

/** Something that a CountdownWatchdog expires when its time runs out. */
interface TimeoutTarget {
    void expire();
}
