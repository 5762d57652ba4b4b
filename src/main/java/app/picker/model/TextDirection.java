/*
 * Enumerates the two values LTR and RTL.
 */
package app.picker.model;

public enum TextDirection {
    LTR,
    RTL;

}
