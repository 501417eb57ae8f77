package app.db;

/**
 * Holds one mutable ConfigState; the field is public and unsynchronised, so readers see whatever
 * was last assigned.
 */
public final class ConfigHolder {

    public ConfigState state;
}
