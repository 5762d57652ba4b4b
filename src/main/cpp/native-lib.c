/* native-lib: AudActivity loads this library at class initialisation; no Java method is native. */
