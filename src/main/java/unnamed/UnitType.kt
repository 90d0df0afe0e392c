package unnamed

/**
 * A value type for JSON that carries nothing: read as a new instance, written as null
 * (VoidJsonAdapterFactory).
 */
class UnitType private constructor()
