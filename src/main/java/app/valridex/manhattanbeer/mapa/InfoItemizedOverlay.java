package app.valridex.manhattanbeer.mapa;

/**
 * Only named as a field type by gps.GPS, which nothing instantiates.
 */
public class InfoItemizedOverlay {
}
