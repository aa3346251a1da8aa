/*
 * The servers' stand-in: one of the servers it plays. Each service lives in its own file, keeps its
 * state in its own fields (seeded from stubs/server/data) and adds its routes when the stand-in
 * starts or is reset; StandIn.SERVICES lists them.
 */
package standin;

public interface Service {

    /** Adds this service's routes; called on a fresh instance at each start and reset. */
    void register(Routes routes);
}
