// Stand-in for androidx lifecycle's LifecycleOwner (obfuscated b.q.j), reduced to its end.
package b.q;

public interface j {
    /** Runs the callback when this owner is destroyed (at once if it already is). */
    void whenDestroyed(Runnable callback);
}
