package streams;

/**
 * A source of items; BufferedSource implements it.
 */
public interface Publisher<T>
{
}
