package app.ads.callback;

/**
 * Callback receiving a result code and a success flag.
 */
public interface AdResultCallback {
  /**
   * The meaning of requestId and success is set by each caller.
   */
  void onResult(int requestId, boolean success);
}
