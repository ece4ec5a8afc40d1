/*
 * Runnable that calls b() on the given SoundFileAdapter's a_4 member whenever it is run.
 */
package app.labeling.swiper.sound;

public final class ReloadRunnable implements Runnable {
    public final SoundFileAdapter owner;

    public ReloadRunnable(SoundFileAdapter soundFileAdapter) {
        this.owner = soundFileAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.a_4.b();
    }
}
