/*
 * The servers' stand-in: mobile food ordering (com.cynetor's environment config and the hosts it
 * names). Being written: routes follow.
 */
package standin;

public final class FoodOrdering implements Service {

    @Override
    public void register(Routes routes) {
    }
}
