package app.core;

/**
 * Class with no fields or methods; the parameter type of AudSpinner.setAudRequest.
 */
public class Placeholder {}
