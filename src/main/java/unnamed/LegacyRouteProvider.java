package unnamed;

/**
 * A module's route table (router/route/VallenixRouter_*). Same contract as RouteProvider; the
 * separate type keeps RouterHub, which gathers the tables, out of Router's debug scan.
 */
public interface LegacyRouteProvider extends RouteProvider {
}
