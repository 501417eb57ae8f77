package persistence;

/**
 * Invented name from the inlined Room build for the database's type-converter holder; Room keeps
 * its own converters in a private map, and the app declares no converters, so it holds nothing.
 */
public final class DefaultTypeConverterRegistry {
}
