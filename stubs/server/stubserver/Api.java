package stubserver;

/**
 * Stand-in for the app server: one area of endpoints (UserApi, CityApi, ...) that registers its paths.
 */
public interface Api {
    void routes(Router router);
}
