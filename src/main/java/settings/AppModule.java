package settings;

/**
 * Module instance handed to AppComponentImpl's constructor. It holds no state: the component's
 * provider methods take it as their first argument and build everything from the other arguments.
 */
public final class AppModule {
}
