package app.reactive;

// Receives one value, such as a result or an error of an Observable
public interface Consumer2<T> {
    void accept(T t);
}
