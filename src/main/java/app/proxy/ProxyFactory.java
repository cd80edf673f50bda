package app.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
  /**
   * Returns a new proxy that dispatches its methods to the given {@code handler}, or null if
   * {@code handler} is null.
   */
  @Nullable
  public static  <T> T newProxy(@NonNull Class<T> interfaceClass, @Nullable InvocationHandler
      handler) {
    // The proxy is defined in this class's loader, so interfaceClass must be visible from it. A
    // null handler yields null instead of a proxy.
    return handler == null
        ? null
        : interfaceClass.cast(
            Proxy.newProxyInstance(
                ProxyFactory.class.getClassLoader(), new Class<?>[] {interfaceClass}, handler));
  }

  /**
   * Returns a handler that dispatches its methods to the given {@code implementation} instance.
   */
  @Nullable
  @RequiresApi(19)
  public static InvocationHandler delegatingHandler(@Nullable Object implementation) {
    return implementation == null ? null : new DelegatingHandler(implementation);
  }

  /**
   * A dynamic proxy which redirects all external calls to the given delegate implementation.
   * Because the proxy type may be different to the delegate type, the delegate's ClassLoader is
   * used to look up the corresponding methods of the delegate type for redirection.
   */
  @RequiresApi(19)
  public static final class DelegatingHandler implements InvocationHandler {
    public final Object target;

    public DelegatingHandler(@NonNull Object target) {
      this.target = target;
    }

    @Nullable
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      ClassLoader classLoader = target.getClass().getClassLoader();
      try {
        // Resolves the declaring type by name in the target's loader, so a same-named type from
        // another loader still matches. Passing true forces static initialization.
        Class<?> targetDeclaringClass =
            Class.forName(method.getDeclaringClass().getName(), true, classLoader);
        Class<?>[] methodParameterTypes = method.getParameterTypes();
        // Matches by name and exact parameter types on the declaring type itself.
        Method targetMethod =
            targetDeclaringClass.getDeclaredMethod(method.getName(), methodParameterTypes);
        return targetMethod.invoke(target, args);
      } catch (InvocationTargetException e) {
        // Unwrapped so callers see the delegate's own exception rather than the reflection
        // wrapper.
        throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
        // ReflectiveOperationException needs API 19, hence the annotations. Lookup and access
        // failures surface unchecked.
        throw new RuntimeException("Reflection failed for method " + method, e);
      }
    }
  }
}
