package backend;

/**
 * Part of the backend stand-in (test scope): one area's routes. Each class in package
 * backend.routes that implements this (public, with a no-argument constructor) is found and
 * registered when the stand-in starts.
 */
public interface Routes {

    void register(Backend backend);
}
