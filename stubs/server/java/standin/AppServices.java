/*
 * The servers' stand-in: the commerce platform's labels (LocalizationApi) and app-active check
 * (ParkControlRequest). Being written: routes follow.
 */
package standin;

public final class AppServices implements Service {

    @Override
    public void register(Routes routes) {
    }
}
