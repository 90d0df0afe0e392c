package unnamed;

/** Picks the concrete type of a polymorphic JSON value (held by com.vallenix.json.adapters.PolymorphicJsonAdapter). */
public interface SubTypeAdapter {
}
