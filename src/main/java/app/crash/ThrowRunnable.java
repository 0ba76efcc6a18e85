/*
 * Throws a NullPointerException whose message is the builder's text at the moment run is called.
 */
package app.crash;

public final class ThrowRunnable implements Runnable {
    public final StringBuilder builder;

    public ThrowRunnable(StringBuilder stringBuilder) {
        this.builder = stringBuilder;
    }

    @Override
    public void run() {
        throw new NullPointerException(this.builder.toString());
    }
}
