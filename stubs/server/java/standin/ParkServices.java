/*
 * The servers' stand-in: park services (com.solranex.coredatalayer's ApiService, absolute /api
 * paths). Being written: routes follow.
 */
package standin;

public final class ParkServices implements Service {

    @Override
    public void register(Routes routes) {
    }
}
