package app.eventbus;

import java.lang.reflect.InvocationTargetException;

public final class LooperUtils {
  /**
   * Returns whether the android.os.Looper class is present and provides a main looper.
   */
  public static boolean hasMainLooper() {
    try {
      Class<?> looperClass = Class.forName("android.os.Looper");
      // Outside Android the class is absent. Every lookup or call failure falls through to false.
      return looperClass.getDeclaredMethod("getMainLooper").invoke(null) != null;
    } catch (ClassNotFoundException e) {
    } catch (NoSuchMethodException e) {
    } catch (IllegalAccessException e) {
    } catch (InvocationTargetException e) {
    }
    return false;
  }
}
