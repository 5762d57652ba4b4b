package app.core;

/**
 * Accepts a flag's settings but stores none; webrestriction must be non-null.
 */
public class FlagConfig {
    public FlagConfig(int id,  String name,  String defaultValue,  String source,  String webrestriction) {
        webrestriction.equalsIgnoreCase("true");
    }
}
